/*
 * Extends ak_2 with one extra aq_2 provider. The constructor hands the other five arguments
 * unchanged to the superclass and keeps the provider in the public field a.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.geo.mapcore.renderer.fc_2;
import com.google.android.libraries.navigation.internal.nz.aq_2;
import com.google.android.libraries.navigation.internal.styling2.bx_2;

public final class s_2 extends ak_2 {

	public final aq_2 a;

	public s_2(com.google.android.libraries.geo.mapcore.renderer.ag_2 idGenerator, bx_2 mapView, an_2 scaleTransform, fc_2 renderEntity, boolean isTransparent, aq_2 provider) {
		super(idGenerator, mapView, scaleTransform, renderEntity, isTransparent);
		this.a = provider;
	}
}
