/*
 * Creates builders seeded with Note.DEFAULT_INSTANCE through the bd_2 constructor, so each build
 * starts from that default.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class NoteBuilder extends bd_2 implements
        db_2 {
    public NoteBuilder() {
        super(Note.DEFAULT_INSTANCE);
    }
}
