/*
 * Keeps one shared instance with at most one page-audio player; playMusic releases the previous
 * one before creating the next, and freeMusic stops and releases it. turnPage keeps a separate
 * effect player that is created once and reused.
 */
package com.mimerel.mobliekopt.towerexper;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicUtil {

	private MediaPlayer playerMusic = null;
	private MediaPlayer turnPage = null;

	private static final MusicUtil instance = new MusicUtil();

	private MusicUtil() {
	}

	public static MusicUtil getInstance() {
		return instance;
	}

	/**
	 * Returns the duration in milliseconds, or 0 when creating or starting the player throws.
	 */
	public int playMusic(Context context, int rawId) {
		freeMusic();
		int duration = 0;
		try {
			playerMusic = MediaPlayer.create(context,rawId);
			playerMusic.setLooping(false);
			playerMusic.start();
			duration = playerMusic.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duration;
	}

	public void freeMusic() {
		if (playerMusic != null) {
			playerMusic.stop();
			playerMusic.release();
			playerMusic = null;
		}
	}

	public void turnPage(Context context) {
		if (turnPage == null) {
			turnPage = MediaPlayer.create(context,R.raw.turn_page);
			turnPage.setLooping(false);
		}
		// Page audio is stopped before the effect plays.
		freeMusic();
		turnPage.start();
	}

}
