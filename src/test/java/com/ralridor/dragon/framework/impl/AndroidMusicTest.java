/*
 * Checks that an AndroidMusic obtained from a launched HostedGame can be played, stopped and then
 * played again, and that its MediaPlayer follows each step.
 */
package com.ralridor.dragon.framework.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidMusicTest {
	/** The sound toggle stops the title music and later plays the same Music again. */
	@Test
	public void playAfterStopPreparesAndPlaysAgain() {
		AndroidMusic music = (AndroidMusic) HostedGame.launch().getAudio().newMusic("music.mp3");
		music.play();
		assertFalse(music.isStopped());
		music.stop();
		assertTrue(music.isStopped());
		assertFalse(music.mediaPlayer.isPlaying());
		// A stopped MediaPlayer cannot start again until it is prepared once more, so this second
		// play checks that the path still works.
		music.play();
		assertFalse(music.isStopped());
		assertTrue(music.mediaPlayer.isPlaying());
	}
}
