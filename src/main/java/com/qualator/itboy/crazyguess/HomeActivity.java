/*
 * Home screen of the guessing game. onCreate runs the application's one-time setup, starts the
 * SDKs and home music, restores volume, wires the menu buttons and may show a promo dialog driven
 * by a remote config number. onResume and onPause pair music playback with analytics session
 * calls, and onResume also refreshes the rank text and may show an ad by chance. Back opens an
 * exit dialog, and onDestroy saves sound settings and progress.
 */
package com.qualator.itboy.crazyguess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emar.escore.sdk.a_2;
import com.igexin.slavesdk.MessageManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class HomeActivity extends Activity{
	private TextView playerCountText;
	private TextView percentText;
	ImageView soundIcon;
	FeedbackAgent feedbackAgent;
	IWXAPI wxApi;
	MediaPlayer music;
	/**
	 * Created on the first showLoading and reused afterwards; before that, hideLoading does
	 * nothing.
	 */
	private LoadingDialog loadingDialog = null;
	
	private void showPromoDialog(){
		DialogBuilder builder = new DialogBuilder(HomeActivity.this);
		builder.setTitle("贴心小提示");
		builder.setMessage("小子，我看你骨骼惊奇，必是练武奇才，将来维护宇宙正义与和平的重任就交给你了！我这有更多精彩游戏，就免费让你玩了！");
		builder.setPositiveButton("免费体验", new HomeRecommendClickListener(this));
		builder.create().show();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Writes every zip entry under the CaiNiMei folder of external storage, creating the folder
	 * first and reusing one 1 MB buffer for all files. Any exception is printed and the open
	 * streams are closed, not rethrown.
	 */
	final void unzipResources(InputStream is){
		FileOutputStream out = null;
		try {
			String outPathString = Environment.getExternalStorageDirectory()
					+ "/"+"CaiNiMei";
			Log.v("appdebug", "outputDirectDirectory:" + outPathString);
			File dir = new File(outPathString);
			if (!dir.exists())
				dir.mkdirs();
			ZipInputStream inZip = new ZipInputStream(is);
			ZipEntry zipEntry;

			zipEntry = inZip.getNextEntry();

			int BUFLEN = 1024 * 1024;// 1 MB
			String szName = "";

			byte[] buffer = new byte[BUFLEN];
			File file = null;
			while (zipEntry != null) {
				// for each entry to be extracted
				szName = zipEntry.getName();
				
				Log.v("appdebug", "unzip:" + szName + " "+zipEntry.isDirectory());
				
				file = new File(outPathString + File.separator + szName);
				// Entries whose path resolves outside the folder are skipped, so a name like ../x
				// never writes next to CaiNiMei.
				if (!isWithinDirectory(dir, file)) {
					zipEntry = inZip.getNextEntry();
					continue;
				}
				
				if (!zipEntry.isDirectory()) {
					// file
					file.createNewFile();
					// get the output stream of the file
					out = new FileOutputStream(file);
					int len;
					// read (len) bytes into buffer
					while ((len = inZip.read(buffer)) > 0) {
						// write (len) byte from buffer at the position 0
						out.write(buffer, 0, len);
					}
					// Each file's stream is closed before the next entry, so out only refers to
					// the file being written.
					out.close();
				} else {
					// folder
					if (!file.exists())
						file.mkdir();
				}
				// get the next entry
				
				zipEntry = inZip.getNextEntry();
				
			}// end of while
			inZip.close();

		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (out != null)
					out.close();
				is.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Canonical paths resolve .. segments and symbolic links before comparing. The separator
	 * suffix stops a sibling such as CaiNiMeiX from passing as inside CaiNiMei. An IOException
	 * here ends the whole extraction through the caller's catch.
	 */
	private static boolean isWithinDirectory(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}
	
	
	private void showExitDialog(){
		DialogBuilder builder = new DialogBuilder(HomeActivity.this);
		builder.setTitle("贴心小提示");
		builder.setMessage("客官，你真的要离开我吗？");
		builder.setPositiveButton("别怪我", new ExitClickListener(this));
		builder.setNeutralButton("舍不得", new CancelClickListener(this));
		builder.create().show();
	}
	private void initViews(){
		((ImageView) findViewById(R.id.game_start)).setOnClickListener(new PathClickListener(this));
		((ImageView) findViewById(R.id.game_about)).setOnClickListener(new GiftClickListener(this));
		((ImageView) findViewById(R.id.game_set)).setOnClickListener(new DailyClickListener(this));
		((ImageView) findViewById(R.id.game_exit)).setOnClickListener(new AboutClickListener(this));
		playerCountText = (TextView) findViewById(R.id.player_count);
		percentText = (TextView) findViewById(R.id.percent);
		soundIcon = (ImageView) findViewById(R.id.sound_icon);
		// The icon reflects SoundManager's music setting at the time the views are set up.
		if (SoundManager.getInstance().isMusicOn()){
			soundIcon.setImageResource(R.drawable.button_sound);
		}
		else{
			soundIcon.setImageResource(R.drawable.button_mute);
		}
		((LinearLayout) findViewById(R.id.sound)).setOnClickListener(new MusicToggleListener(this));
	}
	
	/**
	 * Ranks progress against 300, rounded to two decimals. For 100: 100*100/300 is 33.333…, times
	 * 100 is 3333.33, rounded to 3333, then divided by 100 gives 33.33%. A progress of exactly 1
	 * shows the fixed text 0.00%.
	 */
	private void updatePlayerCount(){
		playerCountText.setText("" + GameProgress.getInstance().getProgress());
		if (GameProgress.getInstance().getProgress() == 1){
			percentText.setText("您已击溃0.00%的玩家");
		}
		else{
			percentText.setText("您已击溃"+Math.round((double)GameProgress.getInstance().getProgress()*100/300*100)/100.0d+"%的玩家");
		}
	}
	
	final void showLoading(){
		if (loadingDialog == null)
		{
			loadingDialog = LoadingDialog.create(this);
			loadingDialog.setMessage("正在检查更新……");
		}
		loadingDialog.show();
	}
	
	final void hideLoading(){
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		((CgApplication) getApplication()).initSdks();
		
		// The cast before this line throws unless the app's Application is a CgApplication, and
		// its setup has to run before the calls below.
		MessageManager.getInstance().initialize(getApplicationContext());
		a_2.a(this, null).a("YOUR_EMAR_APP_ID", "YOUR_EMAR_APP_KEY", ""+42,"jifeng");
		SoundManager.getInstance().init(this);
		music = SoundManager.getInstance().getHomeMusic(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		if (SoundManager.getInstance().isMusicOn()){
			// With music on, a stored vol can lower the stream but never raise it. Saved 5 with
			// current 9 sets 5, while current 3 stays 3; a missing key reads -1 and is ignored.
			int vol = p.getInt("vol", -1);
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			int v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (vol != -1 && v >= vol){
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_PLAY_SOUND);
			}
		}
		
		wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true);
		Log.v("appdebug", "wx:"+wxApi.registerApp("YOUR_WECHAT_APP_ID"));
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		MobclickAgent.updateOnlineConfig(this);
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();
        initViews();
        // An empty remote tuijian_ver counts as 0, and a non-numeric one makes parseInt throw. The
        // promo shows only when the remote number exceeds the stored one, which is then saved. So
        // remote 3 over stored 2 shows it once and stores 3.
        int tuijian_ver = MobclickAgent.getConfigParams(this, "tuijian_ver").length()==0?0:Integer.parseInt(MobclickAgent.getConfigParams(this, "tuijian_ver"));
        if(tuijian_ver>p.getInt("tuijian_ver", 0)){
        	showPromoDialog();
        	p.edit().putInt("tuijian_ver", tuijian_ver).commit();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundManager.getInstance().saveSettings(this);
		GameProgress.getInstance().save();
		a_2.a(this, null).b();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and opens the exit dialog instead of the default finish.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (SoundManager.getInstance().isMusicOn() && music != null){
			music.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (SoundManager.getInstance().isMusicOn() && music != null){
			music.start();
		}
		// Progress may have changed while another screen was in front, so the rank text is
		// refreshed on every resume.
		updatePlayerCount();
		// prob runs 0 to 99, so ad_home acts as a percentage. A value of 30 shows the ad for prob
		// 0 to 29, about 30% of resumes, and only while a reward is available; an empty value
		// never shows it.
		int prob = new Random().nextInt(100);
		if ((GameProgress.getInstance().isRewardAvailable() && MobclickAgent.getConfigParams(this, "ad_home").length()>0 && prob < Integer.parseInt(MobclickAgent.getConfigParams(this, "ad_home")))){
			com.emar.escore.b.a.a(this, null).a(findViewById(android.R.id.content), 3);
		}
	}

}
