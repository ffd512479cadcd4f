package com.ralridor.dragon.framework;

import android.view.KeyEvent;

import java.util.List;

public interface Input {
	/**
	 * One touch of one pointer, in view pixels with y growing downwards.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	/**
	 * The events since the last call, oldest first.
	 */
	public List<TouchEvent> getTouchEvents();

	/**
	 * Keys are not read, so this is always empty.
	 */
	public List<KeyEvent> getKeyEvents();
}
