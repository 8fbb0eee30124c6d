package app.norlavo;

/** Default state values */
public abstract class DefaultState {
    public static final int initialValue;

    static {
        initialValue = 0;
        // Runs exactly once, when DefaultState is first initialized.
        b3.f_2.a(1.0F, 1.0F);
    }
}
