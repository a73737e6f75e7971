/*
 * Holds an activity plus optional error and timing providers, and runs callbacks through
 * runGuarded, which never lets a Throwable escape. Subclasses such as the click, item and group
 * listeners wrap their handler in a Callback and hand it to runGuarded.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;

import com.sydetec.core.LicenseDialogs.ErrorHandler;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StatTimer;

import org.apache.log4j.Logger;

public class BaseScreen<A extends Activity> {
    public final A activity;
    protected final Provider<ErrorHandler> transactionFactory;
    protected final Provider<TimedTracker> progressTracker;

    public BaseScreen(A activity, Provider<ErrorHandler> transactionFactory, Provider<TimedTracker> progressTracker){
        this.activity=activity; this.transactionFactory=transactionFactory; this.progressTracker=progressTracker;
    }

    // Runs the callback, logging any error and reporting it to the transaction or tracker if present
    protected <X,Y> Y runGuarded(Callback<X,Y> event){
        Y result = null;
        // The transaction provider takes priority; the tracker is used only when it is null, so
        // one call never uses both.
        if ( transactionFactory != null ) {
            ErrorHandler transaction=transactionFactory.get();
            // This no-argument report happens before the callback runs, whether or not the
            // callback later fails.
            transaction.report();
            try{
                result = event.apply(null);
            }
            catch(Throwable error){
                // Catching Throwable also swallows Errors; result stays null, so callers cannot
                // tell a failure from a callback that returned null.
                ErrorLogger.printIfPresent(error);
                transaction.report(error);
            }
        }
        else if ( progressTracker != null ){
            TimedTracker tracker = progressTracker.get();
            StatTimer timer = tracker.start();
            try {
                result = event.apply(null);
            }
            catch (Throwable error) {
                tracker.report(error);
                ErrorLogger.printIfPresent(error);
            }
            finally {
                // Runs even after a failure; finish gets the tick only when getTotal is at least
                // 100, so shorter calls are started but never finished.
                if ( timer.getTotal() >= 100 ){
                    tracker.finish(timer.tick());
                }
            }
        }
        else {
            try {
                result = event.apply(null);
            }
            catch (Throwable error) {
                ErrorLogger.printIfPresent(error);
            }
        }
        return result;
    }

    /**
     * The logger is named after the runtime class, so each subclass logs under its own name.
     */
    protected Logger getLogger() {
        return Logger.getLogger(this.getClass());
    }
}
