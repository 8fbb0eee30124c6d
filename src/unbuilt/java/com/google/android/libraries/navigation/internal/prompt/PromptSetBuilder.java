/*
 * Abstract builder for PromptSet: entries go in as varargs and build makes the set, while
 * buildSafely first clears the entries whenever a_2.a() returns false.
 */
package com.google.android.libraries.navigation.internal.prompt;

import androidx.core.os.a_2;

public abstract class PromptSetBuilder {
  public abstract PromptSet build();

  public abstract void setEntries(Entry... entryArr);

  public final PromptSet buildSafely() {
    if (!a_2.a()) {
      setEntries();
    }
    return build();
  }
}
