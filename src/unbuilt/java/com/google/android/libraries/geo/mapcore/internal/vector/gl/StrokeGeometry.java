/*
 * Builds GPU vertex data for map strokes. drawStroke walks a point sequence and first sums the
 * path distance at each point. It then writes a start cap (a starting join for closed paths), a
 * join at each interior point through processSegment, and finally an end cap or a closing join.
 * The cursor (RenderCursor) carries the previous, current and next points plus their direction
 * vectors, and SegmentState carries the width, alpha and span of the current break, so helpers
 * must be called in path order. drawQuadStrip and drawIntStroke instead place separate six-vertex
 * quads at repeating distances, and fillColorBuffer writes one packed color into every vertex of a
 * buffer. Scratch points come from SubscriptionDetailAdapter pools and are recycled before each
 * method returns.
 */
package com.google.android.libraries.geo.mapcore.internal.vector.gl;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.SubscriptionDetailAdapter;
import com.google.android.libraries.navigation.internal.yg.Preconditions;

/**
 * Generates vertices for strokes: solid strokes with caps and joins, and dashed strokes drawn as
 * quads along the line.
 */
public final class StrokeGeometry {
  /** No join or cap style. */
  public static final int NONE = 0;

  /** Corner indices for the start cap. */
  private static final int[] CORNER_INDICES = {
    IndexTable.get(2), IndexTable.get(1), IndexTable.get(4), IndexTable.get(3)
  };

  /** Corner indices for the end cap; {@link #CORNER_INDICES} in reverse order. */
  private static final int[] REVERSE_CORNER_INDICES = {
    IndexTable.get(4), IndexTable.get(3), IndexTable.get(2), IndexTable.get(1)
  };

  /** Corner indices for the two edges of a single-width line at a joint. */
  private static final int[] EDGE_INDICES =
      new int[] {
        IndexTable.get(6), IndexTable.get(5),
      };

  /** Corner indices used when drawing joins. */
  private static final int[] STROKE_INDICES = {
    IndexTable.get(6), IndexTable.get(5),
    IndexTable.get(7), IndexTable.get(6),
    IndexTable.get(5)
  };

  /**
   * Maps a value in [-COORD_RANGE, COORD_RANGE] onto [-0.5, 0.5]; the encoders add 0.5 so the
   * whole range lands in [0, 1] before being scaled to a byte or a 16-bit word.
   */
  private static final float COORD_SCALE = 0.5f / GeometryUtil.COORD_RANGE;

  /** Wraps an x coordinate into the range [-2^29, 2^29]. */
  public static float wrapAngle(float angle) {
    // Each pass shifts by one full period of 2^30, so 600,000,000 becomes 600,000,000 −
    // 1,073,741,824 = −473,741,824; values already in range pass through unchanged.
    while (angle > 5.368709E08f) {
      angle -= 1.0737418E09f;
    }
    // Mirror of the loop above for values below the lower bound.
    while (angle < -5.368709E08f) {
      angle += 1.0737418E09f;
    }
    return angle;
  }

  /**
   * Maps an offset to one unsigned byte: 0 gives 0.5 × 255 = 127.5, truncated to 127, and
   * +COORD_RANGE gives 255; the & 0xFF keeps only the low 8 bits, so inputs outside the range wrap
   * instead of clamping.
   */
  static int encodeByte(float value) {
    return (int) ((COORD_SCALE * value + 0.5f) * 255) & 0xFF;
  }

  /**
   * Same mapping to 16 bits: 0 becomes 32767 (0x7FFF), and the char cast keeps the low 16 bits as
   * an unsigned value.
   */
  static int encodeShort(float value) {
    return (char) (int) ((COORD_SCALE * value + 0.5f) * 65535);
  }

  /** Packs a rgba value into an {@link PackedColor}. */
  public static PackedColor packRgba(float[] rgba) {
    // The array must hold exactly four channels, each on a 0–255 scale; a value above 255 fails
    // the check inside the loop.
    Preconditions.checkArgument(rgba.length == 4);
    int abgrFirst = 0;
    int abgrSecond = 0;
    for (int i = 0; i < 4; i++) {
      Preconditions.checkArgument(rgba[i] <= 255);
      // Divides by 255 and expands to 16 bits, so a channel c becomes about c × 257: 255 gives
      // 65535 (0xFFFF) and 128 about 32896 (0x8080).
      float normalized = rgba[i] * 0.003921569f;
      int asInt16 = (int) (normalized * 65535.0f);
      // The low byte of each 16-bit channel goes into abgrSecond and the high byte into abgrFirst;
      // shifting left before each OR leaves rgba[0] in bits 24–31 and rgba[3] in bits 0–7 of both
      // words.
      abgrSecond = (abgrSecond << 8) | (asInt16) & 0xFF;
      abgrFirst = (abgrFirst << 8) | (asInt16 >> 8) & 0xFF;
    }
    return new PackedColor(abgrFirst, abgrSecond);
  }

  /** Writes the vertices of a stroke along {@code points}. */
  public static void drawStroke(
      PointSequence points,
      float[] arcLengths,
      int startJoin,
      int endJoin,
      int capStyle,
      int baseStyle,
      int[] strokeColors,
      int baseColor,
      float[] strokeWidths,
      int[] strokeBreaks,
      boolean isClosed,
      float totalLength,
      VertexWriter renderParams) {
    // points.size() counts coordinates, so at least two points are needed to form a segment;
    // shorter input writes nothing.
    if (points.size() < 4) {
      return;
    }
    StrokeParams params =
        new StrokeParams(
            points,
            renderParams.baseStyle,
            baseStyle,
            baseColor,
            strokeWidths,
            strokeBreaks,
            strokeColors,
            arcLengths);
    params.startJoin = startJoin;
    params.endJoin = endJoin;
    params.capStyle = capStyle;
    params.closed = isClosed;

    // The cursor starts at the first break; with no breaks, the first style runs until
    // params.lastIndex.
    RenderCursor cursor = new RenderCursor(params);
    cursor.segmentIndex = 0;
    cursor.breakIndex = 0;
    cursor.nextBreak = (strokeBreaks.length == 0) ? params.lastIndex : strokeBreaks[0];
    cursor.distance = totalLength;

    // vertexCount is the number of points, since each point takes two coordinates.
    int vertexCount = points.size() / 2;
    float[] pathDistance = new float[vertexCount];
    // pathDistance[i] is the running path length at point i, offset by totalLength; totalLength 10
    // and points (0,0), (3,4), (3,10) give 10, 15, 21.
    pathDistance[0] = totalLength;
    FloatPoint previousVertex = new FloatPoint();
    FloatPoint currentVertex = new FloatPoint();
    for (int i = 1; i < vertexCount; i++) {
      points.read(2 * (i - 1), previousVertex);
      points.read(2 * i, currentVertex);
      FloatPoint displacement = new FloatPoint();
      FloatPoint.subtract(currentVertex, previousVertex, displacement);
      // For closed paths the x difference is wrapped, so a step across the wrap seam is measured
      // as its equivalent within [-2^29, 2^29].
      if (isClosed) {
        displacement.x = wrapAngle(displacement.x);
      }
      pathDistance[i] = pathDistance[i - 1] + displacement.length();
    }

    // The first break's color seeds the segment state; later breaks take width and alpha from
    // params.widths and params.alphas.
    int firstColor = strokeColors[cursor.breakIndex];
    SegmentState state = new SegmentState(firstColor);
    state.origin = totalLength;
    // span is the path length from here to the first break point, clamped to the last point, so
    // fraction runs from 0 to 1 across the break; origin 10 with the break at a point of distance
    // 21 gives span 11.
    state.span = pathDistance[Math.min(vertexCount - 1, cursor.nextBreak)] - totalLength;
    state.fraction = 0;
    // Flat strokes get zero width, which scaleToLength turns into a zero offset everywhere.
    state.width = params.flat ? 0 : arcLengths[cursor.breakIndex];

    // Reusable points (scaled, temp, temp2, offset) shared with processSegment; any of them may be
    // overwritten by the next helper call.
    ScratchVectors local = new ScratchVectors();

    // startCap serves as the position buffer for caps and for joins drawn by processSegment; both
    // pooled points are recycled at the end.
    SubscriptionDetailAdapter scratchPool = SubscriptionDetailAdapter.obtainPool();
    FloatPoint startCap = scratchPool.take();
    FloatPoint halfNormal = scratchPool.take();
    FloatPoint closingPoint = points.closingPoint();
    // A null closingPoint marks an open path; otherwise that point becomes p0 so point 0 receives
    // a full join.
    if (closingPoint == null) {
      // Open path, setup for the first call.
      points.read(0, cursor.p0);
      points.read(2, cursor.p1);
      cursor.advance();
      // halfNormal is half the first tangent; startCap is the first point pushed along the tangent
      // by the current width.
      FloatPoint.halve(cursor.tangent, halfNormal);
      FloatPoint.add(
          cursor.p0, scaleToLength(cursor.tangent, state.width, local.scaled), startCap);
      SubscriptionDetailAdapter capScratch = SubscriptionDetailAdapter.obtainPool();
      FloatPoint edgeNormal = capScratch.take();
      edgeNormal.copyFrom(cursor.tangent);
      // edgeNormal is the tangent turned a quarter turn, used as the side offset of the cap
      // corners.
      FloatPoint.perpendicular(edgeNormal, edgeNormal);
      FloatPoint outside = cursor.tangent;
      // Hairline strokes never take the extra join vertices, whatever startJoin is.
      boolean needJoin = needsJoin(params.startJoin) && !params.hairline;
      if (needJoin) {
        FloatPoint endpoint = new FloatPoint();
        FloatPoint.subtract(halfNormal, outside, endpoint);
        // The two leading cap vertices carry a fixed distance of -1 instead of cursor.distance,
        // placing them before the path start.
        emitVertex(
            renderParams, params, startCap, CORNER_INDICES[0], -1, endpoint, state);
        renderParams.endSegment();
        FloatPoint joinEnd = capScratch.take();
        FloatPoint.add(halfNormal, cursor.tangent, joinEnd);
        emitVertex(
            renderParams, params, startCap, CORNER_INDICES[1], -1, joinEnd, state);
        capScratch.recycle(joinEnd);
      } else if (params.hairline) {
        emitVertex(
            renderParams,
            params,
            startCap,
            CORNER_INDICES[2],
            cursor.distance,
            edgeNormal,
            state);
      } else {
        emitVertex(
            renderParams,
            params,
            startCap,
            CORNER_INDICES[2],
            cursor.distance,
            edgeNormal,
            state);
      }
      // CORNER_INDICES[2] and [3] finish the start cap in every branch, pairing the side offset
      // with the tangent offset.
      emitVertex(
          renderParams,
          params,
          startCap,
          CORNER_INDICES[2],
          cursor.distance,
          edgeNormal,
          state);
      emitVertex(
          renderParams,
          params,
          startCap,
          CORNER_INDICES[3],
          cursor.distance,
          outside,
          state);
      capScratch.recycle(edgeNormal);
    } else {
      // Closed path, start with a join that spans the loop.
      cursor.p0 = closingPoint;
      // Closed path: the first join sits on point 0, between the closing point and point 1;
      // start=true makes processSegment write only its two leading vertices.
      points.read(0, cursor.p1);
      points.read(2, cursor.p2);
      cursor.advance();
      processSegment(renderParams, params, state, cursor, local, pathDistance, startCap, true);
    }

    // In both branches p1 now holds point 1, matching this index.
    cursor.segmentIndex = 1;
    if (points.size() > 4) {
      int i = 2;
      // i steps through coordinate offsets 4, 6, …, size − 2, reading each next point into p2 so
      // every interior point is p1 of one processSegment call; three points (size 6) give one
      // call, for point 1.
      while (i < points.size() - 2) {
        i += 2;
        points.read(i, cursor.p2);
        processSegment(renderParams, params, state, cursor, local, pathDistance, startCap, false);
        cursor.segmentIndex++;
      }
    } else {
      // With only two points there is no interior join, so the end cap reuses the single segment's
      // direction as its normal.
      cursor.p2.copyFrom(cursor.p1);
      cursor.normal.copyFrom(cursor.tangent);
    }
    // Advance the distance along to the end of the segment.
    cursor.distance += cursor.segment.length();
    // fraction now reflects the path end; origin 10, span 11 and distance 21 give 1.0.
    state.fraction = (cursor.distance - state.origin) / state.span;
    // A null openingPoint selects the end cap; otherwise the path is closed with one more join at
    // the last point.
    FloatPoint headPoint = points.openingPoint();
    if (headPoint == null) {
      // Open path, main pass is complete - draw the end cap.
      FloatPoint.add(
          cursor.p2, scaleToLength(cursor.normal, state.width, local.scaled), startCap);
      // The end-cap position is p2 plus the last direction scaled to the width, built just above.
      boolean needJoin = needsJoin(params.endJoin) && !params.hairline;
      if (needJoin) {
        // selectCorner keeps the listed index for wide vertices and adds 8 otherwise, so each
        // vertex layout gets its own corner ids.
        int cornerIndex = selectCorner(params.wideVertices, REVERSE_CORNER_INDICES[0]);
        FloatPoint capEdge = local.temp;
        FloatPoint.perpendicular(cursor.normal, capEdge);
        emitVertex(renderParams, params, startCap, cornerIndex, cursor.distance, capEdge, state);
        cornerIndex = selectCorner(params.wideVertices, REVERSE_CORNER_INDICES[1]);
        emitVertex(
            renderParams,
            params,
            startCap,
            cornerIndex,
            cursor.distance,
            cursor.normal,
            state);
        // The two outer cap vertices use the negated distance minus 2, so their distance is
        // negative: 21 becomes −23.
        float cornerExtend = cursor.distance + 2;
        // halfNormal is rebuilt from the end direction, halved and turned a quarter turn, then
        // combined with the direction for the two outer corners.
        FloatPoint.halve(cursor.normal, halfNormal);
        FloatPoint.perpendicular(halfNormal, halfNormal);
        cornerIndex = selectCorner(params.wideVertices, REVERSE_CORNER_INDICES[2]);
        capEdge = local.temp;
        FloatPoint.subtract(halfNormal, cursor.normal, capEdge);
        emitVertex(renderParams, params, startCap, cornerIndex, -cornerExtend, capEdge, state);
        cornerIndex = selectCorner(params.wideVertices, REVERSE_CORNER_INDICES[3]);
        capEdge = local.temp;
        FloatPoint.add(halfNormal, cursor.normal, capEdge);
        emitVertex(renderParams, params, startCap, cornerIndex, -cornerExtend, capEdge, state);
        renderParams.endSegment();
      } else if (params.hairline) {
        // Hairline end: reads the path's second point (coordinate offset 2) into p2 and builds a
        // join from p1 toward it.
        params.points.read(2, cursor.p2);
        FloatPoint driftOfEnd = local.temp;
        FloatPoint.subtract(cursor.p2, cursor.p1, driftOfEnd);
        if (params.closed) {
          driftOfEnd.x = wrapAngle(driftOfEnd.x);
        }
        // normal becomes −127.5 × drift, the same scaling processSegment uses.
        FloatPoint.halve(driftOfEnd, cursor.normal);
        FloatPoint.negate(cursor.normal, cursor.normal);
        FloatPoint.scale(cursor.normal, 255.0f, cursor.normal);
        // Same left-turn test as processSegment: a positive cross product of the last segment and
        // the drift.
        boolean isLeft = FloatPoint.cross(FloatPoint.ZERO, cursor.segment, driftOfEnd) > 0;
        // The miter between the last tangent and this normal, scaled to the current width, moves
        // p1 to the join position.
        FloatPoint miterEnd = miterOffset(cursor.tangent, cursor.normal);
        FloatPoint scaledMiter = scaleToLength(miterEnd, state.width, local.scaled);
        FloatPoint miterOrigin = local.offset;
        FloatPoint.add(cursor.p1, scaledMiter, miterOrigin);
        // state serves as both metaA and metaB, and inverseAlpha is false, so no repeated end
        // vertices are written.
        drawJoinShape(
            renderParams,
            params,
            miterOrigin,
            cursor.tangent,
            cursor.normal,
            miterEnd,
            cursor.distance,
            state,
            state,
            false,
            isLeft);
        renderParams.endSegment();
      } else {
        // Plain end cap: only the side offset and the end direction, without the outer corners.
        int cornerIndex = REVERSE_CORNER_INDICES[0];
        FloatPoint capEdge = local.temp;
        FloatPoint.perpendicular(cursor.normal, capEdge);
        emitVertex(renderParams, params, startCap, cornerIndex, cursor.distance, capEdge, state);
        cornerIndex = REVERSE_CORNER_INDICES[1];
        emitVertex(
            renderParams,
            params,
            startCap,
            cornerIndex,
            cursor.distance,
            cursor.normal,
            state);
        renderParams.endSegment();
      }
    } else {
      // Closed path, drawing one last segment to close the cap join.
      cursor.p2 = headPoint;
      // The closing join uses the opening point as p2, joining the last point back to the path's
      // head.
      processSegment(renderParams, params, state, cursor, local, pathDistance, startCap, false);
      renderParams.endSegment();
    }
    // Return the two scratch points taken before the caps.
    scratchPool.recycle(startCap);
    scratchPool.recycle(halfNormal);
  }

  /** Draws a stroke over indexed points and ends the strip. */
  static void drawIndexedStroke(
      int pointsCount,
      int[] pointsValue,
      int pointsFirst,
      int pointsEnd,
      int pointsStride,
      float[] arcLengths,
      int startJoin,
      int endJoin,
      int capStyle,
      int baseStyle,
      int[] strokeColors,
      int baseColor,
      float[] strokeWidths,
      int[] strokeBreaks,
      boolean isClosed,
      float totalLength,
      int[] begin,
      int[] end,
      VertexWriter vertexWriter) {
    // Wraps the indexed arrays so drawStroke can read coordinates as a PointSequence; isClosed
    // reaches both the sequence and the stroke.
    PointSequence points =
        new IndexedPointSequence(
            pointsValue, pointsCount, pointsFirst, pointsEnd, pointsStride, isClosed, begin, end);
    drawStroke(
        points,
        arcLengths,
        startJoin,
        endJoin,
        capStyle,
        baseStyle,
        strokeColors,
        baseColor,
        strokeWidths,
        strokeBreaks,
        isClosed,
        totalLength,
        vertexWriter);
    // drawStroke does not end the strip itself, so this entry point closes it after the stroke.
    vertexWriter.endStrip();
  }

  /**
   * Places separate six-vertex quads along a polyline at regular distances, for dashes.
   * pointsValue holds x,y pairs; pointsCount is subtracted from every x and pointsFirst from every
   * y, and x values are wrapped. pointsStride, gapLengths and phases hold per-break dash length,
   * gap and phase (only phases[0] is read), each multiplied by scale, and breaks lists the point
   * indices where the next entry takes over. Returns without ending the strip for fewer than two
   * points or a non-positive first dash length.
   */
  static void drawQuadStrip(
      float[] pointsValue,
      float pointsCount,
      float pointsFirst,
      int[] breaks,
      float[] pointsStride,
      float[] gapLengths,
      float[] phases,
      float scale,
      float distanceOffset,
      VertexWriter vertexWriter) {
    // vertexCount counts coordinates, while segmentCount is the number of points; i below indexes
    // the end point of the current segment.
    int vertexCount = pointsValue.length;
    if (vertexCount < 4) {
      return;
    }
    int segmentCount = vertexCount >> 1;
    // With no breaks nextBreak equals segmentCount, which i - 1 never reaches, so the first entry
    // applies throughout.
    int nextBreak = (breaks == null || breaks.length == 0) ? segmentCount : breaks[0];
    float colorIndex = pointsStride[0] * scale;
    float step = gapLengths[0] * scale;
    float offset = phases[0] * scale;
    // Returns before any scratch point is taken, so nothing needs recycling.
    if (colorIndex <= 0) {
      return;
    }

    SubscriptionDetailAdapter vertices = SubscriptionDetailAdapter.obtainPool();
    FloatPoint previous = vertices.take();
    FloatPoint current = vertices.take();
    FloatPoint offsetSegment = vertices.take();

    // previous and current hold the first segment's ends with the origin removed; both each
    // point's x and the segment's x difference are wrapped.
    previous.x = wrapAngle(pointsValue[0] - pointsCount);
    previous.y = pointsValue[1] - pointsFirst;
    current.x = wrapAngle(pointsValue[2] - pointsCount);
    current.y = pointsValue[3] - pointsFirst;
    FloatPoint.subtract(current, previous, offsetSegment);
    offsetSegment.x = wrapAngle(offsetSegment.x);
    float segmentLength = offsetSegment.length();

    FloatPoint offsetPoint = vertices.take();
    FloatPoint normal = vertices.take();

    // currentDistance is the absolute distance written into each vertex. Scale 2, pointsStride[0]
    // 3, gapLengths[0] 1, phases[0] 0.5 and distanceOffset 0 give a dash of 6, a gap of 2 and
    // quads at 1, 9, 17, …
    float currentDistance = offset + distanceOffset;
    boolean terminate = false;
    float accumDistance = 0;
    int breakIndex = 0;
    // s counts the quads that did not fit; drawing stops after 20 of them.
    for (int i = 1, s = 0; i < segmentCount && s < 20; ) {
      // resultDistance is how far into the current segment the quad lands; with a first segment of
      // length 10, distance 9 lands at fraction 0.9, while 17 moves on with accumDistance 10 and
      // resultDistance 7.
      float resultDistance = currentDistance - distanceOffset - accumDistance;
      while (resultDistance > segmentLength) {
        // Running past the last point ends all drawing, not only this quad.
        if (++i == segmentCount) {
          terminate = true;
          break;
        }
        previous.copyFrom(current);
        int offsetPointIndex = 2 * i;
        current.x = wrapAngle(pointsValue[offsetPointIndex] - pointsCount);
        current.y = pointsValue[offsetPointIndex + 1] - pointsFirst;
        FloatPoint.subtract(current, previous, offsetSegment);
        offsetSegment.x = wrapAngle(offsetSegment.x);
        accumDistance += segmentLength;
        segmentLength = offsetSegment.length();
        resultDistance = (currentDistance - distanceOffset) - accumDistance;
      }
      if (terminate) {
        break;
      }
      float widthOffset = resultDistance / segmentLength;
      FloatPoint.scale(offsetSegment, widthOffset, offsetPoint);
      FloatPoint.add(offsetPoint, previous, offsetPoint);
      offsetPoint.x = wrapAngle(offsetPoint.x);
      // normal is the segment negated and halved; offsetCorner combines each ±halfWidth corner
      // with it through complexMultiply, so the corners follow the segment's direction.
      normal.copyFrom(offsetSegment);
      float halfWidth = colorIndex / 2f;
      SubscriptionDetailAdapter margins1 = SubscriptionDetailAdapter.obtainPool();
      FloatPoint.negate(normal, normal);
      FloatPoint.halve(normal, normal);
      FloatPoint offset1 = margins1.take();
      FloatPoint offset2 = margins1.take();
      FloatPoint offset3 = margins1.take();
      FloatPoint offset4 = margins1.take();
      // Corners come in the order (-,+), (-,-), (+,-), (+,+), matching the unit-square values in
      // the last two emit arguments.
      offsetCorner(-halfWidth, halfWidth, normal, offset1);
      offsetCorner(-halfWidth, -halfWidth, normal, offset2);
      offsetCorner(halfWidth, -halfWidth, normal, offset3);
      offsetCorner(halfWidth, halfWidth, normal, offset4);
      // Checked before the six vertices are written; a quad without room is skipped and counts
      // toward the limit of 20.
      boolean sMax = vertexWriter.hasCapacity(vertexWriter.vertexCount + 6);
      if (sMax) {
        // Two triangles, corners 1-2-3 and 1-3-4, cover the quad.
        vertexWriter.emit(offsetPoint.x + offset1.x, offsetPoint.y + offset1.y, currentDistance, 0, 1);
        vertexWriter.emit(offsetPoint.x + offset2.x, offsetPoint.y + offset2.y, currentDistance, 0, 0);
        vertexWriter.emit(offsetPoint.x + offset3.x, offsetPoint.y + offset3.y, currentDistance, 1, 0);
        vertexWriter.emit(offsetPoint.x + offset1.x, offsetPoint.y + offset1.y, currentDistance, 0, 1);
        vertexWriter.emit(offsetPoint.x + offset3.x, offsetPoint.y + offset3.y, currentDistance, 1, 0);
        vertexWriter.emit(offsetPoint.x + offset4.x, offsetPoint.y + offset4.y, currentDistance, 1, 1);
      }
      margins1.recycle(offset1);
      margins1.recycle(offset2);
      margins1.recycle(offset3);
      margins1.recycle(offset4);
      // A skipped quad still advances currentDistance like a drawn one.
      if (!sMax) {
        s++;
      }
      // Breaks are compared against the index of the segment's start point.
      if (i - 1 >= nextBreak) {
        // After a break, dash length and gap move to the next entries only when those arrays are
        // long enough; otherwise the previous values stay.
        breakIndex++;
        if (breaks != null && breakIndex < breaks.length) {
          nextBreak = breaks[breakIndex];
        } else {
          nextBreak = segmentCount;
        }
        if (breakIndex < pointsStride.length) {
          colorIndex = scale * pointsStride[breakIndex];
        }
        if (breakIndex < gapLengths.length) {
          step = gapLengths[breakIndex] * scale;
        }
      }
      // The next quad starts one dash plus one gap further on: 1 + 6 + 2 = 9.
      currentDistance += colorIndex + step;
    }

    // Reached on every way out of the loop: the last point, the skip limit, or i reaching
    // segmentCount.
    vertexWriter.endStrip();
    vertices.recycle(offsetPoint);
    vertices.recycle(normal);
    vertices.recycle(previous);
    vertices.recycle(current);
    vertices.recycle(offsetSegment);
  }

  /**
   * Integer variant: subtracts pointsCount from each x and pointsFirst from each y while
   * converting to float, then calls drawQuadStrip with a zero origin, so the origin is removed
   * before the conversion. Needs at least four ints, two points.
   */
  static void drawIntStroke(
      int[] pointsValue,
      int pointsCount,
      int pointsFirst,
      int[] breaks,
      float[] pointsStride,
      float[] gapLengths,
      float[] phases,
      float scale,
      float distanceOffset,
      VertexWriter vertexWriter) {
    int intPointsCount = pointsValue.length;
    if (intPointsCount < 4) {
      return;
    }
    float[] floatPoints = new float[intPointsCount];
    for (int i = 0; i < pointsValue.length; i += 2) {
      floatPoints[i] = pointsValue[i] - pointsCount; // x
      floatPoints[i + 1] = pointsValue[i + 1] - pointsFirst; // y
    }
    drawQuadStrip(
        floatPoints,
        0,
        0,
        breaks,
        pointsStride,
        gapLengths,
        phases,
        scale,
        distanceOffset,
        vertexWriter);
  }

  /** Fills all the vertices' color param with {@code rgba}. */
  static void fillColorBuffer(
      int bufferId, int vertexStart, float[] rgba, VertexWriter vertexWriter) {
    // The packed color is two 32-bit words, written little-endian into the 8-byte scratch: first's
    // low byte at index 0 through second's high byte at index 7.
    PackedColor output = packRgba(rgba);
    int firstPack = output.first;
    int secondPack = output.second;

    // begin is called before the loop reads vertexWriter.start and vertexWriter.stride.
    byte[] vertexData = vertexWriter.allocate(bufferId);
    vertexWriter.begin(vertexStart, vertexData);
    byte[] colorBuffer = vertexWriter.scratch;
    colorBuffer[0] = (byte) (firstPack);
    colorBuffer[1] = (byte) (firstPack >>> 8);
    colorBuffer[2] = (byte) (firstPack >>> 16);
    colorBuffer[3] = (byte) (firstPack >> 24);

    colorBuffer[4] = (byte) (secondPack);
    colorBuffer[5] = (byte) (secondPack >>> 8);
    colorBuffer[6] = (byte) (secondPack >>> 16);
    colorBuffer[7] = (byte) (secondPack >> 24);

    // Fill the color buffer with the color that got precomputed above.
    for (int offset = vertexWriter.start; offset < vertexData.length; offset += vertexWriter.stride) {
      // Each vertex, starting at vertexWriter.start and stepping by vertexWriter.stride, gets the
      // same 8 bytes in the same order.
      vertexData[offset] = colorBuffer[0];
      vertexData[offset + 1] = colorBuffer[1];
      vertexData[offset + 2] = colorBuffer[2];
      vertexData[offset + 3] = colorBuffer[3];
      vertexData[offset + 4] = colorBuffer[4];
      vertexData[offset + 5] = colorBuffer[5];
      vertexData[offset + 6] = colorBuffer[6];
      vertexData[offset + 7] = colorBuffer[7];
    }
    // The filled array is handed back only after every vertex holds the color.
    vertexWriter.commit(vertexData);
  }

  /**
   * Returns the angle between {@code direction1} and {@code direction2}.
   *
   * @return the signed angle between the two vectors in radians, in the range {@code [-PI,PI]}
   */
  private static float angleBetween(FloatPoint direction1, FloatPoint direction2) {
    // atan2 of cross and dot gives the signed angle whatever the vectors' lengths, since both
    // terms scale alike; a zero vector gives atan2(0, 0) = 0.
    return (float)
        Math.atan2(FloatPoint.cross(FloatPoint.ZERO, direction1, direction2), direction1.dot(direction2));
  }

  /**
   * Returns where query's projection falls along origin→target as a fraction of that segment:
   * origin (0,0), target (4,0), query (1,3) gives 4 / 16 = 0.25. The two difference vectors go
   * into the caller's scratch points; a target equal to origin divides by zero, giving NaN or
   * infinity, and NaN fails the < 0.5f tests in processSegment.
   */
  private static float projectionRatio(
      FloatPoint origin,
      FloatPoint target,
      FloatPoint query,
      FloatPoint targetDelta,
      FloatPoint queryDelta) {
    FloatPoint.subtract(target, origin, targetDelta);
    FloatPoint.subtract(query, origin, queryDelta);
    return queryDelta.dot(targetDelta) / targetDelta.dot(targetDelta);
  }

  /** Packs the corner index {@code abgr} with the segment's color data. */
  private static int buildColorWord(
      VertexWriter vertexWriter, StrokeParams params, SegmentState meta, int abgr) {
    // The shift plus the ~0xFFFFFF mask keep only the corner index's low byte, in bits 24–31.
    int color = abgr << 24;
    int colorWord;
    if (vertexWriter.extendedColor) {
      // Extended layout: bits 0–7 alpha, bits 8–15 the low byte of params.colorIndex, bits 16–23
      // the position within the break span; fraction 0.5 gives 127.
      int segmentIndex = params.colorIndex;
      int segmentPhase = (int) (255.0f * meta.fraction);
      colorWord =
          (segmentIndex << 8) & 0xFF00
              | 0xFF0000 & (segmentPhase << 16)
              | meta.alpha & 0xFF
              | color & ~0xFFFFFF;
    } else {
      // Base layout: baseColor is ORed in without a mask, together with alpha in bits 0–7 and the
      // corner byte.
      colorWord = params.baseColor | meta.alpha & 0xFF | color & ~0xFFFFFF;
    }
    return colorWord;
  }

  /**
   * Calculates a corner of the stroke's quad.
   *
   * @param left whether the plain corner index is used
   * @param cornerIndex the index of the potential corner
   * @return the provided corner value, or 8 plus that value if {@code left} is false
   */
  private static int selectCorner(boolean left, int cornerIndex) {
    if (left) {
      return cornerIndex;
    } else {
      return cornerIndex + 8;
    }
  }

  /** Calculates the miter offset at a join. */
  private static FloatPoint miterOffset(FloatPoint vertexDelta, FloatPoint halfNormal) {
    // Returns the negated sum of the two vectors scaled by |255 / cos(θ/2)|, θ being the angle
    // between them: 0 gives 255, 2π/3 gives 510, and the factor grows without bound as θ nears π.
    // A new point is allocated per call.
    FloatPoint miterEnd = new FloatPoint();
    FloatPoint.add(vertexDelta, halfNormal, miterEnd);
    double miterLength = Math.abs(255.0 / Math.cos(angleBetween(vertexDelta, halfNormal) / 2.0f));
    FloatPoint.negate(miterEnd, miterEnd);
    FloatPoint.scale(miterEnd, (float) miterLength, miterEnd);
    return miterEnd;
  }

  /**
   * Scales {@code direction} to {@code length}.
   *
   * @param direction a vector representing a direction
   * @param length the target length
   * @param outVector the result
   * @return outVector
   */
  private static FloatPoint scaleToLength(FloatPoint direction, float length, FloatPoint outVector) {
    // A zero target length always gives the zero vector and a zero direction is copied unchanged;
    // otherwise (3,4) scaled to 10 gives (6,8).
    if (length == 0) {
      outVector.set(0, 0);
    } else {
      float oldLength = direction.length();
      if (oldLength == 0) {
        outVector.copyFrom(direction);
      } else {
        FloatPoint.scale(direction, length / oldLength, outVector);
      }
    }
    return outVector;
  }

  /**
   * Draws a triangle fan approximating an arc across {@code direction1, direction2} from {@code
   * arcOrigin}.
   */
  private static void drawJoinArc(
      VertexWriter vertexWriter,
      StrokeParams params,
      FloatPoint arcOrigin,
      float arcAlpha,
      SegmentState meta,
      FloatPoint direction1,
      FloatPoint direction2,
      int edge) {
    FloatPoint[] arcVertices;
    // Style 1 gives one vertex at half the angle; style 2 uses |angle| × 10 / π sides, so a right
    // angle gives 5 sides and 4 vertices and turns under π/5 give none; any other style draws no
    // arc.
    switch (params.capStyle) {
      default:
        arcVertices = new FloatPoint[0];
        break;

      case 1:
      case 2:
        int polygonSides;
        float angle = angleBetween(direction1, direction2);
        if (params.capStyle == 1) {
          // Two sides give a single intermediate vertex.
          polygonSides = 2;
        } else {
          int sampleCount = (int) (Math.abs(angle) * 10.0f / Math.PI);
          if (sampleCount <= 0) {
            arcVertices = new FloatPoint[0];
            break;
          } else {
            polygonSides = sampleCount;
          }
        }
        arcVertices = new FloatPoint[polygonSides - 1];
        for (int i = 1; i < polygonSides; i++) {
          FloatPoint arcVertex = new FloatPoint();
          // Rotates direction1 by i / polygonSides of the angle, keeping its length, so the
          // vertices step evenly across the turn.
          arcVertex.x =
              (float)
                  (direction1.x * Math.cos((i * angle) / polygonSides)
                      - direction1.y * Math.sin((i * angle) / polygonSides));
          arcVertex.y =
              (float)
                  (direction1.x * Math.sin((i * angle) / polygonSides)
                      + direction1.y * Math.cos((i * angle) / polygonSides));
          arcVertices[i - 1] = arcVertex;
        }
    }
    // Each arc vertex is followed by the join center (zero offset, STROKE_INDICES[2]), so the
    // pairs fan out from the center in the strip.
    for (int i = 0; i < arcVertices.length; i++) {
      emitVertex(vertexWriter, params, arcOrigin, edge, arcAlpha, arcVertices[i], meta);
      emitVertex(
          vertexWriter, params, arcOrigin, STROKE_INDICES[2], arcAlpha, FloatPoint.ZERO, meta);
    }
  }

  /** Writes one vertex at {@code origin} with the given corner index, distance and offset. */
  private static void emitVertex(
      VertexWriter vertexWriter,
      StrokeParams params,
      FloatPoint origin,
      int corner,
      float distance,
      FloatPoint offset,
      SegmentState meta) {
    // Two layouts: wide vertices store z = 0 and pack the distance into the offset word; narrow
    // vertices keep the distance as z and store 16-bit offsets. A non-null packedColor appends two
    // more ints in either layout, and vertexCount grows by one per call.
    PackedColor packedColor = params.packedColor;
    if (params.wideVertices) {
      int colorWord = buildColorWord(vertexWriter, params, meta, corner);
      // The scaled distance is clamped to ±131068, shifted by 131068 and quartered: 0 gives 32767,
      // 131068 gives 65534 and −131068 gives 0, so each step covers four scaled units.
      float scaledDistance = vertexWriter.distanceScale * distance;
      double sign;
      if (scaledDistance >= 0.0f) {
        sign = 1.0;
      } else {
        sign = -1.0;
      }
      // Clamp the distance and bias it into an unsigned 16-bit range.
      int encodedDistance =
          (int)
              Math.min(
                  65535.0, (sign * Math.min(scaledDistance * sign, 131068.0) + 131068.0) * 0.25);
      // Offset word: encoded distance in bits 0–15, encodeByte of x in bits 16–23 and of y in bits
      // 24–31.
      int encodedY = encodeByte(offset.y) << 24;
      int offsetWord =
          encodedDistance | (encodeByte(offset.x) << 16 & 0xFF0000 | encodedY & ~0xFFFFFF);
      if (packedColor != null) {
        vertexWriter.putPosition(vertexWriter.buffer, origin.x, origin.y, 0.0f);
        vertexWriter.buffer.putInt(colorWord);
        vertexWriter.buffer.putInt(offsetWord);
        vertexWriter.buffer.putInt(packedColor.first);
        vertexWriter.buffer.putInt(packedColor.second);
        vertexWriter.vertexCount++;
        return;
      }
      vertexWriter.putPosition(vertexWriter.buffer, origin.x, origin.y, 0.0f);
      vertexWriter.buffer.putInt(colorWord);
      vertexWriter.buffer.putInt(offsetWord);
      vertexWriter.vertexCount++;
      return;
    }
    int colorWord = buildColorWord(vertexWriter, params, meta, corner);
    int encodedX = encodeShort(offset.x);
    int encodedY = encodeShort(offset.y);
    // Each 16-bit offset is stored high byte first: x high in bits 0–7, x low in 8–15, y high in
    // 16–23, y low in 24–31; x = 0 encodes as 0x7FFF, giving 0x7F then 0xFF.
    int offsetWord =
        encodedX >> 8
            | (encodedY << 8 & 0xFF0000 | encodedY << 24 & ~0xFFFFFF | 0xFF00 & encodedX << 8);
    if (packedColor != null) {
      vertexWriter.putPosition(vertexWriter.buffer, origin.x, origin.y, distance);
      vertexWriter.buffer.putInt(colorWord);
      vertexWriter.buffer.putInt(offsetWord);
      vertexWriter.buffer.putInt(packedColor.first);
      vertexWriter.buffer.putInt(packedColor.second);
      vertexWriter.vertexCount++;
      return;
    }
    vertexWriter.putPosition(vertexWriter.buffer, origin.x, origin.y, distance);
    vertexWriter.buffer.putInt(colorWord);
    vertexWriter.buffer.putInt(offsetWord);
    vertexWriter.vertexCount++;
  }

  /**
   * Adds the vertices of a join between two segments.
   *
   * @param origin the position of the join
   * @param delta the direction of the segment preceding the join
   * @param normal the direction of the segment following the join
   * @param miterEnd the miter offset of the join
   * @param arcAlpha the path length up to the join
   * @param metaA the segment state for the main vertices
   * @param metaB the segment state for the repeated end vertices
   * @param inverseAlpha whether the end vertices are repeated with {@code metaB}
   * @param leftTurningJoin whether the join turns left
   */
  private static void drawJoinShape(
      VertexWriter vertexWriter,
      StrokeParams params,
      FloatPoint origin,
      FloatPoint delta,
      FloatPoint normal,
      FloatPoint miterEnd,
      float arcAlpha,
      SegmentState metaA,
      SegmentState metaB,
      boolean inverseAlpha,
      boolean leftTurningJoin) {
    // Seven scratch points come from the pool and all are recycled at the end. STROKE_INDICES[3]
    // and [4] hold the same values as [0] and [1], so the outgoing side reuses the incoming side's
    // corner ids.
    SubscriptionDetailAdapter vertices = SubscriptionDetailAdapter.obtainPool();
    FloatPoint driftRelRight1 = vertices.take();
    driftRelRight1.copyFrom(delta);
    FloatPoint.perpendicular(driftRelRight1, driftRelRight1);
    FloatPoint driftRelForward1 = vertices.take();
    driftRelForward1.copyFrom(delta);
    FloatPoint origin1 = vertices.take();
    origin1.set(0, 0);
    FloatPoint driftRelForward2 = vertices.take();
    driftRelForward2.copyFrom(normal);
    FloatPoint.perpendicular(driftRelForward2, driftRelForward2);
    FloatPoint driftRelRight2 = vertices.take();
    driftRelRight2.copyFrom(normal);
    FloatPoint driftRelRight3 = vertices.take();
    driftRelRight3.copyFrom(miterEnd);
    FloatPoint.perpendicular(driftRelRight3, driftRelRight3);
    FloatPoint driftRelForward3 = vertices.take();
    driftRelForward3.copyFrom(miterEnd);
    // Left turn: the incoming side vertex is written twice, then the center, then an arc between
    // the perpendiculars of the two directions, then the outgoing pair.
    if (leftTurningJoin) {
      int corner = STROKE_INDICES[0];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight1, metaA);
      corner = STROKE_INDICES[1];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward1, metaA);
      corner = STROKE_INDICES[0];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight1, metaA);
      corner = STROKE_INDICES[2];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, origin1, metaA);
      FloatPoint elbowTimesNegativeOne = new FloatPoint();
      FloatPoint.perpendicular(delta, elbowTimesNegativeOne);
      FloatPoint normalTimesNegativeOne = new FloatPoint();
      FloatPoint.perpendicular(normal, normalTimesNegativeOne);
      drawJoinArc(
          vertexWriter,
          params,
          origin,
          arcAlpha,
          metaA,
          elbowTimesNegativeOne,
          normalTimesNegativeOne,
          STROKE_INDICES[0]);
      corner = STROKE_INDICES[3];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward2, metaA);
      corner = STROKE_INDICES[4];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight2, metaA);
      // After a break at this point the outgoing pair is repeated with metaB, so the strip
      // continues in the new style while the join itself keeps metaA.
      if (inverseAlpha) {
        corner = STROKE_INDICES[3];
        emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward2, metaB);
        corner = STROKE_INDICES[4];
        emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight2, metaB);
      }
    } else { // not leftTurningJoin
      // Right turn: the incoming pair, the center, an arc between the two directions themselves,
      // then the outgoing side vertex on either side of its partner.
      int corner = STROKE_INDICES[0];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight1, metaA);
      corner = STROKE_INDICES[1];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward1, metaA);
      corner = STROKE_INDICES[2];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, origin1, metaA);
      drawJoinArc(
          vertexWriter, params, origin, arcAlpha, metaA, delta, normal, STROKE_INDICES[4]);
      corner = STROKE_INDICES[4];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight2, metaA);
      corner = STROKE_INDICES[3];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward2, metaA);
      corner = STROKE_INDICES[4];
      emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight2, metaA);
      if (inverseAlpha) {
        corner = STROKE_INDICES[3];
        emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelForward2, metaB);
        corner = STROKE_INDICES[4];
        emitVertex(vertexWriter, params, origin, corner, arcAlpha, driftRelRight2, metaB);
      }
    }
    vertices.recycle(driftRelRight1);
    vertices.recycle(driftRelForward1);
    vertices.recycle(origin1);
    vertices.recycle(driftRelForward2);
    vertices.recycle(driftRelRight2);
    vertices.recycle(driftRelRight3);
    vertices.recycle(driftRelForward3);
  }

  /**
   * Used by drawQuadStrip to place each ±halfWidth quad corner relative to the halved segment
   * vector, writing the result into outVector.
   */
  private static void offsetCorner(float x, float y, FloatPoint elbow, FloatPoint outVector) {
    outVector.set(x, y);
    FloatPoint.complexMultiply(outVector, elbow, outVector);
  }

  /** Returns true for the join styles that draw extra vertices at the path's ends. */
  private static boolean needsJoin(int joinStyle) {
    // Styles 1, 2 and 4 return true; NONE (0), 3 and any other value return false.
    return (joinStyle == 2 || joinStyle == 1 || joinStyle == 4);
  }

  /** Draws the join at the cursor's current vertex and advances the cursor. */
  private static void processSegment(
      VertexWriter vertexWriter,
      StrokeParams params,
      SegmentState meta,
      RenderCursor currentSegment,
      ScratchVectors scratchVectors,
      float[] pathDistance,
      FloatPoint speedScratch,
      boolean start) {
    // Expects p0 and p1 to hold the previous and current points, p2 the next one, and tangent and
    // segment to describe the incoming segment; the roll-forward at the end prepares these for the
    // next call.
    int segmentIndex = currentSegment.segmentIndex;
    int nextBreak = currentSegment.nextBreak;
    // Distance and fraction are taken at p1, the point this join sits on.
    currentSegment.distance = pathDistance[segmentIndex];
    meta.fraction = (currentSegment.distance - meta.origin) / meta.span;
    FloatPoint.subtract(currentSegment.p2, currentSegment.p1, currentSegment.delta);
    if (params.closed) {
      currentSegment.delta.x = wrapAngle(currentSegment.delta.x);
    }
    // normal becomes −127.5 × delta (halved, negated, times 255), the same form as the tangent
    // rolled from the previous call, so the two can be summed and compared.
    FloatPoint.halve(currentSegment.delta, currentSegment.normal);
    FloatPoint.negate(currentSegment.normal, currentSegment.normal);
    FloatPoint.scale(currentSegment.normal, 255.0f, currentSegment.normal);
    // A positive cross product of the incoming segment and outgoing delta marks a left turn.
    boolean isLeftTurn =
        FloatPoint.cross(FloatPoint.ZERO, currentSegment.segment, currentSegment.delta) > 0;
    boolean inverseAlpha = false;

    // For a straight continuation both terms point the same way and projection is large; for a
    // full reversal they cancel and projection falls to 0.
    FloatPoint.add(currentSegment.tangent, currentSegment.normal, currentSegment.halfNormal);
    float projection = currentSegment.normal.dot(currentSegment.halfNormal);
    drawJoin:
    {
      // The single-width path applies only when projection exceeds 1 and the turn is at most 90°,
      // meaning a non-negative dot product of the segments.
      if (projection > 1f && currentSegment.segment.dot(currentSegment.delta) >= 0f) {
        currentSegment.halfNormal.getClass();
        FloatPoint.scale(
            currentSegment.halfNormal, 65025.0f / projection, currentSegment.halfNormal);

        FloatPoint mlOverHalfNormal = scratchVectors.offset;
        // The test point is p1 shifted by halfNormal, added for left turns and subtracted for
        // right turns.
        if (isLeftTurn) {
          FloatPoint.add(currentSegment.p1, currentSegment.halfNormal, mlOverHalfNormal);
        } else {
          FloatPoint.subtract(currentSegment.p1, currentSegment.halfNormal, mlOverHalfNormal);
        }

        // Non-flat strokes take this path only when that point projects less than halfway along
        // both the incoming segment (toward p0) and the outgoing one (toward p2).
        if (!params.flat
            && projectionRatio(
                    currentSegment.p1,
                    currentSegment.p0,
                    mlOverHalfNormal,
                    scratchVectors.temp,
                    scratchVectors.temp2)
                < 0.5f
            && projectionRatio(
                    currentSegment.p1,
                    currentSegment.p2,
                    mlOverHalfNormal,
                    scratchVectors.temp,
                    scratchVectors.temp2)
                < 0.5f) {
          // Draw a single-width line through the joint instead of a join.
          scaleToLength(currentSegment.halfNormal, meta.width, scratchVectors.scaled);
          FloatPoint.add(currentSegment.p1, scratchVectors.scaled, speedScratch);

          int edge = EDGE_INDICES[0];
          FloatPoint vertexColorAlpha1 = scratchVectors.temp;
          FloatPoint.perpendicular(currentSegment.halfNormal, vertexColorAlpha1);
          emitVertex(vertexWriter, params, speedScratch, edge, currentSegment.distance,
              vertexColorAlpha1, meta);

          edge = EDGE_INDICES[1];
          emitVertex(vertexWriter, params, speedScratch, edge, currentSegment.distance,
              currentSegment.halfNormal, meta);

          // A break at this point writes the same two vertices again with the new width, alpha and
          // span, so the style changes without a join.
          if (segmentIndex >= nextBreak) {
            // Past the last listed break, nextBreak becomes params.lastIndex.
            nextBreak = (currentSegment.breakIndex += 1) < params.breaks.length
                ? params.breaks[currentSegment.breakIndex]
                : params.lastIndex;
            currentSegment.nextBreak = nextBreak;
            meta.width = params.widths[currentSegment.breakIndex];
            meta.alpha = params.alphas[currentSegment.breakIndex];

            meta.fraction = 0;
            // The new span runs from this point to the next break point, clamped to the last
            // point; distances 15 here and 30 there give origin 15 and span 15.
            float divisor = pathDistance[Math.min(pathDistance.length - 1, nextBreak)];
            float dividend = pathDistance[currentSegment.segmentIndex];
            meta.span = divisor - dividend;
            meta.origin = dividend;

            scaleToLength(currentSegment.halfNormal, meta.width, scratchVectors.scaled);
            FloatPoint.add(currentSegment.p1, scratchVectors.scaled, speedScratch);
            edge = EDGE_INDICES[0];
            vertexColorAlpha1 = scratchVectors.temp;
            FloatPoint.perpendicular(currentSegment.halfNormal, vertexColorAlpha1);
            emitVertex(vertexWriter, params, speedScratch, edge, currentSegment.distance,
                vertexColorAlpha1, meta);

            edge = EDGE_INDICES[1];
            emitVertex(vertexWriter, params, speedScratch, edge, currentSegment.distance,
                currentSegment.halfNormal, meta);
          }
          // Skips the full join; the roll-forward below still runs.
          break drawJoin;
        }
      }

      // Copy of the state before any break below; used for the join vertices.
      SegmentState meta1 = new SegmentState(meta);

      // Join position: p1 pushed along halfNormal by the current width, computed before any break
      // so both styles share it.
      scaleToLength(currentSegment.halfNormal, meta.width, scratchVectors.scaled);
      FloatPoint mlOverHalfNormal = scratchVectors.temp;
      FloatPoint.add(currentSegment.p1, scratchVectors.scaled, mlOverHalfNormal);

      // Handle any paint changes in the intervening portion.
      if (segmentIndex >= nextBreak) {
        // A break advances breakIndex and loads the next width, alpha and span; inverseAlpha makes
        // drawJoinShape repeat its closing pair with this new state while meta1 keeps the old one.
        int breakIndex = currentSegment.breakIndex;
        currentSegment.breakIndex = ++breakIndex;
        currentSegment.nextBreak =
            (breakIndex < params.breaks.length) ? params.breaks[breakIndex] : params.lastIndex;
        meta.width = params.widths[breakIndex];
        meta.alpha = params.alphas[breakIndex];
        meta.fraction = 0;
        float divisor =
            pathDistance[Math.min(pathDistance.length - 1, currentSegment.nextBreak)];
        float dividend = pathDistance[currentSegment.segmentIndex];
        meta.span = divisor - dividend;
        meta.origin = dividend;
        inverseAlpha = true;
      }

      // miterOffset allocates a new point and halfNormal now refers to it, so the next call's add
      // writes into that object.
      FloatPoint miterOrigin = miterOffset(currentSegment.tangent, currentSegment.normal);
      currentSegment.halfNormal = miterOrigin;

      // start is true only for the closed path's first join at point 0, which writes two vertices
      // with endSegment between them and no incoming side or arc.
      if (start) {
        FloatPoint driftRelRight2 = new FloatPoint(currentSegment.normal);
        FloatPoint.perpendicular(driftRelRight2, driftRelRight2);
        FloatPoint driftRelRight1 = new FloatPoint(currentSegment.normal);
        FloatPoint miterOrigin2 = new FloatPoint(miterOrigin);
        FloatPoint.perpendicular(miterOrigin2, miterOrigin2);
        FloatPoint driftRelForward3 = new FloatPoint(miterOrigin);
        int corner = STROKE_INDICES[3];
        float alpha = currentSegment.distance;
        if (isLeftTurn) {
          emitVertex(vertexWriter, params, mlOverHalfNormal, corner, alpha, driftRelRight2, meta);
          vertexWriter.endSegment();
          corner = STROKE_INDICES[4];
          emitVertex(vertexWriter, params, mlOverHalfNormal, corner, alpha, driftRelRight1, meta);
        } else {
          emitVertex(vertexWriter, params, mlOverHalfNormal, corner, alpha, driftRelRight2, meta);
          vertexWriter.endSegment();
          corner = STROKE_INDICES[4];
          emitVertex(vertexWriter, params, mlOverHalfNormal, corner, alpha, driftRelRight1, meta);
        }
      } else {
        // For interior joins, meta1 styles the main vertices and meta the repeated closing pair.
        drawJoinShape(
            vertexWriter,
            params,
            mlOverHalfNormal,
            currentSegment.tangent,
            currentSegment.normal,
            miterOrigin,
            currentSegment.distance,
            meta1,
            meta,
            inverseAlpha,
            isLeftTurn);
      }
    }

    // Roll the placeholders forward.
    currentSegment.tangent.copyFrom(currentSegment.normal);
    // The outgoing delta becomes the next call's incoming segment and the points shift down by
    // one; copying keeps p2 a separate object that drawStroke refills with the next point.
    currentSegment.segment.copyFrom(currentSegment.delta);
    currentSegment.p0.copyFrom(currentSegment.p1);
    currentSegment.p1.copyFrom(currentSegment.p2);
  }
}
