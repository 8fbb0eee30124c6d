/*
 * Returns a fresh HardwareRenderer on every call to create, never a shared one.
 */
package app.norlavo;

import android.graphics.HardwareRenderer;

public final class HardwareRendererFactory {
    public static HardwareRenderer create() {
        return new HardwareRenderer();
    }
}
