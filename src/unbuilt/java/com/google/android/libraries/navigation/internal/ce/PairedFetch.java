/*
 * Fetches one or two named textures from a traffic renderer and reports them to one listener,
 * layering both when both exist. The constructor requests each texture with its own callback
 * object. A texture that is ready at once comes back as the return value. One that arrives later
 * reaches PrimaryCallback or SecondaryCallback, which store it in the matching public slot and
 * call publish. publish rebuilds the combined drawable from both slots and forwards it to the
 * caller's listener.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.picture.ImageSpec;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

public final class PairedFetch {
    private final com.google.android.libraries.navigation.internal.trafficstyle.StyleListener primaryCallback = new PrimaryCallback(this);
    private final com.google.android.libraries.navigation.internal.trafficstyle.StyleListener secondaryCallback = new SecondaryCallback(this);
    private final com.google.android.libraries.navigation.internal.trafficstyle.StyleListener callback;
    public DrawableSpec primaryResult;
    public DrawableSpec secondaryResult;

    private PairedFetch(String str, String str2, com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer trafficRenderer, com.google.android.libraries.navigation.internal.trafficstyle.StyleListener styleListener) {
        // The listener is stored before either request, so a callback that fires during a request
        // can already publish.
        this.callback = styleListener;
        ImageSpec imageSpec = ImageSpec.DEFAULT;
        this.primaryResult = trafficRenderer.getTextureWithListener(str, imageSpec, this.primaryCallback);
        this.secondaryResult = trafficRenderer.getTextureWithListener(str2, imageSpec, this.secondaryCallback);
    }

    /**
     * A null primary name gives null. A missing secondary name skips pairing and gives the
     * caller's listener straight to the renderer. Example: ("a", null) returns whatever the
     * renderer returns for "a".
     */
    public static DrawableSpec fetch(String str, String str2, com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer trafficRenderer, com.google.android.libraries.navigation.internal.trafficstyle.StyleListener styleListener) {
        if (str == null) {
            return null;
        }
        if (str2 == null) {
            return trafficRenderer.getTextureWithListener(str, ImageSpec.DEFAULT, styleListener);
        }
        return new PairedFetch(str, str2, trafficRenderer, styleListener).combined();
    }

    // Null until the primary texture is available; falls back to it alone while the secondary one is missing.
    private final DrawableSpec combined() {
        DrawableSpec drawableSpec = this.primaryResult;
        if (drawableSpec == null) {
            return null;
        }
        DrawableSpec drawableSpec2 = this.secondaryResult;
        if (drawableSpec2 == null) {
            return drawableSpec;
        }
        return new com.google.android.libraries.navigation.internal.aj.LayeredDrawableSpec(drawableSpec, drawableSpec2);
    }

    /**
     * Nothing is sent while the primary slot is empty, so a secondary texture that arrives first
     * stays silent until the primary arrives. Each later arrival sends the current combination
     * again.
     */
    public final void publish() {
        DrawableSpec result = combined();
        if (result != null) {
            this.callback.onStyleReady(result);
        }
    }
}
