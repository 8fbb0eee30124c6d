/*
 * Context for a speed limit/speedometer view. It exposes visibility and size flags, paddings,
 * colours, a units provider and view handlers, plus setters for the numeric sizes.
 * ViewTransitionAnimator reads canExpand, canCollapse, isMedium, isLarge and the units provider's
 * speed text once in its constructor, so later changes do not affect an animator that already
 * exists.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.ViewStateHandler;
import com.google.android.libraries.navigation.internal.viewparams.ViewParams;

public interface TransitionSettings extends EvalContext {
    Integer getBackgroundColor();

    String getContentDescription();

    void setBottomPadding(int value);

    void setEndPadding(int value);

    void setIconSize(int value);

    void setMaxWidth(int value);

    void setMinWidth(int value);

    void setStartPadding(int value);

    void setTextSize(int value);

    void setTopPadding(int value);

    View.OnAttachStateChangeListener getAttachStateListener();

    ViewParams getPrimaryParams();

    ViewParams getSecondaryParams();

    ViewStateHandler getViewStateHandler();

    EvalContext.Handle getHandle();

    /**
     * Its getSpeedText result of exactly "--" makes ViewTransitionAnimator treat the view as
     * having no speed text.
     */
    UnitsProvider getUnitsProvider();

    Boolean isShown();

    Boolean isDimmed();

    Boolean isAnimated();

    Boolean isLarge();

    /**
     * Read together with canCollapse to decide whether modes 1 and 2 animate or switch instantly.
     */
    Boolean canExpand();

    /**
     * Combined with isLarge to choose among four expanded widths.
     */
    Boolean isMedium();

    Boolean isSpeedLimitVisible();

    Boolean isHeaderVisible();

    Boolean canCollapse();

    Boolean isSpeedometerVisible();

    Integer getBottomPadding();

    Integer getEndPadding();

    Integer getIconSize();

    Integer getMaxWidth();

    Integer getMinWidth();

    Integer getStartPadding();

    Integer getTextSize();

    Integer getTopPadding();

    Integer getIconColor();

    Integer getTextColor();
}
