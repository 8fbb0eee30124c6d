package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * A LinearLayout that, when dividers are shown and a visible child has a weight,
 * measures a second time with every child's weight cleared and its size fixed to
 * the result of the first measurement.
 */
public class GmmLinearLayout extends LinearLayout {

  public GmmLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GmmLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private SavedParams savedParams[] = null;

  private boolean inLayout = false;

  /**
   * A second measure pass runs only when dividers are shown, the divider has a nonzero extent
   * along the orientation, and at least one visible child has a nonzero weight.
   */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Reuse the holders from the previous pass, if any.
    SavedParams[] savedParamsToRestore = savedParams;
    savedParams = null;

    if (getShowDividers() != 0) {
      boolean dividersHaveWidth;
      int orientation = getOrientation();
      Drawable divider = getDividerDrawable();
      if (orientation == HORIZONTAL) {
        dividersHaveWidth = divider != null && divider.getIntrinsicWidth() != 0;
      } else if (orientation == VERTICAL) {
        dividersHaveWidth = divider != null && divider.getIntrinsicHeight() != 0;
      } else {
        dividersHaveWidth = true;
      }

      if (dividersHaveWidth) {
        for (int i = 0; i < getChildCount(); i++) {
          View child = getChildAt(i);
          if ((child != null)
              && (child.getVisibility() != GONE)
              && (((LayoutParams) child.getLayoutParams()).weight != 0)) {

            final int childCount = getChildCount();
            final SavedParams[] sp;
            // The holder array is reused when its length still matches the child count. Otherwise
            // it is resized with Arrays.copyOf and any new slots are filled with fresh holders.
            if (savedParamsToRestore == null) {
              sp = new SavedParams[childCount];
              for (int j = 0; j < childCount; ++j) {
                sp[j] = new SavedParams();
              }
            } else {
              final int savedParamsLength = savedParamsToRestore.length;
              if (savedParamsLength == childCount) {
                sp = savedParamsToRestore;
              } else {
                sp = Arrays.copyOf(savedParamsToRestore, childCount);
                for (int j = savedParamsLength; j < childCount; ++j) {
                  sp[j] = new SavedParams();
                }
              }
            }

            // Every child is saved and pinned, including children that are GONE.
            for (int k = 0; k < childCount; ++k) {
              View child2 = getChildAt(k);
              SavedParams sp_k = sp[k];
              LayoutParams lp = (LayoutParams) child2.getLayoutParams();
              sp_k.weight = lp.weight;
              sp_k.width = lp.width;
              sp_k.height = lp.height;

              // Clear the weight and pin the child to its measured size.
              lp.weight = 0;
              // Note that lp.width and lp.height are set to the measured pixel size.
              lp.width = child2.getMeasuredWidth();
              lp.height = child2.getMeasuredHeight();
            }

            // Measure again with the fixed sizes.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Restore.
            for (int ma = 0; ma < childCount; ++ma) {
              SavedParams spma = sp[ma];
              LayoutParams lp = (LayoutParams) getChildAt(ma).getLayoutParams();
              lp.weight = spma.weight;
              lp.width = spma.width;
              lp.height = spma.height;
            }
            // Keep the holders for the next pass.
            savedParams = sp;
            break;
          }
        }
      }
    }

  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    inLayout = true;
    try {
      super.onLayout(changed, l, t, r, b);
    } finally {
      inLayout = false;
    }
  }

  @Override
  public final void onRtlPropertiesChanged(int layoutDirection) {
    int oldLayoutDirection = getLayoutDirection();
    super.onRtlPropertiesChanged(layoutDirection);
    // Layout is requested again when the direction changes while the orientation is not
    // HORIZONTAL.
    if (layoutDirection != oldLayoutDirection && getOrientation() != HORIZONTAL) {
      requestLayout();
    }
  }
}
