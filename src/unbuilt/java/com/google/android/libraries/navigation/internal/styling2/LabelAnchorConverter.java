package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.messages5.IntHashes;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;
import com.google.android.libraries.navigation.internal.messages5.TiePointJustificationProto;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

/** Converts tie point entries of a message into tie point and justification pairs. */
public final class LabelAnchorConverter {

  /**
   * Converts the tie point entries into a list of {@link IconAnchor}s. Unknown tie points and
   * justifications fall back to defaults.
   */
  public static er_2 convert(RouteOptions tiePoints) {
    em_2 tpja = new em_2();
    // Entries are converted in message order, one output entry each.
    for (TiePointJustificationProto tpj : tiePoints.tiePointJustifications) {
      // Unknown tie point numbers fall back to CENTER_LEFT_TO_CENTER_RIGHT instead of being
      // dropped.
      TiePoint tp = TiePoint.forNumber(tpj.tiePoint);
      if (tp == null) {
        tp = TiePoint.CENTER_LEFT_TO_CENTER_RIGHT;
      }
      int justify = IntHashes.fromNumber(tpj.justification);
      // A result of 0 marks an unrecognized justification and is replaced with the default.
      if (justify == 0) {
        justify = IntHashes.DEFAULT;
      }
      tpja.h(new IconAnchor(tp, justify));
    }
    return tpja.g();
  }
}
