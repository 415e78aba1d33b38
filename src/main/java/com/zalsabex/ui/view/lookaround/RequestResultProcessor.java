/*
 * Reacts on the main thread to acknowledgements of the look-around view's requests. The event is
 * cast to AckEvent, and only ids found in the view's pendingRequests are handled. The stored key
 * chooses the next step: loading the next page, reloading or appending adapter items, or finishing
 * the query. Unknown keys and untracked ids are ignored, and handled entries are not removed from
 * the map.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;

final class RequestResultProcessor extends MainThreadListener
{
    final BTLookAroundView view;
    
    RequestResultProcessor(final BTLookAroundView view) {
        this.view = view;
    }
    
    @Override
    public final void onEvent(final Event2 event) {
        final AckEvent ackEvent = (AckEvent)event;
        if (ackEvent.mRequestId != null && this.view.pendingRequests.containsKey(ackEvent.mRequestId)) {
            switch (this.view.pendingRequests.get(ackEvent.mRequestId)) {
                case "KEY_REQUEST_ID_LOADMOREDATA": {
                    // Completes the load-more flow that LoadMoreScrollListener starts by
                    // requesting invalid user ids.
                    BTLookAroundView.loadNextPage(this.view);
                    break;
                }
                case "KEY_REQUEST_ID_HOSTBINDDATA": {
                    if (this.view.adapter != null) {
                        this.view.adapter.reloadItems();
                        break;
                    }
                    break;
                }
                case "KEY_REQUEST_ID_BINDDATA": {
                    BTLookAroundView.onQueryFinished(this.view);
                    break;
                }
                case "KEY_REQUEST_ID_APPENDDATA": {
                    if (this.view.adapter != null) {
                        this.view.adapter.appendItems();
                        break;
                    }
                    break;
                }
            }
        }
    }
}
