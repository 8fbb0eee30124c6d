/*
 * Binds the shift detail layout to typed fields covering its date, time, address, map, break
 * section, status icon, loading indicators and action buttons. inflate builds
 * R.layout.schedule_shift_detail_layout, and bind looks up twenty required children by id in a
 * fixed order, throwing with the resource name of the first one missing. Several fields are named
 * differently from their ids. rootContainer is not looked up at all but is the root view itself,
 * so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class ScheduleShiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakTitle;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Looked up under R.id.flLoading. This field, loadingBar, address and the others differ from
   * their ids, so search by id, not field name, when editing the layout.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout breakLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayoutCompat dateLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ProgressBar actionLoader;

  @NonNull
  public final TextView actionDescLabel;

  @NonNull
  public final TextView actionSubDescLabel;

  @NonNull
  public final CardView map;

  @NonNull
  public final TextView mapDescription;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialButton takeBreakButton;

  /**
   * Parameter order differs from the field order above (rootContainer comes after duration), and
   * arguments bind by position. This list and the new call in bind must therefore change together;
   * swapping two TextView parameters would still compile but cross the fields.
   */
  private ScheduleShiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breakTitle, @NonNull FrameLayout loadingContainer,
      @NonNull ProgressBar loadingBar, @NonNull TextView address,
      @NonNull ConstraintLayout breakLayout, @NonNull TextView date,
      @NonNull LinearLayoutCompat dateLayout, @NonNull TextView day, @NonNull TextView duration,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView time, @NonNull TextView title,
      @NonNull MaterialButton actionButton, @NonNull ProgressBar actionLoader,
      @NonNull TextView actionDescLabel, @NonNull TextView actionSubDescLabel,
      @NonNull CardView map, @NonNull TextView mapDescription, @NonNull MaterialButton removeButton,
      @NonNull ImageView statusIcon, @NonNull MaterialButton takeBreakButton) {
    this.rootView = rootView;
    this.breakTitle = breakTitle;
    this.rootContainer = rootContainer;
    this.loadingContainer = loadingContainer;
    this.loadingBar = loadingBar;
    this.address = address;
    this.breakLayout = breakLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.day = day;
    this.duration = duration;
    this.time = time;
    this.title = title;
    this.actionButton = actionButton;
    this.actionLoader = actionLoader;
    this.actionDescLabel = actionDescLabel;
    this.actionSubDescLabel = actionSubDescLabel;
    this.map = map;
    this.mapDescription = mapDescription;
    this.removeButton = removeButton;
    this.statusIcon = statusIcon;
    this.takeBreakButton = takeBreakButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by addView after inflating with false, so the returned root is
    // the inflated layout. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_shift_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleShiftDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out before the return with id still set to that view, so the throw
    // names the first missing one in this order. For example, if breakTitle is present but
    // flLoading is not, the message names flLoading, not loadingContainer.
    missingId: {
      id = R.id.breakTitle;
      TextView breakTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakTitle == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.scheduleShiftAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.scheduleShiftBreakLay;
      ConstraintLayout breakLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLayout == null) {
        break missingId;
      }

      id = R.id.scheduleShiftDetailDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.scheduleShiftDetailDateLay;
      LinearLayoutCompat dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.scheduleShiftDetailDay;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.scheduleShiftDetailDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root is cast here without touching id, so a root that is not a ConstraintLayout throws
      // ClassCastException at this line, before the later lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scheduleShiftDetailTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.scheduleShiftDetailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scheduleShiftInfoActionBtn;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // actionLoader and loadingBar are both ProgressBars under different ids. A wrong type under
      // any id fails with ClassCastException at the assignment, not through the missing-view path.
      id = R.id.scheduleShiftInfoActionBtnLoader;
      ProgressBar actionLoader = ViewBindings.findChildViewById(rootView, id);
      if (actionLoader == null) {
        break missingId;
      }

      id = R.id.scheduleShiftInfoActionDescLabel;
      TextView actionDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionDescLabel == null) {
        break missingId;
      }

      id = R.id.scheduleShiftInfoActionSubDescLabel;
      TextView actionSubDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionSubDescLabel == null) {
        break missingId;
      }

      id = R.id.scheduleShiftMap;
      CardView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.scheduleShiftMapDescription;
      TextView mapDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapDescription == null) {
        break missingId;
      }

      id = R.id.scheduleShiftRemoveBtn;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The status image is looked up under shiftStatusIV, which does not share the scheduleShift
      // prefix of most ids here.
      id = R.id.shiftStatusIV;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.takeBreakBtn;
      MaterialButton takeBreakButton = ViewBindings.findChildViewById(rootView, id);
      if (takeBreakButton == null) {
        break missingId;
      }

      // Casting the same root a second time yields the object already held in rootContainer.
      return new ScheduleShiftDetailBinding((ConstraintLayout) rootView, breakTitle,
          loadingContainer, loadingBar, address, breakLayout, date, dateLayout, day, duration,
          rootContainer, time, title, actionButton, actionLoader, actionDescLabel, actionSubDescLabel,
          map, mapDescription, removeButton, statusIcon, takeBreakButton);
    }
    // Reached only by a break. getResourceName turns id into the full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
