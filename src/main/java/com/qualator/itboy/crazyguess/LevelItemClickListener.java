/*
 * Opens the play screen for a tapped level cell and ignores locked levels. It maps the grid
 * position to a level with the same zigzag formula as LevelGridAdapter, so the two must stay in
 * step. The intent sets main_or_day to true and passes the level as progress.
 */
package com.qualator.itboy.crazyguess;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LevelItemClickListener implements AdapterView.OnItemClickListener {
    final PathActivity activity;

    LevelItemClickListener(PathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        int level = 204 - i;
        int group = level / 5;
        if (group % 2 == 1) {
            level = (group * 5 + 2) * 2 - level;
        }
        if (level <= GameProgress.getInstance().getProgress()) {
            Intent intent = new Intent(activity, PlayActivity.class);
            intent.putExtra("main_or_day", true);
            intent.putExtra("progress", level);
            activity.startActivity(intent);
        }
    }
}
