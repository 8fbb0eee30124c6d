/*
 * Gives typed access to the views of the shift schedule screen: a pull-to-refresh container with
 * the slots list, a row showing an applied filter with its clear button, and an empty-state block
 * with icon, title and description. inflate builds the tree from the layout resource and passes it
 * to bind. bind finds the nine required children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The built binding holds only final
 * references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class FragmentShiftScheduleBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearFilterButton;

  /**
   * A child ConstraintLayout found by R.id.clAppliedFilterView; it is a different view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout appliedFilterLayout;

  /**
   * Found by R.id.clNoSchedule; like appliedFilterLayout, it is a descendant and not the root.
   */
  @NonNull
  public final ConstraintLayout noScheduleLayout;

  @NonNull
  public final AppCompatImageView noShiftIcon;

  @NonNull
  public final RecyclerView scheduleSlotsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView filterAppliedText;

  @NonNull
  public final AppCompatTextView noShiftDescText;

  @NonNull
  public final AppCompatTextView noShiftTitleText;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentShiftScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearFilterButton, @NonNull ConstraintLayout appliedFilterLayout,
      @NonNull ConstraintLayout noScheduleLayout, @NonNull AppCompatImageView noShiftIcon,
      @NonNull RecyclerView scheduleSlotsList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView filterAppliedText, @NonNull AppCompatTextView noShiftDescText,
      @NonNull AppCompatTextView noShiftTitleText) {
    this.rootView = rootView;
    this.clearFilterButton = clearFilterButton;
    this.appliedFilterLayout = appliedFilterLayout;
    this.noScheduleLayout = noScheduleLayout;
    this.noShiftIcon = noShiftIcon;
    this.scheduleSlotsList = scheduleSlotsList;
    this.swipeRefresh = swipeRefresh;
    this.filterAppliedText = filterAppliedText;
    this.noShiftDescText = noShiftDescText;
    this.noShiftTitleText = noShiftTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply the root's layout params
    // without attaching it; the attach happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shift_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftScheduleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was absent.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.btnClearFilter;
      MaterialButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.clAppliedFilterView;
      ConstraintLayout appliedFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedFilterLayout == null) {
        break missingId;
      }

      id = R.id.clNoSchedule;
      ConstraintLayout noScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noScheduleLayout == null) {
        break missingId;
      }

      id = R.id.ivNoShiftAvailable;
      AppCompatImageView noShiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (noShiftIcon == null) {
        break missingId;
      }

      id = R.id.rvScheduleSlots;
      RecyclerView scheduleSlotsList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSlotsList == null) {
        break missingId;
      }

      // The refresh layout is looked up as a descendant of the root, not as the root itself.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvFilterAppliedMessage;
      AppCompatTextView filterAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedText == null) {
        break missingId;
      }

      id = R.id.tvNoShiftDes;
      AppCompatTextView noShiftDescText = ViewBindings.findChildViewById(rootView, id);
      if (noShiftDescText == null) {
        break missingId;
      }

      id = R.id.tvNoShiftTitle;
      AppCompatTextView noShiftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noShiftTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException after all nine lookups have passed.
      return new FragmentShiftScheduleBinding((ConstraintLayout) rootView, clearFilterButton,
          appliedFilterLayout, noScheduleLayout, noShiftIcon, scheduleSlotsList, swipeRefresh,
          filterAppliedText, noShiftDescText, noShiftTitleText);
    }
    // Reached only through a break. For example, if btnClearFilter and clAppliedFilterView resolve
    // but clNoSchedule does not, id is R.id.clNoSchedule and the six later ids are never searched.
    // The message ends with a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
