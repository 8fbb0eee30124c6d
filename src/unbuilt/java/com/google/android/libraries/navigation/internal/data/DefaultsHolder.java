/*
 * Stateless class whose constructor allocates an empty ArrayList and HashMap. DataHolder's static
 * initializer creates one instance.
 */
package com.google.android.libraries.navigation.internal.data;

import java.util.ArrayList;
import java.util.HashMap;

public final class DefaultsHolder {
    public DefaultsHolder() {
        new ArrayList();
        new HashMap();
    }

}
