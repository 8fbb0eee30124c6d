/*
 * Exposes one string value and two boolean switches.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface TextFlags {
    String getTextFlagValue();

    boolean isTextFlagOneEnabled();

    boolean isTextFlagTwoEnabled();
}
