/*
 * Binds the views of the R.layout.activity_delete_account_reason_form layout into typed fields,
 * including a nested PaymentToolbarBinding built from the view with id toolbar. inflate creates
 * the tree and passes its root to bind. bind resolves each id in order and returns a complete
 * instance, or throws NullPointerException naming the first id it cannot find. The one-argument
 * inflate is the shortcut for a tree that has no parent and is not attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class DeleteAccountReasonFormBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, cast to ConstraintLayout in bind.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appbarLayout;

  public final MaterialButton btnCancel;

  public final MaterialButton btnDeleteAccount;

  public final FrameLayout dropdownSelector;

  public final AppCompatEditText etFeedback;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final ImageView ivArrow;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and rootView hold the
   * same object.
   */
  public final ConstraintLayout rootContainer;

  /**
   * A binding of its own, built from the toolbar view, so the toolbar's children are reached
   * through this field rather than directly.
   */
  public final PaymentToolbarBinding toolbar;

  public final AppCompatTextView tvReason;

  public final AppCompatCheckedTextView tvTellUsHowToImprove;

  public final AppCompatCheckedTextView tvTellUsMoreLabel;

  public final AppCompatCheckedTextView tvWhyClosingLabel;

  public final AppCompatCheckedTextView tvWhyLeavingLabel;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private DeleteAccountReasonFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDeleteAccount, @NonNull FrameLayout dropdownSelector,
      @NonNull AppCompatEditText etFeedback, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout rootContainer, @NonNull PaymentToolbarBinding toolbar,
      @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatCheckedTextView tvTellUsHowToImprove,
      @NonNull AppCompatCheckedTextView tvTellUsMoreLabel,
      @NonNull AppCompatCheckedTextView tvWhyClosingLabel,
      @NonNull AppCompatCheckedTextView tvWhyLeavingLabel) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.dropdownSelector = dropdownSelector;
    this.etFeedback = etFeedback;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivArrow = ivArrow;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.tvReason = tvReason;
    this.tvTellUsHowToImprove = tvTellUsHowToImprove;
    this.tvTellUsMoreLabel = tvTellUsMoreLabel;
    this.tvWhyClosingLabel = tvWhyClosingLabel;
    this.tvWhyLeavingLabel = tvWhyLeavingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached to anything; the caller has to place it.
   */
  @NonNull
  public static DeleteAccountReasonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater so that it returns the inflated root itself for bind.
   * Attaching is done by hand, and a true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DeleteAccountReasonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account_reason_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountReasonFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each lookup that fails breaks out past the return to the throw below, with id still holding
    // the id that was being looked up.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class raises ClassCastException.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.dropdownSelector;
      FrameLayout dropdownSelector = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelector == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the eight views before it are all present and the
      // root is not a ConstraintLayout, this line throws ClassCastException. If one of those views
      // is missing, the break comes first and the missing-view message is thrown instead.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View, so any view class with this id passes the null check; the typed
      // wrapping happens in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view is non-null. Nothing here catches what
      // PaymentToolbarBinding.bind throws, so any exception from it leaves this bind unchanged.
      PaymentToolbarBinding binding_toolbar = PaymentToolbarBinding.bind(toolbar);

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTellUsHowToImprove;
      AppCompatCheckedTextView tvTellUsHowToImprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUsHowToImprove == null) {
        break missingId;
      }

      id = R.id.tvTellUsMoreLabel;
      AppCompatCheckedTextView tvTellUsMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUsMoreLabel == null) {
        break missingId;
      }

      id = R.id.tvWhyClosingLabel;
      AppCompatCheckedTextView tvWhyClosingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyClosingLabel == null) {
        break missingId;
      }

      id = R.id.tvWhyLeavingLabel;
      AppCompatCheckedTextView tvWhyLeavingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyLeavingLabel == null) {
        break missingId;
      }

      return new DeleteAccountReasonFormBinding((ConstraintLayout) rootView, appbarLayout,
          btnCancel, btnDeleteAccount, dropdownSelector, etFeedback, guidelineEnd, guidelineStart,
          ivArrow, rootContainer, binding_toolbar, tvReason, tvTellUsHowToImprove, tvTellUsMoreLabel,
          tvWhyClosingLabel, tvWhyLeavingLabel);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
