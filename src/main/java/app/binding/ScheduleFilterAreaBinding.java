/*
 * Binds the schedule filter area layout to typed fields: a title with a divider, a loading
 * shimmer, a list and a select button. inflate creates the tree unattached, adds it to the parent
 * only on request, and passes the root to bind. bind looks up all five children in a fixed order
 * and either returns the binding or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class ScheduleFilterAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout areaLoading;

  @NonNull
  public final RecyclerView areaRecycler;

  @NonNull
  public final MaterialButton areaSelectButton;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final View areaTitleDivider;

  private ScheduleFilterAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout areaLoading, @NonNull RecyclerView areaRecycler,
      @NonNull MaterialButton areaSelectButton, @NonNull TextView areaTitle,
      @NonNull View areaTitleDivider) {
    this.rootView = rootView;
    this.areaLoading = areaLoading;
    this.areaRecycler = areaRecycler;
    this.areaSelectButton = areaSelectButton;
    this.areaTitle = areaTitle;
    this.areaTitleDivider = areaTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, and when it is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.schedule_filter_area_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterAreaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a null result followed by break leaves id naming the missing
    // view for the code after the block.
    int id;
    missingId: {
      id = R.id.scheduleFilterAreaLoading;
      // findChildViewById searches the root's descendants, never the root itself, and yields null
      // when nothing matches.
      ShimmerFrameLayout areaLoading = ViewBindings.findChildViewById(rootView, id);
      if (areaLoading == null) {
        break missingId;
      }

      id = R.id.scheduleFilterAreaRecycler;
      RecyclerView areaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (areaRecycler == null) {
        break missingId;
      }

      id = R.id.scheduleFilterAreaSelectBtn;
      MaterialButton areaSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (areaSelectButton == null) {
        break missingId;
      }

      id = R.id.scheduleFilterAreaTitle;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.scheduleFilterAreaTitleBottomDivider;
      View areaTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed, so a
      // mistyped root fails with ClassCastException rather than the missing-view error.
      return new ScheduleFilterAreaBinding((ConstraintLayout) rootView, areaLoading, areaRecycler,
          areaSelectButton, areaTitle, areaTitleDivider);
    }
    // e.g. if scheduleFilterAreaTitle is missing, areaTitleDivider is never checked and the
    // message carries the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
