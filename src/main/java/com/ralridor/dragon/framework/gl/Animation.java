/*
 * Picks which TextureRegion to draw from an array of key frames that each last frameDuration.
 * getLoopingFrame works from absolute state time and wraps by modulo. The other methods step
 * forward from per-call deltas and stop on the last frame. They all share the single time field.
 * The Player variants keep the current index in the player and mark completion there through
 * entranceDone or playAnimation.
 */
package com.ralridor.dragon.framework.gl;

import com.ralridor.dragon.gameLow.Player;

public class Animation {

	final float frameDuration;
	float time = 0;
	public int frameNumberr = 0;

	public final TextureRegion[] keyFrames;


	public Animation(float frameDuration, TextureRegion...keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getLoopingFrame(float stateTime) {
		// Example: frameDuration 0.1, stateTime 0.75 and 4 frames gives 7, then 7 % 4 = 3.
		int frameNumber = (int) (stateTime / frameDuration);
		frameNumber = frameNumber % keyFrames.length;
		frameNumberr = frameNumber;
		return keyFrames[frameNumber];
	}
	
	public TextureRegion getNonLoopingFrame(float deltaTime) {
		time += deltaTime;
		if(time> frameDuration){
			time = 0;
			if(frameNumberr< keyFrames.length-1){
				frameNumberr ++;
			}
		}
		return keyFrames[frameNumberr];
	}
	
	public TextureRegion getNonLoopingFrame(float deltaTime, Player player) {
		player.frameNumber = getFrameNumber(deltaTime, frameDuration, player);
		return keyFrames[player.frameNumber];
	}
	

	public int getFrameNumber(float deltaTime, float frameDuration, Player player) {
		player.nonLoopingAnimtaion = true;
		time += deltaTime;
		// Time is reset to 0 rather than reduced by frameDuration, so at most one frame advances
		// per call and any leftover time is dropped.
		if (time >= frameDuration) {
			player.frameNumber++;
			time = 0;
			if (player.frameNumber > keyFrames.length - 1) {
				player.frameNumber = keyFrames.length - 1;
				player.entranceDone = true;
			}
		}
		
		return player.frameNumber;
	}

	public TextureRegion playAnimation2(float deltaTime, Player player ) {
		player.frameNumber = playAnimation2(deltaTime, frameDuration, player);
		return keyFrames[player.frameNumber];
	}
	
	private int playAnimation2(float deltaTime, float frameDuration, Player player) {
		// playAnimation works as a phase: 1 starts the run, 2 means playing, and 3 means the last
		// frame was passed and the index is held there.
		if(player.playAnimation == 1){
			player.playAnimation = 2;
		}
		if(player.playAnimation == 2){
			time += deltaTime;
			if (time >= frameDuration) {
				player.frameNumber++;
				time = 0;	
			}
		}
			
		if (player.frameNumber > keyFrames.length - 1) {
			player.frameNumber = keyFrames.length - 1;
			player.playAnimation = 3;
		}
		return player.frameNumber;
	}
	
	public TextureRegion playAnimation3(int frameNumber) {
		return keyFrames[frameNumber];
	}
}
