/*
 * Thin pass-throughs that read a string-based flag as an int, boolean or string for a user
 * context, handing the caller's default to the flag's typed getter.
 */
package io.rollout.flags;

import io.rollout.context.Context;

public class DynamicFlags {

    public int dynamicInt(RoxStringBase flag, int defaultValue, Context user) {
        return flag.getIntValue(defaultValue, user);
    }

    public boolean dynamicIsEnabled(RoxStringBase flag, boolean defaultValue, Context user) {
        return flag.getBooleanValue(defaultValue, user);
    }

    public String dynamicVariant(RoxStringBase flag, String defaultValue, Context user) {
        return flag.getStringValue(defaultValue, user);
    }
}
