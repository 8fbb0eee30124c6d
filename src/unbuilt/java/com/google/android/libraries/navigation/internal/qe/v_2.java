/*
 * A u_2 with zero tolerance, so its square b shrinks to the single projected point.
 */
package com.google.android.libraries.navigation.internal.qe;

public final class v_2 extends u_2 {

	public v_2(com.google.android.libraries.geo.mapcore.api.model.z_2 point, com.google.android.libraries.navigation.internal.oo.t_2 cameraState) {
		super(point, 0.0F, cameraState);
	}
}
