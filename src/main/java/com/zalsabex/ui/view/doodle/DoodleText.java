package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.EditText;

/**
 * The doodle's one text: the input field's text, in its size and colour, rendered to a picture.
 * The input field is kept while the text is edited and let go by release().
 */
final class DoodleText extends DoodleElement {
    private static EditText input;

    DoodleText(Context context) {
        super();
    }

    /**
     * Lets go of the input field the text was taken from.
     */
    static void release() {
        input = null;
    }

    final void setText(EditText input) {
        DoodleText.input = input;
        this.render();
    }

    /**
     * Takes the text again from the input field, if one is set.
     */
    final void refreshView() {
        if (input != null) {
            this.render();
        }
    }

    final void restore(Bitmap content, DoodlePoint position) {
        this.content = content;
        this.setPosition(position);
    }

    final Bitmap getContent() {
        return this.content;
    }

    @Override
    final String getLabel() {
        return null;
    }

    private void render() {
        String text = input.getText().toString();
        if (text.length() == 0) {
            return;
        }
        Paint paint = new Paint(input.getPaint());
        paint.setColor(input.getCurrentTextColor());
        String[] lines = text.split("\n");
        if (lines.length == 0) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        this.content = bitmap;
    }
}
