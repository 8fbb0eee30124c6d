/*
 * Orders label features for rendering by a chain of keys, using a per-feature priority value that
 * is computed once when the comparator is built. The constructor raises group members to the
 * highest priority found in their group among the features the predicate accepts. compare() then
 * reads that value together with flags, rank, sort key and proto hashes.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.afm.ia_2;
import com.google.android.libraries.navigation.internal.afm.iq_2;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.TurnInfo;
import com.google.android.libraries.navigation.internal.yi.cg_2;

import java.util.Comparator;
import java.util.List;

/** Orders LabelFeatures for rendering. */
final class RenderOrderComparator2 implements Comparator {
  private final ia_2 order;

  /**
   * Constructs a new comparator. The highest priority among the features matching the predicate is
   * applied to all group members that share their group key.
   */
  public RenderOrderComparator2(List features, com.google.android.libraries.navigation.internal.yg.at_2 function) {
    // Holds each feature's effective priority and is sized to the input list.
    order = new iq_2(features.size());
    com.google.android.libraries.navigation.internal.afl.bu_2 map = new com.google.android.libraries.navigation.internal.afl.bu_2();
    for (LabelFeature feature : (List<LabelFeature>) features) {
      boolean isSegment = function.a(feature);
      if (isSegment) {
        long time = feature.getGroupKey();
        // Keeps the maximum priority for each group key. Example: accepted features with key 7 and
        // priorities 3 and 5 leave key 7 mapped to 5.
        if (!map.d(time) || map.s(time) < feature.getProto().priority) {
          map.a(time, feature.getProto().priority);
        }
      }
    }

    for (LabelFeature feature : (List<LabelFeature>) features) {
      int value = feature.getProto().priority;
      // Only group members whose key has an entry take the group maximum; a member of group 7 with
      // priority 1 gets 5, and every other feature keeps its own priority.
      if (feature.isGroupMember() && map.d(feature.getGroupKey())) {
        value = map.s(feature.getGroupKey());
      }
      order.a(feature, value);
    }
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    LabelFeature position = (LabelFeature) obj;
    LabelFeature position2 = (LabelFeature) obj2;
    // The keys are applied in this order: forced-first, preferred, boosted, effective priority,
    // group membership, rank, sort key, then the hashes and flags below.
    cg_2 chain = cg_2.b.g(position.isForcedFirst(), position2.isForcedFirst())
        .g(position.isPreferred(), position2.isPreferred())
        .g(position.isBoosted(), position2.isBoosted())
        .c(order.o(position), order.o(position2))
        .g(position.isGroupMember(), position2.isGroupMember())
        .c(position.getProto().rank, position2.getProto().rank)
        .e(position.getSortKey(), position2.getSortKey());
    // Memoized proto hash codes.
    RouteStep step = position.getProto().routeStep;
    // A missing route step is compared as the default instance, so every feature yields a hash.
    if (step == null) {
      step = RouteStep.DEFAULT_INSTANCE;
    }
    // Uses the hash cached in ak, computing and storing it when that field is zero, but recomputes
    // it every time when G() is true. A hash that is genuinely zero is recomputed on each call.
    int stepHash;
    if (step.G()) {
      stepHash = step.n();
    } else {
      stepHash = step.ak;
      if (stepHash == 0) {
        stepHash = step.n();
        step.ak = stepHash;
      }
    }
    RouteStep step2 = position2.getProto().routeStep;
    if (step2 == null) {
      step2 = RouteStep.DEFAULT_INSTANCE;
    }
    int stepHash2;
    if (step2.G()) {
      stepHash2 = step2.n();
    } else {
      stepHash2 = step2.ak;
      if (stepHash2 == 0) {
        stepHash2 = step2.n();
        step2.ak = stepHash2;
      }
    }
    TurnInfo turn = position.getProto().turnInfo;
    if (turn == null) {
      turn = TurnInfo.DEFAULT_INSTANCE;
    }
    int turnHash;
    if (turn.G()) {
      turnHash = turn.n();
    } else {
      turnHash = turn.ak;
      if (turnHash == 0) {
        turnHash = turn.n();
        turn.ak = turnHash;
      }
    }
    TurnInfo turn2 = position2.getProto().turnInfo;
    if (turn2 == null) {
      turn2 = TurnInfo.DEFAULT_INSTANCE;
    }
    int turnHash2;
    if (turn2.G()) {
      turnHash2 = turn2.n();
    } else {
      turnHash2 = turn2.ak;
      if (turnHash2 == 0) {
        turnHash2 = turn2.n();
        turn2.ak = turnHash2;
      }
    }
    // The features' own hashCode is the final key, after the route step hash, the turn hash and
    // the secondary flag.
    return chain
        .c(stepHash, stepHash2)
        .c(turnHash, turnHash2)
        .g(position.isSecondary(), position2.isSecondary())
        .c(position.hashCode(), position2.hashCode())
        .a();
  }
}
