/*
 * Binds a support complaint ticket card: a ConstraintLayout root with an image, text views for
 * order id, complaint id, shop name, status, time and reason, and an end-chat section made of a
 * description, divider, button and a constraint Group. inflate creates the layout and passes its
 * root to bind, which resolves eleven children in a fixed order. The instance is built only when
 * all eleven are found; otherwise bind throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupportComplainTicketViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView complaintReason;

  @NonNull
  public final TextView endChatDesc;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View endChatDivider;

  @NonNull
  public final MaterialButton endingChatButton;

  /**
   * Visibility set on this Group applies to whatever views the layout lists in it, so they can be
   * shown or hidden together through this one field.
   */
  @NonNull
  public final Group endingChatGroup;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView ticketComplaintId;

  @NonNull
  public final TextView ticketShopName;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketTime;

  private SupportComplainTicketViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigImage, @NonNull TextView complaintReason,
      @NonNull TextView endChatDesc, @NonNull View endChatDivider,
      @NonNull MaterialButton endingChatButton, @NonNull Group endingChatGroup,
      @NonNull TextView orderId, @NonNull TextView ticketComplaintId,
      @NonNull TextView ticketShopName, @NonNull TextView ticketStatus,
      @NonNull TextView ticketTime) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.complaintReason = complaintReason;
    this.endChatDesc = endChatDesc;
    this.endChatDivider = endChatDivider;
    this.endingChatButton = endingChatButton;
    this.endingChatGroup = endingChatGroup;
    this.orderId = orderId;
    this.ticketComplaintId = ticketComplaintId;
    this.ticketShopName = ticketShopName;
    this.ticketStatus = ticketStatus;
    this.ticketTime = ticketTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportComplainTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; a null
    // parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.support_complain_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportComplainTicketViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, with imgBig present but
      // both supportEndChatDesc and supportTicketTime missing, the message names
      // supportEndChatDesc.
      id = R.id.imgBig;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.supportComplaintReason;
      TextView complaintReason = ViewBindings.findChildViewById(rootView, id);
      if (complaintReason == null) {
        break missingId;
      }

      id = R.id.supportEndChatDesc;
      TextView endChatDesc = ViewBindings.findChildViewById(rootView, id);
      if (endChatDesc == null) {
        break missingId;
      }

      id = R.id.supportEndChatDivider;
      View endChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (endChatDivider == null) {
        break missingId;
      }

      id = R.id.supportEndingChatBtn;
      // A view with this id that is not a MaterialButton fails with ClassCastException at this
      // assignment, not with the missing-view error.
      MaterialButton endingChatButton = ViewBindings.findChildViewById(rootView, id);
      if (endingChatButton == null) {
        break missingId;
      }

      id = R.id.supportEndingChatGroup;
      Group endingChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (endingChatGroup == null) {
        break missingId;
      }

      id = R.id.supportOrderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.supportTicketComplaintId;
      TextView ticketComplaintId = ViewBindings.findChildViewById(rootView, id);
      if (ticketComplaintId == null) {
        break missingId;
      }

      id = R.id.supportTicketShopName;
      TextView ticketShopName = ViewBindings.findChildViewById(rootView, id);
      if (ticketShopName == null) {
        break missingId;
      }

      id = R.id.supportTicketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.supportTicketTime;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      // The root is exposed only through getRoot, not under a second field, and this cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new SupportComplainTicketViewBinding((ConstraintLayout) rootView, bigImage,
          complaintReason, endChatDesc, endChatDivider, endingChatButton, endingChatGroup, orderId,
          ticketComplaintId, ticketShopName, ticketStatus, ticketTime);
    }
    // Reached only through a break; getResourceName turns the id of the first failed lookup into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
