/*
 * Unbinds the DialogHandle it was given once the attached dialog is dismissed by any route;
 * DialogPresenter sets one on each dialog it shows.
 */
package com.google.android.libraries.navigation.internal.carddialog;

import android.content.DialogInterface;

import com.google.android.libraries.navigation.internal.binding.DialogHandle;

final class DismissListener implements DialogInterface.OnDismissListener {
    final DialogHandle owner;

    public DismissListener(DialogHandle owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        owner.unbind();
    }
}
