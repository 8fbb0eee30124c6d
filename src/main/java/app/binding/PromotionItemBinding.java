/*
 * Gives typed access to a promotion item layout: an icon, title and detail texts, two nested
 * containers and a TicketView. inflate builds the layout and passes its root to bind. bind looks
 * up seven children in order and either builds the binding or throws an exception naming the first
 * one not found. Nothing is computed or stored beyond these final view references.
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
import com.vipulasri.ticketview.TicketView;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout promoContainer;

  /**
   * Looked up by its own id under the root, unlike the root itself, which reaches rootView only
   * through the cast in the constructor call.
   */
  @NonNull
  public final ConstraintLayout promoMainContainer;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  private PromotionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout promoContainer,
      @NonNull ConstraintLayout promoMainContainer, @NonNull TicketView ticketView,
      @NonNull TextView detailText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleLayout = titleLayout;
    this.promoContainer = promoContainer;
    this.promoMainContainer = promoMainContainer;
    this.ticketView = ticketView;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters. Passing
   * attachToParent true adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // IconMessageCardBinding uses the same ivIcon constant. Each lookup only searches under the
      // root it is given, so the two layouts do not clash.
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      // promoContainer and promoContainerMain are separate ids with different expected types,
      // LinearLayout and ConstraintLayout. A view of the wrong type under either id fails at its
      // assignment with a ClassCastException, not with the missing-view error below.
      id = R.id.promoContainerMain;
      ConstraintLayout promoMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoMainContainer == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PromotionItemBinding((ConstraintLayout) rootView, icon, titleLayout,
          promoContainer, promoMainContainer, ticketView, detailText, titleText);
    }
    // The id left from the last attempted lookup is turned into its resource name. For example, if
    // only tvTitle is absent, every earlier lookup succeeded and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
