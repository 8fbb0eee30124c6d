package com.google.android.libraries.navigation.internal.feedback;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;

/**
 * Offsets a view vertically by a fraction of its measured height, read from its bound attributes.
 */
final class TranslationYLayoutListener implements View.OnLayoutChangeListener {
    public TranslationYLayoutListener() {
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Number number = (Number) BindingContext.fromView(view).getAttribute(
                ViewAttributeBinder.tagKey);
        // A missing attribute means no offset; a fraction of 0.5 on a 200 px view moves it down
        // 100 px.
        float fraction = number == null ? 0.0F : number.floatValue();
        // Runs on every layout change, so the offset follows the measured height when it changes.
        view.setTranslationY(view.getMeasuredHeight() * fraction);
    }
}
