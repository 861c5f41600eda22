/*
 * Exercises RequestPool with FakeRequest, which keeps every info passed to addListener in its own
 * list, so a request's contents show which infos reached it. findRequest keeps one request per
 * task, takeRequest hands a request over and drops it from the pool, and setEnabled(false) stops
 * lookups.
 */
package app.request;

import static org.junit.Assert.*;

import android.app.Application;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPoolTest {
    static class FakeRequest extends ArrayList<BreakpointInfo> implements RequestPool.Request {
        final int id;
        FakeRequest(int id) { this.id = id; }
        public int getId() { return id; }
        public void addListener(BreakpointInfo info) { add(info); }
    }

    @Test
    public void findTakeAndCreate() {
        // Set before any DownloadTask is built, as AppServices.start does in the app.
        OkDownloadProvider.context = RuntimeEnvironment.getApplication();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        DownloadTask a = new DownloadTask.Builder("http://127.0.0.1/a", dir).build();
        DownloadTask b = new DownloadTask.Builder("http://127.0.0.1/b", dir).build();
        BreakpointInfo info = new BreakpointInfo(a.getId(), a.getUrl(), dir, "a");
        RequestPool pool = new RequestPool(FakeRequest::new);

        // Nothing is found at first. After setDefaultEnabled(true) and then false, lookups still
        // create requests.
        assertNull(pool.findRequest(a, info));
        pool.setDefaultEnabled(true);
        pool.setDefaultEnabled(false);
        RequestPool.Request first = pool.findRequest(a, info);
        RequestPool.Request second = pool.findRequest(b, null);
        assertSame(first, pool.findRequest(a, null));
        assertSame(second, pool.findRequest(b, null));
        // The info passed on the first lookup for a reached its request, and the later lookup with
        // null added nothing.
        assertEquals(List.of(info), first);

        assertSame(first, pool.takeRequest(a, null));
        assertSame(second, pool.takeRequest(b, null));
        // The pool no longer holds a's request once it has been taken, so this creates a new one
        // carrying info.
        RequestPool.Request fresh = pool.takeRequest(a, info);
        assertNotSame(first, fresh);
        assertEquals(List.of(info), fresh);
        pool.setEnabled(false);
        assertNull(pool.findRequest(b, null));
    }
}
