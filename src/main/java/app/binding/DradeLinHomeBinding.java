/*
 * Inflates fragment_shift_management_home and resolves fourteen child views into public final
 * fields, ranging from buttons and cards to a RecyclerView and a plain View. The single inflate
 * overload takes a parent and an attach flag and then delegates to bind. bind may also be called
 * directly on a root inflated elsewhere. Lookups run in field order and stop at the first absent
 * id, throwing a NullPointerException that names it, so a constructed instance never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class DradeLinHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnToday;

  @NonNull
  public final ConstraintLayout clScheduleTab;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MaterialCardView cvAvailableTab;

  @NonNull
  public final MaterialCardView cvScheduledTab;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final AppCompatTextView tvAvailableTab;

  @NonNull
  public final AppCompatTextView tvScheduledTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewDividerTab;

  /**
   * Private; bind is its only caller and passes it only non-null views, in the same order as the
   * fields.
   */
  private DradeLinHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnToday,
      @NonNull ConstraintLayout clScheduleTab, @NonNull ConstraintLayout clToolbar,
      @NonNull MaterialCardView cvAvailableTab, @NonNull MaterialCardView cvScheduledTab,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flLoading,
      @NonNull ProgressBar pgLoading, @NonNull RecyclerView rvDays,
      @NonNull AppCompatTextView tvAvailableTab, @NonNull AppCompatTextView tvScheduledTab,
      @NonNull TextView tvTitle, @NonNull View viewDividerTab) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnToday = btnToday;
    this.clScheduleTab = clScheduleTab;
    this.clToolbar = clToolbar;
    this.cvAvailableTab = cvAvailableTab;
    this.cvScheduledTab = cvScheduledTab;
    this.flContainer = flContainer;
    this.flLoading = flLoading;
    this.pgLoading = pgLoading;
    this.rvDays = rvDays;
    this.tvAvailableTab = tvAvailableTab;
    this.tvScheduledTab = tvScheduledTab;
    this.tvTitle = tvTitle;
    this.viewDividerTab = viewDividerTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the inflated root when created
    // through inflate.
    return rootView;
  }

  /**
   * There is no inflater-only overload here, so a caller with no parent passes null and false
   * explicitly.
   */
  @NonNull
  public static DradeLinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than parent; the
    // parent argument still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_shift_management_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DradeLinHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each failed check breaks to the throw below with id still set to the failed lookup. For
    // example, if btnFilter and btnToday resolve but clScheduleTab does not, the message names
    // clScheduleTab, and the eleven lookups after it never run.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnToday;
      MaterialButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.clScheduleTab;
      ConstraintLayout clScheduleTab = ViewBindings.findChildViewById(rootView, id);
      if (clScheduleTab == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvAvailableTab;
      MaterialCardView cvAvailableTab = ViewBindings.findChildViewById(rootView, id);
      if (cvAvailableTab == null) {
        break missingId;
      }

      id = R.id.cvScheduledTab;
      MaterialCardView cvScheduledTab = ViewBindings.findChildViewById(rootView, id);
      if (cvScheduledTab == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tvAvailableTab;
      AppCompatTextView tvAvailableTab = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTab == null) {
        break missingId;
      }

      id = R.id.tvScheduledTab;
      AppCompatTextView tvScheduledTab = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDividerTab;
      View viewDividerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTab == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups pass; a root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new DradeLinHomeBinding((ConstraintLayout) rootView, btnFilter, btnToday,
          clScheduleTab, clToolbar, cvAvailableTab, cvScheduledTab, flContainer, flLoading,
          pgLoading, rvDays, tvAvailableTab, tvScheduledTab, tvTitle, viewDividerTab);
    }
    // Converts the last assigned id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
