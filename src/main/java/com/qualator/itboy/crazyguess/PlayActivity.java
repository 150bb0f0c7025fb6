/*
 * Runs one puzzle screen of the guessing game, in either main or daily mode. onCreate loads the
 * saved progress and picks the mode from the intent. resetRound then loads the riddle and shuffles
 * its letter pool, and bindViews wires the widgets and calls refreshPuzzle to draw it. The answer
 * slots, the 24 letter tiles and the round state are fields shared with the click listeners and
 * PlayHandler, which all receive this activity. checkAnswer joins the filled slots and compares
 * them with the answer: on a match it advances progress and gold, otherwise it starts a flash
 * through handler message 102.
 */
package com.qualator.itboy.crazyguess;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import mm.purchasesdk.Purchase;

public class PlayActivity extends Activity {

    /**
     * Set by resetRound from RiddleDao. Its type decides the screen: 1 is a picture puzzle and 2
     * is a song puzzle.
     */
    Riddle currentPuzzle;
    /**
     * One tile per entry of letterResIds, in the same order, so tile i comes from letterResIds[i].
     */
    ArrayList<TextView> letterViews;
    /**
     * Rebuilt by refreshPuzzle on each round, with one slot per answer character. Each slot's tag
     * holds its index.
     */
    ArrayList<TextView> answerViews;
    /**
     * Runs parallel to answerViews, and every entry starts at 0 when the slots are built.
     */
    ArrayList<Integer> answerValues;
    /**
     * A shuffled copy of the riddle's allWords, which is the pool the tiles draw from.
     */
    char[] shuffledChars;
    /**
     * The number of chars in the answer, and so the number of answer slots.
     */
    int answerLength;
    MediaPlayer bgPlayer;

    /**
     * Comes from the "main_or_day" intent extra, which defaults to true. It picks the riddle
     * source, the image source and the reward rules.
     */
    boolean mainMode;

    /**
     * The level shown in levelView and passed to RiddleDao. checkAnswer raises it by one after
     * each correct answer.
     */
    int progress;
    int flashCount;
    /**
     * While true, songPlayer is live and must be stopped and released before the round ends or the
     * activity pauses.
     */
    boolean playingSong;
    /**
     * Set back to 0 by resetRound for each new round.
     */
    int tileIndex;

    //ハンドラ
    Handler handler = new PlayHandler(this);

    //プログレスバー
    ProgressView progressView;
    Animation animation;

    /**
     * Holds 0 to answerLength - 1, filled by resetRound.
     */
    ArrayList<Integer> letterIndexes;

    /**
     * Picture sharing in shareResult runs only when this is set.
     */
    Bitmap shareBitmap;
    /**
     * The last decoded puzzle image. It is cleared before each load, so it stays null if loading
     * fails.
     */
    Bitmap currentBitmap;

    /**
     * Non-null only while a song plays. checkAnswer and onPause stop it, release it and drop it.
     */
    MediaPlayer songPlayer;

    //残りのヒント
    int bombCount;

    private IWXAPI api;
    ShopDialog shopDialog;

    PurchaseListener gameHelper;

    //widgets
    private TextView levelView;
    TextView goldView;
    ImageView bombButton;
    ImageView tipButton;
    ImageView helpButton;
    private TextView titleView;
    ImageView pauseIcon;
    private ImageView soundIcon;
    private ImageView pictureView;
    FrameLayout overlayLayout;
    Purchase purchase;

    /**
     * This order fixes the index of each tile in letterViews.
     */
    private int[] letterResIds = {R.id.letter_text1, R.id.letter_text2, R.id.letter_text3, R.id.letter_text4,
                                  R.id.letter_text5, R.id.letter_text6, R.id.letter_text7, R.id.letter_text8,
                                  R.id.letter_text9, R.id.letter_text10, R.id.letter_text11, R.id.letter_text12, R.id.letter_text13,
                                  R.id.letter_text14, R.id.letter_text15, R.id.letter_text16, R.id.letter_text17, R.id.letter_text18, R.id.letter_text19,
                                  R.id.letter_text20, R.id.letter_text21, R.id.letter_text22, R.id.letter_text23, R.id.letter_text24};

    /**
     * Used for the transaction field of WeChat requests, for example "img" followed by the current
     * milliseconds.
     */
    private String createTimestampName(String prefix) {
        if(prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return prefix+System.currentTimeMillis();
        }
    }
    private void showTipDialog() {
        new DialogBuilder(this)
        .setTitle("贴心小提示").setMessage("小子，我看你骨骼惊奇，必是练武奇才，将来维护宇宙正义与和平的重任就交给你了！" +
                "我这有更多精彩游戏，就免费让你玩了！")
                .setPositiveButton("免费体验", new RecommendClickListener(this))
                .create().show();
    }	
    /**
     * Main mode reads the asset "img<id>.jpg.dat" into a 1,000,000-byte buffer. Daily mode decodes
     * "<id>.jpg" from the CaiNiMei/daily folder on external storage. On an IOException the stack
     * trace is printed and null is returned.
     */
    private Bitmap loadPuzzleImage(int id){
        currentBitmap=null;
        if(mainMode){
            AssetManager amanager=getResources().getAssets();

            try {
                InputStream instream=amanager.open("img"+id+".jpg.dat");
                byte encData[]=new byte[1000000];
                // A read may return fewer bytes than asked for, so n adds up each chunk until the
                // buffer is full or read returns 0 or -1.
                for(int n=0,len;n<encData.length&&(len=instream.read(encData,n,encData.length-n))>0;n+=len);

                // undo the byte swap applied every 5000 bytes
                for(int i=0;i<encData.length;i+=5000){
                    // With i = 0 this swaps bytes 0 and 1, and with i = 5000 it swaps bytes 5000
                    // and 5001. The last i is 995000, so i+1 stays inside the buffer.
                    byte temp=encData[i];
                    encData[i]=encData[i+1];
                    encData[i+1]=temp;
                }

                currentBitmap=BitmapFactory.decodeByteArray(encData, 0, encData.length);
                instream.close();
            } catch (IOException e) {
                e.printStackTrace();

            }

        }else{
            currentBitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/CaiNiMei/daily/"+id+".jpg");
        }
        return currentBitmap;
    }

    private void initPurchase(){
        // The listener gets this activity's handler. If setAppInfo throws, the exception is
        // printed and purchase stays assigned.
        gameHelper=new PurchaseListener(handler);
        purchase=Purchase.getInstance();
        try {
            purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run before refreshPuzzle, which reads currentPuzzle and answerLength. onCreate calls it
     * before bindViews for this reason.
     */
    final void resetRound(){
        bombCount=0;

        tileIndex=0;
        playingSong=false;

        if(mainMode){
            currentPuzzle=RiddleDao.getInstance().getRiddle(progress);
        }else{
            currentPuzzle=RiddleDao.getInstance().getRiddleFromDaily(progress);
        }

        // This equals answer.length(), counting one per UTF-16 char.
        answerLength=currentPuzzle.answer.toCharArray().length;
        shuffledChars=currentPuzzle.allWords.toCharArray();

        Random random=new Random();

        //随机排序
        for(int i=0;i<shuffledChars.length;i++){
            // Each position swaps with a random index across the whole array, so a pool "ABCD" can
            // end up in any order, or unchanged.
            int index=random.nextInt(shuffledChars.length);
            char swap=shuffledChars[i];
            shuffledChars[i]=shuffledChars[index];
            shuffledChars[index]=swap;
        }

        // An answer of length 4 gives [0, 1, 2, 3].
        letterIndexes=new ArrayList();

        //set index of chars
        for(int i=0;i<answerLength;i++){
            letterIndexes.add(i);
        }
    }

    /**
     * Sends the current puzzle to WeChat in the given scene. Type 2 sends a music object whose
     * URLs are built from the puzzle id, with a title chosen by the tip text. Type 1 sends
     * shareBitmap and a thumbnail. Any other type sends nothing.
     */
    final void shareWeChat(int scene){
        if(currentPuzzle.type==2){

            WXMusicObject music = new WXMusicObject();
            music.musicUrl= "http://www.guessgame.example/resource/voice/share/"+currentPuzzle.id;
            music.musicDataUrl= "http://www.guessgame.example/res/aud_voice/"+currentPuzzle.id+".mp3";

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = music;
            if("歌手".equals(currentPuzzle.tips)){
                msg.title = "知道这是谁唱的吗，亲";
            }else{
                msg.title = "听得出来这是哪首歌吗，亲";
            }
            msg.description = "";
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wx_music);
            msg.thumbData = Utils.bitmapToBytes(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTimestampName("music");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);

        }else if(currentPuzzle.type==1){
            WXImageObject imgObj = new WXImageObject(shareBitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is 150 wide and keeps the aspect ratio in integer maths: a 600x400
            // bitmap gives 150*400/600 = 100, so 150x100.
            Bitmap thumb=Bitmap.createScaledBitmap(shareBitmap, 150, 150*shareBitmap.getHeight()/shareBitmap.getWidth(), true);

            msg.thumbData = Utils.bitmapToBytes(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTimestampName("img");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }


    }


    /**
     * Needs setContentView to have run and resetRound to have set up the round, because it ends by
     * calling refreshPuzzle.
     */
    private void bindViews(){
        levelView=(TextView)findViewById(R.id.level_text);
        ((LinearLayout)findViewById(R.id.cash_container)).setOnClickListener(new ShopClickListener(this));
        goldView=(TextView)findViewById(R.id.gold_text);
        goldView.setText(""+GameProgress.getInstance().getAvailableGold());
        titleView=(TextView)findViewById(R.id.meme_title);

        pictureView=(ImageView)findViewById(R.id.meme_image);
        pictureView.setOnClickListener(new DialogOpenClickListener(this));
        overlayLayout=(FrameLayout)findViewById(R.id.flash_overlay);

        progressView=(ProgressView)findViewById(R.id.progressView);

        soundIcon=(ImageView)findViewById(R.id.sound_icon);
        pauseIcon=(ImageView)findViewById(R.id.pause_icon);
        pauseIcon.setOnClickListener(new PauseClickListener(this));
        bombButton=(ImageView)findViewById(R.id.helpButton);
        bombButton.setOnClickListener(new BombClickListener(this));

        tipButton=(ImageView)findViewById(R.id.tipButton);
        tipButton.setOnClickListener(new TipClickListener(this));

        helpButton=(ImageView)findViewById(R.id.skipButton);
        helpButton.setOnClickListener(new HelpClickListener(this));

        letterViews=new ArrayList();
        //collect all 24 letter views
        for(int i=0;i<letterResIds.length;i++){
            letterViews.add((TextView)findViewById(letterResIds[i]));
        }

        refreshPuzzle();
    }

    /**
     * Hides every letter tile and does not show any again. It sets up the picture or song widgets
     * for the puzzle type, then rebuilds the answer row from scratch.
     */
    final void refreshPuzzle(){
        for(int i=0;i<letterViews.size();i++){
            letterViews.get(i).setVisibility(View.INVISIBLE);
        }

        levelView.setText(""+progress);
        titleView.setText(currentPuzzle.tips);
        if(currentPuzzle.type==1){
            pictureView.setImageBitmap(loadPuzzleImage(currentPuzzle.id));
            pictureView.setClickable(true);
            pauseIcon.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.INVISIBLE);
            soundIcon.setVisibility(View.INVISIBLE);
        }else if(currentPuzzle.type==2){
            pictureView.setClickable(false);
            pauseIcon.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // A song puzzle starts with an empty progress wedge. invalidate is needed because
            // setProgress does not redraw.
            progressView.setProgress(0);
            progressView.invalidate();
            soundIcon.setVisibility(View.VISIBLE);
        }

        LinearLayout container=(LinearLayout)findViewById(R.id.puzzle_container);
        container.removeAllViews();
        answerViews = new ArrayList();
        answerValues = new ArrayList();

        //create an empty slot for each answer character
        for(int i=0;i<answerLength;i++){
            TextView tv=new TextView(this);
            tv.setBackgroundResource(R.drawable.selector_cell_answer);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setGravity(Gravity.CENTER);
            // The tag lets the shared AnswerSlotClickListener tell which slot was tapped.
            tv.setTag(i);
            tv.setOnClickListener(new AnswerSlotClickListener(this));
            answerViews.add(tv);
            answerValues.add(0);

            container.addView(tv);
        }	
    }

    /**
     * Returns true when every slot has text, which includes the case of zero slots.
     */
    final boolean isAnswerFilled(){
        for(int i=0;i<answerViews.size();i++){
            if(answerViews.get(i).getText().toString().length()==0){
                return false;
            }
        }
        return true;
    }

    /**
     * Song puzzles share a text with a link built from the id, and the text depends on the tip.
     * Picture puzzles write shareBitmap as JPEG at quality 70 to result.jpg in external storage,
     * overwriting it each time, and share that file. IO errors are printed and nothing is shared.
     */
    final void shareResult(){
        MobclickAgent.onEvent(this, "other_share");

        if(currentPuzzle.type==2){
            Intent intent=new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

            if("猜歌名".equals(currentPuzzle.tips)){
                intent.putExtra(Intent.EXTRA_TEXT, "亲，听得出来这是哪首歌吗？ http://www.guessgame.example/resource/puzzle/share/"+currentPuzzle.id);
            }else{
                intent.putExtra(Intent.EXTRA_TEXT, "亲，知道这是谁唱的吗？ http://www.guessgame.example/resource/puzzle/share/"+currentPuzzle.id);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");

            startActivity(Intent.createChooser(intent, getTitle()));
        }else if(currentPuzzle.type==1&&shareBitmap!=null){
            //share picture
            //compress
            String path=getShareDirectory();
            // Without mounted external storage, the method returns without sharing.
            if(path==null){
                return;
            }
            File tempFile=new File(path+"/result.jpg");
            try{
                FileOutputStream fos=new FileOutputStream(tempFile);
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
                fos.close();

                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri uri=Uri.fromFile(tempFile);

                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");

                startActivity(Intent.createChooser(intent, getTitle()));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    private String getShareDirectory(){
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        File dir=Environment.getExternalStorageState().equals("mounted")?Environment.getExternalStorageDirectory():null;
        return dir==null?null:dir.toString();
    }

    /**
     * Joins the slot texts in order and compares them with the answer. The same call settles
     * rewards, the result dialog and the wrong-answer flash.
     */
    final void checkAnswer(){
        String s="";
        for(int i=0;i<answerViews.size();i++){
            s+=answerViews.get(i).getText().toString();
        }

        if(s.equals(currentPuzzle.answer)){
            //正解

            if(playingSong){
                playingSong=false;
                songPlayer.stop();
                songPlayer.release();
                songPlayer=null;
                if(SoundManager.getInstance().isMusicOn()){
                    bgPlayer.start();
                }

                pauseIcon.setImageResource(R.drawable.play_music_play);
            }

            //正解数が上がる時
            if(mainMode){
                // Saved progress and 5 gold go up only when the player is on the highest level
                // reached. Replaying an earlier level still moves progress on, but gives nothing.
                if(progress==GameProgress.getInstance().getProgress()){
                    GameProgress.getInstance().advanceProgress();
                    GameProgress.getInstance().addGold(5);
                    goldView.setText(""+GameProgress.getInstance().getAvailableGold());
                }
                progress++;

                if(progress>204){
                    MobclickAgent.onEvent(this, "game_over");
                }
            }else{
                // In daily mode the sixth puzzle (progress 5) pays double the "day_gold" remote
                // value. The default 30 gives 60 gold, and a value of "20" gives 40.
                if(progress==5){
                    int gold=30;

                    String s1=MobclickAgent.getConfigParams(this, "day_gold");
                    if(s1.length()>0){
                        gold=Integer.parseInt(s1);
                    }

                    GameProgress.getInstance().addGold(gold*2);
                }
                GameProgress.getInstance().advanceDayProgress();
                progress++;
            }

            //new rewarded dialog

            ResultDialog rd=new ResultDialog(this, this, R.style.myDialogTheme);
            rd.show();
            Display d=getWindowManager().getDefaultDisplay();
            Window rdWindow=rd.getWindow();
            WindowManager.LayoutParams p=rdWindow.getAttributes();
            // The result dialog's window is set to the full display size after show.
            p.width=d.getWidth();
            p.height=d.getHeight();

            rd.getWindow().setAttributes(p);

            Random r=new Random();
            int n=r.nextInt(100);

            // n is uniform over 0 to 99, so an "ad_result" value of "25" lets the next call run
            // for n from 0 to 24, a quarter of the time. It also needs isRewardAvailable to be
            // true.
            if(GameProgress.getInstance().isRewardAvailable()&&MobclickAgent.getConfigParams(this, "ad_result").length()>0&&n<Integer.parseInt(MobclickAgent.getConfigParams(this, "ad_result"))){
                com.emar.escore.b.a.a(this, null).a(findViewById(android.R.id.content), 3);
            }

            if(progress>204){
                showTipDialog();
            }

        }else{
            //不正解
            flashCount=0;
            // On a wrong answer, flashCount starts from zero and message 102 reaches PlayHandler
            // after 120 ms.
            handler.sendEmptyMessageDelayed(102, 120);
        }

    }







    public void playSound(int resid) {
        Log.v("guesslog","resid:"+resid);
        // Each call starts a new thread that runs MusicLoadRunnable with this activity and the
        // resource id.
        Thread t1=new Thread(new MusicLoadRunnable(PlayActivity.this, resid));
        t1.start();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    /**
     * The order matters. Saved progress is loaded before progress is read from it, resetRound runs
     * before bindViews, and message 101 is sent 100 ms after the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.play);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        Log.v("guesslog","wx:"+api.registerApp("YOUR_WECHAT_APP_ID"));

        GameProgress.getInstance().load(this);

        initPurchase();

        bgPlayer=SoundManager.getInstance().getHomeMusic(this);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mainMode=getIntent().getBooleanExtra("main_or_day", true);

        if(mainMode){
            // An explicit "progress" extra replays that level. Without one, the saved main or
            // daily progress is used.
            progress=getIntent().getIntExtra("progress", GameProgress.getInstance().getProgress());
        }else{
            progress=getIntent().getIntExtra("progress", GameProgress.getInstance().getDayProgress());
        }

        resetRound();		
        bindViews();

        handler.sendEmptyMessageDelayed(101, 100);


    }

    @Override
    protected void onPause() {
        super.onPause();

        if(SoundManager.getInstance().isMusicOn()&&bgPlayer!=null){
            bgPlayer.pause();
        }

        // A playing song is stopped and released, not paused, and its icon goes back to the play
        // image.
        if(playingSong){
            playingSong=false;
            songPlayer.stop();
            songPlayer.release();
            songPlayer=null;

            pauseIcon.setImageResource(R.drawable.play_music_play);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(SoundManager.getInstance().isMusicOn()&&bgPlayer!=null){
            bgPlayer.start();
        }

        // Refreshes the gold shown on screen, in case it changed while the activity was paused.
        goldView.setText(""+GameProgress.getInstance().getAvailableGold());
    }



}
