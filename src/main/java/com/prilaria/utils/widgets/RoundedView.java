/*
 * A FrameLayout that clips its children and outline to a rounded rectangle and carries a tinted
 * rounded background. Corner radii, elevation and the badge colour resource come from XML
 * attributes, and a positive uniform cornerRadius overrides the four per-corner radii.
 * setBadgeBackgroundColor re-tints the background. The corner setters invalidate, so the next
 * dispatchDraw rebuilds the clip path and the outline.
 */
package com.prilaria.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.prilaria.R;

public class RoundedView extends FrameLayout {

    private float cornerRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float elevation;
    private Drawable backgroundDrawable = null;
    /**
     * A colour resource ID, not a colour value; applyBackground resolves it through
     * ContextCompat.getColor.
     */
    private int badgeBackgroundColor = android.R.color.white;

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0);

        // The badge colour is a colour resource. Elevation defaults to 4 px.
        topLeftRadius = a.getDimension(R.styleable.RoundedView_rv_topLeftRadius, 0);
        topRightRadius = a.getDimension(R.styleable.RoundedView_rv_topRightRadius, 0);
        bottomLeftRadius = a.getDimension(R.styleable.RoundedView_rv_bottomLeftRadius, 0);
        bottomRightRadius = a.getDimension(R.styleable.RoundedView_rv_bottomRightRadius, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedView_rv_cornerRadius, 0);
        elevation = a.getDimension(R.styleable.RoundedView_rv_elevation, 4);

        // Without the attribute, the white default stays.
        if (a.hasValue(R.styleable.RoundedView_rv_badgeBackgroundColor))
            badgeBackgroundColor = a.getResourceId(R.styleable.RoundedView_rv_badgeBackgroundColor, badgeBackgroundColor);

        // A background set in XML is kept untinted. Only a view without one gets the tinted
        // rounded drawable.
        if (getBackground() == null) applyBackground();

        setElevation(elevation);
        setClipToOutline(true);
        a.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The wrapped drawable is created once and reused, so later calls only change its tint.
     */
    private void applyBackground() {
        // Get the background drawable
        Drawable dw = ContextCompat.getDrawable(getContext(), R.drawable.rounded_view_bg);
        if (dw != null && backgroundDrawable == null) {
            backgroundDrawable = DrawableCompat.wrap(dw);
        }
        DrawableCompat.setTint(backgroundDrawable, ContextCompat.getColor(getContext(), badgeBackgroundColor));
        setBackground(backgroundDrawable);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The canvas state is saved and restored around child drawing so the rounded clip does not
        // carry over into later drawing on this canvas.
        int save = canvas.save();

        Path path = new Path();
        // Radii come in x,y pairs, clockwise from the top-left, as Path.addRoundRect expects. For
        // example, a cornerRadius of 8 replaces them with eight 8s, and the per-corner values are
        // ignored.
        float[] radii = new float[]{
                topLeftRadius, topLeftRadius,     // Top-left radius in px
                topRightRadius, topRightRadius,   // Top-right radius in px
                bottomRightRadius, bottomRightRadius, // Bottom-right radius in px
                bottomLeftRadius, bottomLeftRadius    // Bottom-left radius in px
        };

        if (cornerRadius > 0) {
            float radius = cornerRadius;

            radii = new float[]{
                    radius, radius, // Top-left corner radius in px
                    radius, radius, // Top-right corner radius in px
                    radius, radius, // Bottom-right corner radius in px
                    radius, radius  // Bottom-left corner radius in px
            };
        }

        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radii, Path.Direction.CW);

        // Intersecting with the current clip keeps children inside both the existing clip and the
        // rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT);

        // The provider is replaced on every draw so the shadow shape follows the latest path.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setConvexPath(path);
            }
        });

        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Takes a colour resource ID, not an ARGB value, and re-tints the shared background at once.
     */
    public void setBadgeBackgroundColor(int badgeBackgroundColor) {
        this.badgeBackgroundColor = badgeBackgroundColor;
        applyBackground();
    }

    /**
     * Per-corner radii only take effect while cornerRadius is 0 or less.
     */
    public void setBottomLeftCornerRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }

    public void setBottomRightCornerRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setTopLeftCornerRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        invalidate();
    }

    public void setTopRightCornerRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        invalidate();
    }
}
