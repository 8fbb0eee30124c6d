/*
 * Orders SortKeys by primary, and by secondary only when primary ties; RuleMatcher.sortOrder uses
 * it for its merge walks, so for example (1,9) sorts before (2,0).
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.messages5.SortKey;

import java.util.Comparator;

/** Compares {@link SortKey}s by {@link SortKey#primary}, then {@link SortKey#secondary}. */
public final class SortKeyComparator implements Comparator<SortKey> {
  @Override
  public int compare(SortKey l, SortKey r) {
    return ComparisonChain.START.compare(l.primary, r.primary).compare(
        l.secondary, r.secondary).result();
  }
}
