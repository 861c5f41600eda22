/*
 * Base for an app's main screen on top of the preview activity. On create, and again on every back
 * press, it fetches a list of app ads through the network operation builder and stores it in
 * exitResponse for subclasses. The request runs without a progress indicator, and a failure keeps
 * the previous list, or null, in place. onResume re-checks connectivity each time the screen
 * returns.
 */
package com.eltevel.appcore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.eltevel.appcore.dagger.AppComponentKt;
import com.eltevel.appcore.preview.BasePreviewActivity;
import com.eltevel.core.models.response.AppAdResponse;
import com.eltevel.core.repositories.retrofit.AppAdRepository;

import java.util.List;
import java.util.Random;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;

import androidx.viewbinding.ViewBinding;
import retrofit2.Call;

public abstract class ActivityMainBase<T extends ViewBinding> extends BasePreviewActivity<T> {

    private boolean mIsFirstBackClick = true;

    protected List<AppAdResponse> exitResponse = null;

    public ActivityMainBase() {
    }

    /**
     * Finishes this activity first, then hands the URL to whatever handles ACTION_VIEW; Uri.parse
     * does not check the string.
     */
    private void goToWallpaperUrl(String url) {
        finish();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void setExitResponse(List<AppAdResponse> exitResponse) {
        this.exitResponse = exitResponse;
    }

    private Call<List<AppAdResponse>> getExitAd(AppAdRepository network, Void body) {
        // Fills the resource template: [LICZNIK] becomes a fresh random 0 to 99, e.g. 42, and
        // [JEZYK] becomes the device language from the app component; the Void body is ignored.
        String adUrl = getString(R.string.polecane_wyjdz)
                .replace("[LICZNIK]", String.valueOf(new Random().nextInt(100)))
                .replace("[JEZYK]", AppComponentKt.getDaggerAppComponent().getDeviceLanguage());
        return network.getAdApp(adUrl);
    }

    private void tryLoadExitMessage() {

        new OperationBuilderImpl()
                .forService(AppAdRepository.class)
                .executeMethod((network, body) -> getExitAd(network, body))
                .onResult(this::setExitResponse)
                .onFailure(ActivityMainBase::onExitAdFailure)
                .skipProgress()
                .build()
                .execute(null);
    }

    private static void onExitAdFailure(NetworkFailure failure) {

    }

    @Override
    public void onBackPressed() {
        // Only starts another ad load; this override does not call the superclass, so it does not
        // itself close the activity.
        tryLoadExitMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is on the window before the superclass runs its
        // setup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        tryLoadExitMessage();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsFirstBackClick = true;
        isOnline = ApplicationBase.isOnline();
        if (!isOnline)
            showNoInternetMessage();
    }
}
