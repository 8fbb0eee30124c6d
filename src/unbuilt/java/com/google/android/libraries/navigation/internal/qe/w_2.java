/*
 * Runnable that takes the owner's e overlay, passes it to as_2.q, and then sets it
 * non-transparent.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.geo.mapcore.renderer.bg_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class w_2 implements Runnable {

	public final ai_2 a;

	public w_2(ai_2 owner) {
		this.a = owner;
	}

	@Override
	public final void run() {
		bg_2 textOverlay;
		textOverlay = this.a.e;
		as_2.q(textOverlay);
		textOverlay.setTransparent(false);
	}
}
