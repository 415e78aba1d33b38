package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A member of a discussion; option is the member's position in it, 1 for the owner.
 */
@DatabaseTable(tableName = "bb_discussion_member_info")
public class BBDiscussionMemberInfo {
    private static final int POSITION_OWNER = 1;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "discussion_id", foreign = true, index = true)
    private BBDiscussion discussion;

    @DatabaseField(index = true)
    private int memberid;

    @DatabaseField(defaultValue = "0")
    private int option;

    public void setDiscussion(BBDiscussion discussion) {
        this.discussion = discussion;
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public boolean isOwner() {
        return option == POSITION_OWNER;
    }
}
