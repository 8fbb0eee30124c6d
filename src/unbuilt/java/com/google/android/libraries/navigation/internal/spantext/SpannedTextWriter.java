/*
 * Builds a list of styled text lines (cues) from a stream of append calls made through the sink
 * interface. Each append turns its input into a spanned segment and passes it to writeSegment.
 * writeSegment first adds any text buffered by appendText, then either starts a new line at a
 * segment break, moves an overflowing segment to the next line, or marks the writer truncated once
 * maxLines is reached. Configuration is fixed in the constructor; the only mutable state is the
 * line list, the pending buffer and two flags. The static helpers render cues through throwaway
 * writers.
 */
package com.google.android.libraries.navigation.internal.spantext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverStyle;
import com.google.android.libraries.navigation.internal.route.RoadNameStep;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.gg.ServiceLocator;
import com.google.android.libraries.navigation.internal.styling.DistanceFormatter;
import com.google.android.libraries.navigation.internal.styling.SpanStack;
import com.google.android.libraries.navigation.internal.styling.StyledText;
import com.google.android.libraries.navigation.internal.styling.Styler;
import com.google.android.libraries.navigation.internal.qm.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.qm.IconLoader;
import com.google.android.libraries.navigation.internal.qn.LoadedIcon;
import com.google.android.libraries.navigation.internal.yg.Strings;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class SpannedTextWriter implements TextSink {
    /**
     * Span stack holding only bold, shared by every writer and by formatCue.
     */
    private static final SpanStack BOLD_STYLE;
    /**
     * New lines are started at segment breaks only while the list has fewer lines than this; the
     * value also gates breakOnSegments.
     */
    private final int lineBreakLimit;
    /**
     * Upper bound on lines created by width wrapping; once it is reached, an overflowing segment
     * sets truncated instead.
     */
    private final int maxLines;
    /**
     * Compared with Layout.getDesiredWidth of the current line; it is only consulted when
     * textPaint is non-null.
     */
    private final int maxWidth;
    /**
     * When true, the segment that overflowed stays on the last line; when false, it is cut off
     * again.
     */
    private final boolean keepOverflow;
    /**
     * Null disables width wrapping entirely.
     */
    private final TextPaint textPaint;
    private final boolean bold;
    private final int secondaryColor;
    private final float affixTextScale;
    private final float secondaryTextScale;
    private final float iconLabelScale;
    private final int iconColor;
    private final ContextProvider formatterProvider;
    private final DistanceUnit distanceUnit;
    /**
     * True only when 1 < lineBreakLimit <= maxLines. While it is true, appendText input is ignored
     * and each breakAfter segment may close the line.
     */
    private final boolean breakOnSegments;
    private final SpanStack secondaryStyle;
    /**
     * Set once a breakAfter segment lands on the current line. Wrapping is only tried after that,
     * so a line's first such segment is kept even if it is too wide.
     */
    private boolean lineHasContent;
    /**
     * Once set, wrappable segments are dropped, while non-wrappable secondary text is still
     * appended.
     */
    private boolean truncated;
    /**
     * Text from appendText waiting to be prepended to the next written segment.
     */
    private final SpannableStringBuilder pendingText;
    /**
     * Null when the writer is built without a Context; drawable-based appends then do nothing.
     */
    private final Styler styler;
    /**
     * Never empty: it starts with one empty builder, and each write goes to the last one.
     */
    private final List lines;

    static {
        SpanStack spanStack = new SpanStack();
        spanStack.addBold();
        BOLD_STYLE = spanStack;
    }

    /**
     * Needs a Styler. The drawable is scaled by 1.2 and tagged with str. Without a label the icon
     * is written as one segment; otherwise the icon, a space and the label (scaled by
     * iconLabelScale, and bold if configured) form one segment. Both cases end with a break.
     */
    private final void appendIconWithLabel(String str, String str2, Drawable drawable) {
        Styler styler = this.styler;
        if (styler == null) {
            return;
        }
        Spannable drawableSpanScaled = styler.drawableSpanScaled(drawable, 1.2f, str);
        if (Strings.isNullOrEmpty(str2)) {
            appendSegment(drawableSpanScaled, true);
            return;
        }
        StyledText styledText = new StyledText(str2);
        float scale = this.iconLabelScale;
        SpanStack spanStack = styledText.spans;
        spanStack.addRelativeSize(scale);
        styledText.spans = spanStack;
        if (this.bold) {
            styledText.bold();
        }
        StyledText styledText2 = new StyledText(drawableSpanScaled);
        styledText2.append(" ");
        styledText2.appendStyled(styledText);
        appendSegment(styledText2.toSpannable(), true);
    }

    /**
     * Written with allowWrap false, so it never moves to a new line and is still appended after
     * truncation. breakAfter is false, so it does not count as line content.
     */
    private final void appendSecondaryText(String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        applySecondaryStyle(spannableStringBuilder, 0, spannableStringBuilder.length(), this.secondaryColor, this.secondaryTextScale);
        writeSegment(spannableStringBuilder, false, false);
    }

    private static void applySecondaryStyle(Spannable spannable, int start, int end, int color, float scale) {
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge does not
        // inherit the size or color.
        spannable.setSpan(new RelativeSizeSpan(scale), start, end, 33);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
    }

    public static CharSequence formatCue(DistanceFormatter distanceFormatter, int value, DistanceUnit distanceUnit) {
        return distanceFormatter.format(value, distanceUnit, BOLD_STYLE, null);
    }

    /**
     * Renders the collected steps and returns the first line as a plain string, losing all spans.
     * Here maxLines is 1 and lineBreakLimit is the step count, which is either at most 1 or above
     * maxLines, so breakOnSegments is false. With no TextPaint nothing wraps, so every cue lands
     * on that single line.
     */
    public static String formatSingleCue(GammaProvider gammaProvider, RouteLeg2 routeLeg2) {
        ImageSetEntry entry = GammaProvider.collectSteps(gammaProvider.cueOptions, routeLeg2, 3);
        SpannedTextWriter spannedTextWriter = new SpannedTextWriter(null, entry.steps.size(), 1, 0, true, null, true, 0, 1.0f, 1.0f, 1.0f, 0, null, null);
        gammaProvider.writeCues(entry.steps, entry.options, false, null, spannedTextWriter);
        List<CharSequence> cues = spannedTextWriter.toCues();
        return cues.isEmpty() ? "" : cues.get(0).toString();
    }

    /**
     * Rewrites the leg's cue text span by span. Each RoadNameStep span whose icon loads as a
     * drawable is replaced by the step rendered with that icon; any other span range is made bold.
     * The marker span is removed in both cases.
     */
    public static Spannable formatCuesWithIcons2(Context context, RouteLeg2 routeLeg2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(routeLeg2.cueText);
        IconLoader iconLoader = ((EnumFormatLookupI) ServiceLocator.get(EnumFormatLookupI.class)).getIconLoader();
        // getSpans returns an array, so replacing text inside the loop does not disturb iteration.
        // Start and end are read fresh for each step, so they already reflect earlier
        // replacements.
        for (RoadNameStep roadNameStep : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RoadNameStep.class)) {
            String iconId = roadNameStep.getIconId();
            Drawable drawable = null;
            // A null icon id or a missing icon loader leaves drawable null, which leads to the
            // bold fallback.
            if (iconId != null && iconLoader != null) {
                LoadedIcon loadedIcon = iconLoader.loadIcon(iconId, GammaProvider.class.getName().concat("#formatCuesWithIcons()"), null);
                // Only icon types 3 and 6 are drawn inline.
                if (loadedIcon.isAvailable() && (loadedIcon.getType() == 3 || loadedIcon.getType() == 6)) {
                    drawable = loadedIcon.getDrawable(context);
                }
            }
            if (drawable != null) {
                int spanStart = spannableStringBuilder.getSpanStart(roadNameStep);
                int spanEnd = spannableStringBuilder.getSpanEnd(roadNameStep);
                SpannedTextWriter spannedTextWriter = new SpannedTextWriter(context, 1, 1, -1, true, null, true, 0, 1.0f, 1.0f, 1.0f, 0, null, null);
                GammaProvider.writeStep(roadNameStep, spannedTextWriter, drawable, iconId);
                spannableStringBuilder.replace(spanStart, spanEnd, (CharSequence) spannedTextWriter.toCues().get(0));
            } else {
                // StyleSpan(1) is Typeface.BOLD.
                spannableStringBuilder.setSpan(new StyleSpan(1), spannableStringBuilder.getSpanStart(roadNameStep), spannableStringBuilder.getSpanEnd(roadNameStep), 33);
            }
            spannableStringBuilder.removeSpan(roadNameStep);
        }
        return spannableStringBuilder;
    }

    /**
     * Central write path for every segment. A truncated writer drops wrappable segments but still
     * appends non-wrappable ones. Text buffered by appendText is flushed onto the current line
     * just before the segment.
     */
    private final void writeSegment(CharSequence charSequence, boolean breakAfter, boolean allowWrap) {
        if (this.truncated) {
            if (allowWrap) {
                return;
            }
            allowWrap = false;
        }
        // length marks where this write begins, so a rejected write can be cut back off the line.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) Preconditions.getLast(this.lines);
        int length = spannableStringBuilder.length();
        if (this.pendingText.length() > 0) {
            spannableStringBuilder.append((CharSequence) this.pendingText);
            this.pendingText.clear();
        }
        spannableStringBuilder.append(charSequence);
        if (this.breakOnSegments && breakAfter && this.lines.size() < this.lineBreakLimit) {
            this.lines.add(new SpannableStringBuilder());
            this.lineHasContent = false;
        } else if (allowWrap && this.lineHasContent && this.textPaint != null && ((float) this.maxWidth) < Layout.getDesiredWidth(spannableStringBuilder, this.textPaint)) {
            // The segment overflows the line: move it to a new line, or truncate once no lines are left.
            if (this.lines.size() < this.maxLines) {
                this.lines.add(new SpannableStringBuilder());
                this.lineHasContent = false;
                // Removes what this call appended, then rewrites the segment on the fresh line.
                // There lineHasContent is false, so the recursive call cannot wrap again.
                spannableStringBuilder.delete(length, spannableStringBuilder.length());
                appendSegment(charSequence, breakAfter);
                return;
            }
            if (!this.keepOverflow) {
                spannableStringBuilder.delete(length, spannableStringBuilder.length());
            }
            this.truncated = true;
        } else {
            // Only breakAfter segments set the flag; other writes leave it as it was.
            this.lineHasContent |= breakAfter;
        }
    }

    /**
     * Copies the current line list; the last line may be empty if the final segment triggered a
     * break.
     */
    public final ImmutableList toCues() {
        return ImmutableList.copyOf(this.lines);
    }

    @Override
    public final void appendBoldText(String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        applySecondaryStyle(spannableStringBuilder, 0, spannableStringBuilder.length(), this.secondaryColor, this.secondaryTextScale);
        appendSegment(spannableStringBuilder, false);
    }

    @Override
    public final void appendIcon(int value) {
        if (this.formatterProvider != null && this.distanceUnit != null) {
            appendSegment(((DistanceFormatter) this.formatterProvider.get()).format(value, this.distanceUnit, this.bold ? BOLD_STYLE : null, this.secondaryStyle), true);
        }
    }

    @Override
    public final void appendIconLine(String str, String str2, Drawable drawable) {
        appendIconWithLabel(str, str2, drawable);
    }

    @Override
    public final void appendIconTitledLine(String str, String str2, Drawable drawable) {
        appendIconWithLabel(str, str2, drawable);
    }

    @Override
    public final void appendImageSpan(ManeuverStyle maneuverStyle) {
        if (this.styler == null) {
            return;
        }
        Drawable drawable = ManeuverIcons.getTintedIcon(maneuverStyle, this.iconColor);
        appendSegment(this.styler.drawableSpan(drawable, 1.0f), true);
    }

    @Override
    public final void appendPlainRow(String str, String str2, String str3) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!Strings.isNullOrEmpty(str)) {
            spannableStringBuilder.append((CharSequence) str);
        }
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) str2);
        if (this.bold) {
            spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
        }
        if (!Strings.isNullOrEmpty(str3)) {
            spannableStringBuilder.append((CharSequence) str3);
        }
        appendSegment(spannableStringBuilder, true);
    }

    @Override
    public final void appendPlainText(String str) {
        appendSegment(str, false);
    }

    @Override
    public final void appendSubtitleText(String str) {
        appendSecondaryText(str);
    }

    @Override
    public final void appendText(String str) {
        if (this.breakOnSegments) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        if (!str.trim().isEmpty()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.secondaryColor), 0, spannableStringBuilder.length(), 33);
        }
        this.pendingText.append((CharSequence) spannableStringBuilder);
    }

    @Override
    public final void appendTitleText(String str) {
        appendSecondaryText(str);
    }

    @Override
    public final void appendTitledRow(String str, String str2, String str3) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!Strings.isNullOrEmpty(str)) {
            spannableStringBuilder.append((CharSequence) str);
            applySecondaryStyle(spannableStringBuilder, 0, spannableStringBuilder.length(), this.secondaryColor, this.affixTextScale);
        }
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) str2);
        if (this.bold) {
            spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
        }
        int length2 = spannableStringBuilder.length();
        if (!Strings.isNullOrEmpty(str3)) {
            spannableStringBuilder.append((CharSequence) str3);
            applySecondaryStyle(spannableStringBuilder, length2, spannableStringBuilder.length(), this.secondaryColor, this.affixTextScale);
        }
        appendSegment(spannableStringBuilder, true);
    }

    /**
     * Every append goes through this wrappable path except title and subtitle text, which is
     * written directly, and appendText, which is buffered.
     */
    private final void appendSegment(CharSequence charSequence, boolean breakAfter) {
        writeSegment(charSequence, breakAfter, true);
    }

    /**
     * A null context leaves styler null. A null formatterProvider or distanceUnit disables
     * appendIcon.
     */
    public SpannedTextWriter(Context context, int lineBreakLimit, int maxLines, int maxWidth, boolean keepOverflow, TextPaint textPaint, boolean bold, int secondaryColor, float affixTextScale, float secondaryTextScale, float iconLabelScale, int iconColor, ContextProvider formatterProvider, DistanceUnit distanceUnit) {
        boolean breaks;
        this.lineBreakLimit = lineBreakLimit;
        this.maxLines = maxLines;
        this.maxWidth = maxWidth;
        this.keepOverflow = keepOverflow;
        this.textPaint = textPaint;
        this.bold = bold;
        this.secondaryColor = secondaryColor;
        this.affixTextScale = affixTextScale;
        this.secondaryTextScale = secondaryTextScale;
        this.iconLabelScale = iconLabelScale;
        this.iconColor = iconColor;
        this.formatterProvider = formatterProvider;
        this.distanceUnit = distanceUnit;
        // For example, lineBreakLimit 2 with maxLines 3 enables segment breaks, while 1 or 4 with
        // the same maxLines would not.
        if (lineBreakLimit > maxLines || lineBreakLimit <= 1) {
            breaks = false;
        } else {
            breaks = true;
        }
        this.breakOnSegments = breaks;
        // Same size and color as applySecondaryStyle uses, kept as a span stack to pass to the
        // distance formatter.
        SpanStack spanStack = new SpanStack();
        spanStack.addRelativeSize(secondaryTextScale);
        spanStack.addColor(secondaryColor);
        this.secondaryStyle = spanStack;
        this.lineHasContent = false;
        this.truncated = false;
        this.pendingText = new SpannableStringBuilder();
        if (context != null) {
            this.styler = new Styler(context.getResources());
        } else {
            this.styler = null;
        }
        ArrayList arrayList = new ArrayList();
        this.lines = arrayList;
        arrayList.add(new SpannableStringBuilder());
    }
}
