/*
 * Creates DeferredText from string and plural resources, and builds one-character spannables that
 * carry a drawable span. formatPattern is the printf-style specifier grammar that DeferredText
 * scans for.
 */
package com.google.android.libraries.navigation.internal.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.google.android.libraries.navigation.internal.drawing.DrawableSpan;

import java.util.regex.Pattern;

public class Styler {
    /**
     * Groups: 1 explicit index like 2$, 2 flags, 3 width, 4 precision, 5 a t or T date marker, 6
     * conversion or %; e.g. %1$,.2f gives index 1$, flag comma, precision .2 and conversion f.
     */
    public static final Pattern formatPattern = Pattern.compile("%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");
    private final Resources resources;

    public Styler(Resources resources) {
        this.resources = resources;
    }

    public static final Spannable wrapSpan(DrawableSpan span, String char_sequence_repeat) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(char_sequence_repeat);
        // 33 keeps the span exclusive at both ends, so text inserted next to it does not join the
        // span.
        spannableStringBuilder.setSpan(span, 0, char_sequence_repeat.length(), 33);
        return spannableStringBuilder;
    }

    public final Spannable drawableSpan(Drawable drawable, float scale) {
        // A single non-breaking space is the character the span covers.
        return drawableSpanScaled(drawable, scale, "\u00a0");
    }

    public final Spannable drawableSpanPadded(Drawable drawable, float paddingDp, float scale) {
        // paddingDp and scale are passed on to the drawable span.
        return drawableSpanSized(drawable, paddingDp, scale, "\u00a0");
    }

    public final Spannable drawableSpanScaled(Drawable drawable, float scale, String char_sequence_repeat) {
        return wrapSpan(new DrawableSpan(drawable, scale), char_sequence_repeat);
    }

    public final Spannable drawableSpanSized(Drawable drawable, float x, float y, String char_sequence_repeat) {
        return wrapSpan(new DrawableSpan(drawable, x, y), char_sequence_repeat);
    }

    public final DeferredText fromResource(int resourceId) {
        return new DeferredText(this, this.resources.getString(resourceId));
    }

    public final DeferredText fromPlural(int resourceId, int count) {
        // Picks only the plural form for count; any number inside it is filled in later through
        // DeferredText.format.
        String quantityString = this.resources.getQuantityString(resourceId, count);
        return new DeferredText(this, quantityString);
    }
}
