/*
 * Deferred task that hands a stored verification code to VerificationManager.submitCode when run;
 * DeleteAccountProcessor schedules it after a delete ack.
 */
package com.zalsabex.account;

import com.zalsabex.verification.VerificationManager;

final class DeleteAccountRunnable implements Runnable {

    final DeleteAccountProcessor owner;
    final String vcode;

    DeleteAccountRunnable(final DeleteAccountProcessor owner, final String vcode) {
        this.owner = owner;
        this.vcode = vcode;
    }

    @Override
    public final void run() {
        VerificationManager.submitCode(vcode);
    }
}
