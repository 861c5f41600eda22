/*
 * Function that returns the fragment's host FragmentActivity. FragmentHelper passes it to its base
 * as the activity accessor. The result is null while the fragment is not attached.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentManagerGetter extends Lambda implements Function0 {
    final Fragment fragment;

    FragmentManagerGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // Returns the fragment's getActivity() on every call; nothing is cached.
        return fragment.getActivity();
    }
}
