/*
 * Wraps one java.util.Stack, created empty and exposed as a public field.
 */
package com.google.android.libraries.navigation.internal.impressions;

import java.util.Stack;

public final class PendingStack {

  public final Stack stack;

  public PendingStack() {
    this.stack = new Stack();
  }
}
