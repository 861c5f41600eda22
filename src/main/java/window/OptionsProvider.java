/*
 * A zero-argument function that makes a new ScreenOptions on each call, passed to LazyKt.lazy as a
 * screen's options provider.
 */
package window;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import options.ScreenOptions;

final class OptionsProvider extends Lambda implements Function0 {
    public static final OptionsProvider INSTANCE = new OptionsProvider();

    OptionsProvider() {
        super(0);
    }

    @Override
    public final ScreenOptions invoke() {
        return new ScreenOptions();
    }
}
