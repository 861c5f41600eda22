/*
 * Supplies the module's empty contribution to the set named interceptors, so that set binding
 * exists with no other contributor; get() calls emptyInterceptors() each time and rejects a null
 * result.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class NetworkModule_EmptyInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_EmptyInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return Preconditions.checkNotNullFromProvides(module.emptyInterceptors());
  }

  public static NetworkModule_EmptyInterceptorsFactory create(NetworkModule module) {
    return new NetworkModule_EmptyInterceptorsFactory(module);
  }
}
