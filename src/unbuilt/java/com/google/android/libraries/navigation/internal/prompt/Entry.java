/*
 * Abstract read-only view of a prompt entry: type, priority, name, optional icon and title
 * Lookups, and sticky and dismissible flags. newBuilder creates an EntryBuilderImpl, writes the
 * type straight into its public field, marks it present and sets both flags false before any
 * type-specific override.
 */
package com.google.android.libraries.navigation.internal.prompt;

import android.annotation.TargetApi;

import com.google.android.libraries.navigation.internal.optional.Lookup;

@TargetApi(26)
public abstract class Entry {

    public abstract int getType();

    public abstract int getPriority();

    public abstract Lookup getIcon();

    public abstract Lookup getTitle();

    public abstract String getName();

    public abstract boolean isSticky();

    public abstract boolean isDismissible();

    public static EntryBuilder newBuilder(int i) {
        EntryBuilderImpl entryBuilder = new EntryBuilderImpl();
        entryBuilder.type = i;
        entryBuilder.presentMask |= 1;
        entryBuilder.setDismissible(false);
        entryBuilder.setSticky(false);
        // Type 4 entries start out sticky and dismissible.
        if (i == 4) {
            entryBuilder.setSticky(true);
            entryBuilder.setDismissible(true);
        }
        return entryBuilder;
    }

}
