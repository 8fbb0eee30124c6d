/*
 * Gives typed access to the four required children of the layout_goldbar_bottomsheet layout, whose
 * root is a FrameLayout. inflate creates the tree and calls bind. bind checks the button, the
 * image and both text views in turn. It returns a binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class GoldbarBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton discoverButton;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private GoldbarBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton discoverButton, @NonNull ImageView walletIcon,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.discoverButton = discoverButton;
    this.walletIcon = walletIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldbarBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent. When attachToParent
    // is true, the caller must pass a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_goldbar_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldbarBottomsheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and feeds the error
    // message.
    int id;
    missingId: {
      id = R.id.btnDiscoverRestaurants;
      AppCompatButton discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The lookups above never check the root's class, so a root other than a FrameLayout fails
      // here with ClassCastException.
      return new GoldbarBottomsheetBinding((FrameLayout) rootView, discoverButton, walletIcon,
          descriptionText, titleText);
    }
    // getResourceName turns the numeric id into a readable name. For a missing ivWallet, the
    // message names an entry such as com.prilaria:id/ivWallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
