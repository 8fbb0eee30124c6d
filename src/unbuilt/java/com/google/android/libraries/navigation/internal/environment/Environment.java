/*
 * A plain list of five environments with no extra behavior.
 */
package com.google.android.libraries.navigation.internal.environment;

public enum Environment {
    PRODUCTION,
    STAGING_QUAL_QA,
    AUTOPUSH,
    AUTOPUSH_QUAL_PLAYGROUND,
    DEV
}
