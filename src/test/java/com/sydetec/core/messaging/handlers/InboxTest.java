package com.sydetec.core.messaging.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sydetec.database.DatabaseSession;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.sync.GcmCheckTask;
import com.sydetec.droid.common.sync.ProcessingChecker;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.entry.GCMService;
import com.sydetec.droid.maudit.reports.MauditDatabase;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.stub.server.AppServer;
import com.sydetec.tracking.records.InboxMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushed messages and those the sync fetches land in the Inbox, newest first. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        AppContext.setContext(app);
        AuditApp.initApp(app, true);
        // the app sets its database factory once a process; a test before this one may have set its own
        DatabaseSession.setFactory(() -> new MauditDatabase(app, null));
    }

    List<InboxMessage> inbox() {
        return ReportApiHolder.getInstance().query(new Query(new InboxMessage(), null, "-id"));
    }

    /** A pushed SHOW_MESSAGE with its text. */
    static Bundle message(String text) {
        Bundle data = new Bundle();
        data.putString("COMMAND", "SHOW_MESSAGE");
        // a handled id stays handled in the process's data folder
        data.putString("MSG_ID", String.valueOf(System.nanoTime()));
        data.putString("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
        data.putString("MESSAGE", text);
        return data;
    }

    @Test
    public void pushedMessagesLandInTheInboxUnread() {
        for (String text : new String[] {"First news", "Second news"})
            Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", message(text));
        assertEquals("Second news", inbox().get(0).getMessage());
        assertEquals("First news", inbox().get(1).getMessage());
        assertEquals(false, inbox().get(1).getIsRead());
    }

    @Test
    public void pushedPictureMessagePostsThePictureItSaved() throws Exception {
        File data = Files.createTempDirectory("server").toFile();
        new File(data, "files").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(data, "files/pic.png"))) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppServer server = AppServer.start(data, 0);
        try {
            Bundle push = message("Look");
            push.putString("IMG_URL", server.getUrl() + "/download/pic.png");
            Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", push);
            Notification posted = null;
            for (int i = 0; i < 300 && posted == null; i++, Thread.sleep(100))
                for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
                    if ("Look".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) posted = n;
            assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE));
        } finally {
            server.stop();
        }
    }

    @Test
    public void syncFetchesTheServerMessagesIntoTheInbox() throws Exception {
        File data = Files.createTempDirectory("server").toFile();
        new File(data, "messages").mkdirs();
        Files.write(new File(data, "messages/1.properties").toPath(), "MESSAGE=Missed news".getBytes());
        AppServer server = AppServer.start(data, 0);
        try {
            ServerEndpoints.setBaseUrl(server.getUrl());
            DeviceState.getInstance().setRegisteredEmail("ann@example.com");
            // the name service's stand-in answers message 1, newer than none stored
            GcmCheckTask sync = new GcmCheckTask(new MessageChecker()) { };
            sync.runIfDue(new ProcessingChecker(true), new NetworkState());
            assertEquals("Missed news", inbox().get(0).getMessage());
            // a second sync finds no newer number, and brings the message no more
            sync.runIfDue(new ProcessingChecker(true), new NetworkState());
            assertEquals(1, inbox().size());
        } finally {
            server.stop();
        }
    }
}
