/*
 * Binds the tooltip layout, rooted in a LinearLayout, to typed fields for its done button, card,
 * arrow image, inner container and message text. inflate builds
 * R.layout.view_tooltip_dynamic_arrow, and bind fetches five children by id in order, throwing
 * with the resource name of the first id that is missing. rootContainer is the root itself, not a
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class TooltipArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTooltipDone;

  @NonNull
  public final MaterialCardView cvOrderDescription;

  @NonNull
  public final AppCompatImageView ivToolTipArrow;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llToolTipMain;

  @NonNull
  public final TextView tvTooltipMessage;

  private TooltipArrowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTooltipDone, @NonNull MaterialCardView cvOrderDescription,
      @NonNull AppCompatImageView ivToolTipArrow, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llToolTipMain, @NonNull TextView tvTooltipMessage) {
    this.rootView = rootView;
    this.btnTooltipDone = btnTooltipDone;
    this.cvOrderDescription = cvOrderDescription;
    this.ivToolTipArrow = ivToolTipArrow;
    this.rootContainer = rootContainer;
    this.llToolTipMain = llToolTipMain;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned. A true attachToParent then adds it
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tooltip_dynamic_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipArrowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id on the first view not found. For example, if btnTooltipDone and
    // cvOrderDescription exist but ivToolTipArrow does not, the message names ivToolTipArrow.
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton btnTooltipDone = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipDone == null) {
        break missingId;
      }

      id = R.id.cvOrderDescription;
      MaterialCardView cvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDescription == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      AppCompatImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      // Cast without changing id; a root that is not a LinearLayout throws ClassCastException
      // here, before llToolTipMain is looked up.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      return new TooltipArrowBinding((LinearLayout) rootView, btnTooltipDone, cvOrderDescription,
          ivToolTipArrow, rootContainer, llToolTipMain, tvTooltipMessage);
    }
    // getResourceName expands id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
