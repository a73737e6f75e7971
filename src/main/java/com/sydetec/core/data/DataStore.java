package com.sydetec.core.data;

import com.sydetec.database.Converter;
import com.sydetec.database.QueryUtils;
import com.sydetec.droid.common.sync.TaskQueue;

/**
 * Runs work on the app's database in the background, in its own session; nothing waits for it.
 */
public class DataStore {

    public static <S, T> void runAsync(final Converter<S, T> work, final S input) {
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                QueryUtils.executeSafely(work, input);
            }
        });
    }
}
