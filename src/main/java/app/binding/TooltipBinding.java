/*
 * Gives typed access to the view_tooltip layout: nested LinearLayouts holding a title row with a
 * close image, a title and a message text, a done button and an arrow image. The one-argument
 * inflate delegates with a null parent and no attaching. The three-argument form inflates
 * detached, adds the root to parent on request, and calls bind. bind looks up all nine children
 * and casts the root to LinearLayout. The first absent id ends binding with a NullPointerException
 * naming it, so an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TooltipBinding implements ViewBinding {
  /**
   * The root is not among the nine looked-up children, because findChildViewById searches only
   * below the root.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnTooltipDone;

  /**
   * This field is declared as AppCompatImageView, so a view under this id that is only a plain
   * ImageView makes bind throw ClassCastException instead of returning null.
   */
  public final AppCompatImageView ivClose;

  public final ImageView ivToolTipArrow;

  public final LinearLayout llTitle;

  public final LinearLayout llToolTip;

  public final LinearLayout llToolTipContainer;

  public final LinearLayout llToolTipMain;

  public final TextView tvTooltipMessage;

  public final TextView tvTooltipTitle;

  private TooltipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTooltipDone, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivToolTipArrow, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llToolTip, @NonNull LinearLayout llToolTipContainer,
      @NonNull LinearLayout llToolTipMain, @NonNull TextView tvTooltipMessage,
      @NonNull TextView tvTooltipTitle) {
    this.rootView = rootView;
    this.btnTooltipDone = btnTooltipDone;
    this.ivClose = ivClose;
    this.ivToolTipArrow = ivToolTipArrow;
    this.llTitle = llTitle;
    this.llToolTip = llToolTip;
    this.llToolTipContainer = llToolTipContainer;
    this.llToolTipMain = llToolTipMain;
    this.tvTooltipMessage = tvTooltipMessage;
    this.tvTooltipTitle = tvTooltipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs. The
    // addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and the first miss skips all the rest.
   */
  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton btnTooltipDone = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.llToolTipContainer;
      LinearLayout llToolTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolTipContainer == null) {
        break missingId;
      }

      id = R.id.llToolTipMain;
      LinearLayout llToolTipMain = ViewBindings.findChildViewById(rootView, id);
      if (llToolTipMain == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView tvTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMessage == null) {
        break missingId;
      }

      id = R.id.tvTooltipTitle;
      TextView tvTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipTitle == null) {
        break missingId;
      }

      // Reached only after every one of the nine lookups has returned a view.
      return new TooltipBinding((LinearLayout) rootView, btnTooltipDone, ivClose, ivToolTipArrow,
          llTitle, llToolTip, llToolTipContainer, llToolTipMain, tvTooltipMessage, tvTooltipTitle);
    }
    // For example, if llToolTip is missing, the first four lookups succeed, id equals
    // R.id.llToolTip at the break, and the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's name, so a layout that lacks a required
    // id fails at bind time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
