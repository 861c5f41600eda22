/*
 * Supplies DefaultActionProvider to the Dagger graph by delegating to AppModule.getDefaultActions.
 * create builds the module-bound factory, and the static getDefaultActions lets callers skip the
 * factory object.
 */
package com.eltevel.appcore.dagger;

import config.DefaultActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks AppModule for DefaultActionProvider on every get(); caching is left to the
 * component.
 */
public final class AppModule_GetDefaultActionsFactory implements Factory<DefaultActionProvider> {
  private final AppModule module;

  public AppModule_GetDefaultActionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultActionProvider get() {
    return getDefaultActions(module);
  }

  public static AppModule_GetDefaultActionsFactory create(AppModule module) {
    return new AppModule_GetDefaultActionsFactory(module);
  }

  public static DefaultActionProvider getDefaultActions(AppModule module) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getDefaultActions());
  }
}
