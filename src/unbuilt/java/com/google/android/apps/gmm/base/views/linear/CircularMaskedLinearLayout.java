/*
 * LinearLayout that clips its drawn children to a circle and can overlay a ring. After the
 * children draw, dispatchDraw paints a per-width circle bitmap into maskBounds with a DST_IN
 * paint, then, for a nonzero strokeColor, a ring bitmap into the same padded rectangle.
 */
package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.f.j_2;
import com.google.android.libraries.navigation.internal.yi.hu_2;

import java.util.Map;

import views.CircleMaskFactory;

public final class CircularMaskedLinearLayout extends LinearLayout {
  public static final int UNSET_VALUE = 0;

  /**
   * Anti-aliased (flag 1) with DST_IN, so drawing the circle keeps only the pixels already drawn
   * under its opaque area.
   */
  private static final Paint maskPaint;

  /**
   * Static, so views of equal width share one mask bitmap, made by CircleMaskFactory the first
   * time that width draws.
   */
  private static final Map circleCache = new hu_2().c().f();

  private Rect maskBounds;

  public Bitmap strokeBitmap;

  public int strokeColor;

  public int strokeWidth;

  static {
    Paint paint = new Paint(1);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    maskPaint = paint;
  }

  public CircularMaskedLinearLayout(Context context, AttributeSet set) {
    this(context, set, 0);
  }

  private final void updateMaskBounds(int width, int height) {
    maskBounds = new Rect(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(),
        height - getPaddingBottom());
  }

  @Override // android.view.ViewGroup
  protected final void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Zero width returns early, avoiding a zero cache key and a zero-size createBitmap, which
    // throws.
    if (getWidth() == 0) {
      getWidth();
      getHeight();
      return;
    }
    if (maskBounds == null) {
      updateMaskBounds(getWidth(), getHeight());
    }
    int width = getWidth();
    canvas.drawBitmap(
        (Bitmap)circleCache.computeIfAbsent(Integer.valueOf(width), new CircleMaskFactory()), null, maskBounds,
        maskPaint);
    if (strokeColor != 0) {
      int width2 = getWidth();
      Bitmap bitmap = strokeBitmap;
      // Rebuilt only when missing or narrower than the view: a smaller view reuses the larger
      // bitmap scaled down, and new strokeColor or strokeWidth values show only once strokeBitmap
      // is set to null.
      if (bitmap == null || bitmap.getWidth() < width2) {
        int color = strokeColor;
        int lineWidth = strokeWidth;
        Bitmap createBitmap = Bitmap.createBitmap(width2, width2, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // Integer division: width 100 and stroke 4 give radius 48 about center (50, 50), drawn at
        // 48.5.
        float radius = (width2 - lineWidth) / 2;
        canvas2.drawCircle(width2 / 2, width2 / 2, (float)(radius + 0.5), paint);
        strokeBitmap = createBitmap;
      }
      Bitmap bitmap2 = strokeBitmap;
      Rect rect = maskBounds;
      Paint paint2 = new Paint();
      canvas.drawBitmap(bitmap2, (Rect)null, rect, paint2);
    }
  }

  @Override // android.view.View
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    updateMaskBounds(width, height);
  }

  public CircularMaskedLinearLayout(Context context, AttributeSet set, int defStyleAttr) {
    super(context, set, defStyleAttr);
    // Type 2 is LAYER_TYPE_HARDWARE; an offscreen layer keeps DST_IN from clearing the pixels of
    // whatever lies behind this view.
    setLayerType(2, null);
    TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(
        set, j_2.h, defStyleAttr, 0);
    strokeColor = obtainStyledAttributes.getColor(j_2.i, 0);
    strokeWidth = getResources().getDimensionPixelSize(com.google.android.libraries.navigation.internal.f.c_2.a);
    obtainStyledAttributes.recycle();
  }
}
