/*
 * Applies a buddy signature list. BuddyCache is updated with the list in every case.
 * buddy_signature_change, an event with no data, is posted only when the list is non-null and
 * non-empty.
 */
package com.zalsabex.buddy.signature;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.p.buddy.BuddyCache;

final class SignatureChangeTask implements Runnable {
    final SignatureListProcessor owner;
    final UserSignatureList signatureList;

    SignatureChangeTask(SignatureListProcessor owner, UserSignatureList signatureList) {
        this.owner = owner;
        this.signatureList = signatureList;
    }

    @Override
    public final void run() {
        BuddyCache.getInstance().updateSignatures(this.signatureList.Sign);
        if (this.signatureList.Sign != null && this.signatureList.Sign.size() > 0) {
            Event2 event = new Event2();
            EventBus2.getInstance().post("buddy_signature_change", event);
        }

    }
}
