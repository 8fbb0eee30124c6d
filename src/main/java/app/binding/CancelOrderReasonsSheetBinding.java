/*
 * Binds the views of the cancel-order-reasons bottom sheet layout into one object, with a typed
 * field for each child view and a nested binding for the header. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated root to bind directly. bind
 * resolves every child by id in a fixed order and stops at the first one it cannot find, so a
 * returned instance always has every field set. The root must be a ConstraintLayout, because bind
 * casts it when building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class CancelOrderReasonsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CloseHeaderBinding headerView;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, after all its lookups succeed.
   */
  private CancelOrderReasonsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Space bottomSpace,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull Guideline endGuideline, @NonNull CloseHeaderBinding headerView,
      @NonNull RecyclerView rvReasons, @NonNull Guideline startGuideline,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bottomSpace = bottomSpace;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.endGuideline = endGuideline;
    this.headerView = headerView;
    this.rvReasons = rvReasons;
    this.startGuideline = startGuideline;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderReasonsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // and attaching is then done by hand below. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.bottomsheet_cancel_order_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderReasonsSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the return
    // inside it skips that throw.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The header is found as a plain View and then wrapped by CloseHeaderBinding.bind, so the
      // instance holds that binding rather than the View.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      CloseHeaderBinding binding_headerView = CloseHeaderBinding.bind(headerView);

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CancelOrderReasonsSheetBinding((ConstraintLayout) rootView, bottomGuideline,
          bottomSpace, btnCancel, btnSubmit, endGuideline, binding_headerView, rvReasons,
          startGuideline, topDivider);
    }
    // id still holds the id whose lookup failed, so if btnSubmit is absent the message names
    // btnSubmit in the form package:id/btnSubmit. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
