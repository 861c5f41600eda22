package com.eltevel.appcore.dagger;

import config.DefaultActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks AppModule for DefaultActions on every get(); caching is left to the
 * component.
 */
public final class AppModule_GetDefaultActionsFactory implements Factory<DefaultActions> {
  private final AppModule module;

  public AppModule_GetDefaultActionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultActions get() {
    return getDefaultActions(module);
  }

  public static AppModule_GetDefaultActionsFactory create(AppModule module) {
    return new AppModule_GetDefaultActionsFactory(module);
  }

  public static DefaultActions getDefaultActions(AppModule module) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getDefaultActions());
  }
}
