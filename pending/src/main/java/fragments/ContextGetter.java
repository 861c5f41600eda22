package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import hd.l_2;
import hd.n_2;

final class ContextGetter extends n_2 implements gd.a_2 {
    final Fragment fragment;

    ContextGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final Context invoke() {
        // Reads s() on every call; nothing is cached.
        Context context = fragment.s();
        l_2.c(context);
        return context;
    }
}
