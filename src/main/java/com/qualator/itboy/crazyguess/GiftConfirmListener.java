/*
 * Confirm-button handler that calls openWeChat on the wxApi of the home activity, reached through
 * the owning GiftClickListener.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class GiftConfirmListener implements DialogInterface.OnClickListener {

    final GiftClickListener owner;

    GiftConfirmListener(GiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.wxApi.openWeChat();
    }
}
