/*
 * Binds the terms and conditions activity layout, a ConstraintLayout with an agree button, a
 * loading overlay, three image views and four text views. The one-argument inflate delegates with
 * no parent and no attach. The three-argument inflate builds the tree from
 * activity_terms_and_condition and passes the root to bind. bind checks nine children in order and
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class TermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnAgree;

  @NonNull
  public final FrameLayout flLoadingOverLay;

  @NonNull
  public final AppCompatImageView ivCheckmarkTC;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMarketingCB;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMarketingAds;

  @NonNull
  public final TextView tvTCAgree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, after all nine lookups have returned non-null.
   */
  private TermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnAgree, @NonNull FrameLayout flLoadingOverLay,
      @NonNull AppCompatImageView ivCheckmarkTC, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivMarketingCB, @NonNull TextView tvDescription,
      @NonNull TextView tvMarketingAds, @NonNull TextView tvTCAgree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.flLoadingOverLay = flLoadingOverLay;
    this.ivCheckmarkTC = ivCheckmarkTC;
    this.ivIcon = ivIcon;
    this.ivMarketingCB = ivMarketingCB;
    this.tvDescription = tvDescription;
    this.tvMarketingAds = tvMarketingAds;
    this.tvTCAgree = tvTCAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false means the root gets no parent layout params
   * and is never added here. The caller attaches it, for example through setContentView with
   * getRoot().
   */
  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks to the exception below, with id left at the id that
    // failed.
    missingId: {
      id = R.id.btnAgree;
      // The lookup is generic, so the cast to CircularProgressButton happens on assignment. A view
      // of another class under this id throws ClassCastException rather than reporting a missing
      // id.
      CircularProgressButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.flLoadingOverLay;
      FrameLayout flLoadingOverLay = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingOverLay == null) {
        break missingId;
      }

      id = R.id.ivCheckmarkTC;
      AppCompatImageView ivCheckmarkTC = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmarkTC == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMarketingCB;
      AppCompatImageView ivMarketingCB = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketingCB == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMarketingAds;
      TextView tvMarketingAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingAds == null) {
        break missingId;
      }

      id = R.id.tvTCAgree;
      TextView tvTCAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvTCAgree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, after all nine children were found; a root of another type fails
      // here with ClassCastException.
      return new TermsAndConditionBinding((ConstraintLayout) rootView, btnAgree, flLoadingOverLay,
          ivCheckmarkTC, ivIcon, ivMarketingCB, tvDescription, tvMarketingAds, tvTCAgree, tvTitle);
    }
    // Converts the failing id into its resource name so that the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
