/*
 * Produces the DeviceConfigProvider for the injector: get() takes a Context from its provider and
 * passes it to the module method, which leaves the context unused and builds a new, empty
 * DeviceConfigProvider.
 */
package config;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.DeviceConfigProvider;
import javax.inject.Provider;

/** Factory for DeviceConfigModule.getDeviceConfigProvider(). */
public final class GetDeviceConfigProviderFactory implements Factory<DeviceConfigProvider> {
  private final DeviceConfigModule module;
  private final Provider<Context> contextProvider;

  public GetDeviceConfigProviderFactory(DeviceConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceConfigProvider get() {
    return getDeviceConfigProvider(module, contextProvider.get());
  }

  public static GetDeviceConfigProviderFactory create(DeviceConfigModule module, Provider<Context> contextProvider) {
    return new GetDeviceConfigProviderFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance when the Context is already at hand; a null from the
   * module throws NullPointerException here instead of reaching the caller.
   */
  public static DeviceConfigProvider getDeviceConfigProvider(DeviceConfigModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.getDeviceConfigProvider(context));
  }
}
