/*
 * Wraps an existing view tree with a LinearLayout root and exposes its order-now menu widgets as
 * typed fields. There is no inflate here, so the caller must already have the view, for instance
 * from a layout included in another screen. bind looks up each child by id in a fixed order. Three
 * of those lookups are included sub-layouts, and their views are handed to GoldBarBinding,
 * SubsInstructionBinding and TmpInstructionBinding so that their own children can be reached
 * through nested binding objects. The first missing id ends bind with a NullPointerException
 * naming it, and only a full set of views reaches the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class OrderNowMenuBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout; bind casts the passed view to that
   * type only in its final step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMenuTotal;

  @NonNull
  public final FrameLayout flOrderNowMain;

  /**
   * This and the next two fields hold nested binding objects rather than views, so widgets inside
   * those included layouts are reached one level down, through each nested binding's own fields.
   */
  @NonNull
  public final GoldBarBinding iGoldBarIns;

  @NonNull
  public final SubsInstructionBinding iSubscriptionIns;

  @NonNull
  public final TmpInstructionBinding iTrueMenuPriceIns;

  @NonNull
  public final ImageView ivBgTotal;

  @NonNull
  public final LinearLayout llGoldBarIns;

  @NonNull
  public final LinearLayout llOrderNow;

  @NonNull
  public final LinearLayout llOrderNowDiscount;

  @NonNull
  public final LinearLayout llSubscriptionNotes;

  @NonNull
  public final LinearLayout llTrueMenuIns;

  @NonNull
  public final RelativeLayout rlOrderNow;

  @NonNull
  public final AmountCurrencyTextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTemp;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvTotalLbl;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSetting;

  /**
   * Private; the only caller is bind, and it calls this only after every lookup has returned
   * non-null.
   */
  private OrderNowMenuBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMenuTotal, @NonNull FrameLayout flOrderNowMain,
      @NonNull GoldBarBinding iGoldBarIns, @NonNull SubsInstructionBinding iSubscriptionIns,
      @NonNull TmpInstructionBinding iTrueMenuPriceIns, @NonNull ImageView ivBgTotal,
      @NonNull LinearLayout llGoldBarIns, @NonNull LinearLayout llOrderNow,
      @NonNull LinearLayout llOrderNowDiscount, @NonNull LinearLayout llSubscriptionNotes,
      @NonNull LinearLayout llTrueMenuIns, @NonNull RelativeLayout rlOrderNow,
      @NonNull AmountCurrencyTextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountTemp,
      @NonNull TextView tvOrderNow, @NonNull TextView tvTotalLbl, @NonNull View vSetting) {
    this.rootView = rootView;
    this.flMenuTotal = flMenuTotal;
    this.flOrderNowMain = flOrderNowMain;
    this.iGoldBarIns = iGoldBarIns;
    this.iSubscriptionIns = iSubscriptionIns;
    this.iTrueMenuPriceIns = iTrueMenuPriceIns;
    this.ivBgTotal = ivBgTotal;
    this.llGoldBarIns = llGoldBarIns;
    this.llOrderNow = llOrderNow;
    this.llOrderNowDiscount = llOrderNowDiscount;
    this.llSubscriptionNotes = llSubscriptionNotes;
    this.llTrueMenuIns = llTrueMenuIns;
    this.rlOrderNow = rlOrderNow;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTemp = tvDiscountTemp;
    this.tvOrderNow = tvOrderNow;
    this.tvTotalLbl = tvTotalLbl;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated tree. Calling it on a root that lacks any of the ids below throws
   * rather than returning a partly filled binding.
   */
  @NonNull
  public static OrderNowMenuBinding2 bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out to the error path, leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.flMenuTotal;
      FrameLayout flMenuTotal = ViewBindings.findChildViewById(rootView, id);
      if (flMenuTotal == null) {
        break missingId;
      }

      id = R.id.flOrderNowMain;
      FrameLayout flOrderNowMain = ViewBindings.findChildViewById(rootView, id);
      if (flOrderNowMain == null) {
        break missingId;
      }

      id = R.id.iGoldBarIns;
      // The include is found as a plain View first, so its null check shares the same error path
      // before the view is wrapped.
      View iGoldBarIns = ViewBindings.findChildViewById(rootView, id);
      if (iGoldBarIns == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the later lookups run; if a later id is
      // missing, this nested binding is dropped along with everything else.
      GoldBarBinding iGoldBarInsBinding = GoldBarBinding.bind(iGoldBarIns);

      id = R.id.iSubscriptionIns;
      View iSubscriptionIns = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIns == null) {
        break missingId;
      }
      SubsInstructionBinding iSubscriptionInsBinding = SubsInstructionBinding.bind(iSubscriptionIns);

      id = R.id.iTrueMenuPriceIns;
      View iTrueMenuPriceIns = ViewBindings.findChildViewById(rootView, id);
      if (iTrueMenuPriceIns == null) {
        break missingId;
      }
      TmpInstructionBinding iTrueMenuPriceInsBinding = TmpInstructionBinding.bind(iTrueMenuPriceIns);

      id = R.id.ivBgTotal;
      ImageView ivBgTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTotal == null) {
        break missingId;
      }

      id = R.id.llGoldBarIns;
      LinearLayout llGoldBarIns = ViewBindings.findChildViewById(rootView, id);
      if (llGoldBarIns == null) {
        break missingId;
      }

      id = R.id.llOrderNow;
      LinearLayout llOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNow == null) {
        break missingId;
      }

      id = R.id.llOrderNowDiscount;
      LinearLayout llOrderNowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNowDiscount == null) {
        break missingId;
      }

      id = R.id.llSubscriptionNotes;
      LinearLayout llSubscriptionNotes = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionNotes == null) {
        break missingId;
      }

      id = R.id.llTrueMenuIns;
      LinearLayout llTrueMenuIns = ViewBindings.findChildViewById(rootView, id);
      if (llTrueMenuIns == null) {
        break missingId;
      }

      id = R.id.rlOrderNow;
      RelativeLayout rlOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderNow == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      // findChildViewById is generic, so the cast to the custom AmountCurrencyTextView type
      // happens on assignment. A view of another class under this id throws ClassCastException
      // instead of taking the missing-id path.
      AmountCurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountTemp;
      TextView tvDiscountTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTemp == null) {
        break missingId;
      }

      id = R.id.tvOrderNow;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tvTotalLbl;
      TextView tvTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      id = R.id.vSetting;
      View vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new OrderNowMenuBinding2((LinearLayout) rootView, flMenuTotal, flOrderNowMain,
          iGoldBarInsBinding, iSubscriptionInsBinding, iTrueMenuPriceInsBinding, ivBgTotal,
          llGoldBarIns, llOrderNow, llOrderNowDiscount, llSubscriptionNotes, llTrueMenuIns,
          rlOrderNow, tvAmount, tvCount, tvDiscount, tvDiscountTemp, tvOrderNow, tvTotalLbl,
          vSetting);
    }
    // id still holds the failed lookup, so getResourceName yields its entry name; for example, a
    // tree without tvCount would produce a message ending in the tvCount resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
