/*
 * Holds one ct_2 value, which GeometryMessage places ninth in its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class FieldInfoHolder {
    /**
     * Built from the same arguments as ExtensionFieldHolder's value, but it is a separate object.
     */
    static final ct_2 FIELD_INFO = new ct_2(
            eu_2.SFIXED64,
            0L,
            eu_2.MESSAGE,
            com.google.android.libraries.navigation.internal.abn.d_2.a
    );
}
