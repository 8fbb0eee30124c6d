/*
 * Fills a table at class load, indexed by MaskLevel ordinal: LIGHT reads 1, MEDIUM reads 2,
 * CONSERVATIVE reads 3, and any other level reads 0.
 */
package app.norlavo;

import com.amplitude.android.sessionreplay.config.MaskLevel;

/** Switch table from MaskLevel ordinals to case indices. */
public abstract class MaskLevelMap {
    public static final int[] $SwitchMap$com$amplitude$android$norlavo$config$MaskLevel;

    static {
        int[] is = new int[MaskLevel.values().length];
        // Each lookup is caught separately, so a level absent at run time leaves just its slot at
        // 0.
        try {
            is[MaskLevel.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MaskLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MaskLevel.CONSERVATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplitude$android$norlavo$config$MaskLevel = is;
    }
}
