/*
 * Produces the debug logger; it depends on nothing else, so only the module is held.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logger.Logger;

/** Factory for LoggerModule.getLogger(). */
public final class GetLoggerFactory implements Factory<Logger> {
  private final LoggerModule module;

  public GetLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return getLogger(module);
  }

  public static GetLoggerFactory create(LoggerModule module) {
    return new GetLoggerFactory(module);
  }

  /**
   * The logger writes each message with Log.d under the tag ADS.
   */
  public static Logger getLogger(LoggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.getLogger());
  }
}
