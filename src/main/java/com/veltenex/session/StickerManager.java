/*
 * Keeps local sticker package and sticker records in step with JSON lists, through a lazily
 * created singleton whose prefs use the prefix "sticker". refreshPackages chooses a path from a 3
 * hour throttle and the stored list version: fetch only missing or pending packages, apply the
 * bundled list, or download the full list. applyPackageJson merges a list into the database, sets
 * install and update status, queues icons and sticker lists, and deletes packages the list drops.
 * applyStickerJson merges one package's stickers and evicts stale cached images. Download
 * callbacks run both appliers while locking this manager, and club sticker JSON is cached in prefs
 * for 24 hours.
 */
package com.veltenex.session;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.util.ResourceUtils;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.image.BitmapCache;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴图管理器。
 */
public class StickerManager extends PrefsBase implements LogoutListener
{
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built
     * manager; logout resets it to null.
     */
    private static volatile StickerManager instance;
    /**
     * Position-sorted package list, replaced on every reloadSorted. getSortedPackages returns this
     * same list, and applyPackageJson removes entries from it while matching.
     */
    private List<BBStickerPackageInfo>  refreshable;
    /**
     * Prefs key for the time, in seconds, of the last list apply or not-newer check;
     * refreshPackages compares it with now to throttle.
     */
    private String lastUpdateKey = "last_update_def";
    /**
     * Package-visible because ClubStickerCallback writes it after a download; getCachedClubJson
     * reads it.
     */
    String clubLastUpdateKey = "club_sticker_last_update";
    /**
     * Memory cache kept apart for sticker type 1 and handed out by getLoader.
     */
    private final BitmapCache thumbCache = new ThumbBitmapCache();

    public static StickerManager getInstance()
    {
        if (instance == null)
        {
            synchronized (StickerManager.class)
            {
                if (instance == null)
                {
                    instance = new StickerManager();
                }
            }
        }
        return instance;
    }

    private StickerManager()
    {
        super();
        check();
        // Registering here lets logout clear the singleton, so the next getInstance builds a new
        // manager.
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix()
    {
        return "sticker";
    }

    /**
     * 获取所有贴图的列表并更新。
     */
    public final void refreshPackages()
    {
        // A missing value reads as 0, which fails the 3 hour test below and sends control down the
        // full path.
        final int lastUpdate = _getInt(lastUpdateKey, 0);
        // 3 * 60 * 60 is 10800 seconds. For example, last 1000 and now 5000 give 11800 > 5000, so
        // the throttled branch runs. Setting debugBuild always forces the full path instead.
        if ((lastUpdate + 3 * 60 * 60) > TimeUtil.nowSeconds() && !AppSignatureChecker.debugBuild)
        {
            // the last update was less than 3 hours ago: don't refresh the package list,
            // only download packages that are missing or waiting for an update
            Logger.debug("download sticker package aborted %d %d", lastUpdate, TimeUtil.nowSeconds());
            // Reloaded from the database, so download states reflect the work of earlier
            // callbacks.
            final List<BBStickerPackageInfo> pkgs = getSortedPackages();
            for (final BBStickerPackageInfo p : pkgs)
            {
                if (p.isInstalled())
                {
                    if (p.getUpdateStatus() == BBStickerPackageInfo.UpdateStatus.NEED_UPDATE
                            && p.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)
                    {
                        // an update is still pending, so try again
                        downloadPackage(p.getPackageName(), p.getPackageId());
                    }
                    else
                    {
                        // installed and up to date, so don't download again
                        continue;
                    }
                }
                else
                {
                    // not installed yet
                    downloadPackage(p.getPackageName(), p.getPackageId());
                }
            }
            return;
        }
        // The same version slot that applyPackageJson saves after a successful apply; it decides
        // which of the three branches runs.
        int version = UserDatabaseManager.getInstance().getVersion(4);
        // The default version means no list has been applied yet. Install true marks each listed
        // package that passes the country filter as installed and skips icon queueing inside
        // applyPackageJson, so the loop below queues the sample, normal and disabled icons for
        // every stored package.
        if (version == UserDatabaseManager.defaultVersion)
        {
            // first time full load uses the bundled resource file
            applyPackageJson(ResourceUtils.getJsonResource(R.raw.packages_v3), true);

            // download all package icons
            List<BBStickerPackageInfo> packages = UserDatabaseManager
                    .getInstance().unreadManager.getAll();
            for (BBStickerPackageInfo p : packages)
            {
                StickerDownloader.getInstance().downloadIcon(getIconUrl(p.getSampleIcon(), p.getPackageName()));
                StickerDownloader.getInstance().downloadIcon(getIconUrl(p.getNormalIconName(), p.getPackageName()));
                StickerDownloader.getInstance().downloadIcon(getIconUrl(p.getDisabledIconName(), p.getPackageName()));
            }
        }
        else if (version < 51)
        {
            // older databases reload the bundled package list, similar to the
            // first-time load sequence except the icons are not re-downloaded
            Logger.debug("load local raw packages stickers");
            // With install false, packages take the new or old package paths, and applyPackageJson
            // queues icons for each package it saves. The version gate still returns early if the
            // bundled list is not newer.
            applyPackageJson(ResourceUtils.getJsonResource(R.raw.packages_v3), false);
        }
        else
        {
            // The callback applies the downloaded list under this manager's lock, with install
            // false.
            JsonDownloadCallback cb = new AllPackagesCallback(this);
            ImageLoader loader = ImageLoader.getInstance();
            loader.queueDownloadWithCallback(
                    "http://cdn.chatapp.example/client/android/sticker/packages_v3.json",
                    "sticker.pkg.all.", cb);
        }
    }

    /**
     * 下载指定贴图包的json
     *
     * @param name
     * @param packageId
     */
    public static void loadPackageList(final String name, final int packageId,
            final JsonDownloadCallback callback)
    {
        // The key is "stk.pkg." plus the id, for example "stk.pkg.12", the same form that
        // downloadPackage uses. Here the caller's callback receives the JSON and nothing is
        // applied.
        String url = getPackageJsonUrl(name);
        ImageLoader loader = ImageLoader.getInstance();
        loader.queueDownloadWithCallback(url, "stk.pkg." + packageId, callback);

    }

    /**
     * Downloads the sticker list of a package and applies it.
     *
     * @param packageName
     * @param packageId
     */
    private void downloadPackage(final String packageName, final int packageId)
    {
        String url = getPackageJsonUrl(packageName);
        // packageName is both the JSON file name and the name that applyStickerJson uses to look
        // up the package; for example "cats" fetches cats.json.
        JsonDownloadCallback cb = new PackageStickerCallback(this, packageName, packageId);
        ImageLoader loader = ImageLoader.getInstance();
        loader.queueDownloadWithCallback(url, "stk.pkg." + packageId, cb);
    }

    /**
     * Applies the package list JSON to the local database.
     *
     * @param pkgObj
     */
    void applyPackageJson(JSONObject pkgObj, boolean install)
    {
        // Every array is parsed before the database is touched, so a JSONException logs and
        // returns with nothing changed, not even the timestamp.
        List<BBStickerPackageInfo> newBies = new ArrayList<BBStickerPackageInfo>();
        final int version;
        try
        {
            version = pkgObj.getInt("version");
            // A list that is not newer only refreshes the timestamp, which keeps refreshPackages
            // throttled for 3 more hours; for example stored 7 and incoming 7 return here.
            if (version <= UserDatabaseManager.getInstance().getVersion(4))
            {
                _setInt(lastUpdateKey, TimeUtil.nowSeconds());
                return;
            }

            JSONArray names = pkgObj.getJSONArray("name");
            JSONArray ids = pkgObj.getJSONArray("package");
            JSONArray dirs = pkgObj.getJSONArray("directory");
            JSONArray icons = pkgObj.getJSONArray("icon");
            JSONArray dIcons = pkgObj.getJSONArray("d_icon");
            JSONArray versions = pkgObj.getJSONArray("pversion");
            JSONArray pos = pkgObj.getJSONArray("position");
            JSONArray samples = pkgObj.getJSONArray("sample");
            JSONArray countries = pkgObj.getJSONArray("countries");

            // The arrays are parallel by index, and the count comes from "name". If any other
            // array is shorter, getInt or getString throws and the whole apply is aborted.
            final int sz = names.length();
            for (int i = 0; i < sz; ++i)
            {
                final BBStickerPackageInfo info = new BBStickerPackageInfo();
                info.setPackageId(ids.getInt(i));
                info.setPosition(pos.getInt(i));
                info.setVersion(versions.getInt(i));
                info.setDirectory(dirs.getString(i));
                // The package name is taken from the directory entry; the "name" values only set
                // the count.
                info.setPackageName(info.getDirectory());
                info.setDisabledIconName(dIcons.getString(i));
                info.setNormalIconName(icons.getString(i));
                info.setSampleIcon(samples.getString(i));
                info.countries = countries.getString(i);
                // Every package from a list is marked compulsory.
                info.compulsory = true;
                newBies.add(info);
            }
        }
        catch (final JSONException x)
        {
            Logger.exception(x);
            return;
        }

        // now check all packages from server to see if they exist in local db
        List<BBStickerPackageInfo> oldList = getSortedPackages();
        // oldList is the live sorted list, and each package matched by name below is removed from
        // it, so whatever remains at the end is deleted by removePackages. The country comes from
        // the account with the given fallback, and geo comes from AddressFormatter.
        String country = PhoneCountryUtil.lookupRegion(
                MyInfoManager.getInstance().getAccount(), "SG");

        String geo = AddressFormatter.getInstance().getCountryCode();
        for (BBStickerPackageInfo newbie : newBies)
        {
            // The filter below is a substring test on the countries string, for example "SG,MY"
            // admits "MY", and an empty value admits all. A skipped package stays in oldList, so
            // any stored copy of it is deleted at the end.
            BBStickerPackageInfo local = UserDatabaseManager.getInstance().unreadManager
                    .getById(newbie.getPackageId());
            // check country
            if (AppSignatureChecker.signatureCheckEnabled
                    && !TextUtils.isEmpty(newbie.countries)
                    && !newbie.countries.contains(country)
                    && !newbie.countries.contains(geo))
            {
                // ignore this package
                continue;
            }
            // True when the stored list held a package of the same name; that entry is taken out
            // of oldList.
            boolean isOldBie = removeByName(oldList, newbie.getPackageName());
            // A stored copy at the same or a higher version only has its position corrected; for
            // example local 3 and incoming 3 stop at the continue. Incoming 4 goes on and carries
            // the stored download and update states.
            if (local != null)
            {
                // does local version get superseded by update?
                if (local.getVersion() >= newbie.getVersion())
                {
                    // check position change
                    if (newbie.getPosition() != local.getPosition())
                    {
                        // yes, it still needs to be repositioned!
                        local.setPosition(newbie.getPosition());
                        UserDatabaseManager.getInstance().unreadManager.save(local);
                    }
                    continue;
                }
                // Save download/update state
                BBStickerPackageInfo.DownloadStatus status = local
                        .getDownloadState();
                BBStickerPackageInfo.UpdateStatus updateStatus = local
                        .getUpdateStatus();
                newbie.setDownloadState(status);
                newbie.setUpdateStatus(updateStatus);
            }
            // With install, each package becomes NOT_INSTALLED_BEFORE. An old downloaded package
            // becomes NEED_UPDATE, an old one that is not downloaded keeps the status it carries,
            // and a new one becomes NOT_INSTALLED_BEFORE and raises an unread count. All of them
            // end up installed.
            if (install)
            {
                newbie.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                newbie.setInstalled(true);
            }
            else if (isOldBie)
            {
                if (newbie.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)
                {
                    // an already downloaded package has to fetch its new stickers
                    newbie.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NEED_UPDATE);
                    newbie.setInstalled(true);
                }
                else
                {
                    // still old, so just reinstall it!
                    newbie.setInstalled(true);
                }
            }
            else
            {
                // newbie package because not installed before
                newbie.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                // The key is "sticker_package." plus the name, for example "sticker_package.cats";
                // applyStickerJson raises the same key when a downloaded package gains stickers.
                UnreadCountManager.getInstance().incrementUnread(
                        "sticker_package." + newbie.getPackageName() );
                newbie.setInstalled(true);
            }
            // queue the package icons unless this is the first-time install
            if (!install)
            {
                // getIconUrl takes the icon name first and the package name second, as the
                // directory.
                StickerDownloader.getInstance().downloadIcon(getIconUrl(newbie.getSampleIcon(), newbie.getPackageName()));
                StickerDownloader.getInstance().downloadIcon(getIconUrl(newbie.getNormalIconName(), newbie.getPackageName()));
                StickerDownloader.getInstance().downloadIcon(getIconUrl(newbie.getDisabledIconName(), newbie.getPackageName()));
            }
            // Only downloaded packages that now need an update fetch their sticker list. Once that
            // list is applied, applyStickerJson sets them UPDATED, which also stops
            // refreshPackages from retrying them.
            if (newbie.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED
                    && newbie.getUpdateStatus() == BBStickerPackageInfo.UpdateStatus.NEED_UPDATE)
            {
                // fetch the updated sticker list of downloaded packages
                downloadPackage(newbie.getDirectory(),newbie.getPackageId());
            }
            // Skipped packages and not-newer stored copies never reach this save.
            UserDatabaseManager.getInstance().unreadManager.save(newbie);
        }
        // packages left in "oldList" are no longer listed, so remove them
        removePackages(oldList);
        Logger.debug("sticker version update completed %d", version);

        // The version and timestamp are written last, after the removals, so the gate at the top
        // rejects this same list on later calls.
        UserDatabaseManager.getInstance().saveVersion(4, version);
        _setInt(lastUpdateKey, TimeUtil.nowSeconds());
    }

    /*-
     * Common method to get just the sticker name without any size prefix
     */
    public static String stripSizePrefix( final String longName )
    {
        // Removes one leading size prefix, for example "#W120#H80smile" becomes "smile"; a name
        // without the prefix comes back unchanged.
        String shortName = longName.replaceFirst("^#W[0-9]+#H[0-9]+", "");
        return shortName;
    }

    /**
     * Merges one package's sticker list into the database. Nothing happens if no stored package
     * has that name or if parsing fails. Changed stickers lose their cached files, new ones raise
     * unread counts only when the package is downloaded, stickers missing from the list are
     * deleted, and the package is marked installed and UPDATED.
     */
    public static void applyStickerJson(final String packageName, int packageId,
            JSONObject stickerObj)
    {
        final BBStickerPackageInfo existingPackage = UserDatabaseManager
                .getInstance().unreadManager.getByName(packageName);
        if (existingPackage == null)
        {
            return;
        }
        final List<BBStickerInfo> newBies = new ArrayList<BBStickerInfo>();

        try
        {
            // The arrays are parallel, with the count taken from "id"; a shorter array throws and
            // aborts before any database change.
            final JSONArray ids = stickerObj.getJSONArray("id");
            final JSONArray files = stickerObj.getJSONArray("file");
            final JSONArray versions = stickerObj.getJSONArray("version");

            final int sz = ids.length();
            for (int i = 0; i < sz; ++i)
            {
                final BBStickerInfo sticker = new BBStickerInfo();
                sticker.setVersion(versions.getInt(i));
                sticker.setFileName(files.getString(i));
                sticker.setInternalId(ids.getInt(i));
                newBies.add(sticker);
            }
        }
        catch (JSONException x)
        {
            Logger.exception(x);
            return;
        }

        int newCount = 0;
        final List<BBStickerInfo> oldBies = UserDatabaseManager.getInstance().lookAroundManager
                .getStickers(packageName);
        // Keyed by file name. Each listed file is removed from it below, so the leftovers are the
        // stickers the package dropped.
        final HashMap<String, BBStickerInfo> oldMap = toFileNameMap(oldBies);

        boolean followOld = false;
        final int sz = newBies.size();
        for (int i = 0; i < sz; ++i)
        {
            final BBStickerInfo newSticker = newBies.get(i);
            // whatever remains in oldMap is no longer part of the package
            oldMap.remove(newSticker.getFileName());
            // The result chooses the branch: 1 evicts the cached images, 0 counts as a new
            // sticker, and other values do nothing.
            int r = UserDatabaseManager.getInstance().lookAroundManager.saveSticker(
                    newSticker.getInternalId(), packageName,
                    newSticker.getFileName(), newSticker.getVersion());
            // The URL is rebuilt with getStickerUrl and hashed to find the cached full image; the
            // thumbnail key hashes the same URL with "_thumb" appended.
            String url = getStickerUrl(joinPath(packageName, newSticker.getFileName()));
            if (r == 1)
            {
                // changed sticker, delete old entry in cache, if applicable
                String bitmapKey = ByteUtil.hashString(url);
                String imageFile = ImagePathResolver.getInstance().getStickerFile(bitmapKey);
                ImageFileStore.getInstance().deleteFile(imageFile);
                String thumbKey = ByteUtil.hashString(url + "_thumb");
                String thumbFile = ImagePathResolver.getInstance().getStickerThumbFile(thumbKey);
                ImageFileStore.getInstance().deleteFile(thumbFile);

            }
            else if (r == 0)
            {
                // newly added sticker!
                if (existingPackage.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)
                {
                    // Only the first new sticker stores a page, computed as its index divided by
                    // 8; for example index 19 stores page 2.
                    if (!followOld)
                    {
                        // remember the page (8 stickers each) of the first new sticker
                        UiPrefs.getInstance().setStickerPosition(i / 8,
                                packageName);
                        followOld = true;
                    }
                    // One key per sticker, for example "sticker_info.cats/smile".
                    UnreadCountManager.getInstance().incrementUnread("sticker_info."+packageName+"/"+newSticker.getFileName());
                    newCount += 1;
                }
            }
        }
        // The package's count rises only once, however many stickers are new.
        if ((newCount > 0)
                && (existingPackage.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED))
        {
            // mark the package itself as having new stickers
            UnreadCountManager.getInstance().incrementUnread("sticker_package."+existingPackage.getPackageName());
        }

        // parent package has been downloaded and updated, so let's change the
        // information
        BBStickerPackageInfo newPackage = UserDatabaseManager.getInstance().unreadManager
                .getById(packageId);
        // This lookup is by id, while the earlier one was by name. Setting UPDATED ends the
        // NEED_UPDATE retry in refreshPackages.
        if (newPackage != null)
        {
            newPackage.setInstalled(true);
            newPackage
                    .setUpdateStatus(BBStickerPackageInfo.UpdateStatus.UPDATED);
            UserDatabaseManager.getInstance().unreadManager.save(newPackage);
        }
        // Runs after the saves, so only stickers absent from the new list are removed.
        cleanupStickers(oldMap, packageName);
    }

    private void reloadSorted()
    {
        refreshable = UserDatabaseManager.getInstance().unreadManager.getAll();
        // Collections.sort is stable, so packages with equal positions keep the order that getAll
        // returned.
        Collections.sort(refreshable,
                new PackagePositionComparator(this));
    }

    private List<BBStickerPackageInfo> getSortedPackages()
    {
        reloadSorted();
        // Returns the shared field rather than a copy, so callers see and change the same list
        // until the next reload.
        return refreshable;
    }

    public final List<BBStickerPackageInfo> getInstalledPackages()
    {
        // Builds a fresh list on each call, keeping only installed packages, in position order.
        reloadSorted();
        final ArrayList<BBStickerPackageInfo> installed = new ArrayList<BBStickerPackageInfo>();
        for (final BBStickerPackageInfo p : refreshable)
        {
            if (p.isInstalled())
            {
                installed.add(p);
            }
        }
        return installed;
    }

    public static List<BBStickerInfo> getStickerInfos(final String packageName)
    {
        return UserDatabaseManager.getInstance().lookAroundManager
                .getStickers(packageName);
    }

    public static String getStickerUrl(String url)
    {
        // For example "cats/smile" gives the sticker base plus "cats/smile-", then the density
        // bucket, then ".png".
        return "http://cdn.chatapp.example/client/stickers/" +
                url + "-"+ScreenDensity.getInstance().getDensityBucket()+".png";
    }

    public static String getRawStickerUrl(String url)
    {
        return "http://cdn.chatapp.example/client/stickers/" +
                url;
    }

    private static String getPackageJsonUrl(String name)
    {
        // The package name becomes the JSON file name, for example "cats" gives cats.json.
        return "http://cdn.chatapp.example/client/android/sticker/"+name+".json";
    }

    private static String joinPath(String dir, String file)
    {
        return dir+"/"+file;
    }

    public static String getNormalIconUrl(final BBStickerPackageInfo packageInfo)
    {
        String dir = packageInfo.getDirectory();
        String icon = packageInfo.getNormalIconName();
        // Gives the same URL as getIconUrl(normal icon name, directory); getDisabledIconUrl below
        // does the same with the disabled icon name.
        return "http://cdn.chatapp.example/client/stickers/" +
                dir+"/"+icon + "-"+ScreenDensity.getInstance().getDensityBucket()+".png";
    }

    public static String getDisabledIconUrl(final BBStickerPackageInfo packageInfo)
    {
        String dir = packageInfo.getDirectory();
        String icon = packageInfo.getDisabledIconName();
        return "http://cdn.chatapp.example/client/stickers/" +
                dir+"/"+icon + "-"+ScreenDensity.getInstance().getDensityBucket()+".png";
    }

    public static String getIconUrl(String shortUrl, String directory)
    {
        return "http://cdn.chatapp.example/client/stickers/" +
                directory+"/"+shortUrl + "-"+ScreenDensity.getInstance().getDensityBucket()+".png";
    }

    private static boolean removeByName(List<BBStickerPackageInfo> haystack, String needle)
    {
        // Removes only the first match and returns at once, so the loop never continues over the
        // modified list.
        for (BBStickerPackageInfo p : haystack)
        {
            if (p.getPackageName().equals(needle))
            {
                haystack.remove(p);
                return true;
            }
        }
        return false;
    }


    private static void removePackages(List<BBStickerPackageInfo> oldBies)
    {
        for (final BBStickerPackageInfo p : oldBies)
        {
            // Deletes the package record, then every sticker stored under its name.
            UserDatabaseManager.getInstance().unreadManager.delete(p);
            UserDatabaseManager.getInstance().lookAroundManager.deleteByPackage(p.getPackageName());
        }
    }

    private static HashMap<String, BBStickerInfo> toFileNameMap(
            List<BBStickerInfo> oldBies)
    {
        // If two stickers share a file name, the later one wins.
        final HashMap<String, BBStickerInfo> oldMap = new HashMap<String, BBStickerInfo>();
        for (final BBStickerInfo info : oldBies)
        {
            oldMap.put(info.getFileName(), info);
        }

        return oldMap;
    }

    private static void cleanupStickers(HashMap<String, BBStickerInfo> oldMap,
            String packageName)
    {
        // Each leftover sticker loses its cached image and thumbnail, found by the same hashing as
        // in applyStickerJson. All of them are then deleted from the database in one call.
        for (final BBStickerInfo info : oldMap.values())
        {
            // this sticker has been deleted
            String url = getStickerUrl(joinPath(packageName, info.getFileName()));
            String bitmapKey = ByteUtil.hashString(url);
            String imageFile = ImagePathResolver.getInstance().getStickerFile(bitmapKey);
            ImageFileStore.getInstance().deleteFile(imageFile);
            String thumbKey = ByteUtil.hashString(url + "_thumb");
            String thumbFile = ImagePathResolver.getInstance().getStickerThumbFile(thumbKey);
            ImageFileStore.getInstance().deleteFile(thumbFile);
        }
        UserDatabaseManager.getInstance().lookAroundManager.deleteStickers(oldMap.values());
    }

    /**
     * The memory cache of stickers shown as type stickerType: thumbnails (1) apart from the rest.
     */
    public final BitmapCache getLoader(int stickerType)
    {
        // Type 1 gets this manager's own cache; any other value gets the shared BitmapCache
        // instance.
        return stickerType == 1 ? thumbCache : BitmapCache.getInstance();
    }

    @Override
    public void logout()
    {
        // Only the static reference is cleared. Objects that already hold this manager keep it,
        // and the next getInstance builds a new one.
        instance = null;

    }

    public final void loadClubStickers(List<String> icons,
            List<String> names, ArrayList<ArrayList<String>> stickers)
    {
        // Within 24 hours the cached JSON is parsed at once and TRUE is posted immediately.
        // Otherwise the download runs, and ClubStickerCallback caches, parses and posts.
        JSONObject cachedJson = getCachedClubJson();
        if (cachedJson != null)
        {
            parseClubPackages(cachedJson, icons, names, stickers);
            EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new Event2(Boolean.TRUE),
                    EventBusType.UI_BUS);
        }
        else
        {
            ImageLoader loader = ImageLoader.getInstance();
            loader.queueDownloadWithCallback(
                    "http://cdn.chatapp.example/client/club/club_stickerV2.json",
                    "check_in_stk.pkg.", new ClubStickerCallback(this, icons, names,
                            stickers));
        }
    }

    static void parseClubPackages(JSONObject obj, final List<String> icons,
            final List<String> names, final ArrayList<ArrayList<String>> stickers)
    {
        try
        {
            // Appends one entry per package to each of the caller's lists. A JSONException logs
            // and stops parsing, and whatever was appended so far stays in the lists.
            final JSONArray packages = obj.getJSONArray("packages");
            for (int i = 0; i < packages.length(); ++i)
            {
                final JSONObject pkg = packages.getJSONObject(i);
                names.add(pkg.getString("name"));
                icons.add(pkg.getString("icon"));
                final JSONArray arr = pkg.getJSONArray("stickers");
                ArrayList<String> stkList = new ArrayList<String>();
                for (int j = 0; j < arr.length(); ++j)
                {
                    stkList.add(arr.getString(j));
                }
                stickers.add(stkList);
            }
        }
        catch (final JSONException e)
        {
            Logger.exception(e);
        }
    }

    private JSONObject getCachedClubJson()
    {
        JSONObject cachedObject = null;
        // 24 * 60 * 60 is 86400 seconds; for example saved 1000 and now 80000 give 79000, so the
        // cache is used. A missing timestamp reads as 0, which gives a large delta and no cache.
        int delta = TimeUtil.nowSeconds() - _getInt(clubLastUpdateKey, 0);
        if (delta <= 24 * 60 * 60)
        {
            String raw = _getString("CLUB_STICK_INFO", "");
            // An empty string or unparsable JSON returns null, which makes loadClubStickers
            // download the JSON instead.
            if (!TextUtils.isEmpty(raw))
            {
                try
                {
                    cachedObject = new JSONObject(raw);
                }
                catch (JSONException e)
                {
                    Logger.exception(e);
                }
            }
        }
        return cachedObject;
    }
}
