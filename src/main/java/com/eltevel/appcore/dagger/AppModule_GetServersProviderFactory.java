/*
 * Supplies ServersProvider to the Dagger graph. get() fetches a Context from its provider and
 * passes it to AppModule.getServersProvider; the static getServersProvider can also be called
 * directly with a Context.
 */
package com.eltevel.appcore.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetServersProviderFactory implements Factory<ServersProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetServersProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServersProvider get() {
    return getServersProvider(module, contextProvider.get());
  }

  public static AppModule_GetServersProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetServersProviderFactory(module, contextProvider);
  }

  public static ServersProvider getServersProvider(AppModule module, Context context) {
    // A null from the module is rejected here rather than injected.
    return Preconditions.checkNotNullFromProvides(module.getServersProvider(context));
  }
}
