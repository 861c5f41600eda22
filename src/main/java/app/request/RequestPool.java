/*
 * Keeps one request object per download task id, with one request in a single current slot and the
 * rest in a sparse map, all guarded by the pool's monitor. findRequest looks up the id and creates
 * and stores a request only while the pool is enabled. takeRequest removes the entry, and if none
 * existed it builds a fresh request that is never stored. The enabled flag stays unset until a
 * setter runs.
 */
package app.request;

import android.util.SparseArray;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public class RequestPool {
    public interface Request {
        int getId();
        void addListener(BreakpointInfo info);
    }

    public interface RequestFactory {
        Request create(int id);
    }

    /**
     * Holds requests that arrive while currentRequest is occupied. Entries are raw objects that
     * are cast back to Request on read.
     */
    final SparseArray requestsById = new SparseArray<>();
    volatile Request currentRequest = null;
    /**
     * Null means never set, and setDefaultEnabled only fills it then. So setDefaultEnabled(true)
     * after setEnabled(false) leaves the pool disabled.
     */
    private Boolean enabled;
    private final RequestFactory factory;

    RequestPool(RequestFactory factory) {
        this.factory = factory;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDefaultEnabled(boolean enabled) {
        if (this.enabled == null) {
            this.enabled = enabled;
        }
    }

    /**
     * Returns the pooled request for the task's id, creating and storing one only while enabled;
     * when disabled and nothing is pooled, returns null.
     */
    synchronized Request findRequest(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();

        Request request = null;

        synchronized (this) {
            if (currentRequest != null && currentRequest.getId() == id) {
                request = currentRequest;
            }
        }

        if (request == null) {
            Object rawRequest = requestsById.get(id);
            request = ((Request)rawRequest);
        }

        // A miss while the pool is disabled, including while the flag is still unset, returns null
        // instead of creating a request.
        if (request == null && isEnabled()) {
            request = createAndStore(task, info);
        }

        return request;
    }

    Request takeRequest(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();

        Request result = null;

        synchronized (this) {
            if (currentRequest != null && currentRequest.getId() == id) {
                result = currentRequest;
                currentRequest = null;
            } else {
                Object rawRequest = requestsById.get(id);
                requestsById.remove(id);
                result = ((Request)rawRequest);
            }
        }

        // A request built here is not put back into the pool, so a later lookup for the same id
        // will not find it.
        if (result == null) {
            result = factory.create(id);
            if (info != null) {
                result.addListener(info);
            }
        }

        return result;
    }

    Request createAndStore(DownloadTask task, BreakpointInfo info) {
        int id = task.getId();
        Request request = factory.create(id);
        synchronized (this) {
            // The first request to find the slot empty becomes current. While that slot is held,
            // later requests go into the map under their id.
            if (currentRequest == null) {
                currentRequest = request;
            } else {
                requestsById.put(id, request);
            }
            if (info != null) {
                request.addListener(info);
            }
        }

        return request;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }
}
