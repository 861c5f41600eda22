/*
 * Exercises the network layer: loading the server config with fallback, pinging to choose a
 * server, keeping the chosen server, sending statistics, loading the exit ad list and caching
 * categories. With AppBase as the application, each test uses the Dagger component the application
 * built. One AppServer on its default port is shared by the class; setDown turns single paths off
 * and on, and requests() lists every path asked for, which shows what the code fetched. Results
 * arrive from background threads and the main looper, so await polls a condition while running the
 * looper.
 */
package com.eltevel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import appserver.AppServer;

import com.eltevel.appcore.ApplicationBase;
import com.eltevel.appcore.R;
import com.eltevel.appcore.actions.pings.BestServerAction;
import com.eltevel.appcore.dagger.AppComponent;
import com.eltevel.appcore.dagger.ServersProvider;
import com.eltevel.appcore.dagger.ServersProviderImpl;
import com.eltevel.core.communication.server.DownloadServerSettingUseCase;
import com.eltevel.core.communication.server.ServerConfigLoader;
import com.eltevel.core.communication.wallpapers.WallpaperHolder;
import com.eltevel.core.interfaces.IContentLoaderCallback;
import com.eltevel.core.managers.CategoriesManager;
import com.eltevel.core.managers.RateManager;
import com.eltevel.core.models.Category;
import com.eltevel.core.models.Wallpaper;
import com.eltevel.core.models.response.AppAdResponse;
import com.eltevel.core.models.response.ServerResponse.ServerAddress;
import com.eltevel.core.repositories.retrofit.AppAdRepository;
import com.fenneza.eltevel.AppBase;

import common.AdsState;
import io.reactivex.disposables.CompositeDisposable;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network layer against the server stand-in, which the string resources place on 8089. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppBase.class)
public class NetworkLayerTest {
    /**
     * Static, so the server starts once and is shared by every test in the class.
     */
    private static AppServer server;
    private Application app;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        if (server == null) server = AppServer.start(AppServer.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
        // Takes the component the application built at start-up rather than building a new one.
        component = ((ApplicationBase) app).getDaggerComponent();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Waits by wall clock for up to ten seconds; idle() runs only what is already due, without
     * moving the looper clock, and the sleep gives network threads time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void configComesFromTheSecondServerWhenTheFirstFailsAndIsStored() throws Exception {
        // With /config1.json failing, the loader must go on to the second config; the success
        // callback records the current server at that moment.
        server.setDown("/config1.json", true);
        AtomicReference<String> serverAtSuccess = new AtomicReference<>();
        ServersProvider servers = component.getServersProvider();
        new ServerConfigLoader(new CompositeDisposable(), () -> serverAtSuccess.set(servers.getCurrentServer().address),
                () -> serverAtSuccess.set("failure"), shown -> { }).execute(null);
        await(() -> serverAtSuccess.get() != null);
        // Turned back on before the asserts, so a failing assert cannot leave the shared server
        // down for later tests.
        server.setDown("/config1.json", false);

        assertEquals("127.0.0.1:8089/s1", serverAtSuccess.get());
        assertTrue(server.requests().contains("/config2.json"));
        // Each assert reads a different holder that the loader filled from the config, so the
        // config is stored beyond the callback.
        assertEquals(30, WallpaperHolder.INSTANCE.getWallpapersFor("new").size());
        assertEquals(new Wallpaper(201), WallpaperHolder.INSTANCE.getWallpapersFor("top").get(0));
        assertEquals(AdsState.AFTER, StaticValues.getAdsShareState());
        assertEquals(5, StaticValues.getFullAdsInterval());
        assertEquals(3, servers.getServers().size());
        // The stored pattern must refuse its first chance.
        assertFalse(component.getAdsPatternProvider().shouldShow());
        // the loader then has the servers pinged
        await(() -> servers.getCurrentServer().address.endsWith("/s2"));
    }

    @Test
    public void pingPicksTheFirstOkServerWithinItsLimitAndLogsIt() throws Exception {
        ServersProvider provider = component.getServersProvider();
        // The servers come from the server1 resource config in their listed order.
        provider.setServers(new DownloadServerSettingUseCase()
                .downloadSettings(app.getString(R.string.server1)).serverAddressList);
        new BestServerAction().execute(provider);
        await(() -> provider.getCurrentServer().address.endsWith("/s2"));
        // The last log line must name s2 after Wybrany.
        assertTrue(provider.getServerLogs().endsWith("Wybrany: 127.0.0.1:8089/s2\n"));

        // With s2's status path down, the next ping falls to s3, and s2's recorded time must read
        // FAIL.
        server.setDown("/s2/status.txt", true);
        new BestServerAction().execute(provider);
        await(() -> provider.getCurrentServer().address.endsWith("/s3"));
        server.setDown("/s2/status.txt", false);
        assertEquals("FAIL", provider.getServerTimes().get("127.0.0.1:8089/s2").getFirst());
    }

    @Test
    public void chosenServerComesBackAfterRestart() {
        ServerAddress chosen = new ServerAddress("127.0.0.1:8089/s3");
        chosen.img_big = "http://127.0.0.1:8089/s3/pic/mini/[ID].jpg";
        component.getServersProvider().setCurrentServer(chosen);

        // A fresh ServersProviderImpl on the same application must read the server back, so the
        // choice is persisted.
        ServerAddress restored = new ServersProviderImpl(app).getCurrentServer();
        assertEquals(chosen.address, restored.address);
        // getWallpaperMax fills [ID] in img_big, so 7 gives .../mini/7.jpg.
        assertEquals("http://127.0.0.1:8089/s3/pic/mini/7.jpg", restored.getWallpaperMax(7));
    }

    @Test
    public void statisticsReachTheServerWithIdsFilled() throws Exception {
        RateManager rates = new RateManager();
        rates.download(5);
        rates.favorite(6, true);
        rates.favorite(7, false);
        rates.set(8);
        String gid = component.getUniqueAppId();
        // Each event becomes a request with the wallpaper id and the unique app id as gid;
        // favorite true and false give like=TAK and like=NIE.
        List<String> expected = Arrays.asList("/stats/download?id=5&gid=" + gid,
                "/stats/like?id=6&gid=" + gid + "&like=TAK", "/stats/like?id=7&gid=" + gid + "&like=NIE",
                "/stats/set?id=8&gid=" + gid);
        // The requests may arrive in any order; the test fails only by timing out.
        await(() -> server.requests().containsAll(expected));
    }

    @Test
    public void exitAdListLoads() throws Exception {
        // The resource address has [LICZNIK] and [JEZYK] slots, filled here with 7 and the device
        // language, so the server sees n=7 and lang.
        String address = app.getString(R.string.polecane_wyjdz).replace("[LICZNIK]", "7")
                .replace("[JEZYK]", component.getDeviceLanguage());
        AtomicReference<List<AppAdResponse>> ads = new AtomicReference<>();
        // Runs the repository's getAdApp with that address and hands the list to onResult; the
        // lambda ignores body, so execute(null) is enough.
        new OperationBuilderImpl().forService(AppAdRepository.class)
                .executeMethod((network, body) -> network.getAdApp(address))
                .onResult(ads::set).skipProgress().build().execute(null);
        await(() -> ads.get() != null);

        assertEquals(2, ads.get().size());
        assertEquals("http://127.0.0.1:8089/apps/1.jpg", ads.get().get(0).mImageURL);
        assertEquals("http://127.0.0.1:8089/apps/2", ads.get().get(1).mLink);
        assertTrue(server.requests().contains("/exit_ads.json?n=7&lang=" + component.getDeviceLanguage()));
    }

    @Test
    public void categoriesLoadOnceAndAreCached() throws Exception {
        // Pinning s1 makes the categories come from /s1/.
        component.getServersProvider().setCurrentServer(new ServerAddress("127.0.0.1:8089/s1"));
        // A thread-safe list, as the callback may run off the test thread.
        List<List<Category>> loaded = new CopyOnWriteArrayList<>();
        IContentLoaderCallback<List<Category>> callback = new IContentLoaderCallback<List<Category>>() {
            @Override public void onStartLoading() { }

            @Override public void onLoadEnded(boolean result, List<Category> content) {
                if (result) loaded.add(content);
            }
        };
        CategoriesManager.getInstance().getCategories(callback);
        await(() -> loaded.size() == 1);
        // No await here: the second call must answer from the cache at once.
        CategoriesManager.getInstance().getCategories(callback);

        assertEquals(2, loaded.size());
        assertEquals("Birthday", loaded.get(1).get(0).mName);
        // Only one categories request reached the server.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("/s1/categories.json")).count());
    }
}
