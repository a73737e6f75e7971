/*
 * Wraps AsyncTask so the background work and the result delivery each run as an AsyncComputation
 * with its own tracker provider. doInBackground runs runInBackground on the worker thread and
 * records whether it failed. onPostExecute then runs onResult on the main thread. Both AsyncTask
 * hooks are final, so subclasses implement only runInBackground and onResult.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

import java.io.IOException;

public abstract class ScreenAsyncTask<A extends Activity,Params,Progress,Result> extends AsyncTask<Params,Progress,Result> {
    protected final A activity;
    /**
     * Starts false and nothing in this class sets it, so onResult also runs after a failure and
     * should check failed and error.
     */
    private boolean suppressErrors = false;
    private final Provider<TimedTracker> inputHandler;
    private final Provider<TimedTracker> resultHandler;

    /**
     * Written by doInBackground and read in onPostExecute; error is set only when failed is true.
     */
    protected boolean failed;
    protected Throwable error;

    public ScreenAsyncTask(A activity, Provider<TimedTracker> progressInput, Provider<TimedTracker> progressResult){
        this.activity=activity;
        this.inputHandler=progressInput;
        this.resultHandler=progressResult;
    }

    protected abstract Result runInBackground(Params ...param) throws RemoteException, IOException;
    protected abstract void onResult(Result result);

    /**
     * Final: runInBackground runs inside a BackgroundComputation and any failure is recorded for onPostExecute.
     */
    @Override final protected Result doInBackground(Params... param) {
        BackgroundComputation bgTask = new BackgroundComputation(this, inputHandler, param);
        // The cast trusts the subclass's Result type.
        Result result = (Result)bgTask.execute();
        failed = bgTask.hasFailed();
        if ( failed )
            this.error=bgTask.getError();
        return result;
    }

    @Override final protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Delivers the result unless the task failed while errors are suppressed
        if ( !failed || !suppressErrors ) {
            ResultTask task = new ResultTask(this, resultHandler, result);
            task.execute();
        }
    }
}
