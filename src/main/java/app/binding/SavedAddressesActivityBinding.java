/*
 * Binds the saved-addresses screen: a ConstraintLayout root with a toolbar, an address list, a
 * progress bar, an add-address button, and an empty-state set made of an icon, two texts and a
 * constraint Group. inflate builds the layout and passes the root to bind. bind looks up eight
 * children in a fixed order and builds the instance only when all are found; otherwise it throws
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedAddressesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewAddressButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView noAddressIcon;

  /**
   * A ConstraintLayout Group must be found as a child of the root like the other views, and
   * visibility set on it applies to the views it references in the layout.
   */
  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView noAddressDesc;

  @NonNull
  public final AppCompatTextView noAddressText;

  private SavedAddressesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewAddressButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView noAddressIcon, @NonNull Group noDataGroup,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView addressList,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView noAddressDesc,
      @NonNull AppCompatTextView noAddressText) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.container = container;
    this.noAddressIcon = noAddressIcon;
    this.noDataGroup = noDataGroup;
    this.progressBar = progressBar;
    this.addressList = addressList;
    this.toolbar = toolbar;
    this.noAddressDesc = noAddressDesc;
    this.noAddressText = noAddressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedAddressesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created without a parent's layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAddressesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added afterwards, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_saved_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAddressesActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddNewAddress;
      MaterialButton addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing button is reported before a wrongly
      // typed root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivNoAddressIcon;
      AppCompatImageView noAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (noAddressIcon == null) {
        break missingId;
      }

      id = R.id.noDataGroup;
      Group noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // The lookup order fixes which id is named when several are missing: with both toolbar and
      // tvNoAddressText absent, the block breaks at toolbar and that name is reported.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoAddressDesc;
      AppCompatTextView noAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (noAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvNoAddressText;
      AppCompatTextView noAddressText = ViewBindings.findChildViewById(rootView, id);
      if (noAddressText == null) {
        break missingId;
      }

      return new SavedAddressesActivityBinding((ConstraintLayout) rootView, addNewAddressButton,
          container, noAddressIcon, noDataGroup, progressBar, addressList, toolbar, noAddressDesc,
          noAddressText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message carries
    // the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
