/*
 * Turns a list of LineEntry into extruded-polyline vertex buffers, plus one RenderEntity per
 * buffer, all textured with the shared LineStyle. build records overlay tags, sizes the extrusion
 * from the widest entry and the zoom, and writes segments into VertexWriters, opening a new writer
 * before 65536 indices. It then freezes the non-empty writers into persistent VertexData, wires
 * entities to the caller's lists, and releases every writer. The static scale is also read by
 * LineStyle.createBitmapDrawable, so texture width and geometry width change together.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.VertexWriter;
import com.google.android.libraries.geo.mapcore.renderer.IndoorLayer;
import com.google.android.libraries.geo.mapcore.renderer.MapLayer;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderStyle;
import com.google.android.libraries.geo.mapcore.renderer.DradeLinAdapter;
import com.google.android.libraries.geo.mapcore.renderer.VertexData;
import com.google.android.libraries.navigation.internal.entities.RenderBin;
import com.google.android.libraries.navigation.internal.entities.RenderEntity;
import com.google.android.libraries.navigation.internal.pf.IndoorTileRunnable;
import com.google.android.libraries.navigation.internal.messages5.RouteStatus;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Container class that organizes batches of similar line geometries for GL shading. */
public final class LineGroup implements ChunkCounts {
  private final List entries;
  public final ArrayList groups;
  /**
   * This value is shared across all instances; LineStyle uses it too when sizing textures.
   */
  public static float scale = 1.0f;
  public final LineStyle style;

  private LineGroup(List entries, LineStyle style) {
    this.groups = new ArrayList(2);
    this.entries = entries;
    this.style = style;
  }

  /**
   * The result is an estimate built only from fixed constants. Example: one entry with one 3-point
   * segment and 2 features gives 608 + 208 + (12+160) + 48 = 1036.
   */
  @Override
  public final int getIndexCount() {
    int i = 608;
    Iterator it = entries.iterator();
    while (it.hasNext()) {
      LineEntry lineEntry = (LineEntry) it.next();
      int i2 = 208;
      for (MapCenter mapCenter : lineEntry.segments) {
        i2 += (mapCenter.points.length * 4) + 160;
      }
      i += i2 + (lineEntry.key.getSegments().length * 24);
    }
    return i;
  }

  /**
   * Counts only VertexData already built, so an empty build yields 0.
   */
  @Override
  public final int getVertexCount() {
    int i = 0;
    List list = this.groups;
    int size = list.size();
    for (int i2 = 0; i2 < size; i2++) {
      i += ((VertexData) list.get(i2)).vertexCount;
    }
    return i;
  }

  /**
   * Entries must be LineEntry. Overlay tags go to tags, and each created entity is appended to
   * acceptedBuildings.
   */
  public static LineGroup build(
      GeometryUtil geometryUtil,
      RenderParams renderParams,
      BufferPair bufferPair,
      DradeLinAdapter dradeLinAdapter,
      List entries,
      LineStyle lineStyle,
      RenderFactory renderFactory,
      IndoorTileRunnable indoorTileRunnable,
      ProgramUser programUser,
      RenderStyle renderStyle,
      List acceptedBuildings,
      List tags) {
    LineGroup lineGroup = new LineGroup(entries, lineStyle);
    for (LineEntry entry : (List<LineEntry>) entries) {
      RouteStatus routeStatus = entry.tag;
      if (routeStatus != null) {
        tags.add(routeStatus);
      }
    }
    // Zoom is clamped to at least 4 here, the same floor ZoomScaledLineStyle uses.
    int max = Math.max(renderParams.getZoomLevel(), 4);
    float maxExtentOf = (float) Math.ceil(LineEntry.maxExtentOf(entries) * scale);
    Iterator it2 = entries.iterator();
    // Full extrusion width in world units. Example: extent 3, scale 1, zoom 10 gives 3*1024 =
    // 3072, and half of that is passed per side.
    float f = (maxExtentOf * ((float) (1 << max)));
    int i = 0;
    // The summed vertex bound is passed as the capacity argument to every writer created below.
    while (it2.hasNext()) {
      LineEntry lineEntry = (LineEntry) it2.next();
      for (MapCenter mapCenter : lineEntry.segments) {
        i += GeometryUtil.getMaxVerticesForExtrudedPolyline(mapCenter);
      }
    }
    ArrayList arrayList = new ArrayList(2);
    // Zoom above 6 selects 1, otherwise 2; the choice is OR'ed with 0x50 into the value passed to
    // getBuilder.
    char c = 2;
    if (renderParams.getZoomLevel() > 6) {
      c = 1;
    }
    int i2 = c | '\u0050';
    VertexWriter builder =
        geometryUtil.getBuilder("line_group", i2, true, 0, i, dradeLinAdapter);
    arrayList.add(builder);
    int i4 = 0;
    for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
      LineEntry lineEntry2 = (LineEntry) entries.get(entryIndex);
      MapCenter[] segments = lineEntry2.segments;
      for (int segmentIndex = 0; segmentIndex < segments.length; segmentIndex++) {
        // Index estimate of five per segment edge. Example: 11 points gives 50.
        int e = (segments[segmentIndex].pointCount() - 1) * 5;
        // Starts a new builder before the 16-bit index range overflows.
        if (e + i4 >= 65536) {
          builder = geometryUtil.getBuilder("line_group", i2, true, 0, i, dradeLinAdapter);
          arrayList.add(builder);
          // The running index count restarts with the new writer.
          i4 = 0;
        }
        i4 += e;
        MapCenter mapCenter2 = segments[segmentIndex];
        LineIdentity key = lineEntry2.key;
        // Segments shorter than two points still count toward the index budget but add no
        // geometry.
        if (mapCenter2.pointCount() >= 2) {
          IntPoint origin = new IntPoint(0, 0);
          LineStyle groupStyle = lineGroup.style;
          // The style supplies width and the row coordinate for this key; isMulti lets the
          // geometry code treat repeating patterns differently.
          geometryUtil.addExtrudedPolyline(
              mapCenter2,
              f * 0.5f,
              origin,
              groupStyle.getWidth(),
              groupStyle.getEntryScale(key),
              key.isMulti(),
              builder);
        }
      }
    }
    int size = arrayList.size();
    int totalVertices = 0;
    // Writers with no vertices are skipped, so groups holds only drawable buffers.
    for (int writerIndex = 0; writerIndex < size; writerIndex++) {
      VertexWriter bufferWriter2 = (VertexWriter) arrayList.get(writerIndex);
      int writerVertices = bufferWriter2.vertexCount;
      if (writerVertices > 0) {
        totalVertices += writerVertices;
        VertexData vertexData = bufferWriter2.build(4);
        vertexData.setPersistent(true);
        lineGroup.groups.add(vertexData);
      }
    }
    if (totalVertices != 0) {
      // Transit and indoor-line entities are created with depth sorting off; all others have it
      // on.
      boolean depthSorted =
          renderFactory != MapLayer.TRANSIT && renderFactory != IndoorLayer.INDOOR_LINES;
      List list = lineGroup.groups;
      int size2 = list.size();
      for (int groupIndex = 0; groupIndex < size2; groupIndex++) {
        MapView2 mapView = renderParams.mapView;
        VertexData vertexData = (VertexData) list.get(groupIndex);
        RenderBin renderBin = bufferPair.bin;
        RenderEntity entity =
            new RenderEntity(renderFactory, mapView, renderBin, renderStyle, depthSorted);
        int drawMode = vertexData.drawMode;
        String.valueOf(mapView);
        entity.setVertexData(vertexData);
        entity.setTexture(0, lineGroup.style.drawable);
        entity.setDepthTest(false);
        // Without an indoor runnable the entity gets blend factors (1, 771). With one, it gets
        // (770, 771), is registered with the runnable, takes its render pass, and the runnable is
        // scheduled and woken.
        if (indoorTileRunnable == null) {
          entity.setBlendFunction(1, 771);
        } else {
          entity.setBlendFunction(770, 771);
          indoorTileRunnable.register(entity);
          entity.setRenderPass(indoorTileRunnable.renderPass);
          indoorTileRunnable.programUsers.add(programUser);
          indoorTileRunnable.scheduler.schedule(indoorTileRunnable);
          indoorTileRunnable.scheduler.wakeUp();
        }
        entity.setProgramUser(programUser);
        acceptedBuildings.add(entity);
      }
    }
    // Every writer is released, including empty ones, after its VertexData has been built.
    int writerCount = arrayList.size();
    for (int writerIndex = 0; writerIndex < writerCount; writerIndex++) {
      ((VertexWriter) arrayList.get(writerIndex)).release();
    }
    return lineGroup;
  }
}
