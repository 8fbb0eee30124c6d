/*
 * Fills a resource string's placeholders with arguments, marks where each argument landed, then
 * applies this text's own styles only to the literal text between them. Arguments that are
 * StyledText keep their spans and lift this text's span priority above theirs. format stores the
 * finished builder as text, and the inherited build then reuses it.
 */
package com.google.android.libraries.navigation.internal.styling;

import android.text.SpannableStringBuilder;

import com.google.android.libraries.navigation.internal.strings.LogUtil;
import com.google.android.libraries.navigation.internal.traceutil.TraceUtil;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;

public final class DeferredText extends StyledText {
    /**
     * Styles for the literal parts only; the inherited spans still cover all of the text when
     * build runs.
     */
    public SpanStack spanStyles = new SpanStack();

    public DeferredText(Styler styler, CharSequence text) {
        super(text);
    }

    /**
     * A StyledText keeps its spans and sets this priority to at least one above its own. A
     * CharSequence under %s is inserted as-is so its spans survive. Anything else goes through
     * String.format, e.g. %.1f with 3.14159 gives 3.1.
     */
    private final CharSequence formatArg(String specifier, Object arg) {
        if (arg instanceof StyledText) {
            StyledText styledText = (StyledText) arg;
            this.spanFlags = Math.max(styledText.spanFlags + 1, this.spanFlags);
            return styledText.build(specifier);
        }
        if (specifier.equals("%s") && (arg instanceof CharSequence)) {
            return (CharSequence) arg;
        }
        return String.format(specifier, arg);
    }

    public final void format(final Object... args) {
        TraceSpan trace = Tracer.begin("Styler.DeferredText#args");
        try {
            // Built from toString, so any spans already on text are dropped.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text.toString());
            if (spannableStringBuilder.toString().contains("{0}")) {
                // Indexed placeholders such as {0}, {1}, ...
                for (int i = 0; i < args.length; i++) {
                    String placeholder = LogUtil.surround(i, "{", "}");
                    // Only the first occurrence is replaced, and an argument whose placeholder is
                    // absent throws.
                    int indexOf = spannableStringBuilder.toString().indexOf(placeholder);
                    if (indexOf >= 0) {
                        CharSequence formatArg = formatArg("%s", args[i]);
                        spannableStringBuilder.replace(indexOf, placeholder.length() + indexOf, formatArg);
                        // Flag 0 markers only record positions for the style pass and are removed
                        // before text is stored.
                        spannableStringBuilder.setSpan(new StyleMarkerSpan(), indexOf, indexOf + formatArg.length(), 0);
                    } else {
                        throw new MissingFormatArgumentException(placeholder);
                    }
                }
            } else {
                // printf-style specifiers; offset tracks how far the text has shifted from the matched positions.
                Matcher matcher = Styler.formatPattern.matcher(spannableStringBuilder.toString());
                int nextArg = 0;
                int offset = 0;
                while (matcher.find()) {
                    String group = matcher.group();
                    if (group.equals("%%")) {
                        // Two characters become one, so later positions shift left by one.
                        spannableStringBuilder.replace(matcher.start() + offset, matcher.end() + offset, "%");
                        offset--;
                    } else {
                        String group2 = matcher.group(1);
                        int argIndex;
                        String specifier;
                        if (group2 != null) {
                            // E.g. for %2$s, group2 is 2$, argIndex becomes 1 and the specifier is
                            // rebuilt as %s.
                            String substring = group.substring(group2.length() + 1);
                            argIndex = Integer.parseInt(group2.substring(0, group2.length() - 1)) - 1;
                            specifier = "%".concat(String.valueOf(substring));
                        } else {
                            argIndex = nextArg;
                            specifier = group;
                        }
                        if (argIndex < args.length) {
                            CharSequence formatArg2 = formatArg(specifier, args[argIndex]);
                            spannableStringBuilder.replace(matcher.start() + offset, matcher.end() + offset, formatArg2);
                            spannableStringBuilder.setSpan(new StyleMarkerSpan(), matcher.start() + offset, matcher.start() + offset + formatArg2.length(), 0);
                            // E.g. %s replaced by Main St adds 7 minus 2, which moves later
                            // matches right by 5.
                            offset += formatArg2.length() - group.length();
                            // This also advances after an explicit index, so in %2$s %s the plain
                            // %s takes args[1].
                            nextArg++;
                        } else {
                            throw new MissingFormatArgumentException(group);
                        }
                    }
                }
            }
            if (!this.spanStyles.spans.isEmpty()) {
                // Apply the styles only to the text between the inserted arguments.
                StyleMarkerSpan[] markers = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleMarkerSpan.class);
                int[] starts = new int[markers.length];
                int[] ends = new int[markers.length];
                for (int i = 0; i < markers.length; i++) {
                    starts[i] = spannableStringBuilder.getSpanStart(markers[i]);
                    ends[i] = spannableStringBuilder.getSpanEnd(markers[i]);
                }
                // Sorting starts and ends separately pairs the i-th start with the i-th end, which
                // holds as long as the markers do not overlap.
                Arrays.sort(starts);
                Arrays.sort(ends);
                int lastEnd = 0;
                for (int i = 0; i < markers.length; i++) {
                    int start = starts[i];
                    // E.g. with length 20 and arguments at 5-9 and 12-15, this styles 0-5 and 9-12
                    // here and 15-20 after the loop; arguments that touch leave no gap.
                    if (start > lastEnd) {
                        this.spanStyles.applySpans(spannableStringBuilder, this.spanFlags, lastEnd, start);
                    }
                    lastEnd = ends[i];
                }
                if (lastEnd < spannableStringBuilder.length()) {
                    this.spanStyles.applySpans(spannableStringBuilder, this.spanFlags, lastEnd, spannableStringBuilder.length());
                }
            }
            for (StyleMarkerSpan styleMarkerSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleMarkerSpan.class)) {
                spannableStringBuilder.removeSpan(styleMarkerSpan);
            }
            this.text = spannableStringBuilder;
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    TraceUtil.endSection();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            TraceUtil.endSection();
        }
    }
}
