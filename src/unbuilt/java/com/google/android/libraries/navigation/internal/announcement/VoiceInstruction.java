/*
 * Builds one voice announcement from a route step. create picks an AnnouncementType from the step
 * type's ordinal and wraps the text and annotation in a SpokenText. soundIdFor turns a SoundCue
 * into a raw sound resource id through a static table. Identity rests on the spoken text alone.
 */
package com.google.android.libraries.navigation.internal.announcement;

import com.google.android.libraries.navigation.internal.annotation.SpokenAnnotation;
import com.google.android.libraries.navigation.internal.route.CannedMessage;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.ed.NavRaws;
import com.google.android.libraries.navigation.internal.tts.SpokenText;
import com.google.android.libraries.navigation.internal.tts.TtsSource;
import com.google.android.libraries.navigation.internal.util.ToStringBuilder;
import com.google.android.libraries.navigation.internal.util.ToStringHelper;
import com.google.android.libraries.navigation.internal.collections.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collections.ImmutableMap;

public final class VoiceInstruction {
    /**
     * Filled once in the static initializer with one entry per SoundCue constant, and read only by
     * soundIdFor.
     */
    private static final ImmutableMap SOUND_IDS;
    public final AnnouncementType type;
    public final RouteStep source;
    public final int priority;
    public final TtsSource spokenText;
    public final CannedMessage cannedMessage;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it; it is the only
     * mutable field.
     */
    public SpeechSegment segment;

    static {
        DependencyMapBuilder builder = new DependencyMapBuilder();
        // DEFAULT_NONE maps to -1 rather than being left out, so soundIdFor returns -1 for it
        // instead of the fallback id.
        builder.put(SoundCue.DEFAULT_NONE, -1);
        builder.put(SoundCue.PAH_DEE, NavRaws.daNavigationChimesPahDee);
        builder.put(SoundCue.PAH_DUM, NavRaws.daNavigationChimesPahDum);
        builder.put(SoundCue.DRING_DRING, NavRaws.daTrafficReportDringDring);
        builder.put(SoundCue.TAH_LAH_LAH, NavRaws.daTrafficReportTahLahLah);
        builder.put(SoundCue.DING_DEE, NavRaws.daTrafficReportDingDee);
        SOUND_IDS = builder.build();
    }

    public VoiceInstruction(
            AnnouncementType type, RouteStep source, String modifiedText, CannedMessage structuredText,
            SpokenAnnotation annotated, int priority) {
        this.type = type;
        this.source = source;
        this.priority = priority;
        // Always stored as a SpokenText, which is what lets getText cast the field back without a
        // check.
        this.spokenText = new SpokenText(modifiedText, annotated);
        this.cannedMessage = structuredText;
    }

    /**
     * Looks the cue up in SOUND_IDS; when the lookup yields no entry,
     * NavRaws.daTrafficReportDingDong is returned instead.
     */
    public static int soundIdFor(SoundCue sound) {
        Integer found = (Integer) SOUND_IDS.get(sound);
        return found != null ? found.intValue() : NavRaws.daTrafficReportDingDong;
    }

    /** Creates an instruction whose announcement type follows the step's type. */
    public static VoiceInstruction create(
            RouteStep step, String modifiedText, CannedMessage structuredText, SpokenAnnotation annotated) {
        // The mapping relies on the declaration order of the step type's enum: ordinal 0 gives
        // PREPARE, 1 ACT, 2 SUCCESS, 3 OTHER_WITH_LOCALIZED_NAME, and any other ordinal keeps
        // UNKNOWN, so reordering that enum changes the result; every instruction built here gets
        // priority -1.
        AnnouncementType type = AnnouncementType.UNKNOWN;
        int ordinal = step.type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        type = AnnouncementType.OTHER_WITH_LOCALIZED_NAME;
                    }
                } else {
                    type = AnnouncementType.SUCCESS;
                }
            } else {
                type = AnnouncementType.ACT;
            }
        } else {
            type = AnnouncementType.PREPARE;
        }
        return new VoiceInstruction(type, step, modifiedText, structuredText, annotated, -1);
    }

    public final String getText() {
        return ((SpokenText) this.spokenText).text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof VoiceInstruction) {
            // Only the spoken text is compared, so two instructions with different types, steps or
            // priorities but equal text are equal.
            return ((VoiceInstruction) obj).spokenText.equals(this.spokenText);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent.
        return this.spokenText.hashCode();
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ToStringHelper.toStringHelper(this);
        helper.omitNullValues();
        helper.add("type", this.type);
        // The uri entry is always null, so omitNullValues drops it; cannedMessage is likewise
        // dropped when it is null.
        helper.add("uri", null);
        helper.add("structuredSpokenText", this.spokenText);
        helper.add("cannedMessage", this.cannedMessage);
        return helper.toString();
    }
}
