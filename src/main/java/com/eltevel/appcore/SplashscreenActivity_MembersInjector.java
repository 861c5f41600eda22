/*
 * Dagger members injector for the splash screen. injectMembers asks the provider for a
 * ServersProvider on each call and assigns it to the activity's package-visible field. The static
 * injectServersProvider does that assignment for callers that already hold a value.
 */
package com.eltevel.appcore;

import com.eltevel.appcore.dagger.ServersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashscreenActivity_MembersInjector implements MembersInjector<SplashscreenActivity> {
    private final Provider<ServersProvider> serversProvider;

    public SplashscreenActivity_MembersInjector(
            Provider<ServersProvider> serversProvider) {
        this.serversProvider = serversProvider;
    }

    public static MembersInjector<SplashscreenActivity> create(
            Provider<ServersProvider> serversProvider) {
        return new SplashscreenActivity_MembersInjector(serversProvider);
    }

    @Override
    public void injectMembers(SplashscreenActivity instance) {
        // Calls get() on every injection, so whether instances are shared depends on the
        // provider's scope.
        injectServersProvider(instance, serversProvider.get());
    }

    public static void injectServersProvider(SplashscreenActivity instance,
                                             ServersProvider serversProvider) {
        instance.serversProvider = serversProvider;
    }
}
