/*
 * Extends aj_2 with three calls: b turns a render op, metadata container, feature id, injection
 * flag and label into an og.a_2 logging object, c returns a ju.e_2 or throws b_2, and d returns
 * nothing. e_2 implements it.
 */
package com.google.android.libraries.navigation.internal.qq;

import com.google.android.libraries.geo.mapcore.api.model.j_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.nz.aj_2;
import com.google.android.libraries.navigation.internal.label2.dm_2;

public interface c_2 extends aj_2 {
    com.google.android.libraries.navigation.internal.ju.e_2 c() throws b_2;

    com.google.android.libraries.navigation.internal.og.a_2 b(ed_2 labelRenderOp, fq_2 mapsMetadataContainer, j_2 featureId, boolean isClientInjected, dm_2 loggedLabel);

    void d();
}
