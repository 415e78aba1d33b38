/*
 * Turns a collection of comment records into an ordered list of display cells: an optional
 * like-summary cell at index 0, then one cell per shown text comment, then an optional
 * hidden-count cell. setData builds the list and keeps the source collection, and toggleExpanded
 * rebuilds the list from that same collection with the five-comment limit switched on or off.
 * Adapters read the cells through getCount, getLikeCount and getCell, and skip index 0 when likes
 * exist.
 */
package com.zalsabex.ui.view.buzz.comment;

import com.zalsabex.ui.view.buzz.comment.cell.CommentCell;
import com.zalsabex.ui.view.buzz.comment.cell.HiddenCountCell;
import com.zalsabex.ui.view.buzz.comment.cell.LikeInfoList;
import com.zalsabex.ui.view.buzz.comment.cell.LikeSummaryCell;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.ui.base.SectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CommentCellList
{
    /**
     * Rebuilt from scratch by setData and toggleExpanded; position 0 holds the like summary
     * whenever likeCount is above zero.
     */
    private List<SectionItem> cells = new ArrayList<SectionItem>();
    /**
     * Counts from the last build: commentCount is the shown text comments, likeCount the like
     * entries, and collapsedCount the text comments left out, duplicates included.
     */
    private int commentCount = 0;
    private int likeCount = 0;
    private int collapsedCount = 0;

    private boolean collapsible = false;
    /**
     * Set to true by setData and flipped by toggleExpanded; while it is false, a rebuild shows
     * every non-duplicate comment.
     */
    private boolean expanded = true;
    /**
     * Kept by reference for toggleExpanded, so setData must run before any toggle.
     */
    private Collection<BBDailyCommentInfo> comments;

    public CommentCellList(boolean collapsible)
    {
        this.collapsible = collapsible;
    }

    /**
     * Leaves out the like summary cell, so it counts only the rows the text adapters show; e.g. 2
     * likes, 5 comments and a hidden-count cell make 7 cells and a count of 6.
     */
    public int getCount()
    {
        return this.cells.size() - (this.likeCount>0?1:0);
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    /**
     * Indexes the full list, like summary included; callers add 1 when likes exist.
     */
    public SectionItem getCell(int idx)
    {
        return this.cells.get(idx);
    }

    // Likes go into one summary cell at the top; duplicate comments (same timestamp and user)
    // and, when collapsible, comments past the fifth are counted as hidden.
    public void setData(Collection<BBDailyCommentInfo> comments)
    {
        this.comments = comments;
        this.expanded = true;
        this.cells.clear();

        List<BBDailyCommentInfo> likeCollection = new ArrayList<>();
        // Holds keys already shown, built as timestamp + "_" + userId; e.g. timestamp 100 by user
        // 42 gives "100_42", and a second entry with that key is counted as hidden.
        Set<String> urlHashSet = new HashSet<>();
        commentCount = 0;
        likeCount = 0;
        collapsedCount = 0;

        for (BBDailyCommentInfo comment : comments)
        {
            if ("like".equals(comment.getAction()))
            {
                likeCollection.add(comment);
                likeCount++;
            }
            else
            {
                String url = comment.getTimestamp() + "_"+comment.getUserId();
                // With collapsible set, the sixth distinct comment and every later one fail
                // commentCount<5; e.g. 8 distinct comments show 5 and leave collapsedCount at 3.
                if ((this.commentCount<5||!this.collapsible) && !urlHashSet.contains(url))
                {
                    urlHashSet.add(url);
                    CommentCell item = new CommentCell();
                    item.setData(comment);
                    // Collapsible lists also cap each comment's text at a fixed number of lines,
                    // as CommentCell applies it.
                    item.setLimitLines(this.collapsible);
                    this.cells.add(item);
                    this.commentCount ++;
                }
                else
                {
                    this.collapsedCount ++;
                }
            }

        }

        if (likeCollection.size()>0)
        {
            LikeSummaryCell item = new LikeSummaryCell();
            item.setData(new LikeInfoList(likeCollection));

            // Inserted after the loop so the like summary lands at index 0, ahead of the comment
            // cells, which the +1 offset in the adapters relies on.
            this.cells.add(0, item);
        }

        // Added only when something was left out, so a list with nothing hidden ends with its last
        // comment.
        if (this.collapsedCount>0)
        {
            HiddenCountCell hiddenCommentsItem = new HiddenCountCell();
            hiddenCommentsItem.setData(this.collapsedCount);
            this.cells.add(hiddenCommentsItem);
        }
    }

    /**
     * Flips expanded first, so the first toggle after setData sets it to false and shows all
     * non-duplicate comments, and the next toggle brings back the five-comment cap. Unlike in
     * setData, the cap here depends only on expanded, not on collapsible.
     */
    public void toggleExpanded()
    {
        this.expanded = !this.expanded;

        this.cells.clear();

        List<BBDailyCommentInfo> likeCollection = new ArrayList<>();
        Set<String> urlHashSet = new HashSet<>();
        this.commentCount = 0;
        this.likeCount = 0;
        this.collapsedCount = 0;

        for (BBDailyCommentInfo comment : comments)
        {
            if ("like".equals(comment.getAction()))
            {
                likeCollection.add(comment);
                likeCount++;
            }
            else
            {
                String url = comment.getTimestamp() + "_"+comment.getUserId();
                // Duplicates still count as hidden even when the list is fully shown; e.g. 8
                // distinct comments give 8 cells and collapsedCount 0 once expanded is false.
                if ((this.commentCount<5||!this.expanded) && !urlHashSet.contains(url))
                {
                    CommentCell item = new CommentCell();
                    item.setData(comment);
                    item.setLimitLines(this.collapsible);
                    this.cells.add(item);
                    urlHashSet.add(url);
                    this.commentCount ++;
                }
                else
                {
                    this.collapsedCount ++;
                }
            }

        }

        if (likeCollection.size()>0)
        {
            LikeSummaryCell item = new LikeSummaryCell();
            item.setData(new LikeInfoList(likeCollection));

            this.cells.add(0, item);
        }

        // Added on every rebuild, even with a count of zero. The adapters attach the toggle
        // listener to this cell, so a toggle row stays in the list after expanding.
        HiddenCountCell hiddenCommentsItem = new HiddenCountCell();
        hiddenCommentsItem.setData(this.collapsedCount);
        this.cells.add(hiddenCommentsItem);
    }
}
