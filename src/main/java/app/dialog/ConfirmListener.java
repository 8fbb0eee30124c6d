/*
 * Callback run when ConfirmationDialog's single button is pressed.
 */
package app.dialog;

public interface ConfirmListener {

    void onConfirm();
}
