package com.eltevel.appcore.asynctasks;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks: the AsyncTask steps, run on AsyncTask's executor.
 */
public abstract class OwnAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
