/*
 * Holds a value to be shown as styled text, together with pending styles, a span priority and at
 * most one click listener. build turns the value into a SpannableStringBuilder, then applies and
 * clears the pending styles, so styles added before a build cover the whole text and are never
 * applied twice.
 */
package com.google.android.libraries.navigation.internal.styling;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import com.google.android.libraries.navigation.internal.common.Preconditions;

public class StyledText {
    Object text;
    public SpanStack spans = new SpanStack();
    /**
     * Span priority, which DeferredText raises above the priority of nested texts.
     */
    int spanFlags = 1;
    ClickableSpan clickListener = null;

    public StyledText(Object text) {
        this.text = text;
    }

    public final Spannable toSpannable() {
        return build("%s");
    }

    public final SpannableStringBuilder build(String specifier) {
        SpannableStringBuilder spannableStringBuilder;
        Object obj = this.text;
        // An existing builder is reused and changed in place, so the returned object is the same
        // one that text refers to.
        if (obj instanceof SpannableStringBuilder) {
            spannableStringBuilder = (SpannableStringBuilder) obj;
        } else if (specifier.equals("%s") && (obj instanceof CharSequence)) {
            spannableStringBuilder = new SpannableStringBuilder((CharSequence) obj);
        } else {
            // Other values are formatted, e.g. Integer 5 with %02d gives 05.
            spannableStringBuilder = new SpannableStringBuilder(String.format(specifier, obj));
        }
        this.spans.applySpans(spannableStringBuilder, this.spanFlags, 0, spannableStringBuilder.length());
        // Pending styles are used up here, while the click listener is set again on every build.
        this.spans.spans.clear();
        this.spans.clickables.clear();
        ClickableSpan clickableSpan = this.clickListener;
        if (clickableSpan != null) {
            spannableStringBuilder.setSpan(clickableSpan, 0, spannableStringBuilder.length(), 33);
        }
        return spannableStringBuilder;
    }

    public final void addSpans(SpanStack spanStack) {
        this.spans.addAll(spanStack);
    }

    public final void appendStyled(StyledText styledText) {
        SpannableStringBuilder build = build("%s");
        // toSpannable also applies and clears the other text's pending styles.
        build.append(styledText.toSpannable());
        this.text = build;
    }

    public final void append(CharSequence charSequence) {
        SpannableStringBuilder build = build("%s");
        build.append(charSequence);
        this.text = build;
    }

    public final void bold() {
        this.spans.addBold();
    }

    public final void setClickListener(ClickableSpan clickableSpan) {
        Preconditions.checkState(this.clickListener == null, "Cannot add multiple click listeners to the same span.");
        this.clickListener = clickableSpan;
    }

    public final void setColor(int color) {
        this.spans.addColor(color);
    }
}
