/*
 * Holds typed references to the views of one screen layout: an app bar, a login button, two
 * guidelines, an image, two texts and a nested toolbar binding. inflate creates the hierarchy and
 * hands its root to bind, and bind can also be called on an existing root. bind looks up each
 * child in a fixed order and throws on the first one absent, so every field of a returned instance
 * is set. The toolbar is held as its own binding object, built from the child view found under
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class DeleteAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialButton btnGoToLogin;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivDeleteAccount;

  @NonNull
  public final Guideline startGuideline;

  /**
   * A nested binding rather than a view; its root is the child found under R.id.toolbar, and that
   * child's own views are reached through it.
   */
  @NonNull
  public final PaymentToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvUserName;

  private DeleteAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialButton btnGoToLogin,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView ivDeleteAccount,
      @NonNull Guideline startGuideline, @NonNull PaymentToolbarBinding toolbar,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnGoToLogin = btnGoToLogin;
    this.endGuideline = endGuideline;
    this.ivDeleteAccount = ivDeleteAccount;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static DeleteAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_delete_account_summary, parent, false);
    // Requires a non-null parent; with a null parent and a true flag this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id tracks the lookup in progress, so the error after the block names the first missing view.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnGoToLogin;
      MaterialButton btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDeleteAccount;
      AppCompatImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the binding built from it is kept, not the view
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from PaymentToolbarBinding.bind
      // propagates out and tvDetail and tvUserName are never checked.
      PaymentToolbarBinding toolbarBinding = PaymentToolbarBinding.bind(toolbar);

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast happens only after all children were found; a root of another class throws
      // ClassCastException here.
      return new DeleteAccountSummaryBinding((ConstraintLayout) rootView, appbarLayout, btnGoToLogin,
          endGuideline, ivDeleteAccount, startGuideline, toolbarBinding, tvDetail, tvUserName);
    }
    // For example, if btnGoToLogin is absent, every later lookup is skipped and the message
    // carries btnGoToLogin's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
