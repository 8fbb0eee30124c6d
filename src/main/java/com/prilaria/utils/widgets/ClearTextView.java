/*
 * Renders text as a cut-out through the view's background. When the view gets a non-zero size, it
 * paints the current background into a bitmap, draws the text in black onto a second bitmap, and
 * erases the text shape from the first with DST_OUT. That result becomes the new background and
 * the text colour turns transparent, so whatever lies behind the view shows through the glyphs.
 */
package com.prilaria.utils.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ClearTextView extends AppCompatTextView {

    public ClearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0)
            return;

        Bitmap viewBackgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvasViewBackground = new Canvas(viewBackgroundBitmap);
        Drawable viewBackgroundDrawable = getBackground();
        if (viewBackgroundDrawable != null) {
            viewBackgroundDrawable.setBounds(0, 0, canvasViewBackground.getWidth(), canvasViewBackground.getHeight());
            viewBackgroundDrawable.draw(canvasViewBackground);
        }

        Bitmap textSegmentationBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas textSegmentationCanvas = new Canvas(textSegmentationBitmap);

        // The background is removed first so the segmentation bitmap holds only the text, whose
        // alpha alone drives the erase.
        setBackground(null);
        setTextColor(Color.BLACK);

        draw(textSegmentationCanvas);

        Paint clearTextPaint = new Paint();
        clearTextPaint.set(getPaint());
        clearTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvasViewBackground.drawBitmap(textSegmentationBitmap, 0, 0, clearTextPaint);
        setBackground(new BitmapDrawable(getResources(), viewBackgroundBitmap));

        setTextColor(Color.TRANSPARENT);
    }
}
