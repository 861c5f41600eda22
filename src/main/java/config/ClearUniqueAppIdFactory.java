/*
 * Gives the injector the outcome of clearing the stored app id: get() takes a Context from its
 * provider and runs the module method again on every call, keeping no result of its own.
 */
package config;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Factory for DeviceConfigModule.clearUniqueAppId(). */
public final class ClearUniqueAppIdFactory implements Factory<Boolean> {
  private final DeviceConfigModule module;
  private final Provider<Context> contextProvider;

  public ClearUniqueAppIdFactory(DeviceConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return clearUniqueAppId(module, contextProvider.get());
  }

  public static ClearUniqueAppIdFactory create(DeviceConfigModule module, Provider<Context> contextProvider) {
    return new ClearUniqueAppIdFactory(module, contextProvider);
  }

  public static Boolean clearUniqueAppId(DeviceConfigModule module, Context context) {
    // The Boolean is commit()'s result, false when the removal could not be written; a null would
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.clearUniqueAppId(context));
  }
}
