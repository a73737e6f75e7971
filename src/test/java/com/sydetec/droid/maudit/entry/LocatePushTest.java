package com.sydetec.droid.maudit.entry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.util.AppContext;
import com.sydetec.stub.server.AppServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The portal's LOCATE push: the phone's next fix reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class LocatePushTest {

    @Test
    public void pushedLocateUploadsTheFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        AuditApp.initApp(app, true);
        File serverDir = Files.createTempDirectory("server").toFile();
        AppServer server = AppServer.start(serverDir, 0);
        try {
            ServerEndpoints.setBaseUrl(server.getUrl());
            DeviceState.getInstance().setRegisteredEmail("owner@example.com");
            Bundle data = new Bundle();
            data.putString("COMMAND", "LOCATE");
            data.putString("MSG_ID", "1");
            data.putString("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
            Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", data);
            shadowOf(Looper.getMainLooper()).idle();
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(12.97);
            fix.setLongitude(77.59);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            BackgroundJobsTest.waitForTaskQueue();
            List<String> uploaded;
            try (Stream<Path> files = Files.walk(serverDir.toPath())) {
                uploaded = files.filter(Files::isRegularFile).flatMap(f -> {
                    try { return Files.readAllLines(f).stream(); } catch (Exception e) { throw new RuntimeException(e); }
                }).collect(Collectors.toList());
            }
            assertTrue(uploaded.toString(), uploaded.contains("latitude=12.97") && uploaded.contains("longitude=77.59"));
        } finally {
            server.stop();
        }
    }
}
