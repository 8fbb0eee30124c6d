/*
 * Maps a route leg to one icon definition and turns that definition into a Drawable. The static
 * initializer fills a table of 67 ManeuverStyle entries once. findDefinition scans that table in
 * index order and returns the first entry that fits the leg's maneuver, side, turn type and
 * driving side, so an entry's position is its priority. Entry 0 (MANEUVER_UNKNOWN) is the
 * fallback: getDefinitionOrDefault returns it when nothing matches, and hasCustomDefinition and
 * getNonDefaultIcon treat it as having no custom icon. getManeuverIcon loads an entry's iconId,
 * getTintedIcon recolours that result, and getTintedIconFor chains lookup, fallback and tinting
 * for one leg.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.drawable.FlippedDrawable;
import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.icons.ManeuverIconIds;
import com.google.android.libraries.navigation.internal.imageloader.CategoryDetails;
import com.google.android.libraries.navigation.internal.picture.ImageSpec;
import com.google.android.libraries.navigation.internal.zv.Maneuver;
import com.google.android.libraries.navigation.internal.w.DirectionIcons;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;

public final class ManeuverIcons {
    /**
     * Lookup table in priority order. For each maneuver, the broader entries (SIDE_UNSPECIFIED, or
     * a plain ManeuverStyle with no turn type) sit after the narrower ones, so they only catch
     * legs those missed. Only the static initializer writes it.
     */
    private static final ManeuverStyle[] DEFINITIONS;

    public static Drawable getManeuverIcon(ManeuverStyle maneuverStyle) {
        CategoryDetails loader = CategoryDetails.getInstance();
        Drawable drawable = loader.loadDrawable(loader.resources, maneuverStyle.iconId, ImageSpec.DEFAULT_SPEC);
        // Mirrored entries reuse an icon drawn for the other hand. For example, entry 6 (TURN,
        // SIDE_LEFT, TURN_NORMAL) reuses TURN_RIGHT with mirrored true, so the loaded drawable is
        // wrapped in FlippedDrawable instead of being returned as loaded.
        if (maneuverStyle.mirrored) {
            return new FlippedDrawable(drawable);
        }
        return drawable;
    }

    public static Drawable getTintedIcon(ManeuverStyle maneuverStyle, int color) {
        Drawable maneuverIcon = getManeuverIcon(maneuverStyle);
        // mutate() gives this Drawable its own state, so the colour filter set next stays on this
        // instance instead of reaching other drawables loaded from the same resource.
        maneuverIcon.mutate();
        // SRC_IN keeps the icon's alpha and replaces the colour of every visible pixel with color,
        // which gives a single-colour silhouette.
        maneuverIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return maneuverIcon;
    }

    public static Drawable getTintedIconFor(RouteLeg2 routeLeg, int color) {
        // Falls back to entry 0 when no entry fits, so an unmatched leg is drawn with the
        // MANEUVER_UNKNOWN icon in the given colour rather than with no icon.
        return getTintedIcon(getDefinitionOrDefault(routeLeg), color);
    }

    public static Drawable getNonDefaultIcon(ManeuverStyle maneuverStyle, int color) {
        // ManeuverStyle does not override equals, so this is an identity test. Only the
        // DEFINITIONS[0] instance counts as the default; a copy rebuilt from a Parcel with the
        // same fields is tinted like any other style.
        if (maneuverStyle == null || maneuverStyle.equals(DEFINITIONS[0])) {
            return null;
        }
        return getTintedIcon(maneuverStyle, color);
    }

    // Returns the first matching definition; roundabout entries also match on the driving side.
    public static ManeuverStyle findDefinition(RouteLeg2 routeLeg) {
        int i = 0;
        while (true) {
            ManeuverStyle[] definitions = DEFINITIONS;
            // The bound 67 must stay equal to the array size created in the static initializer.
            // Entries beyond it would never be examined, and a smaller array would throw
            // ArrayIndexOutOfBoundsException.
            if (i >= 67) {
                return null;
            }
            ManeuverStyle maneuverStyle = definitions[i];
            // Roundabout entries are tested here field by field, because RoundaboutStyle keeps the
            // base matches, which would ignore turnType and the driving side.
            if (maneuverStyle instanceof RoundaboutStyle) {
                RoundaboutStyle roundaboutStyle = (RoundaboutStyle) maneuverStyle;
                boolean matchesManeuver = true;
                // Any drivingSide other than Side.LEFT, including null, counts as right-hand
                // driving, so only roundabout entries with mirrored false can match such a leg.
                boolean leftDriving = routeLeg.drivingSide == Side.LEFT;
                boolean isExit = routeLeg.maneuver == Maneuver.ROUNDABOUT_EXIT;
                // Maneuver and mirrored must both be equal. For example, a left-driving
                // ROUNDABOUT_ENTER_AND_EXIT leg with SIDE_LEFT and TURN_SLIGHT skips 45 to 52
                // (mirrored false), fails on turnType at 53 and 54, and stops at 55, a flipped
                // ROUNDABOUT_SLIGHT_RIGHT.
                if (roundaboutStyle.maneuver != routeLeg.maneuver || roundaboutStyle.mirrored != leftDriving) {
                    matchesManeuver = false;
                }
                // For ROUNDABOUT_EXIT the leg's turnType and side are ignored, so the driving side
                // alone chooses between entries 65 and 66.
                if (isExit) {
                    if (matchesManeuver) {
                        return DEFINITIONS[i];
                    }
                } else if (matchesManeuver && roundaboutStyle.turnType == routeLeg.turnType && roundaboutStyle.side == routeLeg.side) {
                    // Other roundabout maneuvers need an exact turnType and an exact side, with no
                    // SIDE_UNSPECIFIED wildcard. A ROUNDABOUT_ENTER leg therefore matches 63 or 64
                    // only when its turnType is TURN_UNKNOWN and its side is SIDE_UNSPECIFIED.
                    return DEFINITIONS[i];
                }
            } else if (maneuverStyle.matches(routeLeg.maneuver, routeLeg.side, routeLeg.turnType, routeLeg.index)) {
                // Other entries use their own matches, which for TurnTypeStyle subclasses also
                // checks turnType. For example, a TURN leg on SIDE_RIGHT with TURN_KEEP stops at
                // 11, while TURN_KEEP on any other side falls through to the wildcard entry 12.
                return DEFINITIONS[i];
            }
            i++;
        }
    }

    public static ManeuverStyle getDefinitionOrDefault(RouteLeg2 routeLeg) {
        ManeuverStyle findDefinition = findDefinition(routeLeg);
        // Never returns null; entry 0 stands in when findDefinition finds nothing.
        return findDefinition == null ? DEFINITIONS[0] : findDefinition;
    }

    public static boolean hasCustomDefinition(RouteLeg2 routeLeg) {
        ManeuverStyle findDefinition = findDefinition(routeLeg);
        // A MANEUVER_UNKNOWN leg matches entry 0 itself, because that entry's side is
        // SIDE_UNSPECIFIED. Such a leg is reported false, the same as a leg with no match.
        if (findDefinition == null || findDefinition.equals(DEFINITIONS[0])) {
            return false;
        }
        return true;
    }

    static {
        ManeuverStyle[] maneuverIconDefinitionArr = new ManeuverStyle[67];
        Side2 unspecifiedSide = Side2.SIDE_UNSPECIFIED;
        // Entry 0 is both the first candidate checked and the default returned when nothing
        // matches.
        maneuverIconDefinitionArr[0] = new ManeuverStyle(Maneuver.MANEUVER_UNKNOWN, unspecifiedSide, false, ManeuverIconIds.MANEUVER_UNKNOWN);
        maneuverIconDefinitionArr[1] = new ManeuverStyle(Maneuver.DEPART, unspecifiedSide, false, DirectionIcons.DEPART);
        Maneuver destination = Maneuver.DESTINATION;
        Side2 rightSide = Side2.SIDE_RIGHT;
        // For DESTINATION the right-side icon serves both sides and is flipped for SIDE_LEFT;
        // entry 4, with SIDE_UNSPECIFIED, catches every other side.
        maneuverIconDefinitionArr[2] = new ManeuverStyle(destination, rightSide, false, DirectionIcons.ARRIVE_RIGHT);
        maneuverIconDefinitionArr[3] = new ManeuverStyle(destination, Side2.SIDE_LEFT, true, DirectionIcons.ARRIVE_RIGHT);
        maneuverIconDefinitionArr[4] = new ManeuverStyle(destination, unspecifiedSide, false, ManeuverIconIds.DESTINATION);
        maneuverIconDefinitionArr[5] = new ManeuverStyle(Maneuver.NAME_CHANGE, unspecifiedSide, false, DirectionIcons.STRAIGHT);
        // TurnStyle entries 6 to 17 need an exact turn type for TURN, so they are tried before 18
        // and 19, which accept any turn type on their side.
        maneuverIconDefinitionArr[6] = new TurnStyle(Side2.SIDE_LEFT, TurnType.TURN_NORMAL, true, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[7] = new TurnStyle(rightSide, TurnType.TURN_NORMAL, false, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[8] = new TurnStyle(Side2.SIDE_LEFT, TurnType.TURN_SLIGHT, true, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[9] = new TurnStyle(rightSide, TurnType.TURN_SLIGHT, false, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[10] = new TurnStyle(Side2.SIDE_LEFT, TurnType.TURN_KEEP, true, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[11] = new TurnStyle(rightSide, TurnType.TURN_KEEP, false, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[12] = new TurnStyle(unspecifiedSide, TurnType.TURN_KEEP, false, DirectionIcons.STRAIGHT);
        maneuverIconDefinitionArr[13] = new TurnStyle(Side2.SIDE_LEFT, TurnType.TURN_SHARP, true, DirectionIcons.TURN_SHARP_RIGHT);
        maneuverIconDefinitionArr[14] = new TurnStyle(rightSide, TurnType.TURN_SHARP, false, DirectionIcons.TURN_SHARP_RIGHT);
        // Only the SIDE_RIGHT U-turn is mirrored; a TURN_UTURN leg on any other side falls through
        // to entry 16, which is not flipped.
        maneuverIconDefinitionArr[15] = new TurnStyle(rightSide, TurnType.TURN_UTURN, true, DirectionIcons.U_TURN);
        maneuverIconDefinitionArr[16] = new TurnStyle(unspecifiedSide, TurnType.TURN_UTURN, false, DirectionIcons.U_TURN);
        maneuverIconDefinitionArr[17] = new TurnStyle(unspecifiedSide, TurnType.TURN_STRAIGHT, false, DirectionIcons.STRAIGHT);
        Maneuver turn = Maneuver.TURN;
        // Plain ManeuverStyle entries for TURN. A left or right turn whose turn type fits none of
        // entries 6 to 17, such as TURN_UNKNOWN, still gets the turn-right icon, flipped on the
        // left.
        maneuverIconDefinitionArr[18] = new ManeuverStyle(turn, Side2.SIDE_LEFT, true, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[19] = new ManeuverStyle(turn, rightSide, false, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[20] = new OnRampStyle(Side2.SIDE_LEFT, TurnType.TURN_NORMAL, true, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[21] = new OnRampStyle(rightSide, TurnType.TURN_NORMAL, false, DirectionIcons.TURN_RIGHT);
        maneuverIconDefinitionArr[22] = new OnRampStyle(Side2.SIDE_LEFT, TurnType.TURN_SLIGHT, true, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[23] = new OnRampStyle(rightSide, TurnType.TURN_SLIGHT, false, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[24] = new OnRampStyle(Side2.SIDE_LEFT, TurnType.TURN_KEEP, true, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[25] = new OnRampStyle(rightSide, TurnType.TURN_KEEP, false, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[26] = new OnRampStyle(Side2.SIDE_LEFT, TurnType.TURN_SHARP, true, DirectionIcons.TURN_SHARP_RIGHT);
        maneuverIconDefinitionArr[27] = new OnRampStyle(rightSide, TurnType.TURN_SHARP, false, DirectionIcons.TURN_SHARP_RIGHT);
        // Catch-all for ON_RAMP legs that entries 20 to 27 did not match, whatever their side or
        // turn type.
        maneuverIconDefinitionArr[28] = new ManeuverStyle(Maneuver.ON_RAMP, unspecifiedSide, false, DirectionIcons.STRAIGHT);
        maneuverIconDefinitionArr[29] = new OffRampStyle(Side2.SIDE_LEFT, TurnType.TURN_NORMAL, true, DirectionIcons.MERGE_RIGHT);
        maneuverIconDefinitionArr[30] = new OffRampStyle(rightSide, TurnType.TURN_NORMAL, false, DirectionIcons.MERGE_RIGHT);
        maneuverIconDefinitionArr[31] = new OffRampStyle(Side2.SIDE_LEFT, TurnType.TURN_SLIGHT, true, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[32] = new OffRampStyle(rightSide, TurnType.TURN_SLIGHT, false, DirectionIcons.TURN_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[33] = new OffRampStyle(Side2.SIDE_LEFT, TurnType.TURN_KEEP, true, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[34] = new OffRampStyle(rightSide, TurnType.TURN_KEEP, false, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[35] = new OffRampStyle(Side2.SIDE_LEFT, TurnType.TURN_SHARP, true, DirectionIcons.TURN_SHARP_RIGHT);
        maneuverIconDefinitionArr[36] = new OffRampStyle(rightSide, TurnType.TURN_SHARP, false, DirectionIcons.TURN_SHARP_RIGHT);
        // Catch-all for OFF_RAMP legs that entries 29 to 36 did not match.
        maneuverIconDefinitionArr[37] = new ManeuverStyle(Maneuver.OFF_RAMP, unspecifiedSide, false, DirectionIcons.STRAIGHT);
        Maneuver uTurn = Maneuver.UTURN;
        maneuverIconDefinitionArr[38] = new ManeuverStyle(uTurn, rightSide, true, DirectionIcons.U_TURN);
        maneuverIconDefinitionArr[39] = new ManeuverStyle(uTurn, unspecifiedSide, false, DirectionIcons.U_TURN);
        Maneuver fork = Maneuver.FORK;
        maneuverIconDefinitionArr[40] = new ManeuverStyle(fork, Side2.SIDE_LEFT, true, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[41] = new ManeuverStyle(fork, rightSide, false, DirectionIcons.MERGE_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[42] = new ManeuverStyle(Maneuver.MERGE, unspecifiedSide, false, DirectionIcons.MERGE);
        maneuverIconDefinitionArr[43] = new ManeuverStyle(Maneuver.STRAIGHT, unspecifiedSide, false, DirectionIcons.STRAIGHT);
        maneuverIconDefinitionArr[44] = new ManeuverStyle(Maneuver.FERRY, unspecifiedSide, false, ManeuverIconIds.FERRY);
        // The four-argument RoundaboutStyle constructor sets ROUNDABOUT_ENTER_AND_EXIT. Entries 45
        // to 52 are not mirrored; 53 to 60 repeat the same side and turn pairs with mirrored true
        // and the opposite-hand icon, so a left-driving leg gets that icon flipped.
        maneuverIconDefinitionArr[45] = new RoundaboutStyle(rightSide, TurnType.TURN_SHARP, false, DirectionIcons.ROUNDABOUT_SHARP_RIGHT);
        maneuverIconDefinitionArr[46] = new RoundaboutStyle(rightSide, TurnType.TURN_NORMAL, false, DirectionIcons.ROUNDABOUT_RIGHT);
        maneuverIconDefinitionArr[47] = new RoundaboutStyle(rightSide, TurnType.TURN_SLIGHT, false, DirectionIcons.ROUNDABOUT_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[48] = new RoundaboutStyle(unspecifiedSide, TurnType.TURN_STRAIGHT, false, DirectionIcons.ROUNDABOUT_STRAIGHT);
        maneuverIconDefinitionArr[49] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_SLIGHT, false, DirectionIcons.ROUNDABOUT_SLIGHT_LEFT);
        maneuverIconDefinitionArr[50] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_NORMAL, false, DirectionIcons.ROUNDABOUT_LEFT);
        maneuverIconDefinitionArr[51] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_SHARP, false, DirectionIcons.ROUNDABOUT_SHARP_LEFT);
        maneuverIconDefinitionArr[52] = new RoundaboutStyle(unspecifiedSide, TurnType.TURN_UTURN, false, DirectionIcons.ROUNDABOUT_U_TURN);
        maneuverIconDefinitionArr[53] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_SHARP, true, DirectionIcons.ROUNDABOUT_SHARP_RIGHT);
        maneuverIconDefinitionArr[54] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_NORMAL, true, DirectionIcons.ROUNDABOUT_RIGHT);
        maneuverIconDefinitionArr[55] = new RoundaboutStyle(Side2.SIDE_LEFT, TurnType.TURN_SLIGHT, true, DirectionIcons.ROUNDABOUT_SLIGHT_RIGHT);
        maneuverIconDefinitionArr[56] = new RoundaboutStyle(unspecifiedSide, TurnType.TURN_STRAIGHT, true, DirectionIcons.ROUNDABOUT_STRAIGHT);
        maneuverIconDefinitionArr[57] = new RoundaboutStyle(rightSide, TurnType.TURN_SLIGHT, true, DirectionIcons.ROUNDABOUT_SLIGHT_LEFT);
        maneuverIconDefinitionArr[58] = new RoundaboutStyle(rightSide, TurnType.TURN_NORMAL, true, DirectionIcons.ROUNDABOUT_LEFT);
        maneuverIconDefinitionArr[59] = new RoundaboutStyle(rightSide, TurnType.TURN_SHARP, true, DirectionIcons.ROUNDABOUT_SHARP_LEFT);
        maneuverIconDefinitionArr[60] = new RoundaboutStyle(unspecifiedSide, TurnType.TURN_UTURN, true, DirectionIcons.ROUNDABOUT_U_TURN);
        TurnType unknownTurn = TurnType.TURN_UNKNOWN;
        // TURN_UNKNOWN with SIDE_UNSPECIFIED gives the generic roundabout icon, with one entry for
        // each driving side.
        maneuverIconDefinitionArr[61] = new RoundaboutStyle(unspecifiedSide, unknownTurn, true, DirectionIcons.ROUNDABOUT);
        maneuverIconDefinitionArr[62] = new RoundaboutStyle(unspecifiedSide, unknownTurn, false, DirectionIcons.ROUNDABOUT);
        Maneuver roundaboutEnter = Maneuver.ROUNDABOUT_ENTER;
        maneuverIconDefinitionArr[63] = new RoundaboutStyle(roundaboutEnter, unspecifiedSide, unknownTurn, true, DirectionIcons.ROUNDABOUT);
        maneuverIconDefinitionArr[64] = new RoundaboutStyle(roundaboutEnter, unspecifiedSide, unknownTurn, false, DirectionIcons.ROUNDABOUT);
        Maneuver roundaboutExit = Maneuver.ROUNDABOUT_EXIT;
        maneuverIconDefinitionArr[65] = new RoundaboutStyle(roundaboutExit, unspecifiedSide, unknownTurn, true, DirectionIcons.ROUNDABOUT_EXIT);
        maneuverIconDefinitionArr[66] = new RoundaboutStyle(roundaboutExit, unspecifiedSide, unknownTurn, false, DirectionIcons.ROUNDABOUT_EXIT);
        DEFINITIONS = maneuverIconDefinitionArr;
    }
}
