/*
 * Gives the injector the module's empty contribution to the networkInterceptors set; get() calls
 * emptyNetworkInterceptors() every time, and a null result throws NullPointerException rather than
 * entering the set.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class NetworkModule_EmptyNetworkInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_EmptyNetworkInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return Preconditions.checkNotNullFromProvides(module.emptyNetworkInterceptors());
  }

  public static NetworkModule_EmptyNetworkInterceptorsFactory create(NetworkModule module) {
    return new NetworkModule_EmptyNetworkInterceptorsFactory(module);
  }
}
