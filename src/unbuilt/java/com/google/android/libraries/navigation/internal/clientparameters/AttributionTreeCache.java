/*
 * Lazily builds an integer-keyed tree of nodes from the experiment attribution map config and
 * keeps it until updateTimestamp sees a different timestamp. getAttributionTree returns Node.EMPTY
 * while logging is disabled, and it rebuilds only while the cached tree is terminal and the config
 * has its timestamp field set. The build makes two passes over one root. The first adds each
 * entry's segments, whose paths climb back up on zeros and whose leaves hold delta-decoded index
 * lists. The second adds each indexed path, whose last edge gets a leaf holding that index in
 * sorted order. Both methods are synchronized on the instance, so a rebuild and an invalidation
 * never interleave.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.messages2.AbjDetail;
import com.google.android.libraries.navigation.internal.attributionproto.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.messages2.RouteOptions;
import com.google.android.libraries.navigation.internal.messages2.RouteSegment;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.routing.ConfigMessage;
import com.google.android.libraries.navigation.internal.experimentproto.ExperimentType;
import com.google.android.libraries.navigation.internal.config.ConfigDefaults;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.FixedNode;
import com.google.android.libraries.navigation.internal.config.MapNode;
import com.google.android.libraries.navigation.internal.config.Node;
import com.google.android.libraries.navigation.internal.primitives.IntList;
import com.google.android.libraries.navigation.internal.primitives.IntListBuilder;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;

/** Builds and caches the experiment attribution tree from the attribution map config. */
public final class AttributionTreeCache {
  /**
   * Config source, cast to ExperimentConfig on every read.
   */
  private final ImageSetEntry experiments;

  /**
   * Starts as Node.EMPTY and is reset to it by updateTimestamp; getAttributionTree tries a rebuild
   * whenever the cached node reports itself terminal.
   */
  private Node attributionTree = Node.EMPTY;
  /**
   * Timestamp of the config the current tree was built from, written on each rebuild and compared
   * in updateTimestamp.
   */
  private long attributionTimestamp = 0;

  public AttributionTreeCache(ImageSetEntry experiments) {
    this.experiments = experiments;
  }

  final synchronized Node getAttributionTree() {
    // A disabled logging config returns early without touching the cache, so a tree built earlier
    // stays cached for later calls.
    if (!ConfigDefaults.getLogging((ExperimentConfig) experiments).enabled) {
      return Node.EMPTY;
    }
    if (attributionTree.isTerminal()) {
      ConfigMessage config =
          ((ExperimentConfig) experiments)
              .getExperimentValue(ExperimentType.EXPERIMENT_ATTRIBUTION_MAP);
      Lookup timestamp;
      // Bit 2 of bitField0 marks config.field as set; without it nothing is built and the cached,
      // still terminal tree is returned.
      if (config != null && (config.bitField0 & 2) != 0) {
        timestamp = Lookup.of(config.field);
      } else {
        timestamp = Absent.INSTANCE;
      }
      if (timestamp.isPresent()) {
        attributionTimestamp = (Long) timestamp.get();
        // A null numericConfig falls back to the default requirement, so the loops below never see
        // null.
        ConfirmationRequirement confirmationRequirement =
            ((ExperimentConfig) experiments)
                .getExperimentValue(ExperimentType.EXPERIMENT_ATTRIBUTION_MAP)
                .numericConfig;
        if (confirmationRequirement == null) {
          confirmationRequirement = ConfirmationRequirement.DEFAULT;
        }
        MapNode tree = new MapNode();
        // Each entry becomes one subtree of the root, stored under r.key.
        for (RouteOptions r : confirmationRequirement.entries) {
          MapNode node = new MapNode();
          for (RouteSegment segment : r.segments) {
            // The indices are stored as deltas; accumulate them into absolute values.
            IntListBuilder nextBuilder = new IntListBuilder(10);
            // Deltas are summed into absolute indices, e.g. deltas [2, 3, 1] give [2, 5, 6]; the
            // list is ascending only when every delta is positive, which mergeSortedLists needs.
            int sum = 0;
            for (Integer delta : segment.deltas) {
              sum += delta.intValue();
              nextBuilder.add(sum);
            }
            IntList next = nextBuilder.build();
            // A segment with no deltas adds nothing to the tree.
            if (next.isEmpty()) {
              continue;
            }
            // Create a terminal node for the segment.
            FixedNode terminal = new FixedNode(next);

            // Stack of open levels along the segment path, rooted at the entry's node; a zero id
            // pops back to the parent level.
            ArrayDeque<MapNode> cur = new ArrayDeque<>();
            cur.push(node);
            for (int i = 0, n = segment.path.size(); i < n; ++i) {
              int id = segment.path.getInt(i);
              if (id == 0) {
                // A zero that does not follow a leaf closes one level; more such zeros than open
                // levels make ArrayDeque.pop throw NoSuchElementException.
                cur.pop();
                continue;
              }
              MapNode top = cur.peek();
              // Trace for path [5, 7, 0, 8]: 5 is followed by 7, so a map node is pushed under id
              // 5; 7 is followed by 0, so a leaf goes at 5→7 and the zero is skipped; 8 is last,
              // so a second leaf goes at 5→8 under the same parent.
              if (i == n - 1 || segment.path.getInt(i + 1) == 0) {
                // Put the terminal node if we're at the end of either the segment or sibling set.
                Node curLevel = (Node) top.children.get(id);
                // An existing leaf gets the union of both index lists; an existing map node at
                // this id is left as it is.
                if (curLevel == null) {
                  top.children.put(id, terminal);
                } else if (curLevel instanceof FixedNode) {
                  IntList merged =
                      mergeSortedLists(((FixedNode) curLevel).edges, next);
                  top.children.put(id, new FixedNode(merged));
                }
                // Steps past the zero that follows a leaf, so that zero separates siblings instead
                // of popping a level.
                if (i < n - 1) {
                  i++;
                }
              } else {
                // Push an internal node.
                Node curLevel = (Node) top.children.get(id);
                MapNode newTop;
                if (curLevel == null) {
                  newTop = new MapNode();
                  top.children.put(id, newTop);
                } else if (curLevel instanceof MapNode) {
                  newTop = (MapNode) curLevel;
                } else {
                  // A leaf already sits where an internal node is needed, so the rest of this
                  // segment path is dropped.
                  break;
                }
                cur.push(newTop);
              }
            }
          }
          // Two entries with the same key fail this check; put returns the earlier node only for a
          // repeated key.
          Preconditions.checkState(
              tree.children.put(r.key, node) == null, "Multiple entries for: %s", r.key);
        }
        // Second pass: for each index that is not skipped, its path leads to a leaf that lists the
        // index.
        for (Map.Entry<Integer, AbjDetail> entry :
            Collections.unmodifiableMap(confirmationRequirement.pathsByIndex).entrySet()) {
          int index = entry.getKey();
          AbjDetail route = entry.getValue();
          // Entries with bit 1 of bitField0 set are skipped, and so are paths with fewer than two
          // edges.
          if ((route.bitField0 & 1) != 0) {
            continue;
          }
          if (route.path.size() < 2) {
            continue;
          }
          // Traverse all but the last edge in constructing the tree.
          int n = route.path.size() - 1;
          MapNode current = tree;
          for (int i = 0; i < route.path.size(); ++i) {
            int edge = ((Integer) route.path.get(i)).intValue();
            Node child = (Node) current.children.get(edge);
            if (i == n) {
              if (child == null) {
                current.children.put(edge, new FixedNode(IntList.of(index)));
              } else if (child instanceof FixedNode) {
                FixedNode oldChild = (FixedNode) child;
                // The index is inserted in order without duplicates, e.g. edges [2, 5] with index
                // 3 give [2, 3, 5], with index 9 give [2, 5, 9], and with index 5 the old leaf is
                // kept.
                IntListBuilder builder = IntList.newBuilder(oldChild.edges.size() + 1);
                boolean inserted = false;
                boolean present = false;
                for (int i1 = 0; i1 < oldChild.edges.size(); ++i1) {
                  int childIndex = oldChild.edges.get(i1);
                  if (childIndex == index) {
                    present = true;
                    break;
                  } else if (childIndex > index) {
                    builder.add(index);
                    builder.add(childIndex);
                    for (int i2 = i1 + 1; i2 < oldChild.edges.size(); ++i2) {
                      builder.add(oldChild.edges.get(i2));
                    }
                    inserted = true;
                    break;
                  } else {
                    builder.add(childIndex);
                  }
                }
                if (!present && !inserted) {
                  builder.add(index);
                }
                current.children.put(
                    edge, present ? oldChild : new FixedNode(builder.build()));
              }
              // An existing map node at the last edge is left unchanged, and the path ends here
              // either way.
              break;
            }
            if (child == null) {
              MapNode newChild = new MapNode();
              current.children.put(edge, newChild);
              current = newChild;
            } else if (child instanceof MapNode) {
              current = (MapNode) child;
            } else {
              // A leaf in the middle of the path cannot hold children, so the rest of this path is
              // dropped.
              break;
            }
          }
        }
        // The new tree replaces the cache only after both passes have finished.
        attributionTree = tree;
      }
    }
    return attributionTree;
  }

  /**
   * Merge two sorted list of indices together. If two indices match, then they will be collapsed
   * together, e.g. [1, 3] + [3, 4] = [1, 3, 4].
   */
  private static IntList mergeSortedLists(IntList list1, IntList list2) {
    IntListBuilder builder = IntList.newBuilder(list1.size() + list2.size());
    int i1 = 0;
    int i2 = 0;
    // Two-pointer merge: the smaller head is taken at each step, equal heads are emitted once and
    // both lists advance, then the rest of whichever list remains is copied; duplicates inside a
    // single list are kept.
    while (i1 < list1.size() && i2 < list2.size()) {
      int n1 = list1.get(i1);
      int n2 = list2.get(i2);
      if (n1 == n2) {
        builder.add(n1);
        i1++;
        i2++;
      } else if (n1 < n2) {
        builder.add(n1);
        i1++;
      } else {
        builder.add(n2);
        i2++;
      }
    }
    while (i1 < list1.size()) {
      builder.add(list1.get(i1++));
    }
    while (i2 < list2.size()) {
      builder.add(list2.get(i2++));
    }
    return builder.build();
  }

  /** Clears the cached attribution tree when the timestamp changes. */
  final synchronized void updateTimestamp(long newTimestamp) {
    // Equal timestamps keep the cache. Because a rebuild stores the timestamp it read, a call with
    // that same value is a no-op.
    if (attributionTimestamp != newTimestamp) {
      attributionTimestamp = newTimestamp;
      attributionTree = Node.EMPTY;
    }
  }
}
