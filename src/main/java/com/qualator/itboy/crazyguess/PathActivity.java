/*
 * Level map screen: it shows current progress, fills the level grid from LevelGridAdapter and
 * posts ScrollToCurrentRunnable on the scroll view. With music enabled, it plays the home music
 * only while the screen is in front.
 */
package com.qualator.itboy.crazyguess;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class PathActivity extends Activity{
	
	private TextView countText;
	ImageView pathImage;
	ScrollView scrollView;
	int itemSize;
	
	private LevelGridAdapter adapter;
	
	private MediaPlayer music;

	private void initViews(){
		pathImage = (ImageView) findViewById(R.id.path_image);
		countText = (TextView) findViewById(R.id.count_text);
		countText.setText("" + GameProgress.getInstance().getProgress());
		scrollView = (ScrollView) findViewById(R.id.level_scroll);
		// Posting queues the runnable on the UI thread, so it runs after onCreate returns, not
		// during it.
		scrollView.post(new ScrollToCurrentRunnable(this));
		MyGridView gridView = (MyGridView) findViewById(R.id.level_grid_view);
		adapter = new LevelGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new LevelItemClickListener(this));
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.path);
		music = SoundManager.getInstance().getHomeMusic(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initViews();
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Scales 96 by density relative to 1.5: density 1.5 gives 96 pixels, 3.0 gives 192 and 1.0
        // gives 64.
        itemSize = (int) (96.0 * dm.density/1.5);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (SoundManager.getInstance().isMusicOn() && music != null){
			music.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (SoundManager.getInstance().isMusicOn() && music != null){
			music.start();
		}
		// The grid and count are refreshed on every return, since progress may change while
		// another screen is in front.
		adapter.notifyDataSetChanged();
		countText.setText("" + GameProgress.getInstance().getProgress());
	}
}
