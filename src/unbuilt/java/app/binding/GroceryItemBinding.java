package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Binds R.layout.row_grocery_items, a MaterialCardView holding the controls for one grocery row.
 * cvAddItem is a nested card, not the root.
 */
public final class GroceryItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ConstraintLayout clChildAdd;

  public final ConstraintLayout clMain;

  public final MaterialCardView cvAddItem;

  public final AppCompatImageView ivAdd;

  public final AppCompatImageView ivAddNew;

  public final ImageView ivDiscount;

  public final AppCompatImageView ivItems;

  public final AppCompatImageView ivItemsOverlay;

  public final AppCompatImageView ivMinus;

  public final AmountCurrencyTextView tvAmount;

  public final AmountCurrencyTextView tvAmountStrike;

  public final AppCompatTextView tvCountDisplay;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvOrderCount;

  private GroceryItemBinding(MaterialCardView rootView, ConstraintLayout clChildAdd,
      ConstraintLayout clMain, MaterialCardView cvAddItem, AppCompatImageView ivAdd,
      AppCompatImageView ivAddNew, ImageView ivDiscount, AppCompatImageView ivItems,
      AppCompatImageView ivItemsOverlay, AppCompatImageView ivMinus,
      AmountCurrencyTextView tvAmount,
      AmountCurrencyTextView tvAmountStrike, AppCompatTextView tvCountDisplay, AppCompatTextView tvName,
      AppCompatTextView tvOrderCount) {
    this.rootView = rootView;
    this.clChildAdd = clChildAdd;
    this.clMain = clMain;
    this.cvAddItem = cvAddItem;
    this.ivAdd = ivAdd;
    this.ivAddNew = ivAddNew;
    this.ivDiscount = ivDiscount;
    this.ivItems = ivItems;
    this.ivItemsOverlay = ivItemsOverlay;
    this.ivMinus = ivMinus;
    this.tvAmount = tvAmount;
    this.tvAmountStrike = tvAmountStrike;
    this.tvCountDisplay = tvCountDisplay;
    this.tvName = tvName;
    this.tvOrderCount = tvOrderCount;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static GroceryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but unattached, which suits list rows whose container attaches them
    // itself; pass false in that case.
    View root = inflater.inflate(R.layout.row_grocery_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroceryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clChildAdd;
      ConstraintLayout clChildAdd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChildAdd == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cvAddItem;
      MaterialCardView cvAddItem = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddItem == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddNew;
      AppCompatImageView ivAddNew =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddNew == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivItems;
      AppCompatImageView ivItems = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItems == null) {
        break missingId;
      }

      id = R.id.ivItemsOverlay;
      AppCompatImageView ivItemsOverlay =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemsOverlay == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      // tvAmount and tvAmountStrike are both AmountCurrencyTextView and can only be told apart by
      // their ids; swapping the ids in the layout swaps the fields without any error.
      AmountCurrencyTextView tvAmount =
          (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountStrike;
      AmountCurrencyTextView tvAmountStrike =
          (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountStrike == null) {
        break missingId;
      }

      id = R.id.tvCountDisplay;
      AppCompatTextView tvCountDisplay =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDisplay == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      AppCompatTextView tvOrderCount =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails with ClassCastException
      // after all children have been found.
      return new GroceryItemBinding((MaterialCardView) rootView, clChildAdd, clMain, cvAddItem,
          ivAdd, ivAddNew, ivDiscount, ivItems, ivItemsOverlay, ivMinus, tvAmount,
          tvAmountStrike, tvCountDisplay, tvName, tvOrderCount);
    }
    // id is always the first child that was not found, because every lookup assigns id before
    // testing for null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
