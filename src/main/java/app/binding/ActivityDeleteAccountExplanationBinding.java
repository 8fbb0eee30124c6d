/*
 * Wraps the delete-account explanation layout so callers reach its views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind on a view they already have. bind looks
 * up each required child by id in a fixed order and casts it to the declared widget type. It
 * builds the instance only when every lookup succeeds; the first id that is not found is turned
 * into its resource name and thrown as a NullPointerException. The toolbar child is wrapped in its
 * own PaymentToolbarBinding rather than stored as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class ActivityDeleteAccountExplanationBinding implements ViewBinding {
  /**
   * The inflated or bound root view; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds the binding for the included toolbar layout, not the toolbar view itself, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final PaymentToolbarBinding toolbar;

  @NonNull
  public final AppCompatCheckedTextView tvEraseDataPermanentlyDesc;

  @NonNull
  public final AppCompatCheckedTextView tvEraseDataPermanentlyLabel;

  @NonNull
  public final AppCompatTextView tvShouldKnowText;

  @NonNull
  public final LinearLayoutCompat tvShouldKnowTextOne;

  @NonNull
  public final AppCompatTextView tvShouldKnowTextThree;

  @NonNull
  public final LinearLayoutCompat tvShouldKnowTextTwo;

  @NonNull
  public final AppCompatCheckedTextView tvYouShouldKnowLabel;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its lookup
   * returned non-null.
   */
  private ActivityDeleteAccountExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialButton btnDeleteAccount,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull PaymentToolbarBinding toolbar,
      @NonNull AppCompatCheckedTextView tvEraseDataPermanentlyDesc,
      @NonNull AppCompatCheckedTextView tvEraseDataPermanentlyLabel,
      @NonNull AppCompatTextView tvShouldKnowText,
      @NonNull LinearLayoutCompat tvShouldKnowTextOne,
      @NonNull AppCompatTextView tvShouldKnowTextThree,
      @NonNull LinearLayoutCompat tvShouldKnowTextTwo,
      @NonNull AppCompatCheckedTextView tvYouShouldKnowLabel) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnDeleteAccount = btnDeleteAccount;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolbar = toolbar;
    this.tvEraseDataPermanentlyDesc = tvEraseDataPermanentlyDesc;
    this.tvEraseDataPermanentlyLabel = tvEraseDataPermanentlyLabel;
    this.tvShouldKnowText = tvShouldKnowText;
    this.tvShouldKnowTextOne = tvShouldKnowTextOne;
    this.tvShouldKnowTextThree = tvShouldKnowTextThree;
    this.tvShouldKnowTextTwo = tvShouldKnowTextTwo;
    this.tvYouShouldKnowLabel = tvYouShouldKnowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDeleteAccountExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent is used only to build
    // matching layout params. The explicit addView below then attaches the view, and bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delete_account_explanation, parent, false);
    // parent may be null only when attachToParent is false; a null parent with true fails at the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountExplanationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, so the
    // constructor is never reached with a null view.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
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

      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound separately on the next lines.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PaymentToolbarBinding binding_toolbar = PaymentToolbarBinding.bind(toolbar);

      id = R.id.tvEraseDataPermanentlyDesc;
      AppCompatCheckedTextView tvEraseDataPermanentlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEraseDataPermanentlyDesc == null) {
        break missingId;
      }

      id = R.id.tvEraseDataPermanentlyLabel;
      AppCompatCheckedTextView tvEraseDataPermanentlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEraseDataPermanentlyLabel == null) {
        break missingId;
      }

      id = R.id.tvShouldKnowText;
      AppCompatTextView tvShouldKnowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldKnowText == null) {
        break missingId;
      }

      id = R.id.tvShouldKnowTextOne;
      LinearLayoutCompat tvShouldKnowTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldKnowTextOne == null) {
        break missingId;
      }

      id = R.id.tvShouldKnowTextThree;
      AppCompatTextView tvShouldKnowTextThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldKnowTextThree == null) {
        break missingId;
      }

      id = R.id.tvShouldKnowTextTwo;
      LinearLayoutCompat tvShouldKnowTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldKnowTextTwo == null) {
        break missingId;
      }

      id = R.id.tvYouShouldKnowLabel;
      AppCompatCheckedTextView tvYouShouldKnowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouShouldKnowLabel == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout without a check, so binding a view with a different
      // root type throws ClassCastException here.
      return new ActivityDeleteAccountExplanationBinding((ConstraintLayout) rootView, appbarLayout,
          btnDeleteAccount, guidelineEnd, guidelineStart, binding_toolbar, tvEraseDataPermanentlyDesc,
          tvEraseDataPermanentlyLabel, tvShouldKnowText, tvShouldKnowTextOne, tvShouldKnowTextThree,
          tvShouldKnowTextTwo, tvYouShouldKnowLabel);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message. For example, if both btnDeleteAccount and toolbar are missing, the
    // message names btnDeleteAccount, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
