/*
 * Wraps the bottomsheet_help_center layout in a binding object, so callers reach its buttons,
 * guidelines, groups, reason list, divider and nested close header through typed final fields
 * instead of repeated id lookups. inflate builds the view tree and hands its root to bind. bind
 * resolves each required id under that root in a fixed order. It then either constructs the
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance stays tied to
 * the one view tree it was built from; a different tree needs a new instance from bind.
 */
public final class BottomsheetHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnNeedHelp;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Holds a nested binding for the header rather than a raw View; bind builds it from whatever
   * view sits under R.id.headerView.
   */
  @NonNull
  public final CloseHeaderBinding headerBinding;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final Group reasonListGroup;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View topDivider;

  /**
   * Reached only through bind, which has already checked each argument for null before passing it
   * in.
   */
  private BottomsheetHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnNeedHelp,
      @NonNull Guideline endGuideline, @NonNull CloseHeaderBinding headerBinding,
      @NonNull Group infoGroup, @NonNull Group reasonListGroup, @NonNull RecyclerView rvReasons,
      @NonNull Guideline startGuideline, @NonNull View topDivider) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnNeedHelp = btnNeedHelp;
    this.endGuideline = endGuideline;
    this.headerBinding = headerBinding;
    this.infoGroup = infoGroup;
    this.reasonListGroup = reasonListGroup;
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
  public static BottomsheetHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params, while
    // attaching is done by hand below; attachToParent true therefore requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHelpCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the first
    // missing view; ids after it are never looked up.
    missingId: {
      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnNeedHelp;
      MaterialButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is checked for presence like the other views, then wrapped by
      // CloseHeaderBinding.bind before the remaining lookups continue.
      CloseHeaderBinding headerBinding = CloseHeaderBinding.bind(headerView);

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.reasonListGroup;
      Group reasonListGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonListGroup == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new BottomsheetHelpCenterBinding((ConstraintLayout) rootView, btnInfo, btnNeedHelp,
          endGuideline, headerBinding, infoGroup, reasonListGroup, rvReasons, startGuideline,
          topDivider);
    }
    // Example: if btnNeedHelp were absent, id still holds R.id.btnNeedHelp, so getResourceName
    // returns the full name ending in id/btnNeedHelp, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
