package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.doodle.BBDoodleImageView;
import com.zalsabex.ui.view.doodle.DoodleListener;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.TimeUtil;

import java.io.File;

/**
 * The doodle screen: draw or erase on a white page, undo and redo, and finish with the picture
 * saved as a JPEG at "image_uri_intent" (a new file in the camera folder when the caller gives
 * none); the result carries that uri under the same key.
 */
public class BTDoodleActivity extends BBBaseActivity implements DoodleListener, View.OnClickListener {
    BBDoodleImageView doodleView;
    Uri outputUri;
    private Button undoButton;
    private Button redoButton;
    private Button eraserButton;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BTDoodleActivity.class), requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        String uri = getIntent().getStringExtra("image_uri_intent");
        this.outputUri = uri != null ? Uri.parse(uri)
                : Uri.fromFile(new File(GifUtils.getCameraFolder() + "zalsabex" + TimeUtil.currentTimeMillis() + ".jpg"));

        LinearLayout bar = new LinearLayout(this);
        this.undoButton = this.addButton(bar, R.id.doodle_undo, R.string.doodle_undo);
        this.redoButton = this.addButton(bar, R.id.doodle_redo, R.string.doodle_redo);
        this.eraserButton = this.addButton(bar, R.id.doodle_eraser, R.string.doodle_eraser);
        this.addButton(bar, R.id.doodle_done, R.string.bt_ok);
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);

        this.doodleView = new BBDoodleImageView(this, null);
        this.doodleView.setId(R.id.doodle_view);
        this.doodleView.setActionListener(this);
        this.doodleView.setColor(Color.BLACK);
        this.doodleView.setBrushSize(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(this.doodleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private Button addButton(LinearLayout bar, int id, int text) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.doodle_undo) {
            this.doodleView.undo();
        } else if (id == R.id.doodle_redo) {
            this.doodleView.redo();
        } else if (id == R.id.doodle_eraser) {
            this.doodleView.setErase(!this.doodleView.getErase());
            this.eraserButton.setSelected(this.doodleView.getErase());
        } else if (id == R.id.doodle_done) {
            if (this.doodleView.hasContent()) {
                this.doodleView.freeze();
                this.doodleView.exportImage(new DoodleExportHandler(this));
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onTouchStart() {
    }

    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onUndoStateChanged(boolean undoable) {
        this.undoButton.setEnabled(undoable);
    }

    @Override
    public void onRedoStateChanged(boolean redoable) {
        this.redoButton.setEnabled(redoable);
    }

    @Override
    public void onTextDeleted() {
    }

    @Override
    protected void onDestroy() {
        if (this.doodleView != null) {
            this.doodleView.release();
        }
        super.onDestroy();
    }
}
