package com.renvelia.devicefingerprint.datacollectors;

/**
 * Turns a numeric support state into its name.
 */
public final class SupportStateMapper {

    /**
     * Maps integer support state to human-readable string.
     *
     * @param state support state, from 1 to 4.
     * @return String representation of the state.
     */
    public static String toStateName(int state) {
        // Only the values 1 to 4 have names. For example, 3 gives "ENABLED".
        switch (state) {
            case 1:
                return "NOT_SUPPORTED";
            case 2:
                return "SUPPORTED";
            case 3:
                return "ENABLED";
            case 4:
                return "UNKNOWN";
            // Throwing null raises a NullPointerException, so callers must pass a value from 1 to
            // 4.
            default:
                // Any other value is not a valid state
                throw null;
        }
    }
}
