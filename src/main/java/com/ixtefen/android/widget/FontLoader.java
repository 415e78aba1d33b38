package com.ixtefen.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The typeface the app's text views use. The user picks one of the named fonts; once picked (or
 * loaded at start) it is set on every BTextView, BEditText and BButton made after, and applyFont
 * sets it on views already shown. The fonts are the platform's families of these names.
 */
public final class FontLoader {

    public static final String[] fonts = new String[] {
            "sans-serif", "serif", "monospace", "sans-serif-light", "sans-serif-condensed", "sans-serif-medium"
    };

    private static final String PREFS = "font_loader";
    private static final String KEY_FONT = "font";

    private static Typeface typeface;
    private static String fontName;

    private FontLoader() {
    }

    /**
     * Loads the font the user confirmed earlier, if any.
     */
    public static void load(Context context) {
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_FONT, null);
        if (name != null) {
            select(name);
        }
    }

    private static void select(String name) {
        fontName = name;
        typeface = Typeface.create(name, Typeface.NORMAL);
    }

    /**
     * Picks the named font for the text views made from now on.
     */
    public static void applyFont(Context context, String name) {
        select(name);
    }

    /**
     * Sets the picked font on the view and, when recursive, on the text views below it.
     */
    public static void applyFont(View view, boolean recursive) {
        if (typeface == null || view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (recursive && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), true);
            }
        }
    }

    /**
     * Keeps the picked font for the next starts and sets it on the screen that holds the view.
     */
    public static void confirmFont(View view, boolean recursive) {
        if (fontName == null) {
            return;
        }
        view.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_FONT, fontName).apply();
        applyFont(view.getRootView(), recursive);
    }
}
