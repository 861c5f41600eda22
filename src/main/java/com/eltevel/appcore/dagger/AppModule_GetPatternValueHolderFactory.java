/*
 * Supplies PatternValueHolder to the Dagger graph. get() resolves the PreferencesStore and passes
 * it to the static getPatternValueHolder, which calls AppModule.getPatternValueHolder and rejects
 * a null result.
 */
package com.eltevel.appcore.dagger;

import com.eltevel.appcore.PatternValueHolder;

import preferences.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds PatternValueHolder from AppModule, taking the PreferencesStore from its provider
 * each time get() runs.
 */
public final class AppModule_GetPatternValueHolderFactory implements Factory<PatternValueHolder> {
  private final AppModule module;

  private final Provider<PreferencesStore> storeProvider;

  public AppModule_GetPatternValueHolderFactory(AppModule module, Provider<PreferencesStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public PatternValueHolder get() {
    // The store is fetched here rather than in the constructor, so building the factory never
    // forces the store to be created.
    return getPatternValueHolder(module, storeProvider.get());
  }

  public static AppModule_GetPatternValueHolderFactory create(AppModule module,
      Provider<PreferencesStore> storeProvider) {
    return new AppModule_GetPatternValueHolderFactory(module, storeProvider);
  }

  public static PatternValueHolder getPatternValueHolder(AppModule module, PreferencesStore store) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.getPatternValueHolder(store));
  }
}
