/*
 * Holds one static logger, created once from its string name and shared through a public field.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.yk.Logger;

public class LogTag {
    public static final Logger logger = Logger.forName("com.google.android.libraries.navigation.internal.ce.a");
}
