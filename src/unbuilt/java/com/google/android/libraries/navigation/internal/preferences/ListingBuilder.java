/*
 * Builder for Listing whose base constructor receives the shared default, and Listing's a returns
 * a fresh one for code 5.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ListingBuilder extends bd_2 implements db_2 {
    public ListingBuilder() {
        super(Listing.DEFAULT_INSTANCE);
    }
}
