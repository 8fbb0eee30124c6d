package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.locales.c_2;
import com.google.android.libraries.navigation.internal.logging2.a_2;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A {@link ViewGroup} that lays its children out in a single line using
 * {@link LinearLayout.LayoutParams}. Children are measured in order of decreasing
 * weight; once a child no longer fits, it and all children measured after it are
 * hidden. An optional ellipsizing view, identified by {@link #ellipsizingViewId},
 * is measured first and is only shown when not all other children fit.
 */
public class EllipsizingListLayout extends ViewGroup {

  private static final j_2 LOG = j_2.e("com.google.android.apps.gmm.base.views.linear.EllipsizingListLayout");

  /**
   * One entry per child, kept in step with the child list by onMeasure. Between measure and layout
   * it is sorted by weight; onLayout re-sorts it by index, so draw and layout read entry i as
   * child i.
   */
  private final ArrayList<LayoutEntry> entries = new ArrayList<>();

  // When true, children are stacked top to bottom; otherwise they are placed side by side.
  public boolean horizontal = false;

  // ID of the child that acts as the ellipsizing view.
  public int ellipsizingViewId = -2;

  public EllipsizingListLayout(Context context,
                              AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizingListLayout(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private static int getMarginSum(LinearLayout.LayoutParams params,
                                  boolean mainAxis) {
    return mainAxis
           ? params.leftMargin + params.rightMargin
           : params.bottomMargin + params.topMargin;
  }

  private int getPaddingSum(boolean mainAxis) {
    return mainAxis
           ? getPaddingLeft() + getPaddingRight()
           : getPaddingTop() + getPaddingBottom();
  }

  private int getMainAxisPadding() {
    return getPaddingSum(this.horizontal);
  }

  private int getCrossAxisPadding() {
    return getPaddingSum(!this.horizontal);
  }

  /**
   * Fills entry.fits for the children that fit and sets this view's measured size. The loop stops
   * at the first child that doesn't fit, so every entry after it keeps fits false. spaceBound is
   * Integer.MAX_VALUE when the stacking size is unspecified.
   */
  private boolean measureChildrenFitting(int widthMeasureSpec,
                                         int heightMeasureSpec,
                                         int spaceBound) {
    // Measures the children in sorted order until one no longer fits within spaceBound
    // along the stacking direction. Returns whether all of them fit.
    int childCount = getChildCount();

    // Sum of the children's extents along the stacking direction.
    int widthUsedSum = 0;
    // Largest child extent across the stacking direction.
    int heightUsedSum = 0;

    int widthState = 0;

    boolean allChildrenFit = true;

    for (int sortedIndex = 0; sortedIndex < childCount; ++sortedIndex) {
      LayoutEntry entry = this.entries.get(sortedIndex);
      View child = getChildAt(entry.index);
      // Children that fail this check are skipped; they use no space and keep fits false.
      if (!c_2.c(child)) {
        continue;
      }

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();

      int childMainExtraPixels = getMarginSum(layoutParams, this.horizontal);
      int childCrossExtraPixels = getMarginSum(layoutParams, !this.horizontal);

      // Each child may use what is left, plus one pixel so that an exact fit can be
      // told apart from an overflow.
      int childMainSpace = (int) Math.min((long) spaceBound - widthUsedSum + 1, Integer.MAX_VALUE);
      int boundedSpec = MeasureSpec.makeMeasureSpec(childMainSpace, MeasureSpec.AT_MOST);

      int childCrossSpec = ViewGroup.getChildMeasureSpec(
          widthMeasureSpec,
          getMainAxisPadding() + childMainExtraPixels,
          this.horizontal ? layoutParams.width : layoutParams.height);
      int childStackSpec = ViewGroup.getChildMeasureSpec(
          boundedSpec,
          childCrossExtraPixels,
          this.horizontal ? layoutParams.height : layoutParams.width);

      int childWidthMeasureSpec = this.horizontal ? childCrossSpec : childStackSpec;
      int childHeightMeasureSpec = this.horizontal ? childStackSpec : childCrossSpec;

      child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
      int childMainUsedPixels = horizontal
                                ? child.getMeasuredWidth()
                                : child.getMeasuredHeight();
      int childCrossUsedPixels = horizontal
                                 ? child.getMeasuredHeight()
                                 : child.getMeasuredWidth();

      childCrossUsedPixels += childCrossExtraPixels;

      // The comparison is >= because childMainSpace carries the extra pixel, so a child of exactly
      // the remaining size still fits.
      if (childCrossUsedPixels >= childMainSpace) {
        // This child doesn't fit; neither it nor any later child is shown.
        allChildrenFit = false;
        break;
      }
      entry.fits = true;

      widthUsedSum += childCrossUsedPixels;
      heightUsedSum = Math.max(heightUsedSum, childMainUsedPixels + childMainExtraPixels);

      widthState |= (horizontal ? child.getMeasuredWidthAndState() : child.getMeasuredHeightAndState())
                     & MEASURED_STATE_MASK;
    }

    // The measured sizes are worked out in stacking terms and swapped back to width and height in
    // setMeasuredDimension below.
    int minMainSize = horizontal ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
    int minCrossSize = horizontal ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth();
    int measuredWidth =
        View.resolveSizeAndState(
            Math.max(heightUsedSum + getMainAxisPadding(),
                     minMainSize),
            widthMeasureSpec,
            widthState);
    int measuredHeight =
        View.resolveSizeAndState(
            Math.max(widthUsedSum + getCrossAxisPadding(),
                     minCrossSize),
            heightMeasureSpec,
            allChildrenFit ? 0 : MEASURED_STATE_TOO_SMALL);
    setMeasuredDimension(horizontal ? measuredWidth : measuredHeight,
                         horizontal ? measuredHeight : measuredWidth);

    return allChildrenFit;
  }

  @Override
  protected final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
    return layoutParams instanceof LinearLayout.LayoutParams;
  }

  /**
   * Only children whose entry fits are drawn. If the child count no longer matches the entries,
   * nothing is drawn until the next measure.
   */
  @Override
  protected final boolean drawChild(Canvas canvas, View child, long drawingTime) {
    int childCount = getChildCount();
    if (childCount != this.entries.size()) {
      if (isLayoutRequested()) {
        // Expected while a new measure pass is pending.
        this.entries.size();
      }
      else {
        ((h_2) LOG.d(a_2.a).F(13)).t("Children have been modified between measure (%d children) and draw (%d children)",
                  this.entries.size(), childCount);
      }
      return false;
    }

    for (int i = 0; i < childCount; ++i) {
      if (getChildAt(i) == child) {
        // This only holds because onLayout sorted the entries back by index; right after
        // onMeasure, entry i would belong to a different child.
        return entries.get(i).fits ? super.drawChild(canvas, child, drawingTime) : false;
      }
    }

    return false;
  }

  @Override
  protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                         LinearLayout.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LinearLayout.LayoutParams(getContext(), attrs);
  }

  @Override
  protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new LinearLayout.LayoutParams(p);
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Layout relies on the entries that the preceding measure pass computed. If children were
    // added or removed in between, layout is skipped.
    ArrayList<LayoutEntry> sortedEntries = this.entries;
    int childCount = getChildCount();
    if (childCount != sortedEntries.size()) {
      ((h_2) LOG.d(a_2.a).F(12)).t("Children have been modified between measure (%d children) and layout "
                + "(%d children)", this.entries.size(), childCount);
      return;
    }

    // The entries must be sorted by index before the loop below reads entry i as child i.
    Collections.sort(this.entries, LayoutEntry.byIndex);

    boolean rtl = c_2.b(this);

    // Horizontal position of the next child.
    int innerHome = rtl
                    ? getMeasuredWidth() - getPaddingRight()
                    : getPaddingLeft();
    // Vertical position of the next child.
    int outerHome = getPaddingTop();

    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(i);

      if (!this.entries.get(i).fits) {
        // Take it off screen.
        child.layout(Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        continue;
      }

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();

      int measuredWidth = child.getMeasuredWidth();
      int measuredHeight = child.getMeasuredHeight();

      if (!rtl) {
        int cellLeft = innerHome + layoutParams.leftMargin;
        int cellTop = outerHome + layoutParams.topMargin;

        child.layout(
            cellLeft, cellTop, cellLeft + measuredWidth, cellTop + measuredHeight);
      }
      else {
        int cellRight = innerHome - layoutParams.rightMargin;
        int cellTop = outerHome + layoutParams.topMargin;

        child.layout(
            cellRight - measuredWidth, cellTop, cellRight, cellTop + measuredHeight);
      }

      // Only one of the two positions advances per child, so the children are laid out in a single
      // line.
      if (this.horizontal) {
        outerHome += child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
      }
      else {
        int mainAxisIncrement = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        // In RTL, innerHome starts at the right padding edge and moves left.
        mainAxisIncrement *= rtl ? -1 : +1;
        innerHome += mainAxisIncrement;
      }
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Grows or shrinks the entry list to match the child count. Existing LayoutEntry objects are
    // reused across passes.
    ArrayList<LayoutEntry> sortedEntries = this.entries;
    int childCount = getChildCount();
    sortedEntries.ensureCapacity(childCount);
    while (this.entries.size() < childCount) {
      this.entries.add(new LayoutEntry());
    }
    while (this.entries.size() > childCount) {
      ArrayList<LayoutEntry> excessEntries = this.entries;
      excessEntries.remove(excessEntries.size() - 1);
    }

    View ellipsizingView = null;
    for (int i = 0; i < childCount; ++i) {
      LayoutEntry entry = this.entries.get(i);
      entry.index = i;
      // All fits flags are cleared here because measureChildrenFitting only ever sets them to
      // true.
      entry.fits = false;
      View child = getChildAt(i);
      if (child.getId() == ellipsizingViewId && child.getParent() == this) {
        ellipsizingView = getChildAt(i);
        // The ellipsizing view always sorts first.
        entry.weight = Float.MAX_VALUE;
      }
      else {
        entry.weight = ((LinearLayout.LayoutParams) getChildAt(i).getLayoutParams()).weight;
      }
    }

    // Spec across the stacking direction, and spec along it.
    int crossSpec = horizontal ? widthMeasureSpec : heightMeasureSpec;
    int stackSpec = horizontal ? heightMeasureSpec : widthMeasureSpec;

    int spaceBound;
    if (MeasureSpec.getMode(stackSpec) == MeasureSpec.UNSPECIFIED) {
      spaceBound = Integer.MAX_VALUE;
    }
    else {
      // The value is clamped at 0 so that padding larger than the available size cannot give a
      // negative bound.
      spaceBound = Math.max(MeasureSpec.getSize(stackSpec) - getCrossAxisPadding(), 0);
    }

    // The sort puts the ellipsizing view first (weight Float.MAX_VALUE), then the other children
    // by decreasing weight, with ties broken by lower index.
    Collections.sort(this.entries, LayoutEntry.byWeight);

    // First try without the ellipsizing view; show it only if something doesn't fit.
    if (ellipsizingView != null) {
      ellipsizingView.setVisibility(View.GONE);
    }
    if (!measureChildrenFitting(crossSpec, stackSpec, spaceBound) && ellipsizingView != null) {
      // The fits flags are reset before the second pass because that pass sets them only for the
      // children that fit.
      for (int i = 0; i < childCount; ++i) {
        this.entries.get(i).fits = false;
      }
      ellipsizingView.setVisibility(View.VISIBLE);
      measureChildrenFitting(crossSpec, stackSpec, spaceBound);
    }

    // Children that don't fit are measured to zero size.
    int zeroSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
    // Children that don't fit still need a measure call, so each is measured at zero size.
    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(this.entries.get(i).index);
      if (!this.entries.get(i).fits && c_2.c(child)) {
        child.measure(zeroSpec, zeroSpec);
      }
    }
  }
}
