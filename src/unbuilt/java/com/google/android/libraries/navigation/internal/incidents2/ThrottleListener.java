/*
 * Declares no members, so implementing it adds nothing a class must define.
 */
package com.google.android.libraries.navigation.internal.incidents2;

public interface ThrottleListener {
}
