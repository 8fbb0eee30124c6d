/*
 * Collects a maximum camera tilt through c(...) and a camera position animation flag through
 * b(...), in either order, and then a() packs them into an immutable b_2. Byte c records which
 * setters have run, and a() refuses to build until both have.
 */
package com.google.android.libraries.navigation.internal.oa;

/** Builder for the camera config settings. */
public final class a_2 extends i_2 {
    private float a;
    private boolean b;
    // Bit 1: maxCameraTilt set, bit 2: animateCameraPositionEnabled set.
    private byte c;

    @Override
    public final j_2 a() {
        // The value 3 means both bits are set. With only c(...) called, c is 1 and the exception
        // lists just animateCameraPositionEnabled.
        if (this.c != 3) {
            StringBuilder sb = new StringBuilder();
            if ((this.c & 1) == 0) {
                sb.append(" maxCameraTilt");
            }
            if ((this.c & 2) == 0) {
                sb.append(" animateCameraPositionEnabled");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        return new b_2(this.a, this.b);
    }

    @Override
    public final void b(boolean animateCameraPositionEnabled) {
        this.b = animateCameraPositionEnabled;
        this.c = (byte) (this.c | 2);
    }

    @Override
    public final void c(float maxCameraTilt) {
        this.a = maxCameraTilt;
        this.c = (byte) (this.c | 1);
    }
}
