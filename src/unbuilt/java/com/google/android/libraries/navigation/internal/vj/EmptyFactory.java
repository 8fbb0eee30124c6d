/*
 * Implements f_2 by returning a new Empty instance each time a() is called.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class EmptyFactory implements f_2 {
    @Override
    public final Object a() {
        return new Empty();
    }
}
