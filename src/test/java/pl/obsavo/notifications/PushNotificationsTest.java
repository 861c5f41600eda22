/*
 * Checks the push-notification pieces under Robolectric. Registering a token sends one GET built
 * from app, device, time and locale values. A delivered push posts a notification that opens the
 * splash activity. DownloadFileFromUrlAction downloads, reuses or overwrites a file through
 * okdownload. Both wallpaper setters put a file on the home screen. Network calls are answered
 * inside the process: an OkHttp interceptor handles the token request, and a JDK HTTP server on a
 * free local port serves downloads. The await helper drives the main looper, and Koin is stopped
 * after each test.
 */
package pl.obsavo.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.os.Looper;

import com.eltevel.appcore.R;
import com.fenneza.eltevel.AppBase;
import com.liulishuo.okdownload.OkDownload;
import com.sun.net.httpserver.HttpServer;

import config.DeviceConfigModule;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import push.PushMessaging;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationsTest {
    /**
     * The application of the current test: a plain Application by default, or AppBase for the
     * token test, whose own Config overrides the class one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** AppBase starts Koin, which outlives each test's application. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper (okdownload answers there) until done, for up to ten seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling plus a 20 ms sleep give about ten seconds. The final check fails
        // with "timed out" if the condition never becomes true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    @Config(application = AppBase.class)
    public void requestTokenRegistersItThroughTheUrlTheAppBuilds() throws Exception {
        // DeviceConfigModule gives the value expected in the android_id parameter.
        String deviceId = new DeviceConfigModule().getUniqueAppId(app);
        // A copy-on-write list, since the interceptor may add to it from an OkHttp thread while
        // the test thread reads it.
        List<Request> sent = new CopyOnWriteArrayList<>();
        // Answers in place of the unreachable host, so nothing leaves this machine.
        WPNotification.INSTANCE.setClient(WPNotification.INSTANCE.getClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            // Each request is recorded and then answered with an empty 200 OK.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(null, "")).build();
        }).build());

        WPNotification.INSTANCE.requestToken();

        await(() -> !sent.isEmpty());
        AtomicReference<String> token = new AtomicReference<>();
        PushMessaging.getToken(token::set);
        HttpUrl url = sent.get(0).url();
        assertEquals("GET", sent.get(0).method());
        assertEquals("wallpapers.example", url.host());
        assertEquals("/android_v2/powiadomienia_push.php", url.encodedPath());
        assertEquals("dodaj", url.queryParameter("opcja"));
        assertEquals(app.getString(R.string.id_app), url.queryParameter("application_id"));
        assertEquals(token.get(), url.queryParameter("token_fcm"));
        assertEquals(deviceId, url.queryParameter("android_id"));
        // The time is sent as two-digit hours and minutes, for example 09:05.
        assertTrue(url.queryParameter("godzina").matches("\\d\\d:\\d\\d"));
        // The whole Locale.toString form is sent, for example en_US, not only the language.
        assertEquals(Locale.getDefault().toString(), url.queryParameter("jezyk"));
    }

    @Test
    public void pushShowsANotificationThatOpensTheStartIntent() {
        // The token callback throws AssertionError, so the test fails if showing a push triggers a
        // token registration.
        WPNotification.INSTANCE.init(app, R.mipmap.ic_launcher, WPNotification.INSTANCE.getDefaultStartIntent(app),
                token -> { throw new AssertionError("the URL is built only when a token is registered"); });

        // A message with only a title is enough to post exactly one notification.
        PushMessaging.deliver(Collections.singletonMap("title", "New wallpapers"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.mipmap.ic_launcher, shown.getSmallIcon().getResId());
        assertEquals("New wallpapers", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        // The content intent names the splash activity as its component.
        assertEquals("com.fenneza.eltevel.AppSplashActivity",
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private File fetch(String url, File file, boolean overwrite) throws InterruptedException {
        AtomicReference<File> result = new AtomicReference<>();
        AtomicInteger calls = new AtomicInteger();
        // The callback records the file it is given and counts its calls; await waits for the
        // first call.
        new DownloadFileFromUrlAction((f, u) -> {
            result.set(f);
            calls.incrementAndGet();
            return Unit.INSTANCE;
        }).execute(url, file, overwrite);
        await(() -> calls.get() > 0);
        // Null when the callback was given no file, as happens for the missing path below.
        return result.get();
    }

    @Test
    public void downloadFileFromUrlActionDownloadsOrReusesTheFile() throws Exception {
        // Builds a fresh OkDownload singleton bound to this test's application.
        OkDownload.setSingletonInstance(new OkDownload.Builder(app).build());
        ShadowStatFs.registerStats(app.getCacheDir(), 100, 100, 100); // okdownload checks the free space
        byte[] image = "not really an image".getBytes();
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only non-HEAD requests for /1.jpg count as hits; HEAD requests and other paths do
            // not.
            boolean found = exchange.getRequestURI().getPath().equals("/1.jpg");
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (found && !head) hits.incrementAndGet();
            // The JDK server leaves Content-Length out of a HEAD answer; okdownload reads it there.
            if (found) exchange.getResponseHeaders().set("Content-Length", "" + image.length);
            // A length of -1 tells the JDK server to send no body. It is used for HEAD answers and
            // for the 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found && !head ? image.length : -1);
            if (found && !head) exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File file = new File(app.getCacheDir(), "1.jpg");

            // The first fetch downloads the file. The second, with overwrite false, must make no
            // new GET and reuse the file. The third, with overwrite true, must fetch again.
            assertEquals(file, fetch(base + "/1.jpg", file, false));
            assertEquals(new String(image), new String(Files.readAllBytes(file.toPath())));
            int downloads = hits.get();
            assertEquals(file, fetch(base + "/1.jpg", file, false));
            assertEquals(downloads, hits.get());
            assertEquals(file, fetch(base + "/1.jpg", file, true));
            assertTrue(hits.get() > downloads);
            // The server answers 404 for this path, so the callback is expected to report null.
            assertNull(fetch(base + "/2.jpg", new File(app.getCacheDir(), "2.jpg"), false));
        } finally {
            server.stop(0);
        }
    }

    private File png(int width) throws Exception {
        File file = new File(app.getCacheDir(), width + ".png");
        // Writes a 6-pixel-high RGB image whose width also names the file and is checked later;
        // for example, png(5) writes 5.png, 5 pixels wide.
        ImageIO.write(new BufferedImage(width, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void changeWallpaperByPushSetsTheHomeScreenWallpaper() throws Exception {
        new ChangeWallpaperByPush(app).setWallpaper(new Notification("t", "m", png(5)));

        WallpaperManager manager = WallpaperManager.getInstance(app);
        // A width of 5 shows this file became the home-screen wallpaper, while the lock screen has
        // no bitmap.
        assertEquals(5, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void autoChangeSetUseCaseSetsTheGivenFile() throws Exception {
        new AutoChangeWallpaperSetUseCaseDefaultImpl(app).setFileAsWallpaper(png(7));

        // A width of 7 identifies this file as the home-screen wallpaper.
        assertEquals(7, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }
}
