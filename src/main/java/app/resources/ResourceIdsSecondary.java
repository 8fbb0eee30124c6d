/*
 * Same layout as ResourceIdsPrimary, with a different pair of integer ids.
 */
package app.resources;

/**
 * Raw resource ids.
 */
public final class ResourceIdsSecondary {

    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131558438;
        secondId = 2131558494;
    }
}
