/*
 * Maps a point through a qy.c_2 transform into a single z_2 object that is reused for every call.
 * The transform is copied into the private field a before use, and the vectors b and c serve as
 * scratch input and output for the matrix multiply.
 */
package com.google.android.libraries.navigation.internal.qe;

final class t_2 {
	private final com.google.android.libraries.navigation.internal.qy.c_2 a = new com.google.android.libraries.navigation.internal.qy.c_2();
	private final com.google.android.libraries.navigation.internal.qy.d_2 b = new com.google.android.libraries.navigation.internal.qy.d_2();
	private final com.google.android.libraries.navigation.internal.qy.d_2 c = new com.google.android.libraries.navigation.internal.qy.d_2();
	private final com.google.android.libraries.geo.mapcore.api.model.z_2 d = new com.google.android.libraries.geo.mapcore.api.model.z_2();

	public t_2() {}

	final com.google.android.libraries.geo.mapcore.api.model.z_2 a(com.google.android.libraries.geo.mapcore.api.model.z_2 point, com.google.android.libraries.navigation.internal.qy.c_2 transform) {
		if(this.a != transform) {
			this.a.d(transform);
			// When the copied transform's b flag is set, the point is copied as it is. Otherwise
			// (x, y, 1, 1) goes through rb.f_2.e with the matrix a.a, and the first two results
			// are truncated to ints.
			if(this.a.b) {
				this.d.U(point);
			} else {
				float[] inPoint = this.b.a;
				inPoint[0] = point.a;
				inPoint[1] = point.b;
				inPoint[2] = 1.0F;
				inPoint[3] = 1.0F;
				com.google.android.libraries.navigation.internal.rb.f_2.e(this.c.a, 0, this.a.a, inPoint);
				this.d.J((int) this.c.a[0], (int) this.c.a[1]);
			}
		}

		// The same z_2 instance comes back from every call, so a caller must read it before
		// calling again.
		return this.d;
	}
}
