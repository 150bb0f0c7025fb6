/*
 * On tap, plays the button sound and, if a network is available, places a purchase order with the
 * pay code PAYCODE_02 through the activity's purchase object and gameHelper. Without a network it
 * shows a short toast instead.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;
import android.widget.Toast;

class BuyPackage2Listener implements View.OnClickListener
{
    private final ShopDialog dialog;

    BuyPackage2Listener(ShopDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        SoundManager.getInstance().playButton();
        if (Utils.isNetworkAvailable(this.dialog.activity))
        {
            // Any exception from order is printed and swallowed, so the user sees no message when
            // the order fails.
            try {
                this.dialog.activity.purchase.order(this.dialog.activity, "PAYCODE_02", this.dialog.activity.gameHelper);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else Toast.makeText(this.dialog.activity, "亲，需要联网才能购买哦~", Toast.LENGTH_SHORT).show();
    }
}
