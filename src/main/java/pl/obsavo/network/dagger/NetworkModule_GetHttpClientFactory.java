/*
 * Produces the HttpClientProvider: get() takes both interceptor sets from their providers and has
 * the module build the client, so each call makes a new OkHttp client unless the caller keeps one.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pl.obsavo.network.retrofit.HttpClientProvider;

public final class NetworkModule_GetHttpClientFactory implements Factory<HttpClientProvider> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkModule_GetHttpClientFactory(NetworkModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public HttpClientProvider get() {
    // Network interceptors must go first and plain interceptors second; both are Set<Interceptor>,
    // so the types would not catch the two being swapped.
    return Preconditions.checkNotNullFromProvides(
        module.getHttpClient(networkInterceptorsProvider.get(), interceptorsProvider.get()));
  }

  public static NetworkModule_GetHttpClientFactory create(NetworkModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_GetHttpClientFactory(module, networkInterceptorsProvider, interceptorsProvider);
  }
}
