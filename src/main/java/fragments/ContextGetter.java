/*
 * Zero-argument function that returns the fragment's current Context. It fails fast through
 * checkNotNull when getContext() is null, which is the case while the fragment is not attached.
 */
package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContextGetter extends Lambda implements Function0 {
    final Fragment fragment;

    ContextGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final Context invoke() {
        // Reads getContext() on every call; nothing is cached.
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        return context;
    }
}
