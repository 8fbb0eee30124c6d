/*
 * Builder for NoFieldsMessage. Reading NoFieldsMessage.DEFAULT_INSTANCE runs that class's static
 * block first, so the value passed up is set.
 */
package com.google.android.libraries.navigation.internal.values;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class NoFieldsMessageBuilder extends bd_2 implements db_2 {
    public NoFieldsMessageBuilder() {
        super(NoFieldsMessage.DEFAULT_INSTANCE);
    }
}
