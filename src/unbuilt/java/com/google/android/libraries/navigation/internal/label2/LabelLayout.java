/*
 * Turns a list of styled items into a multi-line map label, measures it, places each drawn element
 * relative to the label's center, and draws it flat, animated or projected in perspective. build
 * resolves a style for each item and produces three element kinds: 1 built by e_2.b, 2 text
 * measured by the text painter, and 3 spacers. It hands the lines to the constructor, which fixes
 * the size, paddings and optional frame. layout() then publishes a snapshot of parallel renderer,
 * element, placement, halo and offset lists through an AtomicReference, and the draw, hit-test and
 * fillTransform methods each read that snapshot once per call. updateFrom rebuilds the per-element
 * placements that drive animation, and setAlignment forces a fresh layout.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.content.res.Resources;
import android.graphics.RectF;

import com.google.android.libraries.geo.mapcore.renderer.LabelRenderer;
import com.google.android.libraries.geo.mapcore.renderer.LayeredLabelRenderer;
import com.google.android.libraries.navigation.internal.messages5.ig_2;
import com.google.android.libraries.navigation.internal.messages5.ik_2;
import com.google.android.libraries.navigation.internal.messages5.in_2;
import com.google.android.libraries.navigation.internal.messages5.ix_2;
import com.google.android.libraries.navigation.internal.yi.go_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A label made of one or more lines of elements (text, icons and spacers) that are laid out and
 * drawn as a unit, optionally inside a frame. The computed layout state is swapped atomically.
 */
class LabelLayout {

  /**
   * Used only by drawPerspective, to report a label whose elements sit at nonzero offsets.
   */
  private static final com.google.android.libraries.navigation.internal.yk.j_2 logger =
      com.google.android.libraries.navigation.internal.yk.j_2.e(
          "com.google.android.libraries.navigation.internal.pk.ar");

  /** Default label style. */
  public static final com.google.android.libraries.navigation.internal.ack.n_2 defaultStyle =
      com.google.android.libraries.navigation.internal.ack.n_2.a;

  public static final ix_2 defaultStyleKey = ix_2.a;
  /**
   * A c_2 element of width 0. c_2 is the class build uses for spacers, and layout advances its
   * cursor by a c_2's width h without placing anything for it.
   */
  public static final com.google.android.libraries.navigation.internal.pp.i_2 zeroSpacer =
      new com.google.android.libraries.navigation.internal.pp.c_2(0.0F);

  /**
   * Stands in for a placement that has no halo renderer, so the halo list built in layout stays
   * index-aligned with the main renderer list.
   */
  private static final com.google.android.libraries.geo.mapcore.renderer.eq_2 emptyRenderer =
      new com.google.android.libraries.geo.mapcore.renderer.eq_2(new ArrayList<>());
  /**
   * The (1, 0) offset that drawAt passes; drawLabel combines every element offset with it through
   * bg_2.g.
   */
  private static final com.google.android.libraries.geo.mapcore.api.model.bg_2 unitOffset =
      new com.google.android.libraries.geo.mapcore.api.model.bg_2(1.0F, 0.0F);
  /**
   * Default eight-slot animation attributes, copied into scratch arrays before keyframes override
   * them. As read by applyTransform and drawAnimated, slot 0 goes to the quad's a field and slot 1
   * is a turn count (0). Slots 2–3 multiply the element size (1), slots 4–5 are offsets scaled by
   * that size (0), and slots 6–7 form the pivot (0.5, 0.5).
   */
  private static final float[] defaultUvs = {1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.5F, 0.5F};

  /** Label elements, one list per line. */
  public final ArrayList elementLines;

  /**
   * Holds the current layout snapshot. layout() and reset() replace it with getAndSet and call a()
   * on the snapshot they displace, while readers take a single get() per call so one draw or hit
   * test sees consistent parallel lists. The draw methods still write angle, scale and anchor
   * fields into the snapshot in place.
   */
  private final AtomicReference state;
  /**
   * Fixed once in the constructor from the element measurements; reset() clears the elements but
   * not these values. getWidth and getHeight report the frame's size instead whenever a frame
   * exists.
   */
  private final float width;
  private final float height;
  /**
   * Extra room above the first line for elements whose c() reaches beyond half their height.
   * layout starts its first line this far below the top.
   */
  private final float verticalOffset;
  /** Whether {@link #layout()} has to run again. */
  private boolean dirty = true;

  /** Whether any placement of this label animates. */
  public boolean animating;

  /**
   * Non-null only when build passes a header. It is sized from this label's measurements and
   * paddings, and drawLabel draws the snapshot's e renderer for it before shifting the elements by
   * half its bounds.
   */
  public final com.google.android.libraries.navigation.internal.pp.a_2 frame;

  /**
   * One row per element line, each row as long as its line. The constructor fills the rows with
   * aq_2.a and updateFrom rebuilds them; layout reads this list with the same indices as
   * elementLines.
   */
  private ArrayList placements;
  /**
   * Set only for label types 3 and 4, from the width h of the element that go_2.d picks from the
   * first line; 0 otherwise.
   */
  public final float topPadding;

  /**
   * Set only for label types 2 and 4, from the width h of the first line's first element; 0
   * otherwise.
   */
  public final float leftPadding;
  /**
   * Compared against ds_2.a and ds_2.c in layout to place each line. Change it through
   * setAlignment so that the layout is redone.
   */
  public int alignment;

  /**
   * 2 when the feature given to build reports M(), else 1.
   */
  public final int renderMode;

  private final boolean wrapping;

  /**
   * Gates getMaxSize, which returns 0 whenever this is false.
   */
  private final boolean perspectiveEnabled;

  /**
   * Total number of elements over all lines. layout uses it as the initial capacity of its
   * per-element lists.
   */
  private final int elementCount;

  /** Creates a label from lines of elements and an optional frame. */
  public LabelLayout(
      ArrayList elemLines,
      com.google.android.libraries.navigation.internal.pp.b_2 header,
      int desiredAlignment,
      int labelFlags,
      int mode,
      boolean wrap,
      boolean perspective) {

    this.perspectiveEnabled = perspective;
    this.elementLines = elemLines;
    this.state = new AtomicReference<>(new ap_2());
    this.alignment = desiredAlignment;
    this.renderMode = mode;
    this.wrapping = wrap;

    // Pre-layout to get bounding box and padding.
    float h;
    float w;
    float topPad;
    float leftPad;
    float vOffset;
    // Width is the widest line, where a line's width is the sum of its elements' h; lines of 30+20
    // and 40 give 50. Height is the sum of each line's tallest d(), plus vOffset at the top and a
    // similar overhang at the bottom. No lines gives a zero size with no padding.
    if (!elemLines.isEmpty()) {
      int numLines = elemLines.size();
      w = 0.0F;
      float linesHeight = 0.0F;
      for (int i = 0; i < numLines; i++) {
        List line = (List) elemLines.get(i);
        int numElems = line.size();
        float totalLineWidth = 0.0F;
        float lineHeight = 0.0F;

        for (int j = 0; j < numElems; j++) {
          com.google.android.libraries.navigation.internal.pp.i_2 data =
              ((an_2) line.get(j)).b();
          totalLineWidth += data.h;
          lineHeight = Math.max(lineHeight, data.d());
        }
        w = Math.max(w, totalLineWidth);
        linesHeight += lineHeight;
      }

      List firstLine = (List) elemLines.get(0);
      if (!firstLine.isEmpty()) {
        // labelFlags 2 and 4 take the first element's width as left padding, and 3 and 4 take the
        // top padding from the element go_2.d returns. An empty first line, which build produces
        // when its first item starts a new line, leaves both at 0.
        leftPad =
            labelFlags != 2 && labelFlags != 4 ? 0.0F : ((an_2) firstLine.get(0)).b().h;
        topPad =
            labelFlags != 3 && labelFlags != 4 ? 0.0F : ((an_2) go_2.d(firstLine)).b().h;
      } else {
        topPad = 0.0F;
        leftPad = 0.0F;
      }

      List firstLine2 = (List) elemLines.get(0);
      List lastLine = (List) go_2.d(elemLines);

      // For the first line, firstMid is the largest half-height and firstOffset is the largest
      // half-height plus c(); the difference is how far an element reaches above the line's
      // middle. Elements with d()=20, c()=0 and d()=10, c()=8 give firstMid 10 and firstOffset 13,
      // so vOffset is 3.
      int numFelems = firstLine2.size();
      float firstOffset = 0.0F;
      float firstMid = 0.0F;
      for (int i = 0; i < numFelems; i++) {
        com.google.android.libraries.navigation.internal.pp.i_2 item =
            ((an_2) firstLine2.get(i)).b();
        float valH = item.d() / 2.0F;
        firstMid = Math.max(firstMid, valH);
        firstOffset = Math.max(firstOffset, valH + item.c());
      }
      if (firstOffset > firstMid) {
        vOffset = firstOffset - firstMid;
      } else {
        vOffset = 0.0F;
      }

      // The last line repeats this with k(), and any excess is added below linesHeight; lastMid 10
      // and lastOffset 12 add 2 to the height.
      int numLelems = lastLine.size();
      float lastOffset = 0.0F;
      float lastMid = 0.0F;
      for (int i = 0; i < numLelems; i++) {
        com.google.android.libraries.navigation.internal.pp.i_2 item =
            ((an_2) lastLine.get(i)).b();
        float valH = item.d() / 2.0F;
        lastMid = Math.max(lastMid, valH);
        lastOffset = Math.max(lastOffset, valH + item.k());
      }
      h = (lastOffset > lastMid ? lastOffset - lastMid : 0.0F) + (linesHeight + vOffset);
    } else {
      topPad = 0.0F;
      leftPad = 0.0F;
      vOffset = 0.0F;
      w = 0.0F;
      h = 0.0F;
    }
    this.width = w;
    this.height = h;
    this.verticalOffset = vOffset;
    this.leftPadding = leftPad;
    this.topPadding = topPad;

    // The frame parameters use the measured width, height and paddings plus the header fields and
    // screen density, so the frame can only be built after those fields are assigned.
    if (header != null) {
      com.google.android.libraries.navigation.internal.pl.a_2 params =
          new com.google.android.libraries.navigation.internal.pl.a_2(
              width,
              height,
              leftPadding,
              topPadding,
              header.d,
              header.a,
              header.c.getDisplayMetrics().density,
              false);
      this.frame =
          new com.google.android.libraries.navigation.internal.pp.d_2(params, header.b, header.c);
    } else {
      this.frame = null;
    }

    // Each row starts as an immutable nCopies list of aq_2.a, one entry per element. updateFrom
    // replaces whole rows rather than editing them, which an nCopies list would reject.
    int nlines = elemLines.size();
    placements = ht_2.e(nlines);
    int count = 0;
    for (int i = 0; i < nlines; i++) {
      List list = (List) elemLines.get(i);

      placements.add(Collections.nCopies(list.size(), aq_2.a));
      count += list.size();
    }
    elementCount = count;
    this.animating = false;
  }

  /**
   * Samples a keyframe curve at a normalized position and writes the result into
   * targetStorage[targetIndex], with the values taken from a qe.a_2 built over curve.b. A position
   * at or above 1 takes the last value and one at or below 0 the first. In between, the position
   * scales to a fractional index and its two neighbours are blended linearly: with 5 values,
   * position 0.3 gives index 1.2 and a result of 0.8 times value 1 plus 0.2 times value 2. An
   * empty curve.b leaves the slot untouched, while an empty value array writes 1.
   */
  private static void interpolateValue(
      com.google.android.libraries.navigation.internal.ack.q_2 curve,
      float interpolationPosition,
      float[] targetStorage,
      int targetIndex) {
    if (curve.b.size() > 0) {
      float[] renderTimes =
          new com.google.android.libraries.navigation.internal.qe.a_2(
                  com.google.android.libraries.navigation.internal.yi.er_2.o(curve.b))
              .a;
      int length = renderTimes.length;
      float ret = 1.0F;
      if (length != 0) {
        if (interpolationPosition >= 1.0F) {
          ret = renderTimes[length - 1];
        } else if (interpolationPosition <= 0.0F) {
          ret = renderTimes[0];
        } else {
          float keyframes = interpolationPosition * (length - 1);
          double keyframesD = keyframes;
          int lo = (int) Math.floor(keyframesD);
          int hi = (int) Math.ceil(keyframesD);
          if (lo == hi) {
            ret = renderTimes[lo];
          } else {
            float loVal = renderTimes[lo];
            float hiVal = renderTimes[hi];
            // lo and hi differ only when the index is fractional, so mu is always 1 here and the
            // two weights are simply the fractional distances to each neighbour.
            float mu = hi - lo;
            ret = (1.0F - (hi - keyframes) / mu) * hiVal + (1.0F - (keyframes - lo) / mu) * loVal;
          }
        }
      }
      targetStorage[targetIndex] = ret;
    }
  }

  /** Creates a label with default flags. */
  public static LabelLayout create(
      com.google.android.libraries.navigation.internal.ack.dt_2 status,
      em_2 labelFeature,
      Resources resources,
      com.google.android.libraries.navigation.internal.pm.a_2 context,
      com.google.android.libraries.navigation.internal.pr.b_2 textPainter,
      com.google.android.libraries.navigation.internal.pp.g_2 resolver,
      com.google.android.libraries.navigation.internal.qn.g_2 options,
      com.google.android.libraries.navigation.internal.pm.d_2 metrics) {
    int ignored = com.google.android.libraries.navigation.internal.yi.er_2.d;
    // Uses stage 0 and the lr_2.a alignments. It passes false for wrapping, for parentLabel so
    // that no frame is built, and for the flag build forwards to both e_2.b and the constructor's
    // perspective setting. getMaxSize of such a label is therefore always 0.
    return build(
        status,
        labelFeature,
        0,
        lr_2.a,
        resources,
        context,
        textPainter,
        resolver,
        options,
        metrics,
        /* trackAlignment= */ false,
        false,
        /* perspective= */ false);
  }

  /** Creates a label with a frame for a particular stage. */
  public static LabelLayout createAnimated(
      com.google.android.libraries.navigation.internal.ack.dt_2 status,
      em_2 labelFeature,
      int stage,
      com.google.android.libraries.navigation.internal.yi.er_2 alignments,
      Resources resources,
      com.google.android.libraries.navigation.internal.pm.a_2 context,
      com.google.android.libraries.navigation.internal.pr.b_2 textPainter,
      com.google.android.libraries.navigation.internal.pp.g_2 resolver,
      com.google.android.libraries.navigation.internal.qn.g_2 options,
      com.google.android.libraries.navigation.internal.pm.d_2 metrics,
      boolean perspective) {
    // Unlike create, passes true for parentLabel, so build may attach a frame when the resolved
    // label style has a border. The caller's perspective flag reaches both e_2.b and
    // perspectiveEnabled.
    return build(
        status,
        labelFeature,
        stage,
        alignments,
        resources,
        context,
        textPainter,
        resolver,
        options,
        metrics,
        /* trackAlignment= */ true,
        true,
        perspective);
  }

  /** Releases the given renderers. */
  public static void releaseRenderers(List renderers) {
    // Calls c() on every entry. layout uses this to give back the renderers it had already
    // collected when a later element has none ready.
    int numRenderers = renderers.size();
    for (int i = 0; i < numRenderers; i++) {
      ((com.google.android.libraries.geo.mapcore.renderer.eq_2) renderers.get(i)).c();
    }
  }

  /**
   * True only when the text is non-empty, a text painter exists, and style.r is set with a
   * positive c and a nonzero top byte in a (any bit outside 0xffffff). style itself must not be
   * null, and style.r is cast to px.o_2, so any other bv_2 type raises ClassCastException. build
   * drops text items that fail this test.
   */
  static boolean hasHaloStyle(
      com.google.android.libraries.navigation.internal.pr.b_2 textPainter,
      String text,
      com.google.android.libraries.navigation.internal.px.ai_2 style) {
    if (text != null && text.length() != 0 && textPainter != null) {
      com.google.android.libraries.navigation.internal.px.bv_2 fill = style.r;
      if (fill != null) {
        com.google.android.libraries.navigation.internal.px.o_2 halo =
            (com.google.android.libraries.navigation.internal.px.o_2) fill;
        if (halo.c > 0 && (halo.a & ~0xffffff) != 0) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Walks status.c in order, resolving a style for each item at the given stage and appending
   * elements to the current line. Returns null when status is null or when any e_2 source fails to
   * build. The flags set in the loop, together with the label style from resolver.c, decide the
   * label type and whether a frame is built.
   */
  private static LabelLayout build(
      com.google.android.libraries.navigation.internal.ack.dt_2 status,
      em_2 labelFeature,
      int stage,
      com.google.android.libraries.navigation.internal.yi.er_2 alignments,
      Resources resources,
      com.google.android.libraries.navigation.internal.pm.a_2 context,
      com.google.android.libraries.navigation.internal.pr.b_2 textPainter,
      com.google.android.libraries.navigation.internal.pp.g_2 resolver,
      com.google.android.libraries.navigation.internal.qn.g_2 options,
      com.google.android.libraries.navigation.internal.pm.d_2 metrics,
      boolean trackAlignment,
      boolean parentLabel,
      boolean animating) {

    com.google.android.libraries.navigation.internal.yg.as_2.q(context);
    if (status == null) {
      return null;
    }

    // Display density scales both the spacer insets and the halo widths below.
    float density = resources.getDisplayMetrics().density;
    ArrayList list = new ArrayList<>();
    ArrayList line = new ArrayList<>();
    int numLabels = status.c.size();
    // numeric stays true until some item adds a kind 1 or kind 2 element; if it is still true
    // after the loop, every line is discarded, so a label of only spacers or skipped items comes
    // out empty. Any line break clears capitalized. allLetters records a kind 1 element from item
    // 0, and allNumbers records one from the last item.
    boolean numeric = true;
    boolean capitalized = true;
    boolean allLetters = false;
    boolean allNumbers = false;

    for (int i = 0; i < numLabels; i++) {
      com.google.android.libraries.navigation.internal.ack.dp_2 item =
          (com.google.android.libraries.navigation.internal.ack.dp_2) status.c.get(i);
      com.google.android.libraries.navigation.internal.px.ai_2 style =
          resolver.a(item, labelFeature, stage);
      // The line break is applied before the style's skip checks, so even an item whose style sets
      // f still ends the current line.
      if (item.h) {
        list.add(line);
        line = new ArrayList<>();
        capitalized = false;
      }
      if (style.f) {
        continue;
      }

      // Items with bit 0 of b, and a style whose i() is false, become text of kind 2. The halo
      // width is converted from the style's fill through pm.b_2.b with metrics and density, and
      // the painter's e returns the width array stored with the element. styleSpec falls back to
      // defaultStyle when the style has no A.
      if ((item.b & 1) != 0 && !style.i()) {
        if (!hasHaloStyle(textPainter, item.c, style)) {
          continue;
        }

        String name = item.c;
        com.google.android.libraries.navigation.internal.px.bv_2 fill = style.r;
        int haloWidth =
            (int)
                com.google.android.libraries.navigation.internal.pm.b_2.b(
                    fill != null
                        ? ((com.google.android.libraries.navigation.internal.px.o_2) fill).c
                        : 0,
                    metrics,
                    density);
        float[] widths = textPainter.e(name, style, haloWidth);
        com.google.android.libraries.navigation.internal.pp.h_2 source =
            new com.google.android.libraries.navigation.internal.pp.h_2(
                textPainter, name, style, haloWidth, widths);
        com.google.android.libraries.navigation.internal.ack.n_2 styleSpec = style.A;
        int originalIndex = style.B;
        if (styleSpec == null) {
          styleSpec = defaultStyle;
        }
        line.add(new k_2(source, styleSpec, originalIndex, 2));

      } else if (!style.i()) {
        // Other items whose style has a false i() become a spacer only when the item carries the
        // aw_2.a extension. The spacer's width is that integer value, or the descriptor's default
        // b when the value is absent, times density.
        com.google.android.libraries.navigation.internal.ado.bj_2 zDesc =
            com.google.android.libraries.navigation.internal.px.aw_2.a;
        com.google.android.libraries.navigation.internal.ado.bj_2 fd =
            com.google.android.libraries.navigation.internal.ado.bk_2.s(zDesc);
        item.h(fd);
        if (item.A.n(fd.d)) {
          com.google.android.libraries.navigation.internal.ado.bj_2 fd2 =
              com.google.android.libraries.navigation.internal.ado.bk_2.s(zDesc);
          item.h(fd2);
          Object ext = item.A.k(fd2.d);
          float inset = ((Integer) (ext == null ? fd2.b : fd2.c(ext))).intValue() * density;
          com.google.android.libraries.navigation.internal.pp.c_2 child =
              new com.google.android.libraries.navigation.internal.pp.c_2(inset);
          com.google.android.libraries.navigation.internal.ack.n_2 styleSpec3 = defaultStyle;
          int spacerKind = com.google.android.libraries.navigation.internal.ack.o_2.a;
          int originalIndex = spacerKind - 1;

          if (spacerKind == 0) throw null;

          line.add(new k_2(child, styleSpec3, originalIndex, 3));
        }
        // Spacers never count as label content.
        continue;

      } else {
        // Items whose style reports i() build an e_2 element of kind 1 from the feature's t list.
        // A null result aborts the whole label and returns null rather than a partial label.
        com.google.android.libraries.navigation.internal.pp.e_2 source =
            com.google.android.libraries.navigation.internal.pp.e_2.b(
                context,
                com.google.android.libraries.navigation.internal.yi.er_2.o(labelFeature.n().t),
                item,
                style,
                metrics,
                options,
                animating);
        if (source == null) {
          return null;
        }

        com.google.android.libraries.navigation.internal.ack.n_2 styleSpec2 = style.A;
        int originalIndex = style.B;
        if (styleSpec2 == null) {
          styleSpec2 = defaultStyle;
        }

        line.add(new k_2(source, styleSpec2, originalIndex, 1));
        allLetters |= i == 0;
        allNumbers |= i == numLabels - 1;
      }
      numeric = false;
    }

    com.google.android.libraries.navigation.internal.pp.b_2 frame = null;
    // The open line is kept only if it is non-empty, whereas lines closed by a break are kept even
    // when empty.
    if (!line.isEmpty()) {
      list.add(line);
    }
    if (numeric) {
      list.clear();
    }
    com.google.android.libraries.navigation.internal.px.ai_2 labelStyle =
        resolver.c(status, labelFeature, stage);

    // An image at the start or end of a single-line label can extend the patterned border.
    int labelType = 1;
    // Type 2 means the first item gave a kind 1 element, 3 means the last item did, 4 means both,
    // and 1 covers every other case. It also requires that no item broke the line and that the
    // border style has n set with o equal to ik_2.c. The constructor turns these types into left
    // and top padding.
    if (!list.isEmpty() && capitalized && (allLetters || allNumbers)) {
      com.google.android.libraries.navigation.internal.px.bt_2 border = labelStyle.s;
      com.google.android.libraries.navigation.internal.px.m_2 borderStyle;
      if (border != null
          && (borderStyle = (com.google.android.libraries.navigation.internal.px.m_2) border).n
          && borderStyle.o == ik_2.c) {
        labelType = allLetters ? (allNumbers ? 4 : 2) : 3;
      }
    }
    // Only labels from createAnimated can get a frame, and only when the label style's border is
    // set and differs from bt_2.p. The frame alignment comes from the feature's e step through
    // b_2.b, and defaults to CENTER when that yields null.
    if (parentLabel) {
      com.google.android.libraries.navigation.internal.px.bt_2 border = labelStyle.s;
      if (border != null
          && !border.equals(com.google.android.libraries.navigation.internal.px.bt_2.p)) {
        com.google.android.libraries.navigation.internal.ack.d_2 routeStep =
            labelFeature.n().e;
        com.google.android.libraries.navigation.internal.ack.b_2 frameAlignment =
            com.google.android.libraries.navigation.internal.ack.b_2.b(
                (routeStep == null
                        ? com.google.android.libraries.navigation.internal.ack.d_2.a
                        : routeStep)
                    .d);
        if (frameAlignment == null) {
          frameAlignment = com.google.android.libraries.navigation.internal.ack.b_2.CENTER;
        }
        com.google.android.libraries.navigation.internal.yi.er_2.o(labelFeature.n().t);
        frame =
            new com.google.android.libraries.navigation.internal.pp.b_2(
                labelStyle, context, resources, frameAlignment);
      }
    }
    int alignment;
    // Explicit alignments take precedence, using the first entry's b(). Otherwise the status's f
    // value is mapped through ds_2.c, and 0 is replaced by ds_2.a, which layout treats as centred
    // lines.
    if (alignments.isEmpty()) {
      alignment = com.google.android.libraries.navigation.internal.ack.ds_2.c(status.f);
      if (alignment == 0) {
        alignment = com.google.android.libraries.navigation.internal.ack.ds_2.a;
      }
    } else {
      alignment =
          ((com.google.android.libraries.navigation.internal.px.aj_2) alignments.get(0)).b();
    }

    int renderMode = labelFeature.M() ? 2 : 1;
    // trackAlignment becomes the constructor's wrap flag, and the final argument becomes its
    // perspective flag.
    return new LabelLayout(
        list, frame, alignment, labelType, renderMode, trackAlignment, animating);
  }

  /**
   * Builds one glyph's placement from its eight attribute slots. Only glyph 0 sets up the shared
   * transform, with d(-0.5, -0.5), c(scaleX, scaleY) and d by the offset; later glyphs reuse it,
   * so callers must reset it with h() and pass glyph 0 first. The pivot in slots 6–7 is mapped
   * through that transform into scratch.q. tiledTarget is then reset and receives, in order, the
   * negated raw pivot, slots 2–3 times the size, slot 1, slots 4–5 times the size, the label
   * angle, and the mapped pivot.
   */
  private static void applyTransform(
      com.google.android.libraries.navigation.internal.qy.a_2 transform,
      float[] attributes,
      float scaleX,
      float scaleY,
      int index,
      cx_2 scratch,
      com.google.android.libraries.geo.mapcore.api.model.bg_2 offset,
      float angle,
      com.google.android.libraries.navigation.internal.qy.a_2 tiledTarget) {
    float pivotX = attributes[6];

    float[] pivot = scratch.q;
    pivot[0] = pivotX;
    pivot[1] = attributes[7];
    if (index == 0) {
      transform.d(-0.5F, -0.5F);
      transform.c(scaleX, scaleY);
      transform.d(offset.b, offset.c);
    }
    transform.a(pivot, pivot);

    tiledTarget.h();
    tiledTarget.d(-attributes[6], -attributes[7]);
    tiledTarget.c(attributes[2] * scaleX, attributes[3] * scaleY);
    float turns = attributes[1];
    // Slot 1 is multiplied by 2π (turns+turns times π) before it goes to b, the same method that
    // later receives the label angle in radians, so 0.25 becomes about 1.5708.
    tiledTarget.b((turns + turns) * 3.1415927F);
    tiledTarget.d(attributes[4] * scaleX, attributes[5] * scaleY);
    tiledTarget.b(angle);
    tiledTarget.d(pivot[0], pivot[1]);
    transform.g(tiledTarget);
  }

  /**
   * Samples six cp_2 curves at one position into slots 0–5, in the order k, j, h, i, f, g,
   * substituting q_2.a for any missing curve. It then copies the fixed d and e values into slots 6
   * and 7 when bits 2 and 4 of b are set. A slot whose curve has no keyframes keeps the caller's
   * default.
   */
  private static void applyKeyframes(
      com.google.android.libraries.navigation.internal.ack.cp_2 rot,
      float interpolationPosition,
      float[] r2) {
    com.google.android.libraries.navigation.internal.ack.q_2 curve = rot.k;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        0);
    curve = rot.j;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        1);
    curve = rot.h;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        2);
    curve = rot.i;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        3);
    curve = rot.f;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        4);
    curve = rot.g;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        interpolationPosition,
        r2,
        5);
    int presentFields = rot.b;
    if ((presentFields & 2) != 0) {
      r2[6] = rot.d;
    }
    if ((presentFields & 4) != 0) {
      r2[7] = rot.e;
    }
  }

  /**
   * Animates only slot 0, from a single in_2 curve; the remaining slots keep whatever the caller
   * copied in.
   */
  private static void applyKeyframe(in_2 location, float pcrPosition, float[] pcrStorage) {
    com.google.android.libraries.navigation.internal.ack.q_2 curve = location.c;
    interpolateValue(
        curve == null ? com.google.android.libraries.navigation.internal.ack.q_2.a : curve,
        pcrPosition,
        pcrStorage,
        0);
  }

  /** Returns the height of the label after layout. */
  public final float getHeight() {
    com.google.android.libraries.navigation.internal.pp.i_2 frame = this.frame;
    return frame != null ? frame.i : height;
  }

  /** Returns the y-coordinate of the label's anchor point. */
  final float getAnchorY() {
    return ((ap_2) state.get()).g.c;
  }

  /** Returns the width of the label after layout. */
  public final float getWidth() {
    com.google.android.libraries.navigation.internal.pp.i_2 frame = this.frame;
    return frame != null ? frame.h : width;
  }

  /** Returns the current layout state. */
  public final ap_2 getState() {
    return (ap_2) state.get();
  }

  /** Updates the placements of this layout using the matching elements of {@code src}. */
  public final void updateFrom(
      LabelLayout src, com.google.android.libraries.navigation.internal.px.cc_2 tileIndex) {
    // Pairs each element with the one at the same line and index in src; elements beyond src's
    // extent, or calls with no tileIndex, get the default aq_2.a. A pair animates only when
    // tileIndex.a contains the combined key, whose low 32 bits hold this element's a() and whose
    // high bits hold src's a(): keys 5 and 2 form 2·2^32+5. The matching ix_2 entry is then read
    // from tileIndex.b at the mapped index.
    int srcNlines = src.elementLines.size();
    int nlines = elementLines.size();
    // animating is recomputed from the new rows, so a call that finds no matches turns animation
    // off.
    placements = ht_2.e(nlines);
    this.animating = false;
    for (int i = 0; i < nlines; i++) {
      List srcLine;
      int srcnl;
      if (i < srcNlines) {
        srcLine = (List) src.elementLines.get(i);
        srcnl = srcLine.size();
      } else {
        srcnl = 0;
        srcLine = null;
      }
      List line = (List) elementLines.get(i);
      int numElems = line.size();
      List placementsRow = ht_2.e(numElems);
      for (int j = 0; j < numElems; j++) {
        int srckind = 3;
        ix_2 keyz;
        com.google.android.libraries.navigation.internal.pp.i_2 data;
        if (srcLine != null && j < srcnl) {
          an_2 srcElem = (an_2) srcLine.get(j);
          if (tileIndex != null) {
            int srcKey = srcElem.a();
            int key = ((an_2) line.get(j)).a();
            com.google.android.libraries.navigation.internal.afl.be_2 indexMap = tileIndex.a;
            long pairKey = key | (long) srcKey << 32;
            if (indexMap.d(pairKey)) {
              int index = tileIndex.a.s(pairKey);
              keyz = (ix_2) tileIndex.b.get(index);
            } else {
              keyz = null;
            }
          } else {
            keyz = null;
          }
          data = srcElem.b();
          srckind = srcElem.d();
        } else {
          keyz = null;
          data = null;
        }
        if (keyz != null) {
          // Bits 0 and 1 of the entry's b mark the label for re-layout. dirty is only raised here,
          // never cleared.
          dirty |= (keyz.b & 1) != 0 || (keyz.b & 2) != 0;
          // An e_2 whose g is false is replaced by a copy built with true in that position,
          // leaving src's element untouched. The placement then carries src's data and src's
          // element kind.
          if (data instanceof com.google.android.libraries.navigation.internal.pp.e_2) {
            // Create a new version of this element with a rebuilt texture.
            com.google.android.libraries.navigation.internal.pp.e_2 ts =
                (com.google.android.libraries.navigation.internal.pp.e_2) data;
            data = ts;
            if (!ts.g) {
              data =
                  new com.google.android.libraries.navigation.internal.pp.e_2(
                      data.h, data.i, ts.d, ts.a, ts.b, ts.c, ts.f, ts.e, true);
            }
          }
          aq_2 row = aq_2.e(keyz, data, srckind);
          placementsRow.add(row);
          this.animating |= row.d();
        } else {
          placementsRow.add(aq_2.a);
        }
      }
      placements.add(placementsRow);
    }
  }

  /** Resets this label's renderers and offsets and drops its elements. */
  public final void reset() {
    // The old snapshot's a() runs only after the fresh snapshot is published. elementLines is the
    // list given to the constructor, so the caller's list is cleared too, while the measurements
    // and placements stay. isEmpty() then reports true, and layout() builds no new state.
    ap_2 newState = new ap_2();
    ((ap_2) state.getAndSet(newState)).a();
    elementLines.clear();
  }

  /** Sets the screen offset. */
  public final void setOffset(float x, float y) {
    ((ap_2) state.get()).g.p(x, y);
  }

  /** Returns true if the hit tester's target lies within one of this label's element boxes. */
  public final boolean intersects(com.google.android.libraries.navigation.internal.qe.u_2 hitTester) {
    // Returns false whenever the snapshot's b() is false. Each element box is centred at the
    // anchor plus that element's layout offset, rotated by the stored angle, with half the
    // renderer's a and b as extents. The first box whose test against the hit tester's b.e
    // succeeds ends the search.
    ap_2 s = (ap_2) state.get();
    if (!s.b()) {
      return false;
    }

    int count = s.f.size();
    for (int i = 0; i < count; i++) {
      com.google.android.libraries.geo.mapcore.api.model.bg_2 offset =
          (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(i);
      com.google.android.libraries.geo.mapcore.renderer.eq_2 renderer =
          (com.google.android.libraries.geo.mapcore.renderer.eq_2) s.a.get(i);
      com.google.android.libraries.geo.mapcore.api.model.bg_2 anchorPoint = s.g;
      float x = anchorPoint.b + offset.b;
      float y = anchorPoint.c + offset.c;
      double angle = s.h;
      float rendererWidth = renderer.a;
      float rendererHeight = renderer.b;
      hitTester.i.g(x, y, angle, rendererWidth / 2.0F, rendererHeight / 2.0F);
      if (hitTester.i.d(hitTester.b.e)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Lays out the label at the current height and width. If any of the label elements are
   * incomplete, this label will be marked as dirty and false will be returned. Returns true if
   * layout was successful.
   */
  final boolean layout() {
    if (!dirty) {
      return true;
    }
    if (elementLines.isEmpty()) {
      dirty = false;
      return true;
    }
    // The first pass gathers, in element order, a renderer for each element not of kind 3,
    // together with the element, its placement and the placement's halo renderer. If any element
    // has no renderer yet, everything gathered is released and the label stays dirty, so the next
    // call retries. The second pass walks the lines top-down to compute each drawn element's
    // centre relative to the label's centre.
    ArrayList list = ht_2.e(elementLines.size());
    ArrayList haloList = ht_2.e(elementLines.size());
    int count = this.elementCount;
    ArrayList list2 = ht_2.e(count);
    ArrayList list3 = ht_2.e(count);
    for (int i = 0; i < elementLines.size(); i++) {
      List line = (List) elementLines.get(i);
      List placementRow = (List) placements.get(i);
      int numElems = line.size();
      for (int j = 0; j < numElems; j++) {
        an_2 element = (an_2) line.get(j);
        aq_2 procedure = (aq_2) placementRow.get(j);
        // Kind 3, which build gives only to c_2 spacers, gets no entries. The offset pass below
        // skips c_2 items, which keeps all five lists the same length for elements made by build.
        if (element.d() != 3) {
          com.google.android.libraries.geo.mapcore.renderer.eq_2 renderable =
              element.b().j();
          if (renderable == null) {
            releaseRenderers(list);
            releaseRenderers(haloList);
            dirty = true;
            return false;
          }
          list.add(renderable);
          list2.add(element);
          list3.add(procedure);

          com.google.android.libraries.geo.mapcore.renderer.eq_2 haloRenderable =
              procedure.a().j();
          if (haloRenderable == null) {
            haloRenderable = emptyRenderer;
          }
          haloList.add(haloRenderable);
        }
      }
    }
    ArrayList list4 = ht_2.e(elementLines.size());
    // f is the top of the current line measured up from the bottom. It starts verticalOffset below
    // the label's top and drops by each line's height.
    float f = this.height - verticalOffset;

    for (int i = 0; i < elementLines.size(); i++) {
      List line = (List) elementLines.get(i);
      int numElems = line.size();
      float alignedItemWidth = 0.0F;
      float lineHeight = 0.0F;
      for (int j = 0; j < numElems; j++) {
        com.google.android.libraries.navigation.internal.pp.i_2 e = ((an_2) line.get(j)).b();
        lineHeight = Math.max(lineHeight, e.d());
        alignedItemWidth += e.h;
      }
      int currentAlignment = alignment;
      float f2;
      if (currentAlignment == com.google.android.libraries.navigation.internal.ack.ds_2.a) {
        f2 = (width - alignedItemWidth) / 2.0F;
      } else if (currentAlignment == com.google.android.libraries.navigation.internal.ack.ds_2.c) {
        f2 = width - alignedItemWidth;
      } else {
        f2 = 0.0F;
      }
      int numRows = line.size();
      for (int j = 0; j < numRows; j++) {
        com.google.android.libraries.navigation.internal.pp.i_2 item = ((an_2) line.get(j)).b();
        if (item instanceof com.google.android.libraries.navigation.internal.pp.c_2) {
          f2 += item.h;
        } else {
          float itemWidth = item.h;
          float itemHeight = item.i;
          // Centres are relative to the label centre, with y flipped, and each element is centred
          // vertically in its line and shifted by c(). For height 40, a single 40-tall line and an
          // element with d() and i() of 40 and c() of 0, top is 40, itemStartY is 20 and the
          // centre y is 0. With width 100, a 60-wide element starting at 20 has itemStartX -30 and
          // centre x 0.
          float top = f - (lineHeight - item.d()) / 2.0F + item.c();
          float itemStartX = f2 - width * 0.5F;
          float currentHeight = this.height;
          float itemStartY = top - currentHeight * 0.5F;
          list4.add(
              new com.google.android.libraries.geo.mapcore.api.model.bg_2(
                  (itemStartX + (itemWidth + itemStartX)) * 0.5F,
                  -(itemStartY - itemHeight + itemStartY) * 0.5F));
          f2 += item.h;
        }
      }
      f -= lineHeight;
    }
    ((ap_2) state.getAndSet(new ap_2(this, list, list2, list3, haloList, list4))).a();
    dirty = false;
    return true;
  }

  /** Returns true if the hit tester's bounds overlap this label's bounds. */
  public final boolean overlaps(com.google.android.libraries.navigation.internal.qe.u_2 hitTester) {
    // Uses the same element boxes as intersects, but passes the full renderer size, the centre and
    // the angle to hitTester.a. Any single element overlap counts.
    ap_2 s = (ap_2) state.get();
    if (!s.b()) {
      return false;
    }

    int count = s.f.size();
    for (int i = 0; i < count; i++) {
      com.google.android.libraries.geo.mapcore.api.model.bg_2 offset =
          (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(i);
      com.google.android.libraries.geo.mapcore.renderer.eq_2 renderer =
          (com.google.android.libraries.geo.mapcore.renderer.eq_2) s.a.get(i);
      com.google.android.libraries.geo.mapcore.api.model.bg_2 anchorPoint = s.g;
      if (hitTester.a(
          anchorPoint.b + offset.b, anchorPoint.c + offset.c, s.h, renderer.a, renderer.b)) {
        return true;
      }
    }
    return false;
  }

  /** Returns true if this label is empty. */
  public final boolean isEmpty() {
    return elementLines.isEmpty();
  }

  /**
   * Draws the label projected onto the map plane and updates its anchor and angle.
   *
   * @param angle Radians relative to the X axis.
   */
  final boolean drawPerspective(
      cx_2 scratch,
      LabelRenderer renderer,
      float height,
      double angle,
      com.google.android.libraries.geo.mapcore.api.model.bg_2 screenOffset,
      float opacity,
      com.google.android.libraries.geo.mapcore.renderer.ag_2 factory,
      com.google.android.libraries.navigation.internal.oo.t_2 cameraState,
      com.google.android.libraries.navigation.internal.pn.a_2 screenRect,
      boolean isPickingRender) {

    // Renders only glyph 0 of the first element, as a quad whose four corners are mapped through
    // the camera. It stores the mapped origin and axes in s.l for fillTransform and moves the
    // anchor and angle to the projected centre. Returns true with nothing drawn when the snapshot
    // has no elements. Returns false when any of the first five camera mappings fails, keeping any
    // s.l writes already made.
    ap_2 s = (ap_2) state.get();
    if (s.f.isEmpty()) {
      return true;
    }
    com.google.android.libraries.geo.mapcore.api.model.bg_2 anchorPoint = s.g;
    float screenX = anchorPoint.b;
    float screenY = anchorPoint.c;

    com.google.android.libraries.geo.mapcore.api.model.bg_2 firstOffset;
    // More than one element, or a first offset whose c() with itself exceeds 0.1, gets logged, but
    // drawing continues with the first element only.
    if (s.f.size() > 1
        || (firstOffset = (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(0))
                .c(firstOffset)
            > 0.1) {
      com.google.android.libraries.navigation.internal.b.b_2.d(
          com.google.android.libraries.navigation.internal.ng.a_2.a,
          "Rendering a perspective label with element offsets; this won't work",
          '\u0370',
          logger);
    }

    // cornerB holds (cos, sin) of the angle and is combined with the first offset through bg_2.g
    // into cornerC. The screen point anchor + cornerC × height is then mapped into the integer
    // point scratch.g, which becomes the quad's origin.
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    com.google.android.libraries.geo.mapcore.api.model.bg_2 cornerB = scratch.b;
    cornerB.p((float) cos, (float) sin);
    com.google.android.libraries.geo.mapcore.api.model.bg_2 cornerC = scratch.c;
    com.google.android.libraries.geo.mapcore.api.model.bg_2.g(
        (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(0), cornerB, cornerC);

    // Only the first glyph is rendered in perspective mode.
    com.google.android.libraries.geo.mapcore.renderer.eo_2 renderable =
        ((com.google.android.libraries.geo.mapcore.renderer.eq_2) s.a.get(0)).b(0);
    com.google.android.libraries.navigation.internal.yg.as_2.q(renderable);

    if (!com.google.android.libraries.navigation.internal.oo.j_2.q(
        cameraState,
        screenX + cornerC.b * height,
        screenY + cornerC.c * height,
        scratch.g,
        scratch.i)) {
      return false;
    }

    com.google.android.libraries.geo.mapcore.api.model.z_2 center = scratch.g;
    int centerX = center.a;
    int centerY = center.b;

    // scale converts glyph pixels to the integer grid: the w_2.a factor for the camera's u().k,
    // times height, divided by l(). screenOffset is negated and scaled the same way to give the
    // quad's start corner.
    float inverseResolution = 1.0F / cameraState.l();
    float worldScale =
        com.google.android.libraries.geo.mapcore.api.model.w_2.a(cameraState.u().k) * height;
    float offsetX0 = -screenOffset.b;
    float offsetY0 = -screenOffset.c;
    float glyphWidth = renderable.b();
    float scale = worldScale * inverseResolution;
    float scaledWidth = glyphWidth * scale;
    float scaledHeight = renderable.a() * scale;
    double negSin = -sin;
    double negCos = -cos;

    if (s.l == null) {
      s.l = new ao_2();
    }

    float offsetY1 = offsetY0 * scale;
    float offsetX1 = scale * offsetX0;
    float offsetY = scaledHeight + offsetY1;
    float offsetX = scaledWidth + offsetX1;
    // The quad's local u axis runs along (cos, −sin) and its v axis along (−sin, −cos). s.l.b and
    // s.l.c receive these directions scaled by the quad's width and height.
    com.google.android.libraries.geo.mapcore.api.model.bg_2 axisX = s.l.b;
    double spanX = offsetX - offsetX1;
    axisX.p((float) (spanX * cos), (float) (spanX * negSin));
    com.google.android.libraries.geo.mapcore.api.model.bg_2 axisY = s.l.c;
    double spanY = offsetY - offsetY1;
    axisY.p((float) (spanY * negSin), (float) (spanY * negCos));

    com.google.android.libraries.geo.mapcore.api.model.z_2 xyVec = scratch.g;
    double originX = centerX;
    double startX = offsetX1;
    double endY = offsetY;
    double endYx = endY * negSin;
    double originY = centerY;
    double endYy = endY * negCos;
    double startRowY = startX * negSin + originY;
    double startRowX = originX + startX * cos;
    // Corners are visited as (start u, end v), (start u, start v), (end u, start v), (end u, end
    // v). The second corner is also saved in s.l.a as fillTransform's origin. The integer casts
    // truncate toward zero.
    xyVec.J((int) (startRowX + endYx), (int) (startRowY + endYy));
    if (!com.google.android.libraries.navigation.internal.oo.j_2.o(
        cameraState, xyVec, scratch.i)) {
      return false;
    }

    float[] projected = scratch.i;
    float x0 = projected[0];
    float y0 = projected[1];
    double startY = offsetY1;
    double startYx = startY * negSin;
    double startYy = startY * negCos;
    xyVec.J((int) (startRowX + startYx), (int) (startRowY + startYy));
    s.l.a.U(xyVec);
    if (!com.google.android.libraries.navigation.internal.oo.j_2.o(
        cameraState, xyVec, scratch.i)) {
      return false;
    }

    projected = scratch.i;
    float x1 = projected[0];
    float y1 = projected[1];
    double endX = offsetX;
    double endRowY = originY + endX * negSin;
    double endRowX = originX + endX * cos;
    xyVec.J((int) (endRowX + startYx), (int) (endRowY + startYy));
    if (!com.google.android.libraries.navigation.internal.oo.j_2.o(
        cameraState, xyVec, scratch.i)) {
      return false;
    }

    projected = scratch.i;
    float x2 = projected[0];
    float y2 = projected[1];
    xyVec.J((int) (endRowX + endYx), (int) (endRowY + endYy));
    if (!com.google.android.libraries.navigation.internal.oo.j_2.o(
        cameraState, xyVec, scratch.i)) {
      return false;
    }

    projected = scratch.i;
    float x3 = projected[0];
    float y3 = projected[1];
    float tx0 = renderable.b;
    float ty0 = renderable.c;
    float tx1 = renderable.d;
    float ty1 = renderable.e;
    // The texture for the glyph's i key is fetched from renderer.b. If g() reports it unavailable
    // the quad is not drawn, but the anchor update below still runs; otherwise the entry is handed
    // back through f after drawing.
    com.google.android.libraries.navigation.internal.yg.ao_2 cacheEntry =
        renderer.b.a(renderable.i, factory);
    if (cacheEntry.g()) {
      renderer.c(
          x0,
          y0,
          x1,
          y1,
          x2,
          y2,
          x3,
          y3,
          tx0,
          ty0,
          tx1,
          ty1,
          opacity,
          (com.google.android.libraries.geo.mapcore.renderer.y_2) cacheEntry.c(),
          screenRect,
          isPickingRender);

      renderer.b.f((com.google.android.libraries.geo.mapcore.renderer.y_2) cacheEntry.c());
    }

    // The new anchor is the mapped quad centre, and the new angle points from it, through atan2,
    // to the mapped middle of the end-u edge. If either mapping fails, the old anchor and angle
    // remain and the method still returns true.
    double sumX = offsetX1 + offsetX;
    double sumY = offsetY1 + offsetY;
    xyVec.J(
        (int) (originX + (sumX * cos + sumY * negSin) * 0.5),
        (int) (originY + (sumX * negSin + sumY * negCos) * 0.5));
    if (com.google.android.libraries.navigation.internal.oo.j_2.o(
        cameraState, xyVec, scratch.i)) {
      float[] mid = scratch.i;
      float midX = mid[0];
      float midY = mid[1];
      double halfY = sumY * 0.5;
      xyVec.J((int) (endRowX + halfY * negSin), (int) (endRowY + halfY * negCos));
      if (com.google.android.libraries.navigation.internal.oo.j_2.o(
          cameraState, xyVec, scratch.i)) {
        float[] edge = scratch.i;
        float edgeX = edge[0];
        float edgeY = edge[1];
        s.g.p(midX, midY);
        s.h = Math.atan2(edgeY - midY, edgeX - midX);
        s.i = height;
      }
    }
    return true;
  }

  /**
   * Returns the longest animation duration of this label for {@code stage}, or 0 when {@code
   * perspectiveEnabled} is off.
   */
  public final long getMaxSize(int stage) {
    // In stage 2 with animating placements, the largest c over each animating placement's b and c
    // lists is returned if it is positive. Otherwise each element's own list for the stage is
    // scanned. Kind 1 uses record lists b, c and d for stages 2, 3 and 4. Kind 2 uses the b of the
    // in_2 flagged by bits 1, 2 or 4. Stage 1 and other kinds count as 0.
    boolean perspective = this.perspectiveEnabled;
    if (perspective) {
      boolean animated = this.animating;
      if (animated && stage == 2) {
        long placementDuration;
        if (perspective && animated) {
          List placementLinesList = placements;
          int listLength = placementLinesList.size();
          int maxDuration = 0;
          for (int i = 0; i < listLength; i++) {
            for (Object item : (List) placementLinesList.get(i)) {
              aq_2 placement = (aq_2) item;
              if (placement.d()) {
                com.google.android.libraries.navigation.internal.ack.ct_2 textStyleSet =
                    placement.b().c;
                if (textStyleSet == null) {
                  textStyleSet = com.google.android.libraries.navigation.internal.ack.ct_2.a;
                }
                int startCount = textStyleSet.b.size();
                int stopCount = textStyleSet.c.size();
                int maxCount = Math.max(startCount, stopCount);
                if (maxCount != 0) {
                  List first = textStyleSet.b;
                  List second = textStyleSet.c;
                  for (int j = 0; j < maxCount; j++) {
                    if (j < startCount) {
                      maxDuration =
                          Math.max(
                              maxDuration,
                              ((com.google.android.libraries.navigation.internal.ack.cp_2)
                                      first.get(j))
                                  .c);
                    }
                    if (j < stopCount) {
                      maxDuration =
                          Math.max(
                              maxDuration,
                              ((com.google.android.libraries.navigation.internal.ack.cp_2)
                                      second.get(j))
                                  .c);
                    }
                  }
                }
              }
            }
          }
          placementDuration = maxDuration;
        } else {
          placementDuration = 0L;
        }
        if (placementDuration > 0L) {
          return placementDuration;
        }
      }
      // Otherwise use the longest animation of the label's own elements.
      int maxDuration = 0;
      for (int i = 0; i < elementLines.size(); i++) {
        List line = (List) elementLines.get(i);
        for (int j = 0; j < line.size(); j++) {
          an_2 element = (an_2) line.get(j);
          int kindIndex = element.d() - 1;
          int duration;
          // kindIndex 0 corresponds to kind 1. element.c().c defaults to cn_2.a when absent, and
          // stage must not be 0.
          if (kindIndex == 0) {
            int stageIndex = stage - 1;
            com.google.android.libraries.navigation.internal.ack.cn_2 record = element.c().c;
            if (record == null) {
              record = com.google.android.libraries.navigation.internal.ack.cn_2.a;
            }
            if (stage == 0) {
              throw null;
            }
            List boxes;
            if (stageIndex == 1) {
              boxes = record.b;
            } else if (stageIndex == 2) {
              boxes = record.c;
            } else if (stageIndex == 3) {
              boxes = record.d;
            } else {
              boxes = null;
            }
            duration = 0;
            if (boxes != null) {
              for (Object box : boxes) {
                duration =
                    Math.max(
                        duration,
                        ((com.google.android.libraries.navigation.internal.ack.cp_2) box).c);
              }
            }
          } else if (kindIndex == 1) {
            // kindIndex 1 corresponds to kind 2. Its ig_2 record selects one in_2 per stage
            // through bits 1, 2 and 4 of b, and that in_2's b is the duration.
            int stageIndex = stage - 1;
            ig_2 latLng = element.c().d;
            if (latLng == null) {
              latLng = ig_2.a;
            }
            if (stage == 0) {
              throw null;
            }
            if (stageIndex == 1) {
              if ((latLng.b & 1) != 0) {
                in_2 wc1 = latLng.c;
                if (wc1 == null) {
                  wc1 = in_2.a;
                }
                duration = wc1.b;
              } else {
                duration = 0;
              }
            } else if (stageIndex == 2) {
              if ((latLng.b & 2) != 0) {
                in_2 wc2 = latLng.d;
                if (wc2 == null) {
                  wc2 = in_2.a;
                }
                duration = wc2.b;
              } else {
                duration = 0;
              }
            } else if (stageIndex == 3 && (latLng.b & 4) != 0) {
              in_2 wc3 = latLng.e;
              if (wc3 == null) {
                wc3 = in_2.a;
              }
              duration = wc3.b;
            } else {
              duration = 0;
            }
          } else {
            duration = 0;
          }
          maxDuration = Math.max(maxDuration, duration);
        }
      }
      return maxDuration;
    }
    return 0L;
  }

  /** Fills the transform buffers using the current state. */
  final boolean fillTransform(bi_2 t) {
    // Encodes the snapshot in t.g. Mode 1 means b() is false, and the method returns false. Mode 2
    // copies the perspective origin and axes left by drawPerspective. Mode 3 builds axes from the
    // stored angle and scale: (cos, sin)·s.j·scale and (−sin, cos)·s.k·scale, with the origin at
    // the anchor minus half their sum, which makes the anchor the box centre. Angle 0, s.j 10, s.k
    // 4 and scale 2 give axes (20, 0) and (0, 8), and an origin of anchor − (10, 4).
    ap_2 s = (ap_2) state.get();
    boolean isReady = s.b();
    boolean ready = true;
    if (!isReady) {
      t.g = 1;
      ready = false;
    } else {
      ao_2 perspective = s.l;
      if (perspective != null) {
        t.c.U(perspective.a);
        t.e.q(perspective.b);
        t.f.q(perspective.c);
        t.g = 2;
      } else {
        com.google.android.libraries.geo.mapcore.api.model.bg_2 origin = s.g;
        double angle = s.h;
        float scale = s.i;
        float sizeX = s.j * scale;
        float sizeY = scale * s.k;
        float ca = (float) Math.cos(angle);
        float sa = (float) Math.sin(angle);
        com.google.android.libraries.geo.mapcore.api.model.bg_2 axisX = t.e;
        float axisXx = ca * sizeX;
        float axisXy = sizeX * sa;
        axisX.p(axisXx, axisXy);
        com.google.android.libraries.geo.mapcore.api.model.bg_2 axisY = t.f;
        float axisYx = -sa * sizeY;
        float axisYy = ca * sizeY;
        axisY.p(axisYx, axisYy);
        t.d.p(origin.b - (axisXx + axisYx) / 2.0F, origin.c - (axisXy + axisYy) / 2.0F);
        t.g = 3;
      }
    }
    return ready;
  }

  /**
   * Renders this label at a location offset from its origin and stores the angle and scale used.
   *
   * @param angle Rotation angle in radians.
   * @param scale Multiplier for this label's size. Does not affect origin.
   * @param offset Offset for the label's origin.
   * @param opacity Alpha multiplier.
   */
  public final void drawLabel(
      cx_2 scratch,
      LabelRenderer draw,
      double angle,
      float scale,
      com.google.android.libraries.geo.mapcore.api.model.bg_2 offset,
      float opacity,
      com.google.android.libraries.geo.mapcore.renderer.ag_2 factory,
      com.google.android.libraries.navigation.internal.pn.a_2 screenRect,
      boolean isPickingRender) {

    // The angle and scale are stored in the snapshot for later hit tests and fillTransform. With a
    // frame and a snapshot e renderer, that renderer's first renderable is drawn first at the
    // unshifted origin. The origin then moves by half the frame bounds' negative width and height,
    // times scale and combined with offset through bg_2.g. Each non-null renderable of each
    // element renderer is then drawn at origin + combined offset × scale, with its size times
    // scale.
    ap_2 s = (ap_2) state.get();
    com.google.android.libraries.geo.mapcore.api.model.bg_2 anchor = s.g;
    float originX = anchor.b;
    float originY = anchor.c;

    s.h = angle;
    s.i = scale;
    com.google.android.libraries.geo.mapcore.renderer.eq_2 listHalo = s.e;

    com.google.android.libraries.geo.mapcore.api.model.bg_2 cornerB = scratch.b;
    if (listHalo != null && this.frame != null) {
      com.google.android.libraries.geo.mapcore.renderer.eo_2 renderable = listHalo.b(0);
      if (renderable != null) {
        float offsetX = offset.b;
        float offsetY = offset.c;
        float w = renderable.b() * scale;
        float h = renderable.a() * scale;
        int bottom = renderable.e;
        int right = renderable.d;
        int top = renderable.c;
        draw.e(
            renderable,
            factory,
            originX,
            originY,
            offsetX,
            offsetY,
            w,
            h,
            renderable.b,
            top,
            right,
            bottom,
            opacity,
            screenRect,
            isPickingRender);

        RectF bounds = this.frame.a();
        cornerB.p(
            (bounds.left - bounds.right) / 2.0F * scale,
            (bounds.top - bounds.bottom) / 2.0F * scale);
        com.google.android.libraries.geo.mapcore.api.model.bg_2.g(cornerB, offset, cornerB);
        originX += cornerB.b;
        originY += cornerB.c;
      }
    }

    int listSize = s.f.size();
    for (int i = 0; i < listSize; i++) {
      com.google.android.libraries.geo.mapcore.api.model.bg_2.g(
          (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(i), offset, cornerB);
      com.google.android.libraries.geo.mapcore.renderer.eq_2 renderer =
          (com.google.android.libraries.geo.mapcore.renderer.eq_2) s.a.get(i);
      for (int j = 0; j < renderer.a(); j++) {
        com.google.android.libraries.geo.mapcore.renderer.eo_2 renderable = renderer.b(j);
        if (renderable != null) {
          float x = originX + cornerB.b * scale;
          float y = originY + cornerB.c * scale;
          float offsetX = offset.b;
          float offsetY = offset.c;
          float w = renderable.b() * scale;
          float h = renderable.a() * scale;
          int bottom = renderable.e;
          int right = renderable.d;
          int top = renderable.c;
          draw.e(
              renderable,
              factory,
              x,
              y,
              offsetX,
              offsetY,
              w,
              h,
              renderable.b,
              top,
              right,
              bottom,
              opacity,
              screenRect,
              isPickingRender);
        }
      }
    }
  }

  /**
   * Moves this label to a specific location and renders it there.
   *
   * @param x X position.
   * @param y Y position.
   * @param scale Multiplier for the label's default size.
   * @param opacity Alpha multiplier.
   */
  public final void drawAt(
      cx_2 scratch,
      LabelRenderer draw,
      float x,
      float y,
      float scale,
      float opacity,
      com.google.android.libraries.geo.mapcore.renderer.ag_2 factory,
      com.google.android.libraries.navigation.internal.pn.a_2 screenRect,
      boolean isPickingRender) {

    // Moves the anchor first and then draws unrotated with unitOffset, so scale changes only sizes
    // and element spacing, not the new anchor.
    setOffset(x, y);
    drawLabel(scratch, draw, 0.0, scale, unitOffset, opacity, factory, screenRect, isPickingRender);
  }

  /**
   * Renders this label with its animation state at a location offset from its origin. Falls back
   * to {@link #drawLabel} unless the layered renderer is available and no frame is drawn.
   *
   * @param angle Rotation angle in radians.
   * @param scale Multiplier for this label's size. Does not affect origin.
   * @param offset Offset for the label's origin.
   * @param opacity Alpha multiplier.
   * @param stage Animation stage.
   * @param elapsed Elapsed time.
   */
  public final void drawAnimated(
      cx_2 scratch,
      LabelRenderer draw,
      double angle,
      float scale,
      com.google.android.libraries.geo.mapcore.api.model.bg_2 offset,
      float opacity,
      com.google.android.libraries.geo.mapcore.renderer.ag_2 factory,
      int stage,
      long elapsed,
      com.google.android.libraries.navigation.internal.pn.a_2 screenRect,
      boolean isPickingRender) {

    ap_2 s = (ap_2) state.get();
    s.h = angle;
    com.google.android.libraries.geo.mapcore.api.model.bg_2 anchor = s.g;
    float originX = anchor.b;
    float originY = anchor.c;

    // drawLabel covers the framed case and the case with no layered renderer. Only this path reads
    // the s.d halo renderers and the placements, and it requires both to be non-null for every
    // element.
    if (draw.a == null || (s.e != null && this.frame != null)) {
      drawLabel(scratch, draw, angle, scale, offset, opacity, factory, screenRect, isPickingRender);
      return;
    }
    s.i = scale;
    com.google.android.libraries.geo.mapcore.api.model.bg_2 cornerF = scratch.f;

    int numParts = s.f.size();
    for (int index = 0; index < numParts; index++) {
      com.google.android.libraries.geo.mapcore.api.model.bg_2 cornerB = scratch.b;
      com.google.android.libraries.geo.mapcore.api.model.bg_2.g(
          (com.google.android.libraries.geo.mapcore.api.model.bg_2) s.f.get(index),
          offset,
          cornerB);
      com.google.android.libraries.geo.mapcore.renderer.eq_2 glyphs =
          (com.google.android.libraries.geo.mapcore.renderer.eq_2) s.a.get(index);
      com.google.android.libraries.geo.mapcore.renderer.eq_2 haloGlyphs =
          (com.google.android.libraries.geo.mapcore.renderer.eq_2) s.d.get(index);
      com.google.android.libraries.navigation.internal.yg.as_2.q(glyphs);
      com.google.android.libraries.navigation.internal.yg.as_2.q(haloGlyphs);
      an_2 element = (an_2) s.b.get(index);
      aq_2 proc = (aq_2) s.c.get(index);
      // cornerF is the element's scaled centre, the shared starting point for every glyph
      // transform of that element.
      cornerF.p(cornerB.b * scale + originX, cornerB.c * scale + originY);
      float itemWidth = glyphs.a;
      float itemHeight = glyphs.b;
      // In stage 2 with bit 0 of the placement's b set, the box grows to cover the halo glyphs as
      // well, so both glyph sets are scaled against the same size.
      if (stage == 2 && (proc.b().b & 1) != 0) {
        itemWidth = Math.max(itemWidth, haloGlyphs.a);
        itemHeight = Math.max(itemHeight, haloGlyphs.b);
      }
      float w = itemWidth * scale;
      float h = itemHeight * scale;

      com.google.android.libraries.navigation.internal.qy.a_2 pubz = scratch.m;
      com.google.android.libraries.navigation.internal.qy.a_2 rdtx = scratch.o;
      pubz.h();
      rdtx.h();
      // The glyph index runs over the larger of the two glyph counts, capped at 6. A missing glyph
      // yields a null tile, and that quad is not drawn.
      int numGlyphs = Math.max(glyphs.a(), haloGlyphs.a());
      List tiledList = scratch.s;
      tiledList.clear();
      for (int i = 0; i < numGlyphs && i < 6; i++) {
        com.google.android.libraries.geo.mapcore.renderer.cw_2 quad = scratch.r[i];
        tiledList.add(quad);

        float angleF = (float) angle;
        float[] r2 = scratch.i;
        float[] r1 = scratch.j;
        // A placement animating in stage 2 interpolates both its start list (b into r1) and its
        // end list (c into r2), clamping positions past 1 and skipping negative ones. Until
        // elapsed reaches the stage end time from d, the halo glyph is drawn with r1; after that,
        // the regular glyph is drawn with r2. A c of 0 gives an infinite position, clamped to 1,
        // or NaN at elapsed 0, which is skipped.
        boolean continuousStageEndTime = stage == 2 && proc.d();
        boolean siblingHits;
        if (continuousStageEndTime) {
          ix_2 rule = proc.b();

          System.arraycopy(defaultUvs, 0, r1, 0, 8);
          System.arraycopy(defaultUvs, 0, r2, 0, 8);

          com.google.android.libraries.navigation.internal.ack.ct_2 styleSet = rule.c;
          if (styleSet == null) {
            styleSet = com.google.android.libraries.navigation.internal.ack.ct_2.a;
          }

          long stageEndTime = i < styleSet.d.size() ? styleSet.d.d(i) : 0L;

          if (i < styleSet.b.size()) {
            com.google.android.libraries.navigation.internal.ack.cp_2 rot =
                (com.google.android.libraries.navigation.internal.ack.cp_2) styleSet.b.get(i);
            float interpolationPosition = (float) elapsed / rot.c;
            if (interpolationPosition >= 0.0F) {
              applyKeyframes(rot, Math.min(interpolationPosition, 1.0F), r1);
            }
          }

          if (i < styleSet.c.size()) {
            com.google.android.libraries.navigation.internal.ack.cp_2 rot =
                (com.google.android.libraries.navigation.internal.ack.cp_2) styleSet.c.get(i);
            float interpolationPosition = (float) elapsed / rot.c;
            if (interpolationPosition >= 0.0F) {
              applyKeyframes(rot, Math.min(interpolationPosition, 1.0F), r2);
            }
          }
          // The halo glyphs are shown until the stage ends.
          siblingHits = elapsed < stageEndTime;

        } else {
          // Without a placement animation, only r2 takes the element's own keyframes. Kind 1 with
          // bit 0 of c().b uses per-stage cp_2 lists, and kind 2 with bit 1 uses a single in_2
          // curve on slot 0. Stages 2 and 3 play once and skip positions outside [0, 1]. Stage 4
          // repeats through % 1, so a duration of 1000 at elapsed 2500 samples 0.5.
          System.arraycopy(defaultUvs, 0, r2, 0, 8);

          if (element.d() != 1 || (element.c().b & 1) == 0) {
            if (element.d() == 2 && (element.c().b & 2) != 0) {
              int stageIndex = stage - 1;
              ig_2 latLng = element.c().d;
              if (latLng == null) {
                latLng = ig_2.a;
              }
              if (stage == 0) {
                throw null;
              }
              if (stageIndex == 1) {
                if ((latLng.b & 1) != 0) {
                  in_2 wc1 = latLng.c;
                  if (wc1 == null) {
                    wc1 = in_2.a;
                  }
                  int duration = wc1.b;
                  if (duration > 0) {
                    float l = (float) elapsed / duration;
                    if (l <= 1.0F && l >= 0.0F) {
                      applyKeyframe(wc1, l, r2);
                    }
                  }
                }
              } else if (stageIndex == 2) {
                if ((latLng.b & 2) != 0) {
                  in_2 wc2 = latLng.d;
                  if (wc2 == null) {
                    wc2 = in_2.a;
                  }
                  int duration = wc2.b;
                  if (duration > 0) {
                    float l = (float) elapsed / duration;
                    if (l <= 1.0F && l >= 0.0F) {
                      applyKeyframe(wc2, l, r2);
                    }
                  }
                }
              } else if (stageIndex == 3 && (latLng.b & 4) != 0) {
                in_2 wc3 = latLng.e;
                if (wc3 == null) {
                  wc3 = in_2.a;
                }
                int duration = wc3.b;
                if (duration > 0) {
                  applyKeyframe(wc3, (float) elapsed / duration % 1.0F, r2);
                }
              }
            }
          } else {
            int stageIndex = stage - 1;
            com.google.android.libraries.navigation.internal.ack.cn_2 timingSet =
                element.c().c;
            if (timingSet == null) {
              timingSet = com.google.android.libraries.navigation.internal.ack.cn_2.a;
            }
            if (stage == 0) {
              throw null;
            }
            if (stageIndex == 1) {
              if (timingSet.b.size() > i) {
                com.google.android.libraries.navigation.internal.ack.cp_2 rot =
                    (com.google.android.libraries.navigation.internal.ack.cp_2)
                        timingSet.b.get(i);
                int duration = rot.c;
                if (duration > 0) {
                  float interpolationPosition = (float) elapsed / duration;
                  if (interpolationPosition <= 1.0F && interpolationPosition >= 0.0F) {
                    applyKeyframes(rot, interpolationPosition, r2);
                  }
                }
              }
            } else if (stageIndex == 2) {
              if (timingSet.c.size() > i) {
                com.google.android.libraries.navigation.internal.ack.cp_2 rot =
                    (com.google.android.libraries.navigation.internal.ack.cp_2)
                        timingSet.c.get(i);
                int duration = rot.c;
                if (duration > 0) {
                  float interpolationPosition = (float) elapsed / duration;
                  if (interpolationPosition <= 1.0F && interpolationPosition >= 0.0F) {
                    applyKeyframes(rot, interpolationPosition, r2);
                  }
                }
              }
            } else if (stageIndex == 3 && timingSet.d.size() > i) {
              com.google.android.libraries.navigation.internal.ack.cp_2 rot =
                  (com.google.android.libraries.navigation.internal.ack.cp_2) timingSet.d.get(i);
              int duration = rot.c;
              if (duration > 0) {
                applyKeyframes(rot, (float) elapsed / duration % 1.0F, r2);
              }
            }
          }
          siblingHits = false;
        }
        com.google.android.libraries.navigation.internal.qy.a_2 tiledTarget = scratch.n;
        // r2 always builds tiledTarget. r1 builds scratch.p only for placement animations, and
        // that transform is used only while the halo glyph is shown.
        applyTransform(pubz, r2, w, h, i, scratch, cornerF, angleF, tiledTarget);
        com.google.android.libraries.navigation.internal.qy.a_2 target;
        if (continuousStageEndTime) {
          target = scratch.p;
          applyTransform(rdtx, r1, w, h, i, scratch, cornerF, angleF, target);
          if (!siblingHits) {
            target = tiledTarget;
          }
        } else {
          target = tiledTarget;
        }
        quad.a = siblingHits ? r1[0] : r2[0];
        com.google.android.libraries.geo.mapcore.renderer.eo_2 tile;
        if (siblingHits) {
          tile = haloGlyphs.b(i);
        } else {
          tile = glyphs.b(i);
        }
        quad.b = tile;
        // The target receives f(0.5, 0.5), i(mx, my), e() and f(-0.5, -0.5), where mx and my are
        // the tile's share of the element box; a 20×10 tile in a 40×10 box gives 0.5 and 1. The
        // result is stored into the quad's c.
        if (tile != null) {
          float mx = tile.b() / itemWidth;
          float my = tile.a() / itemHeight;
          target.f(0.5F, 0.5F);
          target.i(mx, my);
          target.e();
          target.f(-0.5F, -0.5F);
          quad.c.g(target);
        }
      }

      LayeredLabelRenderer drawAnimated = draw.a;
      // Starting from a copy of LayeredLabelRenderer.b, this takes the minimum x, minimum y,
      // maximum x and maximum y over the four corners of every drawable quad mapped through its c.
      // That gives one box shared by all glyphs of the element. The texture key is the i of the
      // last drawable tile.
      if (drawAnimated != null && tiledList.size() > 0) {
        float[] texCoords = Arrays.copyOf(LayeredLabelRenderer.b, 4);
        com.google.android.libraries.geo.mapcore.renderer.em_2 bindingKey = null;

        // Bounding box of all transformed glyph quads.
        for (int i = 0; i < tiledList.size(); i++) {
          com.google.android.libraries.geo.mapcore.renderer.cw_2 quad =
              (com.google.android.libraries.geo.mapcore.renderer.cw_2) tiledList.get(i);
          float[] tempCoords = quad.d;
          com.google.android.libraries.geo.mapcore.renderer.eo_2 tile = quad.b;
          if (tile != null) {

            quad.c.a(tempCoords, LayeredLabelRenderer.a);
            texCoords[0] = Math.min(texCoords[0], tempCoords[0]);
            texCoords[0] = Math.min(texCoords[0], tempCoords[2]);
            texCoords[0] = Math.min(texCoords[0], tempCoords[4]);
            texCoords[0] = Math.min(texCoords[0], tempCoords[6]);
            texCoords[1] = Math.min(texCoords[1], tempCoords[1]);
            texCoords[1] = Math.min(texCoords[1], tempCoords[3]);
            texCoords[1] = Math.min(texCoords[1], tempCoords[5]);
            texCoords[1] = Math.min(texCoords[1], tempCoords[7]);
            texCoords[2] = Math.max(texCoords[2], tempCoords[0]);
            texCoords[2] = Math.max(texCoords[2], tempCoords[2]);
            texCoords[2] = Math.max(texCoords[2], tempCoords[4]);
            texCoords[2] = Math.max(texCoords[2], tempCoords[6]);
            texCoords[3] = Math.max(texCoords[3], tempCoords[1]);
            texCoords[3] = Math.max(texCoords[3], tempCoords[3]);
            texCoords[3] = Math.max(texCoords[3], tempCoords[5]);
            texCoords[3] = Math.max(texCoords[3], tempCoords[7]);
            bindingKey = tile.i;
          }
        }
        // Each drawable glyph with an invertible matrix is queued, and the shared box's corners
        // are mapped back through its inverse. They then become texture coordinates, multiplied by
        // the tile's d or e and offset by its b or c. A determinant of 0 leaves the glyph out of
        // the queue.
        if (bindingKey != null) {
          com.google.android.libraries.navigation.internal.yg.ao_2 target =
              drawAnimated.d.a(bindingKey, factory);
          if (target.g()) {
            Object renderTarget = target.c();
            List queue = drawAnimated.e;
            queue.clear();
            for (int j = 0; j < tiledList.size(); j++) {
              com.google.android.libraries.geo.mapcore.renderer.cw_2 quad =
                  (com.google.android.libraries.geo.mapcore.renderer.cw_2) tiledList.get(j);
              com.google.android.libraries.navigation.internal.qy.a_2 pureTransform =
                  drawAnimated.f;
              float[] tempCoords = quad.d;
              com.google.android.libraries.geo.mapcore.renderer.eo_2 renderable = quad.b;
              if (renderable != null) {
                // Invert the quad's affine transform.
                float[] components = quad.c.a;
                float m00 = components[0];
                float m11 = components[4];
                float m01 = components[1];
                float m10 = components[3];
                // Closed-form inverse of the 2×3 affine matrix in slots 0–5, laid out as (m00,
                // m01, tx; m10, m11, ty). For [2 0 4; 0 2 6], the determinant is 4 and the inverse
                // is [0.5 0 −2; 0 0.5 −3].
                float det = m00 * m11 - m01 * m10;
                if (det != 0.0F) {
                  float nm00 = m11 / det;
                  float nm01 = -m01 / det;
                  float nm10 = -m10 / det;
                  float nm11 = m00 / det;
                  float tr0 = components[2];
                  float tr1 = components[5];
                  float[] inverted = pureTransform.a;
                  inverted[0] = nm00;
                  inverted[1] = nm01;
                  inverted[2] = -(nm00 * tr0 + nm01 * tr1);
                  inverted[3] = nm10;
                  inverted[4] = nm11;
                  inverted[5] = -(tr0 * nm10 + tr1 * nm11);
                  queue.add(quad);

                  tempCoords[0] = texCoords[0];
                  tempCoords[1] = texCoords[1];
                  tempCoords[2] = texCoords[0];
                  tempCoords[3] = texCoords[3];
                  tempCoords[4] = texCoords[2];
                  tempCoords[5] = texCoords[1];
                  tempCoords[6] = texCoords[2];
                  tempCoords[7] = texCoords[3];

                  pureTransform.a(tempCoords, tempCoords);
                  float[] screenCorners = quad.e;
                  float screenScaleX = renderable.d;
                  float screenOriginX = renderable.b;
                  float screenScaleY = renderable.e;
                  float screenOriginY = renderable.c;
                  screenCorners[0] = tempCoords[0] * screenScaleX + screenOriginX;
                  screenCorners[1] = tempCoords[1] * screenScaleY + screenOriginY;
                  screenCorners[2] = tempCoords[2] * screenScaleX + screenOriginX;
                  screenCorners[3] = tempCoords[3] * screenScaleY + screenOriginY;
                  screenCorners[4] = tempCoords[4] * screenScaleX + screenOriginX;
                  screenCorners[5] = screenOriginY + tempCoords[5] * screenScaleY;
                  screenCorners[6] = screenOriginX + tempCoords[6] * screenScaleX;
                  screenCorners[7] = screenOriginY + tempCoords[7] * screenScaleY;
                }
              }
            }

            float minX = texCoords[0];
            float maxY = texCoords[3];
            com.google.android.libraries.geo.mapcore.renderer.y_2 renderTargetValue =
                (com.google.android.libraries.geo.mapcore.renderer.y_2) renderTarget;
            // The box corners go out as (minX, maxY), (minX, minY), (maxX, minY) and (maxX, maxY)
            // with indices 1, 0, 2 and 3. A picking render also adds them to screenRect before the
            // render target is handed back.
            LayeredLabelRenderer.a(minX, maxY, queue, 1, opacity, renderTargetValue);
            LayeredLabelRenderer.a(
                texCoords[0], texCoords[1], queue, 0, opacity, renderTargetValue);
            LayeredLabelRenderer.a(
                texCoords[2], texCoords[1], queue, 2, opacity, renderTargetValue);
            LayeredLabelRenderer.a(
                texCoords[2], texCoords[3], queue, 3, opacity, renderTargetValue);

            if (isPickingRender) {
              screenRect.d(texCoords[0], texCoords[3]);
              screenRect.d(texCoords[0], texCoords[1]);
              screenRect.d(texCoords[2], texCoords[1]);
              screenRect.d(texCoords[2], texCoords[3]);
            }

            drawAnimated.d.f(renderTargetValue);
          }
        }
      }
    }
  }

  /**
   * Zero is rejected by throw null, which raises NullPointerException. A new value marks the label
   * dirty and runs layout() at once, ignoring its result, so a label with unready elements stays
   * dirty for the next attempt. Passing the current value changes nothing.
   */
  final void setAlignment(int alignment) {
    int old = this.alignment;
    if (alignment == 0) throw null;
    if (alignment != old) {
      this.alignment = alignment;
      dirty = true;
      layout();
    }
  }
}
