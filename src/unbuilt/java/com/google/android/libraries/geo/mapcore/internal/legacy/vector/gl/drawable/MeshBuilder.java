/*
 * Turns a tile's profiles into mesh batches for drawing. buildMeshes walks each profile and
 * decides from its indoor setting which side it belongs to. It then reads a status from the
 * matching label table in the TileContext, which can queue a pending label or skip the profile.
 * Each remaining profile either triangulates a strip-encoded shape or extrudes its segments into
 * top faces and shaded walls. Geometry goes into chunked vertex and index buffers kept separately
 * for outdoor and indoor, and a new chunk starts before short indexes would overflow. At the end,
 * each side whose chunks hold any vertices becomes one MeshBatch appended to the caller's list.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.api.model.Coordinates;
import com.google.android.libraries.geo.mapcore.renderer.MeshBatch;
import com.google.android.libraries.geo.mapcore.renderer.MeshUtil;
import com.google.android.libraries.geo.mapcore.renderer.PendingLabel;
import com.google.android.libraries.geo.mapcore.renderer.RenderListener;
import com.google.android.libraries.geo.mapcore.renderer.RenderState;
import com.google.android.libraries.navigation.internal.ints.VertexBuffer;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.LogFactory;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.proto.PackedData;
import com.google.android.libraries.navigation.internal.proto.SaveIxriVioAdapter;
import com.google.android.libraries.navigation.internal.proto.Setting;
import com.google.android.libraries.navigation.internal.shorts.IndexBuffer;
import com.google.android.libraries.navigation.internal.shorts.IndexSink;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;
import com.google.android.libraries.navigation.internal.styling2.RequestBuilder;
import com.google.android.libraries.navigation.internal.styling2.RouteMetadata;
import com.google.android.libraries.navigation.internal.styling2.StyleMath;
import com.google.android.libraries.navigation.internal.messages5.LocationMessage;
import com.google.android.libraries.navigation.internal.messages5.ProfileSettings;
import com.google.android.libraries.navigation.internal.tiles.SegmentEntry;
import com.google.android.libraries.navigation.internal.tiles.SettingKeys;
import com.google.android.libraries.navigation.internal.messages5.SpeedProfile;
import com.google.android.libraries.navigation.internal.tiles.TileLayer;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only the static buildMeshes entry point and keeps no state, so each call works on its own
 * fresh buffer lists.
 */
public final class MeshBuilder {

    /**
     * Builds outdoor and indoor mesh batches for a tile and appends them to meshBatches. Returns
     * without output when the tile is null or both outdoor and indoor are false.
     */
    public static void buildMeshes(
            TileLayer tile,
            RenderParams renderParams,
            boolean outdoor,
            boolean indoor,
            RenderState baseState,
            TileContext runnableHandler,
            List meshBatches,
            RenderListener renderListener) {
        // A null tile returns before any buffer is allocated, leaving meshBatches and the
        // TileContext pending lists untouched.
        if (tile == null) {
            return;
        }

        // Past this check at least one of outdoor and indoor is true; profiles of a side that was
        // not requested are skipped further down.
        if (!outdoor) {
            if (!indoor) {
                return;
            }
            indoor = true;
        }

        MapView2 view = renderParams.mapView;

        // Outdoor and indoor geometry is kept in separate chunk lists so each side can become its
        // own MeshBatch; the vertex and index lists stay paired, and the last entry of each is the
        // chunk currently being filled.
        ArrayList outdoorVertexBuffers = new ArrayList();
        ArrayList outdoorIndexBuffers = new ArrayList();
        ArrayList indoorVertexBuffers = new ArrayList();
        ArrayList indoorIndexBuffers = new ArrayList();
        // Input and output sizes are added up here as profiles are processed; only outdoor
        // profiles add to the input count.
        VertexCounts vertexCounts = new VertexCounts();

        // Each side starts with one chunk; later chunks are appended when the current one would
        // pass 16-bit index range.
        outdoorVertexBuffers.add(new VertexBuffer(6144));
        outdoorIndexBuffers.add(new IndexBuffer(2048));
        indoorVertexBuffers.add(new VertexBuffer(6144));
        indoorIndexBuffers.add(new IndexBuffer(2048));

        // The view's zoom feeds the label key, the offset scaling and both batches, while
        // renderParams.getZoom() governs tile size and coordinate format.
        int zoom = view.zoom;

        // Profiles are processed in list order, so their triangles land in the chunks in that
        // order.
        Iterator iterator = tile.profiles.iterator();
        while (iterator.hasNext()) {
            ProfileSettings profile = (ProfileSettings) iterator.next();
            // Bit 1 of the flags selects the triangle-strip path below; without it the profile's
            // segments are extruded as outlines.
            boolean drawLabels = (profile.flags & 1) != 0;
            boolean isIndoor = false;
            Setting indoorSetting = SettingKeys.INDOOR_SETTING;
            // A fresh copy of the shared indoor setting is applied to the profile before its key
            // is looked up, so the shared instance itself is never passed to apply.
            Setting keySetting = SaveIxriVioAdapter.copy(indoorSetting);
            profile.apply(keySetting);
            // A profile without the indoor setting is treated as outdoor.
            if (profile.properties.hasField(keySetting.key)) {
                Setting setting = SaveIxriVioAdapter.copy(indoorSetting);
                profile.apply(setting);
                Object rawValue = profile.properties.getField(setting.key);
                // A missing value falls back to the setting's default, and any other value is
                // passed through convert; the result is unboxed as a Boolean, so a value of
                // another type would throw ClassCastException here.
                if (rawValue == null) {
                    rawValue = setting.defaultValue;
                } else {
                    rawValue = setting.convert(rawValue);
                }
                isIndoor = (Boolean) rawValue;
            }

            // Indoor profiles are drawn only when indoor is requested, the rest only when
            // outdoor is.
            if (isIndoor ? !indoor : !outdoor) {
                continue;
            }

            // The label key combines route metadata built from this profile with the view zoom, so
            // the same profile at another zoom gets a separate entry.
            RouteMetadata routeMetadata = new RequestBuilder().withProfile(profile).build();
            FeatureKey key = new FeatureKey(routeMetadata, zoom);
            // The status comes from the indoor or the building label table, according to the side
            // chosen above.
            int status = isIndoor
                    ? runnableHandler.indoorLabels.getStatus(key)
                    : runnableHandler.buildingLabels.getStatus(key);

            // Status 1 queues a pending label and still builds geometry; status 3 logs and skips
            // the profile.
            if (status == 1) {
                // The pending label goes to the list for the same side as the table the status
                // came from.
                if (isIndoor) {
                    runnableHandler.indoorPending.add(new PendingLabel());
                } else {
                    runnableHandler.buildingPending.add(new PendingLabel());
                }
            } else if (status == 3) {
                Logger logger = LogFactory.logger;
                String descr = isIndoor
                        ? "indoor building"
                        : "building";
                new LabelTask(runnableHandler, descr, 16);
                ((LogEntry) logger.atSite(isIndoor ? 1010 : 1009)).log();
            }
            // Any status other than 3, including 1, falls through to geometry building.
            if (status == 3) {
                continue;
            }

            // From here on the profile writes only into the chunk lists of its own side.
            ArrayList vertexBuffers = isIndoor ? indoorVertexBuffers : outdoorVertexBuffers;
            ArrayList indexBuffers = isIndoor ? indoorIndexBuffers : outdoorIndexBuffers;

            int color;
            if (isIndoor) {
                // Alpha comes from the same table entry whose status was checked, under the same
                // key.
                int alpha = (int) runnableHandler.indoorLabels.getValue(key);
                // For example, a scaled offset of 10.5 becomes 42, while 40 becomes 160, which the
                // byte cast wraps to -96.
                int obfuscationX = (int) (StyleMath.scaledX(zoom, profile.offsetX) * 4f);
                int obfuscationY = (int) (StyleMath.scaledY(zoom, profile.offsetY) * 4f);
                // Offsets are scaled by 4 and truncated to a byte each, so they wrap outside
                // -128..127.
                color = MathUtil.packBytes(alpha, 0, (byte) obfuscationX, (byte) obfuscationY);
            } else {
                int alpha = (int) runnableHandler.buildingLabels.getValue(key);
                int obfuscationX = (int) (StyleMath.scaledX(zoom, profile.offsetX) * 4f);
                int obfuscationY = (int) (StyleMath.scaledY(zoom, profile.offsetY) * 4f);
                color = MathUtil.packBytes(alpha, 0, (byte) obfuscationX, (byte) obfuscationY);
            }

            if (drawLabels) {
                // Triangle strips
                LocationMessage locations = profile.location;
                // A profile without location data uses the default instance, which then goes
                // through the same decoding.
                if (locations == null) {
                    locations = LocationMessage.DEFAULT_INSTANCE;
                }

                int extent = renderParams.extent;
                int tileExtent = renderParams.getZoom();
                int numVertices = MeshUtil.MAX_INDEX;

                try {
                    PackedData packedData = locations.name;
                    // type is the point count at three ints per point, e.g. a type of 10 unpacks
                    // to 30 ints; the same type is added to the input count below.
                    int unpackedByteLength = locations.type * 3;
                    // Each decoded point has three ints.
                    int[] coords = Coordinates.decode(packedData, extent, 3, unpackedByteLength);

                    // For example, tileExtent 2 gives a tile size of 1024, the value the y flip
                    // subtracts from.
                    int mapTileSize = 256 << tileExtent;
                    // Above tileExtent 6 each vertex takes four ints with float coordinates, and
                    // at or below it three ints with packed coordinates; the final batch uses the
                    // same threshold to read them back.
                    boolean useFloatCoordsInPolygon = tileExtent > 6;
                    int intsPerVertex = useFloatCoordsInPolygon ? 4 : 3;

                    // Y is flipped within the tile, e.g. at tileExtent 0 a y of 56 becomes 200.
                    for (int k = 0; k < coords.length; k += 3) {
                        coords[k + 1] = mapTileSize - coords[k + 1];
                    }

                    // Triangles are always appended to the last chunk of the side, which may
                    // already hold vertices from earlier profiles.
                    VertexBuffer vertexBuffer = (VertexBuffer) vertexBuffers.get(vertexBuffers.size() - 1);
                    IndexBuffer indexBuffers2 = (IndexBuffer) indexBuffers.get(indexBuffers.size() - 1);
                    // The first two items seed the first strip; each later item closes one
                    // triangle with the two vertices currently in the window.
                    int first = locations.items.getInt(0);
                    int second = locations.items.getInt(1);
                    // Item position at which the next strip begins.
                    int nextStripStart;
                    if (locations.extras.size() == 0) {
                        // -123456 marks "no further strip"; no item position ever equals it.
                        nextStripStart = -123456;
                    } else {
                        // Extras are strip start positions, consumed one at a time through
                        // stripIndex as each boundary is reached.
                        nextStripStart = locations.extras.getInt(0);
                    }
                    int position = 2;
                    // Winding alternates from one strip triangle to the next.
                    int flipWinding = 1;
                    int stripIndex = 0;
                    // Trace with items a, b, c, d and no extras: position 2 gives triangle (a, c,
                    // b) and position 3 gives (b, c, d), so alternate triangles swap their last
                    // two vertices and all face the same way.
                    while (position < locations.items.size()) {
                        // A new chunk is started before the vertex count reaches the 65535 limit
                        // of short indexes.
                        if (vertexBuffer.vertexCount / intsPerVertex >= 65533) {
                            // Replacement chunks are sized at intsPerVertex ints per vertex; in
                            // the packed case this matches the initial chunk's 6144 = 3 × 2048.
                            vertexBuffer = new VertexBuffer(intsPerVertex * 2048);
                            vertexBuffers.add(vertexBuffer);
                            indexBuffers2 = new IndexBuffer(2048);
                            indexBuffers.add(indexBuffers2);
                        }

                        // next is the item after the one being placed; it is compared with the
                        // strip start before the window slides.
                        int next = position + 1;
                        int third = locations.items.getInt(position);
                        if (flipWinding != 0) {
                            MeshUtil.addTriangle(coords, first, third, second, color,
                                    useFloatCoordsInPolygon, vertexBuffer, indexBuffers2);
                        } else {
                            MeshUtil.addTriangle(coords, first, second, third, color,
                                    useFloatCoordsInPolygon, vertexBuffer, indexBuffers2);
                        }
                        flipWinding ^= 1;
                        // On reaching a strip boundary the next two items seed the new strip,
                        // three positions are consumed and winding resets.
                        if (next == nextStripStart) {
                            // For example, with extras [3] the triangle at position 2 ends the
                            // first strip, items 3 and 4 seed the next one, and drawing resumes at
                            // position 5.
                            int afterNext = position + 2;
                            first = locations.items.getInt(next);
                            position += 3;
                            second = locations.items.getInt(afterNext);
                            stripIndex++;
                            nextStripStart = stripIndex < locations.extras.size()
                                    ? locations.extras.getInt(stripIndex)
                                    : -123456;
                            flipWinding = 1;
                            continue;
                        }
                        // Otherwise the window slides by one, and the old second vertex and the
                        // new one form the base of the next triangle.
                        first = second;
                        position = next;
                        second = third;
                    }
                } catch (IOException e) {
                    // Geometry that cannot be decoded is skipped.
                }

                // Input vertices are counted even when decoding failed.
                if (!isIndoor) {
                    vertexCounts.inputVertexCount += locations.type;
                }
            } else {
                // Outlines extruded between two heights.
                List segments = profile.segments;
                // The same extent value that the strip path passes to decode is used here for each
                // segment's coordinates.
                int unpackedCoordinateBytes = renderParams.extent;
                int tileExtent = renderParams.getZoom();
                VertexBuffer vertexBuffer = (VertexBuffer) vertexBuffers.get(vertexBuffers.size() - 1);
                IndexSink indexSink = (IndexBuffer) indexBuffers.get(indexBuffers.size() - 1);
                // tileSize is the reference for the y flip, 256 << tileExtent as in the strip
                // path.
                int tileSize = 256 << tileExtent;

                for (SegmentEntry segment : (List<SegmentEntry>) segments) {
                    // A segment with no profile is decoded from the default instance.
                    SpeedProfile speedProfile = segment.profile;
                    if (speedProfile == null) {
                        speedProfile = SpeedProfile.DEFAULT_INSTANCE;
                    }

                    int tileX = segment.tileX;
                    int tileY = segment.tileY;

                    // tileScale is 2^tileExtent, e.g. 4 at tileExtent 2.
                    int tileScale = 1 << tileExtent;
                    // Heights are scaled by 2^tileExtent / 16, e.g. tileY 32 at tileExtent 2 gives
                    // 8.
                    int labelPriority = tileX * tileScale / 16;
                    int labelZOrder = tileY * tileScale / 16;

                    int[] polylineWorldCoordinates;
                    try {
                        PackedData distanceBytes = speedProfile.distance;
                        // unitCode is the point count at two ints per point, e.g. 12 points unpack
                        // to 24 ints; unitCode is also what the input count adds below.
                        int unpackedByteLength = speedProfile.unitCode + speedProfile.unitCode;
                        polylineWorldCoordinates = Coordinates.decode(distanceBytes, unpackedCoordinateBytes, 2, unpackedByteLength);

                        // Each point has two ints, so edgeCount is the point count.
                        int edgeCount = polylineWorldCoordinates.length >> 1;
                        for (int k = 0; k < polylineWorldCoordinates.length; k += 2) {
                            // Flipped as in the strip path, e.g. with tileSize 1024 a y of 100
                            // becomes 924.
                            polylineWorldCoordinates[k + 1] = tileSize - polylineWorldCoordinates[k + 1];
                        }

                        if (edgeCount == 0) {
                            continue; // skip empty polyline
                        }

                        boolean useFloatCoordsInPolyline = tileExtent > 6;
                        int unpackedBytesPerPoint = useFloatCoordsInPolyline ? 4 : 3;

                        // Budget of five vertices per point: one for the top face plus up to four
                        // for its wall quad.
                        int bytesNeeded = edgeCount * 5;
                        // For example, a chunk already holding 65000 vertices and a segment of 120
                        // points, budgeted at 600 more, give 65600, so the segment starts a fresh
                        // chunk.
                        int numVertices = vertexBuffer.vertexCount / unpackedBytesPerPoint;
                        int finalBytesNeeded = numVertices + bytesNeeded;

                        // Roll over to a new chunk so every index in this segment fits in 16 bits.
                        if (finalBytesNeeded >= 65536) {
                            // The rollover happens before any vertex of the segment is written, so
                            // the segment's top face and walls share one chunk.
                            vertexBuffer = new VertexBuffer(unpackedBytesPerPoint * 2048);
                            vertexBuffers.add(vertexBuffer);
                            indexSink = new IndexBuffer(2048);
                            indexBuffers.add(indexSink);
                        }

                        // Because it is computed after any rollover, this is the chunk index of
                        // the segment's first top-face vertex and the base for both explicit and
                        // fan indexes.
                        int vertexOffset = vertexBuffer.vertexCount / unpackedBytesPerPoint;
                        // Top-face vertices get full brightness in bits 8-15.
                        int colorWithFullAlpha = color | 0xff00;

                        // vertex encoding
                        for (int k = 0; k < edgeCount; k++) {
                            // p1 is the offset of point k's x in the array, which holds two ints
                            // per point.
                            int p1 = k + k;
                            int lng = polylineWorldCoordinates[p1];
                            int lat = polylineWorldCoordinates[p1 + 1];

                            // Add vertices.
                            if (useFloatCoordsInPolyline) {
                                // Float mode writes x, y, the upper height and the color, four
                                // ints per vertex.
                                vertexBuffer.put(Float.floatToIntBits(lng));
                                vertexBuffer.put(Float.floatToIntBits(lat));
                                vertexBuffer.put(Float.floatToIntBits(labelZOrder));
                            } else { // Pack x and y as 16 bits each.
                                // X is kept to its low 16 bits and y shifted into the high 16.
                                vertexBuffer.put((char) lng | lat << 16);
                                // The packed point is followed by the upper height and then the
                                // color, three ints per vertex; e.g. an x of 5 and a y of 3 pack
                                // to 0x00030005.
                                vertexBuffer.put(labelZOrder);
                            }
                            vertexBuffer.put(colorWithFullAlpha);
                        }

                        // Triangles covering the outline.
                        if (speedProfile.offsets.size() > 0) {
                            // Explicit indexes
                            List offsets = speedProfile.offsets;
                            // Explicit indexes are local to the segment and are shifted by the
                            // segment's first vertex.
                            for (int k = 0, len = offsets.size(); k < len; k++) {
                                // Each offset is added to vertexOffset and narrowed to short, e.g.
                                // offset 2 with vertexOffset 100 gives index 102.
                                indexSink.add(
                                        (short) (((Integer) offsets.get(k)).intValue() + vertexOffset));
                            }
                        } else if ((speedProfile.flags & 4) != 0) {
                            // Fan around the start index.
                            int startIndex = speedProfile.startIndex;
                            // Fan of edgeCount - 2 triangles starting at startIndex, indexes
                            // wrapping modulo edgeCount.
                            int triangleCount = edgeCount - 2;
                            // For example, edgeCount 5 and startIndex 0 give triangles (2, 1, 0),
                            // (3, 2, 0) and (4, 3, 0), each offset by vertexOffset.
                            for (int k = 0; k < triangleCount; k++) {
                                int p = startIndex + k;
                                int q = (p + 1) % edgeCount;
                                indexSink.add((short) ((p + 2) % edgeCount + vertexOffset));
                                indexSink.add((short) (vertexOffset + q));
                                indexSink.add((short) (vertexOffset + startIndex));
                            }
                        }

                        // One quad per edge between the two heights.
                        int ringEnd;
                        // lengths hold the point positions at which each ring ends, consumed in
                        // order through ringIndex.
                        if (speedProfile.lengths.size() == 0) {
                            ringEnd = -123456;
                        } else {
                            ringEnd = speedProfile.lengths.getInt(0);
                        }
                        int skippedEdge;
                        // timesSeconds holds the points whose outgoing edge gets no wall, matched
                        // in list order against currentPoint through skippedIndex.
                        if (speedProfile.timesSeconds.size() == 0) {
                            skippedEdge = -123456;
                        } else {
                            skippedEdge = speedProfile.timesSeconds.getInt(0);
                        }
                        // Shading uses a fixed light direction; brightness ranges from 0.7 to 1.0,
                        // e.g. an edge facing the light fully gives 1.0.
                        float shade = (float) -Math.sqrt(0.5);
                        int skippedIndex = 0;
                        int ringIndex = 0;
                        // Between points this holds the first point of the current ring,
                        // so that the last edge of a ring closes it.
                        int edgeEnd = 0;
                        int nextPoint;
                        // For one ring of four points this loop draws walls 0→1, 1→2, 2→3 and 3→0.
                        for (int currentPoint = 0; currentPoint < edgeCount; currentPoint = nextPoint) {
                            nextPoint = currentPoint + 1;
                            boolean drawEdge;
                            // Listed edges get no wall but still advance the ring bookkeeping.
                            if (skippedEdge == currentPoint) {
                                skippedIndex++;
                                skippedEdge = skippedIndex < speedProfile.timesSeconds.size()
                                        ? speedProfile.timesSeconds.getInt(skippedIndex)
                                        : -123456;
                                drawEdge = false;
                            } else {
                                drawEdge = true;
                            }

                            int ringStart;
                            // At a ring's last point edgeEnd still holds the ring's first point,
                            // so that edge closes the ring; ringStart then becomes the next ring's
                            // first point.
                            if (nextPoint != edgeCount && nextPoint != ringEnd) {
                                ringStart = edgeEnd;
                                edgeEnd = nextPoint;
                            } else {
                                // At the end of a ring the next ring end is loaded from lengths,
                                // or the sentinel once they run out; the last point of the
                                // polyline closes its ring the same way.
                                ringIndex++;
                                if (ringIndex < speedProfile.lengths.size()) {
                                    ringEnd = speedProfile.lengths.getInt(ringIndex);
                                } else {
                                    ringEnd = -123456;
                                }
                                ringStart = nextPoint;
                            }

                            if (drawEdge) {
                                // Read before the four puts, so the quad's vertices are
                                // firstVertex through firstVertex + 3.
                                int firstVertex = vertexBuffer.vertexCount / unpackedBytesPerPoint;
                                int startOffset = currentPoint + currentPoint;
                                int x0 = polylineWorldCoordinates[startOffset];
                                int y0 = polylineWorldCoordinates[startOffset + 1];
                                // edgeEnd is the next point in the ring, or the ring's first point
                                // when the ring is being closed.
                                int endOffset = edgeEnd + edgeEnd;
                                int x1 = polylineWorldCoordinates[endOffset];
                                int y1 = polylineWorldCoordinates[endOffset + 1];
                                float dy = y1 - y0;
                                float dx = x1 - x0;
                                float length = (float) Math.sqrt(dx * dx + dy * dy);
                                // For example, an edge with dx 1 and dy 1 gives 1.0, dx 1 and dy
                                // -1 gives 0.7, and an axis-aligned edge gives about 0.91; a
                                // zero-length edge makes the ratio NaN, and the int casts below
                                // then give a brightness byte of 0.
                                float brightness = Math.min(
                                        Math.abs(dy / length * shade + -dx / length * -shade) * 0.3F + 0.7F, 1.0F);
                                // The lower wall edge is 90% as bright as the upper.
                                int darkerColor = (int) (0.9F * brightness * 255.0F) << 8 | color;
                                // At brightness 1.0 the lighter byte is 255 and the darker one
                                // 229.
                                int lighterColor = (int) (brightness * 255.0F) << 8 | color;
                                // Wall vertices use the same layout as the top face: four ints
                                // each in float mode, three in packed mode.
                                if (useFloatCoordsInPolyline) {
                                    float upper = labelZOrder;
                                    float endX = x1;
                                    vertexBuffer.put(Float.floatToIntBits(endX));
                                    float endY = y1;
                                    vertexBuffer.put(Float.floatToIntBits(endY));
                                    float lower = labelPriority;
                                    vertexBuffer.put(Float.floatToIntBits(lower));
                                    vertexBuffer.put(darkerColor);
                                    vertexBuffer.put(Float.floatToIntBits(endX));
                                    vertexBuffer.put(Float.floatToIntBits(endY));
                                    vertexBuffer.put(Float.floatToIntBits(upper));
                                    vertexBuffer.put(lighterColor);
                                    float startX = x0;
                                    vertexBuffer.put(Float.floatToIntBits(startX));
                                    float startY = y0;
                                    vertexBuffer.put(Float.floatToIntBits(startY));
                                    vertexBuffer.put(Float.floatToIntBits(lower));
                                    vertexBuffer.put(darkerColor);
                                    vertexBuffer.put(Float.floatToIntBits(startX));
                                    vertexBuffer.put(Float.floatToIntBits(startY));
                                    vertexBuffer.put(Float.floatToIntBits(upper));
                                    vertexBuffer.put(lighterColor);
                                } else {
                                    int packedEnd = (char) x1 | y1 << 16;
                                    vertexBuffer.put(packedEnd);
                                    // Wall vertices alternate between the lower (labelPriority)
                                    // and upper (labelZOrder) height: end-lower, end-upper,
                                    // start-lower, start-upper.
                                    vertexBuffer.put(labelPriority);
                                    vertexBuffer.put(darkerColor);
                                    vertexBuffer.put(packedEnd);
                                    vertexBuffer.put(labelZOrder);
                                    vertexBuffer.put(lighterColor);
                                    int packedStart = (char) x0 | y0 << 16;
                                    vertexBuffer.put(packedStart);
                                    vertexBuffer.put(labelPriority);
                                    vertexBuffer.put(darkerColor);
                                    vertexBuffer.put(packedStart);
                                    vertexBuffer.put(labelZOrder);
                                    vertexBuffer.put(lighterColor);
                                }
                                // Two triangles (1, 0, 3) and (3, 0, 2) cover the quad.
                                indexSink.add((short) (firstVertex + 1));
                                short firstIndex = (short) firstVertex;
                                indexSink.add(firstIndex);
                                short fourthIndex = (short) (firstVertex + 3);
                                indexSink.add(fourthIndex);
                                indexSink.add(fourthIndex);
                                indexSink.add(firstIndex);
                                indexSink.add((short) (firstVertex + 2));
                            }
                            // Restores edgeEnd to the ring's first point, or, after a ring has
                            // closed, sets it to the next ring's first point; skipped edges also
                            // pass through here, so ring tracking stays aligned.
                            edgeEnd = ringStart;
                        }
                    } catch (IOException e) {
                        // Segments whose geometry cannot be decoded are skipped.
                    }
                }

                // Counted for every segment of an outdoor profile, including segments skipped as
                // empty or that failed to decode.
                if (!isIndoor) {
                    for (SegmentEntry segment : (Iterable<SegmentEntry>) profile.segments) {
                        SpeedProfile counted = segment.profile;
                        if (counted == null) {
                            counted = SpeedProfile.DEFAULT_INSTANCE;
                        }
                        vertexCounts.inputVertexCount += counted.unitCode;
                    }
                }
            }
        }

        // Output totals cover outdoor chunks only.
        for (int index = 0, size = outdoorVertexBuffers.size(); index < size; index++) {
            VertexBuffer buffer = (VertexBuffer) outdoorVertexBuffers.get(index);
            // vertexCount is summed as stored, the same figure that the chunk checks divide by
            // ints per vertex.
            vertexCounts.outputVertexChunksCount += buffer.vertexCount;
        }
        for (int index = 0, size = outdoorIndexBuffers.size(); index < size; index++) {
            IndexBuffer buffer = (IndexBuffer) outdoorIndexBuffers.get(index);
            vertexCounts.outputVertexIndexChunksCount += buffer.indexCount;
        }

        // This is the same view read at the top; its x goes into the batch as minX and its y as
        // cursorStartX.
        MapView2 mapView = renderParams.mapView;
        int totalZoom = renderParams.getZoom();
        int diff = 1 << totalZoom;
        int bytesPerVertexOut = MeshUtil.MAX_INDEX;
        int cursorStartX = mapView.y;
        int minX = mapView.x;
        boolean useFloatCoords = totalZoom > 6;
        // For example, getZoom 2 gives 16 / 4 = 4.0, getZoom 4 gives 1.0 and getZoom 6 gives 0.25.
        float vertexScale = 16.0f / diff;

        // Each side always keeps at least its first chunk, so emptiness depends on the chunks'
        // contents, not on the list size.
        boolean outdoorVertexBuffersNotEmpty = false;
        for (int index = 0, size = outdoorVertexBuffers.size(); index < size; index++) {
            if (!((VertexBuffer) outdoorVertexBuffers.get(index)).isEmpty()) {
                outdoorVertexBuffersNotEmpty = true;
                break;
            }
        }

        // A batch is added only when at least one chunk holds vertices.
        if (outdoorVertexBuffersNotEmpty) {
            // The outdoor batch receives both whole chunk lists together with the origin, the view
            // zoom, the vertex scale and the coordinate format, with its indoor flag false.
            MeshBatch outdoorBatch =
                    new MeshBatch(
                            minX,
                            cursorStartX,
                            zoom,
                            vertexScale,
                            outdoorVertexBuffers,
                            outdoorIndexBuffers,
                            baseState,
                            false,
                            useFloatCoords,
                            renderListener);

            meshBatches.add(outdoorBatch);
        }

        boolean indoorVertexBuffersNotEmpty = false;
        for (int index = 0, size = indoorVertexBuffers.size(); index < size; index++) {
            if (!((VertexBuffer) indoorVertexBuffers.get(index)).isEmpty()) {
                indoorVertexBuffersNotEmpty = true;
                break;
            }
        }

        // Indoor mirrors the outdoor step with the flag set to true; when both sides have
        // geometry, the outdoor batch is appended first.
        if (indoorVertexBuffersNotEmpty) {
            MeshBatch indoorBatch =
                    new MeshBatch(
                            minX,
                            cursorStartX,
                            zoom,
                            vertexScale,
                            indoorVertexBuffers,
                            indoorIndexBuffers,
                            baseState,
                            true,
                            useFloatCoords,
                            renderListener);

            meshBatches.add(indoorBatch);
        }
    }
}
