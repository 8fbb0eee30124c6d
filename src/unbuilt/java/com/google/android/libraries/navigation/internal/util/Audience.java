/*
 * Enum of three audiences; DebugToast records the chosen constant.
 */
package com.google.android.libraries.navigation.internal.util;

public enum Audience {
   DEV,
   GOOGLERS,
   PARTNERS
}
