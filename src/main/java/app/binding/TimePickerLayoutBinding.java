/*
 * Binds a time picker layout made of three RecyclerViews for hours, minutes and AM/PM, plus a
 * title text. inflate builds the layout from its resource and passes the root to bind. bind looks
 * up the four children in a fixed order and returns the binding only when each one is present. The
 * first missing id is reported through a NullPointerException carrying its resource name. The
 * binding only exposes the views; nothing here fills the lists.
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

import com.prilaria.R;

public final class TimePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAmPm;

  @NonNull
  public final RecyclerView recyclerHours;

  @NonNull
  public final RecyclerView recyclerMinutes;

  @NonNull
  public final TextView title;

  private TimePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAmPm, @NonNull RecyclerView recyclerHours,
      @NonNull RecyclerView recyclerMinutes, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerAmPm = recyclerAmPm;
    this.recyclerHours = recyclerHours;
    this.recyclerMinutes = recyclerMinutes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the ConstraintLayout root. When
    // attachToParent is true, addView attaches the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run AM/PM, hours, minutes, then title; this order decides which id is named when
      // several are missing.
      id = R.id.recyclerAmPm;
      RecyclerView recyclerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAmPm == null) {
        break missingId;
      }

      id = R.id.recyclerHours;
      RecyclerView recyclerHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHours == null) {
        break missingId;
      }

      id = R.id.recyclerMinutes;
      RecyclerView recyclerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMinutes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new TimePickerLayoutBinding((ConstraintLayout) rootView, recyclerAmPm, recyclerHours,
          recyclerMinutes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
