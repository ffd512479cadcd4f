/*
 * Builds an AndroidInput on a plain View and drives it with MotionEvents made in obtain(), then
 * reads the result back through getTouchEvents. It checks that a gesture with a second finger
 * comes out as one TouchEvent per pointer: down, drag and up, in dispatch order, each with the
 * pointer id and coordinates. It also checks that a read empties the buffer.
 */
package com.ralridor.dragon.framework.impl;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.ralridor.dragon.framework.Input.TouchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidInputTest {
	/** Touches of two fingers on the view reach the game as per-pointer events, in order. */
	@Test
	public void motionEventsBecomeTouchEventsOfEachPointer() {
		View view = new View(RuntimeEnvironment.getApplication());
		// Both trailing arguments are 1, and the checks below expect the raw pixel coordinates
		// back unchanged.
		AndroidInput input = new AndroidInput(view.getContext(), view, 1, 1);
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, 10, 20));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 15, 25));
		// The pointer index (1) is shifted into the action's index bits, so this marks the second
		// pointer going down; both pointers' positions are passed in.
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 15, 25, 300, 200));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 16, 26, 310, 210));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 16, 26, 310, 210));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_UP, 16, 26));

		List<TouchEvent> events = input.getTouchEvents();
		// Six events are dispatched but seven come back, because the two-pointer MOVE produces a
		// drag for each pointer (entries 3 and 4).
		assertEquals(7, events.size());
		check(events.get(0), TouchEvent.TOUCH_DOWN, 0, 10, 20);
		check(events.get(1), TouchEvent.TOUCH_DRAGGED, 0, 15, 25);
		check(events.get(2), TouchEvent.TOUCH_DOWN, 1, 300, 200);
		check(events.get(3), TouchEvent.TOUCH_DRAGGED, 0, 16, 26);
		check(events.get(4), TouchEvent.TOUCH_DRAGGED, 1, 310, 210);
		check(events.get(5), TouchEvent.TOUCH_UP, 1, 310, 210);
		check(events.get(6), TouchEvent.TOUCH_UP, 0, 16, 26);
		// getTouchEvents hands over what has been buffered, so a second call right after returns
		// an empty list.
		assertEquals(0, input.getTouchEvents().size());
	}

	/** Pointer i of the event has id i. */
	private static MotionEvent motion(int action, float... xy) {
		// The varargs are x, y pairs, so the pointer count is half their length; an unpaired
		// trailing value would be dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event time are 0; after the pointers come meta and button state 0, x and y
		// precision 1, and device id, edge flags, source and flags all 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static void check(TouchEvent event, int type, int pointer, int x, int y) {
		assertEquals(type, event.type);
		assertEquals(pointer, event.pointer);
		assertEquals(x, event.x);
		assertEquals(y, event.y);
	}
}
