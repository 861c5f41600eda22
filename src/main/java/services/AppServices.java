package services;

import android.content.Context;

import com.liulishuo.okdownload.OkDownloadProvider;

/**
 * Starts the app-wide services: the downloader (okdownload) that wallpaper and pushed-file
 * downloads go through gets the application context its start-up provider would give it.
 */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    public void start(Context context) {
        // The application context, so the static field holds no activity.
        OkDownloadProvider.context = context.getApplicationContext();
    }
}
