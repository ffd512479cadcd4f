/*
 * Adapts Android touch input to Input by handing every touch query to a MultiTouchHandler bound to
 * the view; keys are not read.
 */
package com.ralridor.dragon.framework.impl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.ralridor.dragon.framework.Input;

import java.util.Collections;
import java.util.List;

public class AndroidInput implements Input {
	TouchHandler touchHandler;

	public AndroidInput(Context context, View view, float scaleX, float scaleY) {
		// The scale turns view pixels into the caller's coordinate space, since MultiTouchHandler
		// multiplies each coordinate by it.
		touchHandler = new MultiTouchHandler(view, scaleX, scaleY);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		return Collections.emptyList();
	}
}
