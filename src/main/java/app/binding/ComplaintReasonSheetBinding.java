/*
 * Binds the bottomsheet_complaint_reason layout to typed fields: a LinearLayout root that holds a
 * title, a reasons RecyclerView, cancel and confirm buttons and two divider views. Callers either
 * call inflate, which builds the view tree and hands its root to bind, or pass an existing root
 * straight to bind. bind looks up all six children by id and builds the object only when every one
 * is present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class ComplaintReasonSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ComplaintReasonSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull View horizontalDivider, @NonNull RecyclerView reasonsList,
      @NonNull AppCompatTextView titleText, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.horizontalDivider = horizontalDivider;
    this.reasonsList = reasonsList;
    this.titleText = titleText;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false so the inflater returns the layout's own root
   * rather than parent, while parent still supplies LayoutParams; attaching is then done by hand.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ComplaintReasonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_complaint_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintReasonSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labelled block is left early it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all the lookups have succeeded.
      return new ComplaintReasonSheetBinding((LinearLayout) rootView, cancelButton, confirmButton,
          horizontalDivider, reasonsList, titleText, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
