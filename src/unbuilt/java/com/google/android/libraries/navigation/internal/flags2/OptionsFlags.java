/*
 * Declares three boolean option queries, which are reached through OptionsHolder.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface OptionsFlags {

  boolean isOptionOne();

  boolean isOptionTwo();

  boolean isOptionThree();
}
