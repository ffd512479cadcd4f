package com.ralridor.dragon.framework.math;

import android.graphics.Point;

/**
 * Hit tests; points on an edge count as inside.
 */
public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.lowerLeft.x <= r2.lowerLeft.x + r2.width && r2.lowerLeft.x <= r1.lowerLeft.x + r1.width
				&& r1.lowerLeft.y <= r2.lowerLeft.y + r2.height && r2.lowerLeft.y <= r1.lowerLeft.y + r1.height;
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return r.lowerLeft.x <= p.x && p.x <= r.lowerLeft.x + r.width
				&& r.lowerLeft.y <= p.y && p.y <= r.lowerLeft.y + r.height;
	}

	public static boolean pointInCircle(Circle c, Vector2 p) {
		return pointInCircle(c, p.x, p.y);
	}

	public static boolean pointInCircle(Circle c, float x, float y) {
		float dx = c.center.x - x;
		float dy = c.center.y - y;
		return dx * dx + dy * dy <= c.radius * c.radius;
	}

	/**
	 * True inside the box where the shape's button is drawn: x0 to x0 + width across, and height
	 * tall centred on y0.
	 */
	public static boolean pointInPolygon(Polygon s, Vector2 p) {
		return s.x0 <= p.x && p.x <= s.x0 + s.width && Math.abs(p.y - s.y0) <= s.height / 2;
	}

	/**
	 * A location tile is tested with the same box. The tiles are drawn overlapping; these boxes lie
	 * apart and each holds the centre of its tile, so one tap picks one location.
	 */
	public static boolean pointIn4Polygons(Polygon s, Vector2 p) {
		return pointInPolygon(s, p);
	}

	/**
	 * p is inside when it lies on the same side of all three edges.
	 */
	public static boolean pointInTriangle(Point a, Point b, Point c, Point p) {
		long d1 = side(p, a, b);
		long d2 = side(p, b, c);
		long d3 = side(p, c, a);
		boolean hasNegative = d1 < 0 || d2 < 0 || d3 < 0;
		boolean hasPositive = d1 > 0 || d2 > 0 || d3 > 0;
		return !(hasNegative && hasPositive);
	}

	private static long side(Point p, Point a, Point b) {
		return (long) (p.x - b.x) * (a.y - b.y) - (long) (a.x - b.x) * (p.y - b.y);
	}
}
