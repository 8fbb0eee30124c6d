/*
 * Turns the support_pick_reason_dialog layout into typed fields under a FrameLayout root. inflate
 * inflates the layout, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up nine ids in order, wraps the loadingView include in a SupportHeaderBinding, and throws
 * naming the first id it cannot find. Only the three-argument inflate is offered, so a caller with
 * no parent passes null and false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.SupportComplaintCardView;

public final class PickReasonDialogBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * SupportHeaderBinding over the include found under loadingView; its inner views are reached
   * through this object.
   */
  public final SupportHeaderBinding loadingViewBinding;

  public final LinearLayoutCompat mainContainer;

  /**
   * The field names differ from the ids: closeButton comes from supportClose, faqText from
   * supportFAQ and titleText from supportTitle, and the other support fields drop the support
   * prefix in the same way.
   */
  public final ImageView closeButton;

  public final TextView faqText;

  public final RecyclerView itemsRecycler;

  public final View itemsTopDivider;

  public final TextView needMoreHelpLabel;

  public final SupportComplaintCardView orderComplaintCard;

  public final TextView titleText;

  private PickReasonDialogBinding(FrameLayout rootView, SupportHeaderBinding loadingViewBinding,
      LinearLayoutCompat mainContainer, ImageView closeButton, TextView faqText,
      RecyclerView itemsRecycler, View itemsTopDivider, TextView needMoreHelpLabel,
      SupportComplaintCardView orderComplaintCard, TextView titleText) {
    this.rootView = rootView;
    this.loadingViewBinding = loadingViewBinding;
    this.mainContainer = mainContainer;
    this.closeButton = closeButton;
    this.faqText = faqText;
    this.itemsRecycler = itemsRecycler;
    this.itemsTopDivider = itemsTopDivider;
    this.needMoreHelpLabel = needMoreHelpLabel;
    this.orderComplaintCard = orderComplaintCard;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Stores each id in id before searching and leaves the labeled block on the first null, so the
   * exception below names only that view and later ids are never searched.
   */
  public static PickReasonDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      SupportHeaderBinding loadingViewBinding = SupportHeaderBinding.bind(loadingView);

      id = R.id.mainContainer;
      LinearLayoutCompat mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.supportClose;
      ImageView supportClose = ViewBindings.findChildViewById(rootView, id);
      if (supportClose == null) {
        break missingId;
      }

      id = R.id.supportFAQ;
      TextView supportFAQ = ViewBindings.findChildViewById(rootView, id);
      if (supportFAQ == null) {
        break missingId;
      }

      id = R.id.supportItemsRecycler;
      RecyclerView supportItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (supportItemsRecycler == null) {
        break missingId;
      }

      id = R.id.supportItemsTopDivider;
      View supportItemsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportItemsTopDivider == null) {
        break missingId;
      }

      id = R.id.supportNeedMoreHelpLabel;
      TextView supportNeedMoreHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportNeedMoreHelpLabel == null) {
        break missingId;
      }

      id = R.id.supportOrderComplaintCard;
      SupportComplaintCardView supportOrderComplaintCard = ViewBindings.findChildViewById(rootView, id);
      if (supportOrderComplaintCard == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups, so a root of another type
      // passes every id check and then throws ClassCastException.
      return new PickReasonDialogBinding((FrameLayout) rootView, loadingViewBinding, mainContainer,
          supportClose, supportFAQ, supportItemsRecycler, supportItemsTopDivider,
          supportNeedMoreHelpLabel, supportOrderComplaintCard, supportTitle);
    }
    // Turns the id of the first absent view into its full resource name for the message, for
    // example the name of supportFAQ if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PickReasonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the dialog root. A non-null parent
    // only supplies layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.support_pick_reason_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
