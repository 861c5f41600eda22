/*
 * Produces an AdsPatternProvider: get() first takes a Logger from its provider, then the module
 * builds a new provider around that logger.
 */
package modules;

import ads.AdsPatternProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logger.Logger;

/** Factory for LoggerModule.getAdsPattern(). */
public final class GetAdsPatternFactory implements Factory<AdsPatternProvider> {
  private final LoggerModule module;
  private final Provider<Logger> loggerProvider;

  public GetAdsPatternFactory(LoggerModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdsPatternProvider get() {
    return getAdsPattern(module, loggerProvider.get());
  }

  public static GetAdsPatternFactory create(LoggerModule module, Provider<Logger> loggerProvider) {
    return new GetAdsPatternFactory(module, loggerProvider);
  }

  /**
   * Callable without an instance when the logger is at hand; a null from the module throws
   * NullPointerException instead of reaching the injector.
   */
  public static AdsPatternProvider getAdsPattern(LoggerModule module, Logger logger) {
    return Preconditions.checkNotNullFromProvides(module.getAdsPattern(logger));
  }
}
