package app.dialog;

import android.app.Dialog;

/**
 * Receives the text entered or picked in a dialog, along with the dialog.
 */
public interface TextSubmitListener {

    void onSubmit(Dialog dialog, String text);

    /**
     * Optional callback when dialog gets cancelled
     */
    default void onCancel() {
    }
}
