/*
 * Produces an AdsTimeProvider built by the module around the Logger this factory's provider
 * supplies; each get() asks for the logger and builds anew.
 */
package modules;

import ads.AdsTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logger.Logger;

/** Factory for LoggerModule.getAdsTime(). */
public final class GetAdsTimeFactory implements Factory<AdsTimeProvider> {
  private final LoggerModule module;
  private final Provider<Logger> loggerProvider;

  public GetAdsTimeFactory(LoggerModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdsTimeProvider get() {
    return getAdsTime(module, loggerProvider.get());
  }

  public static GetAdsTimeFactory create(LoggerModule module, Provider<Logger> loggerProvider) {
    return new GetAdsTimeFactory(module, loggerProvider);
  }

  /**
   * Usable without an instance when the logger is already known; a null from the module throws
   * NullPointerException.
   */
  public static AdsTimeProvider getAdsTime(LoggerModule module, Logger logger) {
    return Preconditions.checkNotNullFromProvides(module.getAdsTime(logger));
  }
}
