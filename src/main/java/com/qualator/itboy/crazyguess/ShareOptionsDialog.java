/*
 * Dialog with three share choices. Each is a text view wired to its own listener, and the
 * listeners reach the activity through this dialog's activity field. The first calls
 * shareWeChat(0), the second shareWeChat(1), and the third shareResult; each then dismisses the
 * dialog.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

class ShareOptionsDialog extends Dialog
{
    final PlayActivity activity;

    public ShareOptionsDialog(PlayActivity activity, Context context, int theme)
    {
        super(context, theme);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        // Touching outside the dialog closes it without sharing.
        setCanceledOnTouchOutside(true);
        TextView shareFriends = (TextView)findViewById(R.id.friends);
        shareFriends.setOnClickListener(new ShareFirstOptionListener(this));
        TextView shareFriendsCircle = (TextView)findViewById(R.id.friend_circle);
        shareFriendsCircle.setOnClickListener(new ShareSecondOptionListener(this));
        TextView shareOthers = (TextView)findViewById(R.id.others);
        shareOthers.setOnClickListener(new ShareThirdOptionListener(this));
    }
}
