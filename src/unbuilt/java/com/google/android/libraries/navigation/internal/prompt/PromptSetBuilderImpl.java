/*
 * Keeps the entries from the last setEntries call and wraps them in a PromptSetImpl on build.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

final class PromptSetBuilderImpl extends PromptSetBuilder {
  public ImmutableList entries;

  public PromptSetBuilderImpl() {
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.PromptSetBuilder
  public final PromptSet build() {
    // entries stays null until setEntries runs; PromptSet.newBuilder makes that call with no
    // arguments, so its builders pass this check.
    if (entries == null) {
      throw new IllegalStateException();
    }
    return new PromptSetImpl(entries);
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.PromptSetBuilder
  public final void setEntries(Entry... entryArr) {
    entries = ImmutableList.p(entryArr);
  }
}
