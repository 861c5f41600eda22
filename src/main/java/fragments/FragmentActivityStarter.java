/*
 * Adapts a Fragment to WindowCaller, so launches go through the fragment's startActivityForResult.
 * The result then arrives in that fragment's onActivityResult.
 */
package fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obsavo.android.activities.builder.WindowCaller;

public class FragmentActivityStarter implements WindowCaller {
    private final Fragment fragment;

    public FragmentActivityStarter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
