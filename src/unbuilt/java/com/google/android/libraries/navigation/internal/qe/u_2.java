/*
 * Tests a point against map shapes. The constructor projects the point with frameState into g,
 * copies it into e, and builds a tolerance square b around it. a() checks an oriented rectangle
 * against that square. b() first passes the point through a transform and reprojects it, then
 * checks a stroked triangle grown by a radius. c() tests triangle containment in integer
 * coordinates. b() and c() share the cached output of j, and b() overwrites the scratch buffer g.
 */
package com.google.android.libraries.navigation.internal.qe;

public class u_2 {

	protected final com.google.android.libraries.geo.mapcore.api.model.z_2 d;
	public final com.google.android.libraries.geo.mapcore.api.model.l_2 a;
	public final com.google.android.libraries.navigation.internal.pn.b_2 i;
	private final t_2 j;
	public final float[] g;
	public final com.google.android.libraries.navigation.internal.pn.a_2 b;
	public final float[] h;
	public final com.google.android.libraries.navigation.internal.oo.t_2 c;
	public final float f;
	public final float[] e;

	/** Whether the point lies within the radius plus half the stroke width of the segment. */
	private static boolean d(float strokeWidth, float startX, float startY, float endX, float endY, float pointX, float pointY, float radius) {
		float deltaY = endY - startY;
		float deltaX = endX - startX;
		// t is where the point projects onto the segment, as a fraction of its length. A
		// zero-length segment gives 0/0, so t is NaN and the start point is kept.
		float t = ((pointX - startX) * deltaX + (pointY - startY) * deltaY) / (deltaX * deltaX + deltaY * deltaY);
		// If t <= 0 or NaN, the start is the nearest point. If t >= 1, the end is. Otherwise it is
		// start + t*delta. Example: segment (0,0)-(10,0) and point (4,3) give t = 40/100 = 0.4,
		// nearest point (4,0), distance 3.
		if(!(t <= 0.0F) && !Float.isNaN(t)) {
			if(t >= 1.0F) {
				startX = endX;
				startY = endY;
			} else {
				startX += deltaX * t;
				startY += t * deltaY;
			}
		}

		float totalRadius = radius + strokeWidth / 2.0F;

		float offsetX = pointX - startX;
		float offsetY = pointY - startY;
		// Squared distances are compared, so no square root is needed. With radius 2 and stroke 2
		// the total is 3, so the distance 3 above is a hit (9 <= 9).
		return offsetX * offsetX + offsetY * offsetY <= totalRadius * totalRadius;
	}

	public u_2(com.google.android.libraries.geo.mapcore.api.model.z_2 point, float tolerance, com.google.android.libraries.navigation.internal.oo.t_2 frameState) {
		this.j = new t_2();
		// g holds the projected point in [0] and [1]. b() also uses [4], [5] and [7] as scratch.
		this.g = new float[8];
		this.h = new float[6];
		this.e = new float[2];

		com.google.android.libraries.geo.mapcore.api.model.l_2.d(
						new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0),
						new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0),
						new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0),
						new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0)
				);
		this.i = new com.google.android.libraries.navigation.internal.pn.b_2();
		// If projection fails, the point falls back to (0,0).
		if(!com.google.android.libraries.navigation.internal.oo.j_2.m(frameState, point, this.g)) {
			this.g[0] = 0.0F;
			this.g[1] = 0.0F;
		}

		// e keeps the first projected point, because b() later overwrites g[0] and g[1].
		this.e[0] = this.g[0];
		this.e[1] = this.g[1];

		// The square is 2*tolerance wide. Example: point (100,50) with tolerance 5 gives x 95..105
		// and y 45..55.
		float x0 = this.g[0] - tolerance;
		float y0 = this.g[1] - tolerance;
		float x1 = this.g[0] + tolerance;
		float y1 = this.g[1] + tolerance;

		this.a = com.google.android.libraries.navigation.internal.oo.j_2.h(frameState, x0, x1, y0, y1, this.g);
		this.b = new com.google.android.libraries.navigation.internal.pn.a_2(x0, y0, x1, y1);
		this.d = point;
		this.c = frameState;
		this.f = tolerance;
	}

	/**
	 * Loads i with the centre, the angle and half the width and height, then checks it against the
	 * tolerance square b through i.e.
	 */
	public final boolean a(float centerX, float centerY, double angleDegrees, float width, float height) {
		this.i.g(centerX, centerY, angleDegrees, width / 2.0F, height / 2.0F);
		return this.i.e(this.b);
	}

	/**
	 * triangleVertices holds x,y for three vertices at indices 0..5. g[0] and g[1] end up holding
	 * the projected point, or NaN when it lies behind the camera.
	 */
	public final boolean b(float[] triangleVertices, boolean isInSpace, float strokeWidth, com.google.android.libraries.navigation.internal.qy.c_2 transform, float circleRadius) {
		com.google.android.libraries.geo.mapcore.api.model.z_2 transformedPoint = this.j.a(this.d, transform);

		if (isInSpace) {
			// Project with the camera matrix; points behind the camera do not hit.
			com.google.android.libraries.geo.mapcore.renderer.w_2 frameState = this.c;
			this.g[0] = transformedPoint.a;
			this.g[1] = transformedPoint.b;
			float[] frameStateMatrix = frameState.D();
			// The matrix is read column-major: output row r uses elements r, r+4 and r+12, and the
			// z column is skipped because z = 0.
			this.g[4] = frameStateMatrix[0] * this.g[0] + frameStateMatrix[4] * this.g[1] + frameStateMatrix[12];
			this.g[5] = frameStateMatrix[1] * this.g[0] + frameStateMatrix[5] * this.g[1] + frameStateMatrix[13];
			// The point is taken with z = 0 and w = 1.
			this.g[7] = frameStateMatrix[3] * this.g[0] + frameStateMatrix[7] * this.g[1] + frameStateMatrix[15];
			// The test w <= 0 also catches w == 0, so the divide below never divides by zero.
			if (this.g[7] <= 0.0f) {
				this.g[0] = Float.NaN;
				this.g[1] = Float.NaN;
				return false;
			}
			// Perspective divide: x and y are scaled by 1/w.
			float v = 1.0f / this.g[7];
			this.g[0] = this.g[4] * v;
			this.g[1] = this.g[5] * v;
		} else if (!com.google.android.libraries.navigation.internal.oo.j_2.p(this.c, transformedPoint, this.g)) {
			return false;
		}

		float pX, pY;
		boolean hits;
		pX = this.g[0];
		pY = this.g[1];
		// A box reject comes first. The bounds from zg.c_2.b and zg.c_2.a of each coordinate,
		// widened by circleRadius plus half the stroke, rule out far points before any edge test.
		hits = pX >= com.google.android.libraries.navigation.internal.zg.c_2.b(triangleVertices[0], triangleVertices[2], triangleVertices[4]) - circleRadius - 0.5F * strokeWidth && pX <= com.google.android.libraries.navigation.internal.zg.c_2.a(triangleVertices[0], triangleVertices[2], triangleVertices[4]) + circleRadius + 0.5F * strokeWidth && pY >= com.google.android.libraries.navigation.internal.zg.c_2.b(triangleVertices[1], triangleVertices[3], triangleVertices[5]) - circleRadius - 0.5F * strokeWidth && pY <= com.google.android.libraries.navigation.internal.zg.c_2.a(triangleVertices[1], triangleVertices[3], triangleVertices[5]) + circleRadius + 0.5F * strokeWidth;
		// A point within reach of any of the three edges is a hit. Otherwise it must lie inside
		// the triangle.
		if (!hits)
			return false;
		else if (d(strokeWidth, triangleVertices[0], triangleVertices[1], triangleVertices[2], triangleVertices[3], pX, pY, circleRadius) || d(strokeWidth, triangleVertices[2], triangleVertices[3], triangleVertices[4], triangleVertices[5], pX, pY, circleRadius) || d(strokeWidth, triangleVertices[4], triangleVertices[5], triangleVertices[0], triangleVertices[1], pX, pY, circleRadius))
			return true;
		else {
			// Barycentric test of the point against the triangle.
			double y0 = triangleVertices[1];
			double x2 = triangleVertices[4];
			double y2 = triangleVertices[5];
			double dy12 = triangleVertices[3] - y2;
			double dx21 = x2 - triangleVertices[2];
			double dx02 = triangleVertices[0] - x2;
			double det = dy12 * dx02 + (y0 - y2) * dx21;
			double dx = pX - x2;
			double dy = pY - y2;
			double u = dy12 * dx + dx21 * dy;
			double v = (y2 - y0) * dx + dx02 * dy;
			double w = det - u - v;
			// Flipping signs when det < 0 makes winding order irrelevant. The point is inside,
			// edges included, when u, v and w all lie in [0, det]. Example: triangle
			// (0,0),(4,0),(0,4) and point (1,1) give det 16, u 8, v 4, w 4, so it is inside.
			if (det < 0.0) {
				det = -det;
				u = -u;
				v = -v;
				w = -w;
			}
			return !(u < 0.0) && u <= det && !(v < 0.0) && v <= det && !(w < 0.0) && w <= det;
		}
	}

	/**
	 * Runs the same barycentric test on the transformed point against p1, p2 and p3, with no
	 * projection, tolerance or stroke. The coordinates are widened to long before they are
	 * multiplied.
	 */
	public final boolean c(com.google.android.libraries.geo.mapcore.api.model.z_2 p1, com.google.android.libraries.geo.mapcore.api.model.z_2 p2, com.google.android.libraries.geo.mapcore.api.model.z_2 p3, com.google.android.libraries.navigation.internal.qy.c_2 transform) {
		com.google.android.libraries.geo.mapcore.api.model.z_2 result = this.j.a(this.d, transform);
		long testx = result.a;
		long testy = result.b;
		long v0x = p1.a;
		long v0y = p1.b;
		long v1x = p2.a;
		long v1y = p2.b;
		long v2x = p3.a;
		long v2y = p3.b;

		long det = (v1y - v2y) * (v0x - v2x) + (v0y - v2y) * (v2x - v1x);
		long u = (v1y - v2y) * (testx - v2x) + (v2x - v1x) * (testy - v2y);
		long v = (v2y - v0y) * (testx - v2x) + (testy - v2y) * (v0x - v2x);
		long w = det - u - v;
		// As in b(), the sign flip removes the winding dependence. A degenerate triangle (det 0)
		// passes only when u, v and w are all 0.
		if (det < 0) {
			det = -det;
			u = -u;
			v = -v;
			w = -w;
		}
		return u >= 0 && u <= det && v >= 0 && v <= det && w >= 0 && w <= det;
	}
}
