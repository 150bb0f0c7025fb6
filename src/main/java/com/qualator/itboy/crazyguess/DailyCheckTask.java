/*
 * Runs the daily challenge check off the UI thread: onPreExecute shows the loading view,
 * doInBackground syncs the daily resource set with the server and reads the day progress, and
 * onPostExecute turns the three-way result into an action. The result is true to start play, false
 * when there is nothing to play, and null when the request or any later step throws. hideLoading
 * runs for every result, closing what onPreExecute opened.
 */
package com.qualator.itboy.crazyguess;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class DailyCheckTask extends AsyncTask<Boolean, Void, Boolean> {

    final HomeActivity activity;

    DailyCheckTask(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Compares the stored day_version (default 1) with the server's version: equal keeps local
     * data, a higher server version downloads and unzips the new set first, and a local version
     * above the server's falls through to false. Example: local 3 and server 4 download the set,
     * reset day progress to 1, store 4, then return true.
     */
    protected Boolean checkDailyChallenge(Boolean... params) {
        HttpHelper client = new HttpHelper();
        try {
            String resp = client.getString("http://www.guessgame.example/resource/dailyVoice/get");
            Log.v("crazyguess", "daycheck:" + resp);
            JSONObject root = new JSONObject(resp);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            if (preferences.getInt("day_version", 1) <= root.getInt("version")) {
                // A newer daily set replaces the local resources and restarts the daily progress
                if (preferences.getInt("day_version", 1) < root.getInt("version")) {
                    String url = root.getString("url");
                    HttpResponse response = client.getResponse(url);
                    activity.unzipResources(response.getEntity().getContent());
                    GameProgress.getInstance().resetDayProgress();
                    // The version is stored only after the unzip and reset succeed, so a failed
                    // download is tried again on the next check.
                    preferences.edit().putInt("day_version", root.getInt("version")).commit();
                }
                // Day progress counts from 1, so a value of 6 means all five daily riddles are
                // done.
                if (GameProgress.getInstance().getDayProgress() > 5) {
                    return false;
                }
                // Looks up the riddle at the current day progress; if this throws, the catch turns
                // the result into null.
                Log.v("crazyguess", (RiddleDao.getInstance()).getRiddleFromDaily(GameProgress.getInstance().getDayProgress()).answer + "");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return false;
    }

    protected void showResult(Boolean result) {
        super.onPostExecute(result);
        // null must be checked first because the else-if unboxes the result.
        if (result == null) {
            Toast.makeText(activity, "客官，需要联网才能进入每日精选哦~", Toast.LENGTH_SHORT).show();
        } else if (result) {
            Intent intent = new Intent(activity, PlayActivity.class);
            intent.putExtra("main_or_day", false);
            intent.putExtra("progress", GameProgress.getInstance().getDayProgress());
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "您已经完成今日的挑战了，明天再来吧，少年！", Toast.LENGTH_SHORT).show();
        }
        activity.hideLoading();
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        return checkDailyChallenge(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }
}
