/*
 * Shows a user's avatar images in a draggable grid with an add button. avatarList backs the grid
 * and is shared by the adapter, the upload callback and the rearrange handler. Tapping an image
 * while the grid is editable stores its position in editIndex and starts a capture. Tapping add
 * sets editIndex to -2 and starts a simple pick. The upload callback registered by
 * showAvatarPicker then changes avatarList according to editIndex. refreshAvatars reloads the list
 * from the user's confirmed avatar ids, and saveState/restoreState carry the picker's state across
 * a rebuild of the screen.
 */
package com.veltenex.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.model.AvatarImage;
import com.veltenex.session.AvatarManager;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.prefs.PickerCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.veltenex.ui.control.profile.image.ImageChangeListener;
import com.veltenex.ui.control.profile.image.OnRearrangeListener;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;

public class BBProfileImagesControl extends BBProfileBaseItemView implements View.OnClickListener
    , AdapterView.OnItemClickListener
    , OnRearrangeListener
{

    /**
     * Its order matches the grid positions, and the adapter reads entries by position.
     */
    public ArrayList<AvatarImage> avatarList;

    BBDraggableGridViewWithAdd gridView;

    /**
     * Starts false in each constructor. AvatarUploadCallback sets it to true after it stores a new
     * image.
     */
    boolean changed;

    private ImageChangeListener imageChangeListener;
    
    private long userId;
    
    /**
     * -1 means no pending edit, -2 means append, and 0 or more is the position to replace.
     * AvatarUploadCallback reads this value when the picked image arrives.
     */
    int editIndex;
    
    private PickerCallback avatarCallback;

    public BBProfileImagesControl(Context context)
    {
        super(context);
        
        // Created before initViews because the adapter built there reads this list for its item
        // count.
        avatarList = new ArrayList<AvatarImage>();
        
        changed = false;
        
        userId = 0;
        
        editIndex = -1;
        
        avatarCallback = new AvatarPickCallback(this);
        
        initViews(context);
    }

    public BBProfileImagesControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        avatarList = new ArrayList<AvatarImage>();
        
        changed = false;
        
        userId = 0;
        
        editIndex = -1;
        
        avatarCallback = new AvatarPickCallback(this);
        
        initViews(context);
    }

    public BBProfileImagesControl(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        avatarList = new ArrayList<AvatarImage>();
        
        changed = false;
        
        userId = 0;
        
        editIndex = -1;
        
        avatarCallback = new AvatarPickCallback(this);
        
        initViews(context);
    }

    @Override
    protected void onCreate(Context context)
    {
    }

    private void initViews(Context context)
    {
        setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_profile_image_control_bg));
        
        setMinimumHeight(ConfigLimits.limit10 * 8);
        
        gridView = new BBDraggableGridViewWithAdd(context);
        // The grid starts read-only; setEditable switches it.
        gridView.setEditable(false);
        ProfileImagesAdapter adapter = new ProfileImagesAdapter(this);
        gridView.setAdapter(adapter);
        //item click listener
        gridView.setOnItemClickListener(this);
        //adding image click listener
        gridView.setOnAddClickListener(this);
        gridView.setItemOnRearrageListener(this);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addView(gridView, lps);
    }
    
    public void setEditable(boolean editable) {
    	gridView.setEditable(editable);
    }
    
    /**
     * Registers the upload callback only when the view is hosted in a BBBaseActivity; in any other
     * context this does nothing.
     */
    public final void showAvatarPicker() {
    	Context ctx = getContext();
    	if (ctx != null && ctx instanceof BBBaseActivity) {
    		BBBaseActivity activity = (BBBaseActivity)ctx;
    		ImagePicker inst = ImagePicker.getInstance();
    		inst.register(activity, new AvatarUploadCallback(this));
    	}
    }

    @Override
    public void onShowView()
    {
        // Resumes a crop that was still pending when the view was shown again.
        ImagePicker.getInstance().resumePendingCrop();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Context ctx = getContext();
        if (isActivityAlive(ctx)) {
            // The index is recorded even when the grid is not editable, but a capture starts only
            // when it is.
            editIndex = position;
            if (gridView.isEditable()) {
                ImagePicker.getInstance().captureWithCallback((Activity) ctx,
                        ResourceUtils.getString(R.string.title_edit_photo), avatarCallback);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        Context ctx = getContext();
        if (isActivityAlive(ctx)) {
            // -2 marks appending a new image instead of replacing one
            editIndex = -2;
            ImagePicker.getInstance().pickSimple((Activity) ctx,
                    ResourceUtils.getString(R.string.title_edit_photo));
        }
    }
    
    private static boolean isActivityAlive(Context context) {
        // Picker calls need an Activity that is not finishing. A null or non-Activity context
        // fails this check.
        return context != null && context instanceof Activity && !((Activity) context).isFinishing();
    }
    
    public final void refreshAvatars(long userId) {
    	this.userId = userId;
    	AvatarManager mgr = AvatarManager.getInstance();
    	BBUserExtendedInfo avaInfo = AvatarManager.getExtendedInfo((int) userId);
    	
    	ArrayList<Long> confirmedAvatars = null;
    	// With no extended info, the list falls back to just the user's main avatar.
    	if (avaInfo != null) {
    		confirmedAvatars = avaInfo.getParsedIconList();
    	} else {
    		confirmedAvatars = new ArrayList<Long>();
    		confirmedAvatars.add(Long.valueOf(mgr.getUserInfo((int) userId).getAvatar()));
    		
    	}
    	boolean unchanged = false;
    	// The list counts as unchanged only if the sizes match and every id matches in order. For
    	// example, confirmed [5, 7] against shown [5, 7] reaches count 2, which equals the size,
    	// so it is unchanged. [5, 7] against [7, 5] stops at index 0.
    	if (confirmedAvatars.size() == avatarList.size()) {
	    	int count = 0;
	    	while (count < confirmedAvatars.size()) {
	    		if (confirmedAvatars.get(count).longValue() != avatarList.get(count).id)
	    			break;
	    		count ++;
	    	}
	    	unchanged = count == avatarList.size();
    	}
    	// same avatars as shown: only redraw
    	if (unchanged) {
    		gridView.invalidate();
    		return;
    	}
    	// When the ids differ, the shown list is rebuilt from the confirmed ids and the grid is
    	// refreshed.
    	avatarList.clear();
    	for (long ava : confirmedAvatars) {
            avatarList.add(new AvatarImage(ava));
    	}
    	
    	gridView.refresh();
    }
    
    public ArrayList<AvatarImage> getAvatarImages() {
    	return avatarList;
    }
    
    @Override
    public void onRearrange(int fromPosition, int toPosition) {
        // sync with gridView list
        AvatarImage moving = avatarList.remove(fromPosition);
        // For example, moving from 0 to 2 in [a, b, c]: removing a gives [b, c], and inserting at
        // 2 gives [b, c, a].
        avatarList.add(toPosition, moving);
        notifyImageChanged();
    }

    public void setImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    /** The photos were changed by the user: the listener hears it. */
    final void notifyImageChanged() {
        if (imageChangeListener != null) {
            imageChangeListener.onImageChanged();
        }
    }

    /** The picker's pending capture survives the screen being rebuilt. */
    public final void saveState(Bundle bundle) {
        // The "image_picker" key must match the one restoreState looks up.
        bundle.putBundle("image_picker", ImagePicker.getInstance().saveState());
    }

    public final void restoreState(Bundle bundle) {
        // A bundle that never saved picker state is left alone.
        if (bundle.containsKey("image_picker")) {
            ImagePicker.getInstance().restoreState(bundle.getBundle("image_picker"));
        }
    }
}
