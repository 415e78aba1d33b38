/*
 * Maps a poll tied to a discussion, keyed by vote id and indexed by user id. Its options live in
 * their own table and are reached through an ORMLite foreign collection. The constructor and
 * several accessors ask the circle database manager to load that collection, because it may still
 * be null when the object is built; getOptions reloads it every time and copies it into a plain
 * list. Tallies such as the leading options and the total are computed from the loaded options on
 * each call. Per-option counts are changed through the discussion database manager.
 */
package com.veltenex.bean;

import com.veltenex.discussion.DiscussionCache;
import com.veltenex.orm.main.UserDatabaseManager;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "bb_group_vote_info")
public class BBVoteInfo {
    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_DISCUSSION_ID = "discussionid";
    public static final String FIELD_NAME_VOTE_OPTION_INFO = "vote_options";

    @DatabaseField(columnName = FIELD_NAME_USER_ID, index = true)
    private int                         userId;

    @DatabaseField (columnName = "msg_id", defaultValue = "0")
    private long 						 chatMsgId;

    @DatabaseField(columnName = "vote_id", id = true)
    private int                         voteId;

    @DatabaseField
    private boolean                     allowMultiple;

    @DatabaseField
    private long                        coverId;

    @DatabaseField
    private int                         createTimestamp;

    @DatabaseField
    private String                      detail;

    @DatabaseField
    private int                         duration;

    @DatabaseField
    private String                      topic;

    @DatabaseField
    private int                         version;

    @DatabaseField
    private int                         voterCount;

    @DatabaseField(defaultValue = "0")
    private int                         status;

    @DatabaseField
    private long                        discussionid;

    @DatabaseField
    private boolean 					hasVoted;

    /**
     * eager=true makes ORMLite read all options together with the vote row. Additions through this
     * collection are also written to the options table.
     */
    @ForeignCollectionField(eager=true, columnName = "vote_options")
    private ForeignCollection<BBVoteOptionInfo> voteOptions;

    /**
     * In-memory list that getOptions returns and addOption fills; it is not persisted.
     */
    private ArrayList<BBVoteOptionInfo> m_options;

    public int getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(int createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /**
     * A stored 0 is reported as -1; every other value passes through unchanged.
     */
    public int getVersion() { return (this.version == 0)?-1:this.version; }

    public void setVersion(int version) { this.version = version; }

    public int getVoterCount() {
        return voterCount;
    }

    public void setVoterCount(int voterCount) {
        this.voterCount = voterCount;
    }

    public int getStatus() {
        return status;
    }

    public BBVoteInfo() {
        UserDatabaseManager.getCircleManager().loadForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int mUserid) {
        this.userId = mUserid;
    }

    public long getDiscussionID() { return discussionid; }

    public void setDiscussionID(long sid) { this.discussionid = sid; }

    public ForeignCollection<BBVoteOptionInfo> getVoteOptions() {
        // When the collection is not loaded yet, this call starts the load but still returns null.
        // Callers must call again to get the options.
        if (this.voteOptions == null) {
            UserDatabaseManager.getCircleManager().loadForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
            return null;
        }

        return this.voteOptions;
    }

    public ArrayList<BBVoteOptionInfo> getOptions() {
        // Read again under the vote's id: the options are stored apart, after the vote was read.
        UserDatabaseManager.getCircleManager().loadForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
        // With no stored options, an existing list is kept, possibly holding entries from
        // addOption. Otherwise the list is rebuilt from the database, and anything added only
        // through addOption is dropped.
        if (getVoteOptions().size() == 0) {
            if (m_options == null) {
                m_options = new ArrayList<BBVoteOptionInfo>();
            }
        } else {
            m_options = new ArrayList<BBVoteOptionInfo>(this.voteOptions);
        }

        return m_options;
    }


    /**
     * Adds to the in-memory list only. The option stays out of the database and is lost the next
     * time getOptions finds stored options.
     */
    public void addOption(BBVoteOptionInfo option) {
        if (m_options == null) {
            m_options = new ArrayList<BBVoteOptionInfo>();
        }

        m_options.add(option);
    }

    public void addAndPersistVoteOption(BBVoteOptionInfo voteOption) {
        if (this.voteOptions == null) {
            UserDatabaseManager.getCircleManager().loadForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
        }

        // Unlike addOption, this goes through the foreign collection, which ORMLite also inserts
        // into the options table.
        this.voteOptions.add(voteOption);
    }

    public int getVoteId() {
        return voteId;
    }

    public void setVoteId(int mVoteId) {
        this.voteId = mVoteId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getCoverId() {
        return coverId;
    }

    public void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public boolean isHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getChatMsgId() {
        return chatMsgId;
    }

    public void setChatMsgId(long chatMsgId) {
        this.chatMsgId = chatMsgId;
    }

    public void setVoteOptionVoterCount(int optionId, int voteCount, boolean hasVoted){
        // Looks the option up by vote id and option id; when no row matches, nothing changes. The
        // vote's own voterCount is left as it is.
        BBVoteOptionInfo option = UserDatabaseManager.getDiscussionManager().findByVoteAndOption(this.voteId, optionId);
        if(option != null){
            option.setVoteCount(voteCount);
            option.setHasVoted(hasVoted);
            UserDatabaseManager.getDiscussionManager().saveVoteOption(option);
        }
    }

    @Override
    public String toString() {
        return "BBVoteInfo {+ " +
                "voteId " + voteId +
                "allowMultiple " + allowMultiple +
                "coverId " + coverId +
                "createTimestamp " + createTimestamp +
                "detail " + detail +
                "duration " + duration +
                "topic " + topic +
                "version " + version +
                "voterCount " + voterCount +
                "status " + status +
                "userId " + userId +
                "discussionid " + discussionid +
                "chatMsgId " + chatMsgId +
                "hasVoted " + hasVoted +
                "voteOptions" + voteOptions.toString() + "}";
    }

    public void setStatus(int status){
        this.status = status;
    }


    public boolean isActiveInDiscussion() {
        // False when the discussion has no active vote or a different one is active.
        BBVoteInfo voteInfo = DiscussionCache.getInstance().getOrCreateHolder(getDiscussionID()).getActiveVote();
        return voteInfo != null && getVoteId() == voteInfo.getVoteId();
    }

    /**
     * Status 0 counts as active; isEditable applies the same test.
     */
    public boolean isActive() {
        return getStatus() == 0;
    }

    public List<BBVoteOptionInfo> getMaxVoteOptions() {
        List<BBVoteOptionInfo> options = new ArrayList<>();
        if (getVoteOptions().size() == 0) {
            return options;
        }

        // Starting below zero lets the first option set the maximum. Example: counts 3, 5, 5, 2
        // give the two options with 5. Counts 0, 0 give an empty list, because ties at zero are
        // never added.
        int max = -1;
        for (final BBVoteOptionInfo info : getVoteOptions()) {
            if (info.getVoteCount() > max) {
                options.clear();
                max = info.getVoteCount();
            }

            if (info.getVoteCount() == max && max != 0) {
                options.add(info);
            }
        }
        return options;
    }

    public int totalVotesCast() {
        int votes = 0;
        if (getVoteOptions().size() == 0) {
            return votes;
        }

        // Sums the per-option counts, so 3, 5, 5, 2 total 15; the stored voterCount is not used.
        for (final BBVoteOptionInfo info : getVoteOptions()) {
            votes += info.getVoteCount();
        }

        return votes;
    }

    public boolean isEditable() {
        return this.status == 0;
    }
}
