/*
 * Declares three boolean feature queries, which are reached through FlagsHolder.
 */
package com.google.android.libraries.navigation.internal.flags7;

public interface Flags {

  boolean isFeatureOne();

  boolean isFeatureTwo();

  boolean isFeatureThree();
}
