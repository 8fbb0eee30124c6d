/*
 * Mutable holder whose public tile info and group bytes fields stay null until a caller assigns
 * them.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.guidance.LabelCandidatesTileInfo;

public final class LabelCandidatesBuilder extends LabelCandidatesBuilderBase {
   public LabelCandidatesTileInfo tileInfo;
   public z_2 groupBytes;
}
