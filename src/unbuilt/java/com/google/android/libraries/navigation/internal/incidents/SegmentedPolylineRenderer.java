/*
 * Builds drawable polylines for a route, either in one default style or split into runs styled
 * from per-break colors and highlighted index spans. Color choice goes through one shared
 * ColoredStyles: useColor or useColors is called before currentStyle is read, so the order of
 * those calls decides which style each run gets. buildSegmentStyles turns breaks and spans into
 * StyleRange entries. buildPolylines gathers points, break indices and style lists and hands them
 * to the PathSampler, and writeStyles registers the styles this renderer holds.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.libraries.navigation.internal.guidance2.IndexSpan;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.logs.LogUtil;
import com.google.android.libraries.navigation.internal.messages5.FlagLookup;
import com.google.android.libraries.navigation.internal.messages5.ValueFlags;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.styling.StrokeDefaults;
import com.google.android.libraries.navigation.internal.yi.bn_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.go_2;
import com.google.android.libraries.navigation.internal.yi.jq;
import com.google.android.libraries.navigation.internal.yi.jr_2;
import com.google.android.libraries.navigation.internal.yi.ln_2;
import com.google.android.libraries.navigation.internal.yi.lp_2;
import com.google.android.libraries.navigation.internal.yi.ng;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class SegmentedPolylineRenderer extends AssignmentAdapter {
    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.cq.ci");
    /**
     * Shared zero-length array used when a polyline has no vertex breaks, so no new array is
     * allocated per call.
     */
    private static final int[] emptyInts = new int[0];
    private final ColoredStyles styles;
    private final PathSampler featureFactory;

    public SegmentedPolylineRenderer(ColoredStyles factory, PathSampler pathSampler) {
        this.styles = factory;
        this.featureFactory = pathSampler;
    }

    @Override
    protected final List buildSegmentStyles(RoutePolyline polyline, boolean z, boolean z2) {
        // Offsets are indexed by each break's vertexIndex, so every vertexIndex must be a valid
        // position in this list or get throws IndexOutOfBoundsException.
        List offsets = vertexOffsets(polyline.vertices);
        lp_2 rangeMap = new ng();
        ln_2 fullRange = ln_2.c(0, Integer.MAX_VALUE);
        ResourceHandle primaryStyle = z2 ? this.styles.currentStyle() : this.styles.defaultStyle;
        ResourceHandle secondaryStyle = this.styles.currentStyle();
        // The seed entry, keyed from 0 to Integer.MAX_VALUE, is added with b before any break or
        // span entry; every later entry is added with c.
        rangeMap.b(fullRange, new com.google.android.libraries.navigation.internal.yg.ap_2(primaryStyle, secondaryStyle));
        int i = 0;
        while (i < polyline.vertexBreaks.size()) {
            VertexBreak vertexBreak = (VertexBreak) polyline.vertexBreaks.get(i);
            boolean active = vertexBreak.active;
            int color = vertexBreak.color;
            // Inactive breaks are drawn in a washed-out version of their color. A color of 0 is
            // treated as unset and replaced by a fixed fallback before the change is applied.
            if (!active) {
                if (color == 0) {
                    color = -12216321;
                }
                // Desaturate the color and move its lightness halfway towards white.
                float[] hsl = new float[3];
                ColorUtils.colorToHSL(color, hsl);
                // Worked example: saturation 0.5 and lightness 0.2 become 0.2 and 0.6. A lightness
                // of 1.0 stays 1.0, so the result is never darker than the input.
                hsl[1] = hsl[1] * 0.4f;
                hsl[2] = (hsl[2] + 1.0f) / 2.0f;
                ColoredStyles coloredStyles = this.styles;
                // HSLToColor yields an opaque color, so the alpha of the input color is copied
                // back on.
                int lightened = ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), Color.alpha(color));
                coloredStyles.useColor(lightened);
            } else if (color == 0) {
                // An active break with no color gets two fixed fallback colors through useColors,
                // instead of the single color used otherwise.
                this.styles.useColors(-12216321, -13342503);
            } else {
                this.styles.useColor(color);
            }
            // The last break has no following break, so its end comes from go_2.d(offsets) rather
            // than from the next break's vertex offset.
            if (i == polyline.vertexBreaks.size() - 1) {
                ln_2 lastRange = ln_2.c((Integer) offsets.get(((VertexBreak) polyline.vertexBreaks.get(i)).vertexIndex), (Integer) go_2.d(offsets));
                ResourceHandle lastPrimaryStyle = z2 ? this.styles.currentStyle() : this.styles.defaultStyle;
                ResourceHandle lastSecondaryStyle = this.styles.currentStyle();
                rangeMap.c(lastRange, new com.google.android.libraries.navigation.internal.yg.ap_2(lastPrimaryStyle, lastSecondaryStyle));
            } else {
                // Example: consecutive breaks at vertices 2 and 7 give an entry keyed from
                // offsets[2] to offsets[7], styled with the color just set for break i.
                ln_2 breakRange = ln_2.c((Integer) offsets.get(((VertexBreak) polyline.vertexBreaks.get(i)).vertexIndex), (Integer) offsets.get(((VertexBreak) polyline.vertexBreaks.get(i + 1)).vertexIndex));
                ResourceHandle breakPrimaryStyle = z2 ? this.styles.currentStyle() : this.styles.defaultStyle;
                ResourceHandle breakSecondaryStyle = this.styles.currentStyle();
                rangeMap.c(breakRange, new com.google.android.libraries.navigation.internal.yg.ap_2(breakPrimaryStyle, breakSecondaryStyle));
            }
            i++;
        }
        // Spans are added after all breaks, and their currentStyle is read after the loop,
        // following the last useColor or useColors call. highlightStyle takes the first slot
        // whatever z2 is.
        for (IndexSpan span : (List<IndexSpan>) polyline.spans) {
            int start = span.start;
            // Span bounds are start and start + length as given; they are not mapped through
            // offsets the way break positions are.
            ln_2 spanRange = ln_2.c(start, start + span.length);
            ColoredStyles coloredStyles2 = this.styles;
            ResourceHandle spanStyle = coloredStyles2.currentStyle();
            rangeMap.c(spanRange, new com.google.android.libraries.navigation.internal.yg.ap_2(coloredStyles2.highlightStyle, spanStyle));
        }
        Map rangeStyles = rangeMap.a();
        // Each entry of the resulting map becomes a StyleRange through StyleEntryMapper.
        Stream stream = new jq((jr_2) rangeStyles).stream().map(new StyleEntryMapper());
        int marker = er_2.d;
        return (er_2) stream.collect(bn_2.a);
    }

    @Override
    public final void writeStyles(RendererFactory rendererFactory) {
        // Registers the cached styles, then the base, highlight and default styles.
        for (ResourceHandle style : (Collection<ResourceHandle>) this.styles.cachedStyles.values()) {
            rendererFactory.register(style);
        }
        rendererFactory.register(this.styles.baseStyle);
        rendererFactory.register(this.styles.highlightStyle);
        rendererFactory.register(this.styles.defaultStyle);
    }

    @Override
    public final List buildPolylines(RoutePolyline polyline, boolean z, int i) {
        List list;
        List segmentStyles = new ArrayList();
        List points = new ArrayList();
        List breakIndices = new ArrayList();
        List secondaryStyles = new ArrayList();
        if (z) {
            // A styled request with no breaks is logged at debug-fatal level, then falls back to
            // the single default style and leaves secondaryStyles empty.
            if (polyline.vertexBreaks.isEmpty()) {
                LogUtil.logWithLevel(DebugFatalLevel.DEBUG_FATAL, "polyline.getVertexBreaks() is empty", '\u0084', logger);
                collectDefaultStyleSegments(polyline, points, breakIndices, segmentStyles);
            } else {
                collectSegments(polyline, true, points, breakIndices, segmentStyles, secondaryStyles);
            }
            PathSampler pathSampler = this.featureFactory;
            int[] breaks = com.google.android.libraries.navigation.internal.zg.j_2.g(breakIndices);
            float width = polyline.width;
            int flag = FlagLookup.DEFAULT;
            int value = ValueFlags.DEFAULT;
            list = pathSampler.createStyledPolylines(PathSampler.toVertexBuffer(points), breaks, segmentStyles, secondaryStyles, 0, 0, flag, flag, value, width, 1, StrokeDefaults.DEFAULT);
        } else {
            collectDefaultStyleSegments(polyline, points, breakIndices, segmentStyles);
            PathSampler pathSampler2 = this.featureFactory;
            ResourceHandle defaultStyle = this.styles.defaultStyle;
            int flag2 = FlagLookup.DEFAULT;
            list = er_2.q(pathSampler2.createPolylines(points, defaultStyle, flag2, flag2, ValueFlags.DEFAULT));
        }
        return list;
    }

    /**
     * Fills list with all vertices, list3 with the single default style and list2 with the vertex
     * index of every break except the first. Example: breaks at vertices 0, 4 and 9 give [4, 9];
     * zero or one break gives nothing.
     */
    protected final void collectDefaultStyleSegments(RoutePolyline polyline, List list, List list2, List list3) {
        list3.add(this.styles.defaultStyle);
        list.addAll(polyline.vertices);
        List breaks = polyline.vertexBreaks;
        // Skipping the first break makes the array one shorter than the break list. An empty list
        // uses emptyInts, because size - 1 would be -1 and new int[-1] throws
        // NegativeArraySizeException.
        int[] breakIndices = breaks.isEmpty() ? emptyInts : new int[breaks.size() - 1];
        for (int i = 1; i < breaks.size(); i++) {
            breakIndices[i - 1] = ((VertexBreak) breaks.get(i)).vertexIndex;
        }
        int length = breakIndices.length;
        list2.addAll(length == 0 ? Collections.emptyList() : new com.google.android.libraries.navigation.internal.zg.i_2(breakIndices, 0, length));
    }
}
