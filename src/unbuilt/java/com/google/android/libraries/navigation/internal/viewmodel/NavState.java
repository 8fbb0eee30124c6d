/*
 * View-model contract that the card bindings evaluate against. It extends EvalContext, so each
 * binding casts its evaluation context to NavState and calls exactly one getter. Flags are boxed
 * Boolean, which allows a null that the bindings pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElement;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

public interface NavState extends EvalContext {
    Boolean isBookmarked();

    Boolean isCallable();

    Boolean isClosed();

    Boolean isDirectionable();

    Boolean isEditable();

    Boolean isHoursVisible();

    Boolean isOpenNow();

    Boolean isPhoneEnabled();

    Boolean isPhotoVisible();

    Boolean isPriceVisible();

    Boolean isRatingVisible();

    Boolean isReviewable();

    Boolean isShareable();

    Boolean isWebsiteEnabled();

    View.AccessibilityDelegate getAccessibilityDelegate();

    String getAddress();

    EvalContext.Action getCallAction();

    String getCategory();

    CharSequence getCaption();

    EvalContext.Action getDirectionsAction();

    CharSequence getDescription();

    CharSequence getDetail();

    EvalContext.Action getOverflowButton();

    String getPhoneNumber();

    EvalContext.Action getPrimaryButton();

    /**
     * Returns a VisualElement, unlike the getters ending in Button, which return
     * EvalContext.Action.
     */
    VisualElement getPrimaryAction();

    EvalContext.Action getSaveAction();

    EvalContext.Action getSecondaryButton();

    VisualElement getSecondaryAction();

    EvalContext.Action getShareAction();

    CharSequence getSubtitle();

    EvalContext.Action getTertiaryButton();

    CharSequence getTitle();

    String getWebsite();

    DrawableSpec getBodyBlock();

    CharSequence getHint();

    DrawableSpec getFooterBlock();

    DrawableSpec getHeaderBlock();

    String getHours();

    DrawableSpec getImageBlock();

    DrawableSpec getRatingBlock();

    CharSequence getLabel();

    /**
     * The header decorator binding compares this with LOADING, so any other value, null included,
     * counts as not loading there.
     */
    LoadState getLoadState();

    String getPrice();
}
