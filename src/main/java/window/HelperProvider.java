/*
 * A zero-argument function that builds a new ScreenHelper, given to LazyKt.lazy to back each
 * screen's helper.
 */
package window;

import helpers.ScreenHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelperProvider extends Lambda implements Function0 {
    public static final HelperProvider INSTANCE = new HelperProvider();

    HelperProvider() {
        super(0);
    }

    @Override
    public final ScreenHelper invoke() {
        return new ScreenHelper();
    }
}
