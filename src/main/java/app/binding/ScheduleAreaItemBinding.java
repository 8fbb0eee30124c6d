/*
 * Wraps a row layout whose root is a single TextView, so there are no children to find and the
 * root is the only view held. inflate creates the row from its layout resource, and bind checks
 * the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;

public final class ScheduleAreaItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ScheduleAreaItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_schedule_area_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAreaItemBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, and casting null succeeds, so without
    // this check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ScheduleAreaItemBinding((TextView) rootView);
  }
}
