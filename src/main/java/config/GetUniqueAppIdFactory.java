/*
 * Produces the device's app id: get() takes a Context from its provider and runs the module
 * method, which returns the id kept in preferences or, when none is kept, makes a random UUID and
 * saves it.
 */
package config;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Factory for DeviceConfigModule.getUniqueAppId(). */
public final class GetUniqueAppIdFactory implements Factory<String> {
  private final DeviceConfigModule module;
  private final Provider<Context> contextProvider;

  public GetUniqueAppIdFactory(DeviceConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return getUniqueAppId(module, contextProvider.get());
  }

  public static GetUniqueAppIdFactory create(DeviceConfigModule module, Provider<Context> contextProvider) {
    return new GetUniqueAppIdFactory(module, contextProvider);
  }

  /**
   * A stored id comes back unchanged; a null from the module would throw NullPointerException.
   */
  public static String getUniqueAppId(DeviceConfigModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.getUniqueAppId(context));
  }
}
