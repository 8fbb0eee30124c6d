package com.google.android.libraries.navigation.internal.scoring;

import java.util.Comparator;

/** Interface for items which have an an int score that defines ordering. */
public interface Scored {
  /** Returns the score used for ordering. */
  int score();

  /** For comparing for Scored objects: descending order based on score(). */
  Comparator<Scored> SCORE_ORDER = new DescendingScoreComparator();
}
