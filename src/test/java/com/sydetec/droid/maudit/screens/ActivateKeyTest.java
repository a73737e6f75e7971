package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.stub.server.AppServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Activate key screen (KeyEntryView) with a key the licence server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ActivateKeyTest extends ScreenTestBase {
    @Test
    public void refusedKeyShowsItsRefusal() throws Exception {
        AppServer server = AppServer.start(Files.createTempDirectory("server").toFile(), 0);
        try {
            registered();
            activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
            idle();
            ServerEndpoints.setBaseUrl(server.getUrl());
            ScreenRegistry.activateLicense.show(activity);
            idle();
            ((EditText) activity.findViewById(R.id.key_entry_input)).setText("ABCD-1234");
            activity.findViewById(R.id.key_entry_submit).performClick();
            waitFor("could not be activated");
            assertTrue(shown(), shown().contains("This licence key could not be activated"));
        } finally {
            server.stop();
        }
    }
}
