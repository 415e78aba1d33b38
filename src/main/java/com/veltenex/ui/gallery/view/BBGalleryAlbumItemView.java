/*
 * Shows one album as a grid cell: the cover is cropped to fill the cell, and a translucent bar
 * pinned to the bottom holds the album name on the left and its image count on the right. Every
 * constructor builds the same views through initViews. setImageBitmap then binds an album and
 * keeps it in the package-visible album field. GalleryAlbumClickListener reads that field when the
 * cell is tapped, so a cell that has not been bound yet ignores clicks.
 */
package com.veltenex.ui.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.gallery.BBGalleryImageView;
import com.veltenex.ui.gallery.base.GalleryGridConfig;
import com.veltenex.ui.gallery.model.GalleryAlbum;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BBGalleryAlbumItemView extends RelativeLayout
{
    private static int padding = ConfigLimits.limit5;
    BBGalleryImageView imageView;
    private TextView countView;
    private TextView titleView;
    
    /**
     * Stays null until setImageBitmap runs. The click listener checks it at click time, so
     * rebinding the cell needs no new listener.
     */
    GalleryAlbum album;

    public BBGalleryAlbumItemView(Context context)
    {
        super(context);
        
        initViews(context);
    }

    public BBGalleryAlbumItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        initViews(context);
    }

    public BBGalleryAlbumItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        initViews(context);
    }

    /**
     * All three constructors run this, so the cell looks the same however it is inflated.
     */
    private void initViews(Context context)
    {
    	imageView = new BBGalleryImageView(context);
    	imageView.setAdjustViewBounds(true);
    	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        // The listener keeps a reference to this view rather than to an album, and reads whichever
        // album is bound when the click happens.
        setOnClickListener(new GalleryAlbumClickListener(this));
        
        // The cover fills the whole cell behind the overlay bar.
        RelativeLayout.LayoutParams lps1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, lps1);
        
        // translucent bar at the bottom holding the album name and image count
        RelativeLayout overlay = new RelativeLayout(context);
        overlay.setBackgroundColor(ResourceUtils.getColor(R.color.buzz_voice_record_background_transparent));
        
        {
            this.titleView = new BTextView(context);
            this.titleView.setId(R.id.nameID);
            titleView.setSingleLine();
            // The width cap is the grid column size minus twice the limit10 margin. A long name is
            // cut with an ellipsis at the end instead of growing into the count.
            titleView.setMaxWidth(GalleryGridConfig.columnSize - ConfigLimits.limit10 * 2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            titleView.setTextSize(16);
            titleView.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title sits on the left and the count on the right.
            lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleView.setLayoutParams(lps);
            
            this.countView = new BTextView(context);
            countView.setSingleLine();
            RelativeLayout.LayoutParams lps2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Only the count is centred vertically. The title is aligned to the left edge alone.
            lps2.addRule(RelativeLayout.CENTER_VERTICAL);
            countView.setTextSize(14);
            countView.setTextColor(ResourceUtils.getColor(R.color.time_font_style_color));
            countView.setLayoutParams(lps2);
            
        }
        
        overlay.addView(titleView);
        overlay.addView(countView);

        RelativeLayout.LayoutParams lps2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the overlay bar to the bottom edge of the cover.
        lps2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // This inset keeps the text away from the bar's edges. The whole bar spans the cell width.
        overlay.setPadding(ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5);
        addView(overlay, lps2);
    }
    
    /**
     * Expects a non-null album whose image list is not null. Any of these calls throws if that
     * does not hold.
     */
    public void setImageBitmap(GalleryAlbum album) {
    	this.album = album;
    	imageView.setImage(album.getCover());
    	titleView.setText(album.getName() + "");
    	// The count is turned into a String because setText with a bare int would treat the number
    	// as a resource id.
    	countView.setText(album.getImages().size() + "");
    }
}
