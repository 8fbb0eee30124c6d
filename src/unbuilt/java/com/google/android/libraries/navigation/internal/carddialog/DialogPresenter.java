/*
 * Shows clicked card content in a modal Android Dialog, with at most one such dialog open per
 * presenter. onCardClick first closes any open dialog. It then builds a CardBodyLayout view
 * through a dialog handle taken from the clicked view's binding environment, binds it to the
 * content wrapped with a DismissRunnable, and shows the dialog. dismissDialog clears both fields,
 * and the DismissListener unbinds the handle once the dialog goes away.
 */
package com.google.android.libraries.navigation.internal.carddialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.CardListener;
import com.google.android.libraries.navigation.internal.binding.DialogHandle;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.cardlayouts.CardBodyLayout;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;
import com.google.android.libraries.navigation.internal.cf.TransitResult;
import com.google.android.libraries.navigation.internal.cg.RunnableTransitResult;

public final class DialogPresenter implements CardListener {
    /**
     * Null whenever no dialog is open; the null check in dismissDialog depends on this, so a
     * repeated call does nothing.
     */
    private Dialog dialog;
    private TransitResult content;

    public final void dismissDialog() {
        Dialog d = this.dialog;
        if (d != null) {
            d.dismiss();
            this.dialog = null;
            this.content = null;
        }
    }

    @Override
    public final void onCardClick(EvalContext evalContext, View view) {
        TransitInfo cardContent = (TransitInfo) evalContext;
        // Closing the old dialog first keeps it from staying on screen after its field is
        // overwritten below.
        dismissDialog();
        CardBodyLayout layout = new CardBodyLayout();
        DialogHandle handle = BindingContext.fromView(view).environment.dialogHandles().create(layout, null);

        View dialogView = handle.getView();
        Runnable dismiss = new DismissRunnable(this);
        TransitResult result = RunnableTransitResult.of(cardContent, dismiss);
        this.content = result;
        handle.bind(result);

        this.dialog = new Dialog(view.getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(dialogView);
        // The listener unbinds the handle however the dialog closes, whether through dismissDialog
        // or through the user.
        this.dialog.setOnDismissListener(new DismissListener(handle));
        this.dialog.show();
    }
}
