/*
 * Collects character styles to lay over a text range later; StyledText and DeferredText add to it
 * and call applySpans when they build text.
 */
package com.google.android.libraries.navigation.internal.styling;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public class SpanStack {
    public final ArrayList<CharacterStyle> spans = new ArrayList<>();
    final ArrayList<ClickableSpan> clickables = new ArrayList<>();

    public final void applySpans(SpannableStringBuilder spannableStringBuilder, int spanFlags, int start, int end) {
        int size = this.spans.size();
        for (int i = 0; i < size; i++) {
            // The priority goes into the upper bits of the span flags.
            spannableStringBuilder.setSpan(CharacterStyle.wrap(this.spans.get(i)), start, end, spanFlags << 16 | 33);
        }
    }

    public final void addAll(SpanStack other) {
        // Copies references, so both stacks then hold the same style objects.
        this.spans.addAll(other.spans);
        this.clickables.addAll(other.clickables);
    }

    public final void addBold() {
        StyleSpan styleSpan = new StyleSpan(1);
        this.spans.add(styleSpan);
    }

    public final void addColor(int color) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        this.spans.add(foregroundColorSpan);
    }

    public final void addRelativeSize(float proportion) {
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
        this.spans.add(relativeSizeSpan);
    }
}
