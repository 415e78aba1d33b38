package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.ui.base.BBBaseListItem;

/**
 * The row of one post in a Buzz list. The row's kind (the view type, as BBDLBaseDailyItemView
 * numbers its layouts) follows the post's type: 1 words, 2 one picture, 3 several pictures, 4 a
 * voice note, 7 a game picture, 8 a shared page, 9 a rich message, 10 a shared club, 11 a shared
 * forum thread, 5 anything else. fromSource 1 marks the nearby list.
 */
public class BBDLItemFactory extends BBBaseListItem<BBDailyLifeItemInfo> {
    boolean needsRefresh = true;
    int fromSource;

    public static BBDLItemFactory create(BBDailyLifeItemInfo item, int fromSource) {
        BBDLItemFactory factory = item.getItemType() == 3 ? new BBDLLifeItemAdapter() : new BBDLItemFactory();
        factory.setData(item);
        factory.fromSource = fromSource;
        return factory;
    }

    /**
     * The post changed: its row is bound again the next time it is shown.
     */
    public final void refresh(BBDailyLifeItemInfo item) {
        setData(item);
        needsRefresh = true;
    }

    public long getStableId() {
        return m_data.getItemId();
    }

    @Override
    public int getItemViewType() {
        switch (m_data.getItemType()) {
            case 0:
                return 1;
            case 1:
                return m_data.getReadonlyMediaList().size() > 1 ? 3 : 2;
            case 2:
                return 4;
            case 4:
                return 7;
            case 5:
            case 6:
                return 8;
            case 7:
                return 10;
            case 8:
                return 11;
            default:
                return 5;
        }
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        int viewType = getItemViewType();
        switch (viewType) {
            case 2:
                return new BBDLAppItemView(context, viewType);
            case 3:
                return new BBDLMultiImageItemView(context, viewType);
            case 4:
                return new BBDLVoiceItemView(context, viewType);
            case 5:
                return new BBDLUnsupportedItemView(context, viewType);
            case 7:
                return new BBDLGameMediaItemView(context, viewType);
            case 8:
                return new BBDLGameShareItemView(context, viewType);
            case 10:
                return new AvatarShareItemView(context, viewType);
            case 11:
                return new ForumShareItemView(context);
            default:
                return new BBDLBaseDailyItemView(context, viewType);
        }
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBDLBaseDailyItemView && ((BBDLBaseDailyItemView) view).itemType == getItemViewType();
    }

    @Override
    public void onBindData(View view) {
        BBDLBaseDailyItemView itemView = (BBDLBaseDailyItemView) view;
        if (needsRefresh || itemView.getViewId() != m_data.getItemId()) {
            itemView.setData(m_data);
            itemView.bind();
            itemView.setFromSource(fromSource);
            needsRefresh = false;
        }
    }
}
