/*
 * Holds the player's progress, daily progress, gold, ad status and the reward and pause flags in
 * one lazily created instance. load must run first: it assigns the SharedPreferences that every
 * write uses and reads each stored value back through AesCipher.decrypt. Each mutator then commits
 * its one changed field at once as an AesCipher.encrypt string, while save rewrites all four. The
 * reward and pause flags live only in memory.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class GameProgress {

    private static GameProgress instance = null;
    private int progress;
    private boolean rewardPending = false;
    private int adStatus;//广告状态，0为未查看，1为查看过
    private int dayProgress;//每日精选进度，从1开始，超过5则为完成
    private int gold;
    private boolean paused = false;
    private SharedPreferences preferences;

    private GameProgress() {

    }

    /**
     * Lazily creates the single instance; its fields stay at defaults and preferences stays null
     * until load runs.
     */
    public static GameProgress getInstance() {
        if (instance == null) {
            instance = new GameProgress();
        }
        return instance;
    }

    /**
     * Adds with no cap or sign check and persists the new total at once, so a negative amount
     * lowers gold.
     */
    public void addGold(int gold) {
        this.gold += gold;
        try {
            preferences.edit().putString("mGold", AesCipher.encrypt("YOUR_CIPHER_KEY", this.gold + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        try {
            // Defaults are set before parsing, so a value that fails to decrypt or parse leaves
            // itself and all later ones at defaults, while earlier ones keep their loaded values.
            gold = 0;
            progress = 1;
            adStatus = 0;
            dayProgress = 1;
            // A missing key yields the encrypted default, so a fresh install loads progress 1, day
            // progress 1, gold 0 and ad status 0.
            progress = Integer.parseInt(AesCipher.decrypt("YOUR_CIPHER_KEY", preferences.getString("mProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", "1"))));
            dayProgress = Integer.parseInt(AesCipher.decrypt("YOUR_CIPHER_KEY", preferences.getString("mDayProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", "1"))));
            gold = Integer.parseInt(AesCipher.decrypt("YOUR_CIPHER_KEY", preferences.getString("mGold", AesCipher.encrypt("YOUR_CIPHER_KEY", "0"))));
            adStatus = Integer.parseInt(AesCipher.decrypt("YOUR_CIPHER_KEY", preferences.getString("mAd", AesCipher.encrypt("YOUR_CIPHER_KEY", "0"))));
            Log.v("crazyguess", progress + "     " + gold + "     " + adStatus);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void save() {
        try {
            // Each field is committed in its own edit, so an exception part way leaves the earlier
            // fields saved and skips the rest.
            preferences.edit().putString("mGold", AesCipher.encrypt("YOUR_CIPHER_KEY", this.gold + "")).commit();
            preferences.edit().putString("mProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", this.progress + "")).commit();
            preferences.edit().putString("mDayProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", this.dayProgress + "")).commit();
            preferences.edit().putString("mAd", AesCipher.encrypt("YOUR_CIPHER_KEY", this.adStatus + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean spendGold(int gold) {
        // Keeps 14 gold out of reach: with 50 gold, a cost of 30 passes since 36 >= 30 and leaves
        // 20, while a cost of 40 fails and changes nothing.
        if (this.gold - 14 >= gold) {
            this.gold -= gold;
            try {
                preferences.edit().putString("mGold", AesCipher.encrypt("YOUR_CIPHER_KEY", this.gold + "")).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    public int getAvailableGold() {
        // Matches the spendGold limit, so any cost up to this value succeeds; it is negative while
        // gold is below 14.
        return gold - 14;
    }

    public int getProgress() {
        return progress;
    }

    public void advanceProgress() {
        progress++;
        try {
            preferences.edit().putString("mProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", this.progress + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markRewardPending() {
        // Only sets an in-memory flag; it is not persisted and nothing in this class clears it.
        rewardPending = true;
    }

    public boolean isRewardAvailable() {
        // A pending reward counts only while adStatus is 0; after markAdWatched stores 1 this
        // returns false, and later loads read that 1 back.
        if (getInstance().getAdStatus() == 0) {
            return rewardPending;
        }
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void markAdWatched() {
        adStatus = 1;
        try {
            preferences.edit().putString("mAd", AesCipher.encrypt("YOUR_CIPHER_KEY", this.adStatus + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAdStatus() {
        return adStatus;
    }

    public int getDayProgress() {
        return dayProgress;
    }

    public void advanceDayProgress() {
        dayProgress++;
        try {
            preferences.edit().putString("mDayProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", this.dayProgress + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DailyCheckTask calls this when a newer daily set is installed, restarting at 1 and
     * persisting the value at once.
     */
    public void resetDayProgress() {
        dayProgress = 1;
        try {
            preferences.edit().putString("mDayProgress", AesCipher.encrypt("YOUR_CIPHER_KEY", this.dayProgress + "")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
