/*
 * An abstract screen base on ActionHelper that keeps the window caller and context provider it is
 * given. Its helper, tool, aid, options, activity record and activity builder are each created on
 * the first getValue of their Lazy, once per screen. The activity builder is made from the
 * activity result manager, a Context taken from the provider at that moment, the window caller,
 * and this screen's own activity record. As a result, the context provider is first called when
 * the builder is first needed, not when the screen is built.
 */
package window;

import android.content.Context;
import android.os.Bundle;

import app.actions.ActionHelper;
import aids.ScreenAid;
import com.obsavo.android.activities.ActivityRecord;
import com.obsavo.android.activities.builder.ActivityBuilder;
import com.obsavo.android.activities.builder.ActivityBuilders;
import com.obsavo.android.activities.builder.WindowCaller;
import helpers.ScreenHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import tools.ScreenTool;

public abstract class BaseWindowScreen extends ActionHelper {

    private final WindowCaller windowCaller;
    private boolean started;
    private final Function0 contextProvider;

    /**
     * Kotlin's default lazy runs the provider at most once, and later calls return the cached
     * object.
     */
    private final Lazy helperLazy = LazyKt.lazy(HelperProvider.INSTANCE);
    private final Lazy toolLazy = LazyKt.lazy(ToolProvider.INSTANCE);
    private final Lazy aidLazy = LazyKt.lazy(AidProvider.INSTANCE);
    private final Lazy optionsLazy = LazyKt.lazy(OptionsProvider.INSTANCE);
    private final Lazy activityRecordLazy = LazyKt.lazy(ActivityRecordProvider.INSTANCE);
     private final Lazy activityBuilderLazy = LazyKt.lazy(new Function0(){

         @Override
         public final ActivityBuilder invoke() {
             // This reuses the screen's lazily created activity record, so the builder and
             // getActivityRecord share one instance.
             return ActivityBuilders.create(getActivityResultManager(), (Context) getContextProvider().invoke(), getWindowCaller(), getActivityRecordOf(BaseWindowScreen.this));
         }
     });

    public BaseWindowScreen(final String key, final Function0 contextProvider, final Function0 activityProvider, final WindowCaller windowCaller, final Function0 parentActionProvider) {
        super(key, contextProvider, activityProvider, windowCaller, parentActionProvider, null, null, 96, null);
        this.contextProvider = contextProvider;
        this.windowCaller = windowCaller;
    }

    /**
     * A static accessor that the anonymous builder function uses to reach the private activity
     * record getter.
     */
    public static final ActivityRecord getActivityRecordOf(final BaseWindowScreen screen) {
        return screen.getActivityRecord();
    }

    private final ActivityRecord getActivityRecord() {
        return (ActivityRecord) activityRecordLazy.getValue();
    }

    public final Function0 getContextProvider() {
        return contextProvider;
    }

    public ScreenHelper getHelper() {
        return (ScreenHelper) helperLazy.getValue();
    }

    public ScreenTool getTool() {
        return (ScreenTool) toolLazy.getValue();
    }

    public ScreenAid getAid() {
        return (ScreenAid) aidLazy.getValue();
    }

    public final WindowCaller getWindowCaller() {
        return windowCaller;
    }

    public final void restoreState(final Bundle state) {
        // Only the first call sets started. The Bundle is not read here, and later calls return at
        // once.
        if (started) {
            return;
        }
        started = true;
    }
}
