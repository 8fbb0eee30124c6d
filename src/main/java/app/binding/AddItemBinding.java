/*
 * Holds typed references to the views of a LinearLayout-rooted screen, and the only way to create
 * one is the static bind method, because the constructor is private. bind looks up each required
 * child by id under the given root and wraps the two included sub-layouts in their own binding
 * classes. It then passes everything to the constructor in one call. If any lookup comes back
 * null, the search stops at once and becomes a NullPointerException naming the missing id, so bind
 * never returns a half-filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class AddItemBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final MaterialButton addItemButton;

  /**
   * This field holds a binding for an included layout rather than a plain view, so its children
   * are reached through that nested binding.
   */
  public final AddNotesBinding commentsLayout;

  public final ProgressBar loadingProgress;

  public final RemovedItemsBinding removedItemLayout;

  public final RecyclerView imagesRecycler;

  public final RecyclerView ordersRecycler;

  public final AppCompatTextView noMenuItemsText;

  public final TextView orderDetailsText;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument.
   */
  private AddItemBinding(LinearLayout rootLayout, MaterialButton addItemButton,
      AddNotesBinding commentsLayout, ProgressBar loadingProgress,
      RemovedItemsBinding removedItemLayout, RecyclerView imagesRecycler,
      RecyclerView ordersRecycler, AppCompatTextView noMenuItemsText,
      TextView orderDetailsText) {
    this.rootLayout = rootLayout;
    this.addItemButton = addItemButton;
    this.commentsLayout = commentsLayout;
    this.loadingProgress = loadingProgress;
    this.removedItemLayout = removedItemLayout;
    this.imagesRecycler = imagesRecycler;
    this.ordersRecycler = ordersRecycler;
    this.noMenuItemsText = noMenuItemsText;
    this.orderDetailsText = orderDetailsText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be an already inflated layout whose root is a LinearLayout; otherwise the cast
   * in the return statement throws ClassCastException, but only after every id has been found.
   */
  public static AddItemBinding bind(View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnAddItem;
      MaterialButton addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.llAddCommentsRoot;
      View commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }
      // Right after its null check, the raw included view is replaced by its binding, and only the
      // binding is kept.
      AddNotesBinding binding_commentsLayout = AddNotesBinding.bind(commentsLayout);

      id = R.id.pgAddItemLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.removedItemView;
      View removedItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (removedItemLayout == null) {
        break missingId;
      }
      // This step works like the comments layout above: after the null check, only the nested
      // binding is passed on.
      RemovedItemsBinding binding_removedItemLayout = RemovedItemsBinding.bind(removedItemLayout);

      id = R.id.rvImages;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoMenuItems;
      AppCompatTextView noMenuItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noMenuItemsText == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView orderDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsText == null) {
        break missingId;
      }

      return new AddItemBinding((LinearLayout) rootView, addItemButton, binding_commentsLayout,
          loadingProgress, binding_removedItemLayout, imagesRecycler, ordersRecycler,
          noMenuItemsText, orderDetailsText);
    }
    // This line is reached only through a break. For example, if rvOrders is absent but the
    // earlier views exist, id still equals R.id.rvOrders, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
