/*
 * Handles the user-id list produced for one location response, choosing between binding a fresh
 * list and appending a page, then stores that response's cursor on the view. The shared
 * searchCursor field is both read here to pick the case and written at the end for the next page.
 */
package com.zalsabex.ui.view.lookaround;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import java.util.List;

final class BuddyListCallback implements BuddyListCallbackInterface
{
    
    /**
     * Its view holds the cursor and query flags this callback reads and updates.
     */
    final LocationResponseListener  outer;
    
    final MobileUserLocationResponse response;
    
    BuddyListCallback(final LocationResponseListener outer, final MobileUserLocationResponse response)
    {
        this.outer = outer;
        this.response = response;
    }
    
    @Override
    public final void onResult(final List<Integer> list)
    {
        // No cursor yet means a fresh query: bind; otherwise append the next page
        if (outer.view.searchCursor == null)
        {
            if (!list.isEmpty())
            {
                BTLookAroundView.requestUserInfo(outer.view, list, "KEY_REQUEST_ID_BINDDATA");
            }
            else
            {
                BTLookAroundView.onQueryFinished(outer.view);
            }
        }
        else if (!list.isEmpty())
        {
            BTLookAroundView.requestUserInfo(outer.view, list, "KEY_REQUEST_ID_APPENDDATA");
        }
        else
        {
            // An empty page while appending requests no user info; the cursor update below still
            // runs.
            outer.view.getAdapterCount();
        }
        // The cursor is stored only after the branch above, which needs the previous value; a null
        // cursor then marks the query as done.
        outer.view.searchCursor = response.Cursor;
        outer.view.queryDone = outer.view.searchCursor == null;
    }
}
