/*
 * Checks that Camera2D turns a touch given in view pixels into world units: it scales by world
 * size over view size and flips y so it points up.
 */
package com.ralridor.dragon.framework.gl;

import static org.junit.Assert.assertEquals;

import com.ralridor.dragon.framework.impl.HostedGame;
import com.ralridor.dragon.framework.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Camera2DTest {
	/** At hdpi the view is 720x480 pixels; touches still land in the 480x320 world, y up. */
	@Test
	@Config(qualifiers = "w480dp-h320dp-land-hdpi")
	public void touchToWorldScalesToTheViewAndFlipsY() {
		Camera2D camera = new Camera2D(HostedGame.launch().getGLGraphics(), 480, 320);
		Vector2 touch = new Vector2(0, 480);
		camera.touchToWorld(touch);
		assertEquals(0, touch.x, 0.01f);
		assertEquals(0, touch.y, 0.01f);
		// (360, 120) maps to x = 360 * 480 / 720 = 240 and y = (480 - 120) * 320 / 480 = 240. The
		// earlier point, (0, 480), is the bottom-left pixel and lands on the origin.
		camera.touchToWorld(touch.set(360, 120));
		assertEquals(240, touch.x, 0.01f);
		assertEquals(240, touch.y, 0.01f);
	}
}
