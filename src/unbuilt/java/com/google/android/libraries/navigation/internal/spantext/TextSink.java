/*
 * Receives cue content piece by piece: plain, secondary and buffered text, three-part rows, icons
 * with labels, maneuver images and a numeric value. SpannedTextWriter implements it by turning
 * each call into styled segments of its lines.
 */
package com.google.android.libraries.navigation.internal.spantext;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverStyle;

public interface TextSink {
    void appendBoldText(String str);

    void appendIcon(int value);

    void appendIconLine(String str, String str2, Drawable drawable);

    void appendIconTitledLine(String str, String str2, Drawable drawable);

    void appendImageSpan(ManeuverStyle maneuverStyle);

    void appendPlainRow(String str, String str2, String str3);

    void appendPlainText(String str);

    void appendSubtitleText(String str);

    void appendText(String str);

    void appendTitleText(String str);

    void appendTitledRow(String str, String str2, String str3);
}
