/*
 * Holds a zero initial value; static setup also builds and discards a Density.
 */
package app.norlavo;

/** Default state values */
public abstract class DefaultState {
    public static final int initialValue;

    static {
        initialValue = 0;
        androidx.compose.ui.unit.DensityKt.Density(1.0F, 1.0F);
    }
}
