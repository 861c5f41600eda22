package app.actions;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.q_2;

import com.finanteq.test.testactions.actions.ActionProvider;
import com.obsavo.android.activities.builder.d_2;
import com.obsavo.android.activities.e_2;
import com.obsavo.android.activities.f_2;
import com.obsavo.android.helpers.permission.g_2;
import com.obsavo.android.helpers.permission.h_2;

import hd.BaseLambda;
import hd.Checks;
import hd.DefaultsMarker;

import ma.DialogHelper;

import oa.WindowHelper;

import tc.LazyFactory;
import tc.LazyValue;

/**
 * Per-key holder of action, window, dialog, result and permission helpers. Each helper is created
 * lazily on first access and reused after that.
 */
public class ActionHelper implements f_2, g_2 {

    private final String key;
    private final gd.Producer parentActionProvider;
    private final gd.Producer contextProvider;
    private final gd.Producer activityProvider;
    private final d_2 windowCaller;
    private final e_2 activityResultManager;
    private final h_2 requestPermissionManager;

    private final LazyValue lazyActionProvider;
    private final LazyValue lazyWindowHelper;
    private final LazyValue lazyDialogHelper;
    private final LazyValue lazyResultManager;
    private final LazyValue lazyPermissionManager;

    private static final class NullParentProvider extends BaseLambda implements gd.Producer {

        public final static NullParentProvider INSTANCE = new NullParentProvider();

        NullParentProvider() {
            super(0);
        }

        @Override
        public final Void invoke() {
            return null;
        }

    }

    public ActionHelper(
            final String key,
            final gd.Producer contextProvider,
            final gd.Producer activityProvider,
            final d_2 windowCaller,
            final gd.Producer parentActionProvider,
            final e_2 activityResultManager,
            final h_2 requestPermissionManager
    ) {

        super();
        // Result and permission managers may be null; the lazy getters then create new instances.
        Checks.requireParam(key, "key");
        Checks.requireParam(contextProvider, "contextProvider");
        Checks.requireParam(activityProvider, "activityProvider");
        Checks.requireParam(windowCaller, "windowCaller");
        Checks.requireParam(parentActionProvider, "parentActionProvider");
        this.key = key;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.windowCaller = windowCaller;
        this.parentActionProvider = parentActionProvider;
        this.activityResultManager = activityResultManager;
        this.requestPermissionManager = requestPermissionManager;
        Log.d("ActionId", "Stworzenie LogicHelper:" + this.key);
        // The window and dialog helpers share this key. Getting the dialog helper also creates the
        // window helper.
        this.lazyWindowHelper = LazyFactory.create(() -> new WindowHelper(this.getKey()));
        this.lazyDialogHelper = LazyFactory.create(() -> new DialogHelper(this.getKey(), this.getWindowHelper()));
        this.lazyResultManager = LazyFactory.create(() -> {
            var result = getResultManager(ActionHelper.this);
            return result == null ? new e_2() : result;
        });
        this.lazyPermissionManager = LazyFactory.create(() -> {
            var result = getPermissionManager(ActionHelper.this);
            return result == null ? new h_2() : result;
        });
        // The parent provider is invoked only on first getActionProvider, not here.
        // NullParentProvider yields a null parent.
        this.lazyActionProvider = LazyFactory.create(() -> new ActionProvider(ActionHelper.this, (ActionProvider) getParentActionProvider(ActionHelper.this).invoke()));
    }

    // Substitutes defaults for the arguments whose bits are set in mask
    public ActionHelper(
            final String key,
            final gd.Producer contextProvider,
            final gd.Producer activityProvider,
            final d_2 windowCaller,
            final gd.Producer parentActionProvider,
            final e_2 activityResultManager,
            final h_2 requestPermissionManager,
            final int mask,
            final DefaultsMarker marker
    ) {
        // Mask bit 0x10 selects NullParentProvider, and bits 0x20 and 0x40 null out the managers.
        // For example, mask 0x30 gives no parent plus a new result manager, and keeps the given
        // permission manager.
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

    public static final gd.Producer getParentActionProvider(ActionHelper helper) {
        return helper.parentActionProvider;
    }

    public static final e_2 getResultManager(ActionHelper helper) {
        return helper.activityResultManager;
    }

    public static final h_2 getPermissionManager(ActionHelper helper) {
        return helper.requestPermissionManager;
    }

    /**
     * The child key joins with a colon: "main" with "edit" gives "main:edit". The child shares
     * this helper's managers, which forces their lazy creation now. Its parent provider resolves
     * this helper's action provider only when first needed.
     */
    public final ActionHelper withSuffix(String suffix) {
        Checks.requireParam(suffix, "suffix");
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

    public final ActionProvider getActionProvider() {
        Object value = lazyActionProvider.getValue();
        return (ActionProvider) value;
    }

    /**
     * Invokes the provider on each call; nothing is cached.
     */
    public q_2 getActivity() {
        Object result = activityProvider.invoke();
        return (q_2) result;
    }

    public Context getContext() {
        Object result = contextProvider.invoke();
        return (Context) result;
    }

    @Override
    public e_2 getActivityResultManager() {
        Object value = this.lazyResultManager.getValue();

        return (e_2) value;
    }

    @Override
    public h_2 getRequestPermissionManager() {
        Object value = lazyPermissionManager.getValue();

        return (h_2) value;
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
