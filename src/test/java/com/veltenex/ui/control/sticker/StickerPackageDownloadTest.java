package com.veltenex.ui.control.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.StickerDownloader;
import com.veltenex.session.StickerManager;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.cdn.CdnServer;

import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPackageDownloadTest {
    private CdnServer cdn;

    /** The sticker host is reached through the JVM's HTTP proxy setting, here the stand-in CDN. */
    @Before
    public void startCdn() throws IOException {
        cdn = new CdnServer(new File("stubs/cdn"), 0);
        cdn.useAsProxy();
        UserDatabaseManager.getInstance().switchUser(4404);
        MyInfoManager.getInstance().setAccount("6591234404");
    }

    @After
    public void stopCdn() {
        cdn.stop();
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void bundledPackageDownloadsAndGetsItsTab() throws Exception {
        StickerManager.getInstance().refreshPackages();
        List<BBStickerPackageInfo> installed = StickerManager.getInstance().getInstalledPackages();
        assertEquals(1, installed.size());
        final BBStickerPackageInfo basic = installed.get(0);
        assertEquals(BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED, basic.getDownloadState());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BTStickerMenuPanel menu = new BTStickerMenuPanel(activity);
        menu.showPanel();
        BTStickerDownloadPanel panel = new BTStickerDownloadPanel(activity, basic);
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 480, 200);
        panel.progressBar.performClick();

        StandInUsers.await("the package downloaded", () -> UserDatabaseManager.getInstance().unreadManager
                .getById(basic.getPackageId()).getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
        assertEquals(2, StickerManager.getStickerInfos("basic").size());
        assertEquals(2, StickerDownloader.countProgress(basic)[0]);

        menu.reset();
        menu.showPanel();
        assertEquals(2, menu.getChildCount());
        assertEquals(menu.packages.size(), menu.tabs.size());
        assertEquals("basic", menu.tabs.get(menu.tabs.size() - 1).packageInfo.getPackageName());
        assertEquals(BBStickerPackageInfo.DownloadStatus.DOWNLOADED, menu.packages.get(1).getDownloadState());
    }
}
