/*
 * Streams one asset track through a MediaPlayer and tracks its prepared state, so that play, stop
 * and isStopped agree.
 */
package com.ralridor.dragon.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ralridor.dragon.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer on an asset. stop leaves it unprepared, so the next play prepares it again.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer = new MediaPlayer();
	boolean isPrepared;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
				assetDescriptor.getLength());
		prepare();
	}

	private void prepare() throws IOException {
		mediaPlayer.prepare();
		// Set only after prepare returns, so a failed prepare leaves the track counted as stopped.
		isPrepared = true;
	}

	@Override
	public synchronized void play() {
		// Returns early while playing; a paused track falls through to start and resumes where it
		// left off.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared)
				prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music", e);
		}
	}

	@Override
	public synchronized void stop() {
		mediaPlayer.stop();
		// MediaPlayer must be prepared again after stop, and clearing this flag makes the next
		// play do that.
		isPrepared = false;
	}

	@Override
	public void pause() {
		// Guarded, so pausing a track that is not playing does nothing.
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public synchronized boolean isStopped() {
		return !isPrepared;
	}
}
