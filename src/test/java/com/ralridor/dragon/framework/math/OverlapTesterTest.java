/*
 * Checks OverlapTester's point and shape tests: rectangles and circles with points on their edges,
 * the select-screen slot polygons and location tiles at their drawn centres, and a right triangle
 * with points inside, on its edge and outside.
 */
package com.ralridor.dragon.framework.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;

public class OverlapTesterTest {
	@Test
	public void rectanglesTestEdgesAsInside() {
		// The button spans x 40 to 200 and y 137 to 201. (40, 201) is its top-left corner and
		// counts as inside, while (201, 150) lies one unit past the right edge.
		Rectangle button = new Rectangle(40, 137, 160, 64);
		assertTrue(OverlapTester.pointInRectangle(button, new Vector2(40, 201)));
		assertFalse(OverlapTester.pointInRectangle(button, new Vector2(201, 150)));
		// The second rectangle starts exactly on the corner (200, 201), so touching counts as
		// overlap; the one starting at y 202 lies a unit above the top and misses.
		assertTrue(OverlapTester.overlapRectangles(button, new Rectangle(200, 201, 10, 10)));
		assertFalse(OverlapTester.overlapRectangles(button, new Rectangle(100, 202, 10, 10)));
	}

	@Test
	public void circlesTestTheRadiusInBothForms() {
		// Radius 16: (100, 116) lies exactly 16 away and is inside. (112, 112) lies about 16.97
		// away, outside. The x, y form gets (111, 111), about 15.56 away, which is inside.
		Circle button = new Circle(100, 100, 16);
		assertTrue(OverlapTester.pointInCircle(button, new Vector2(100, 116)));
		assertFalse(OverlapTester.pointInCircle(button, new Vector2(112, 112)));
		assertTrue(OverlapTester.pointInCircle(button, 111, 111));
	}

	/** Slots 1 and 4 of the character grid: each drawn centre hits its own slot only. */
	@Test
	public void slotsAreHitWhereTheirButtonsAreDrawn() {
		Polygon slot1 = new Polygon(49, 149, 69, 170, 81, 42);
		Polygon slot4 = new Polygon(109, 170, 129, 191, 81, 42);
		// The centres are (89.5, 149) for slot 1 and (149.5, 170) for slot 4, computed as x plus
		// half of 81.
		Vector2 centre1 = new Vector2(49 + 81 / 2f, 149);
		Vector2 centre4 = new Vector2(109 + 81 / 2f, 170);
		assertTrue(OverlapTester.pointInPolygon(slot1, centre1));
		assertFalse(OverlapTester.pointInPolygon(slot4, centre1));
		assertTrue(OverlapTester.pointInPolygon(slot4, centre4));
		assertFalse(OverlapTester.pointInPolygon(slot1, centre4));
		// (60, 171) lies outside slot 1.
		assertFalse(OverlapTester.pointInPolygon(slot1, new Vector2(60, 171)));
	}

	/** The dragon den and waterfall tiles overlap where drawn; a tile centre picks one of them. */
	@Test
	public void locationTilesAreHitAtTheirCentresOnly() {
		Polygon dragonDen = new Polygon(49, 171, 69, 192, 79, 40);
		Polygon waterfall = new Polygon(168, 211, 188, 232, 79, 40);
		Polygon abandonedPort = new Polygon(168, 131, 188, 72, 79, 40);
		// The point (119, 161) picks dragonDen and not waterfall, and (236, 201) does the
		// opposite, so each point is claimed by one tile only.
		assertTrue(OverlapTester.pointIn4Polygons(dragonDen, new Vector2(119, 161)));
		assertFalse(OverlapTester.pointIn4Polygons(waterfall, new Vector2(119, 161)));
		assertTrue(OverlapTester.pointIn4Polygons(waterfall, new Vector2(236, 201)));
		assertFalse(OverlapTester.pointIn4Polygons(dragonDen, new Vector2(236, 201)));
		assertTrue(OverlapTester.pointIn4Polygons(abandonedPort, new Vector2(238, 121)));
	}

	@Test
	public void triangleHoldsItsInsideAndEdgesOnly() {
		// The legs are 160 along x and 128 along y, so a point is inside when x / 160 + y / 128 <=
		// 1. For (40, 40) the sum is 0.5625. For (80, 64) it is exactly 1, on the hypotenuse, with
		// the vertices given in reverse order. For (150, 120) it is 1.875, so the point is
		// outside.
		Point a = new Point(0, 0), b = new Point(160, 0), c = new Point(0, 128);
		assertTrue(OverlapTester.pointInTriangle(a, b, c, new Point(40, 40)));
		assertTrue(OverlapTester.pointInTriangle(c, b, a, new Point(80, 64)));
		assertFalse(OverlapTester.pointInTriangle(a, b, c, new Point(150, 120)));
	}
}
