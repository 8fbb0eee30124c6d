/*
 * Binds a FrameLayout card row that holds two image views. The binding comes either from a view
 * that is already inflated, through bind, or from inflating the row layout first, through inflate.
 * Both routes end in bind, which throws if either image view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CashbackCardBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  public final AppCompatImageView cardImage;

  public final AppCompatImageView cardProgressIcon;

  private CashbackCardBinding(FrameLayout rootLayout,
      AppCompatImageView cardImage, AppCompatImageView cardProgressIcon) {
    this.rootLayout = rootLayout;
    this.cardImage = cardImage;
    this.cardProgressIcon = cardProgressIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * The view is always inflated detached and then added by hand, so parent still supplies its
   * layout parameters even when attachToParent is false. Passing true with a null parent throws on
   * addView.
   */
  public static CashbackCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cashback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two ids are checked in order, so when both are missing only the card image is reported.
   */
  public static CashbackCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivCardProgressView;
      AppCompatImageView cardProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressIcon == null) {
        break missingId;
      }

      return new CashbackCardBinding((FrameLayout) rootView, cardImage, cardProgressIcon);
    }
    // This line is reached only when a lookup returned null. For example, if the card image exists
    // but ivCardProgressView does not, id holds R.id.ivCardProgressView, and that resource name
    // follows the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
