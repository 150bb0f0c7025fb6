/*
 * Supplies the 204 level cells of the level path grid. Position 0 is the highest level, and every
 * odd block of five levels is reversed. Each cell is a centered 15sp TextView that shows its level
 * number once GameProgress has reached that level, and a locked background with no text otherwise.
 */
package com.qualator.itboy.crazyguess;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class LevelGridAdapter extends BaseAdapter {
    final PathActivity activity;

    LevelGridAdapter(PathActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 204;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Position 0 maps to level 204. For i = 196, level 8 falls in odd block 1 and becomes
        // (1*5+2)*2 - 8 = 6, so block 5..9 reads 9..5. Positions 0..203 give levels 204 down to 1.
        int level = 204 - i;
        View itemView;
        int group = level / 5;
        if (group % 2 == 1) {
            level = (group * 5 + 2) * 2 - level;
        }

        // Recycled views are reused, so both branches below reset the background and the text.
        if (view == null) {
            itemView = new TextView(activity);
            ((TextView) itemView).setGravity(Gravity.CENTER);
            ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            itemView = view;
        }
        if (level > GameProgress.getInstance().getProgress()) {
            ((TextView) itemView).setBackgroundResource(R.drawable.path_cell_lock);
            ((TextView) itemView).setText("");
        } else {
            ((TextView) itemView).setBackgroundResource(R.drawable.selector_path_cell);
            ((TextView) itemView).setText("" + level);
        }

        return itemView;
    }
}
