/*
 * Exposes two integer ids assigned in a static block, so they are not compile-time constants.
 */
package app.resources;

/**
 * Raw resource ids.
 */
public final class ResourceIdsPrimary {

    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131099781;
        secondId = 2131099782;
    }
}
