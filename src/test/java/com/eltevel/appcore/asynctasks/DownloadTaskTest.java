/*
 * Runs DownloadTask against a local JDK HttpServer that serves a 20000-byte body at /w.jpg and a
 * bodiless 404 at /missing.jpg. The good download must report start, end on progress 100, finish
 * with response SUCCESS and success true, and leave a file that holds exactly the served bytes;
 * the missing one must finish with false. get() waits for each task's background work, and idling
 * the main looper then runs whatever the task posted to the main thread before the next step.
 */
package com.eltevel.appcore.asynctasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {
    @Test
    public void downloadsIntoFileWithCallbacks() throws Exception {
        byte[] body = new byte[20000];
        // Port 0 lets the system pick a free port; the URL reads it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w.jpg", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing.jpg", exchange -> {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        List<Object> events = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "w.jpg");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/w.jpg";
        new DownloadTask(app, new DownloadTask.IDownloadCallback() {
            public void onDownloadImageStart() { events.add("start"); }
            public void onDownloadImageProgress(int progress) { events.add(progress); }
            // Concatenating response and flag records a success as "SUCCESStrue".
            public void onDownloadImageFinish(DownloadTask.DownloadInfo result, boolean success) { events.add(result.response + success); }
        }).execute(new DownloadTask.DownloadInfo(file, url)).get();
        shadowOf(Looper.getMainLooper()).idle();
        new DownloadTask(app, new DownloadTask.IDownloadCallback() {
            public void onDownloadImageStart() { }
            public void onDownloadImageProgress(int progress) { }
            public void onDownloadImageFinish(DownloadTask.DownloadInfo result, boolean success) { events.add(success); }
        }).execute(new DownloadTask.DownloadInfo(new File(app.getCacheDir(), "m.jpg"), url.replace("w.jpg", "missing.jpg"))).get();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);

        // Only the first event and the last three are compared, so any number of progress values
        // may come between start and 100.
        assertEquals(List.of("start", 100, "SUCCESStrue", false), List.of(events.get(0), events.get(events.size() - 3), events.get(events.size() - 2), events.get(events.size() - 1)));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }
}
