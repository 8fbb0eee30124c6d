/*
 * Binds the view_tooltip_pin_for_bill layout: a ConstraintLayout root with three image views, a
 * ProgressBar and two TextViews. Either inflate overload creates the tree and calls bind. bind
 * resolves the six children in field order and stops at the first one absent. getRoot gives back
 * the root for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class TooltipPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field is an AppCompatImageView, while ivClose and ivTooltipImage are plain ImageViews, so
   * AppCompat-only methods are available without a cast only here.
   */
  @NonNull
  public final AppCompatImageView ivToolTipArrow;

  @NonNull
  public final ImageView ivTooltipImage;

  /**
   * The binding holds this ProgressBar and ivTooltipImage side by side but links neither; showing
   * or hiding them is left to the caller.
   */
  @NonNull
  public final ProgressBar pbTooltipImageLoader;

  @NonNull
  public final TextView tvTooltipMessage;

  @NonNull
  public final TextView tvTooltipTitle;

  /**
   * Private; bind passes the six children in field order, and ivClose with ivTooltipImage, or the
   * two TextViews, would still compile if swapped, binding the wrong views.
   */
  private TooltipPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivToolTipArrow, @NonNull ImageView ivTooltipImage,
      @NonNull ProgressBar pbTooltipImageLoader, @NonNull TextView tvTooltipMessage,
      @NonNull TextView tvTooltipTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivToolTipArrow = ivToolTipArrow;
    this.ivTooltipImage = ivTooltipImage;
    this.pbTooltipImageLoader = pbTooltipImageLoader;
    this.tvTooltipMessage = tvTooltipMessage;
    this.tvTooltipTitle = tvTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below attaches instead and needs a
    // non-null parent when it runs.
    View root = inflater.inflate(R.layout.view_tooltip_pin_for_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with ivClose present and both TextViews absent, the
      // break happens at tvTooltipMessage, and that name appears in the exception.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      AppCompatImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      id = R.id.ivTooltipImage;
      ImageView ivTooltipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipImage == null) {
        break missingId;
      }

      id = R.id.pbTooltipImageLoader;
      ProgressBar pbTooltipImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbTooltipImageLoader == null) {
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

      return new TooltipPinBinding((ConstraintLayout) rootView, ivClose, ivToolTipArrow,
          ivTooltipImage, pbTooltipImageLoader, tvTooltipMessage, tvTooltipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
