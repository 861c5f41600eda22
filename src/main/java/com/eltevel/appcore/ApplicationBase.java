/*
 * Process-wide application base that publishes itself through static getters, so other code can
 * reach the context, screen size, connectivity and shared intents without holding a reference.
 * onCreate must run before those getters are used: it stores the instance, sets up the
 * ActiveAndroid database with the Favorites model, builds the Dagger component and registers it
 * with ComponentHolder, prepares directories, records the language, measures the screen and flags
 * low-memory devices. attachBaseContext runs earlier; it installs MultiDex and registers push
 * notifications with a callback that turns a token into a registration URL.
 */
package com.eltevel.appcore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.WindowManager;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.eltevel.appcore.dagger.AppComponent;
import com.eltevel.appcore.dagger.DaggerAppComponent;
import com.eltevel.core.StaticValues;
import com.eltevel.core.models.Favorites;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.multidex.MultiDex;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.notifications.WPNotification;

import config.ComponentHolder;
import modules.FileManagerModule;

public abstract class ApplicationBase extends Application {

    private static ApplicationBase mContext;
    protected static String mApplicationId;

    /**
     * Stays 1 until screenInch runs, so getScreenInch returns 2 before the screen is measured.
     */
    private static double mScreenInches = 1F;

    private static int[] mScreenSize;

    protected static Intent mMainIntentAction;
    protected static String mPreviewIntentAction;

    private AppComponent daggerComponent;

    public static String getAppId() {
        return getContext().getResources().getString(R.string.id_app);
    }

    public static ApplicationBase getApplicationBase() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Intent getMainIntent(Context context) {
        // Returns the one shared intent without reading the context, so flags a caller adds, such
        // as the splash screen's no-animation flag, stay on it for later callers.
        return mMainIntentAction;
    }

    public static int[] getRealDeviceSizeInPixels() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        int[] size = new int[2];

        display.getMetrics(metrics);

        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;

        try {
            Point realSize = new Point();
            // Called by reflection; on success the real display size replaces the metrics size,
            // which can leave out system decorations, and any exception keeps the metrics values.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);

            size[0] = realSize.x;
            size[1] = realSize.y;

        } catch (Exception ignored) {
        }

        return size;
    }

    public static Intent getRestartIntent() {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mApplicationId);
        // setFlags replaces any flags the launch intent already had, so only these two apply.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static int getScreenInch() {
        // Truncates, then adds one, so 5.5 inches gives 6 and exactly 6.0 gives 7.
        return (int) mScreenInches + 1;
    }

    public static int[] getScreenSizeInPx() {
        return mScreenSize;
    }

    public static int getScreenWidth() {
        int screenWidth = mScreenSize[0];

        // Rounds up to the next multiple of 100 with integer division: 1080 gives 1179 / 100 = 11,
        // so 1100, while 1100 stays 1100.
        screenWidth = ((screenWidth + 99) / 100) * 100;

        return screenWidth;
    }

    public static Intent getPreviewIntent(Context mContext) {
        return new Intent(mPreviewIntentAction);
    }

    public static String getTime() {
        Date today = Calendar.getInstance().getTime();
        // 24-hour local time such as 14:05; it goes into the push registration URL.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(today);
    }

    public static boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        SparseBooleanArray connection = new SparseBooleanArray();

        // Reads the active network four times; the result is true if any read reported connected
        // or connecting.
        for (int i = 0; i < 4; i++) {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            connection.put(i,
                    (netInfo != null && netInfo.isConnectedOrConnecting()));
        }
        // No internet connection if all are false.
        return connection.indexOfValue(true) >= 0;
    }

    public static void screenInch() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        mScreenSize = getRealDeviceSizeInPixels();

        // Diagonal in inches by Pythagoras on pixels over dpi: 1080 / 400 = 2.7 and 1920 / 400 =
        // 4.8 give sqrt(7.29 + 23.04), about 5.51.
        double x = Math.pow(mScreenSize[0] / dm.xdpi, 2);
        double y = Math.pow(mScreenSize[1] / dm.ydpi, 2);

        mScreenInches = Math.sqrt(x + y);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
        WPNotification.INSTANCE.init(this,
                R.mipmap.ic_launcher,
                WPNotification.INSTANCE.getDefaultStartIntent(this),
                new Function1() {
                    @Override
                    public Object invoke(Object token) {
                        // The cast selects the String overload below, so this bridge method does
                        // not call itself.
                        return invoke((String) token);
                    }

                    public String invoke(String token) {
                        String serverAdres = "https://wallpapers.example";

                        String url = "";

                        url += serverAdres + "/android_v2/powiadomienia_push.php?opcja=dodaj";

                        url += "&application_id=" + base.getResources().getString(R.string.id_app);

                        url += "&token_fcm=" + token;

                        // getDeviceUniqueId reads the Dagger component, which exists only after
                        // onCreate, so this callback must not fire earlier.
                        url += "&android_id=" + getDeviceUniqueId();

                        url += "&godzina=" + getTime();

                        url += "&jezyk=" + Locale.getDefault();

                        url += "&ver=sample";

                        return url;
                    }
                }
        );
    }

    public AppComponent getDaggerComponent() {
        return daggerComponent;
    }

    public String getDeviceUniqueId() {
        return getDaggerComponent().getUniqueAppId();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored first because the static getters used below, such as getContext inside
        // screenInch, read it.
        mContext = this;

        Configuration.Builder configurationBuilder = new Configuration.Builder(this);
        configurationBuilder.addModelClasses(Favorites.class);
        ActiveAndroid.initialize(configurationBuilder.create());

        daggerComponent = DaggerAppComponent.builder()
                .application(this)
                .fileModule(new FileManagerModule("WallpapersOneClick"))
                .networkModule(new NetworkModule(StaticValues.ServerAddress, false, 10000L))
                .build();
        ComponentHolder.INSTANCE.setComponent(daggerComponent);

        daggerComponent.getFileManager().prepareDirectories();

        StaticValues.Language = Locale.getDefault().getLanguage();
        ActiveAndroid.initialize(this);

        // Needs mContext, so it comes after that is set; it fills mScreenSize and mScreenInches.
        screenInch();

        long maxMemory = Runtime.getRuntime().maxMemory();
        // Heap limits under 50,000,000 bytes, about 47.7 MiB, mark the device as low on memory.
        if (maxMemory < 50000000) {
            StaticValues.setIsLowMemory(true);
        }

        Log.v("onCreate", "maxMemory:" + Long.toString(maxMemory));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
