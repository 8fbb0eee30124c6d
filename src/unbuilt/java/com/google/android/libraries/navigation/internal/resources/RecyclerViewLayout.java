/*
 * Exposes one layout resource identifier as a shared static constant.
 */
package com.google.android.libraries.navigation.internal.resources;

import com.google.android.libraries.navigation.R;

public final class RecyclerViewLayout {
    public static final int layoutId = R.layout.gmm_recycler_view;
}
