/*
 * Binds one service type list item: a ConstraintLayout with a title, a description, an image, and
 * a tag area holding an icon and text. inflate builds the item from its layout resource and
 * optionally attaches it before calling bind. bind finds the six required children by id and keeps
 * the root under two fields. If a child is absent, it throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ServiceTypeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final ImageView imageView;

  public final LinearLayout tagLayout;

  /**
   * This is the same object as the private root; bind fills both from rootView.
   */
  public final ConstraintLayout constraintRoot;

  public final ImageView tagIcon;

  public final TextView tagText;

  public final TextView titleText;

  private ServiceTypeItemBinding(ConstraintLayout rootView,
      TextView descriptionText, ImageView imageView,
      LinearLayout tagLayout, ConstraintLayout constraintRoot,
      ImageView tagIcon, TextView tagText, TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.tagLayout = tagLayout;
    this.constraintRoot = constraintRoot;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation is always detached and attaching is done with addView afterwards, so parent gives
   * the item its layout parameters even when attachToParent is false. Passing true with a null
   * parent throws on addView.
   */
  public static ServiceTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in a fixed order, from the description through to the title, and the first
   * missing one is the only one reported.
   */
  public static ServiceTypeItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTV;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llTagView;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the tag icon, tag text and title are checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ServiceTypeItemBinding((ConstraintLayout) rootView, descriptionText, imageView,
          tagLayout, constraintRoot, tagIcon, tagText, titleText);
    }
    // For example, if tagText is absent while the earlier views exist, id still holds
    // R.id.tagText, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
