/*
 * Turns batches of road geometry into a single static mesh. For each config, cap flags come from
 * the first road's first style, and a float is read from the config's message extension. Each road
 * that has data gets its per-style values extracted at the zoom and is extruded by GeometryUtil
 * into the shared VertexWriter; finishBatch then wraps whatever the writer holds. copyRoads and
 * fillRoadWidths copy ranges that were already written, supplying up to four widths when vertex
 * texture fetching is unavailable.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.StyleTable;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.VertexWriter;
import com.google.android.libraries.geo.mapcore.renderer.Mesh;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.styling2.Feature;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.proto.ExtendableMessage;
import com.google.android.libraries.navigation.internal.proto.Extension;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;

import java.util.List;

public final class RoadDrawableUtil {
   public static final Logger LOGGER = Logger.forClassName("com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.u");
   public static final int[] EMPTY_INTS = new int[0];
   public static final float[] EMPTY_FLOATS = new float[0];

   /**
    * Only a cap value of 4 can change: it becomes 0 when the first styler entry for the zoom's
    * style sets the matching cap style, and other values pass through untouched. Example: caps (4,
    * 2) with both cap styles set give (0, 2).
    */
   public static BetaProvider computeEdgeFlags(StyleTable styler, FeatureSet featureSet, float zoom, int startCap, int endCap) {
      LabelStyle style = featureSet.styleForZoom(zoom);
      BetaProvider caps = new BetaProvider(startCap, endCap);
      // A style with no entries leaves both caps exactly as passed in.
      if (styler.countEntries(style) > 0) {
         Feature feature = styler.entryAt(style, 0);
         if (caps.startCap == 4 && feature.startCapStyle.isSet()) {
            caps.startCap = 0;
         }

         if (caps.endCap == 4 && feature.endCapStyle.isSet()) {
            caps.endCap = 0;
         }
      }

      return caps;
   }

   /**
    * Roads here use integer vertices relative to the origin, plus start and end index arrays. All
    * configs append to the same writer, and one mesh is returned for the whole lot, or null if
    * nothing was written.
    */
   public static Mesh addRoadsWithNormals(List list, int originX, int originY, float zoom, boolean useLeft, boolean useTriangles, float[] colors, float[] outlineColors, float[] zoomScales, float scale, VertexWriter writer, GeometryUtil util, StyleTable styler) {
      // Caps are taken from the first road's first style when it has one, so every road in a config
      // shares them, and roads must be non-empty.
      for (ClientConfig config : (List<ClientConfig>) list) {
         FeatureSet firstStyle = ((RoadGeometry) config.roads.get(0)).styles[0];
         BetaProvider caps = firstStyle == null ? new BetaProvider(config.startCap, config.endCap) : computeEdgeFlags(styler, firstStyle, zoom, config.startCap, config.endCap);
         ExtendableMessage message = config.message;
         // The extension value falls back to its default when the message lacks the field, and
         // every road in the config shares it.
         Extension extension = MessageLite.toExtension(ExtensionDescriptors.floatExtension);
         message.verifyExtension(extension);
         Object stored = message.extensions.getField(extension.descriptor);
         float extensionValue = (Float) (stored == null ? extension.defaultValue : extension.convert(stored));

         for (RoadGeometry road : (List<RoadGeometry>) config.roads) {
            int[] vertices = road.vertices;
            int[] segmentCounts = road.segmentCounts;
            int[] styleIndices = road.styleIndices;
            FeatureSet[] styles = road.styles;
            int startCap = caps.startCap;
            int endCap = caps.endCap;
            int priority = config.priority;
            int[] startIndices = road.startIndices;
            int[] endIndices = road.endIndices;
            // Roads with no vertices or no first style add nothing to the writer.
            if (vertices.length != 0 && styles[0] != null) {
               util.addExtrudedMultiSegmentRoadsWithNormals(vertices, segmentCounts, new IntPoint(originX, originY), extractRoadValues(styleIndices, styles, zoom, useLeft), writer, startCap, endCap, priority, 0.0F, styleIndices, useTriangles, colors, outlineColors, zoomScales, true, scale, extensionValue, startIndices, endIndices);
            }
         }
      }

      return finishBatch(writer, useTriangles);
   }

   /**
    * Follows the same flow as addRoadsWithNormals, but each road contributes its float heights
    * with a float origin and no start or end indices. Roads whose heights are empty are skipped.
    */
   public static Mesh addRoadsWithWidths(List list, float originX, float originY, float zoom, boolean useLeft, boolean useTriangles, float[] colors, float[] outlineColors, float[] zoomScales, float scale, VertexWriter writer, GeometryUtil util, StyleTable styler) {
      for (ClientConfig config : (List<ClientConfig>) list) {
         FeatureSet firstStyle = ((RoadGeometry) config.roads.get(0)).styles[0];
         BetaProvider caps = firstStyle == null ? new BetaProvider(config.startCap, config.endCap) : computeEdgeFlags(styler, firstStyle, zoom, config.startCap, config.endCap);
         ExtendableMessage message = config.message;
         Extension extension = MessageLite.toExtension(ExtensionDescriptors.floatExtension);
         message.verifyExtension(extension);
         Object stored = message.extensions.getField(extension.descriptor);
         float extensionValue = (Float) (stored == null ? extension.defaultValue : extension.convert(stored));

         for (RoadGeometry road : (List<RoadGeometry>) config.roads) {
            float[] heights = road.heights;
            int[] segmentCounts = road.segmentCounts;
            int[] styleIndices = road.styleIndices;
            FeatureSet[] styles = road.styles;
            int startCap = caps.startCap;
            int endCap = caps.endCap;
            int priority = config.priority;
            if (heights.length != 0 && styles[0] != null) {
               util.addExtrudedMultiSegmentRoadsWithNormals(heights, segmentCounts, originX, originY, extractRoadValues(styleIndices, styles, zoom, useLeft), writer, startCap, endCap, priority, 0.0F, styleIndices, useTriangles, colors, outlineColors, zoomScales, scale, 0, extensionValue);
            }
         }
      }

      return finishBatch(writer, useTriangles);
   }

   /**
    * Widths are filled and passed only when the GeometryUtil cannot fetch from textures in the
    * vertex stage. Otherwise the range from start to end is copied for index, and widths is left
    * untouched.
    */
   public static void copyRoads(int index, StyleTable styler, GeometryUtil util, float[] widths, VertexWriter writer, int start, int end, FeatureSet featureSet) {
      if (!util.supportsVertexTextureFetching()) {
         fillRoadWidths(featureSet, styler.firstLevel, index, widths);
      }

      if (util.supportsVertexTextureFetching()) {
         util.copyExtrudedRoadsWithNormals(writer, start, end, index);
      } else {
         util.copyExtrudedRoadsWithNormalsAndWidths(writer, start, end, index, widths);
      }

   }

   /**
    * Fills at most four slots, one per level starting at firstLevel; slot i keeps its old value
    * when that level has no right-side feature at index. Example: countFrom giving 6 still writes
    * only levels firstLevel to firstLevel+3, so widths needs four entries.
    */
   public static void fillRoadWidths(FeatureSet featureSet, int firstLevel, int index, float[] widths) {
      int count = Math.min(4, featureSet.countFrom(firstLevel));

      for (int i = 0; i < count; ++i) {
         Feature[] features = featureSet.styleAt(firstLevel + i).rightVertices;
         if (features.length > index) {
            widths[i] = features[index].width;
         }
      }

   }

   /**
    * The mesh is marked non-dynamic, and an empty writer yields null rather than an empty mesh.
    */
   private static Mesh finishBatch(VertexWriter writer, boolean useTriangles) {
      if (writer.vertexCount > 0) {
         // 4 draws separate triangles, 5 a triangle strip.
         Mesh mesh = writer.createMesh(useTriangles ^ true ? 5 : 4);
         mesh.setDynamic(false);
         return mesh;
      } else {
         return null;
      }
   }

   /**
    * Produces one value per position in styleIndices, read from styles at the same position. Each
    * value is the height of the first left or right feature of the style at the zoom truncated
    * toward zero, so 14.7 reads level 14. An empty feature list leaves 0.
    */
   private static float[] extractRoadValues(int[] styleIndices, FeatureSet[] styles, float zoom, boolean useLeft) {
      float[] values = new float[styleIndices.length];

      for (int i = 0; i < styleIndices.length; ++i) {
         LabelStyle style = styles[i].styleAt((int) zoom);
         Feature[] features;
         if (useLeft) {
            features = style.leftVertices;
         } else {
            features = style.rightVertices;
         }

         if (features.length > 0) {
            values[i] = features[0].height;
         }
      }

      return values;
   }
}
