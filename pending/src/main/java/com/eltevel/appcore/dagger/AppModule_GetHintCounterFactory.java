package com.eltevel.appcore.dagger;

import config.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hints.BackPressCounter;

import javax.inject.Provider;

/**
 * Dagger factory building the BackPressCounter from AppModule and the Store resolved at get()
 * time.
 */
public final class AppModule_GetHintCounterFactory implements Factory<BackPressCounter> {
  private final AppModule module;

  private final Provider<Store> storeProvider;

  public AppModule_GetHintCounterFactory(AppModule module, Provider<Store> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public BackPressCounter get() {
    // The Store is fetched on each call, so its provider's scoping decides whether instances are
    // shared.
    return getHintCounter(module, storeProvider.get());
  }

  public static AppModule_GetHintCounterFactory create(AppModule module, Provider<Store> storeProvider) {
    return new AppModule_GetHintCounterFactory(module, storeProvider);
  }

  public static BackPressCounter getHintCounter(AppModule module, Store store) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.getHintCounter(store));
  }
}
