/*
 * Orders SceneEntity objects by their factory's pass ordinal, then rank, then opacity; identity
 * hash codes break any remaining tie, so distinct entities compare equal only when those hash
 * codes collide.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.scene.SceneEntity;

import java.util.Comparator;

public final class ZOrderComparator implements Comparator {
   // Compares in reverse: the second entity's keys come first.
   public final int compare(Object first, Object second) {
      SceneEntity left = (SceneEntity)first;
      SceneEntity right = (SceneEntity)second;
      return ComparisonChain.ACTIVE.compare(right.factory.getPass().ordinal(), left.factory.getPass().ordinal()).compare(right.factory.getRank(), left.factory.getRank()).compareFalseFirst(right.isOpaque(), left.isOpaque()).compare(System.identityHashCode(right), System.identityHashCode(left)).result();
   }
}
