/*
 * Dialog click listener whose onClick ignores both the dialog and the button index.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public NoOpClickListener() {
    }
}
