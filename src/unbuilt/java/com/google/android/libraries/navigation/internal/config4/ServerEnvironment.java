/*
 * Lists the server environments; loading the class hands all the values to m00.a_2.a.
 */
package com.google.android.libraries.navigation.internal.config4;

public enum ServerEnvironment {
    PRODUCTION,
    AUTOPUSH,
    AUTOPUSH_QUAL_PLAYGROUND,
    STAGING,
    STAGING_QUAL_QA,
    DEV;

    static {
        m00.a_2.a(values());
    }
}
