/*
 * Produces a PreferencesStore: get() takes a Context from its provider and hands it to the module,
 * which builds a new store on every call, since this factory keeps none.
 */
package config;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import preferences.PreferencesStore;

/** Factory for StoreModule.getStore(). */
public final class GetStoreFactory implements Factory<PreferencesStore> {
  private final StoreModule module;
  private final Provider<Context> contextProvider;

  public GetStoreFactory(StoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return getStore(module, contextProvider.get());
  }

  public static GetStoreFactory create(StoreModule module, Provider<Context> contextProvider) {
    return new GetStoreFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static PreferencesStore getStore(StoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.getStore(context));
  }
}
