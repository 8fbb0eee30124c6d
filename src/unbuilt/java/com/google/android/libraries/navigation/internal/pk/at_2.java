package com.google.android.libraries.navigation.internal.pk;

import com.google.android.libraries.geo.mapcore.api.model.ak_2;
import com.google.android.libraries.geo.mapcore.api.model.bg_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.renderer.LabelRenderer;
import com.google.android.libraries.geo.mapcore.renderer.ag_2;
import com.google.android.libraries.geo.mapcore.renderer.eo_2;
import com.google.android.libraries.geo.mapcore.renderer.eq_2;
import com.google.android.libraries.geo.mapcore.renderer.x_2;
import com.google.android.libraries.geo.mapcore.renderer.y_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.pm.d_2;
import com.google.android.libraries.navigation.internal.pp.e_2;
import com.google.android.libraries.navigation.internal.styling2.ai_2;
import com.google.android.libraries.navigation.internal.styling2.bv_2;
import com.google.android.libraries.navigation.internal.routeoverlay.u_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yk.h_2;

class at_2 extends al_2 {
   private static final com.google.android.libraries.navigation.internal.yk.j_2 a = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.pk.at");
   private static final double q;
   /**
    * Cosine of 60 degrees, set in the static block; s rejects a turn when the dot product of two
    * section vectors is below r times the product of their lengths.
    */
   private static final double r;
   private e_2 C;
   private ai_2 B;
   private boolean J;
   private ak_2 D;
   private final com.google.android.libraries.navigation.internal.pn.b_2 s = new com.google.android.libraries.navigation.internal.pn.b_2();
   private float y;
   private float I;
   private float x;
   private int z;
   private com.google.android.libraries.navigation.internal.pr.b_2 E;
   private az_2 F;
   private eo_2 G;
   private float[] H;
   /**
    * Screen y of the middle glyph segment from the last draw in r; volatile so that d can read it
    * without taking the lock.
    */
   private volatile float t = 0.0F;
   private final z_2 v = new z_2();
   /**
    * Point on the path at the label centre, written by s and copied out by v for hit results.
    */
   private final z_2 w = new z_2();
   private float K;
   private boolean L;
   /**
    * Anchor mode from b: 1 measures from the path start, 3 from the path end, and anything else
    * (the default 2) centres on the anchor.
    */
   private int O = 2;
   private String A = "";
   /**
    * Projection snapshots from the last successful t (M) and r (N); when projection.c accepts one,
    * the cached box or curve is shifted instead of refitted.
    */
   private x_2 M = null;
   private x_2 N = null;
   private boolean u;

   public at_2() {
      super();
   }

   /**
    * Glyph scale at the path's middle vertex, capped at 1; for example a 7-vertex path is sampled
    * at vertex 3 (7 >> 1).
    */
   private static float c(t_2 camera, ak_2 mapCenter, z_2 tempPt) {
      mapCenter.t(mapCenter.e() >> 1, tempPt);
      return Math.min(1.0F, com.google.android.libraries.navigation.internal.oo.j_2.e(camera, tempPt));
   }

   /**
    * Projects every path vertex to screen into polyline, picks the stretch the label covers from
    * the anchor mode, and checks the turns inside it. It returns false if any vertex has no screen
    * projection or a turn exceeds 60 degrees. glyphScaleFactor is the label length and
    * glyphSpaceRequired its height.
    */
   private final boolean s(cx_2 scratch, t_2 camera, float offset, float glyphScaleFactor, float glyphSpaceRequired, com.google.android.libraries.navigation.internal.oy.a_2 polyline) {
      int numPts = this.D.e();
      polyline.d();
      polyline.f(numPts);
      bg_2 section0 = scratch.d;
      section0.p(0.0F, 0.0F);
      // A nonzero offset builds one shift vector in section0, which is then added to every vertex
      // in the loop below.
      if (offset != 0.0F) {
         float s = camera.l();
         this.D.s(s, section0);
         section0.o(-offset * camera.l() * com.google.android.libraries.navigation.internal.oo.j_2.c(camera));
         section0.o(this.f.e);
      }

      for(int pt = 0; pt < numPts; ++pt) {
         z_2 pt1 = scratch.g;
         this.D.t(pt, pt1);
         if (offset != 0.0F) {
            pt1.a = (int)((float)pt1.a + section0.b);
            pt1.b = (int)((float)pt1.b + section0.c);
         }

         float[] coord = scratch.i;
         if (!com.google.android.libraries.navigation.internal.oo.j_2.o(camera, pt1, coord)) {
            return false;
         }

         polyline.c(coord[0], coord[1]);
      }

      // Pads the label length by 5%, so 100 px becomes 105.
      glyphScaleFactor *= 1.05F;
      float start;
      float end;
      // Anchor modes: 1 measures from the path start, 3 from the path end, others centre on the anchor point.
      switch (this.O) {
         case 1:
            start = this.x;
            end = start + glyphScaleFactor;
            break;
         case 3:
            end = polyline.a() - this.x;
            start = end - glyphScaleFactor;
            break;
         default:
            float lengthTo = 0.0F;
            int anchorSegment = this.z;
            // When camera.u().l is positive, the anchor lies at the summed lengths of the sections
            // before z plus the on-screen distance from that section's start to the projected v.
            // Otherwise the label centres on half the path length.
            if (camera.u().l > 0.0F) {
               float distFromStart = 0.0F;

               for(int segment = 0; segment < anchorSegment; ++segment) {
                  distFromStart += polyline.b(segment);
               }

               bg_2 segmentStart = scratch.a;
               polyline.i(anchorSegment, segmentStart);
               float[] anchorCoord = scratch.i;
               if (!com.google.android.libraries.navigation.internal.oo.j_2.o(camera, this.v, anchorCoord)) {
                  ((h_2) a.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(886)).y("computeLengthToAnchor (%d %d %d) had no valid screen proj.", this.v.a, this.v.b, this.v.c);
               } else {
                  float dist = (float)Math.hypot(anchorCoord[0] - segmentStart.b, anchorCoord[1] - segmentStart.c);
                  lengthTo = distFromStart + dist;
               }
            } else {
               lengthTo = polyline.a() * 0.5F;
            }

            // Example: lengthTo 200 with length 105 gives start 147.5 and end 252.5.
            start = lengthTo - 0.5F * glyphScaleFactor;
            end = start + glyphScaleFactor;
      }

      glyphScaleFactor /= 2.0F;
      float centerOfLabel = start + glyphScaleFactor;
      float totalDist = polyline.a();
      // Fraction along the path of the label centre; for start 147.5, half-length 52.5 and total
      // 400 this gives 0.5.
      this.D.g(centerOfLabel / totalDist, this.w);
      polyline.g(scratch.a, scratch.b, scratch.c, start, end);
      // Read after g, so the turn check uses only the points that g leaves.
      int numPtsFinal = polyline.b;
      int numSections = numPtsFinal - 1;
      if (numSections >= 2) {
         polyline.h(0, scratch.a);

         for(int section = 1; section < numSections; ++section) {
            float sectionLength = polyline.b(section);
            // Sections shorter than the label height are skipped, so tiny kinks are not compared;
            // the last section (index numPtsFinal - 2) is always compared.
            if (sectionLength < glyphSpaceRequired && section < numPtsFinal - 2) {
               continue;
            }

            polyline.h(section, scratch.b);
            bg_2 prevVector = scratch.a;
            bg_2 vector = scratch.b;
            double dot = prevVector.c(vector);
            double mag = Math.sqrt(prevVector.c(prevVector) * vector.c(vector));
            // Reject paths that bend by more than 60 degrees between sections.
            if (dot < r * mag) {
               return false;
            }

            // Only compared sections become the previous direction; skipped ones never do.
            scratch.a.q(scratch.b);
         }
      }

      return true;
   }

   /**
    * Sets up a label for the feature at index: calls M with the base arguments, then stores the
    * path of the feature's m_2 anchor, the text passed through ar_2.b, and the anchor point copied
    * into v.
    */
   final void b(em_2 feature, int index, String text, ai_2 style, float offset, int anchorMode, float edgeOffset, z_2 anchorPoint, int anchorSegment, ag_2 factory, d_2 context, com.google.android.libraries.navigation.internal.pr.b_2 painter, e_2 source, boolean collidable) {
      super.M(feature, index, factory, context);
      this.B = style;
      m_2 anchor = (m_2)feature.g();
      ak_2 path = anchor.b;
      as_2.q(path);
      this.D = path;
      this.y = offset;
      this.O = anchorMode;
      this.A = ar_2.b(text);
      this.x = edgeOffset;
      this.E = painter;
      this.v.U(anchorPoint);
      this.z = anchorSegment;
      this.C = source;
      this.u = collidable;
   }

   @Override
   public final float d() {
      return this.t;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.pn.b_2 f() {
      return this.s;
   }

   @Override
   public final void i(cx_2 scratch, t_2 cameraState) {
   }

   @Override
   protected final void j() {
      this.A = "";
      this.B = null;
      this.D = null;
      this.J = false;
      this.K = -5.59038737E8F;
      this.E = null;
      this.I = -5.59038737E8F;
      if (this.G != null) {
         this.G.c();
         this.G = null;
      }

      this.F = null;
      this.H = null;
      this.L = false;
      this.N = null;
      this.M = null;
      this.t = 0.0F;
      this.u = false;
      super.j();
   }

   /**
    * Builds the glyphs lazily while holding b. A text label gets G and H from the painter at size
    * I. A textless label with a source takes that source's first glyph, with H set to {0, glyph
    * d}. Because t nulls G after re-measuring, the next k rebuilds it.
    */
   @Override
   public final void k() {
      b.acquireUninterruptibly();

      try {
         if (this.G == null) {
            if (!this.A.isEmpty()) {
               this.G = this.E.a(this.A, this.B, this.I);
               this.H = this.E.d(this.A, this.B, this.I);
            } else if (this.C != null) {
               eq_2 glyphs = this.C.j();
               if (glyphs != null) {
                  this.G = glyphs.b(0);
                  if (this.G != null) {
                     float glyphOffset = this.G.d;
                     this.H = new float[]{0.0F, glyphOffset};
                  }
               }
            }
         }
      } finally {
         b.release();
      }

   }

   @Override
   public final boolean q() {
      return false;
   }

   @Override
   public final boolean r(cx_2 scratch, t_2 camera, LabelRenderer renderer, boolean renderFlag) {
      float zoom = camera.u().k;
      float minZoom = this.m;
      // Below the minimum zoom the label counts as handled (true) without drawing, unless B().al()
      // holds.
      if (zoom < minZoom && !this.B().al()) {
         return true;
      }
      if (!this.b.tryAcquire()) {
         // The label state is locked for writing; it is drawn on a later call.
         return false;
      }

      boolean rendered;
      try {
         // Labels without glyphs are not drawn.
         eo_2 glyphSet = this.G;
         if (glyphSet == null) {
            return false;
         }
         rendered = true;

         this.n.a();
         // Only do this computation once per label draw call.
         float scale = c(camera, this.D, scratch.g);
         com.google.android.libraries.navigation.internal.oo.o_2 projection = camera.a();
         // The camera moved only in a way projection.c can express as an offset, so the existing
         // curve is shifted instead of refitted.
         if (projection.c(this.N, scratch.a)) {
            bg_2 shift = scratch.a;
            bg_2.l(shift, shift);
            this.F.d(shift);
         } else {
            boolean mirrorVertical;
            com.google.android.libraries.navigation.internal.oy.a_2 poly = scratch.k;
            // Here the variable first holds the fit result; a failed fit returns true, so an
            // unfittable label is still reported as handled.
            mirrorVertical = this.s(scratch, camera, this.y, this.K * scale, this.I * scale, poly);
            if (!mirrorVertical) {
               return rendered;
            }

            bg_2 section0 = scratch.a;
            bg_2 section1 = scratch.b;
            mirrorVertical = false;
            int numPtInner = 0;
            int numPtLast = poly.b - 1;
            poly.i(numPtInner, section0);
            poly.i(numPtLast, section1);
            float deltaX = section1.b - section0.b;
            // Leftward text is reversed so it reads left to right. The threshold has hysteresis: a
            // flipped label stays flipped until its end is 15 px right of its start, and an
            // unflipped one flips only once its end is 15 px left, which stops flicker near
            // vertical.
            if (!this.c.ac() && (this.L ? deltaX < 15.0F : deltaX < -15.0F)) {
               mirrorVertical = true;

               // Reverse the point order of the path.
               for(int front = 0; front < poly.b / 2; ++front) {
                  int numPtOuter = poly.b - front - 1;
                  float[] coords = poly.a;
                  // Coordinates are interleaved x,y, so point i sits at 2i and 2i+1; with 5
                  // points, 0 swaps with 4 and 1 with 3, and point 2 stays.
                  int idx = front + front;
                  float sx = coords[idx];
                  int idx1 = idx + 1;
                  float sy = coords[idx1];
                  int outerIdx = numPtOuter + numPtOuter;
                  coords[idx] = coords[outerIdx];
                  int outerIdx1 = outerIdx + 1;
                  coords[idx1] = coords[outerIdx1];
                  coords[outerIdx] = sx;
                  coords[outerIdx1] = sy;
               }

               poly.e();
            }

            this.L = mirrorVertical;
            if (this.F == null) {
               // The curve layout is created once per label, then refit below every time the path
               // is recomputed.
               this.F = az_2.e(glyphSet.b, glyphSet.c, this.H, glyphSet.e);
            }

            this.F.c(poly, this.H, glyphSet.h, scale);
         }

         this.N = projection.b();
         az_2 curve = this.F;
         float rotationAngle = this.h;
         ag_2 factory = this.e;
         int segmentCount = curve.a();
         // c caps scale at 1; a nonpositive scale skips drawing, but t is still updated below.
         if (!(scale <= 0.0F)) {
            ao_2 lookupOp = renderer.a(glyphSet.i, factory, segmentCount);
            if (lookupOp.g()) {
               for(int i = 0; i < segmentCount; ++i) {
                  ay_2 segment = curve.b(i);
                  bg_2 position = segment.g;
                  float glyphScale = glyphSet.h;
                  y_2 renderOp = (y_2)lookupOp.c();
                  com.google.android.libraries.navigation.internal.pn.a_2 rect = this.n.a;
                  renderer.b(position.b, position.c, segment.e, segment.f, segment.c * glyphScale * scale, glyphScale * segment.d * scale, segment.a, segment.b, segment.c, segment.d, rotationAngle, renderOp, rect, renderFlag);
               }
               renderer.d((y_2)lookupOp.c());
            }
         }

         // Middle segment is index a() >> 1; if it is null, t becomes 0.
         ay_2 middle = this.F.b(this.F.a() >> 1);
         this.t = middle != null ? middle.g.c : 0.0F;
      } finally {
         this.b.release();
      }

      return rendered;
   }

   /**
    * On the first call (guarded by J), measures the label. Text width comes from the painter at
    * textSize plus padding times E.c; padding is 2.8 without a fill and 0 when the fill's b is 0.
    * A glyph label instead uses the source's h and i. A zero width returns false.
    */
   @Override
   public final boolean t(cx_2 scratch, t_2 camera) {
      if (!this.J) {
         float zoom = camera.l();
         float textSize = com.google.android.libraries.navigation.internal.pm.b_2.b(this.B.q() ? ((com.google.android.libraries.navigation.internal.px.o_2)this.B.r).c : 0, this.f, zoom);
         this.J = true;
         this.b.acquireUninterruptibly();
         float textWidth;

         try {
            if (!this.A.isEmpty()) {
               this.I = textSize;
               bv_2 fill = this.B.r;
               float padding;
               if (fill != null) {
                  padding = ((com.google.android.libraries.navigation.internal.px.o_2)fill).d;
                  if (((com.google.android.libraries.navigation.internal.px.o_2)fill).b == 0) {
                     padding = 0.0F;
                  }
               } else {
                  padding = 2.8F;
               }

               this.E.b(fill);
               this.E.a.setTextSize(textSize);
               this.E.c(fill);
               this.K = this.E.a.measureText(this.A) + padding * this.E.c;
            } else if (this.C != null) {
               this.I = this.C.i;
               this.K = this.C.h;
            }

            textWidth = this.K;
            // Discarding G makes k rebuild the glyphs at the new size I.
            if (this.G != null) {
               this.G.c();
               this.G = null;
            }
         } finally {
            this.b.release();
         }

         if (textWidth == 0.0F) {
            com.google.android.libraries.geo.mapcore.api.model.j_2 featureType = ((b_2)this.c).d;
            return false;
         }
      }

      float scale = c(camera, this.D, scratch.g);
      com.google.android.libraries.navigation.internal.oo.o_2 projection = camera.a();
      if (projection.c(this.M, scratch.a)) {
         //catch up
         bg_2 swap = scratch.a;
         bg_2.l(swap, swap);
         this.s.c(swap);
      } else {
         float scaledWidth;
         float scaledHeight;
         this.b.acquireUninterruptibly();

         try {
            scaledWidth = this.K * scale;
            scaledHeight = this.I * scale;
         } finally {
            this.b.release();
         }

         com.google.android.libraries.navigation.internal.oy.a_2 poly = scratch.k;
         boolean ok = this.s(scratch, camera, this.y, scaledWidth, scaledHeight, poly);
         if (!ok) {
            return false;
         }

         float length;
         float height;
         // With two points, the box centres on the midpoint, with half-length half the line and
         // half-height half the label height.
         if (poly.b == 2) {
            bg_2 mid = scratch.a;
            poly.j(0.5F, mid);
            float totalLength = poly.a();
            length = totalLength * 0.5F;
            height = scaledHeight * 0.5F;
         } else {
            // For a bent path, the box uses the first, middle and last projected points. Length is
            // half of secPointAfterMid, and height is half of the label height plus bulge, so a
            // curved label gets a taller box.
            bg_2 first = scratch.b;
            bg_2 last = scratch.c;
            bg_2 middle = scratch.d;
            bg_2 center = scratch.a;
            poly.i(0, first);
            int cornersSize = poly.b;
            poly.i(cornersSize - 1, last);
            int halfSize = poly.b;
            poly.i(halfSize / 2, middle);
            bg_2.f(first, last, 0.5F, center);
            bg_2.r(last, first, last);
            float secPointAfterMid = last.d();
            bg_2.r(middle, first, middle);
            float projected = middle.c(last);
            float projectionFactor = projected / (secPointAfterMid * secPointAfterMid);
            bg_2.k(last, projectionFactor, last);
            bg_2.r(middle, last, middle);
            bg_2.k(middle, 0.5F, middle);
            bg_2.j(center, middle, center);
            float bulge = middle.d();
            height = scaledHeight + bulge;
            height = height * 0.5F;
            length = secPointAfterMid * 0.5F;
         }

         float dX = 0.0F;
         float dY = 0.0F;
         int size = poly.b;
         if (size >= 2) {
            float sx = poly.a[0];
            float sy = poly.a[1];
            // Points are interleaved, so the last point starts at 2*size-2; for 3 points that is
            // index 4.
            size += size;
            float ex = poly.a[size - 2];
            float ey = poly.a[size - 1];
            dX = ex - sx;
            dY = ey - sy;
         }

         // Box angle follows the straight line from the first to the last screen point; with fewer
         // than two points it is atan2(0, 0), which is 0.
         float angle = (float)Math.atan2(dY, dX);
         // scratch.a holds the box centre, set by whichever branch ran above.
         this.s.g(scratch.a.b, scratch.a.c, angle, length, height);
      }

      // The snapshot is stored only after a successful fit or shift, so a failed fit leaves M
      // unchanged.
      this.M = projection.b();
      return true;
   }

   @Override
   public final int v(u_2 hitTester, boolean labelDrawRequested, z_2 anchorOut) {
      int value;
      if (!this.u) {
         value = 1;
      } else {
         anchorOut.U(this.w);
         if (this.s.e(hitTester.b)) {
            value = 2;
         } else {
            value = 1;
         }
      }

      return value;
   }

   static {
      // 60 degrees in radians; its cosine, 0.5, becomes r.
      q = Math.toRadians(60.0);
      r = Math.cos(q);
   }
}
