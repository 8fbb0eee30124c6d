/*
 * Publishes sixty-four constants, flag0 through flag63, each a VisualElementId made from a fixed
 * number and typed as SerializableNumberedEnum, so callers see only that type's members. The
 * fields are object references rather than compile-time constants, so the first access to any one
 * of them initializes the class, and that builds all sixty-four at once. None can be reassigned.
 * Callers bind to the field names, so renaming, removing or renumbering a field changes what every
 * user of it receives. Moving a line changes only the order in which the objects are created.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance holds no
 * state of its own, and all use goes through the static fields.
 */
public final class FlagSet10 {
    /**
     * Names count up by position in the list and say nothing about the number: flag0 holds 78839
     * while flag1 holds 11507.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(78839);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(11507);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(48609);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(66196);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(21513);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(70266);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(18941);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(47347);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(64379);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(69487);
    /**
     * flag10, flag13 and flag17 hold the consecutive numbers 49649, 49650 and 49651, even though
     * other fields sit between them in the list.
     */
    public static final SerializableNumberedEnum flag10 = new VisualElementId(49649);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(208490);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(47953);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(49650);
    public static final SerializableNumberedEnum flag14 = new VisualElementId(61975);
    /**
     * flag15, flag22 and flag19 hold 78297, 78298 and 78299, so list order and numeric order
     * differ here.
     */
    public static final SerializableNumberedEnum flag15 = new VisualElementId(78297);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(201646);
    public static final SerializableNumberedEnum flag17 = new VisualElementId(49651);
    public static final SerializableNumberedEnum flag18 = new VisualElementId(214396);
    public static final SerializableNumberedEnum flag19 = new VisualElementId(78299);
    public static final SerializableNumberedEnum flag20 = new VisualElementId(211071);
    public static final SerializableNumberedEnum flag21 = new VisualElementId(88577);
    public static final SerializableNumberedEnum flag22 = new VisualElementId(78298);
    public static final SerializableNumberedEnum flag23 = new VisualElementId(64380);
    public static final SerializableNumberedEnum flag24 = new VisualElementId(6780);
    public static final SerializableNumberedEnum flag25 = new VisualElementId(53551);
    /**
     * flag26 to flag31 mix two runs: 18487, 18488 and 18490, then 50720 and 50719, then 18489 to
     * close the first run.
     */
    public static final SerializableNumberedEnum flag26 = new VisualElementId(18487);
    public static final SerializableNumberedEnum flag27 = new VisualElementId(18488);
    public static final SerializableNumberedEnum flag28 = new VisualElementId(18490);
    public static final SerializableNumberedEnum flag29 = new VisualElementId(50720);
    public static final SerializableNumberedEnum flag30 = new VisualElementId(50719);
    public static final SerializableNumberedEnum flag31 = new VisualElementId(18489);
    public static final SerializableNumberedEnum flag32 = new VisualElementId(200006);
    /**
     * Fields from flag33 to flag42 hold 11138 to 11140 and 11405 to 11406, spread out and not in
     * ascending order.
     */
    public static final SerializableNumberedEnum flag33 = new VisualElementId(11138);
    public static final SerializableNumberedEnum flag34 = new VisualElementId(11405);
    public static final SerializableNumberedEnum flag35 = new VisualElementId(11344);
    public static final SerializableNumberedEnum flag36 = new VisualElementId(11140);
    public static final SerializableNumberedEnum flag37 = new VisualElementId(11406);
    public static final SerializableNumberedEnum flag38 = new VisualElementId(12184);
    public static final SerializableNumberedEnum flag39 = new VisualElementId(14253);
    /**
     * flag40 and flag41 hold 13335 and 13336 in ascending order.
     */
    public static final SerializableNumberedEnum flag40 = new VisualElementId(13335);
    public static final SerializableNumberedEnum flag41 = new VisualElementId(13336);
    public static final SerializableNumberedEnum flag42 = new VisualElementId(11139);
    public static final SerializableNumberedEnum flag43 = new VisualElementId(4980);
    /**
     * flag44 to flag55 form three blocks of four that cover 112058 to 112069. Each block lists its
     * top two numbers descending, then its bottom two ascending: 112061, 112060, 112058, 112059.
     */
    public static final SerializableNumberedEnum flag44 = new VisualElementId(112061);
    public static final SerializableNumberedEnum flag45 = new VisualElementId(112060);
    public static final SerializableNumberedEnum flag46 = new VisualElementId(112058);
    public static final SerializableNumberedEnum flag47 = new VisualElementId(112059);
    public static final SerializableNumberedEnum flag48 = new VisualElementId(112069);
    public static final SerializableNumberedEnum flag49 = new VisualElementId(112068);
    public static final SerializableNumberedEnum flag50 = new VisualElementId(112066);
    public static final SerializableNumberedEnum flag51 = new VisualElementId(112067);
    public static final SerializableNumberedEnum flag52 = new VisualElementId(112065);
    public static final SerializableNumberedEnum flag53 = new VisualElementId(112064);
    public static final SerializableNumberedEnum flag54 = new VisualElementId(112062);
    public static final SerializableNumberedEnum flag55 = new VisualElementId(112063);
    /**
     * The closing fields pair up across the list: flag57 and flag62 hold 69280 and 69281, and
     * flag61 and flag63 hold 26232 and 26231.
     */
    public static final SerializableNumberedEnum flag56 = new VisualElementId(19235);
    public static final SerializableNumberedEnum flag57 = new VisualElementId(69280);
    public static final SerializableNumberedEnum flag58 = new VisualElementId(52985);
    public static final SerializableNumberedEnum flag59 = new VisualElementId(49337);
    public static final SerializableNumberedEnum flag60 = new VisualElementId(184285);
    public static final SerializableNumberedEnum flag61 = new VisualElementId(26232);
    public static final SerializableNumberedEnum flag62 = new VisualElementId(69281);
    /**
     * flag63 is the highest index, so sixty-four fields in all.
     */
    public static final SerializableNumberedEnum flag63 = new VisualElementId(26231);
}
