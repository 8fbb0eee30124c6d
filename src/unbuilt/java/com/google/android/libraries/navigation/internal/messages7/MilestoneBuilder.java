/*
 * Creates builders for Milestone, each handed Milestone.DEFAULT_INSTANCE through the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class MilestoneBuilder extends bd_2 implements
        db_2 {
    public MilestoneBuilder() {
        super(Milestone.DEFAULT_INSTANCE);
    }
}
