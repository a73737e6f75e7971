package com.sydetec.droid.common.sync;

import static org.junit.Assert.assertEquals;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.eventcodes.EventSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A periodic job runs once per interval, a failed run included; a forced run goes ahead anyway. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    static class Job extends BackgroundTask<Object> {
        int runs;
        Job() { super(EventSource.BACKGROUNDSYNC_GCMCHECKER); }
        @Override protected Object execute(ProcessingChecker checker, NetworkState networkState) {
            runs++;
            throw new IllegalStateException("server down");
        }
        @Override protected String getName() { return "TestJob"; }
    }

    @Test
    public void runsOncePerIntervalUnlessForced() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        Job job = new Job();
        job.run(new NetworkState());
        job.run(new NetworkState());
        assertEquals(1, job.runs);
        job.runIfDue(new ProcessingChecker(true), new NetworkState());
        assertEquals(2, job.runs);
    }
}
