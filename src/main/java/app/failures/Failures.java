/*
 * Static helpers that always end by throwing IllegalStateException carrying a message.
 */
package app.failures;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Failures {
  private static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

  public static final Void fail(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    throw new IllegalStateException(message);
  }

  public static Void failWithDefault(String message, int mask, Object dummy) {
    // Bit 0x1 of mask selects the default text, so mask 1 discards the passed message while mask 0
    // keeps it.
    if ((mask & 0x1) != 0) message = "should not be called";
    return fail(message);
  }
}
