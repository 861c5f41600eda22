/*
 * Produces the RetrofitBuilder: get() takes an HttpClientProvider from its provider, and the
 * module pairs it with the server address it was constructed with.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

public final class NetworkModule_GetRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  private final NetworkModule module;

  private final Provider<HttpClientProvider> httpClientProvider;

  public NetworkModule_GetRetrofitBuilderFactory(NetworkModule module, Provider<HttpClientProvider> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RetrofitBuilder get() {
    // The client provider is asked again on every call; a null RetrofitBuilder from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getRetrofitBuilder(httpClientProvider.get()));
  }

  public static NetworkModule_GetRetrofitBuilderFactory create(NetworkModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    return new NetworkModule_GetRetrofitBuilderFactory(module, httpClientProvider);
  }
}
