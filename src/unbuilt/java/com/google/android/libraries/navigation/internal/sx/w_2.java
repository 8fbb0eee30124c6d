/*
 * Computes a compact difference between two node paths after skipping the nodes a filter rejects;
 * each node has a long key and a list of successor indices. The public a walks both filtered
 * chains, using b to find the first accepted node and c to step to the next accepted successor,
 * and returns null when the key sequences are identical. Otherwise it records start and end values
 * and then a list of steps. A run of new nodes that follows the old chain from a first-occurrence
 * match becomes a range of old positions. A run of unmatched nodes becomes one step holding key
 * deltas and successor counts.
 */
package com.google.android.libraries.navigation.internal.sx;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.dg.an_2;
import com.google.android.libraries.navigation.internal.dg.ao_2;
import com.google.android.libraries.navigation.internal.messages7.di_2;
import com.google.android.libraries.navigation.internal.messages7.dj_2;
import com.google.android.libraries.navigation.internal.messages7.dk_2;
import com.google.android.libraries.navigation.internal.messages7.dl_2;
import com.google.android.libraries.navigation.internal.messages7.dm_2;
import com.google.android.libraries.navigation.internal.messages7.dn_2;
import com.google.android.libraries.navigation.internal.messages7.do_;
import com.google.android.libraries.navigation.internal.messages7.dp_2;

import java.util.HashMap;
import java.util.Iterator;

final class w_2 {
    public long a = 0L;
    public ao_2 b = ao_2.a;

    public w_2() {
    }

    // Encodes the filtered nodes of newPath against oldPath: runs shared with oldPath become
    // range steps, other nodes become added-key steps. Returns null when both filtered paths match.
    public static dp_2 a(ao_2 oldPath, ao_2 newPath, long start, long end, v_2 filter) {
        int oldFirst = b(oldPath, filter);
        int newFirst = b(newPath, filter);
        int oldIndex = oldFirst;
        int newIndex = newFirst;
        boolean differs = false;
        // Lockstep comparison: the loop stops at the first key mismatch or when either chain ends,
        // and equal lengths with equal keys leave both indices at -1 so the method returns null.
        while (oldIndex != -1 && newIndex != -1) {
            if (((an_2) oldPath.b.get(oldIndex)).b != ((an_2) newPath.b.get(newIndex)).b) {
                differs = true;
                break;
            }
            oldIndex = c(oldPath, oldIndex, filter);
            newIndex = c(newPath, newIndex, filter);
        }
        // A mismatch or a leftover node means a diff is needed; for example, old keys [5, 7, 9]
        // and new [5, 8, 9] differ at 7 vs 8 and yield range c=0 d=1, then an added step with
        // delta 3 (8 minus 5), then range c=2 d=3.
        if (oldIndex != -1 || newIndex != -1 || differs) {
            // Maps each key to the node index and filtered position of its first occurrence in the
            // old chain, and later duplicates are ignored, so old keys [4, 4] give only 4 -> (node
            // 0, position 0).
            HashMap<Long, t_2> firstPositions = new HashMap<>(oldPath.b.size());
            int position = 0;
            int node = oldFirst;
            while (node != -1) {
                long key = ((an_2) oldPath.b.get(node)).b;
                if (!firstPositions.containsKey(Long.valueOf(key))) {
                    firstPositions.put(Long.valueOf(key), new t_2(node, position));
                }
                node = c(oldPath, node, filter);
                position++;
            }
            di_2 result = (di_2) dp_2.a.q();
            // The (int) casts keep only the low 32 bits of start and end, and flags 1 and 2 in
            // diff.b mark c and e as set.
            int startValue = (int) start;
            if (!result.b.G()) {
                result.x();
            }
            dp_2 diff = (dp_2) result.b;
            diff.b |= 1;
            diff.c = startValue;
            int endValue = (int) end;
            if (!result.b.G()) {
                result.x();
            }
            diff = (dp_2) result.b;
            diff.b |= 2;
            diff.e = endValue;
            // previousKey starts at 0, so the delta of the first added key is its own masked
            // value.
            long previousKey = 0L;
            int index = newFirst;
            bd_2 addedScratch = null;
            while (index != -1) {
                long key = ((an_2) newPath.b.get(index)).b;
                t_2 match = firstPositions.get(Long.valueOf(key));
                // A matched key first flushes any pending added step, which keeps the steps in
                // new-path order.
                if (match != null) {
                    if (addedScratch != null) {
                        bd_2 addedStep = (dj_2) do_.a.q();
                        dl_2 added = (dl_2) addedScratch.v();
                        if (!addedStep.b.G()) {
                            addedStep.x();
                        }
                        do_ addedStepMessage = (do_) addedStep.b;
                        added.getClass();
                        addedStepMessage.c = added;
                        addedStepMessage.b = 1;
                        result.a((do_) addedStep.v());
                    }
                    // match.a is the old node to resume from, and match.b is its filtered
                    // position, which becomes the range start c.
                    int oldNode = match.a;
                    int count = match.b;
                    bd_2 rangeStep = (dj_2) do_.a.q();
                    bd_2 range = (dm_2) dn_2.a.q();
                    if (!range.b.G()) {
                        range.x();
                    }
                    dn_2 rangeMessage = (dn_2) range.b;
                    rangeMessage.b |= 1;
                    rangeMessage.c = count;
                    int lastShared = oldNode;
                    int nextOld;
                    // The first pass always matches because the key was looked up as equal, so d
                    // ends at least one past c; both chains then advance together until a key
                    // differs or one of them ends.
                    for (; oldNode != -1 && index != -1
                            && ((an_2) oldPath.b.get(oldNode)).b == ((an_2) newPath.b.get(index)).b;
                            oldNode = nextOld) {
                        nextOld = c(oldPath, oldNode, filter);
                        index = c(newPath, index, filter);
                        count++;
                        lastShared = oldNode;
                    }
                    // The next added delta is measured from the last shared key, which equals the
                    // last matched new key.
                    previousKey = ((an_2) oldPath.b.get(lastShared)).b;
                    if (!range.b.G()) {
                        range.x();
                    }
                    rangeMessage = (dn_2) range.b;
                    rangeMessage.b |= 2;
                    rangeMessage.d = count;
                    if (!rangeStep.b.G()) {
                        rangeStep.x();
                    }
                    do_ rangeStepMessage = (do_) rangeStep.b;
                    dn_2 builtRange = (dn_2) range.v();
                    builtRange.getClass();
                    rangeStepMessage.c = builtRange;
                    rangeStepMessage.b = 2;
                    result.a((do_) rangeStep.v());
                    // Cleared so that the next unmatched node starts a fresh added step.
                    addedScratch = null;
                    continue;
                }
                if (addedScratch == null) {
                    addedScratch = (dk_2) dl_2.a.q();
                }
                // Deltas use masked keys, so bits above 51 are ignored, and a delta is negative
                // when the masked key decreases.
                long maskedKey = d(key);
                long maskedPreviousKey = d(previousKey);
                if (!addedScratch.b.G()) {
                    addedScratch.x();
                }
                dl_2 addedMessage = (dl_2) addedScratch.b;
                bv_2 keyDeltas = addedMessage.b;
                if (!keyDeltas.c()) {
                    addedMessage.b = bk_2.x(keyDeltas);
                }
                long keyDelta = maskedKey - maskedPreviousKey;
                addedMessage.b.f(keyDelta);
                // Counts every successor of the new node, including the ones the filter rejects.
                int successorCount = ((an_2) newPath.b.get(index)).e.size();
                if (!addedScratch.b.G()) {
                    addedScratch.x();
                }
                addedMessage = (dl_2) addedScratch.b;
                bs_2 successorCounts = addedMessage.c;
                if (!successorCounts.c()) {
                    addedMessage.c = bk_2.w(successorCounts);
                }
                addedMessage.c.h(successorCount);
                index = c(newPath, index, filter);
                previousKey = key;
            }
            // Flushes added nodes that come after the last matched run.
            if (addedScratch != null) {
                bd_2 addedStep = (dj_2) do_.a.q();
                dl_2 added = (dl_2) addedScratch.v();
                if (!addedStep.b.G()) {
                    addedStep.x();
                }
                do_ addedStepMessage = (do_) addedStep.b;
                added.getClass();
                addedStepMessage.c = added;
                addedStepMessage.b = 1;
                result.a((do_) addedStep.v());
            }
            return (dp_2) result.v();
        }
        return null;
    }

    // Index of the first node accepted by the filter; -1 for an empty path.
    private static int b(ao_2 path, v_2 filter) {
        if (path.b.size() != 0) {
            int index = 0;
            while (true) {
                // Also -1 when the filter rejects every node.
                if (index >= path.b.size()) {
                    return -1;
                } else if (filter.a((an_2) path.b.get(index))) {
                    break;
                } else {
                    index++;
                }
            }
            return index;
        }
        return -1;
    }

    // First successor of the given node accepted by the filter, or -1.
    private static int c(ao_2 path, int startIndex, v_2 filter) {
        Iterator<Integer> it = ((Iterable<Integer>) ((an_2) path.b.get(startIndex)).e).iterator();
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            Integer nextInt = it.next();
            int nextIndex = nextInt;
            // Only direct successors are tested, in their stored order, and the successors of a
            // rejected successor are not followed, so the chain ends there.
            if (filter.a((an_2) path.b.get(nextIndex))) {
                return nextInt;
            }
        }
    }

    // Keeps the low 52 bits of a key.
    private static long d(long key) {
        // For example, 2^52 + 5 masks to 5.
        return key & 0xfffffffffffffL;
    }
}
