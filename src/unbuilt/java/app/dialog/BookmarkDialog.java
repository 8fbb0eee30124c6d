package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilaria.R;
import com.prilaria.utils.AppUtils;

import app.common.UiExtensionsKt;
import app.common.Utils;
import app.common.ViewUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialog for naming a bookmark, either by typing a name or by picking Home or Office.
 */
public class BookmarkDialog {
    private Context context;
    private Dialog dialog;
    private ViewHolder views;
    private TextSubmitListener listener;
    private String title;
    private Utils helper;

    private BookmarkDialog(Context context) {
        this.context = context;
        helper = new Utils(context);
    }

    static ViewHolder getViews(BookmarkDialog bookmarkDialog) {
        return bookmarkDialog.views;
    }

    public static BookmarkDialog create(Context context) {
        return new BookmarkDialog(context);
    }

    /**
     * An empty name shows a message and fails. Otherwise helper.isClickAllowed() decides.
     */
    private boolean validateName(String name) {
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showDialogMessage(context, context.getResources().getString(R.string.lbl_enter_name));
            return false;
        }
        return helper.isClickAllowed();
    }

    private void onSaveClick(View v) {
        // The name is trimmed only for validation; the listener gets the untrimmed text.
        if (validateName(views.nameInput.getText().toString().trim())) {
            // The shortcut buttons are disabled so only one submission goes through; the dialog
            // stays open for the listener to close.
            views.homeButton.setEnabled(false);
            views.officeButton.setEnabled(false);

            // listener must be set before show(); a null listener throws here.
            listener.onSubmit(dialog, views.nameInput.getText().toString());

            if (context instanceof Activity) {
                AppUtils.hideKeyboard((Activity) context);
            }
        }
    }

    /**
     * All three submit buttons are disabled so a second tap cannot submit twice.
     */
    private void onHomeClick(View v) {
        v.setEnabled(false);

        views.officeButton.setEnabled(false);
        views.positiveButton.setEnabled(false);

        // The button's label is submitted as the name.
        listener.onSubmit(dialog, views.homeButton.getText().toString());
    }

    private void onOfficeClick(View v) {
        v.setEnabled(false);

        views.homeButton.setEnabled(false);
        views.positiveButton.setEnabled(false);

        listener.onSubmit(dialog, views.officeButton.getText().toString());
    }

    private void onCancelClick(View v) {
        dialog.dismiss();

        // onCancel runs only for this button, not for back press or tapping outside the dialog.
        listener.onCancel();
    }

    private Dialog createDialog() {
        dialog = new MaterialAlertDialogBuilder(context, R.style.RoundedDialog)
                .setView(R.layout.dialog_confirmation_bookmark)
                .setCancelable(true)
                .show();

        AlertDialog alertDialog = (AlertDialog) dialog;

        views = new ViewHolder(alertDialog);
        views.messageView.setText(title);
        // Stays disabled until NameWatcher sees more than two characters.
        views.positiveButton.setEnabled(false);
        views.positiveButton.setOnClickListener(this::onSaveClick);
        views.homeButton.setOnClickListener(this::onHomeClick);
        views.officeButton.setOnClickListener(this::onOfficeClick);
        views.negativeButton.setOnClickListener(this::onCancelClick);

        views.nameInput.addTextChangedListener(new NameWatcher(this));

        return dialog;
    }

    public BookmarkDialog setListener(TextSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public BookmarkDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns null if building or showing throws.
     */
    public Dialog show() {
        return UiExtensionsKt.tryOrNull(this::createDialog);
    }

    /**
     * Switches the save button and progress bar; ignored unless the dialog is showing.
     */
    public void showLoading(boolean enable) {
        if (views != null && dialog != null && dialog.isShowing()) {
            ViewUtils.setVisibilityFlag(enable, views.progressBar);
            ViewUtils.setVisibilityFlag(!enable, views.positiveButton);
            views.positiveButton.setEnabled(!enable);
        }
    }

    /**
     * Shows a failed save under the name field and gives the buttons back; ignored unless the
     * dialog is showing.
     */
    public void showError(String message) {
        if (views != null && dialog != null && dialog.isShowing()) {
            showLoading(false);
            views.homeButton.setEnabled(true);
            views.officeButton.setEnabled(true);
            views.nameLayout.setError(message);
        }
    }

    public static class ViewHolder {
        final MaterialButton positiveButton, negativeButton, homeButton, officeButton;
        final TextView messageView, titleView;
        final TextInputEditText nameInput;
        final TextInputLayout nameLayout;
        final ProgressBar progressBar;

        ViewHolder(Dialog dialog) {
            titleView = dialog.findViewById(R.id.tvTitle);
            messageView = dialog.findViewById(R.id.tvMessage);
            nameInput = dialog.findViewById(R.id.edLocationName);
            nameLayout = dialog.findViewById(R.id.tilLocationName);
            homeButton = dialog.findViewById(R.id.btnHome);
            officeButton = dialog.findViewById(R.id.btnOffice);
            positiveButton = dialog.findViewById(R.id.btnPositive);
            negativeButton = dialog.findViewById(R.id.btnNegative);
            progressBar = dialog.findViewById(R.id.pbPositive);
        }
    }
}
