/*
 * A zero-argument function that builds a new ActivityRecord on each call. BaseWindowScreen passes
 * the shared INSTANCE to LazyKt.lazy.
 */
package window;

import com.obsavo.android.activities.ActivityRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityRecordProvider extends Lambda implements Function0 {
    public static final ActivityRecordProvider INSTANCE = new ActivityRecordProvider();

    ActivityRecordProvider() {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
    }

    @Override
    public final ActivityRecord invoke() {
        return new ActivityRecord();
    }
}
