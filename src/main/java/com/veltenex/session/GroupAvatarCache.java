package com.veltenex.session;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LruCache;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups' avatars, made from the avatars of their first four members (one fills the picture, more
 * share it in a two by two grid) and kept in memory by group id.
 */
public final class GroupAvatarCache {
    private static final GroupAvatarCache instance = new GroupAvatarCache();
    private static final int SIZE = 100;
    private final LruCache<Long, Bitmap> avatars = new LruCache<Long, Bitmap>(64);

    public static GroupAvatarCache getInstance() {
        return instance;
    }

    private GroupAvatarCache() {
    }

    public Bitmap getAvatar(Long groupId) {
        return this.avatars.get(groupId);
    }

    /** Makes the group's avatar on the background thread, then runs done on the main loop. */
    public void load(final long groupId, final Runnable done) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                build(groupId);
                MainLoop.getInstance().post(done);
            }
        });
    }

    /** Blocking: fetches the members' avatars it lacks; null for a group without members. */
    public Bitmap build(long groupId) {
        List<Bitmap> tiles = new ArrayList<Bitmap>();
        DiscussionHolder group = DiscussionCache.getInstance().getOrCreateInfo(groupId);
        List<BBDiscussionMemberInfo> members;
        // a copy: the avatars are fetched without holding the group, which the screens read meanwhile
        synchronized (group) {
            members = new ArrayList<BBDiscussionMemberInfo>(group.getMembers());
        }
        for (BBDiscussionMemberInfo member : members) {
            if (tiles.size() == 4) {
                break;
            }
            BBUserInfo info = AvatarManager.getInstance().getUserInfo(member.getMemberid());
            long avatarId = info == null ? 1L : info.getAvatar();
            Bitmap tile = AvatarCache.getInstance().getNormalBitmap(Long.valueOf(avatarId));
            if (tile == null && avatarId != 1L) {
                tile = AvatarCache.getInstance().decodeSquare(avatarId);
            }
            if (tile != null) {
                tiles.add(tile);
            }
        }
        if (tiles.isEmpty()) {
            return null;
        }
        Bitmap avatar = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(avatar);
        int cell = tiles.size() == 1 ? SIZE : SIZE / 2;
        for (int i = 0; i < tiles.size(); i++) {
            int left = (i % 2) * cell;
            int top = (i / 2) * cell;
            canvas.drawBitmap(tiles.get(i), null, new Rect(left, top, left + cell, top + cell), null);
        }
        this.avatars.put(Long.valueOf(groupId), avatar);
        return avatar;
    }
}
