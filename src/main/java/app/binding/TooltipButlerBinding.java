/*
 * Inflates view_tooltip_butler and binds its arrow image, bubble layout and message text into
 * public final fields. Either inflate overload ends in bind, which looks up the three ids in order
 * and throws a NullPointerException naming the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class TooltipButlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTooltipArrow;

  @NonNull
  public final LinearLayout llTooltipBubble;

  @NonNull
  public final TextView tvTooltipMessage;

  private TooltipButlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTooltipArrow, @NonNull LinearLayout llTooltipBubble,
      @NonNull TextView tvTooltipMessage) {
    this.rootView = rootView;
    this.ivTooltipArrow = ivTooltipArrow;
    this.llTooltipBubble = llTooltipBubble;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipButlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind, not parent.
    View root = inflater.inflate(R.layout.view_tooltip_butler, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipButlerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id unchanged. For example, if ivTooltipArrow
    // resolves but llTooltipBubble does not, the message names llTooltipBubble, and
    // tvTooltipMessage is never looked up.
    missingId: {
      id = R.id.ivTooltipArrow;
      ImageView ivTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipArrow == null) {
        break missingId;
      }

      id = R.id.llTooltipBubble;
      LinearLayout llTooltipBubble = ViewBindings.findChildViewById(rootView, id);
      if (llTooltipBubble == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView tvTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new TooltipButlerBinding((ConstraintLayout) rootView, ivTooltipArrow, llTooltipBubble,
          tvTooltipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
