/*
 * Binds the row_search_menu_item layout to typed fields: a MaterialCardView root, three images,
 * three amount texts, two name texts and a discount container. The single inflate overload creates
 * the row against an optional parent and passes it to bind. bind casts the root, resolves nine
 * children in order, and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class SearchMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView. It is a public field, whereas rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardAlias;

  @NonNull
  public final ImageView discountTagImage;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final AppCompatImageView storeImage;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final AmountCurrencyTextView amountAfterDiscountText;

  @NonNull
  public final AmountCurrencyTextView amountBeforeDiscountText;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final AppCompatTextView shopNameText;

  @NonNull
  public final LinearLayout discountContainer;

  /**
   * cardAlias comes fifth here, between storeImage and amountText, unlike its place among the
   * fields. The three AmountCurrencyTextView parameters sit side by side, so reordering them in
   * the call inside bind would still compile and bind each amount field to the wrong view.
   */
  private SearchMenuItemBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView discountTagImage, @NonNull final ShapeableImageView logoImage,
      @NonNull final AppCompatImageView storeImage, @NonNull final MaterialCardView cardAlias,
      @NonNull final AmountCurrencyTextView amountText,
      @NonNull final AmountCurrencyTextView amountAfterDiscountText,
      @NonNull final AmountCurrencyTextView amountBeforeDiscountText,
      @NonNull final AppCompatTextView itemNameText, @NonNull final AppCompatTextView shopNameText,
      @NonNull final LinearLayout discountContainer) {
    this.rootView = rootView;

    this.discountTagImage = discountTagImage;
    this.logoImage = logoImage;
    this.storeImage = storeImage;
    this.cardAlias = cardAlias;
    this.amountText = amountText;
    this.amountAfterDiscountText = amountAfterDiscountText;
    this.amountBeforeDiscountText = amountBeforeDiscountText;
    this.itemNameText = itemNameText;
    this.shopNameText = shopNameText;
    this.discountContainer = discountContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form. To inflate without a parent, pass null with attachToParent
   * false; true with a null parent fails at addView. The parent only lends layout params, because
   * attachToRoot is fixed at false.
   */
  @NonNull
  public static SearchMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SearchMenuItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when children are also missing.
    final MaterialCardView root = (MaterialCardView) rootView;

    int id;
    missingId: {
      // Each lookup searches below rootView and yields null when the id is absent. The first null
      // records its id and breaks out, so only that id is reported.
      final ImageView discountTagImage = ViewBindings.findChildViewById(rootView, R.id.ivDiscountTag);
      if (discountTagImage == null) {
        id = R.id.ivDiscountTag;
        break missingId;
      }

      final ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
      if (logoImage == null) {
        id = R.id.ivLogo;
        break missingId;
      }

      final AppCompatImageView storeImage = ViewBindings.findChildViewById(rootView, R.id.ivStoreImage);
      if (storeImage == null) {
        id = R.id.ivStoreImage;
        break missingId;
      }

      final LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, R.id.llDiscount);
      if (discountContainer == null) {
        id = R.id.llDiscount;
        break missingId;
      }

      final AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
      if (amountText == null) {
        id = R.id.tvAmount;
        break missingId;
      }

      final AmountCurrencyTextView amountAfterDiscountText = ViewBindings.findChildViewById(rootView, R.id.tvAmountAfterDiscount);
      if (amountAfterDiscountText == null) {
        id = R.id.tvAmountAfterDiscount;
        break missingId;
      }

      final AmountCurrencyTextView amountBeforeDiscountText = ViewBindings.findChildViewById(rootView, R.id.tvAmountBeforeDiscount);
      if (amountBeforeDiscountText == null) {
        id = R.id.tvAmountBeforeDiscount;
        break missingId;
      }

      final AppCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, R.id.tvItemName);
      if (itemNameText == null) {
        id = R.id.tvItemName;
        break missingId;
      }

      final AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, R.id.tvShopName);
      if (shopNameText == null) {
        id = R.id.tvShopName;
        break missingId;
      }

      // root fills cardAlias in the fifth position. It is the same view passed as rootView, which
      // is cast again on this line.
      return new SearchMenuItemBinding((MaterialCardView) rootView, discountTagImage, logoImage,
          storeImage, root, amountText, amountAfterDiscountText, amountBeforeDiscountText,
          itemNameText, shopNameText, discountContainer);
    }
    // Resolves the recorded id to its package-qualified resource name for the message. For
    // example, a row without tvShopName fails naming that id.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
