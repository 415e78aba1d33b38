/*
 * Maintains keyword-matched animation records stored through dailyRecentManager, along with their
 * images. downloadFlakeDefinition gets a JSON definition, from a bundled resource while stored
 * version key 6 is below 6 and from the network otherwise, and is throttled by last_update_def
 * unless debugBuild is set. Both paths end in parseFlakeDefinitions, which rewrites records,
 * queues image downloads and deletes dropped records. matchFlakeId uses isFlakeValid and the
 * stored patterns to pick a flake for a message. The singleton uses double-checked locking and is
 * cleared on logout.
 */
package com.veltenex.session;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.util.ResourceUtils;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlakeManager extends PrefsBase implements LogoutListener {

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed manager.
     */
    private volatile static FlakeManager instance = null;
    /**
     * One shared JSON callback that passes each downloaded definition to parseFlakeDefinitions.
     */
    private JsonDownloadCallback profileCallback = new FlakeProfileCallback(this);
    @Override
    protected String _getUserProfileName() {
        return "flake";
    }

    public static FlakeManager getInstance() {
        if (instance == null) {
            synchronized (FlakeManager.class) {
                if (instance == null) {
                    instance = new FlakeManager();
                }
            }
        }
        return instance;
    }

    private FlakeManager() {
        this.check();

        LogoutManager.getInstance().addListener(this);
    }

    public final void downloadFlakeDefinition() {
        int lastUpdate = _getInt("last_update_def", 0);

        // last_update_def is written by parseFlakeDefinitions, so the wait only starts once a
        // definition's version has been read. Example: stored 1000 and now 50000 give 1000 + 86400
        // > 50000, so nothing is fetched.
        if ((lastUpdate + 24 * 3600 > TimeUtil.now()) && !AppSignatureChecker.debugBuild) {
            Logger.d("download flake definition aborted %d %d", lastUpdate, TimeUtil.now());
        } else {

            int flakeVersion = UserDatabaseManager.getInstance().getVersion(6);
            // A fresh install reads 0 here and parses the bundled resource; once a version of 6 or
            // more is saved, later calls go to the network.
            boolean flakePrivilege = (flakeVersion >= 6);

            if (!flakePrivilege) {
                JSONObject jsonObject = ResourceUtils.getJsonResource(R.raw.animation);
                this.parseFlakeDefinitions(jsonObject);
            } else {
                ImageLoader.getInstance().queueDownloadWithCallback("http://cdn.chatapp.example/client/animation/animation.json", "flake.update", profileCallback);
            }
        }
    }

    /**
     * Rewrites records only when the definition's version is newer than the stored one, but stamps
     * the update time for any definition with a readable version. Records that are missing or
     * older than the listed version are rebuilt and their image downloaded, while up-to-date ones
     * only refetch a missing image. A JSON error is logged and ends the parse before deletions and
     * the version are saved, and records already written stay.
     */
    final void parseFlakeDefinitions(JSONObject profile) {
        try {
            final int version = profile.getInt("version");
            _setInt("last_update_def", TimeUtil.now());
            if (version > UserDatabaseManager.getInstance().getVersion(6)) {
                // Starts as every stored record. Each listed id is taken out, and what remains is
                // deleted after the loop.
                List<BBFlakeInfo> toBeDeleted = UserDatabaseManager.getInstance().dailyRecentManager.findAll();
                JSONArray animationList = profile.getJSONArray("animation_list");
                int length = animationList.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject jsonObject = animationList.getJSONObject(i);

                    final int id = jsonObject.getInt("id");
                    final int flakeVersion = jsonObject.getInt("version");
                    final String imageUrl = jsonObject.getString("image");
                    BBFlakeInfo flakeInfo = UserDatabaseManager.getInstance().dailyRecentManager.findById(id);


                    // The break is needed, since continuing a for-each over a list just changed
                    // would throw ConcurrentModificationException.
                    for (BBFlakeInfo toBeDeletedElement : toBeDeleted) {
                        if (toBeDeletedElement.getFlakeId() == id) {
                            toBeDeleted.remove(toBeDeletedElement);
                            break;
                        }
                    }

                    if ((flakeInfo == null) || (flakeInfo.getVersion() < flakeVersion)) {
                        // A new object replaces the stored one, so every field comes from this
                        // JSON entry.
                        flakeInfo = new BBFlakeInfo();
                        flakeInfo.setFlakeId(id);
                        flakeInfo.setVersion(flakeVersion);
                        downloadFlakeImage(imageUrl);

                        flakeInfo.setType(jsonObject.getInt("type"));
                        flakeInfo.setRepeat(jsonObject.getBoolean("repeat"));
                        flakeInfo.setImage(imageUrl);
                        flakeInfo.setValidStart(jsonObject.getString("valid_start"));
                        flakeInfo.setValidDays(jsonObject.getInt("valid_days"));
                        JSONArray keywords = jsonObject.getJSONArray("keywords");

                        int keywordLen = keywords.length();
                        // Keywords are joined with "|", so ["hb", "cake"] becomes "hb|cake", which
                        // matchFlakeId splits again.
                        StringBuilder sb = new StringBuilder();
                        int localLen = 0;
                        String splitter = "";
                        while (localLen < keywordLen) {
                            sb.append(splitter);
                            sb.append(keywords.getString(localLen));
                            splitter = "|";

                            localLen++;
                        }
                        flakeInfo.setPattern(sb.toString());

                        UserDatabaseManager.getInstance().dailyRecentManager.save(flakeInfo);

                    } else {

                        if (!isFlakeImageCached(imageUrl)) {
                            this.downloadFlakeImage(imageUrl);
                        }
                    }
                }

                // Deletion and the version save happen only after the whole list has parsed.
                this.deleteFlakes(toBeDeleted);
                UserDatabaseManager.getInstance().saveVersion(6, version);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The fetched file is named with the screen density bucket, but FlakeImageCallback saves it
     * under the plain name, the path isFlakeImageCached checks.
     */
    public final void downloadFlakeImage(final String value) {
        ImageLoader.getInstance().queueDownloadWithCallback("http://cdn.chatapp.example/client/animation/" + value + "-" + ScreenDensity.getInstance().getDensityBucket() + ".png",
                "flake." + value, new FlakeImageCallback(this, value));
    }

    private static void deleteFlakes(List<BBFlakeInfo> toBeDeleted) {
        for (BBFlakeInfo bbFlakeInfo : toBeDeleted) {
            UserDatabaseManager.getInstance().dailyRecentManager.delete(bbFlakeInfo);
        }
    }

    /**
     * null gives false and an empty start gives true. Otherwise a flake is valid after start
     * midnight and before start + validDays, so validDays 3 covers the start day and the next two.
     * Repeating flakes retry in the current year. An unparseable date gives false. A non-repeating
     * flake past its window is deleted here.
     */
    public static boolean isFlakeValid(BBFlakeInfo flakeInfo) {
        boolean result = false;
        if (flakeInfo != null) {
            String rawStartDate = flakeInfo.getValidStart();
            if (TextUtils.isEmpty(rawStartDate)) {
                result = true;
            } else {

                // Each Calendar starts at the current moment. today keeps the time of day, so on
                // the start day itself it is after a start at midnight.
                final Calendar startAt = Calendar.getInstance();
                final Calendar endAt = Calendar.getInstance();
                final Calendar today = Calendar.getInstance();

                final int validDays = flakeInfo.getValidDays();
                try {
                    Date startDate = new SimpleDateFormat("yyyyMMdd").parse(rawStartDate);
                    startAt.setTime(startDate);
                    endAt.setTime(startDate);
                    endAt.add(Calendar.DAY_OF_YEAR, validDays);
                } catch (ParseException e) {
                    return result;
                }

                if (today.after(startAt) && today.before(endAt)) {
                    result = true;
                } else if (flakeInfo.isRepeat()) {
                    startAt.set(Calendar.YEAR, today.get(Calendar.YEAR));
                    endAt.setTime(startAt.getTime());
                    endAt.add(Calendar.DAY_OF_YEAR, validDays);
                    if (today.after(startAt) && today.before(endAt)) {
                        result = true;
                    }
                } else if (!today.before(endAt)) {
                    UserDatabaseManager.getInstance().dailyRecentManager.delete(flakeInfo);
                }
            }
        }

        return result;
    }

    /**
     * Returns, as a string, the id of the first valid record in findAll order with a keyword found
     * in the message as a plain, case-sensitive substring. It returns "" when nothing matches or
     * nothing is stored. Validity checks may delete expired records along the way.
     */
    public static String matchFlakeId(String message) {

        List<BBFlakeInfo> flakeInfos = UserDatabaseManager.getInstance().dailyRecentManager.findAll();
        if ((flakeInfos == null) || flakeInfos.isEmpty()) {
            return "";
        }

        for (BBFlakeInfo flakeInfo : flakeInfos) {
            if (isFlakeValid(flakeInfo)) {
                String pattern = flakeInfo.getPattern();
                if (TextUtils.isEmpty(pattern)) {
                    continue;
                }
                // A pattern stored as "^(hb|cake)$" is unwrapped to "hb|cake" and saved back, so
                // later calls find it in plain form.
                if (pattern.startsWith("^(") && pattern.endsWith(")$")) {
                    pattern = pattern.substring(2, (pattern.length() - 2));
                    flakeInfo.setPattern(pattern);
                    UserDatabaseManager.getInstance().dailyRecentManager.save(flakeInfo);
                }

                if (TextUtils.isEmpty(pattern)) {
                    continue;
                }
                // split takes a regular expression, so the pipe must be escaped.
                String[] parts = pattern.split("\\|");

                for (String part : parts) {
                    // Empty parts, as from "hb||cake", are skipped, since every message contains
                    // the empty string.
                    if ((part.length() > 0) && message.contains(part)) {
                        return String.valueOf(flakeInfo.getFlakeId());
                    }
                }
            }
        }

        return "";
    }

    /**
     * This is the same path FlakeImageCallback writes to, so it is true after a finished download.
     */
    public static boolean isFlakeImageCached(String image) {
        final String pathFlakeFile = ImagePathResolver.getInstance().getFlakeFile(image);
        return ImagePathResolver.getInstance().fileExists(pathFlakeFile);
    }

    /**
     * The next getInstance builds a new manager, which registers for logout again.
     */
    @Override
    public void logout() {
        instance = null;
    }
}
