package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import hd.n_2;

final class FragmentManagerGetter extends n_2 implements gd.a_2 {
    final Fragment fragment;

    FragmentManagerGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final q_2 invoke() {
        // Returns the fragment's m() on every call; nothing is cached.
        return fragment.m();
    }
}
