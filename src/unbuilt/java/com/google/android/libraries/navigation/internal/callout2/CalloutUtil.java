/*
 * Builds a fixed anchor layout when the class loads and offers static helpers that read and write
 * a callout's extension fields. The static block builds anchor options one at a time, gives each a
 * placement and a priority, and stores the four-option result in LAYOUT. getText combines label
 * info and the primary and secondary text lines into one string. updateLabel copies the LABEL
 * extension into a builder, lets a ValueSetter change it, and writes the rebuilt label back.
 * setLabel and setLocationInfo replace extension values outright.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.anchorproto.AnchorOption;
import com.google.android.libraries.navigation.internal.anchorproto.AnchorOptionBuilder;
import com.google.android.libraries.navigation.internal.anchorproto.CalloutSettings;
import com.google.android.libraries.navigation.internal.anchorproto.CalloutSettingsBuilder;
import com.google.android.libraries.navigation.internal.anchorproto.Config;
import com.google.android.libraries.navigation.internal.anchorproto.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.calloutproto.AnchorPlacement;
import com.google.android.libraries.navigation.internal.calloutproto.Callout;
import com.google.android.libraries.navigation.internal.calloutproto.CalloutBuilder;
import com.google.android.libraries.navigation.internal.calloutproto.CalloutExtensions;
import com.google.android.libraries.navigation.internal.calloutproto.CalloutOrBuilder;
import com.google.android.libraries.navigation.internal.messages5.IntHashes;
import com.google.android.libraries.navigation.internal.calloutproto.LabelInfo;
import com.google.android.libraries.navigation.internal.calloutproto.TextLine;
import com.google.android.libraries.navigation.internal.calloutproto.TextLines;
import com.google.android.libraries.navigation.internal.id.ValueSetter;
import com.google.android.libraries.navigation.internal.labelproto.LabelProto;
import com.google.android.libraries.navigation.internal.labelproto.MessageBuilderBase;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;

public final class CalloutUtil {
    /**
     * Holds four options, added in this order: center-right to center-left at PRIORITY_C,
     * center-left to center-right at PRIORITY_B, bottom-right to top-right at PRIORITY_C, and
     * bottom-left to top-left at PRIORITY_B.
     */
    public static final Config LAYOUT;

    static {
        bk_2 configDefault = Config.DEFAULT_INSTANCE;
        // Every layout and option starts from a builder obtained through q() on a default
        // instance, and the same two default instances serve all of them.
        ConfigBuilder layoutBuilder = (ConfigBuilder) configDefault.q();
        bk_2 optionDefault = AnchorOption.DEFAULT_INSTANCE;

        AnchorOptionBuilder centerRightOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement centerRightToCenterLeft = AnchorPlacement.CENTER_RIGHT_TO_CENTER_LEFT;
        // Before each field write, G() is checked on the builder's current message b, and x() is
        // called when it returns false. The message is then read from b again, so the write goes
        // to whatever b holds after that step.
        if (!centerRightOption.b.G()) {
            centerRightOption.x();
        }
        bk_2 centerRightMessage = centerRightOption.b;
        AnchorOption centerRightFields = (AnchorOption) centerRightMessage;
        centerRightFields.placement = centerRightToCenterLeft.value;
        // Each field write is paired with a bit in bitField0: 1 goes with placement and 2 goes
        // with priority.
        centerRightFields.bitField0 |= 1;
        int priorityC = IntHashes.PRIORITY_C;
        if (!centerRightMessage.G()) {
            centerRightOption.x();
        }
        AnchorOption centerRightPriority = (AnchorOption) centerRightOption.b;
        // A zero priority constant makes throw null raise a NullPointerException here, so
        // initialization of CalloutUtil fails with ExceptionInInitializerError.
        if (priorityC == 0) {
            throw null;
        }
        centerRightPriority.priority = priorityC;
        centerRightPriority.bitField0 |= 2;
        layoutBuilder.addOption(centerRightOption);

        AnchorOptionBuilder centerLeftOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement centerLeftToCenterRight = AnchorPlacement.CENTER_LEFT_TO_CENTER_RIGHT;
        if (!centerLeftOption.b.G()) {
            centerLeftOption.x();
        }
        bk_2 centerLeftMessage = centerLeftOption.b;
        AnchorOption centerLeftFields = (AnchorOption) centerLeftMessage;
        centerLeftFields.placement = centerLeftToCenterRight.value;
        centerLeftFields.bitField0 |= 1;
        int priorityB = IntHashes.PRIORITY_B;
        if (!centerLeftMessage.G()) {
            centerLeftOption.x();
        }
        AnchorOption centerLeftPriority = (AnchorOption) centerLeftOption.b;
        if (priorityB == 0) {
            throw null;
        }
        centerLeftPriority.priority = priorityB;
        centerLeftPriority.bitField0 |= 2;
        layoutBuilder.addOption(centerLeftOption);

        AnchorOptionBuilder bottomRightOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement bottomRightToTopRight = AnchorPlacement.BOTTOM_RIGHT_TO_TOP_RIGHT;
        if (!bottomRightOption.b.G()) {
            bottomRightOption.x();
        }
        bk_2 bottomRightMessage = bottomRightOption.b;
        AnchorOption bottomRightFields = (AnchorOption) bottomRightMessage;
        bottomRightFields.placement = bottomRightToTopRight.value;
        bottomRightFields.bitField0 |= 1;
        if (!bottomRightMessage.G()) {
            bottomRightOption.x();
        }
        AnchorOption bottomRightPriority = (AnchorOption) bottomRightOption.b;
        // Reuses the PRIORITY_C value read for the first option, so each bottom option shares the
        // priority of the center option on the same side.
        if (priorityC == 0) {
            throw null;
        }
        bottomRightPriority.priority = priorityC;
        bottomRightPriority.bitField0 |= 2;
        layoutBuilder.addOption(bottomRightOption);

        AnchorOptionBuilder bottomLeftOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement bottomLeftToTopLeft = AnchorPlacement.BOTTOM_LEFT_TO_TOP_LEFT;
        if (!bottomLeftOption.b.G()) {
            bottomLeftOption.x();
        }
        bk_2 bottomLeftMessage = bottomLeftOption.b;
        AnchorOption bottomLeftFields = (AnchorOption) bottomLeftMessage;
        bottomLeftFields.placement = bottomLeftToTopLeft.value;
        bottomLeftFields.bitField0 |= 1;
        if (!bottomLeftMessage.G()) {
            bottomLeftOption.x();
        }
        AnchorOption bottomLeftPriority = (AnchorOption) bottomLeftOption.b;
        if (priorityB == 0) {
            throw null;
        }
        bottomLeftPriority.priority = priorityB;
        bottomLeftPriority.bitField0 |= 2;
        layoutBuilder.addOption(bottomLeftOption);
        // v() produces the Config held in LAYOUT. The builders that follow are new, so nothing
        // later in this block changes LAYOUT's options.
        LAYOUT = (Config) layoutBuilder.v();

        // A second layout is built here but not stored.
        ConfigBuilder secondLayoutBuilder = (ConfigBuilder) configDefault.q();

        // The second layout adds center-left (PRIORITY_B) and center-right (PRIORITY_C) first,
        // then bottom-center and top-center, both at PRIORITY_A. It reuses the placement locals
        // from the first layout.
        AnchorOptionBuilder secondCenterLeftOption = (AnchorOptionBuilder) optionDefault.q();
        if (!secondCenterLeftOption.b.G()) {
            secondCenterLeftOption.x();
        }
        bk_2 secondCenterLeftMessage = secondCenterLeftOption.b;
        AnchorOption secondCenterLeftFields = (AnchorOption) secondCenterLeftMessage;
        secondCenterLeftFields.placement = centerLeftToCenterRight.value;
        secondCenterLeftFields.bitField0 |= 1;
        if (!secondCenterLeftMessage.G()) {
            secondCenterLeftOption.x();
        }
        AnchorOption secondCenterLeftPriority = (AnchorOption) secondCenterLeftOption.b;
        if (priorityB == 0) {
            throw null;
        }
        secondCenterLeftPriority.priority = priorityB;
        secondCenterLeftPriority.bitField0 |= 2;
        secondLayoutBuilder.addOption(secondCenterLeftOption);

        AnchorOptionBuilder secondCenterRightOption = (AnchorOptionBuilder) optionDefault.q();
        if (!secondCenterRightOption.b.G()) {
            secondCenterRightOption.x();
        }
        bk_2 secondCenterRightMessage = secondCenterRightOption.b;
        AnchorOption secondCenterRightFields = (AnchorOption) secondCenterRightMessage;
        secondCenterRightFields.placement = centerRightToCenterLeft.value;
        secondCenterRightFields.bitField0 |= 1;
        if (!secondCenterRightMessage.G()) {
            secondCenterRightOption.x();
        }
        AnchorOption secondCenterRightPriority = (AnchorOption) secondCenterRightOption.b;
        if (priorityC == 0) {
            throw null;
        }
        secondCenterRightPriority.priority = priorityC;
        secondCenterRightPriority.bitField0 |= 2;
        secondLayoutBuilder.addOption(secondCenterRightOption);

        AnchorOptionBuilder bottomCenterOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement bottomCenterToTopCenter = AnchorPlacement.BOTTOM_CENTER_TO_TOP_CENTER;
        if (!bottomCenterOption.b.G()) {
            bottomCenterOption.x();
        }
        bk_2 bottomCenterMessage = bottomCenterOption.b;
        AnchorOption bottomCenterFields = (AnchorOption) bottomCenterMessage;
        bottomCenterFields.placement = bottomCenterToTopCenter.value;
        bottomCenterFields.bitField0 |= 1;
        int priorityA = IntHashes.PRIORITY_A;
        if (!bottomCenterMessage.G()) {
            bottomCenterOption.x();
        }
        AnchorOption bottomCenterPriority = (AnchorOption) bottomCenterOption.b;
        if (priorityA == 0) {
            throw null;
        }
        bottomCenterPriority.priority = priorityA;
        bottomCenterPriority.bitField0 |= 2;
        secondLayoutBuilder.addOption(bottomCenterOption);

        AnchorOptionBuilder topCenterOption = (AnchorOptionBuilder) optionDefault.q();
        AnchorPlacement topCenterToBottomCenter = AnchorPlacement.TOP_CENTER_TO_BOTTOM_CENTER;
        if (!topCenterOption.b.G()) {
            topCenterOption.x();
        }
        bk_2 topCenterMessage = topCenterOption.b;
        AnchorOption topCenterFields = (AnchorOption) topCenterMessage;
        topCenterFields.placement = topCenterToBottomCenter.value;
        topCenterFields.bitField0 |= 1;
        if (!topCenterMessage.G()) {
            topCenterOption.x();
        }
        AnchorOption topCenterPriority = (AnchorOption) topCenterOption.b;
        if (priorityA == 0) {
            throw null;
        }
        topCenterPriority.priority = priorityA;
        topCenterPriority.bitField0 |= 2;
        secondLayoutBuilder.addOption(topCenterOption);
        Config secondLayout = (Config) secondLayoutBuilder.v();
    }

    /**
     * Passes extension.d to A.k on the callout. A null result returns extension.b, the same object
     * getText compares against to tell that no label info is present. Any other result is passed
     * through extension.c. The callout must also be a bg_2, or the cast throws ClassCastException.
     */
    public static LabelInfo getLabelInfo(CalloutOrBuilder callout) {
        bj_2 extension = bk_2.s(CalloutExtensions.LABEL_INFO);
        bg_2 extendable = (bg_2) callout;
        extendable.h(extension);
        Object value = extendable.A.k(extension.d);
        return (LabelInfo) (value == null ? extension.b : extension.c(value));
    }

    /**
     * Reads the CALLOUT_SETTINGS extension and returns a builder made by H(5) on that message and
     * then seeded with z(settings). updateLabel uses the same pattern for labels. Nothing is
     * stored back into the callout here.
     */
    public static CalloutSettingsBuilder toSettingsBuilder(CalloutBuilder callout) {
        bk_2 settings = (CalloutSettings) callout.i(ExtensionDescriptors.CALLOUT_SETTINGS);
        bd_2 builder = (bd_2) settings.H(5);
        builder.z(settings);
        return (CalloutSettingsBuilder) builder;
    }

    /**
     * Label info wins: when it is not the extension's fallback object and bit 0x200 is set,
     * mLanguage_ is returned as is. Otherwise the primary lines are joined, and when bit 2 of the
     * callout's bitField0 is set, the secondary lines are appended. For example, primary Main St
     * and secondary Exit 5 give Main St, a newline, then Exit 5. An empty primary gives just Exit
     * 5.
     */
    public static String getText(CalloutOrBuilder callout) {
        LabelInfo info = getLabelInfo(callout);
        if (!info.equals(CalloutExtensions.LABEL_INFO.b) && (info.bitField0 & 0x200) != 0) {
            return info.mLanguage_;
        }
        // The callout must be a Callout instance, or this cast throws ClassCastException.
        Callout message = (Callout) callout;
        TextLines primary = message.primary;
        // A null primary falls back to TextLines.DEFAULT_INSTANCE, so no null dereference occurs.
        if (primary == null) {
            primary = TextLines.DEFAULT_INSTANCE;
        }
        String text;
        if (primary.mLines_.size() > 0) {
            text = joinLines(primary);
        } else {
            text = "";
        }
        // Secondary lines are read only when bit 2 is set. Without that bit, any stored secondary
        // is ignored.
        if ((message.bitField0 & 2) != 0) {
            TextLines secondary = message.secondary;
            if (secondary == null) {
                secondary = TextLines.DEFAULT_INSTANCE;
            }
            if (secondary.mLines_.size() > 0) {
                String secondaryText = joinLines(secondary);
                // The separator is added only when both parts are non-empty, so this join adds no
                // leading or trailing newline of its own.
                if (text.length() > 0 && secondaryText.length() > 0) {
                    text = text.concat("\n");
                }
                text = String.valueOf(text).concat(String.valueOf(secondaryText));
            }
        }
        return text;
    }

    public static void setText(CalloutBuilder callout, String text) {
        // Delegates to updateLabel with a StringSetter, which stores text in the label's text
        // field with bit 2 of its bitField0. A null text throws NullPointerException.
        updateLabel(callout, text, new StringSetter());
    }

    /**
     * Seeds a builder from the callout's current LABEL extension with H(5) and z, lets setter
     * change it, then builds it and stores the result with E. The setter casts builder and value
     * to the types it expects: StringSetter takes a String and IntSetter a cd_2, so a mismatch
     * throws ClassCastException.
     */
    public static void updateLabel(CalloutBuilder callout, Object value, ValueSetter setter) {
        bj_2 labelExtension = CalloutExtensions.LABEL;
        bk_2 label = (LabelProto) callout.i(labelExtension);
        bd_2 builder = (bd_2) label.H(5);
        builder.z(label);
        bd_2 labelBuilder = (MessageBuilderBase) builder;
        setter.set(labelBuilder, value);
        // Building and storing must come after setter.set, so that the stored label includes the
        // change.
        callout.E(labelExtension, (LabelProto) labelBuilder.v());
    }

    public static void setLabel(CalloutBuilder callout, LabelProto label) {
        // Replaces the whole LABEL extension, unlike updateLabel, which starts from the existing
        // label.
        callout.E(CalloutExtensions.LABEL, label);
    }

    public static void setLocationInfo(CalloutBuilder callout, LocationInfo2 locationInfo) {
        // Replaces the LOCATION_INFO extension with the given value.
        callout.E(CalloutExtensions.LOCATION_INFO, locationInfo);
    }

    /**
     * Concatenates line texts without a separator of its own. A newline is written only before
     * lines flagged newlineBefore, including the first line. For example, lines A and then B with
     * newlineBefore give A, a newline, B. A line with newlineBefore but bit 1 clear adds only the
     * newline.
     */
    private static String joinLines(TextLines lines) {
        StringBuilder builder = new StringBuilder();
        for (TextLine line : (Iterable<TextLine>) lines.mLines_) {
            if (line.newlineBefore) {
                builder.append('\n');
            }
            if ((line.bitField0 & 1) != 0) {
                builder.append(line.mText_);
            }
        }
        return builder.toString();
    }
}
