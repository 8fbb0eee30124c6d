/*
 * Gives typed access to the account-deletion confirmation screen: app bar, cancel and confirm
 * buttons, a text input, a progress bar, two guidelines, three text views and a nested toolbar
 * binding. Either inflate overload inflates the layout and hands its root to bind. bind looks the
 * eleven children up one by one in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that view's resource name. A binding is built only when every child is
 * found, so none of its fields is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteAccountBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final Guideline endGuideline;

  public final AppCompatEditText deleteInput;

  public final ProgressBar progressBar;

  public final Guideline startGuideline;

  /**
   * Unlike the other fields this is a binding, not a view; it is built by ToolbarBinding.bind from
   * the view found under R.id.toolbar.
   */
  public final ToolbarBinding toolbar;

  public final AppCompatTextView deleteAccountText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView noteText;

  private DeleteAccountBinding(final ConstraintLayout root, final AppBarLayout appBar,
      final MaterialButton cancelButton, final MaterialButton confirmButton,
      final Guideline endGuideline, final AppCompatEditText deleteInput,
      final ProgressBar progressBar, final Guideline startGuideline, final ToolbarBinding toolbar,
      final AppCompatTextView deleteAccountText, final AppCompatTextView infoText,
      final AppCompatTextView noteText) {
    this.root = root;
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endGuideline = endGuideline;
    this.deleteInput = deleteInput;
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.deleteAccountText = deleteAccountText;
    this.infoText = infoText;
    this.noteText = noteText;
  }

  public static DeleteAccountBinding bind(final View view) {
    // id is reassigned before each lookup, so when a check fails it still holds the identifier of
    // the view that was missing, and the message names that view.
    int id;
    id = R.id.appbarLayout;
    final AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      id = R.id.btnCancel;
      final MaterialButton cancelButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if (cancelButton != null) {
        id = R.id.btnConfirm;
        final MaterialButton confirmButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
          id = R.id.endGuideline;
          final Guideline endGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
          if (endGuideline != null) {
            id = R.id.etDelete;
            final AppCompatEditText deleteInput = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
            if (deleteInput != null) {
              id = R.id.progressBar;
              final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
              if (progressBar != null) {
                id = R.id.startGuideline;
                final Guideline startGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                if (startGuideline != null) {
                  id = R.id.toolbar;
                  // Fetched as a plain View because it is only passed on to ToolbarBinding.bind,
                  // not stored; a null result falls through to the missing-view error like the
                  // others.
                  final View toolbar = ViewBindings.findChildViewById(view, id);
                  if (toolbar != null) {
                    // The toolbar is an included layout with its own binding
                    final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                    id = R.id.tvDeleteAccount;
                    final AppCompatTextView deleteAccountText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                    if (deleteAccountText != null) {
                      id = R.id.tvInfo;
                      final AppCompatTextView infoText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                      if (infoText != null) {
                        id = R.id.tvNote;
                        final AppCompatTextView noteText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                        // The root is cast only after all children are found, so a root that is
                        // not a ConstraintLayout fails with ClassCastException at this point.
                        if (noteText != null) return new DeleteAccountBinding((ConstraintLayout)view, appBar, cancelButton, confirmButton, endGuideline, deleteInput, progressBar, startGuideline, toolbarBinding, deleteAccountText, infoText, noteText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static DeleteAccountBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static DeleteAccountBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root; with a
    // non-null parent that root still gets the parent's layout parameters, and attaching is done
    // by hand only when asked, which then requires parent to be non-null.
    final View root = inflater.inflate(R.layout.activity_delete_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
