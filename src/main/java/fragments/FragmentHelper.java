/*
 * Binds BaseWindowScreen to one Fragment. The screen name is the fragment's runtime class name.
 * Context, activity, result starting and action provider are passed as small objects that query
 * the fragment when used. The activity-result and permission managers are not stored: each getter
 * call asks ParentLookup.find for a provider of that type tied to the fragment and returns its
 * manager.
 */
package fragments;

import androidx.fragment.app.Fragment;

import com.obsavo.android.activities.ActivityResultManager;
import com.obsavo.android.activities.ActivityResultManagerProvider;
import com.obsavo.android.helpers.permission.RequestPermissionManager;
import com.obsavo.android.helpers.permission.RequestPermissionManagerProvider;

import kotlin.jvm.internal.Intrinsics;

import window.BaseWindowScreen;

import util.ParentLookup;

public final class FragmentHelper extends BaseWindowScreen {

    private final Fragment fragment;

    public FragmentHelper(Fragment fragment) {
        super(
                nameOf(fragment),
                new ContextGetter(fragment),
                new FragmentManagerGetter(fragment),
                new FragmentActivityStarter(fragment),
                new ActionProviderGetter(fragment)
        );
        this.fragment = fragment;
    }

    private static String nameOf(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // getName gives the binary name, so a nested class appears with '$' before its simple
        // name.
        String name = fragment.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    @Override
    public ActivityResultManager getActivityResultManager() {
        // The find result is used without a null check, so a failed lookup fails here.
        return ParentLookup.find(fragment, ActivityResultManagerProvider.class)
                .getActivityResultManager();
    }

    @Override
    public RequestPermissionManager getRequestPermissionManager() {
        // Looked up again on every call, like the activity-result manager above.
        return ParentLookup.find(fragment,
                RequestPermissionManagerProvider.class).getRequestPermissionManager();
    }
}
