/*
 * Gives typed access to the views of the add_card_tooltip layout. inflate creates the tree and
 * passes its root to bind, which looks up each required child in a fixed order. bind then either
 * returns a holder with every field set or throws, naming the first id it could not find. The
 * fields are final and filled once, so the holder keeps the views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CardTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvToolTipArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ImageView ivToolTipArrow;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private CardTooltipBinding(@NonNull LinearLayout rootView, @NonNull CardView cvToolTipArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivContentImage,
      @NonNull ImageView ivToolTipArrow, @NonNull LinearLayout llToolTip,
      @NonNull TextView subtitle, @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.cvToolTipArrow = cvToolTipArrow;
    this.ivClose = ivClose;
    this.ivContentImage = ivContentImage;
    this.ivToolTipArrow = ivToolTipArrow;
    this.llToolTip = llToolTip;
    this.subtitle = subtitle;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout parameters for the root;
    // callers that need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_card_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTooltipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // The ids ending in Cvv feed fields without that suffix, so the error message reports the id
      // name, not the field name.
      id = R.id.cvToolTipArrowCvv;
      CardView cvToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (cvToolTipArrow == null) {
        break missingId;
      }

      id = R.id.ivCloseCvv;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContentImage;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrowCvv;
      ImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // container is the root itself, taken by cast rather than looked up, so it is the same
      // object getRoot() returns; a root that is not a LinearLayout fails here with
      // ClassCastException, after the earlier lookups have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardTooltipBinding((LinearLayout) rootView, cvToolTipArrow, ivClose,
          ivContentImage, ivToolTipArrow, llToolTip, subtitle, container, title);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if ivCloseCvv is absent, id is set to cvToolTipArrowCvv, which resolves, then to
    // ivCloseCvv, which returns null, so the message names ivCloseCvv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
