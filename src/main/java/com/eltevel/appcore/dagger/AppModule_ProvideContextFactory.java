/*
 * Turns the Application into the graph's Context. get() fetches the Application from its provider
 * and hands it to AppModule.provideContext, while create and the static provideContext serve the
 * component and direct callers.
 */
package com.eltevel.appcore.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule module, Application application) {
    // Fails fast when the module returns null, so no null Context reaches the providers built on
    // top of it.
    return Preconditions.checkNotNullFromProvides(module.provideContext(application));
  }
}
