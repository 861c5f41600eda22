/*
 * A zero-argument function that returns a new DefaultScreenAid, used to back a screen's lazily
 * created aid.
 */
package window;

import aids.DefaultScreenAid;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AidProvider extends Lambda implements Function0 {
    public static final AidProvider INSTANCE = new AidProvider();

    AidProvider() {
        super(0);
    }

    @Override
    public final DefaultScreenAid invoke() {
        return new DefaultScreenAid();
    }
}
