/*
 * Binds the views of a bottom-sheet layout to typed fields, so callers can reach them without
 * repeated lookups. Both entry points end in bind: inflate builds the view tree from the layout
 * resource and passes its root on, while bind alone takes a tree that is already inflated. bind
 * looks up nine children by id in a fixed order. It calls the private constructor only when every
 * one of them is found, so an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class BottomSheetWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final LinearLayout llEveryday;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvHrs;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWorkingHours;

  @NonNull
  public final View viewSlide;

  /**
   * Only bind calls this, after it has checked each argument for null, so the fields are set once
   * and stay non-null.
   */
  private BottomSheetWorkingHoursBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnOkay, @NonNull LinearLayout llEveryday,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView rvHours,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvHrs,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvWorkingHours,
      @NonNull View viewSlide) {
    this.root = root;
    this.btnOkay = btnOkay;
    this.llEveryday = llEveryday;
    this.llStatus = llStatus;
    this.rvHours = rvHours;
    this.tvDetail = tvDetail;
    this.tvHrs = tvHrs;
    this.tvStatus = tvStatus;
    this.tvWorkingHours = tvWorkingHours;
    this.viewSlide = viewSlide;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout; callers show this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but the view
    // is attached by hand below. With attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_working_hrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkingHoursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches the children of rootView, not rootView itself. For example, if btnOkay
    // and llEveryday are found but llStatus is not, id holds R.id.llStatus at the break and the
    // message names that resource.
    missingId: {
      id = R.id.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.llEveryday;
      LinearLayout llEveryday = ViewBindings.findChildViewById(rootView, id);
      if (llEveryday == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHrs;
      AppCompatTextView tvHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvHrs == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkingHours;
      AppCompatTextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      id = R.id.viewSlide;
      View viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all nine children have been found.
      return new BottomSheetWorkingHoursBinding((ConstraintLayout) rootView, btnOkay, llEveryday,
          llStatus, rvHours, tvDetail, tvHrs, tvStatus, tvWorkingHours, viewSlide);
    }
    // This line is reached only through a break, so id is the value assigned just before the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
