/*
 * Fills a table indexed by ViewKind ordinal at fixed positions: ordinal 0 reads 1, 3 reads 2, 1
 * reads 3 and 2 reads 4.
 */
package app.norlavo;

/**
 * Switch table from ViewKind ordinals to case indices.
 */
public abstract class ViewTypeMap {
    public static final int[] $SwitchMap$app$norlavo$ViewKind;

    static {
        // Positions are written directly, so ViewKind needs at least four constants for this class
        // to load.
        int[] is = new int[ViewKind.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            is[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKind kind = ViewKind.VIEW_GROUP;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$norlavo$ViewKind = is;
    }
}
