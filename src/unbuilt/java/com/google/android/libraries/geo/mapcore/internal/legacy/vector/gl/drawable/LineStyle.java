/*
 * Base for line styles that own a texture Layer, whose abstract getters tell LineGroup.build how
 * vertices map into that texture. createBitmapDrawable paints every identity of an identity-to-row
 * map into an ARGB bitmap. Single-count identities get a horizontal stroke in the middle of their
 * two-row slot. Multi-count identities get either a full-height band or a vertical dash pattern.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.libraries.geo.mapcore.renderer.BitmapTexture;
import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.navigation.internal.maps.ObjectIntEntry;
import com.google.android.libraries.navigation.internal.maps.ObjectIntMap;
import com.google.android.libraries.navigation.internal.util.MathUtil;
import com.google.android.libraries.navigation.internal.styling2.Feature;

import java.util.Iterator;

/** Style to render a line element with a single geometry and texture. */
abstract class LineStyle {
  public final Layer drawable;

  public LineStyle(Layer drawable) {
    this.drawable = drawable;
  }

  /**
   * Width comes from ceil(maxExtent*scale)*4/3, rounded by MathUtil.roundUpToPowerOfTwo. Example:
   * extent 8 and scale 1 give 10.67, truncated to 10. The height is the rounded row count, doubled
   * when solid is set.
   */
  static Layer createBitmapDrawable(ObjectIntMap identicals, float maxExtent, int rowCount, boolean solid) {
    int size;
    float ceil = (float) Math.ceil(maxExtent * LineGroup.scale);
    int roundUpToPowerOfTwo = MathUtil.roundUpToPowerOfTwo(rowCount, 1);
    if (solid) {
      size = roundUpToPowerOfTwo + roundUpToPowerOfTwo;
    } else {
      size = roundUpToPowerOfTwo;
    }
    float pixelWidth = ceil * 1.3333334f;
    Bitmap createBitmap =
        Bitmap.createBitmap(
            MathUtil.roundUpToPowerOfTwo((int) pixelWidth, 8), size, Bitmap.Config.ARGB_8888);
    // The bitmap starts fully transparent, so only the painted features show.
    createBitmap.eraseColor(0);
    Canvas canvas = new Canvas(createBitmap);
    Paint paint = new Paint();
    // Solid strokes are 2 pixels wide, dashed ones 1.
    paint.setStrokeWidth(true != solid ? 1.0f : 2.0f);
    paint.setAntiAlias(true);
    float width = (float) createBitmap.getWidth();
    Iterator it = identicals.intEntrySet().fastIterator();
    while (it.hasNext()) {
      ObjectIntEntry next = (ObjectIntEntry) it.next();
      float row = (float) next.getIntValue();
      Feature[] segments = ((LineIdentity) next.getKey()).getSegments();
      int count = ((LineIdentity) next.getKey()).getCount();
      float height = (float) canvas.getHeight();
      float countF = (float) count;
      for (Feature feature : segments) {
        // Converts feature units to pixels by the ratio of the final width to the unrounded width.
        // Example: 16/10.67 gives 1.5.
        float pixelScale = (float) (createBitmap.getWidth() / pixelWidth);
        float offset = feature.offset;
        float lineWidth = feature.width;
        int color = feature.color;
        int[] dashes = feature.dashPattern;
        paint.setColor(color);
        int length = dashes.length;
        // Features are centred on the middle column and shifted left by their scaled offset.
        float center = 0.5f * width;
        float shift = offset * pixelScale;
        float halfWidth = pixelScale * lineWidth * 0.5f;
        if (length == 0) {
          float right = (center - shift) + halfWidth;
          float left = (center - shift) - halfWidth;
          // A count of 1 draws a line at y = 2*row+1, the same coordinate getEntryScale returns.
          // Larger counts draw a band the full texture height.
          if (count == 1) {
            float lineY = row + row + 1.0f;
            canvas.drawLine(left, lineY, right, lineY, paint);
          } else {
            canvas.drawRect(left, 0.0f, right, (float) canvas.getHeight(), paint);
          }
        } else {
          // Alternates drawn and skipped dash segments until the pattern covers the count.
          float y = row;
          int drawing = 1;
          int covered = 0;
          while (covered < count) {
            // An odd-length pattern runs twice so the on/off phase ends where it began.
            for (int pass = 0; pass <= (dashes.length & 1); pass++) {
              for (int dashIndex = 0; dashIndex < dashes.length; dashIndex++) {
                int dash = dashes[dashIndex];
                // Each dash unit spans height/count pixels. Example: height 64 and count 32 make a
                // dash of 4 span 8 pixels.
                float nextY = ((float) dash) / 16.0f * (height / countF * 16.0f) + y;
                if (drawing != 0) {
                  canvas.drawRect((center - shift) - halfWidth, y, (center - shift) + halfWidth, nextY, paint);
                }
                drawing ^= 1;
                covered += dash;
                y = nextY;
              }
            }
          }
        }
      }
    }
    BitmapTexture texture = new BitmapTexture(createBitmap, true);
    // The layer name records whether the texture is solid or dashed.
    String str = true != solid ? "dashed_line_group" : "solid_line_group";
    return new Layer(str, texture, 3, 4);
  }

  public abstract float getEntryScale(LineIdentity lineIdentity);

  public abstract float getOffset(int i);

  public abstract float getScale(int i);

  public abstract float getWidth();
}
