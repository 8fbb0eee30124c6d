/*
 * Two log priorities; flushLogs relies on LOWEST being declared before HIGH.
 */
package com.google.android.libraries.navigation.internal.logging;

public enum Priority {
  LOWEST,
  HIGH
}
