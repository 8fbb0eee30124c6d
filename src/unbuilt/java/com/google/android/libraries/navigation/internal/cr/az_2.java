/*
 * A two-valued choice between TIME and DISTANCE, with no fields or behaviour.
 */
package com.google.android.libraries.navigation.internal.cr;

public enum az_2 {
    TIME,
    DISTANCE
}
