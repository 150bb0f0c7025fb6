/*
 * Holds process-wide sound settings and effects in a lazily created singleton: the music and sound
 * switches, a SoundPool with seven loaded effects, and a looping home music player. init reads the
 * switches from the default shared preferences and loads the effects. Each play method plays its
 * effect only when sound is on. saveSettings writes the switches and stream volume back and
 * releases both players, so init must run again before any effect plays.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.Log;

public class SoundManager {
    private MediaPlayer homeMusic = null;
    private SoundPool soundPool = null;

    private int passSoundId;
    private int bombSoundId;
    private int cellSoundId;
    private int tipSoundId;
    private int rewardSoundId;
    private int tileSoundId;
    private int buttonSoundId;

    private boolean musicOn;
    private boolean soundOn;

    private static SoundManager instance = null;

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }

        return instance;
    }

    public void init(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        musicOn = prefs.getBoolean("music", true);
        soundOn = prefs.getBoolean("sound", true);
        // Allows up to seven streams at once on the music stream; the ids returned by load are
        // kept for the play methods.
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 5);
        passSoundId = soundPool.load(context, R.raw.pass, 0);
        bombSoundId = soundPool.load(context, R.raw.bomb, 0);
        cellSoundId = soundPool.load(context, R.raw.cell, 0);
        tipSoundId = soundPool.load(context, R.raw.tip, 0);
        rewardSoundId = soundPool.load(context, R.raw.coin, 0);
        tileSoundId = soundPool.load(context, R.raw.select_sound, 0);
        buttonSoundId = soundPool.load(context, R.raw.click, 0);
    }

    public void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public MediaPlayer getHomeMusic(Context context) {
        Log.v("lihua", "mHomeMusic:" + homeMusic);
        // Created once and looped; later calls return the same player whatever context they pass,
        // until saveSettings releases it.
        if (homeMusic == null) {
            homeMusic = MediaPlayer.create(context, R.raw.bg1);
            homeMusic.setLooping(true);
        }
        return homeMusic;
    }
    
    public void playPass() {
    	if(soundOn) {
    		// Plays at full left and right volume, with priority 0, no loop and normal rate.
    		soundPool.play(passSoundId, 1, 1, 0, 0, 1);
    	}
    }

	public void playBomb() {
		if(soundOn) {
			soundPool.play(bombSoundId, 1, 1, 0, 0, 1);
		}
	}

    public void saveSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("music", musicOn).commit();
        // The music stream volume is saved as vol only when music or sound is on, so turning both
        // off keeps the last saved level.
        if(musicOn || soundOn) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int sysVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            prefs.edit().putInt("vol", sysVolume).commit();
        }
        prefs.edit().putBoolean("sound", soundOn).commit();

        // Once this is released and nulled, the next getHomeMusic call builds a new player.
        if (homeMusic != null) {
            homeMusic.release();
            homeMusic = null;
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

	public void playCell() {
		if(soundOn) {
			soundPool.play(cellSoundId, 1, 1, 0, 0, 1);
		}
	}

	public void playTip() {
		if(soundOn) {
			soundPool.play(tipSoundId, 1, 1, 0, 0, 1);
		}
	}

    public void playReward() {
        if(soundOn) {
            soundPool.play(rewardSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void playTile() {
        if(soundOn) {
            soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void playButton() {
        if (soundOn) {
            soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
        }
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    public boolean isSoundOn() {
        return soundOn;
    }
}
