/*
 * Builds the rows for the look-around list. Each buildItems call fetches the next page of users,
 * using getTotalCount as the offset, and appends cells: a hide banner once, then user cells. When
 * the controller enables it, a club cell and banner ads are interleaved. Under the gender check,
 * users are filtered and mixed, and the dropped users are tallied in hiddenCount. Cells,
 * hiddenCount and bannerIndex accumulate across calls until clearItems resets all three.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.net.Uri;
import android.util.SparseArray;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.features.BannerAdManager;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTBannerAdItemHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.HideLookAroundItemHost;
import com.veltenex.ui.base.BBBaseListItem;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundClubItemHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserItemHost;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.LookAroundManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.base.Section;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

final class LookAroundSection implements Section {

    /**
     * Every row in display order, including the hide banner, club and ad cells.
     */
    private List<BBBaseListItem> cells;
    /**
     * Users fetched but dropped by the mixing; they are added into the page offset so the next
     * page skips them.
     */
    private int hiddenCount;
    /**
     * Next ad to place; it persists across pages, so each ad is placed once until clearItems.
     */
    private int bannerIndex;
    final LookAroundController parent;

    LookAroundSection(LookAroundController controller) {
        parent = controller;
        cells = new ArrayList<BBBaseListItem>();
        hiddenCount = 0;
        bannerIndex = 0;
    }

    @Override
    public final Object getItem(int index) {
        return cells.get(index);
    }

    // since we exclude gender filtered items, there will be a difference between getCount() and getTotalCount()
    public final int getTotalCount() {
        return getCount() + hiddenCount;
    }

    @Override
    public final int getCount() {
        return cells.size();
    }

    public final int buildItems(boolean toCheckLookAroundType) {
        int size = 0;
        int initCount = 0;
        Set<Integer> buddys = BuddyCache.getInstance().getBuddyIds();
        // The offset counts every cell, non-user rows included, plus the hidden users.
        Collection<BBUserGeoInfo> items = LookAroundManager.getInstance().getUserPage(getTotalCount());
        List<BBBannerAdInfo> ads = BannerAdManager.getInstance().getAds();
        // Gap between banner ads, 4 unless stored. A stored 0 places no banners.
        int n_position = BannerAdManager.getInstance()._getInt("n_position",4);


        // A 1-based position for the next user. On an empty list it starts at 1, while the hide
        // banner makes the cell count 1.
        initCount = cells.size() + 1;

        if (items != null && items.size() > 0) {
            if (cells.isEmpty()) {
                // insert hide banner only for the first time
                cells.add(new HideLookAroundItemHost());
            }

            int initLength = items.size();
            // cells is never empty here because the hide banner was just added; the filter runs
            // when the check is skipped or the gender setting equals 259.
            if (cells.size() > 0 && (!toCheckLookAroundType || LookAroundManager.getInstance().getGender() == 259)) {
                ArrayList<Object> maleUsers = new ArrayList<Object>();
                ArrayList<Object> otherUsers = new ArrayList<Object>();

                for (BBUserGeoInfo userGeoInfo : items) {
                    BBUserInfo userInfo = AvatarManager.getInstance().getCachedUserInfo(userGeoInfo.getUserId());
                    // Users without cached info join neither list; they leave the page only if
                    // items is replaced below.
                    if (userInfo != null) {
                        if (userInfo.getGender() == 1) {
                            maleUsers.add(userGeoInfo);
                        } else {
                            otherUsers.add(userGeoInfo);
                        }
                    }
                }

                int maleCount = maleUsers.size();
                int otherCount = otherUsers.size();

                // choose up to five others per male when there are at most four males, else up to two per male
                if (!maleUsers.isEmpty()) {
                    int ratio;
                    // maleCount is always positive here. Example: 3 males and 20 others give
                    // min(20, 15) = 15; 10 males and 8 others give min(8, 20) = 8.
                    if (maleCount > 0 && maleCount <= 4) {
                        ratio = Math.min(otherCount, maleCount * 5);
                    } else {
                        ratio = Math.min(otherCount, maleCount * 2);
                    }

                    // randomly select others as of ratio and add to males, and sort all by distance
                    if (ratio > 0) {
                        // Shuffling picks a random subset of others; the sort then restores
                        // distance order across the combined list. When ratio is 0, items keeps
                        // the original page.
                        Collections.shuffle(otherUsers);
                        maleUsers.addAll(otherUsers.subList(0, ratio));
                        Collections.sort(maleUsers, new DistanceComparator(this));
                        items = (List)maleUsers;
                    }
                }
            }

            // Example: a page of 30 reduced to 3 males plus 15 others adds 30 - 18 = 12 to
            // hiddenCount.
            hiddenCount += initLength - items.size();

            boolean supportClubs = AppUpdateManager.getInstance().isClubEnabled(PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "ALL"));

            List<Integer> queryIds = new ArrayList<Integer>();
            for(BBUserGeoInfo u : items) {
                queryIds.add(Integer.valueOf(u.getUserId()));
            }

            // Looked up in one batch; a user id missing from the result gives the cell a null user
            // info.
            SparseArray<BBUserInfo> myUserInfos = AvatarManager.getInstance().getUserInfos(queryIds);
            for (BBUserGeoInfo userGeoInfo : items) {

                if (parent.insertAds) {
                    // The club cell is inserted only when initCount reaches 3, before the third
                    // user of the first page, and only if the region supports clubs and at least
                    // one club is stored.
                    if (initCount == 3 && supportClubs) {
                        if (LocalClubStorage.getInstance().getLookAroundClubs().size() > 0) {
                            LookAroundClubItemHost clubHoster = new LookAroundClubItemHost();
                            cells.add(clubHoster);
                        }
                    }

                    // The zero check short-circuits before the modulo, so a stored 0 cannot divide
                    // by zero.
                    if (n_position != 0 && initCount % n_position == 0) {
                        // Once the ads run out, no more banners appear until clearItems resets the
                        // index.
                        if (ads != null && bannerIndex < ads.size()) {
                            BTBannerAdItemHost hoster = new BTBannerAdItemHost();
                            BBBannerAdInfo banner = ads.get(bannerIndex);
                            hoster.setData(banner);
                            String url = banner.getIconUrl().trim();
                            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                                url = "http://" + url;
                            }
                            hoster.setImageUrl(Uri.parse(url).toString());
                            cells.add(hoster);
                            bannerIndex++;
                        }
                    }
                }
                // initCount advances once per user only, so with a gap of 4 on the first page,
                // banners land before users 4, 8 and so on. The next call restarts it from the
                // cell count, which does include ads.
                initCount++;

                int userId = userGeoInfo.getUserId();

                LookAroundUserItemHost hoster = new LookAroundUserItemHost();
                hoster.setData(userGeoInfo);
                hoster.setUserInfo(myUserInfos.get(userId));
                // The friend label uses the buddy-id set captured at the start of this call.
                hoster.setShowFriendLabel(buddys.contains(userId));
                cells.add(hoster);
            }

            // size stays 0 for a null or empty page even when earlier cells exist, so appendItems
            // then skips its notify.
            size = cells.size();
        }

        return size;
    }

    /**
     * Resetting hiddenCount and bannerIndex also returns the page offset to 0 and restarts the ads
     * from the first one.
     */
    public final void clearItems() {
        cells.clear();
        hiddenCount = 0;
        bannerIndex = 0;
    }
}
