/*
 * A zero-argument function that returns a fresh ScreenTool, backing the lazily created tool of
 * each screen.
 */
package window;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tools.ScreenTool;

final class ToolProvider extends Lambda implements Function0 {
    public static final ToolProvider INSTANCE = new ToolProvider();

    ToolProvider() {
        super(0);
    }

    @Override
    public final ScreenTool invoke() {
        return new ScreenTool();
    }
}
