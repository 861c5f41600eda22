package com.eltevel.appcore.dagger;

import preferences.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import counter.BackPressCounter;

import javax.inject.Provider;

/**
 * Dagger factory building the BackPressCounter from AppModule and the PreferencesStore resolved at get()
 * time.
 */
public final class AppModule_GetHintCounterFactory implements Factory<BackPressCounter> {
  private final AppModule module;

  private final Provider<PreferencesStore> storeProvider;

  public AppModule_GetHintCounterFactory(AppModule module, Provider<PreferencesStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public BackPressCounter get() {
    // The PreferencesStore is fetched on each call, so its provider's scoping decides whether instances are
    // shared.
    return getHintCounter(module, storeProvider.get());
  }

  public static AppModule_GetHintCounterFactory create(AppModule module, Provider<PreferencesStore> storeProvider) {
    return new AppModule_GetHintCounterFactory(module, storeProvider);
  }

  public static BackPressCounter getHintCounter(AppModule module, PreferencesStore store) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.getHintCounter(store));
  }
}
