package com.veltenex.dailylife;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A club shared in a post: its name, description, avatar and id, kept as JSON in the post's media
 * memo.
 */
public final class AvatarInfo {
    private String name = "";
    private String description = "";
    private long avatarId;
    private int clubId;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getAvatarId() {
        return avatarId;
    }

    public int getClubId() {
        return clubId;
    }

    /**
     * Reads the club out of the memo; other text leaves the fields as they are.
     */
    public void fromTransferString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            name = json.optString("name", name);
            description = json.optString("description", description);
            avatarId = json.optLong("avatarId", avatarId);
            clubId = json.optInt("clubId", clubId);
        } catch (JSONException | NullPointerException e) {
            // not a transfer string
        }
    }
}
