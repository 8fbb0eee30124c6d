/*
 * Maps a tag Logger to its string value, letting Logger.join collect the values of the tags it
 * joins.
 */
package com.google.android.libraries.navigation.internal.tag;

import com.google.android.libraries.navigation.internal.yg.aa_2;

public final class TagValueFunction implements aa_2 {
    @Override // com.google.android.libraries.navigation.internal.yg.aa_2
    public final Object a(Object obj) {
        return ((Logger) obj).value;
    }
}
