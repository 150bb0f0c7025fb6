/*
 * Redeems a gift code typed into a dialog's text field for gold. The text is matched against a
 * fixed code and against a code read from Umeng online config, which falls back to a built-in
 * code. Each code can be redeemed once, tracked by a boolean in the default shared preferences
 * keyed by the code itself. Gold is added through GameProgress, and a toast reports the result.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

class ExchangeCodeListener implements DialogInterface.OnClickListener {
    final GiftCodeClickListener owner;

    private final EditText input;

    ExchangeCodeListener(GiftCodeClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.dialog.context);
        String content = input.getText().toString();
        String exchangeCode = MobclickAgent.getConfigParams(owner.dialog.context, "exchange_code");
        // An empty config value means no code is set, so the built-in code is used.
        if (exchangeCode.length() == 0) {
            exchangeCode = "LIHUA";
        }
        // The fixed code is checked first, so if the config code equals it, this branch wins and
        // grants exactly 50 gold.
        if (content.equals("QAZPLMCAI007")) {
            if (prefs.contains("QAZPLMCAI007")) {
                Toast.makeText(owner.dialog.context, "客官，您已经兑换过了哦~", Toast.LENGTH_SHORT).show();
            } else {
                SoundManager.getInstance().playReward();
                GameProgress.getInstance().addGold(50);
                Toast.makeText(owner.dialog.context, "恭喜客官，获得了50金币！", Toast.LENGTH_LONG).show();
                prefs.edit().putBoolean("QAZPLMCAI007", true).commit();
            }
        } else if (content.equals(exchangeCode)) {
            // Redeemed state is keyed by the code string, so a new config code can be redeemed
            // even by a user who redeemed an earlier one.
            if (prefs.contains(exchangeCode)) {
                Toast.makeText(owner.dialog.context, "客官，您已经兑换过了哦~", Toast.LENGTH_SHORT).show();
            } else {
                SoundManager.getInstance().playReward();
                String exchangeGold = MobclickAgent.getConfigParams(owner.dialog.context, "exchange_gold");
                // The amount also comes from online config and defaults to 50 when unset.
                if (exchangeGold.length() == 0) {
                    exchangeGold = "50";
                }
                GameProgress.getInstance().addGold(Integer.parseInt(exchangeGold));
                Toast.makeText(owner.dialog.context, "恭喜客官，获得了" + exchangeGold + "金币！", Toast.LENGTH_LONG).show();
                prefs.edit().putBoolean(exchangeCode, true).commit();
            }
        } else {
            Toast.makeText(owner.dialog.context, "客官，是不是兑换码输错了？", Toast.LENGTH_SHORT).show();
        }
    }
}
