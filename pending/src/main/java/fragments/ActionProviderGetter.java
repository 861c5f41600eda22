package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import com.finanteq.test.testactions.actions.ActionProvider;
import com.obsavo.android.activities.ScreenHelperOwner;

import helpers.ScreenHelper;

import hd.n_2;

final class ActionProviderGetter extends n_2 implements gd.a_2 {
    final Fragment fragment;

    ActionProviderGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final ActionProvider invoke() {
        // Null when m() is not a ScreenHelperOwner or its helper is null, so callers must accept a
        // null provider.
        q_2 activity = fragment.m();
        ScreenHelperOwner owner = activity instanceof ScreenHelperOwner ? (ScreenHelperOwner) activity : null;
        if (owner != null) {
            ScreenHelper helper = owner.getHelper();
            if (helper != null) {
                return helper.getActionProvider();
            }
        }
        return null;
    }
}
