package com.ralridor.dragon.framework.impl;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.ralridor.dragon.framework.Audio;
import com.ralridor.dragon.framework.Music;
import com.ralridor.dragon.framework.Sound;

import java.io.IOException;

/**
 * Every Sound shares one SoundPool; each Music has its own MediaPlayer.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music newMusic(String fileName) {
		try {
			return new AndroidMusic(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	/**
	 * Each call loads the file into the pool again as a new sample.
	 */
	@Override
	public Sound newSound(String fileName) {
		try {
			return new AndroidSound(soundPool, soundPool.load(assets.openFd(fileName), 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
