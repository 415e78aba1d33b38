package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.R;

/**
 * Search in the action bar. Collapsed it is a search button; a tap opens the input (mode 1), whose
 * trimmed text goes to the query listener as it changes; the clear button empties the text, or on
 * empty text closes the input again (mode 0).
 */
public class BBSearchView extends LinearLayout {

    final EditText searchInput;
    final ImageButton searchButton;
    final ImageButton clearButton;
    SearchQueryListener queryListener;
    SearchModeListener modeListener;
    SearchModeListener barListener;
    boolean textChangeEnabled = true;
    boolean lowerCaseQuery = true;

    public BBSearchView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        searchButton = new ImageButton(context);
        searchButton.setImageResource(R.drawable.search_icon);
        searchButton.setBackgroundResource(R.drawable.action_bar_item_bg);
        searchButton.setContentDescription(context.getString(R.string.ui_search));
        searchButton.setOnClickListener(new SearchClickListener(this));
        addView(searchButton);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setHint(R.string.ui_search);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        clearButton = new ImageButton(context);
        clearButton.setImageResource(R.drawable.clear_btn_icon);
        clearButton.setBackgroundResource(R.drawable.action_bar_item_bg);
        clearButton.setOnClickListener(new SearchClearListener(this));
        addView(clearButton);
        showInput(false);
    }

    private void showInput(boolean shown) {
        searchButton.setVisibility(shown ? View.GONE : View.VISIBLE);
        searchInput.setVisibility(shown ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public final boolean isSearching() {
        return searchInput.getVisibility() == View.VISIBLE;
    }

    public final void startSearch() {
        showInput(true);
        searchInput.requestFocus();
        notifyMode(1);
    }

    /**
     * Closes the input: the text is cleared without a query and the listener is told the search
     * was cancelled.
     */
    public final void cancelSearch() {
        if (!isSearching()) {
            return;
        }
        textChangeEnabled = false;
        searchInput.setText("");
        textChangeEnabled = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        showInput(false);
        notifyMode(0);
        if (queryListener != null) {
            queryListener.onQueryCancelled();
        }
    }

    private void notifyMode(int mode) {
        if (barListener != null) {
            barListener.onSearchModeChange(mode);
        }
        if (modeListener != null) {
            modeListener.onSearchModeChange(mode);
        }
    }

    public final void setQueryListener(SearchQueryListener listener) {
        queryListener = listener;
        textChangeEnabled = listener != null;
    }

    public final void setModeListener(SearchModeListener listener) {
        modeListener = listener;
    }
}
