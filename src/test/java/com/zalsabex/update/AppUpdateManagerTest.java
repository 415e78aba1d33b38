package com.zalsabex.update;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;

import com.veltenex.config2.AppConfig;
import com.veltenex.service.BTAppUpdateService;
import com.zalsabex.ui.view.boarding.BTSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import stubserver.cdn.CdnServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** S10: the remote config and the update feed come from the stand-in CDN, the app's URLs unchanged. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CdnServer cdn;

    @Before
    public void setUp() throws Exception {
        cdn = new CdnServer(folder.getRoot(), 0);
        cdn.useAsProxy();
        // the last check is long past
        AppUpdateManager.getInstance()._setInt("last_update", 0);
        AppUpdateManager.getInstance().applyFeatureOptions(0, true);
        serve("app.json", "{\"version\": 417, \"url\": \"u\", \"android_version\": \"v\", \"feature_options\": 0,"
                + " \"update_interval\": 720}");
    }

    @After
    public void tearDown() {
        AppConfig.loggingEnabled = false;
        cdn.stop();
    }

    private void serve(String name, String json) throws Exception {
        File file = new File(folder.getRoot(), "client/android/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theStartAppliesTheRemoteConfig() throws Exception {
        serve("app.json", "{\"version\": 417, \"url\": \"u\", \"android_version\": \"v\", \"feature_options\": 9,"
                + " \"update_interval\": 720, \"discussion_max_user\": 50, \"radar_config\": \"7,20\"}");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalsabex").signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        ActivityController<BTSplashActivity> splash = Robolectric.buildActivity(BTSplashActivity.class).setup();

        // the feature flags are applied last
        await("the config", () -> AppConfig.networkReady && AppConfig.foregroundFlag);
        // the splash stops listening (a later test's login would reach it)
        splash.pause().stop().destroy();
        assertEquals(50, AppUpdateManager.getInstance().getDiscussionMaxUser());
        assertEquals(20, AppUpdateManager.getInstance().getRadarMaxKeepTime());
    }

    @Test
    public void onlyANewerReleaseStartsTheUpdateService() throws Exception {
        // a build that checks for updates itself
        AppConfig.loggingEnabled = true;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        serve("app/apk_update.json", "{\"app_version\": 417, \"app_url\": \"http://cdn.example/a.apk\", \"app_name\": \"a.apk\", \"app_sig\": \"\"}");
        AppUpdateManager.getInstance().checkForUpdate();
        await("the older feed", () -> cdn.getAnsweredCount() == 2);
        Thread.sleep(1000);
        assertNull(app.peekNextStartedService());

        AppUpdateManager.getInstance()._setInt("last_update", 0);
        AppUpdateManager.getInstance().applyFeatureOptions(0, true);
        serve("app/apk_update.json", "{\"app_version\": 420, \"app_url\": \"http://cdn.example/b.apk\", \"app_name\": \"b.apk\", \"app_sig\": \"\"}");
        AppUpdateManager.getInstance().checkForUpdate();
        await("the update service", () -> app.peekNextStartedService() != null);
        Intent update = app.getNextStartedService();
        assertEquals(BTAppUpdateService.class.getName(), update.getComponent().getClassName());
        assertEquals(420, update.getIntExtra("app_version", 0));
    }
}
