/*
 * Wires the app's object graph. Builder collects the Application, FileManagerModule and
 * NetworkModule, checks that all three are set, and creates AppModule, LoggerModule, StoreModule
 * and DeviceConfigModule itself. AppComponentImpl builds every provider once in initialize, in
 * dependency order, and wraps most of them in DoubleCheck so each object is created on first
 * request and reused afterwards. getDeviceLanguage instead calls its factory on every call, and
 * inject fills SplashscreenActivity's ServersProvider.
 */
package com.eltevel.appcore.dagger;

import android.app.Application;
import android.content.Context;

import ads.AdsPatternProvider;
import ads.AdsTimeProvider;

import com.eltevel.appcore.PatternValueHolder;
import com.eltevel.appcore.SplashscreenActivity;
import com.eltevel.appcore.SplashscreenActivity_MembersInjector;

import config.ClearUniqueAppIdFactory;
import config.DefaultActionProvider;
import config.DeviceConfigModule;
import config.GetDeviceConfigProviderFactory;
import config.GetDeviceLanguageFactory;
import config.GetStoreFactory;
import config.GetUniqueAppIdFactory;
import config.StoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import device.DeviceConfigProvider;

import files.FileManager;

import counter.BackPressCounter;

import javax.inject.Provider;

import logger.Logger;

import modules.FileManagerModule;
import modules.GetAdsPatternFactory;
import modules.GetAdsTimeFactory;
import modules.GetFileManagerFactory;
import modules.GetLoggerFactory;
import modules.LoggerModule;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.network.dagger.NetworkModule_EmptyInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_EmptyNetworkInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_GetHttpClientFactory;
import pl.obsavo.network.dagger.NetworkModule_GetRetrofitBuilderFactory;
import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Entry point: the three required inputs must be set on the returned builder before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null immediately; build() then rejects any of the three inputs that was
   * never set, naming the missing type.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private FileManagerModule fileManagerModule;

    private Application application;

    @Override
    public Builder fileModule(FileManagerModule fileModule) {
      this.fileManagerModule = Preconditions.checkNotNull(fileModule);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(this.application, Application.class);
      Preconditions.checkBuilderRequirement(this.fileManagerModule, FileManagerModule.class);
      Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
      // The four modules without setters are made with their no-argument constructors, so each
      // component gets its own instances of them.
      return new AppComponentImpl(new AppModule(), this.fileManagerModule, new LoggerModule(), new StoreModule(), this.networkModule, new DeviceConfigModule(), this.application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field only for getDeviceLanguage, which calls into the module directly instead of
     * through a provider.
     */
    private final DeviceConfigModule deviceConfigModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Providers are stored as raw types, and each getter casts the result back to its declared
     * type.
     */
    private Provider getAdsPatternProvider;

    private Provider getLoggerProvider;

    private Provider getAdsTimeProvider;

    private Provider emptyNetworkInterceptorsProvider;

    private Provider namedSetOfInterceptorProvider;

    private Provider emptyInterceptorsProvider;

    private Provider namedSetOfInterceptorProvider2;

    private Provider getRetrofitBuilderProvider;

    private Provider getHttpClientProvider;

    private Provider applicationProvider;

    private Provider provideContextProvider;

    private Provider getDefaultActionsProvider;

    private Provider getDeviceConfigProvider;

    private Provider getUniqueAppIdProvider;

    private Provider clearUniqueAppIdProvider;

    private Provider getFileManagerProvider;

    private Provider getServersProvider;

    private Provider getStoreProvider;

    private Provider getHintCounterProvider;

    private Provider getPatternValueHolderProvider;

    private AppComponentImpl(AppModule appModule, FileManagerModule fileManagerModule, LoggerModule loggerModule,
        StoreModule storeModule, NetworkModule networkModule, DeviceConfigModule deviceConfigModule, Application applicationParam) {
      this.deviceConfigModule = deviceConfigModule;

      // initialize runs inside the constructor, so every provider exists before any getter can be
      // called.
      initialize(appModule, fileManagerModule, loggerModule, storeModule, networkModule, deviceConfigModule, applicationParam);

    }

    private void initialize(final AppModule appModule, final FileManagerModule fileManagerModule,
        final LoggerModule loggerModule, final StoreModule storeModule, final NetworkModule networkModule,
        final DeviceConfigModule deviceConfigModule, final Application applicationParam) {
      // Order follows dependencies: each provider field is assigned before any factory that
      // receives it, since the fields start out null.
      this.getLoggerProvider = DoubleCheck.provider(GetLoggerFactory.create(loggerModule));
      this.getAdsPatternProvider = DoubleCheck.provider(GetAdsPatternFactory.create(loggerModule, getLoggerProvider));
      this.getAdsTimeProvider = DoubleCheck.provider(GetAdsTimeFactory.create(loggerModule, getLoggerProvider));
      this.emptyNetworkInterceptorsProvider = NetworkModule_EmptyNetworkInterceptorsFactory.create(networkModule);
      // SetFactory.builder(0, 1) declares no single elements and one collection contribution, so
      // the set holds exactly what the module method returns; neither set is wrapped in
      // DoubleCheck.
      this.namedSetOfInterceptorProvider = SetFactory.builder(0, 1).addCollectionProvider(emptyNetworkInterceptorsProvider).build();
      this.emptyInterceptorsProvider = NetworkModule_EmptyInterceptorsFactory.create(networkModule);
      this.namedSetOfInterceptorProvider2 = SetFactory.builder(0, 1).addCollectionProvider(emptyInterceptorsProvider).build();
      // Argument order matters: the set built from the network-interceptors factory goes first and
      // namedSetOfInterceptorProvider2 goes second.
      this.getHttpClientProvider = DoubleCheck.provider(NetworkModule_GetHttpClientFactory.create(networkModule, namedSetOfInterceptorProvider, namedSetOfInterceptorProvider2));
      // The Retrofit builder takes the cached HTTP client provider, so both share one client
      // instance.
      this.getRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_GetRetrofitBuilderFactory.create(networkModule, getHttpClientProvider));
      // InstanceFactory just returns the Application given to the builder, so it needs no caching.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // This cached Context feeds the device config, unique id, file manager, servers and store
      // providers below, so all of them see the same Context.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule, applicationProvider));
      this.getDefaultActionsProvider = DoubleCheck.provider(AppModule_GetDefaultActionsFactory.create(appModule));
      this.getDeviceConfigProvider = DoubleCheck.provider(GetDeviceConfigProviderFactory.create(deviceConfigModule, provideContextProvider));
      this.getUniqueAppIdProvider = DoubleCheck.provider(GetUniqueAppIdFactory.create(deviceConfigModule, provideContextProvider));
      // Because it is wrapped in DoubleCheck, the module call behind clearUniqueAppId runs only on
      // the first request, and later calls return that first Boolean.
      this.clearUniqueAppIdProvider = DoubleCheck.provider(ClearUniqueAppIdFactory.create(deviceConfigModule, provideContextProvider));
      this.getFileManagerProvider = DoubleCheck.provider(GetFileManagerFactory.create(fileManagerModule, provideContextProvider));
      this.getServersProvider = DoubleCheck.provider(AppModule_GetServersProviderFactory.create(appModule, provideContextProvider));
      this.getStoreProvider = DoubleCheck.provider(GetStoreFactory.create(storeModule, provideContextProvider));
      this.getHintCounterProvider = DoubleCheck.provider(AppModule_GetHintCounterFactory.create(appModule, getStoreProvider));
      // The hint counter and pattern holder share the one cached PreferencesStore instance.
      this.getPatternValueHolderProvider = DoubleCheck.provider(AppModule_GetPatternValueHolderFactory.create(appModule, getStoreProvider));
    }

    /**
     * Each getter resolves a DoubleCheck provider: the first call builds the object and its
     * dependencies on the calling thread, and later calls return the same instance.
     */
    @Override
    public DeviceConfigProvider getDeviceConfigProvider() {
      return (DeviceConfigProvider) getDeviceConfigProvider.get();
    }

    @Override
    public PatternValueHolder getPatternValueHolder() {
      return (PatternValueHolder) getPatternValueHolderProvider.get();
    }

    @Override
    public BackPressCounter getHintCounter() {
      return (BackPressCounter) getHintCounterProvider.get();
    }

    @Override
    public boolean clearUniqueAppId() {
      return (Boolean) clearUniqueAppIdProvider.get();
    }

    @Override
    public RetrofitBuilder getRetrofitBuilder() {
      return (RetrofitBuilder) getRetrofitBuilderProvider.get();
    }

    @Override
    public AdsPatternProvider getAdsPatternProvider() {
      return (AdsPatternProvider) getAdsPatternProvider.get();
    }

    @Override
    public String getUniqueAppId() {
      return (String) getUniqueAppIdProvider.get();
    }

    @Override
    public ServersProvider getServersProvider() {
      return (ServersProvider) getServersProvider.get();
    }

    @Override
    public DefaultActionProvider getDefaultActions() {
      return (DefaultActionProvider) getDefaultActionsProvider.get();
    }

    @Override
    public Logger getLogger() {
      return (Logger) getLoggerProvider.get();
    }

    @Override
    public String getDeviceLanguage() {
      // Not cached: the static factory method runs on every call.
      return GetDeviceLanguageFactory.getDeviceLanguage(deviceConfigModule);
    }

    @Override
    public FileManager getFileManager() {
      return (FileManager) getFileManagerProvider.get();
    }

    @Override
    public AdsTimeProvider getAdsTimeProvider() {
      return (AdsTimeProvider) getAdsTimeProvider.get();
    }

    @Override
    public HttpClientProvider getOkHttpBuilder() {
      // Returns the same cached client provider that the Retrofit builder was built with.
      return (HttpClientProvider) getHttpClientProvider.get();
    }

    @Override
    public Context getContext() {
      return (Context) provideContextProvider.get();
    }

    /**
     * Only the ServersProvider field is injected; it is the cached instance, so the activity
     * shares it with getServersProvider().
     */
    private SplashscreenActivity injectSplashscreenActivity(SplashscreenActivity instance) {
      SplashscreenActivity_MembersInjector.injectServersProvider(instance, (ServersProvider) getServersProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashscreenActivity activity) {
      // Fills the given activity in place; the returned instance is discarded.
      injectSplashscreenActivity(activity);
    }
  }
}
