/*
 * Splash screen that checks the server configuration, then opens the application's main intent and
 * finishes itself. onCreate injects the activity's fields, shows the layout and starts
 * ServerConfigLoader; each run first clears the shared CompositeDisposable, and onDestroy disposes
 * it. downloadData is a second loading path. It also stores the returned wallpapers, server list
 * and ad settings before opening the main screen, and falls back to another server at most once.
 */
package com.eltevel.appcore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltevel.appcore.dagger.AppComponent;
import com.eltevel.appcore.dagger.AppComponentKt;
import com.eltevel.appcore.dagger.ServersProvider;
import com.eltevel.appcore.util.BaseActivity;
import com.eltevel.core.StaticValues;
import com.eltevel.core.communication.server.ServerConfigLoader;
import com.eltevel.core.communication.server.ServerConfigParam;
import com.eltevel.core.communication.server.ServerConfigServerQuery;
import com.eltevel.core.communication.wallpapers.WallpaperHolder;
import com.eltevel.core.models.response.ServerResponse;

import javax.inject.Inject;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;

import actions.Action;
import io.reactivex.disposables.CompositeDisposable;

public class SplashscreenActivity extends BaseActivity {
    @Inject
    ServersProvider serversProvider;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Does what startMainActivity does, but without the no-animation flag.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            Intent mainActivityIntent = ApplicationBase.getMainIntent(SplashscreenActivity.this);
            startActivity(mainActivityIntent);

            finish();
        }
    };

    private Action<ServerResponse> runMainActivity() {
        // startMainActivity ignores its ServerResponse argument, so callers pass null.
        return this::startMainActivity;
    }

    private void downloadData(String actualServer, String nextServer, Context context) {
        // The request goes to actualServer; nextServer is used only on failure.
        ServerConfigParam serverConfigParam = new ServerConfigParam(actualServer);

        new OperationBuilderImpl()
                .forQuery(ServerConfigServerQuery.Companion.getDefinition())
                .onResult(new Action<ServerResponse>() {
                    @Override
                    public void execute(ServerResponse result) {

                        WallpaperHolder wallpaperHolder = WallpaperHolder.INSTANCE;
                        // The lists are stored under the keys "new" and "top" in the shared holder
                        // before the main activity starts.
                        wallpaperHolder.addWallpapers("new", result.getNewWallpapers());
                        wallpaperHolder.addWallpapers("top", result.getTopWallpapers());

                        StaticValues.setServerConfig(result);

                        serversProvider.setCurrentServer(result.defaultServer);
                        serversProvider.setServers(result.serverAddressList);
                        AppComponent daggerAppComponent = AppComponentKt.getDaggerAppComponent();
                        daggerAppComponent.getAdsTimeProvider().setIntervalSeconds(result.getReklama_full_opcja_przerwa_sekund());
                        daggerAppComponent.getAdsPatternProvider().setPattern(result.getReklama_full_opcja_pokaz());

                        // Runs last, after every store above, so the main activity starts with the
                        // configuration already in place.
                        runMainActivity().execute(null);
                    }
                })
                .onFailure(new Action<NetworkFailure>() {
                    @Override
                    public void execute(NetworkFailure networkFailure) {
                        // Offline failures only show a message; online failures retry with
                        // nextServer passed for both parameters, so a failure there does not retry
                        // again.
                        if (!ApplicationBase.isOnline()) {
                            showNoInternetMessage();
                        } else {
                            if (actualServer != nextServer) {
                                downloadData(nextServer, nextServer, context);
                            }
                        }
                    }
                })
                .skipProgress()
                .build()
                .execute(serverConfigParam);
    }

    private void startMainActivity(ServerResponse result) {
        Intent mainActivityIntent = ApplicationBase.getMainIntent(this);
        // The intent is the one shared instance from ApplicationBase, so this flag stays on it for
        // later callers.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainActivityIntent);
        finish();
    }

    private void loadMainActivity() {
        runMainActivity().execute(null);
    }

    private void showNoInternetIfOffline() {
        if (!ApplicationBase.isOnline()) {
            showNoInternetMessage();
        }
    }

    /**
     * Progress visibility changes reported by the loader are ignored.
     */
    private static void onProgress(Boolean visible) {

    }

    /**
     * The loader takes the shared disposables, so a new run and onDestroy dispose of a pending check. On
     * success it opens the main activity; on failure it shows the no-internet message only when
     * the device is offline.
     */
    private void runPingTask() {
        disposables.clear();
        new ServerConfigLoader(disposables,
                this::loadMainActivity,
                this::showNoInternetIfOffline,
                SplashscreenActivity::onProgress)
                .execute(null);
    }

    protected boolean isCardApp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ApplicationBase) getApplication()).getDaggerComponent().inject(this);

        setContentView(R.layout.activity_splashscreen);

        runPingTask();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Reconnecting or refreshing runs the server check again; a run still pending is dropped, so
     * the main activity starts once.
     */
    @Override
    public void onNetworkConnect() {
        super.onNetworkConnect();
        runPingTask();
    }

    @Override
    protected void refreshAction() {
        runPingTask();
    }
}
