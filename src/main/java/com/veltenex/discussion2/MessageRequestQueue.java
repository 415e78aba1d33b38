/*
 * Narrows the generic RequestQueue to message-fetch builders by filtering push: a request with no
 * ids is never queued, and one whose first and last message ids equal those of an entry in
 * m_sendingList is dropped. How requests are sent is left to subclasses.
 */
package com.veltenex.discussion2;

import RalriZo.IdInfo;
import RalriZo.RequestMessage;
import RalriZo.RequestMessage$Builder;

import com.veltenex.manager.queue.RequestEntry;
import com.veltenex.manager.queue.RequestQueue;

import java.util.List;

public abstract class MessageRequestQueue extends RequestQueue<RequestMessage$Builder> {
    @Override
    public void push(long key, RequestMessage$Builder request) {
        // An empty id list returns without queuing anything.
        if (!request.ids.isEmpty()) {
            long firstId = request.ids.get(0).message_id;
            long lastId = request.ids.get(request.ids.size() - 1).message_id;
            // Skip requests covering the same id range as one already being sent
            for (RequestEntry<RequestMessage$Builder> e : m_sendingList) {
                List<IdInfo> ids = e.request.ids;
                if (ids.isEmpty()) {
                    continue;
                }
                long id0 = ids.get(0).message_id;
                long id1 = ids.get(ids.size() - 1).message_id;
                // Only the two end ids are compared, so [1, 2, 9] and [1, 5, 9] count as the same
                // range.
                if (firstId == id0 && lastId == id1) {
                    return;
                }
            }
            super.push(key, request);
        }
    }

    @Override
    protected abstract void __send(RequestMessage$Builder request);
}
