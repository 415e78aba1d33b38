/*
 * Lays out like entries as a grid of fixed-size cells in TableRows, with the column count and
 * spacing computed once from the screen width. setDataList keeps one entry per user. layoutCells
 * then takes the count and views from the cell provider and builds either all rows or, past two
 * full rows, a two-row preview that ends in a button showing how many cells are left. Tapping that
 * button rebuilds every row and appends a row whose click goes to ExpandClickListener.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.comment.BBLikeImageView;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.chat.ViewRecycler;
import com.veltenex.session.LocaleHelper;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.CollectionUtil;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.StringUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BBLikeCellListView extends TableLayout implements View.OnClickListener
{
    /**
     * Screen width less ConfigLimits.limit10 eight times over; this is the width the grid can use.
     */
    private static final int availableWidth = ResourceUtils.getScreenWidth() - ConfigLimits.limit10 * 5 - ConfigLimits.limit10*3;
    private static final int cellSize;
    private static final int cellPadding;
    private static final int paddedCellSize;
    private static final int columnCount;
    private static final int columnWidth;
    private static final int columnMargin;
    public static final String moreLabel = ResourceUtils.getString(R.string.label_more);
    /**
     * Filled by setDataList with one entry per user.
     */
    List<BBDailyCommentInfo> comments;
    private final int wrapContent = LayoutParams.WRAP_CONTENT;
    private final int matchParent = LayoutParams.MATCH_PARENT;
    private int rowCount = 0;
    /**
     * Gives the cell count and the cell views for every build.
     */
    private CellProvider cellProvider = new DefaultCellProvider(this);

    /**
     * The like's comment text holds its level as a decimal integer; Integer.parseInt throws
     * NumberFormatException for any other text.
     */
    static int parseLikeLevel(BBDailyCommentInfo comment)
    {
        return Integer.parseInt(StringUtil.asString(comment.getComment()));
    }

    static View createLikeImageView(BBLikeCellListView listView, int level, int subLevel)
    {
        BBLikeImageView view = new BBLikeImageView(listView.getContext());
        view.setUserLikeLevel(level, subLevel);
        return view;
    }

    public BBLikeCellListView(Context context)
    {
        super(context);
    }

    public BBLikeCellListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps only the first entry of each user.
    public void setDataList(List<BBDailyCommentInfo> list)
    {
        // When CollectionUtil.isEmpty reports the list as empty, comments keeps its previous
        // value.
        if (!CollectionUtil.isEmpty(list))
        {
            // A new list replaces the old one, so earlier entries do not carry over.
            comments = new ArrayList<>();

            Set<Integer> users = new HashSet<>();
            for (BBDailyCommentInfo comment : list)
            {
                // E.g. entries by users 7, 9 and 7 leave two comments: the first one by 7 and the
                // one by 9.
                int userId = comment.getUserId();
                if (!users.contains(userId))
                {
                    users.add(userId);
                    comments.add(comment);
                }
            }
        }
    }

    public final void layoutCells()
    {
        // Starts from an empty table, so calling this again does not stack rows.
        removeAllViews();

        int N = cellProvider.getCount();

        // Expandable only when the cells exceed two full rows; e.g. with 6 columns, 13 cells is
        // expandable and 12 is not.
        boolean expandable = N>columnCount*2;

        // Ceiling division: 13 cells over 6 columns give 3 rows.
        this.rowCount = (N+columnCount-1)/columnCount;

        if (expandable)
        {
            buildRowsWithExpand();
        }
        else
        {
            buildRows();
        }

        setVisibility(View.VISIBLE);
    }

    private void buildRows()
    {
        TableRow row;
        TableRow.LayoutParams p;

        for (int i=0; i<this.rowCount; i++)
        {
            row = new TableRow(getContext());
            // In the Persian locale each row is right-aligned.
            if (LocaleHelper.isPersianLocale())
                row.setGravity(Gravity.RIGHT);
            addView(row, new LayoutParams(matchParent, wrapContent));

            // Row i holds cells from i*columnCount up to the next row's start or the last cell;
            // e.g. with 6 columns and 13 cells, row 2 holds only cell 12.
            for (int j=i*columnCount; j<(i+1)*columnCount&&j<cellProvider.getCount(); j++)
            {
                p = new TableRow.LayoutParams(cellSize, cellSize);
                // The extra columnMargin goes on the left of each cell, so the columns spread
                // across availableWidth.
                p.setMargins(cellPadding+columnMargin, cellPadding, cellPadding, cellPadding);
                row.addView(cellProvider.getView(j), p);
            }
        }
    }

    // Shows two rows only, the last two cells replaced by a "more" button.
    final void buildRowsWithExpand()
    {
        TableRow row;
        TableRow.LayoutParams p;
        for (int i=0; i<2; i++)
        {
            row = new TableRow(getContext());
            if (LocaleHelper.isPersianLocale())
                row.setGravity(Gravity.RIGHT);
            addView(row, new LayoutParams(matchParent, wrapContent));

            // Row 1 stops two cells short, and the more button, spanning two columns, fills the
            // gap; with 6 columns the preview shows cells 0 to 5 and 6 to 9.
            for (int j=i*columnCount; j < (i+1) * columnCount && j < columnCount * 2 - 2; j++)
            {
                View cell = cellProvider.getView(j);
                p = new TableRow.LayoutParams(cellSize, cellSize);
                p.setMargins(cellPadding + columnMargin, cellPadding, cellPadding, cellPadding);
                row.addView(cell, p);
            }

            if (i==1)
            {
                View moreButton = getExpandButton();
                p = new TableRow.LayoutParams(matchParent, matchParent);
                p.setMargins(cellPadding+columnMargin, cellPadding, cellPadding + ConfigLimits.limit5, cellPadding);
                p.span = 2;
                row.addView(moreButton, p);
            }
        }
    }

    private View getExpandButton()
    {
        BTextView view = new BTextView(getContext());
        view.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
        // The label gives the number of cells not in the preview; e.g. 13 cells and 6 columns show
        // 10, so it reads 3 followed by moreLabel.
        view.setText(cellProvider.getCount()-(columnCount*2-2) + " "+moreLabel);
        view.setTextColor(ResourceUtils.getColor(R.color.text_highlight));
        view.setGravity(Gravity.CENTER);
        // The collapse arrow, turned 180 degrees, sits to the right of the text.
        view.setCompoundDrawablesWithIntrinsicBounds(null,null,
                GifUtils.getRotatedDrawable(R.drawable.collapse_btn, 180),
                null);
        view.setCompoundDrawablePadding(ConfigLimits.limit3);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Runs when the more button is tapped. It replaces the preview with every row and adds a
     * full-width row with the unrotated arrow, whose click goes to ExpandClickListener.
     */
    @Override
    public void onClick(View view)
    {
        removeAllViews();
        buildRows();

        TableRow row = new TableRow(getContext());

        ImageView expand = new ImageView(getContext());
        expand.setPadding(0, ConfigLimits.limit5, 0, ConfigLimits.limit3);
        Drawable arrow = ResourceUtils.getDrawable(R.drawable.collapse_btn);
        expand.setImageDrawable(arrow);
        TableRow.LayoutParams params = new TableRow.LayoutParams(wrapContent, cellSize);
        params.span = columnCount;
        params.gravity = Gravity.CENTER;
        row.addView(expand, params);
        row.setClickable(true);
        row.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
        row.setOnClickListener(new ExpandClickListener(this));
        addView(row);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hands the view to ViewRecycler.release before the normal detach.
        ViewRecycler.release(this);
        super.onDetachedFromWindow();
    }

    static {
        // Runs after the field initializers above, so availableWidth is already set. columnCount
        // is how many padded cells fit, and the leftover width is shared out as columnMargin; e.g.
        // availableWidth 1000 and paddedCellSize 110 give 9 columns, columnWidth 111 and
        // columnMargin 1, which is added to each cell's left margin.
        ScreenDensity.getInstance();
        cellSize = ScreenDensity.dpToPx(36);
        cellPadding = ConfigLimits.limit1;
        paddedCellSize = (cellSize + cellPadding * 2);
        columnCount = availableWidth / paddedCellSize;
        columnWidth = availableWidth / columnCount;
        columnMargin = columnWidth - paddedCellSize;
    }
}
