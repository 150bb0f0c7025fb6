/*
 * Shows a themed dialog whose layout holds a sound checkbox and three clickable text views, each
 * wired in onCreate to a listener that receives this dialog. showAboutInfo separately builds a
 * second, plain message dialog through DialogBuilder that includes the installed version name.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

class AboutDialog extends Dialog {

    final HomeActivity activity;
    final Context context;

    /**
     * The HomeActivity is kept for package lookups and for DialogBuilder, while the Context and
     * theme go to the Dialog superclass.
     */
    public AboutDialog(HomeActivity homeActivity, Context context, int dialogStyle) {
        super(context, dialogStyle);
        activity = homeActivity;
        this.context = context;
    }

    final void showAboutInfo() {
        // Fallback version text, kept when the package lookup throws NameNotFoundException.
        String version = "1.0";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        Dialog dialog = dialogBuilder.setTitle("关于我们")
                .setMessage(
                        "游戏：中国好声音 \n版本：" + version + "\n微信：voicegame001\nQQ群：123456789\n")
                .setPositiveButton("确定", new CancelDialogListener(this)).create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_dialog);

        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);

        CheckBox sv = (CheckBox) findViewById(R.id.sound_switcher);
        // The checkbox is set before its listener is attached, so this initial state does not
        // reach SoundSwitchListener.
        if (SoundManager.getInstance().isSoundOn()) {
            sv.setChecked(true);
        } else {
            sv.setChecked(false);
        }
        sv.setOnCheckedChangeListener(new SoundSwitchListener(this));

        TextView giftCode = (TextView) findViewById(R.id.iv_gift_code);

        giftCode.setOnClickListener(new GiftCodeClickListener(this));

        TextView go = (TextView) findViewById(R.id.btn_go);

        go.setOnClickListener(new FeedbackClickListener(this));

        TextView cancel = (TextView) findViewById(R.id.btn_cancel);

        cancel.setOnClickListener(new AboutInfoClickListener(this));

    }


}
