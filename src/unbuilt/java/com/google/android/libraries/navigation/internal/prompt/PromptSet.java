package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

import java.util.List;

public abstract class PromptSet {
  public abstract ImmutableList getEntries();

  static {
    // Runs when the class is initialised; it throws only if build() fails.
    newBuilder().buildSafely();
  }

  public static PromptSetBuilder newBuilder() {
    PromptSetBuilder promptSetBuilder = new PromptSetBuilderImpl();
    // Starts with an empty list, so build() succeeds even when no entries are added.
    promptSetBuilder.setEntries();
    return promptSetBuilder;
  }

  /** Returns the name of the first entry of the type wanted for {@code i}, else of the first entry. */
  public final String getLabel(int i) {
    List entries = getEntries();
    if (entries == null || entries.isEmpty()) {
      return null;
    }
    // i == 1 looks for type 4; any other value looks for type 3.
    int i2 = 4;
    if (i != 1) {
      i2 = 3;
    }
    int size = entries.size();
    int i3 = 0;
    while (i3 < size) {
      Entry entry = (Entry) entries.get(i3);
      i3++;
      if (entry.getType() == i2) {
        return entry.getName();
      }
    }
    // When no entry has the wanted type, this falls back to the first entry's name.
    return ((Entry) entries.get(0)).getName();
  }
}
