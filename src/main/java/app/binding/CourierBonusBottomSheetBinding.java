/*
 * Wraps the view tree of R.layout.bottomsheet_courier_bonus in an object with one typed, non-null
 * field for each of nine required views. inflate builds the tree, adds it to a parent only on
 * request, and hands it to bind. bind can also be called on a tree inflated elsewhere. It looks
 * the views up in a fixed order and either builds the binding through the private constructor or
 * throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/**
 * The constructor is private, so instances come only from bind; every field is final and set once.
 */
public final class CourierBonusBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbAPI;

  @NonNull
  public final RecyclerView rvBonus;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvNote;

  private CourierBonusBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull Guideline endGuideline,
      @NonNull ImageButton ivClose, @NonNull ImageView ivIcon, @NonNull ProgressBar pbAPI,
      @NonNull RecyclerView rvBonus, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.endGuideline = endGuideline;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.pbAPI = pbAPI;
    this.rvBonus = rvBonus;
    this.startGuideline = startGuideline;
    this.tvDetail = tvDetail;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so parent only supplies layout parameters; the root is added by hand
   * when attachToParent is true, and in that case parent must be non-null because it is
   * dereferenced.
   */
  @NonNull
  public static CourierBonusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_courier_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierBonusBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the lookup that failed;
    // later lookups never run.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches below the root, and the assignment casts to the declared type,
      // so a view with this id but another class throws ClassCastException here instead of
      // reaching the null check.
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pbAPI;
      ProgressBar pbAPI = ViewBindings.findChildViewById(rootView, id);
      if (pbAPI == null) {
        break missingId;
      }

      id = R.id.rvBonus;
      RecyclerView rvBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvBonus == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new CourierBonusBottomSheetBinding((ConstraintLayout) rootView, btnApply, endGuideline,
          ivClose, ivIcon, pbAPI, rvBonus, startGuideline, tvDetail, tvNote);
    }
    // getResourceName gives the package:type/entry form, so a missing tvNote is reported as the
    // package name followed by :id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
