/*
 * Builds the drop-down menu opened by tapping the action-bar title, with one entry per filter. The
 * menu view is inflated once and reused, each tap wraps it in a new popup holder, and each entry
 * calls updateFilter and closes that popup.
 */
package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;

class TitleClickListener
  implements View.OnClickListener
{
  private final TextView recent;
  private final TextView editor;
  private final TextView popular;
  private final View view;
  BasePopupHolder popup;
  final BTBarThreadsView threadsView;
  
  public TitleClickListener(BTBarThreadsView threadsView, Context context)
  {
    this.threadsView = threadsView;
    // Inflated once here; onClick only recolours the entries and shows the view again.
    this.view = LayoutInflater.from(context).inflate(R.layout.bt_bar_title_menu, null);
    this.recent = ((TextView)this.view.findViewById(R.id.bar_recent));
    this.recent.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TitleClickListener.this.threadsView.updateFilter(TitleClickListener.this.threadsView.mRecent);
        // popup is the holder from the latest onClick, which always runs before an entry can be
        // tapped.
        popup.dismiss();
      }
    });
    this.editor = ((TextView)this.view.findViewById(R.id.bar_editor));
    this.editor.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TitleClickListener.this.threadsView.updateFilter(TitleClickListener.this.threadsView.mEditor);
        popup.dismiss();
      }
    });
    this.popular = ((TextView)this.view.findViewById(R.id.bar_popular));
    this.popular.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TitleClickListener.this.threadsView.updateFilter(TitleClickListener.this.threadsView.mPopular);
        popup.dismiss();
      }
    });
  }
  
  public void onClick(View v)
  {
    // The entry for the filter on screen is drawn in the highlight colour and the others in the
    // normal text colour.
    this.recent.setTextColor(ResourceUtils.getColor(this.threadsView.mCurrent == this.threadsView.mRecent ? R.color.bar_search_tab : R.color.opacity_87_black));
    this.editor.setTextColor(ResourceUtils.getColor(this.threadsView.mCurrent == this.threadsView.mEditor ? R.color.bar_search_tab : R.color.opacity_87_black));
    this.popular.setTextColor(ResourceUtils.getColor(this.threadsView.mCurrent == this.threadsView.mPopular ? R.color.bar_search_tab : R.color.opacity_87_black));
    
    // A new holder is made on each tap, so entry taps always dismiss the popup that is showing.
    this.popup = new BasePopupHolder(this.view, 0);
    BasePopupHolder popupHolder = this.popup;
    // The drop-down is shifted up by 42 dp from the title.
    ScreenDensity.getInstance();popupHolder.showDropDown(v, 0, -ScreenDensity.dpToPx(42));
    // The first time the menu opens, the "new" badge is removed and the flag is saved, so the
    // constructor does not add it again.
    if (!LocalStorage.getInstance().isFilterClicked())
    {
      this.threadsView.m_actionBar.removeTitleView();
      LocalStorage.getInstance().setFilterClicked(true);
    }
  }
}
