/*
 * Chooses device-specific settings once, when the class loads, by matching the device model
 * against a fixed table. The static block fills the table from model strings to ScaleFlags, looks
 * up the upper-cased Build.MODEL, and falls back to DEFAULT when no entry matches. A NEXUS 4 model
 * reporting the HAMMERHEAD product takes a separate override. Only bits 16 and 32 of the chosen
 * flags are published, as FLAG_16 and FLAG_32, alongside SDK_NOT_24. All public values are fixed
 * after initialization.
 */
package com.google.android.libraries.navigation.internal.util2;

import android.os.Build;

import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.Locale;

public final class DeviceQuirks {
    private static final ScaleFlags DEFAULT;
    private static final ScaleFlags HIGH_DENSITY;
    private static final ScaleFlags NEXUS4;
    private static final ScaleFlags PHONE_LOW;
    private static final ScaleFlags PHONE_MID;
    private static final ez_2 QUIRKS;
    private static final ScaleFlags TABLET;
    /**
     * True on every API level except 24. It is read from Build.VERSION.SDK_INT at class load and
     * does not change afterwards.
     */
    public static final boolean SDK_NOT_24 = Build.VERSION.SDK_INT != 24;
    /**
     * Taken from bit 16 of the matched flags. It is true for HIGH_DENSITY models and for the scale
     * 9.0 entries created with 16, and false for all other models.
     */
    public static final boolean FLAG_16;
    /**
     * Taken from bit 32. Only the IS12S entry carries that bit.
     */
    public static final boolean FLAG_32;

    static {
        // Flags of 0 mean neither published flag is set for any model that uses this shared
        // instance.
        ScaleFlags scaleFlags = new ScaleFlags(10.0d, 0);
        DEFAULT = scaleFlags;
        // DEFAULT and TABLET are the same object, so a TABLET entry and an unmatched model end up
        // with identical settings.
        TABLET = scaleFlags;
        // Shared by many models. Its flag 16 is what turns on FLAG_16.
        HIGH_DENSITY = new ScaleFlags(10.0d, 16);
        // PHONE_MID and PHONE_LOW are separate objects with equal values, so models mapped to
        // either get the same result.
        PHONE_MID = new ScaleFlags(9.0d, 0);
        PHONE_LOW = new ScaleFlags(9.0d, 0);
        // Used only by the override below and never placed in the table.
        ScaleFlags nexus4Pro = new ScaleFlags(15.0d, 0);
        NEXUS4 = nexus4Pro;
        ev_2 dependencyMapBuilder = new ev_2();
        dependencyMapBuilder.f("ASUS TRANSFORMER PAD TF300T", TABLET);
        // Flag 64 matches neither published bit, so this model gets false for both flags.
        dependencyMapBuilder.f("GALAXY NEXUS", new ScaleFlags(10.0d, 64));
        dependencyMapBuilder.f("NEXUS 4", new ScaleFlags(10.0d, 0));
        dependencyMapBuilder.f("NEXUS 10", new ScaleFlags(6.0d, 0));
        dependencyMapBuilder.f("FULL AOSP ON MANTA", new ScaleFlags(6.0d, 0));
        dependencyMapBuilder.f("NEXUS 7", TABLET);
        dependencyMapBuilder.f("XOOM", TABLET);
        dependencyMapBuilder.f("DROID RAZR HD", new ScaleFlags(9.0d, 0));
        dependencyMapBuilder.f("XT907", new ScaleFlags(9.0d, 0));
        dependencyMapBuilder.f("GT-I9100", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9100T", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9100G", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9100M", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9100P", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9210", HIGH_DENSITY);
        dependencyMapBuilder.f("GT-I9210T", HIGH_DENSITY);
        dependencyMapBuilder.f("ISW11SC", HIGH_DENSITY);
        dependencyMapBuilder.f("SC-02C", HIGH_DENSITY);
        dependencyMapBuilder.f("SC-03D", HIGH_DENSITY);
        dependencyMapBuilder.f("SCH-R760", HIGH_DENSITY);
        dependencyMapBuilder.f("SGH-I757M", HIGH_DENSITY);
        dependencyMapBuilder.f("SGH-I777", HIGH_DENSITY);
        dependencyMapBuilder.f("SGH-I927", HIGH_DENSITY);
        dependencyMapBuilder.f("SGH-T989", HIGH_DENSITY);
        dependencyMapBuilder.f("SGH-T989D", HIGH_DENSITY);
        dependencyMapBuilder.f("SHV-E110S", HIGH_DENSITY);
        dependencyMapBuilder.f("SHV-E120S", HIGH_DENSITY);
        dependencyMapBuilder.f("SHW-M250K", HIGH_DENSITY);
        dependencyMapBuilder.f("SHW-M250L", HIGH_DENSITY);
        dependencyMapBuilder.f("SHW-M250S", HIGH_DENSITY);
        dependencyMapBuilder.f("SPH-D710", HIGH_DENSITY);
        dependencyMapBuilder.f("SPH-D710BST", HIGH_DENSITY);
        dependencyMapBuilder.f("SPH-D710VMUB", HIGH_DENSITY);
        // These entries are fresh objects that carry the same flag 16 as HIGH_DENSITY but use
        // scale 9.0 instead of 10.0.
        dependencyMapBuilder.f("SAMSUNG-SGH-I747", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SGH-N064", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SC-06D", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9300", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9300T", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9305N", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9305T", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SHV-E210K", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SHV-E210L", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SHV-E210S", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SGH-T999", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SCH-R530", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SCH-I535", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("SPH-L710", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9308", new ScaleFlags(9.0d, 16));
        dependencyMapBuilder.f("GT-I9500", PHONE_MID);
        dependencyMapBuilder.f("SHV-E300K", PHONE_MID);
        dependencyMapBuilder.f("SHV-E300L", PHONE_MID);
        dependencyMapBuilder.f("SHV-E300S", PHONE_MID);
        dependencyMapBuilder.f("GT-I9505", PHONE_MID);
        dependencyMapBuilder.f("SGH-I337", PHONE_LOW);
        dependencyMapBuilder.f("SGH-M919", PHONE_MID);
        dependencyMapBuilder.f("SCH-I545", PHONE_LOW);
        dependencyMapBuilder.f("SPH-L720", PHONE_MID);
        dependencyMapBuilder.f("SCH-R970", PHONE_MID);
        dependencyMapBuilder.f("GT-I9508", PHONE_MID);
        dependencyMapBuilder.f("SCH-I959", PHONE_MID);
        dependencyMapBuilder.f("GT-I9502", PHONE_MID);
        dependencyMapBuilder.f("SGH-N045", PHONE_MID);
        dependencyMapBuilder.f("SC-04E", PHONE_MID);
        // Models mapped to TABLET get the same settings as a model with no entry.
        dependencyMapBuilder.f("GT-N7100", TABLET);
        dependencyMapBuilder.f("GT-N7102", TABLET);
        dependencyMapBuilder.f("GT-N7105", TABLET);
        dependencyMapBuilder.f("GT-N7108", TABLET);
        dependencyMapBuilder.f("SCH-I605", TABLET);
        dependencyMapBuilder.f("SCH-R950", TABLET);
        dependencyMapBuilder.f("SGH-I317", TABLET);
        dependencyMapBuilder.f("SGH-I317M", TABLET);
        dependencyMapBuilder.f("SGH-T889", TABLET);
        dependencyMapBuilder.f("SGH-T889V", TABLET);
        dependencyMapBuilder.f("SPH-L900", TABLET);
        dependencyMapBuilder.f("SCH-N719", TABLET);
        dependencyMapBuilder.f("SGH-N025", TABLET);
        dependencyMapBuilder.f("SC-02E", TABLET);
        dependencyMapBuilder.f("SHV-E250K", TABLET);
        dependencyMapBuilder.f("SHV-E250L", TABLET);
        dependencyMapBuilder.f("SHV-E250S", TABLET);
        dependencyMapBuilder.f("SAMSUNG-SGH-I317", TABLET);
        dependencyMapBuilder.f("F-02E", TABLET);
        dependencyMapBuilder.f("F-04E", TABLET);
        dependencyMapBuilder.f("F-05D", TABLET);
        dependencyMapBuilder.f("F-05E", TABLET);
        dependencyMapBuilder.f("F-10D", TABLET);
        dependencyMapBuilder.f("T-02D", TABLET);
        dependencyMapBuilder.f("ISW11F", TABLET);
        dependencyMapBuilder.f("FAR70B", TABLET);
        dependencyMapBuilder.f("M532", TABLET);
        dependencyMapBuilder.f("M702", TABLET);
        dependencyMapBuilder.f("HTC ONE X", TABLET);
        dependencyMapBuilder.f("HTC ONE X+", TABLET);
        dependencyMapBuilder.f("A100", TABLET);
        dependencyMapBuilder.f("A200", TABLET);
        dependencyMapBuilder.f("A500", TABLET);
        dependencyMapBuilder.f("A510", TABLET);
        dependencyMapBuilder.f("ISW13F", TABLET);
        dependencyMapBuilder.f("TF101", TABLET);
        dependencyMapBuilder.f("Transformer TF101", TABLET);
        dependencyMapBuilder.f("Transformer TF101G", TABLET);
        dependencyMapBuilder.f("ASUS Tranfsformer Pad TF300T", TABLET);
        dependencyMapBuilder.f("ASUS Tranfsformer Pad TF300TG", TABLET);
        dependencyMapBuilder.f("ZTE U930", TABLET);
        dependencyMapBuilder.f("Sony Tablet S", TABLET);
        dependencyMapBuilder.f("Iconia A500", TABLET);
        dependencyMapBuilder.f("Transformer Prime TF201", TABLET);
        // The only entry with flag 32, so FLAG_32 is true only for model IS12S.
        dependencyMapBuilder.f("IS12S", new ScaleFlags(10.0d, 32));
        QUIRKS = dependencyMapBuilder.e();
        // Locale.US keeps upper-casing independent of the device language, so lookups do not vary
        // with locale.
        String product = Build.PRODUCT.toUpperCase(Locale.US);
        String model = Build.MODEL.toUpperCase(Locale.US);
        // A null result, meaning no matching model, falls back to DEFAULT. For example, a model
        // gt-i9100 upper-cases to GT-I9100, matches HIGH_DENSITY, and gives flags 16, so FLAG_16
        // is true and FLAG_32 false.
        ScaleFlags quirk = (ScaleFlags) QUIRKS.get(model);
        ScaleFlags match = quirk != null ? quirk : DEFAULT;
        // A "NEXUS 4" model reporting the "HAMMERHEAD" product uses its own entry.
        int flags = (!model.equals("NEXUS 4") || !product.equals("HAMMERHEAD") ? match : NEXUS4).flags;
        // The NEXUS4 override and the table's NEXUS 4 entry both carry flags 0, so that device
        // gets false for both flags either way.
        FLAG_16 = (flags & 16) != 0;
        FLAG_32 = (flags & 32) != 0;
    }
}
