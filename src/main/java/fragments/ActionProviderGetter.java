/*
 * Zero-argument Kotlin function that looks up an ActionProvider through the fragment's host
 * activity each time it is invoked. FragmentHelper passes one to its base constructor, so the
 * lookup runs when the function is invoked, not when the helper is built.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.finanteq.test.testactions.actions.ActionProvider;
import com.obsavo.android.activities.ScreenHelperOwner;

import app.actions.ActionHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActionProviderGetter extends Lambda implements Function0 {
    final Fragment fragment;

    ActionProviderGetter(Fragment fragment) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final ActionProvider invoke() {
        // Null when getActivity() is not a ScreenHelperOwner or its helper is null, so callers must accept a
        // null provider.
        FragmentActivity activity = fragment.getActivity();
        ScreenHelperOwner owner = activity instanceof ScreenHelperOwner ? (ScreenHelperOwner) activity : null;
        if (owner != null) {
            ActionHelper helper = owner.getHelper();
            if (helper != null) {
                return helper.getActionProvider();
            }
        }
        return null;
    }
}
