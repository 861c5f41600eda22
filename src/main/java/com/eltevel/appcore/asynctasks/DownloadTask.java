/*
 * Downloads one URL into a local file and reports start, percentage progress and the result to an
 * IDownloadCallback. doInBackground streams the body in 8192-byte chunks, checks for cancellation
 * per chunk and records the outcome as text in DownloadInfo.response. The other lifecycle methods
 * only forward to the callback, with onPostExecute turning that text into a success flag.
 * SingleMediaScanner connects, scans one file once connected and disconnects when the scan
 * completes.
 */
package com.eltevel.appcore.asynctasks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends OwnAsyncTask<DownloadTask.DownloadInfo, Integer, DownloadTask.DownloadInfo> {
    private static final String TAG = "DownloadTask";

    private int notificationId = 123;

    private static final int IO_BUFFER_SIZE = 8192;

    private Context context;
    private IDownloadCallback callback;

    /**
     * Carries the request in (target file and URL) and the outcome out; response ends up as
     * "SUCCESS", "BREAK", an HTTP status line or an exception text.
     */
    public static class DownloadInfo {
        public File dstFile;
        public String url;
        public String response;

        public DownloadInfo(File file, String url) {
            dstFile = file;
            this.url = url;
        }
    }

    public interface IDownloadCallback {
        void onDownloadImageStart();

        void onDownloadImageProgress(int progress);

        void onDownloadImageFinish(DownloadInfo loadInfo, boolean success);
    }

    class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        private MediaScannerConnection mMs;
        private File mFile;

        public SingleMediaScanner(Context context, File f) {
            mFile = f;
            mMs = new MediaScannerConnection(context, this);
            mMs.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            mMs.scanFile(mFile.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mMs.disconnect();
        }

    }

    @Override
    protected DownloadInfo doInBackground(DownloadInfo... downloadInfos) {
        // A null argument array yields a null result, which onPostExecute reports as a failure
        // with no DownloadInfo.
        if (downloadInfos == null)
            return null;

        // Only the first DownloadInfo is used; any further ones are ignored.
        DownloadInfo downloadInfo = downloadInfos[0];

        URL url = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;

        try {
            url = new URL(downloadInfos[0].url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setAllowUserInteraction(false);
            connection.connect();
            // Any status other than 200 returns before the destination file is opened, so an
            // existing file there is left untouched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                downloadInfo.response = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                return downloadInfo;
            }
            // This is -1 when the server sends no length, and progress is then never published.
            int fileLength = connection.getContentLength();
            Log.d(TAG, "FileLength" + fileLength);

            in = connection.getInputStream();
            out = new FileOutputStream(downloadInfos[0].dstFile);
            byte data[] = new byte[IO_BUFFER_SIZE];
            long total = 0;
            int count;

            while ((count = in.read(data)) != -1) {
                // Cancellation is checked after each read and before the write, so the chunk read
                // at that moment is dropped.
                if (isCancelled()) {
                    break;
                }
                // total is a long, so total * 100 cannot overflow int arithmetic; for example 4096
                // of 8192 bytes gives 50, and 100 is reached only once the full length has
                // arrived.
                total += count;
                // publishing the progress....
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                out.write(data, 0, count);
            }
            if (isCancelled()) {
                // A cancelled download deletes the partial file and is reported as "BREAK".
                downloadInfos[0].dstFile.delete();
                downloadInfo.response = "BREAK";
            } else {
                downloadInfo.response = "SUCCESS";
            }
        } catch (Exception e) {
            // Malformed URLs and connection or I/O failures land here; the exception text becomes
            // the response, and any partly written file stays on disk.
            downloadInfo.response = e.toString();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        return downloadInfo;
    }


    @Override
    protected void onPostExecute(DownloadInfo result) {
        super.onPostExecute(result);
        if (result != null) {
            // success is true only for a complete file; HTTP errors, cancellation and exceptions
            // report false, with the reason in response.
            callback.onDownloadImageFinish(result, "SUCCESS".equals(result.response));
        } else {
            callback.onDownloadImageFinish(null, false);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the percentage computed in doInBackground, from 0 to 100.
        callback.onDownloadImageProgress(values[0]);
    }

    /**
     * callback must be non-null, because every lifecycle method calls it without a check.
     */
    public DownloadTask(Context context, IDownloadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onDownloadImageStart();
    }

}
