/*
 * Builds absolute paths for app files under one external-storage root, grouped into named
 * subfolders such as avatar, thumb, sticker, voicenote and crash. One eagerly created instance
 * holds the root and a lazily filled field for each subfolder. Each private getter fills its field
 * on first call and runs prepareDirectory, which makes the folder and a .nomedia marker. Public
 * ...File methods append a name and usually a fixed extension, while ...Folder methods return the
 * folder with a trailing separator. resetCache clears the fields, so the next request recreates
 * any folder that was removed from disk.
 */
package com.veltenex.session;

import android.os.Environment;

import com.veltenex.config2.AppConfig;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Resolves file and folder paths under <external storage>/zalsabex. Each subfolder is built and
 * created on disk the first time it is asked for. It then stays cached until resetCache.
 */
public final class ImagePathResolver {

    /**
     * Created during class initialization, so the constructor and its root folder check run the
     * first time this class is touched.
     */
    private static ImagePathResolver instance = new ImagePathResolver();

    /**
     * Set once in the constructor; resetCache prepares it again but never changes it.
     */
    private String rootDir;
    /**
     * Each subfolder field stays null until its getter first runs, then holds the folder path
     * without a trailing separator.
     */
    private String avatarDir;
    private String thumbDir;
    private String imagesDir;
    private String backupDir;
    private String buzzImageDir;
    private String buzzThumbDir;
    private String downloadTmpDir;
    private String stickerDir;
    private String stickerThumbDir;
    private String voiceNoteDir;
    private String crashDir;
    private String clearDir;
    private String flakeDir;
    private String webDir;
    private String barDir;
    private String databaseExportDir;

    /**
     * Unlike the other folder getters this one is public and returns the path with a trailing
     * separator, which getVoiceNoteFile relies on by appending the name directly.
     */
    public String getVoiceNoteDir() {

        if (voiceNoteDir == null) {
            voiceNoteDir = rootDir + File.separator + "voicenote";
            prepareDirectory(voiceNoteDir);
        }

        return voiceNoteDir + File.separator;
    }

    /**
     * Gives a sibling of getBuzzThumbFile's output: id "42" maps to <root>/buzzthumb/42_hq.jpg
     * beside 42.jpg.
     */
    public String getBuzzThumbHqFile(String buzzId) {
        return getBuzzThumbDir() + File.separator + buzzId + "_hq.jpg";
    }

    private ImagePathResolver() {

        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "zalsabex";

        Logger.d("SD Root Folder:%s", rootDir);

        // Makes sure the root exists before any subfolder is requested; a failure is only logged,
        // and construction still completes.
        prepareDirectory(rootDir);
    }

    public static ImagePathResolver getInstance() {
        return instance;
    }

    /**
     * After this call the root is ensured again and every cached subfolder path is null, so each
     * getter rebuilds and re-creates its folder on next use. Paths already handed out to callers
     * keep their old strings.
     */
    public void resetCache() {
        prepareDirectory(this.rootDir);
        avatarDir = null;
        thumbDir = null;
        voiceNoteDir = null;
        crashDir = null;
        imagesDir = null;
        buzzThumbDir = null;
        buzzImageDir = null;
        stickerDir = null;
        stickerThumbDir = null;
        webDir = null;
        backupDir = null;
        clearDir = null;
        flakeDir = null;
        barDir = null;
        downloadTmpDir = null;
        databaseExportDir = null;
    }

    /**
     * Leaves an existing directory alone; otherwise mkdirs creates it along with any missing
     * parents. mkdirs returns false when it cannot create the folder or when a non-directory
     * already sits at that path, and both cases are only logged. Only a folder created here gets a
     * .nomedia file, which tells the Android media scanner to skip it. An IOException while
     * creating that file is logged and otherwise ignored.
     */
    private static void prepareDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory() && dir.exists()) {
            return;
        } else {
            if (!dir.mkdirs()) {
                Logger.error("create folder:%s error", path);
            } else {
                // mark the new folder with a .nomedia file
                 try {
                    File no_media_file = new File(dir.getPath() + File.separator
                                + ".nomedia");
                    if (!no_media_file.exists()) {
                        no_media_file.createNewFile();
                    }
                } catch (IOException e) {
                    Logger.error(e.getMessage());
                }
            }
        }
    }

    /**
     * getVoiceNoteDir already ends in a separator, so name "abc" gives <root>/voicenote/abc.vn.
     */
    public String getVoiceNoteFile(String name) {
        return getVoiceNoteDir() + name + ".vn";
    }

    public String getBarFile(String name) {
        return getBarDir() + File.separator + name + ".jpg";
    }

    private String getBarDir() {
        if (barDir == null) {
            barDir = rootDir + File.separator + "bar";
            prepareDirectory(barDir);
        }
        return barDir;
    }

    public String getBarFolder() {
        return getBarDir() + File.separator;
    }

    public String getFlakeFile(String name) {
        return getFlakeDir() + File.separator + name + ".png";
    }

    private String getFlakeDir() {

        if (flakeDir == null) {
            flakeDir = rootDir + File.separator + "flake";
            prepareDirectory(flakeDir);
        }

        return flakeDir;
    }

    /**
     * Builds on the voice note path rather than replacing its extension: name "abc" gives
     * <root>/voicenote/abc.vn.mp3. trim only strips surrounding whitespace from that path.
     */
    public String getVoiceNoteMp3File(String name) {
        return getVoiceNoteFile(name).trim() + ".mp3";
    }

    private String getAvatarDir() {

        if (avatarDir == null) {
            avatarDir = rootDir + File.separator + "avatar";
            prepareDirectory(avatarDir);
        }

        return avatarDir;
    }

    private String getCrashDir() {

        if (crashDir == null) {
            crashDir = rootDir + File.separator + "crash";
            prepareDirectory(crashDir);
        }

        return crashDir;
    }

    public String getCrashFolder() {
        return getCrashDir() + File.separator;
    }

    public String getCrashFile(String name) {
        return getCrashDir() + File.separator + name + ".txt";
    }

    /**
     * Avatar, backup and download-temp files keep the caller's name as given, with no extension
     * appended.
     */
    public String getAvatarFile(String name) {
        return getAvatarDir() + File.separator + name;
    }

    public String getAvatarFolder() {
        return getAvatarDir() + File.separator;
    }

    private String getThumbDir() {

        if (thumbDir == null) {
            thumbDir = rootDir + File.separator + "thumb";
            prepareDirectory(thumbDir);
        }

        return thumbDir;
    }

    public String getThumbFile(String name) {
        return getThumbDir() + File.separator + name + ".jpg";
    }

    private String getBuzzThumbDir() {

        if (buzzThumbDir == null) {
            buzzThumbDir = rootDir + File.separator + "buzzthumb";
            prepareDirectory(buzzThumbDir);
        }

        return buzzThumbDir;
    }

    public String getBuzzThumbFile(String name) {
        return getBuzzThumbDir() + File.separator + name + ".jpg";
    }

    public String getBuzzThumbFolder() {
        return getBuzzThumbDir() + File.separator;
    }

    private String getStickerDir() {

        if (stickerDir == null) {
            stickerDir = rootDir + File.separator + "sticker";
            prepareDirectory(stickerDir);
        }

        return stickerDir;
    }

    public String getStickerFile(String name) {
        return getStickerDir() + File.separator + name + ".jpg";
    }

    private String getStickerThumbDir() {

        if (stickerThumbDir == null) {
            stickerThumbDir = rootDir + File.separator + "stickerthumb";
            prepareDirectory(stickerThumbDir);
        }

        return stickerThumbDir;
    }

    public String getStickerThumbFile(String name) {
        return getStickerThumbDir() + File.separator + name + ".jpg";
    }

    private String getWebDir() {

        if (webDir == null) {
            webDir = rootDir + File.separator + "web";
            prepareDirectory(webDir);
        }

        return webDir;
    }

    public String getWebFolder() {
        return getWebDir() + File.separator;
    }

    public String getWebFile(String name) {
        return getWebDir() + File.separator + name + ".jpg";
    }

    private String getImagesDir() {

        if (imagesDir == null) {
            imagesDir = rootDir + File.separator + "images";
            prepareDirectory(imagesDir);
        }

        return imagesDir;
    }

    private String getBackupDir() {

        if (backupDir == null) {
            backupDir = rootDir + File.separator + "backup";
            prepareDirectory(backupDir);
        }

        return backupDir;
    }

    public String getBackupFile(String name) {
        return getBackupDir() + File.separator + name;
    }

    public String getImageFile(String name) {
        return getImagesDir() + File.separator + name + ".jpg";
    }

    public String getImagesFolder() {
        return getImagesDir() + File.separator;
    }

    private String getBuzzImageDir() {

        if (buzzImageDir == null) {
            buzzImageDir = rootDir + File.separator + "buzzimage";
            prepareDirectory(buzzImageDir);
        }

        return buzzImageDir;
    }

    public String getBuzzImageFile(String name) {
        return getBuzzImageDir() + File.separator + name + ".jpg";
    }

    public String getBuzzImageFolder() {
        return getBuzzImageDir() + File.separator;
    }

    private String getDownloadTmpDir() {
        if (downloadTmpDir == null) {
            downloadTmpDir = rootDir + File.separator + "downloadtmp";
            prepareDirectory(downloadTmpDir);
        }
        return downloadTmpDir;
    }

    public String getDownloadTmpFile(String name) {
        return getDownloadTmpDir() + File.separator + name;
    }

    private String getDatabaseExportDir() {
        if (databaseExportDir == null) {
            databaseExportDir = rootDir + File.separator + "databaseexport";
            prepareDirectory(databaseExportDir);
        }
        return databaseExportDir;
    }

    public String getDatabaseExportFolder() {
        return getDatabaseExportDir() + File.separator;
    }

    /**
     * Builds its folder inline instead of through a private getter, but with the same create-once
     * behaviour. The name joins the prefix with AppConfig.counter as read at call time: prefix
     * "img" with counter 42 gives <root>/clear/img_42, so repeated calls with the same prefix and
     * counter return the same path.
     */
    public String getClearFilePath(final String prefix) {
        StringBuilder fileName = new StringBuilder();
        if (clearDir == null) {
            clearDir = rootDir + File.separator +"clear";
            prepareDirectory(clearDir);
        }
        return fileName.append(clearDir).append(File.separator).append(prefix).append("_").append(AppConfig.counter).toString();
    }

    /**
     * True only for an existing regular file; a directory at the path, or nothing at all, yields
     * false. Unlike the getters, it never creates anything.
     */
    public static boolean fileExists(String strFile) {
        File f = new File(strFile);
        if (f.isFile() && f.exists()) {
            return true;
        }
        return false;
    }
}
