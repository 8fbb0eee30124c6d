/*
 * Custom view that draws one dotted line with round dots, either down its horizontal centre or
 * across its vertical middle. The paint is configured once in the constructor. onDraw rebuilds the
 * shared path from the current size on every frame, and setOrientation switches direction and
 * requests a redraw.
 */
package com.prilaria.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilaria.R;

public class RoundedDashView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private Orientation orientation = Orientation.VERTICAL;

    public RoundedDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(8f);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.round_dashed_color));

        // The interval array {1, 16} gives a 17-pixel period holding a 1-pixel dash, which the
        // round cap at stroke width 8 widens into a dot; the phase of 16 shifts where the pattern
        // starts.
        paint.setPathEffect(
                new DashPathEffect(new float[]{1, 16}, 16));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without the reset, segments from earlier frames would accumulate in the reused path.
        path.reset();

        if (orientation == Orientation.VERTICAL) {
            // The vertical line starts 5 pixels below the top. Because the quadTo control point
            // lies on the line itself, the curve is drawn as a straight segment.
            path.moveTo(getWidth()/2, 5);
            path.quadTo(getWidth()/2, getHeight() /2, getWidth() /2, getHeight());
        } else {
            path.moveTo(0, getHeight() /2);
            path.quadTo(getWidth()/2, getHeight() /2, getWidth(),getHeight() /2);
        }

        canvas.drawPath(path, paint);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        invalidate(); // Redraw the view after orientation change
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }
}
