package com.veltenex.bean;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Collections;

/**
 * A group chat (discussion) and its members. version and memberVersion are what is stored; the
 * server versions last heard of are held in memory only.
 */
@DatabaseTable(tableName = "bb_discussion_info")
public class BBDiscussion {

    @DatabaseField(columnName = "discussion_id", id = true)
    private long discussionId;

    @DatabaseField
    private String title;

    @DatabaseField(defaultValue = "0")
    private long icon;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(columnName = "member_version", defaultValue = "0")
    private int memberVersion;

    @DatabaseField(defaultValue = "0")
    private int option;

    @DatabaseField(columnName = "my_option", defaultValue = "0")
    private int myOption;

    @DatabaseField(columnName = "active_vote_id", defaultValue = "0")
    private int activeVoteId;

    @DatabaseField
    private String topic;

    @DatabaseField(columnName = "topic_icon", defaultValue = "0")
    private int topicIcon;

    @ForeignCollectionField(eager = false)
    private ForeignCollection<BBDiscussionMemberInfo> members;

    private int serverVersion;

    private int serverMemberVersion;

    public long getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return title;
    }

    public long getIcon() {
        return icon;
    }

    public void setIcon(long icon) {
        this.icon = icon;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(int memberVersion) {
        this.memberVersion = memberVersion;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getMyOption() {
        return myOption;
    }

    public void setMyOption(int myOption) {
        this.myOption = myOption;
    }

    public int getActiveVoteId() {
        return activeVoteId;
    }

    public void setActiveVoteId(int activeVoteId) {
        this.activeVoteId = activeVoteId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(int topicIcon) {
        this.topicIcon = topicIcon;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setServerMemberVersion(int serverMemberVersion) {
        this.serverMemberVersion = serverMemberVersion;
    }

    /**
     * Stored members; empty for a discussion not read from the database.
     */
    public Collection<BBDiscussionMemberInfo> getReadonlyMemberList() {
        return members == null ? Collections.<BBDiscussionMemberInfo>emptyList()
                : Collections.unmodifiableCollection(members);
    }

    /**
     * The stored info is valid once it has a version and that version is the server's, when the
     * server's is known.
     */
    public boolean isValid() {
        return version != 0 && (serverVersion == 0 || serverVersion == version);
    }

    public boolean isMemberValid() {
        return memberVersion != 0 && (serverMemberVersion == 0 || serverMemberVersion == memberVersion);
    }

    public boolean needRefresh() {
        return !isValid() || !isMemberValid();
    }
}
