/*
 * Binds the schedule filter panel, a ConstraintLayout holding apply and clear buttons, a close
 * icon, area labels, and from and to fields that each have their own label and error label. The
 * single inflate method inflates the layout detached, optionally adds it to parent, then calls
 * bind. bind checks twelve ids in sequence and throws on the first one absent. There is no
 * one-argument inflate, so callers always pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton applyButton;

  public final TextView areaText;

  public final MaterialButton clearFilterButton;

  public final ImageView closeIcon;

  /**
   * fromErrorLabel and toErrorLabel are plain TextViews; this class only stores them and sets no
   * text or visibility on them.
   */
  public final TextView fromErrorLabel;

  public final TextView fromLabel;

  public final TextView fromText;

  public final TextView filterLabel;

  public final TextView selectedAreaText;

  public final TextView toErrorLabel;

  public final TextView toLabel;

  public final TextView toText;

  /**
   * Parameter order differs from lookup order in bind: fromErrorLabel, fromLabel, fromText here,
   * but fromText is looked up first there. The constructor call in bind follows this parameter
   * order, so any reordering must change both places together.
   */
  private ScheduleFilterBinding(ConstraintLayout rootView,
      MaterialButton applyButton, TextView areaText,
      MaterialButton clearFilterButton, ImageView closeIcon,
      TextView fromErrorLabel, TextView fromLabel, TextView fromText,
      TextView filterLabel, TextView selectedAreaText,
      TextView toErrorLabel, TextView toLabel, TextView toText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.areaText = areaText;
    this.clearFilterButton = clearFilterButton;
    this.closeIcon = closeIcon;
    this.fromErrorLabel = fromErrorLabel;
    this.fromLabel = fromLabel;
    this.fromText = fromText;
    this.filterLabel = filterLabel;
    this.selectedAreaText = selectedAreaText;
    this.toErrorLabel = toErrorLabel;
    this.toLabel = toLabel;
    this.toText = toText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent when attachToParent is true, because attaching goes through
   * parent.addView rather than through the inflater.
   */
  public static ScheduleFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleFilterBinding bind(View rootView) {
    int id;
    missingId: {
      // The apply button is checked first, so if every view is missing, scheduleFilterApplyBtn is
      // the id reported.
      id = R.id.scheduleFilterApplyBtn;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.scheduleFilterArea;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.scheduleFilterClearFilterBtn;
      MaterialButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.scheduleFilterCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Looked up before its label and error label, so if several of the from views are missing,
      // scheduleFilterFrom is the one reported.
      id = R.id.scheduleFilterFrom;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.scheduleFilterFromErrorLabel;
      TextView fromErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromErrorLabel == null) {
        break missingId;
      }

      id = R.id.scheduleFilterFromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.scheduleFilterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.scheduleFilterSelectedArea;
      TextView selectedAreaText = ViewBindings.findChildViewById(rootView, id);
      if (selectedAreaText == null) {
        break missingId;
      }

      id = R.id.scheduleFilterTo;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.scheduleFilterToErrorLabel;
      TextView toErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (toErrorLabel == null) {
        break missingId;
      }

      id = R.id.scheduleFilterToLabel;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked and throws ClassCastException if the layout's
      // root is of another type.
      return new ScheduleFilterBinding((ConstraintLayout) rootView, applyButton, areaText,
          clearFilterButton, closeIcon, fromErrorLabel, fromLabel, fromText, filterLabel,
          selectedAreaText, toErrorLabel, toLabel, toText);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
