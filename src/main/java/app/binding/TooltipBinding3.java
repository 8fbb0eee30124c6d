/*
 * Binds a tooltip layout whose LinearLayout root holds a message card, an arrow image and a
 * message text. The one-argument inflate delegates with no parent and no attaching, and every path
 * ends in bind. bind looks up the children by id, uses the root itself as containerLayout, and
 * throws, naming the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class TooltipBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvOrderDescription;

  @NonNull
  public final ImageView ivToolTipArrow;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvTooltipMessage;

  private TooltipBinding3(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvOrderDescription, @NonNull ImageView ivToolTipArrow,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvTooltipMessage) {
    this.rootView = rootView;
    this.cvOrderDescription = cvOrderDescription;
    this.ivToolTipArrow = ivToolTipArrow;
    this.containerLayout = containerLayout;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root at inflation, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.view_tooltip_text_only_up_end_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null lookup breaks to the throw that follows this block.
    missingId: {
      id = R.id.cvOrderDescription;
      MaterialCardView cvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDescription == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      // containerLayout is the root, so there is no lookup or null check. A root that is not a
      // LinearLayout fails this cast after the card and arrow were found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvTooltipMessage;
      TextView tvTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMessage == null) {
        break missingId;
      }

      return new TooltipBinding3((LinearLayout) rootView, cvOrderDescription, ivToolTipArrow,
          containerLayout, tvTooltipMessage);
    }
    // If only tvTooltipMessage is missing, id is R.id.tvTooltipMessage and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
