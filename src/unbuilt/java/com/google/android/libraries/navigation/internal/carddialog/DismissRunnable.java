/*
 * Runnable that calls dismissDialog on its presenter; DialogPresenter binds it together with the
 * card content.
 */
package com.google.android.libraries.navigation.internal.carddialog;

final class DismissRunnable implements Runnable {
    final DialogPresenter owner;

    public DismissRunnable(DialogPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dismissDialog();
    }
}
