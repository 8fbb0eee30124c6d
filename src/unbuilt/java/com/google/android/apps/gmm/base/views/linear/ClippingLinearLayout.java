/*
 * LinearLayout that, after the normal layout, hides children tagged clippable whose natural width
 * would overflow, and stacks overlay children, those whose OverlayLayoutParams has overlay set, on
 * the last child that fits. onLayout rebuilds clippedViews on each pass and records each visited
 * child's outcome under CLIPPED_TAG_KEY; drawChild skips every view in the set.
 */
package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

import views.OverlayLayoutParams;

public final class ClippingLinearLayout extends GmmLinearLayout {
    public static final int CLIPPABLE_TAG_KEY = com.google.android.libraries.navigation.internal.f.e_2.d;
    private static final int CLIPPED_TAG_KEY = com.google.android.libraries.navigation.internal.f.e_2.f;
    private final HashSet clippedViews = new HashSet<>();
    private final ArrayList overlayChildren = new ArrayList<>();

    public ClippingLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private static boolean hasClippableLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return (layoutParams instanceof OverlayLayoutParams) && ((OverlayLayoutParams) layoutParams).overlay;
    }

    public static boolean isClippable(View view) {
        Boolean bool = (Boolean) view.getTag(CLIPPABLE_TAG_KEY);
        return bool != null && bool.booleanValue();
    }

    @Override
    protected final boolean drawChild(Canvas canvas, View view, long drawingTime) {
        return !this.clippedViews.contains(view) && super.drawChild(canvas, view, drawingTime);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.clippedViews.clear();
        int measuredWidth = getMeasuredWidth();
        int childCount = getChildCount();
        View lastFittingChild = null;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // 8 is View.GONE; gone and overlay children are neither measured nor tagged, so their
            // CLIPPED tag keeps its old value.
            if (childAt.getVisibility() != 8 && !hasClippableLayoutParams(childAt)) {
                childAt.setTag(CLIPPED_TAG_KEY, false);
                if (isClippable(childAt)) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    int width = layoutParams.width;
                    int height = layoutParams.height;
                    int heightMode = 0;
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so fixed sizes
                    // measure exactly while the negative MATCH_PARENT or WRAP_CONTENT measure
                    // unconstrained, yielding the natural width.
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(width, width >= 0 ? 1073741824 : 0);
                    if (height >= 0) {
                        heightMode = 1073741824;
                    }
                    childAt.measure(measureSpec, View.MeasureSpec.makeMeasureSpec(height, heightMode));
                }
                int childWidth = childAt.getMeasuredWidth();
                // The frame stays as laid out; overflow means the measured width, anchored at the
                // right edge, passes the parent's left edge, or, anchored at the left edge, passes
                // its width: a child at 250..300 measuring 80 in width 300 gives 330 > 300.
                if (childAt.getRight() - childWidth < 0 || childAt.getLeft() + childWidth > measuredWidth) {
                    // An overflowing child that is not clippable stays drawn but cannot become
                    // lastFittingChild.
                    if (isClippable(childAt)) {
                        this.clippedViews.add(childAt);
                        childAt.setTag(CLIPPED_TAG_KEY, true);
                    }
                } else {
                    // Any fitting child counts, clippable or not, so the last in child order wins.
                    lastFittingChild = childAt;
                }
            }
        }
        this.overlayChildren.clear();
        ArrayList arrayList = this.overlayChildren;
        // Only the params are checked here, so gone overlay children are collected too.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt2 = getChildAt(i);
            if (hasClippableLayoutParams(childAt2)) {
                arrayList.add(childAt2);
            }
        }
        // Overlay children take the bounds of the last child that fits; with none, they are hidden.
        ArrayList arrayList2 = this.overlayChildren;
        int size = arrayList2.size();
        int index = 0;
        while (index < size) {
            Object obj = arrayList2.get(index);
            index++;
            View overlayView = (View) obj;
            if (lastFittingChild == null) {
                this.clippedViews.add(overlayView);
            } else {
                // Puts the overlay on exactly that child's frame, replacing where the superclass
                // placed it.
                overlayView.layout(lastFittingChild.getLeft(), lastFittingChild.getTop(), lastFittingChild.getRight(), lastFittingChild.getBottom());
            }
        }
    }
}
