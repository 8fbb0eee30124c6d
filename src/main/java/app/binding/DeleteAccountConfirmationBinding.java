package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class DeleteAccountConfirmationBinding.
 */
public final class DeleteAccountConfirmationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** The appbar layout. */
  @NonNull public final AppBarLayout appbarLayout;

  /** The btn no. */
  @NonNull public final MaterialButton btnNo;

  /** The btn yes. */
  @NonNull public final MaterialButton btnYes;

  /** The iv account verified. */
  @NonNull public final AppCompatImageView ivAccountVerified;

  /** The iv profile pic. */
  @NonNull public final AppCompatImageView ivProfilePic;

  /** The toolbar. */
  @NonNull public final PaymentToolbarBinding toolbar;

  /** The tv account name. */
  @NonNull public final AppCompatTextView tvAccountName;

  /** The tv account name desc. */
  @NonNull public final AppCompatTextView tvAccountNameDesc;

  /**
   * Instantiates a new delete account confirmation binding.

   * @param rootView the root view
   * @param appbarLayout the appbar layout
   * @param btnNo the btn no
   * @param btnYes the btn yes
   * @param ivAccountVerified the iv account verified
   * @param ivProfilePic the iv profile pic
   * @param toolbar the toolbar
   * @param tvAccountName the tv account name
   * @param tvAccountNameDesc the tv account name desc
   */
  private DeleteAccountConfirmationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes,
      @NonNull AppCompatImageView ivAccountVerified,
      @NonNull AppCompatImageView ivProfilePic,
      @NonNull PaymentToolbarBinding toolbar,
      @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvAccountNameDesc) {
    // The toolbar field holds a nested binding, not a raw view, so callers reach its children
    // through it.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivAccountVerified = ivAccountVerified;
    this.ivProfilePic = ivProfilePic;
    this.toolbar = toolbar;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameDesc = tvAccountNameDesc;
  }

  /**
   * The root is the ConstraintLayout passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @return the delete account confirmation binding
   */
  @NonNull
  public static DeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the delete account confirmation binding
   */
  @NonNull
  public static DeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delete_account_user_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the delete account confirmation binding
   */
  @NonNull
  public static DeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnNo;
      MaterialButton btnNo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivAccountVerified;
      AppCompatImageView ivAccountVerified = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccountVerified == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own exception if the
      // included layout lacks one of its children.
      PaymentToolbarBinding binding_toolbar = PaymentToolbarBinding.bind(toolbar);

      id = R.id.tvAccountName;
      AppCompatTextView tvAccountName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // This ID uses the underscore resource name while the field keeps the camel-case name.
      id = R.id.tv_account_name_desc;
      AppCompatTextView tvAccountNameDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameDesc == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DeleteAccountConfirmationBinding(
          (ConstraintLayout) rootView,
          appbarLayout,
          btnNo,
          btnYes,
          ivAccountVerified,
          ivProfilePic,
          binding_toolbar,
          tvAccountName,
          tvAccountNameDesc);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
