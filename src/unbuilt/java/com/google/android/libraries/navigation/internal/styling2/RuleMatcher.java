/*
 * Evaluates style rule conditions against a list of SortKeys, and builds a field id to value
 * lookup from a ZoomRuleSpec. The public matches combines child conditions with an any-of or
 * all-of operator. The private matches tests one condition's sort keys against the key list by
 * walking both lists in sortOrder, so both lists must already be sorted by that comparator for the
 * results to be correct.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.collect.LookaheadIterator;
import com.google.android.libraries.navigation.internal.collect.IteratorUtil;
import com.google.android.libraries.navigation.internal.messages5.Payload2;
import com.google.android.libraries.navigation.internal.messages5.RuleCondition;
import com.google.android.libraries.navigation.internal.messages5.RuleOperator;
import com.google.android.libraries.navigation.internal.messages5.SortKey;
import com.google.android.libraries.navigation.internal.messages5.ZoomRuleSpec;
import com.google.android.libraries.navigation.internal.primitives.IntSparseArray;

import java.util.Comparator;
import java.util.List;

/** Determines whether rule conditions match a list of {@link SortKey}s. */
public final class RuleMatcher {

  /**
   * Orders {@link SortKey}s by {@link SortKey#primary}; ties are broken by
   * {@link SortKey#secondary}.
   */
  public static final Comparator<SortKey> sortOrder = new SortKeyComparator();

  /** Maps the field ids of the spec to their values. */
  public final IntSparseArray valueByIndex;

  /** Builds the field id to value lookup from {@code spec}. */
  public RuleMatcher(ZoomRuleSpec spec) {
    if (spec.fieldIds.size() != spec.valueIndices.size()) {

      spec.fieldIds.size();
      spec.valueIndices.size();
    }

    // Pairs beyond the shorter of fieldIds and valueIndices are ignored, so lists of different
    // sizes never cause an out-of-range read.
    int count = Math.min(spec.fieldIds.size(), spec.valueIndices.size());

    valueByIndex = new IntSparseArray(count);

    for (int i = 0; i < count; i++) {
      int field = spec.fieldIds.getInt(i);

      int valueIndex = spec.valueIndices.getInt(i);

      // A value index outside spec.values skips that field, leaving it absent from valueByIndex.
      if (valueIndex < 0
          || valueIndex >= spec.values.size()) {

        spec.values.size();
        continue;
      }

      int value = spec.values.get(valueIndex).value;

      valueByIndex.put(field, value);
    }
  }

  /** Returns true if {@code key} satisfies {@code condition}. */
  public static boolean matches(List<SortKey> key, Payload2 condition) {
    if (key.isEmpty()) {
      return false;
    }

    // A 0 from fromValue is replaced by the default group operator; if that is also 0, the call
    // throws.
    int op = RuleOperator.fromValue(condition.operator);
    if (op == 0) {
      op = RuleOperator.DEFAULT_GROUP_OPERATOR;
    }
    if (op == 0) {
      throw new NullPointerException();
    }

    // A resolved operator of 2 needs any child to match, so an empty list gives false. A resolved
    // operator of 3 needs every child to match and the list to be non-empty. Any other value gives
    // false.
    switch (op - 1) {
      case 1:
        for (int i = 0; i < condition.conditions.size(); i++) {
          if (matches(key, condition.conditions.get(i))) {
            return true;
          }
        }
        return false;
      case 2:
        for (int i = 0; i < condition.conditions.size(); i++) {
          if (!matches(key, condition.conditions.get(i))) {
            return false;
          }
        }
        return !condition.conditions.isEmpty();
      default:
        return false;
    }
  }

  private static boolean matches(List<SortKey> key, RuleCondition rule) {
    int op = RuleOperator.fromValue(rule.operator);
    if (op == 0) {
      op = RuleOperator.DEFAULT_RULE_OPERATOR;
    }
    if (op == 0) {
      throw new NullPointerException();
    }
    switch (op - 1) {
      case 1:
        {
          // True if at least one rule key also appears in key.
          List<SortKey> ruleSortKeys = rule.sortKeys;
          if (key.isEmpty() || ruleSortKeys.isEmpty()) {
            return false;
          }
          // Merge walk: the smaller head advances, because with both lists sorted it cannot equal
          // anything later in the other list. Example: for key [(1,0),(2,5)] and rule [(2,5)],
          // (1,0) is less than (2,5) so key advances, then the heads are equal and the result is
          // true.
          LookaheadIterator<SortKey> keys = IteratorUtil.lookahead(key.iterator());
          LookaheadIterator<SortKey> ruleKeys = IteratorUtil.lookahead(ruleSortKeys.iterator());
          while (keys.hasNext() && ruleKeys.hasNext()) {
            int cmp = sortOrder.compare(keys.peek(), ruleKeys.peek());
            if (cmp == 0) {
              return true;
            } else if (cmp < 0) {
              keys.next();
            } else {
              ruleKeys.next();
            }
          }
          return false;
        }
      case 2:
        {
          // True if every rule key also appears in key.
          List<SortKey> ruleSortKeys = rule.sortKeys;
          if (key.isEmpty() || ruleSortKeys.isEmpty()) {
            return false;
          }

          LookaheadIterator<SortKey> keys = IteratorUtil.lookahead(key.iterator());
          LookaheadIterator<SortKey> ruleKeys = IteratorUtil.lookahead(ruleSortKeys.iterator());
          // A rule head smaller than the current key head cannot appear later in key, so the
          // result is false. Equal heads advance both lists, so a rule key listed twice must also
          // appear twice in key. Example: key [(1,0),(2,5),(3,1)] with rule [(1,0),(3,1)] consumes
          // both rule keys and returns true.
          while (keys.hasNext() && ruleKeys.hasNext()) {
            int cmp = sortOrder.compare(keys.peek(), ruleKeys.peek());
            if (cmp == 0) {

              keys.next();
              ruleKeys.next();
            } else if (cmp < 0) {

              keys.next();
            } else {
              return false;

            }
          }
          // Reaching the end of key while rule keys remain means those rule keys were not found.
          return !ruleKeys.hasNext();

        }
      default:
        return false;
    }
  }
}
