/*
 * Callbacks for a two-choice dialog; only onPositive must be implemented.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogListener {

    void onPositive(Dialog dialog);

    default void onDialogCreated(Dialog dialog){
    }

    /** The dialog's second choice. */
    default void onNegative(Dialog dialog){
    }
}
