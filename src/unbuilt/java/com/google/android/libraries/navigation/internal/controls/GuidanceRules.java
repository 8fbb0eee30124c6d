/*
 * Holds the fixed table of rules that map a route step to a guidance index, plus a set of index
 * pairs built once when the class loads. Each entry's matches method decides the fit. Plain
 * GuidanceRule entries compare maneuver and side, while turn, on-ramp and off-ramp entries also
 * compare turn type. Roundabout entries use their own exact comparison. Outside roundabouts an
 * unspecified side fits any side, so one step can fit more than one entry.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Static table of guidance rules, together with pairs of related guidance
 * indices.
 */

public final class GuidanceRules {

    public static final ez_2 pairedIndices;

    /**
     * Worked case: a TURN step on the left with TURN_SHARP fits entry 11 (index 12) and also entry
     * 16 (index 6), which ignores turn type, while entry 5 fails on turn type. Likewise entry 3
     * fits every DESTINATION step, including the left and right ones matched by entries 1 and 2.
     * Entry 27 fits on-ramp steps on any side whose turn type is TURN_UNKNOWN. In the roundabout
     * entries, SIDE_UNSPECIFIED fits only steps whose side is also unspecified. Every
     * ROUNDABOUT_EXIT step fits entry 59 alone, whatever its side or turn type.
     */
    public static final GuidanceRule[] rules = new GuidanceRule[] {
            /* 0*/ new GuidanceRule(Maneuver.DEPART, Side.SIDE_UNSPECIFIED, 1),
            /* 1*/ new GuidanceRule(Maneuver.DESTINATION, Side.SIDE_RIGHT, 4),
            /* 2*/ new GuidanceRule(Maneuver.DESTINATION, Side.SIDE_LEFT, 3),
            /* 3*/ new GuidanceRule(Maneuver.DESTINATION, Side.SIDE_UNSPECIFIED, 2),

            /* 4*/ new GuidanceRule(Maneuver.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 5),
            // Road Turns
            /* 5*/ new TurnRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 6),
            /* 6*/ new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 7),
            /* 7*/ new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 10),
            /* 8*/ new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 11),
            /* 9*/ new TurnRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 8),
            /*10*/ new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 9),
            /*11*/ new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 12),
            /*12*/ new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 13),
            /*13*/ new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 15),
            /*14*/ new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 15),
            /*15*/ new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 5),
            /*16*/ new GuidanceRule(Maneuver.TURN, Side.SIDE_LEFT, 6),
            /*17*/ new GuidanceRule(Maneuver.TURN, Side.SIDE_RIGHT, 7),
            // Onramps
            /*18*/ new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 22),
            /*19*/ new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 23),
            /*20*/ new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 26),
            /*21*/ new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 27),
            /*22*/ new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 24),
            /*23*/ new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 25),
            /*24*/ new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 28),
            /*25*/ new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 29),
            /*26*/ new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 31),
            /*27*/ new OnRampRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 21),
            // Offramps
            /*28*/ new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 33),
            /*29*/ new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 34),
            /*30*/ new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 37),
            /*31*/ new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 38),
            /*32*/ new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, 35),
            /*33*/ new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, 36),
            /*34*/ new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 39),
            /*35*/ new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 40),
            /*36*/ new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, 42),
            /*37*/ new OffRampRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 32),
            // Other basic rules.
            /*38*/ new GuidanceRule(Maneuver.UTURN, Side.SIDE_RIGHT, 15),
            /*39*/ new GuidanceRule(Maneuver.UTURN, Side.SIDE_UNSPECIFIED, 15),
            /*40*/ new GuidanceRule(Maneuver.FORK, Side.SIDE_LEFT, 19),
            /*41*/ new GuidanceRule(Maneuver.FORK, Side.SIDE_RIGHT, 20),
            /*42*/ new GuidanceRule(Maneuver.MERGE, Side.SIDE_LEFT, 17),
            /*43*/ new GuidanceRule(Maneuver.MERGE, Side.SIDE_RIGHT, 18),
            /*44*/ new GuidanceRule(Maneuver.MERGE, Side.SIDE_UNSPECIFIED, 16),
            /*45*/ new GuidanceRule(Maneuver.STRAIGHT, Side.SIDE_UNSPECIFIED, 5),
            /*46*/ new GuidanceRule(Maneuver.FERRY, Side.SIDE_UNSPECIFIED, 63),
            /*47*/ new GuidanceRule(Maneuver.FERRY_TRAIN, Side.SIDE_UNSPECIFIED, 64),
            /*48*/ new GuidanceRule(Maneuver.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 65),
            // Roundabouts
            /*49*/ new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 58), // sharp right
            /*50*/ new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 50), // right
            /*51*/ new RoundaboutRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 54), // slight right
            /*52*/ new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 46), // straight
            /*53*/ new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 52), // slight left
            /*54*/ new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 48), // left
            /*55*/ new RoundaboutRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, 56), // sharp left
            /*56*/ new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 60), // uturn
            /*57*/ new RoundaboutRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 44),
            /*58*/ new RoundaboutRule(Maneuver.ROUNDABOUT_ENTER, Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 44),
            /*59*/ new RoundaboutRule(Maneuver.ROUNDABOUT_EXIT, Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 62), };

    static {
        // Pairs of related guidance indices.
        ev_2 builder = new ev_2();
        // Thirteen pairs are passed to the builder, and in each the second value is one less than
        // the first. Every first value is an index produced by some rule above: 15 by the U-turn
        // entries, 44 by entries 57 and 58, and 31 and 42 by the ramp U-turn entries. No second
        // value appears anywhere in the rules table.
        builder.f(15, 14);
        builder.f(44, 43);
        builder.f(46, 45);
        builder.f(48, 47);
        builder.f(50, 49);
        builder.f(52, 51);
        builder.f(54, 53);
        builder.f(56, 55);
        builder.f(58, 57);
        builder.f(60, 59);
        builder.f(62, 61);
        builder.f(31, 30);
        builder.f(42, 41);
        // pairedIndices is static final, so it must be assigned exactly once, here. The rules
        // array is already initialized when this block runs because it comes first in the class.
        pairedIndices = builder.e();
    }
}
