/*
 * Builds a table once, at class load, that gives each listed IncrementalSource a case number from
 * 1 to 14. Callers index the table by a source's ordinal and branch on the number they read; a
 * source that is not listed reads 0.
 */
package app.norlavo;

/**
 * Switch table from IncrementalSource ordinals to case indices.
 */
public abstract class EventTypeMap {
    public static final int[] $SwitchMap$app$norlavo$IncrementalSource;

    static {
        // Sized by the constant count at load time, so every ordinal is in range; slots start at
        // 0.
        int[] is = new int[IncrementalSource.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, which is swallowed; only that slot stays 0 while the rest still fill.
        try {
            is[IncrementalSource.Mutation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.Drag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.TouchMove.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.MouseMove.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.ViewportResize.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.MediaInteraction.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.MouseInteraction.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.Input.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, Scroll's slot gets 9 whatever its ordinal is, so reordering the enum
            // does not change the case number.
            is[IncrementalSource.Scroll.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.CanvasMutation.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.StyleDeclaration.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.StyleSheetRule.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.Font.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[IncrementalSource.Selection.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$norlavo$IncrementalSource = is;
    }
}
