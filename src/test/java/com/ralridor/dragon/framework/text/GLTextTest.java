package com.ralridor.dragon.framework.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.FloatBuffer;
import java.util.function.Consumer;

import host.NullGL10;

@RunWith(RobolectricTestRunner.class)
public class GLTextTest {
	/** The lower-left corner of the first glyph handed to GL by the last batch. */
	float[] corner = new float[2];
	GLText text = new GLText(new NullGL10() {
		@Override
		public synchronized Object invoke(Object proxy, Method method, Object[] args) {
			if (method.getName().equals("glVertexPointer")) {
				FloatBuffer vertices = (FloatBuffer) args[3];
				corner = new float[] { vertices.get(0), vertices.get(1) };
			}
			return super.invoke(proxy, method, args);
		}
	}.gl(), RuntimeEnvironment.getApplication().getAssets());

	/** Each form moves the text from x, y by its width or half its height, as the screens place it. */
	@Test
	public void drawFormsPlaceTheTextAroundTheGivenPoint() {
		text.load("nightmarealley.ttf", 20, 0, 0);
		float width = text.getLength("x100"), height = text.fontHeight;
		assertTrue(width > 0 && height > 0);
		assertCorner(t -> t.draw("x100", 122, 134), 122, 134);
		assertCorner(t -> t.drawCX("x100", 122, 134), 122 - width / 2, 134);
		assertCorner(t -> t.drawRight("x100", 122, 134), 122 - width, 134);
		assertCorner(t -> t.drawCY("x100", 122, 134), 122, 134 - height / 2);
		assertCorner(t -> t.drawC("x100", 122, 134), 122 - width / 2, 134 - height / 2);
	}

	private void assertCorner(Consumer<GLText> drawing, float x, float y) {
		text.begin();
		drawing.accept(text);
		text.end();
		assertEquals(x, corner[0], 0.01f);
		assertEquals(y, corner[1], 0.01f);
	}
}
