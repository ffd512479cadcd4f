package com.ralridor.dragon.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.ralridor.dragon.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects touches of up to ten pointers on the UI thread and hands them to the GL thread, which
 * takes them with getTouchEvents. Coordinates are view pixels times the scale.
 */
public class MultiTouchHandler implements TouchHandler {
	static final int MAX_POINTERS = 10;
	boolean[] isTouched = new boolean[MAX_POINTERS];
	int[] touchX = new int[MAX_POINTERS];
	int[] touchY = new int[MAX_POINTERS];
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	float scaleX, scaleY;

	public MultiTouchHandler(View view, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * A move reports every pointer down; the other actions report only the pointer they are about.
	 */
	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (action != MotionEvent.ACTION_MOVE && i != event.getActionIndex())
				continue;
			TouchEvent touchEvent = new TouchEvent();
			int pointer = touchEvent.pointer = event.getPointerId(i);
			touchEvent.x = touchX[pointer] = (int) (event.getX(i) * scaleX);
			touchEvent.y = touchY[pointer] = (int) (event.getY(i) * scaleY);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = TouchEvent.TOUCH_DRAGGED;
				break;
			default:
				touchEvent.type = TouchEvent.TOUCH_UP;
			}
			isTouched[pointer] = touchEvent.type != TouchEvent.TOUCH_UP;
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized boolean isTouchDown(int pointer) {
		return isTouched[pointer];
	}

	@Override
	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	/**
	 * A new list each call, so a screen set while one is read cannot empty it.
	 */
	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}
}
