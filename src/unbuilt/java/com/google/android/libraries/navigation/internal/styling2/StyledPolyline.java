/*
 * Turns one RouteRequest into StyledPolyline render items. addSegments decodes the request's
 * vertex bytes with a GeometryDecoder and slices them at break indices into MapCenter pieces. It
 * then picks either a single style or per-piece styles or metadata, and reads optional label, font
 * and overlay extensions. It emits either one item holding every piece or one item per piece. Each
 * item reports render type 8 together with the bucket and group numbers taken from the request.
 * isDrawable and isSimpleStroke test an item of type 8 against a LabelStyle.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.GeometryDecoder;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.extras.ExtraInfo;
import com.google.android.libraries.navigation.internal.fonts.FontStyle;
import com.google.android.libraries.navigation.internal.messages6.IntStringMessage;
import com.google.android.libraries.navigation.internal.messages6.IntStringMessageBuilder;
import com.google.android.libraries.navigation.internal.labelmessages.LabelFontInfo;
import com.google.android.libraries.navigation.internal.labelmessages.LabelFontInfoBuilder;
import com.google.android.libraries.navigation.internal.labelmessages.LabelText;
import com.google.android.libraries.navigation.internal.labelmessages.LabelTextBuilder;
import com.google.android.libraries.navigation.internal.pg.LevelCollection;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.FeatureExtensions;
import com.google.android.libraries.navigation.internal.messages5.FlagLookup;
import com.google.android.libraries.navigation.internal.messages5.MapLabel;
import com.google.android.libraries.navigation.internal.messages5.RouteRequest;
import com.google.android.libraries.navigation.internal.messages5.RouteStatus;
import com.google.android.libraries.navigation.internal.messages5.StyleReference;
import com.google.android.libraries.navigation.internal.messages5.ValueFlags;
import com.google.android.libraries.navigation.internal.styleresolution.ResolveContext;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A polyline render item built from a route request, split at the request's breaks.
 *
 * <p>This is an immutable class.
 */
public final class StyledPolyline extends RenderItem {

  /** Stroke width computed from the render quality. */
  public final float strokeWidth;

  /**
   * Bucket index.
   */
  public final int bucketIndex;

  /**
   * Group index.
   */
  public final int groupIndex;

  /** Polyline pieces of this item. */
  public final MapCenter[] segments;

  /** Style flags. */
  private final int styleFlags;

  /** The starting style. */
  public final FeatureSet startStyle;

  /** The ending style. */
  public final FeatureSet endStyle;

  /** Line start cap. */
  public final int startCap;

  /** Line end cap. */
  public final int endCap;

  /** Join type. */
  public final int joinType;

  /** Optional label text. */
  public final LabelText labelInfo;

  /** Optional label font. */
  public final LabelFontInfo labelStyle;

  /** Optional feature type text. */
  public final IntStringMessage textInfo;

  /** Optional overlay information. */
  public final RouteStatus overlayInfo;

  /** Optional level collection. */
  public final LevelCollection trafficInfo;

  /** Extra information; always null here. */
  public final ExtraInfo extraInfo;

  /** True if a label or a label font is present. */
  public final boolean hasOverlay;

  /**
   * metadata and version go to RenderItem. The extraInfo argument is not stored, and every other
   * argument is kept as given.
   */
  public StyledPolyline(
      float strokeWidth,
      int bucketIndex,
      int groupIndex,
      MapCenter[] segments,
      FeatureSet startStyle,
      FeatureSet endStyle,
      RouteMetadata metadata,
      int startCap,
      int endCap,
      int joinType,
      int styleFlags,
      LabelText labelInfo,
      LabelFontInfo labelStyle,
      IntStringMessage textInfo,
      LevelCollection trafficInfo,
      ExtraInfo extraInfo,
      RouteStatus overlayInfo,
      boolean hasOverlay,
      int version) {
    super(metadata, version);

    this.strokeWidth = strokeWidth;
    this.bucketIndex = bucketIndex;
    this.groupIndex = groupIndex;
    this.segments = segments;
    this.styleFlags = styleFlags;
    this.startStyle = startStyle;
    this.endStyle = endStyle;
    this.startCap = startCap;
    this.endCap = endCap;
    this.joinType = joinType;
    this.labelInfo = labelInfo;
    this.labelStyle = labelStyle;
    this.textInfo = textInfo;
    this.overlayInfo = overlayInfo;
    this.trafficInfo = trafficInfo;
    this.extraInfo = null;
    this.hasOverlay = hasOverlay;
  }

  /**
   * Creates polylines from this request and adds them to the output.
   */
  public static void addSegments(
      RouteRequest request,
      GeometryDecoder display,
      StyleResolver resolver,
      RenderParams renderParams,
      boolean useStyle,
      List output,
      ResolveContext context)
      throws IOException {
    z_2 vertices = request.c;
    int flags = request.d;
    List<Integer> breaks = request.e;
    // The decoded array is read as vertex pairs: vertex k occupies entries 2k and 2k+1, which is
    // why lengths are halved and break indices doubled below.
    int[] indices = display.decode(vertices, flags);

    // Number of pairs of vertices.
    int vertexCount = indices.length >> 1;

    int mx = display.xOffset();
    int my = display.yOffset();
    int dz = display.zOffset();

    MapCenter[] positions = null;

    // With no breaks, all vertices form one piece. Fewer than two vertices cannot make a line, so
    // the decoder's EMPTY_POLYLINES constant is used instead.
    if (breaks.isEmpty()) {
      if (vertexCount < 2) {
        positions = GeometryDecoder.EMPTY_POLYLINES;
      } else {
        positions = new MapCenter[] { new MapCenter(indices, mx, my, dz) };
      }
    } else {
      List<MapCenter> points = new ArrayList<>();

      // Walk the breaks, slicing up the vertices as we do.
      int nextBreak = 0;
      int lastBreak = 0;

      // We have one additional segment at the end.
      int breakCount = breaks.size() + 1;
      // There is one pass more than there are breaks, so the tail after the last break is also
      // emitted. Example: 10 vertices with breaks [3, 4, 8] gives pieces 0–3, 4–8 and 8–10. The
      // 3–4 span is dropped because it holds one vertex. The pieces are copied from index ranges
      // 0–6, 8–16 and 16–20.
      for (int i = 0; i < breakCount; i++) {
        nextBreak = (i < breaks.size()) ? breaks.get(i) : vertexCount;
        // Only a break past the vertex count is rejected. A break equal to the count is allowed
        // and produces an empty tail.
        if (nextBreak > vertexCount) {
          throw new IOException("Invalid break");
        }
        // A break lower than the previous one gives a negative span, which is skipped here, and
        // lastBreak still moves back to it.
        if (nextBreak - lastBreak >= 2) {
          int[] linePoints = Arrays.copyOfRange(indices,
              lastBreak + lastBreak, nextBreak + nextBreak);
          points.add(new MapCenter(linePoints, mx, my, dz));
        }
        lastBreak = nextBreak;
      }

      positions = new MapCenter[points.size()];
      points.toArray(positions);
    }

    // If no piece has at least two vertices, nothing is added to output.
    if (positions.length == 0) {
      // Didn't get anything, nothing to return.
      return;
    }

    // A null renderParams gives quality 0. The same value sets the stroke width through
    // StyleMath.scaleWidth and is passed to every item as its version.
    int quality = (renderParams != null) ? renderParams.settings.quality : 0;
    float strokeWidth = StyleMath.scaleWidth(quality, request.k);

    FeatureSet startStyle = null;
    // Single-style lookup in priority order: a route extension resolves its StyleReference.c
    // through the context; otherwise bit 0x100 looks up request.m; otherwise bit 0x200 looks up
    // request.n.
    if (useStyle && (resolver != null)) {
      // Check for a single style.
      bj_2 routeExtension = ExtensionDescriptors.routeExtension;
      // Extension pattern used throughout: request.h takes the descriptor, A.n tests whether the
      // value is present, A.k fetches it, and a null result falls back to the descriptor's b,
      // while anything else goes through c().
      bj_2 extension = bk_2.s(routeExtension);
      request.h(extension);
      if (request.A.n(extension.d)) {
        bj_2 fragment = bk_2.s(routeExtension);
        request.h(fragment);
        Object obj = request.A.k(fragment.d);
        StyleReference routeDesc =
            (StyleReference) ((obj == null) ? fragment.b : fragment.c(obj));
        startStyle = resolver.resolve(routeDesc.c, context);
      } else if ((request.b & 0x100) != 0) {
        startStyle = resolver.getStyle(request.m);
      } else if ((request.b & 0x200) != 0) {
        startStyle = resolver.getAlternateStyle(request.n);
      }
    }

    // The single-item path is also chosen when either bit is set even though useStyle is false or
    // no resolver was given, because the bits are tested apart from the lookup.
    boolean isNewStyle = ((request.b & 0x200) != 0) || ((request.b & 0x100) != 0)
        || (startStyle != null);

    RequestBuilder metadataBuilder = new RequestBuilder();
    // Metadata merged from the whole request; it is used only by the single-item path.
    RouteMetadata basicMetadata = metadataBuilder.mergeFrom(request).build();

    int unused = com.google.android.libraries.navigation.internal.yi.er_2.d;
    List emptyList = lr_2.a;

    // Multi-styled polylines.
    bj_2 rl_ext = bk_2.s(ExtensionDescriptors.routeListExtension);
    request.h(rl_ext);
    Object obj = request.A.k(rl_ext.d);
    // If the extension is absent, the descriptor's default list is used, so the emptiness check
    // below takes the metadata branch.
    List<StyleReference> routeList =
        (List<StyleReference>) ((obj == null) ? rl_ext.b : rl_ext.c(obj));

    // End styles come from a second extension list and are paired with pieces by position.
    bj_2 rl_rep_ext = bk_2.s(ExtensionDescriptors.routeListRepeatedExtension);
    request.h(rl_rep_ext);
    obj = request.A.k(rl_rep_ext.d);
    List<StyleReference> routeListRepeatedList =
        (List<StyleReference>) ((obj == null) ? rl_rep_ext.b : rl_rep_ext.c(obj));

    List<FeatureSet> startStyles;
    List<FeatureSet> endStyles;
    List<RouteMetadata> metadatas;

    // Without a route list, request.f supplies one entry per piece. When styling with a resolver,
    // each entry is an id looked up with getStyle; otherwise each becomes a RouteMetadata carrying
    // that id. Only one of the two lists is filled, and the other stays empty.
    if (routeList.isEmpty()) {
      // Work through a set of metadata.
      int metadataCount = request.f.size();
      if (metadataCount > 0) {
        startStyles = new ArrayList<>();
        metadatas = new ArrayList<>();
        for (int i = 0; i < metadataCount; i++) {
          if (useStyle && (resolver != null)) {
            FeatureSet style = resolver.getStyle((int) request.f.a(i));
            startStyles.add(style);
          } else {
            RequestBuilder builder = new RequestBuilder();
            builder.id = request.f.a(i);
            RouteMetadata item = builder.build();
            metadatas.add(item);
          }
        }
      } else {
        startStyles = emptyList;
        metadatas = emptyList;
      }
      endStyles = emptyList;
    } else {
      // With a route list, every reference is resolved. Without a resolver both lists stay empty,
      // so the count check below drops the request unless the single-item path was chosen.
      startStyles = new ArrayList<>();
      endStyles = new ArrayList<>();
      metadatas = emptyList;
      if (resolver != null) {
        for (StyleReference desc : routeList) {
          startStyles.add(resolver.resolve(desc.c, context));
        }
        // Handle any end-style fragments.
        for (StyleReference desc : routeListRepeatedList) {
          endStyles.add(resolver.resolve(desc.c, context));
        }
      }
    }

    // Build the label text and feature type text from the label extension, if present.
    LabelText labelInfo = null;
    IntStringMessage textInfo = null;
    LabelFontInfo labelStyle = null;

    bj_2 label_ext = bk_2.s(FeatureExtensions.labelExtension);
    request.h(label_ext);
    if (request.A.n(label_ext.d)) {
      bj_2 label_fragment = bk_2.s(FeatureExtensions.labelExtension);
      request.h(label_fragment);
      obj = request.A.k(label_fragment.d);
      MapLabel label =
          (MapLabel) ((obj == null) ? label_fragment.b : label_fragment.c(obj));

      // If we have some text, set it up.
      if (!label.e.isEmpty()) {
        bd_2 builder = (LabelTextBuilder) LabelText.defaultInstance.q();
        // Each write first calls x() if builder.b.G() is false, then reads the target from
        // builder.b again, so every field lands on whatever object builder.b holds after that
        // check.
        if (!builder.b.G()) {
          builder.x();
        }
        LabelText fragment = (LabelText) builder.b;
        String value = label.c;
        // getClass() throws NullPointerException on a null string, so a missing value fails here
        // instead of being stored.
        value.getClass();
        fragment.b |= 1;
        fragment.c = value;
        if (!builder.b.G()) {
          builder.x();
        }
        fragment = (LabelText) builder.b;
        value = label.d;
        value.getClass();
        fragment.b |= 2;
        fragment.d = value;
        if (!builder.b.G()) {
          builder.x();
        }
        fragment = (LabelText) builder.b;
        value = label.e;
        value.getClass();
        fragment.b |= 4;
        fragment.e = value;
        labelInfo = (LabelText) builder.v();
      }

      // The feature-type text is built only when label.n is true, and is formatted from label.f
      // and label.g.
      if (label.n) {
        bd_2 textBuilder = (IntStringMessageBuilder) IntStringMessage.defaultInstance.q();
        MapFeatureType mapType = new MapFeatureType(label.f, label.g);
        String value = mapType.format();
        if (!textBuilder.b.G()) {
          textBuilder.x();
        }
        IntStringMessage fragment = (IntStringMessage) textBuilder.b;
        fragment.b |= 1;
        fragment.c = value;
        textInfo = (IntStringMessage) textBuilder.v();
      }
    }

    // Set up the label font from the font extension, if present.
    bj_2 lsExt = bk_2.s(FeatureExtensions.fontExtension);
    request.h(lsExt);
    if (request.A.n(lsExt.d)) {
      bj_2 lsFragment = bk_2.s(FeatureExtensions.fontExtension);
      request.h(lsFragment);
      obj = request.A.k(lsFragment.d);
      FontStyle style = (FontStyle) ((obj == null) ? lsFragment.b : lsFragment.c(obj));
      // A font entry is built only when bit 1 of style.b is set; it copies the name string c and
      // the value d.
      if ((style.b & 1) != 0) {
        bd_2 builder = (LabelFontInfoBuilder) LabelFontInfo.defaultInstance.q();
        if (!builder.b.G()) {
          builder.x();
        }
        LabelFontInfo item = (LabelFontInfo) builder.b;
        String value = style.c;
        value.getClass();
        item.b |= 1;
        item.c = value;
        if (!builder.b.G()) {
          builder.x();
        }
        item = (LabelFontInfo) builder.b;
        item.b |= 2;
        item.d = style.d;
        labelStyle = (LabelFontInfo) builder.v();
      }
    }

    // Set if the label extension is present or a label font was built.
    bj_2 bhExt = bk_2.s(FeatureExtensions.labelExtension);
    request.h(bhExt);
    // True when the label extension exists, even if its text was empty and no labelInfo was built,
    // or when a font entry was produced.
    boolean hasLabel = request.A.n(bhExt.d) || labelStyle != null;

    RouteStatus overlayInfo = null;
    bj_2 os_ext = bk_2.s(FeatureExtensions.overlayExtension);
    request.h(os_ext);
    // Overlay data is stored as read, with no checks on its contents.
    if (request.A.n(os_ext.d)) {
      bj_2 os_fragment = bk_2.s(FeatureExtensions.overlayExtension);
      request.h(os_fragment);
      obj = request.A.k(os_fragment.d);
      overlayInfo = (RouteStatus) ((obj == null) ? os_fragment.b : os_fragment.c(obj));
    }

    // Flip the sign bit.
    int baseBucket = request.p ^ 0x80000000;
    // The list counted here depends on useStyle, so with useStyle false any resolved styles are
    // ignored and metadata entries are counted instead.
    int segmentCount = (!useStyle) ? metadatas.size() : startStyles.size();

    // Without a single style, there must be one style or metadata entry per piece.
    if (!isNewStyle && (segmentCount != positions.length || positions.length == 0)) {
      return;
    }

    if (isNewStyle) {
      segmentCount = 1;
    }

    // One item carries every piece. A missing style becomes FeatureSet.DEFAULT, and only a
    // resolved style is prepared here.
    if (isNewStyle) {
      // Use one style, not per-segment.
      if (startStyle == null) {
        startStyle = FeatureSet.DEFAULT;
      } else {
        startStyle.prepare();
      }
      FeatureSet endStyle = FeatureSet.DEFAULT;

      int bid = request.o;
      int sid = baseBucket;
      // A lookup result of 0 is replaced by the default, and each cap and join value is stored
      // minus one.
      int startCap = FlagLookup.forNumber(request.g);
      startCap = (startCap == 0) ? FlagLookup.DEFAULT : startCap;
      int endCap = FlagLookup.forNumber(request.h);
      endCap = (endCap == 0) ? FlagLookup.DEFAULT : endCap;
      int joinType = ValueFlags.forNumber(request.i);
      joinType = (joinType == 0) ? ValueFlags.DEFAULT : joinType;
      // Traffic and extra info are passed as null, and quality is passed as the version.
      StyledPolyline line = new StyledPolyline(
          strokeWidth,
          bid,
          sid,
          positions,
          startStyle,
          endStyle,
          basicMetadata,
          startCap - 1,
          endCap - 1,
          joinType - 1,
          request.j,
          labelInfo,
          labelStyle,
          textInfo,
          null,
          null,
          overlayInfo,
          hasLabel,
          quality);
      output.add(line);
    } else {
      // Walk through the segments.
      int maxSegment = segmentCount - 1;
      // Entry i styles piece i. An end style exists only where the repeated list reaches index i;
      // otherwise DEFAULT is used.
      for (int i = 0; i < segmentCount; i++) {
        FeatureSet startStyleSegment = FeatureSet.DEFAULT;
        FeatureSet endStyleSegment = FeatureSet.DEFAULT;
        RouteMetadata metadata = RouteMetadata.DEFAULT;

        if (useStyle) {
          startStyleSegment = startStyles.get(i);
          if (i < endStyles.size()) {
            endStyleSegment = endStyles.get(i);
          }
        } else {
          metadata = metadatas.get(i);
        }

        // Construct a line for the segment.
        int bid = request.o;
        int sid = baseBucket;

        // Each item wraps exactly one piece.
        MapCenter[] segment = new MapCenter[] { positions[i] };

        // Only the first and last segments use the request's caps.
        int startCap;
        // Only the outer ends take the request's caps. With 3 pieces, piece 0 gets request.g at
        // its start and FIRST at its end, piece 1 gets FIRST at both ends, and piece 2 gets FIRST
        // at its start and request.h at its end. A single piece gets both request caps.
        if (i == 0) {
          startCap = FlagLookup.forNumber(request.g);
          startCap = (startCap == 0) ? FlagLookup.DEFAULT : startCap;
        } else {
          startCap = FlagLookup.FIRST;
        }
        int endCap;
        if (i == maxSegment) {
          endCap = FlagLookup.forNumber(request.h);
          endCap = (endCap == 0) ? FlagLookup.DEFAULT : endCap;
        } else {
          endCap = FlagLookup.FIRST;
        }
        int joinType = ValueFlags.forNumber(request.i);
        joinType = (joinType == 0) ? ValueFlags.DEFAULT : joinType;

        StyledPolyline line = new StyledPolyline(
            strokeWidth,
            bid,
            sid,
            segment,
            startStyleSegment,
            endStyleSegment,
            metadata,
            startCap - 1,
            endCap - 1,
            joinType - 1,
            request.j,
            labelInfo,
            labelStyle,
            textInfo,
            null,
            null,
            overlayInfo,
            hasLabel,
            quality);
        // Unlike the single-item path, the start style is prepared for every item, including
        // DEFAULT.
        line.startStyle.prepare();
        output.add(line);
      }
    }
  }

  /* True if the item is a polyline and the style has at least one entry. */
  public static boolean isDrawable(RenderItem item, LabelStyle style) {
    // 8 is the type this class reports, so any other render item is rejected before the style is
    // looked at.
    if (item.getRenderType() != 8) {
      return false;
    }

    // A style with no stroke layers draws nothing.
    if (style.rightVertices.length == 0) {
      return false;
    }

    return true;
  }

  /* True for polylines with label content, or, when style flag 1 is not set, for polylines
   * whose style entries all have a zero offset. */
  public static boolean isSimpleStroke(RenderItem item, LabelStyle style) {
    if (item.getRenderType() != 8) {
      return false;
    }

    // The cast depends on the type-8 check above.
    StyledPolyline polyline = (StyledPolyline) item;

    // Lines with label content always qualify.
    if ((polyline.labelInfo != null && !polyline.labelInfo.e.isEmpty())
        || polyline.textInfo != null || polyline.labelStyle != null) {
      // Any label text, feature-type text or font entry makes the item qualify, whatever its style
      // flags.
      return true;
    }

    // Without style flag 1, every layer must have a zero offset. An empty layer array passes the
    // loop and returns true.
    if (!StyleMath.hasFlag(polyline.styleFlags, 1)) {
      for (StrokeLayer layer : style.rightVertices) {
        if (layer.offset != 0.0F) {
          return false;
        }
      }
      return true;
    }

    // Style flag 1 set and no label content: the item does not qualify.
    return false;
  }

  @Override
  public final int getRenderType() {
    // The value that isDrawable and isSimpleStroke test for.
    return 8;
  }

  @Override
  public final int getBucketIndex() {
    return bucketIndex;
  }

  @Override
  public final int getGroupIndex() {
    return groupIndex;
  }
}
