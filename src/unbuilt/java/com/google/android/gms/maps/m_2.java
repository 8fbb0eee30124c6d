/*
 * Stores a circle click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class m_2 extends com.google.android.libraries.navigation.internal.lv.ae {
    public final GoogleMap.OnCircleClickListener a;

    public m_2(GoogleMap.OnCircleClickListener listener) {
        a = listener;
    }
}
