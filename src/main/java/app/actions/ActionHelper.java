/*
 * Holds a string key, suppliers for the current context and activity, a window caller and a set of
 * helpers that are each built on first use and then reused. The window, dialog and action-provider
 * helpers hang off the key, and the dialog helper reuses the window helper. The result and
 * permission managers are either passed in or created on demand. withSuffix makes a child helper
 * with a longer key that shares these managers and uses this helper's action provider as its
 * parent.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.finanteq.test.testactions.actions.ActionProvider;
import com.obsavo.android.activities.builder.WindowCaller;
import com.obsavo.android.activities.ActivityResultManager;
import com.obsavo.android.activities.ActivityResultManagerProvider;
import com.obsavo.android.helpers.permission.RequestPermissionManagerProvider;
import com.obsavo.android.helpers.permission.RequestPermissionManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import helpers.DialogHelper;

import helpers.WindowHelper;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class ActionHelper implements ActivityResultManagerProvider, RequestPermissionManagerProvider {

    private final String key;
    /**
     * Invoked only once, when the action provider is first built; its result is cast to
     * ActionProvider, so it must return an ActionProvider or null.
     */
    private final Function0 parentActionProvider;
    private final Function0 contextProvider;
    private final Function0 activityProvider;
    private final WindowCaller windowCaller;
    /**
     * May be null, in which case getActivityResultManager creates and caches a new manager.
     */
    private final ActivityResultManager activityResultManager;
    private final RequestPermissionManager requestPermissionManager;

    /**
     * Each Lazy runs its initializer on the first getValue and returns that same object
     * afterwards.
     */
    private final Lazy lazyActionProvider;
    private final Lazy lazyWindowHelper;
    private final Lazy lazyDialogHelper;
    private final Lazy lazyResultManager;
    private final Lazy lazyPermissionManager;

    /**
     * Default parent supplier returning null, so the action provider is built with no parent.
     */
    private static final class NullParentProvider extends Lambda implements Function0 {

        public final static NullParentProvider INSTANCE = new NullParentProvider();

        NullParentProvider() {
            // Arity 0 matches Function0.
            super(0);
        }

        @Override
        public final Void invoke() {
            return null;
        }

    }

    public ActionHelper(
            final String key,
            final Function0 contextProvider,
            final Function0 activityProvider,
            final WindowCaller windowCaller,
            final Function0 parentActionProvider,
            final ActivityResultManager activityResultManager,
            final RequestPermissionManager requestPermissionManager
    ) {

        super();
        // The two managers are not checked because null for them means a default is created.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(activityProvider, "activityProvider");
        Intrinsics.checkNotNullParameter(windowCaller, "windowCaller");
        Intrinsics.checkNotNullParameter(parentActionProvider, "parentActionProvider");
        this.key = key;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.windowCaller = windowCaller;
        this.parentActionProvider = parentActionProvider;
        this.activityResultManager = activityResultManager;
        this.requestPermissionManager = requestPermissionManager;
        // Logs each construction under the ActionId tag with the key.
        Log.d("ActionId", "Stworzenie LogicHelper:" + this.key);
        this.lazyWindowHelper = LazyKt.lazy(() -> new WindowHelper(this.getKey()));
        // Creating the dialog helper also forces the window helper, so both share one
        // WindowHelper.
        this.lazyDialogHelper = LazyKt.lazy(() -> new DialogHelper(this.getKey(), this.getWindowHelper()));
        // Falls back to a new manager when none was passed; the fallback is cached, so later calls
        // get the same instance.
        this.lazyResultManager = LazyKt.lazy(() -> {
            var result = getResultManager(ActionHelper.this);
            return result == null ? new ActivityResultManager() : result;
        });
        this.lazyPermissionManager = LazyKt.lazy(() -> {
            var result = getPermissionManager(ActionHelper.this);
            return result == null ? new RequestPermissionManager() : result;
        });
        // The parent supplier runs here, on the first getActionProvider call; for a child from
        // withSuffix this forces the parent's action provider too.
        this.lazyActionProvider = LazyKt.lazy(() -> new ActionProvider(ActionHelper.this, (ActionProvider) getParentActionProvider(ActionHelper.this).invoke()));
    }

    // Substitutes defaults for the arguments whose bits are set in mask
    public ActionHelper(
            final String key,
            final Function0 contextProvider,
            final Function0 activityProvider,
            final WindowCaller windowCaller,
            final Function0 parentActionProvider,
            final ActivityResultManager activityResultManager,
            final RequestPermissionManager requestPermissionManager,
            final int mask,
            final DefaultConstructorMarker marker
    ) {
        // Bit 0x10 replaces the parent supplier with NullParentProvider, 0x20 and 0x40 null out
        // the result and permission managers; for example mask 0x30 gives no parent and a fresh
        // result manager while keeping the given permission manager.
        this(
                key,
                contextProvider,
                activityProvider,
                windowCaller,
                (mask & 0x10) != 0 ? NullParentProvider.INSTANCE : parentActionProvider,
                (mask & 0x20) != 0 ? null : activityResultManager,
                (mask & 0x40) != 0 ? null : requestPermissionManager
        );
    }

    /**
     * Static accessors let the lazy initializers read the constructor arguments.
     */
    public static final Function0 getParentActionProvider(ActionHelper helper) {
        return helper.parentActionProvider;
    }

    public static final ActivityResultManager getResultManager(ActionHelper helper) {
        return helper.activityResultManager;
    }

    public static final RequestPermissionManager getPermissionManager(ActionHelper helper) {
        return helper.requestPermissionManager;
    }

    /**
     * For key "main" and suffix "pay" the child key is "main:pay". The manager getters force this
     * helper's lazies, so parent and child share the same instances even when this helper got
     * nulls, and the parent supplier defers getActionProvider until the child first needs it.
     */
    public final ActionHelper withSuffix(String suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        return new ActionHelper(
                key + ":" + suffix,
                contextProvider,
                activityProvider,
                windowCaller,
                () -> getActionProvider(),
                getActivityResultManager(),
                getRequestPermissionManager()
        );
    }

    /** The action registry; another name of getActionProvider. */
    public final ActionProvider getRegistry() {
        return getActionProvider();
    }

    /**
     * Built once; see the initializer for how the parent is obtained.
     */
    public final ActionProvider getActionProvider() {
        Object value = lazyActionProvider.getValue();
        return (ActionProvider) value;
    }

    public FragmentActivity getActivity() {
        // Not cached: each call asks the supplier again, and a value of another type fails the
        // cast.
        Object result = activityProvider.invoke();
        return (FragmentActivity) result;
    }

    public Context getContext() {
        Object result = contextProvider.invoke();
        return (Context) result;
    }

    @Override
    public ActivityResultManager getActivityResultManager() {
        Object value = this.lazyResultManager.getValue();

        return (ActivityResultManager) value;
    }

    @Override
    public RequestPermissionManager getRequestPermissionManager() {
        Object value = lazyPermissionManager.getValue();

        return (RequestPermissionManager) value;
    }

    public final WindowHelper getWindowHelper() {
        Object value = lazyWindowHelper.getValue();

        return (WindowHelper) value;
    }

    public final DialogHelper getDialogHelper() {
        Object value = lazyDialogHelper.getValue();

        return (DialogHelper) value;
    }

    public final String getKey() {
        return key;
    }

}
