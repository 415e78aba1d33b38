/*
 * Album screen for picking several images, up to a maximum. Grid cells toggle a path in
 * selectedPaths. Tapping an image opens a full-screen pager over the same albumItems, with a
 * bottom bar whose check box toggles the page being shown. pathIndexMap gives each path's position
 * in albumItems so the pager can open on the tapped image. Selected flags are re-applied from
 * selectedPaths whenever the list is rebuilt. The home button and finishSelection close the pager
 * before they close the screen.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.AnimResources;
import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.gallery.BBGalleryViewPager;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.ui.support.ImageFilterHelper;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BBGalleryAlbumMultipleSelectView extends BBGalleryAlbumBaseView implements ViewPager.OnPageChangeListener
{
	/**
	 * Non-null only while the full-screen pager is open. Several listeners and the indicator test
	 * it to tell pager mode from grid mode.
	 */
	BBGalleryViewPager viewPager;
	RelativeLayout bottomBar;
	ImageView checkBox;
	/**
	 * Paths the user has chosen, in the order chosen. This is the list sent back in the result
	 * intent.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();
	/**
	 * Filled in initAlbumData with each path's index in albumItems. A path that appears twice
	 * keeps its last index.
	 */
	private HashMap<String, Integer> pathIndexMap = new HashMap<String, Integer>();
	
	/**
	 * Read from the arguments. A missing key gives 0 from Bundle.getInt, so with a maximum of 0
	 * every attempt to select is refused.
	 */
	final int maxSelectionCount;
	final int minSelectionCount;
	ImageFilterHelper pickerHelper;
	/**
	 * Package-visible so CheckBoxClickListener can replay it when the action bar has been hidden.
	 */
	Animation showBarAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.slide_in_from_top);

	private Animation showBottomAnimation;
	private Animation hideBarAnimation;
	private Animation hideBottomAnimation;
	
	
	public BBGalleryAlbumMultipleSelectView(Context context, String name, long albumId, Bundle arguments) 
	{
		// The fixed code goes to the base view, which passes it on to the data source as its page
		// size.
		super(context, name, albumId, 290, arguments);
		
		maxSelectionCount = this.arguments.getInt("max_selection_count");
		minSelectionCount = this.arguments.getInt("min_selection_count");

		pickerHelper = new ImageFilterHelper();

		showBarAnimation.setAnimationListener(new ShowBarAnimationListener(this));

		showBottomAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.slide_in_from_bottom);
		showBottomAnimation.setAnimationListener(new ShowBottomAnimationListener(this));

		hideBarAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.slide_out_to_top);
		hideBarAnimation.setAnimationListener(new HideBarAnimationListener(this));
		
		hideBottomAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.slide_out_to_bottom);
		hideBottomAnimation.setAnimationListener(new HideBottomAnimationListener(this));
	}

	@Override
	public final void setIndicatorText(int size, int max)
	{
		super.setIndicatorText(size, max);
		// Java binds && before ||, so the indicator shows when size is nonzero, or when no pager
		// is open and something is already selected. For example, size 0 with the pager open hides
		// it.
		indicatorView.setVisibility(
				(viewPager == null) && !selectedPaths.isEmpty() || (size != 0)? View.VISIBLE : View.INVISIBLE);
	}
	
	public void onViewInit() 
	{
		super.onViewInit();

		// A selection confirmed through the image helper comes back through SelectConfirmListener,
		// which returns the one edited path.
		pickerHelper.init((BBBaseActivity)getActivity(), arguments, new SelectConfirmListener(this));
		
     	m_actionBar.setHomeAction(new ViewPagerCloseListener(this));
		_addActionButton(new OkButtonAction(this));
    	
		this.addIndicator();
    	setIndicatorText(0, maxSelectionCount);		
	}

	@Override
	protected final void initAlbumData()
	{
		super.initAlbumData();
		
		// Walks the items in list order. It restores selected flags from selectedPaths so choices
		// survive a reload, and records each path's index for the pager.
		Iterator<GalleryImageItem> iter = albumItems.iterator();
		
		int index = 0;
		while (iter.hasNext())
		{
			GalleryImageItem item = iter.next();
			if (selectedPaths.contains(item.getPath()))
			{
				item.setSelected(true);
			}
			// The index equals the position in albumItems, and pager pages line up with it because
			// the pager is built from that same list.
			pathIndexMap.put(item.getPath(), index++);
		}
	}
	
	/**
	 * GONE means the bar is hidden. The listener on each animation changes visibility: a slide-in
	 * shows the bar when it starts, and a slide-out hides it when it ends, but only while the
	 * pager is open.
	 */
	protected final void toggleActionBar()
	{
		if (m_actionBar != null)
		{
			if (m_actionBar.getVisibility() == View.GONE)
			{
				m_actionBar.startAnimation(showBarAnimation);
			}
			else
			{
				m_actionBar.startAnimation(hideBarAnimation);
			}
		}
	}
	
	public void onShowView() 
	{
		// super.onShowView starts an asynchronous reload, so this loop marks the items from the
		// previous load. On the first show albumItems is still null. initAlbumData repeats the
		// marking for the new list.
		super.onShowView();
		
		if (albumItems != null)
		{
			for (GalleryImageItem p : albumItems)
			{
				if (selectedPaths.contains(p.getPath()))
				{
					p.setSelected(true);
				}
			}
		}
	}

	protected String getAdjustedAlbumName() {
		// Names longer than 16 characters are cut to their first 16 plus two dots. A 20-character
		// name shows 16 characters followed by "..".
		return albumName.length() > 16? albumName.substring(0, 16) + ".." : albumName;
	}

	protected final void onImageSelected(String path)
	{
		// The bottom bar and its check box are built once, on the first image tap, and reused by
		// later pager sessions.
		if (bottomBar == null)
		{
			bottomBar = new RelativeLayout(getContext());
			bottomBar.setBackgroundColor(0x70000000);
			checkBox = new ImageView(getContext());
			
			// StateListDrawable uses the first state that matches, and the empty state set matches
			// everything, so it has to be added after the selected state.
			StateListDrawable selector = new StateListDrawable();
			selector.addState(new int[]{android.R.attr.state_selected}, ResourceUtils.getDrawable(DrawableResourceIds.photo_selected));
			selector.addState(new int[]{}, ResourceUtils.getDrawable(DrawableResourceIds.photo_unselected));
			checkBox.setImageDrawable(selector);
			checkBox.setPadding(ConfigLimits.defaultPadding, ConfigLimits.defaultPadding, ConfigLimits.defaultPadding, ConfigLimits.defaultPadding);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.setMargins(0, 0, ConfigLimits.defaultPadding, ConfigLimits.defaultPadding);
			bottomBar.addView(checkBox, params);
			
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			params2.gravity = Gravity.BOTTOM;
			FrameLayout parent = (FrameLayout) getParent();
			if (parent != null)
			{
				parent.addView(bottomBar, params2);
			}
			
			checkBox.setOnClickListener(new CheckBoxClickListener(this));
		}
		
		// A new pager is created on every tap, over the same albumItems list, so each page
		// position is the item's list index.
		viewPager = new BBGalleryViewPager(this.getContext(), albumItems);
		viewPager.setOnPageChangeListener(this);
		viewPager.setImageTapListener(new ToggleBarClickListener(this));
		
		FrameLayout parent = (FrameLayout)this.getParent();
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			);
		param.gravity = Gravity.FILL;
		if (parent != null)
		{
			// Index 0 draws the pager beneath the parent's existing children, so the bottom bar
			// added earlier stays on top.
			parent.addView(viewPager, 0, param);
		}
		
		setIndicatorText(selectedPaths.size(), maxSelectionCount );
		
		bottomBar.setVisibility(View.VISIBLE);
		
		// A path not found in pathIndexMap skips positioning and leaves the grid visible.
		Integer index = pathIndexMap.get(path);
		if (index != null)
		{
			int i = index;
			checkBox.setSelected(albumItems.get(i).isSelected());			
			viewPager.setCurrentItem(i);
			listView.setVisibility(View.GONE);
		}
	}
	
	protected final void onItemChecked(String path, View view, Boolean select)
	{
		// A null select means toggle: the path is selected unless it is already chosen.
		BBGalleryMultipleImageItemView item = (BBGalleryMultipleImageItemView) view;
		if (select != null)
		{
			updateSelection(path, select.booleanValue(), item);
		}
		else
		{
			BBGalleryMultipleImageItemView imageView = (BBGalleryMultipleImageItemView)view;
			updateSelection(path, !selectedPaths.contains(path), imageView);
		}
	}

	/**
	 * Adding is refused with a toast once maxSelectionCount paths are chosen. With a maximum of 3
	 * and 3 chosen, a fourth is rejected and its cell stays unselected. Re-selecting a chosen path
	 * or deselecting an unchosen one changes nothing, but the indicator is refreshed in every
	 * case.
	 */
	private void updateSelection(String path, boolean select, BBGalleryMultipleImageItemView view)
	{
		if (select && !selectedPaths.contains(path))
		{
			if (selectedPaths.size() >= maxSelectionCount)
			{
				ToastManager.showToast(ResourceUtils.getFormattedString(R.string.label_exceeded_max_images, maxSelectionCount));
			}
			else
			{
				selectedPaths.add(path);
				view.setSelected(true);
			}
		}

		if (!select)
		{
			if (selectedPaths.contains(path))
			{
				selectedPaths.remove(path);
				view.setSelected(false);
			}
		}
		
		setIndicatorText(selectedPaths.size(), maxSelectionCount);		
	}
	
	/**
	 * With the pager open, this closes and releases the pager and returns to the grid. Otherwise
	 * it closes the activity.
	 */
	protected final void finishSelection() 
	{
		if (viewPager != null)
		{
			// An image tap may have hidden the action bar, so it is restored before returning to
			// the grid.
			m_actionBar.setVisibility(View.VISIBLE);
			
			viewPager.setVisibility(View.GONE);
			viewPager.removeAllViews();
			FrameLayout parent = (FrameLayout)getParent();
			if (parent != null)
			{
				parent.removeView(viewPager);
			}
			viewPager.release();
			viewPager = null;
			bottomBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		else
		{
			finishActivity();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) 
	{
		// Syncs the check box to the selected flag of the item now shown. The position indexes
		// albumItems because the pager was built from that list.
		checkBox.setSelected(albumItems.get(position).isSelected());
	}
}
