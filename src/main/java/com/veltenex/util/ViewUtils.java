package com.veltenex.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.ui.control.BBAvatarControl;

/**
 * Sets up the child of a view found by its id. A missing child is skipped.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setText(View root, int id, CharSequence text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setText(View root, int id, int resId) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
    }

    public static void setViewText(View root, int id, CharSequence text) {
        setText(root, id, text);
    }

    public static void setTextResource(View root, int id, int resId) {
        setText(root, id, resId);
    }

    public static String getText(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    public static void setVisibility(View root, int id, int visibility) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewVisibility(View root, int id, int visibility) {
        setVisibility(root, id, visibility);
    }

    public static void setChildVisibility(View root, int id, int visibility) {
        setVisibility(root, id, visibility);
    }

    public static void setOnClickListener(View root, int id, View.OnClickListener listener) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** Also takes touches up to extra pixels around the child, through its parent. */
    public static void setOnClickListener(View root, int id, View.OnClickListener listener, final int extra) {
        final View view = root.findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect area = new Rect();
                view.getHitRect(area);
                area.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(area, view));
            }
        });
    }

    public static void setOnClick(View root, int id, View.OnClickListener listener) {
        setOnClickListener(root, id, listener);
    }

    public static void bindClick(View root, int id, View.OnClickListener listener) {
        setOnClickListener(root, id, listener);
    }

    public static void setClickListener(View root, int id, View.OnClickListener listener) {
        setOnClickListener(root, id, listener);
    }

    public static void setupClickRow(View root, int id, View.OnClickListener listener) {
        setOnClickListener(root, id, listener);
    }

    public static void setChecked(View root, int id, boolean checked) {
        View view = root.findViewById(id);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
    }

    public static boolean isChecked(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof CompoundButton && ((CompoundButton) view).isChecked();
    }

    /**
     * A row holding a check box or switch: the box starts as given and reports its changes to the
     * listener, and a click anywhere on the row toggles it.
     */
    public static void setupSwitch(View root, int rowId, int checkId, boolean checked,
            CompoundButton.OnCheckedChangeListener listener) {
        View box = root.findViewById(checkId);
        if (!(box instanceof CompoundButton)) {
            return;
        }
        final CompoundButton button = (CompoundButton) box;
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
        View row = root.findViewById(rowId);
        if (row != null && row != button) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.toggle();
                }
            });
        }
    }

    public static void setupCheckRow(View root, int rowId, int checkId, boolean checked,
            CompoundButton.OnCheckedChangeListener listener) {
        setupSwitch(root, rowId, checkId, checked, listener);
    }

    public static void setupCheckBoxRow(View root, int rowId, int checkId, boolean checked,
            CompoundButton.OnCheckedChangeListener listener) {
        setupSwitch(root, rowId, checkId, checked, listener);
    }

    public static void setupToggle(View root, int rowId, int checkId, boolean checked,
            CompoundButton.OnCheckedChangeListener listener) {
        setupSwitch(root, rowId, checkId, checked, listener);
    }

    public static void setImageResource(View root, int id, int resId) {
        View view = root.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    public static void setImageBitmap(View root, int id, Bitmap bitmap) {
        View view = root.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    public static void setImage(View root, int id, Bitmap bitmap) {
        setImageBitmap(root, id, bitmap);
    }

    /** Shows the avatar of that id in the avatar view. */
    public static void setAvatar(View root, int id, long avatarId) {
        View view = root.findViewById(id);
        if (view instanceof BBAvatarControl) {
            ((BBAvatarControl) view).setAvatarId(avatarId);
        }
    }

    /** Drops the view's URL, so it shows its default image. */
    public static void clearImage(NetworkImageView view) {
        view.setImageUrl(null, null);
    }

    public static void resetImage(NetworkImageView view) {
        clearImage(view);
    }
}
