/*
 * Converts a shape's vertices into triangle indices, choosing the work from bit flags in the
 * SpeedProfile: bit 4 truncates, bit 8 runs a pooled NativeTessellator, and bits 16 and 32 control
 * copying the profile's offsets. Callers set vertices or floatVertices, usesFloatVertices and
 * vertexCount, then call tessellate, which writes indices and may replace vertices, vertexCount
 * and the previous* arrays. For int vertices of a PolygonGeometry or LineGeometry, loops that
 * cross the ±WrapHelper.PERIOD seam are cut there, given seam edges, and regrouped into separate
 * polygons before the native call. Synthetic vertices and indices are read back from the native
 * tessellator before it is cleared and released to the shared pool.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.messages5.SpeedProfile;
import com.google.android.libraries.navigation.internal.gb.TessellatorPool;
import com.google.android.libraries.navigation.internal.yi.CollectionHelper;
import com.google.android.libraries.navigation.internal.yi.EdgeEntry;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ListBuilder;
import com.google.android.libraries.navigation.internal.zg.IntListCopier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LabelAdapter2 {
  public float[] floatScratch;
  /**
   * Interleaved x,y pairs used when usesFloatVertices is true; only the first 2 * vertexCount
   * entries are read.
   */
  public float[] floatVertices = NativeTessellator.EMPTY_FLOAT_ARRAY;
  /**
   * Result of tessellate: profile offsets followed by native indices on the bit-8 path, or a
   * truncated or copied list on the other paths.
   */
  public int[] indices = NativeTessellator.EMPTY_INT_ARRAY;
  /**
   * Set by tessellate to the int vertex array the new indices refer to: the current vertices, a
   * grown copy with synthetic vertices appended, or a copy of the seam-split vertices.
   */
  public int[] previousVertices = NativeTessellator.EMPTY_INT_ARRAY;
  public float[] previousFloatVertices = NativeTessellator.EMPTY_FLOAT_ARRAY;
  /**
   * Interleaved int x,y pairs used when usesFloatVertices is false; the seam path may replace this
   * array with its rebuilt polygons.
   */
  public int[] vertices = NativeTessellator.EMPTY_INT_ARRAY;
  /**
   * Count of x,y pairs, not of array entries; tessellate resets it after seam splitting and raises
   * it by the native synthetic vertex count.
   */
  public int vertexCount;
  public boolean usesFloatVertices;

  /**
   * Reads the flag bits once and takes exactly one path: truncate, tessellate, or copy offsets;
   * finishEachLoop makes the native tessellator finish a polygon after every loop rather than only
   * once at the end.
   */
  public final void tessellate(SpeedProfile speedProfile, Geometry geometry, boolean finishEachLoop) throws IOException {
    // Defaulting the previous* arrays to the current ones means callers get a usable vertex array
    // even when no synthetic vertices or seam rebuild replace it.
    this.previousVertices = this.vertices;
    this.previousFloatVertices = this.floatVertices;
    int flags = speedProfile.bitField0;
    // Bit 4 is checked first, so it overrides bits 8, 16 and 32 and no tessellator is touched.
    if ((flags & 4) != 0) {
      this.indices = PathGeometry.truncate(speedProfile.startIndex, this.vertexCount);
      return;
    }
    if ((flags & 8) != 0) {
      TessellatorPool tessellatorPool = NativeTessellator.POOL;
      NativeTessellator tessellator;
      // The pool is shared across callers, so acquire and the matching release both hold its lock.
      synchronized (tessellatorPool) {
        tessellator = (NativeTessellator) tessellatorPool.acquire();
      }
      if (this.usesFloatVertices) {
        float[] coords = this.floatVertices;
        int loopStart = speedProfile.endIndex;
        int count = this.vertexCount;
        List loopEnds = speedProfile.lengths;
        // Coordinates must be handed to the native side before any loop is added, since
        // nativeAddLoop only passes index ranges.
        NativeTessellator.nativePrepareForLoopsFloat(coords, count, tessellator);
        int lengthIndex = 0;
        // Each loop runs from loopStart to the first length greater than it, or to count when none
        // remains; with endIndex 0, lengths [4, 9] and count 12 this adds [0,4), [4,9) and [9,12).
        while (loopStart < count) {
          int loopEnd = 0;
          while (true) {
            if (lengthIndex >= loopEnds.size()) {
              break;
            }
            if (((Integer) loopEnds.get(lengthIndex)).intValue() > loopStart) {
              loopEnd = (Integer) loopEnds.get(lengthIndex);
              break;
            }
            lengthIndex++;
          }
          // Running out of lengths means the current loop extends to the last vertex.
          if (lengthIndex >= loopEnds.size()) {
            loopEnd = count;
          }
          NativeTessellator.nativeAddLoop(loopStart, loopEnd, tessellator);
          if (finishEachLoop) {
            NativeTessellator.nativeFinishPolygon(tessellator);
          }
          loopStart = loopEnd;
        }
        // The final finish closes the last polygon even when finishEachLoop already finished every
        // loop.
        NativeTessellator.nativeFinishPolygon(tessellator);
        NativeTessellator.nativeFinishLoopsFloat(coords, tessellator);
      } else {
        boolean leftFirst = true;
        List polygons;
        // Seam splitting needs a non-negative endIndex and one of these two geometry types; every
        // other case falls through to the plain tessellate call with polygons left null.
        if (speedProfile.endIndex >= 0 && (geometry instanceof PolygonGeometry || geometry instanceof LineGeometry)) {
          int[] wrapped = (int[]) this.vertices.clone();
          List lengths = speedProfile.lengths;
          ListBuilder listBuilder = new ListBuilder();
          listBuilder.addAll(lengths);
          // The full point count is appended as the last loop end unless it is already there; for
          // 8 points and lengths [5] the ends become [5, 8], and for empty lengths just [8].
          if (lengths.isEmpty() || ((Integer) CollectionHelper.lastOf(lengths)).intValue() != (wrapped.length >> 1)) {
            listBuilder.add(wrapped.length >> 1);
          }
          // Java remainder keeps the sign, so an x of PERIOD + 3 becomes 3 and -(PERIOD + 3)
          // becomes -3, while exactly ±PERIOD stays unchanged.
          for (int k = 0; k < wrapped.length; k += 2) {
            if (wrapped[k] > WrapHelper.PERIOD || wrapped[k] < (-WrapHelper.PERIOD)) {
              wrapped[k] = wrapped[k] % WrapHelper.PERIOD;
            }
          }
          int length = wrapped.length;
          int pointCount = length >> 1;
          int[] points = new int[length];
          // Each point is paired with its successor across the whole array, wrapping the last to
          // point 0; iteration p + 1 rewrites point p + 1 from the wrapped copy, so a point's
          // final value comes from its own iteration, except point 0, which the last iteration
          // writes.
          for (int p = 0; p < pointCount; p++) {
            int next;
            if (p == pointCount - 1) {
              next = 0;
            } else {
              int nextPoint = p + 1;
              next = nextPoint + nextPoint;
            }
            int current = p + p;
            int x = wrapped[current];
            int y = wrapped[current + 1];
            int nextX = wrapped[next];
            int nextY = wrapped[next + 1];
            points[current] = x;
            points[current + 1] = y;
            points[next] = nextX;
            points[next + 1] = nextY;
            // Applies only when exactly one of the two x values is ±PERIOD; that endpoint is moved
            // to the PERIOD sign matching its neighbour's side, and the other endpoint is left as
            // it was.
            if ((Math.abs(x) == WrapHelper.PERIOD || Math.abs(nextX) == WrapHelper.PERIOD) && (Math.abs(x) != WrapHelper.PERIOD || Math.abs(nextX) != WrapHelper.PERIOD)) {
              if (x == (-WrapHelper.PERIOD) && nextX > 0) {
                points[current] = WrapHelper.PERIOD;
                points[next] = nextX;
              } else if (x == WrapHelper.PERIOD && nextX < 0) {
                points[current] = -WrapHelper.PERIOD;
                points[next] = nextX;
              } else if (nextX == (-WrapHelper.PERIOD) && x > 0) {
                points[current] = x;
                points[next] = WrapHelper.PERIOD;
              } else if (nextX == WrapHelper.PERIOD && x < 0) {
                points[current] = x;
                points[next] = -WrapHelper.PERIOD;
              }
            }
          }
          ImmutableList loopEnds = listBuilder.build();
          LoopBuilder loopBuilder = new LoopBuilder();
          loopBuilder.loops.clear();
          Iterator it = loopEnds.listIterator();
          int start = 0;
          // Splits the points into one list per loop end, each holding interleaved x,y values from
          // the previous end up to this one.
          while (it.hasNext()) {
            Integer end = (Integer) it.next();
            List loop = new ArrayList<>();
            for (; start < end.intValue(); start++) {
              int offset = start + start;
              loop.add(Integer.valueOf(points[offset]));
              loop.add(Integer.valueOf(points[offset + 1]));
            }
            loopBuilder.loops.add(loop);
            start = end;
          }
          loopBuilder.leftEdges.clear();
          loopBuilder.rightEdges.clear();
          for (int k = 0; k < loopBuilder.loops.size(); k++) {
            loopBuilder.leftEdges.add(new ArrayList());
            loopBuilder.rightEdges.add(new ArrayList());
          }
          // Record where each loop crosses the wrap seam.
          for (List loop : (List<List>) loopBuilder.loops) {
            // base is the coordinate offset of this loop's first point in points, twice the
            // previous loop end.
            int loopIndex = loopBuilder.loops.indexOf(loop);
            int base;
            if (loopIndex > 0) {
              int previousEnd = (Integer) loopEnds.get(loopIndex - 1);
              base = previousEnd + previousEnd;
            } else {
              base = 0;
            }
            int loopPoints = loop.size() / 2;
            int p = 0;
            int position = 0;
            // The successor of a loop's last point is its own first point, found through base, not
            // the next loop's first point.
            while (p < loopPoints) {
              int next;
              if (p == loopPoints - 1) {
                next = 0;
              } else {
                int nextPoint = p + 1;
                next = nextPoint + nextPoint;
              }
              int current = p + p + base;
              int x = points[current];
              int y = points[current + 1];
              int nextOffset = next + base;
              int nextX = points[nextOffset];
              int nextY = points[nextOffset + 1];
              boolean crossesForward = WrapHelper.crossesSeam(x, nextX);
              boolean crossesBackward = WrapHelper.crossesSeam(nextX, x);
              if (crossesForward || crossesBackward) {
                if (crossesForward) {
                  // For a forward crossing, leftFirst is true only if the pair also counts as a
                  // backward crossing; backward-only crossings keep the default true.
                  leftFirst = crossesBackward;
                }
                // Moving the negative x by 2 * PERIOD - |x| puts both endpoints on the same side,
                // so the segment can be intersected with x = PERIOD.
                if (x < 0) {
                  x = (WrapHelper.PERIOD + WrapHelper.PERIOD) - Math.abs(x);
                } else {
                  nextX = (WrapHelper.PERIOD + WrapHelper.PERIOD) - Math.abs(nextX);
                }
                float dx = nextX - x;
                float dy = nextY - y;
                int seamY;
                // seamY is the segment's y at x = PERIOD; for (PERIOD - 10, 0) to -(PERIOD - 30),
                // 40, nextX becomes PERIOD + 30, dx = dy = 40, and seamY = 10; a vertical segment
                // uses the midpoint y.
                if (dx == 0.0f) {
                  seamY = y + ((int) (dy / 2.0f));
                } else {
                  seamY = Math.round(dy * WrapHelper.PERIOD / dx + (y - x * dy / dx));
                }
                // position advances two extra per crossing, once for each addEdge call, so the
                // edge keys position + 2 and position + 1 are point indices that include the
                // entries added for earlier crossings.
                int afterPosition = position + 1;
                int edgeOffset = afterPosition + afterPosition;
                loopBuilder.addEdge(loopIndex, edgeOffset, seamY, leftFirst);
                Integer seamYValue = seamY;
                // Every crossing adds one entry to each side list with the same seamY; leftFirst
                // only decides which key goes to which side.
                EdgeEntry edgeEntry = new EdgeEntry(Integer.valueOf((edgeOffset + 2) / 2), seamYValue);
                if (leftFirst) {
                  ((List) loopBuilder.leftEdges.get(loopIndex)).add(edgeEntry);
                } else {
                  ((List) loopBuilder.rightEdges.get(loopIndex)).add(edgeEntry);
                }
                loopBuilder.addEdge(loopIndex, edgeOffset, seamY, !leftFirst);
                EdgeEntry edgeEntry2 = new EdgeEntry(Integer.valueOf(edgeOffset / 2), seamYValue);
                if (leftFirst) {
                  ((List) loopBuilder.rightEdges.get(loopIndex)).add(edgeEntry2);
                } else {
                  ((List) loopBuilder.leftEdges.get(loopIndex)).add(edgeEntry2);
                }
                position += 2;
              }
              position++;
              p++;
              leftFirst = true;
            }
          }
          // Runs only when there are loops and they are not a single loop still as long as the
          // input coordinates; otherwise polygons stays null and the unsplit vertices are
          // tessellated.
          if (!loopBuilder.loops.isEmpty() && (loopBuilder.loops.size() != 1 || ((List) loopBuilder.loops.get(0)).size() != length)) {
            // Each side list is ordered by its own comparator before the pairing below, which
            // relies on neighbouring entries in these lists.
            for (List edges : (List<List>) loopBuilder.leftEdges) {
              Collections.sort(edges, LoopBuilder.LEFT_COMPARATOR);
            }
            for (List edges : (List<List>) loopBuilder.rightEdges) {
              Collections.sort(edges, LoopBuilder.RIGHT_COMPARATOR);
            }
            // Loops with an odd number of seam crossings are closed along the seam at latitude +/-86.
            for (List loop : (List<List>) loopBuilder.loops) {
              int loopIndex = loopBuilder.loops.indexOf(loop);
              List leftEdges = (List) loopBuilder.leftEdges.get(loopIndex);
              // Only loops with an odd number of left seam entries get the pole closure.
              if (leftEdges.size() % 2 != 0) {
                boolean closeAtNorth;
                // closeAtNorth is true when forward seam crossings, including EDGE to -EDGE steps,
                // outnumber backward ones; a null, empty or odd-length loop closes at the south.
                if (loop != null && !loop.isEmpty() && loop.size() % 2 != 1) {
                  int loopPoints = loop.size() / 2;
                  int forward = 0;
                  int backward = 0;
                  for (int p = 0; p < loopPoints; p++) {
                    int x = (Integer) loop.get(p + p);
                    int next;
                    if (p == loopPoints - 1) {
                      next = 0;
                    } else {
                      int nextPoint = p + 1;
                      next = nextPoint + nextPoint;
                    }
                    int nextX = (Integer) loop.get(next);
                    if (WrapHelper.crossesSeam(x, nextX) || (x == WrapHelper.EDGE && nextX == (-WrapHelper.EDGE))) {
                      forward++;
                    } else if (WrapHelper.crossesSeam(nextX, x) || (nextX == WrapHelper.EDGE && x == (-WrapHelper.EDGE))) {
                      backward++;
                    }
                  }
                  closeAtNorth = forward > backward;
                } else {
                  closeAtNorth = false;
                }
                // North closure starts from the last left entry; south closure starts from the
                // last entry of the leading run sharing the first y, so ys [5, 5, 9] give index 1.
                int edgeIndex = leftEdges.size() - 1;
                if (!closeAtNorth) {
                  int firstY = (Integer) ((Map.Entry) leftEdges.get(0)).getValue();
                  edgeIndex = 0;
                  while (edgeIndex < leftEdges.size() && ((Integer) ((Map.Entry) leftEdges.get(edgeIndex)).getValue()).intValue() == firstY) {
                    edgeIndex++;
                  }
                  if (edgeIndex == leftEdges.size() || ((Integer) ((Map.Entry) leftEdges.get(edgeIndex)).getValue()).intValue() != firstY) {
                    edgeIndex--;
                  }
                }
                Map.Entry entry = (Map.Entry) leftEdges.get(edgeIndex);
                int limitY = (Integer) entry.getValue();
                // Walks left entries downward from edgeIndex while their y stays at or beyond
                // limitY in the closure direction, pairing each with one right entry.
                for (int entryY = (Integer) entry.getValue(); closeAtNorth ? entryY >= limitY : entryY <= limitY; entryY = (Integer) entry.getValue()) {
                  List rightEdges = (List) loopBuilder.rightEdges.get(loopIndex);
                  int rightIndex;
                  // For south closure, a trailing run of right entries with y equal to entryY
                  // yields the first index of that run; north closure always pairs with the first
                  // right entry.
                  if (!closeAtNorth) {
                    rightIndex = rightEdges.size() - 1;
                    while (rightIndex >= 0 && ((Integer) ((Map.Entry) rightEdges.get(rightIndex)).getValue()).intValue() == entryY) {
                      rightIndex--;
                    }
                    if (rightIndex < 0 || ((Integer) ((Map.Entry) rightEdges.get(rightIndex)).getValue()).intValue() != entryY) {
                      rightIndex++;
                    }
                  } else {
                    rightIndex = 0;
                  }
                  int rightKey = (Integer) ((Map.Entry) rightEdges.get(rightIndex)).getKey();
                  int leftKey = (Integer) entry.getKey();
                  ((List) loopBuilder.leftEdges.get(loopIndex)).remove(edgeIndex);
                  ((List) loopBuilder.rightEdges.get(loopIndex)).remove(rightIndex);
                  // The paired points are pinned to opposite sides of the seam before the closing
                  // points are inserted next to them.
                  loop.set(leftKey + leftKey, Integer.valueOf(WrapHelper.PERIOD));
                  loop.set(rightKey + rightKey, Integer.valueOf(-WrapHelper.PERIOD));
                  int latitude = (int) (Math.round(new IntPoint(0, entryY).scaled() / 10.0d) * 10L);
                  // latitude is entryY rounded to a multiple of 10; for latitude 50 closing north,
                  // steps = (86 - 50) / 10 + 1 = 4, giving latitudes 86, 80, 70, 60.
                  int steps = (closeAtNorth ? (86 - latitude) / 10 : (latitude + 86) / 10) + 1;
                  // All points of this run are inserted at the same index, so they end up ordered
                  // 60, 70, 80, 86 just after the point with the smaller key.
                  for (int step = steps; step > 0; step--) {
                    int stepLatitude = latitude + ((closeAtNorth ? 10 : -10) * step);
                    if (step == steps) {
                      stepLatitude = closeAtNorth ? 86 : -86;
                    }
                    int stepY = IntPoint.of(stepLatitude, 0.0d).coordinate;
                    int insertAfter = Math.min(leftKey, rightKey) + 1;
                    int stepX = leftKey < rightKey ? WrapHelper.PERIOD : -WrapHelper.PERIOD;
                    int insertAt = insertAfter + insertAfter;
                    loop.add(insertAt, Integer.valueOf(stepX));
                    loop.add(insertAt + 1, Integer.valueOf(stepY));
                  }
                  for (int step = steps; step > 0; step--) {
                    int stepLatitude = (closeAtNorth ? 10 : -10) * step + latitude;
                    if (step == steps) {
                      stepLatitude = closeAtNorth ? 86 : -86;
                    }
                    int stepY = IntPoint.of(stepLatitude, 0.0d).coordinate;
                    // The first run shifted the larger key's point by steps places, so indices max
                    // + steps onward hold 86, 80, 70, 60 right before that point, on the opposite
                    // side of the seam.
                    int insertIndex = Math.max(leftKey, rightKey) + (steps + steps - step);
                    int stepX = leftKey < rightKey ? -WrapHelper.PERIOD : WrapHelper.PERIOD;
                    int insertAt = insertIndex + insertIndex;
                    loop.add(insertAt, Integer.valueOf(stepX));
                    loop.add(insertAt + 1, Integer.valueOf(stepY));
                  }
                  // Moving down the left list continues the walk; it stops when the list is empty
                  // or the start is passed.
                  edgeIndex--;
                  if (leftEdges.isEmpty() || edgeIndex < 0) {
                    break;
                  }
                  entry = (Map.Entry) leftEdges.get(edgeIndex);
                }
                List rightEdges = (List) loopBuilder.rightEdges.get(loopIndex);
                // If the count is still odd, the last left entry and the right entry at the same
                // index are removed and their points pinned to +PERIOD and -PERIOD.
                if (leftEdges.size() % 2 == 1) {
                  int lastIndex = leftEdges.size() - 1;
                  int leftKey = (Integer) ((Map.Entry) leftEdges.get(lastIndex)).getKey();
                  leftEdges.remove(lastIndex);
                  loop.set(leftKey + leftKey, Integer.valueOf(WrapHelper.PERIOD));
                  int rightKey = (Integer) ((Map.Entry) rightEdges.get(lastIndex)).getKey();
                  rightEdges.remove(lastIndex);
                  loop.set(rightKey + rightKey, Integer.valueOf(-WrapHelper.PERIOD));
                }
              }
            }
            // Loops that have entries on both sides are walked point by point, consuming each
            // point by overwriting it with SENTINEL and starting a new polygon where the walk
            // reaches the recorded stop point.
            polygons = new ArrayList<>();
            for (List loop : (List<List>) loopBuilder.loops) {
              int loopIndex = loopBuilder.loops.indexOf(loop);
              if (!((List) loopBuilder.leftEdges.get(loopIndex)).isEmpty() && !((List) loopBuilder.rightEdges.get(loopIndex)).isEmpty()) {
                List polygon = new ArrayList<>();
                int visited = 0;
                int current = 0;
                int stopIndex = 0;
                boolean stopSet = false;
                boolean afterJump = false;
                // visited counts consumed points; it rises by 1 for an ordinary point and by 2
                // when a jump adds both an EDGE point and its partner.
                while (visited < loop.size() / 2) {
                  int offset = current + current;
                  Integer xValue = (Integer) loop.get(offset);
                  int x = xValue;
                  int yOffset = offset + 1;
                  Integer yValue = (Integer) loop.get(yOffset);
                  int y = yValue;
                  if (x != WrapHelper.SENTINEL && y != WrapHelper.SENTINEL) {
                    // An EDGE point is skipped when it would start a polygon or directly follow a
                    // jump, so polygons do not open or double up on the seam.
                    if (Math.abs(x) == WrapHelper.EDGE && (afterJump || polygon.isEmpty())) {
                      current = WrapHelper.nextIndex(current, loop.size() / 2);
                      continue;
                    }
                    polygon.add(xValue);
                    polygon.add(yValue);
                    loop.set(offset, Integer.valueOf(WrapHelper.SENTINEL));
                    loop.set(yOffset, Integer.valueOf(WrapHelper.SENTINEL));
                    // The first EDGE point after stopIndex sets the index where the current
                    // polygon ends; later EDGE points do not move it until that polygon is closed.
                    if (Math.abs(x) == WrapHelper.EDGE) {
                      if (stopIndex < current && !stopSet) {
                        stopIndex = WrapHelper.nextIndex(current, loop.size() / 2);
                        stopSet = true;
                      }
                      boolean left = x > 0;
                      // x > 0 means the left list; the entry with the same y is located, and found
                      // stays -1 if none matches.
                      List edges = left ? (List) loopBuilder.leftEdges.get(loopIndex) : (List) loopBuilder.rightEdges.get(loopIndex);
                      Iterator edgeIterator = edges.iterator();
                      int found;
                      while (true) {
                        if (!edgeIterator.hasNext()) {
                          found = -1;
                          break;
                        }
                        Map.Entry edgeEntry = (Map.Entry) edgeIterator.next();
                        if (((Integer) edgeEntry.getValue()).intValue() == y) {
                          found = edges.indexOf(edgeEntry);
                          break;
                        }
                      }
                      // The jump target is the entry after found on the left list or before it on
                      // the right; the parity of found decides whether the entry on the other side
                      // of found is used instead.
                      int parity = found % 2;
                      current = (!left && found > 0) || (left && found < edges.size() - 1)
                          ? ((Integer) ((Map.Entry) edges.get(left ? found + 1 : found - 1)).getKey()).intValue()
                          : -1;
                      int otherKey;
                      if ((!left && found < edges.size() - 1) || (left && found > 0)) {
                        if (left) {
                          found--;
                        } else {
                          found++;
                        }
                        otherKey = (Integer) ((Map.Entry) edges.get(found)).getKey();
                      } else {
                        otherKey = -1;
                      }
                      if (left) {
                        if (parity != 0) {
                          current = otherKey;
                        }
                      } else if (parity == 0) {
                        current = otherKey;
                      }
                      int jumpOffset = current + current;
                      Integer jumpX = (Integer) loop.get(jumpOffset);
                      int jumpYOffset = jumpOffset + 1;
                      Integer jumpY = (Integer) loop.get(jumpYOffset);
                      // The jump destination is emitted immediately and consumed, and the walk
                      // resumes after it.
                      polygon.add(jumpX);
                      polygon.add(jumpY);
                      visited += 2;
                      loop.set(jumpOffset, Integer.valueOf(WrapHelper.SENTINEL));
                      loop.set(jumpYOffset, Integer.valueOf(WrapHelper.SENTINEL));
                      afterJump = true;
                    } else {
                      visited++;
                      afterJump = false;
                    }
                    current = WrapHelper.nextIndex(current, loop.size() / 2);
                    continue;
                  }
                  // Reaching the point before stopIndex closes the polygon if it holds at least
                  // two points, and the stop state resets for the next polygon.
                  if (current == stopIndex - 1 && stopIndex != 0 && stopSet && polygon.size() >= 3) {
                    polygons.add(polygon);
                    polygon = new ArrayList<>();
                    stopIndex = 0;
                    stopSet = false;
                    afterJump = false;
                  }
                  current = WrapHelper.nextIndex(current, loop.size() / 2);
                }
                // A polygon still open when all points are visited is kept if it has at least two
                // points.
                if (polygon.size() >= 3) {
                  polygons.add(polygon);
                }
              } else {
                // Loops without entries on both sides are copied unchanged.
                List copy = new ArrayList<>(loop.size());
                copy.addAll(loop);
                polygons.add(copy);
              }
            }
            // Each polygon is closed by repeating its first point when the last point differs.
            int polygonCount = polygons.size();
            for (int k = 0; k < polygonCount; k++) {
              List polygon = (List) polygons.get(k);
              int lastX = (Integer) polygon.get(polygon.size() - 2);
              int lastY = (Integer) CollectionHelper.lastOf(polygon);
              Integer firstXValue = (Integer) polygon.get(0);
              int firstX = firstXValue;
              Integer firstYValue = (Integer) polygon.get(1);
              int firstY = firstYValue;
              if (lastX != firstX || lastY != firstY) {
                polygon.add(firstXValue);
                polygon.add(firstYValue);
              }
            }
            // Drop polygons that lie entirely on the seam.
            for (int k = polygons.size() - 1; k >= 0; k--) {
              List polygon = (List) polygons.get(k);
              boolean onSeamOnly = true;
              for (int m = 0; m < polygon.size(); m++) {
                if (m % 2 == 0) {
                  int x = (Integer) polygon.get(m);
                  // x is read before the set, so the seam-only test below still sees the original
                  // EDGE value while the stored value becomes ±PERIOD.
                  if (Math.abs(x) == WrapHelper.EDGE) {
                    polygon.set(m, Integer.valueOf(x == WrapHelper.EDGE ? WrapHelper.PERIOD : -WrapHelper.PERIOD));
                  }
                  if (Math.abs(x) != WrapHelper.PERIOD && Math.abs(x) != WrapHelper.EDGE) {
                    onSeamOnly = false;
                  }
                }
              }
              if (onSeamOnly) {
                polygons.remove(k);
              }
            }
          } else {
            polygons = null;
          }
        } else {
          polygons = null;
        }
        // Polygons are concatenated into a new vertices array with cumulative point ends; polygons
        // of 10 and 6 coordinates give vertexCount 8 and loop ends [5, 8].
        if (polygons != null) {
          int total = 0;
          for (List polygon : (List<List>) polygons) {
            total += polygon.size();
          }
          int[] merged = new int[total];
          this.vertices = merged;
          this.vertexCount = total / 2;
          int offset = 0;
          for (List polygon : (List<List>) polygons) {
            for (int m = 0; m < polygon.size(); m++) {
              merged[m + offset] = ((Integer) polygon.get(m)).intValue();
            }
            offset += polygon.size();
          }
          List loopEnds = new ArrayList<>(polygons.size());
          int pointTotal = 0;
          for (List polygon : (List<List>) polygons) {
            pointTotal += polygon.size() / 2;
            loopEnds.add(Integer.valueOf(pointTotal));
          }
          // The rebuilt array is tessellated from index 0 with its own loop ends, not the
          // profile's endIndex and lengths.
          tessellator.tessellate(merged, 0, merged.length >> 1, loopEnds, finishEachLoop);
          int count = this.vertexCount;
          int coordCount = count + count;
          // previousVertices gets its own copy of the rebuilt vertices, so the grown array made
          // for synthetic vertices below starts from the same data.
          int[] copy = this.previousVertices = new int[coordCount];
          System.arraycopy(this.vertices, 0, copy, 0, coordCount);
        } else {
          // Without seam rebuilding, the profile's start index and loop lengths are passed
          // straight through.
          tessellator.tessellate(this.vertices, speedProfile.endIndex, this.vertexCount, speedProfile.lengths, finishEachLoop);
        }
      }
      // Synthetic vertices are new vertices created by the tessellator; they are appended after
      // the existing 2 * vertexCount entries so existing indices stay valid.
      int syntheticCount = NativeTessellator.nativeNumSyntheticVertices(tessellator);
      if (syntheticCount > 0) {
        int extra = syntheticCount + syntheticCount;
        if (this.usesFloatVertices) {
          // The other previous array is emptied so only the array matching usesFloatVertices holds
          // the grown vertex set.
          this.previousFloatVertices = new float[this.floatVertices.length + extra];
          this.previousVertices = NativeTessellator.EMPTY_INT_ARRAY;
          System.arraycopy(this.floatVertices, 0, this.previousFloatVertices, 0, this.vertexCount + this.vertexCount);
          NativeTessellator.nativeAppendSyntheticVerticesFloat(this.previousFloatVertices, this.vertexCount + this.vertexCount, tessellator);
          this.vertexCount += syntheticCount;
        } else {
          this.previousVertices = new int[this.vertices.length + extra];
          this.previousFloatVertices = NativeTessellator.EMPTY_FLOAT_ARRAY;
          System.arraycopy(this.vertices, 0, this.previousVertices, 0, this.vertexCount + this.vertexCount);
          NativeTessellator.nativeAppendSyntheticVertices(this.previousVertices, this.vertexCount + this.vertexCount, tessellator);
          this.vertexCount += syntheticCount;
        }
      }
      // Profile offsets fill the front of indices and the native indices follow; 3 offsets and 6
      // native indices give a 9-entry array with native values at 3 through 8.
      List initialIndices = speedProfile.offsets;
      this.indices = new int[initialIndices.size() + NativeTessellator.nativeNumIndices(tessellator)];
      for (int k = 0; k < initialIndices.size(); k++) {
        this.indices[k] = ((Integer) initialIndices.get(k)).intValue();
      }
      NativeTessellator.nativeAppendIndices(this.indices, initialIndices.size(), tessellator);
      // All results are read out before nativeClear, and the tessellator is cleared before release
      // so the next caller that acquires it starts empty.
      NativeTessellator.nativeClear(tessellator);
      TessellatorPool releasePool = NativeTessellator.POOL;
      synchronized (releasePool) {
        releasePool.release(tessellator);
      }
      return;
    }
    // Without bits 4 or 8, the offsets are copied when bit 16 is clear or bit 32 is set; otherwise
    // indices keeps its previous value.
    if ((flags & 16) == 0 || (flags & 32) != 0) {
      this.indices = IntListCopier.copyOf(speedProfile.offsets);
    }
  }
}
