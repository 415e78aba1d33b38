package com.veltenex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsabex.R;
import com.veltenex.notification.NotificationItem;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.MessageBus;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Downloads a newer release of the app into the download folder, checks it against the MD5 the
 * update JSON gives, and posts the notification that installs it. A download the user asked for
 * (notify) tells him when it fails.
 */
public class BTAppUpdateService extends IntentService {
    public BTAppUpdateService() {
        super("BTAppUpdateService");
    }

    /**
     * From the update check: downloads the release unless it is there already.
     */
    public static void startUpdate(Context context, int appVersion, String appUrl, String appName, String appSig, boolean notify) {
        if (new File(ImagePathResolver.getInstance().getDownloadTmpFile(appName)).exists()) {
            postInstall(new File(ImagePathResolver.getInstance().getDownloadTmpFile(appName)));
            return;
        }
        startDownload(context, appVersion, appUrl, appName, appSig, notify);
    }

    public static void startDownload(Context context, int appVersion, String appUrl, String appName, String appSig, boolean notify) {
        Intent intent = new Intent(context, BTAppUpdateService.class);
        intent.putExtra("app_version", appVersion);
        intent.putExtra("app_url", appUrl);
        intent.putExtra("app_name", appName);
        intent.putExtra("app_sig", appSig);
        intent.putExtra("notify", notify);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        File target = new File(ImagePathResolver.getInstance().getDownloadTmpFile(intent.getStringExtra("app_name")));
        File part = new File(target.getPath() + ".part");
        try {
            download(intent.getStringExtra("app_url"), part);
            if (!md5(part).equalsIgnoreCase(intent.getStringExtra("app_sig")) || !part.renameTo(target)) {
                throw new java.io.IOException("bad download of " + intent.getStringExtra("app_url"));
            }
            postInstall(target);
        } catch (Exception e) {
            Logger.exception(e);
            part.delete();
            if (intent.getBooleanExtra("notify", false)) {
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
            }
        }
    }

    private static void download(String url, File file) throws Exception {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String md5(File file) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The notification that opens the package installer on the downloaded release.
     */
    private static void postInstall(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MessageBus.getInstance().postNotification(NotificationItem.builder().setType(64).setId(11).setIntent(intent)
                .setTitle(ResourceUtils.getString(R.string.title_click_to_install))
                .setAutoCancel(false).setFilePath(apk.getAbsolutePath()).build());
    }
}
