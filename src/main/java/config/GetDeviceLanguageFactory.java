/*
 * Produces the device language and needs no Context, so only the module is held.
 */
package config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory for DeviceConfigModule.getDeviceLanguage(). */
public final class GetDeviceLanguageFactory implements Factory<String> {
  private final DeviceConfigModule module;

  public GetDeviceLanguageFactory(DeviceConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getDeviceLanguage(module);
  }

  public static GetDeviceLanguageFactory create(DeviceConfigModule module) {
    return new GetDeviceLanguageFactory(module);
  }

  /**
   * Reads Locale.getDefault() on each call, so a changed default locale shows in the next result,
   * e.g. "pl" under a Polish locale.
   */
  public static String getDeviceLanguage(DeviceConfigModule module) {
    return Preconditions.checkNotNullFromProvides(module.getDeviceLanguage());
  }
}
