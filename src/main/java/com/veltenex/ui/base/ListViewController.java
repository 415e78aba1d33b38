package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;

/**
 * ListViewController add additional behavior to handle the list view
 */
public class ListViewController extends ViewController<ListView> implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SearchQueryListener,
        SearchModeListener {
    

    // the internal boolean to indicate if we are at search mode
    private boolean inSearchMode = false;
    
    // the internal boolean to indicate whether are at selection mode
    private boolean inSelectionMode = false;

    // the internal list section
    public ListSection m_section;
    
    // the internal data binder
    protected SectionAdapter m_adapter;

    private boolean notificationReady = false;
    
    @Override
    public void onHostInit() {
        // m_adapter must be assigned before onHostInit, since it is attached here as is.
        _getAttachedView().setOnItemClickListener(this);
        _getAttachedView().setOnItemLongClickListener(this);
        _getAttachedView().setAdapter(m_adapter);
        bindData();
    }

    public void onHostFree() {
        if (m_section != null) {
            // Destroy the list section for resource freed
            m_section.onDestroy();
            m_section = null;
        }

        // After this, m_section and m_adapter are null. bindData and bindSearch check for that and
        // do nothing.
        m_adapter = null;
        removeNotifications();
    }

    /**
     * bind the data set to the host
     */
    public void bindData() {
        // Skipped in search mode so a refresh does not wipe the active filter. onQueryCancelled
        // only reloads once onSearchModeChange has left mode 1.
        if (!inSearchMode) {
            if (m_section != null) {
                m_section.reset();
            }
            if (m_adapter != null) {
                m_adapter.notifyDataSetChanged();
            }
        }
    }

    protected void removeNotifications() {
    }

    protected void installNotifications() {
    }

    /**
     * When item is clicked, handle the event
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In selection mode, taps go to onItemSelected instead of onItemClicked.
        if (inSelectionMode) {
            onItemSelected(parent, view, position, id);
        } else {
            onItemClicked(parent, view, position, id);
        }
    }

    /**
     * When item is clicked, handle the event
     */
    protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // WARNING: Implement me in subclass if there need additional logic for the item click
    }

    /**
     * When item is selected, handle the event
     * This behavior is for multiple selection
     */
    protected void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // WARNING: Implement me in subclass if there need additional logic for the item selection
    }

    /**
     * update the UI accordingly
     * NOTE: Always return true to consume the event
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Consuming the long press keeps it from also firing a click.
        return true;
    }

    @Override
    public void onQueryTextChange(String content) {
        bindSearch(content);
    }

    @Override
    public void onQueryCancelled() {
        bindData();
    }

    /**
     * bind the filter to the host
     * 
     * @param filter
     */
    public void bindSearch(String filter) {
        if (m_section != null) {
            m_section.performFilter(filter);
        }
        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * When the host's mode has been changed; mode 1 means search mode
     */
    @Override
    public void onSearchModeChange(int mode) {
        // Any mode other than 1 leaves search mode.
        inSearchMode = (mode == 1);
    }

    /**
     * Set the selection mode
     * @param mode
     */
    public void setSelectionMode(boolean mode) {
        this.inSelectionMode = mode;
    }
}
