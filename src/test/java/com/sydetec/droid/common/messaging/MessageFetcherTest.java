package com.sydetec.droid.common.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetec.droid.common.config.CommonConfig;
import com.sydetec.droid.common.gcm.GcmApi;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.HttpUtils;
import com.sydetec.stub.server.AppServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fetcher parses the server's JSON list of messages and acknowledges the highest number, on the
 * server and in the config. The DNS gate (canSync) is passed here; InboxTest runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFetcherTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static class Fetcher extends MessageFetcher {
        @Override protected boolean canSync(CommonConfig config, Class<? extends GcmApi> gcmApi) { return true; }
    }

    @Test
    public void parsesTheListAndAcknowledgesTheHighestNumber() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        File data = tmp.newFolder("server");
        File messages = new File(data, "messages");
        messages.mkdirs();
        for (int num : new int[] {3, 7, 5}) {
            Files.write(new File(messages, num + ".properties").toPath(), ("MESSAGE=hello " + num).getBytes());
        }
        AppServer server = AppServer.start(data, 0);
        try {
            String account = new String(HttpUtils.fetchBytesOf(server.getUrl() + "/register?email=ann@example.com"));
            String url = server.getUrl() + "/messages?account=" + account;
            CommonConfig config = new CommonConfig() { };

            ArrayList<Map<String, String>> list = new Fetcher().fetchMessages(config, url, url, null);
            assertEquals(3, list.size());
            assertEquals("hello 3", list.get(0).get("MESSAGE"));
            assertFalse(config.isMsgNumNewer(7));
            assertTrue(config.isMsgNumNewer(8));
            // acknowledged on the server too: nothing is left to fetch
            assertEquals(0, new Fetcher().fetchMessages(config, url, url, null).size());
        } finally {
            server.stop();
        }
    }
}
