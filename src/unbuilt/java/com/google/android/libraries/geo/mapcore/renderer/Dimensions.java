/*
 * Gives a width and height pair a validity test that any subclass can use.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.io.Serializable;

public abstract class Dimensions implements Serializable {
    /**
     * Zero or negative in either dimension makes the size invalid.
     */
    public final boolean isValid() {
        return getHeight() > 0 && getWidth() > 0;
    }

    public abstract int getWidth();

    public abstract int getHeight();
}
