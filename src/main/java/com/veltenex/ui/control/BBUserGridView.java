package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.control.elementgrid.BTElementGridViewMinusItemHost;
import com.veltenex.ui.control.elementgrid.BTElementGridViewPlusItemHost;
import com.veltenex.ui.control.elementgrid.GridElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of users, four to a row, followed by a plus button (once it has an action) and a minus
 * button that puts the grid in deletion mode, where each user can be taken out.
 */
public class BBUserGridView extends LinearLayout {

    private static final int COLUMNS = 4;

    ArrayList<Integer> userList = new ArrayList<Integer>();
    private final List<GridElement> elements = new ArrayList<GridElement>();
    private View.OnClickListener plusListener;
    private boolean showMinusButton;

    public BBUserGridView(Context context) {
        this(context, null);
    }

    public BBUserGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setUserList(ArrayList<Integer> users) {
        userList = new ArrayList<Integer>(users);
        rebuildItems();
    }

    public void addUsers(List<Integer> users) {
        for (Integer user : users) {
            if (!userList.contains(user)) {
                userList.add(user);
            }
        }
        rebuildItems();
    }

    public ArrayList<Integer> getUserList() {
        return userList;
    }

    public void setPlusBtnOnClick(View.OnClickListener listener) {
        plusListener = listener;
        rebuildItems();
    }

    public void setShowMinusButton(boolean show) {
        showMinusButton = show;
        rebuildItems();
    }

    public boolean isShowMinusBtnByDefault() {
        return false;
    }

    final void rebuildItems() {
        elements.clear();
        for (Integer user : userList) {
            UserGridItemFactory item = new UserGridItemFactory(this);
            item.setUserId(user.intValue());
            item.setDeleteCallback(new RemoveMemberListener(this, user.intValue()));
            elements.add(item);
        }
        if (plusListener != null) {
            BTElementGridViewPlusItemHost plus = new BTElementGridViewPlusItemHost();
            plus.clickListener = plusListener;
            elements.add(plus);
        }
        if (showMinusButton && !userList.isEmpty()) {
            BTElementGridViewMinusItemHost minus = new BTElementGridViewMinusItemHost();
            minus.clickListener = new EnterDeletionModeListener(this);
            elements.add(minus);
        }
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < elements.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(elements.get(i).getView(getContext()),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    final void enterDeletionMode() {
        for (GridElement element : elements) {
            element.enterDeleteMode();
        }
    }
}
