package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One option of a group vote, keyed by the vote id and the option id together.
 */
@DatabaseTable(tableName = "bb_group_vote_option_info")
public class BBVoteOptionInfo {

    @DatabaseField(columnName = "vote_option_id", id = true)
    private long voteOptionId;

    @DatabaseField(columnName = "vote_id", foreign = true)
    private BBVoteInfo voteInfo;

    @DatabaseField
    private int optionId;

    @DatabaseField
    private String title;

    @DatabaseField(defaultValue = "0")
    private int voteCount;

    @DatabaseField
    private boolean hasVoted;

    /**
     * Vote id in the high 32 bits, option id in the low ones.
     */
    public static long generateId(int voteId, int optionId) {
        return ((long) voteId << 32) | (optionId & 0xffffffffL);
    }

    public void setVoteOptionId(long voteOptionId) {
        this.voteOptionId = voteOptionId;
    }

    public void setVoteInfo(BBVoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public boolean isHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(boolean hasVoted) {
        this.hasVoted = hasVoted;
    }
}
