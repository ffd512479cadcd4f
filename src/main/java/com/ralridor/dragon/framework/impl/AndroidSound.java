/*
 * Wraps one sample id in a SoundPool and plays, pauses, resumes and stops the stream from the
 * latest play call. loop sets the loop count, which only later plays use. loaded registers a
 * completion listener and returns the current flag. The callback sets that flag asynchronously, so
 * loaded can return false until loading finishes.
 */
package com.ralridor.dragon.framework.impl;

import android.media.SoundPool;
import android.util.Log;

import com.ralridor.dragon.framework.Sound;

public class AndroidSound implements Sound, SoundPool.OnLoadCompleteListener {
	int soundId;
	int streamId;
	SoundPool soundPool;
	boolean isLoaded = false;
	int loopMode = 0;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public int play(float volume) {
		// Priority 0, rate 1, and loopMode as the SoundPool loop count: 0 plays once, -1 repeats.
		// The stream id it returns is kept for pause, resume and stop.
		streamId = soundPool.play(soundId, volume, volume, 0, loopMode, 1);
		return streamId;
	}

	@Override
	public void dispose() {
		// dispose and unload both free only this sample, while release shuts down the whole
		// SoundPool that was passed in.
		soundPool.unload(soundId);
	}
	
	public void release(){
		soundPool.release();
	}

	@Override
	public boolean loaded() {
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				isLoaded = true;
				Log.i("SOUND", "soundLoaded");
			}
		});

		return isLoaded;
	}

	@Override
	public void unload() {
		soundPool.unload(soundId);
		
	}

	@Override
	public void pause() {
		soundPool.pause(streamId);
	}

	@Override
	public void autoPause() {
		soundPool.autoPause();	
	}

	@Override
	public void resume(){
		soundPool.resume(streamId);		
	}
	
	@Override
	public void autoResume(){
		soundPool.autoResume();	
	}
	
	public void loop(int loopMode){
		this.loopMode = loopMode;
	}

	@Override
	public void stop(){
		soundPool.stop(streamId);
	}

	/**
	 * Stops whatever stream id is given, not only the one stored by play.
	 */
	public void stop(int streamId){
		soundPool.stop(streamId);
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		isLoaded = true;		
	}

}
