/*
 * Holds typed references to the views of the R.layout.bottom_sheet_add_balance layout, so callers
 * can reach them without repeated id lookups. inflate builds the view tree and hands its root to
 * bind. bind resolves every required child by id and either returns a fully populated instance or
 * throws NullPointerException naming the missing id. An instance keeps the references it was built
 * with and never looks them up again, so later changes to the tree are not reflected in its
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class AddBalanceSheetBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so this field and rootView hold the same
   * object.
   */
  public final ConstraintLayout contentLayout;

  public final CircularProgressButton btnPay;

  public final View divider;

  public final AppCompatEditText etAmount;

  /**
   * Guidelines draw nothing, yet bind still requires both of them, so removing either from the
   * layout makes bind throw.
   */
  public final Guideline guideLineEnd;

  public final Guideline guideLineStart;

  public final ImageView ivPaymentMethod;

  public final AppCompatTextView lblAddBalance;

  public final LinearLayout llClose;

  /**
   * A ConstraintLayout Group only refers to other views by id; setting its visibility changes the
   * visibility of every view it refers to.
   */
  public final Group paymentGroup;

  public final ProgressBar progressBar;

  public final AppCompatTextView tvChange;

  public final AppCompatTextView tvError;

  public final AppCompatTextView tvPaymentMethod;

  public final AppCompatTextView tvPaymentMethodName;

  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, where every argument has already been checked to be
   * non-null.
   */
  private AddBalanceSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircularProgressButton btnPay,
      @NonNull View divider, @NonNull AppCompatEditText etAmount,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull ImageView ivPaymentMethod, @NonNull AppCompatTextView lblAddBalance,
      @NonNull LinearLayout llClose, @NonNull Group paymentGroup,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentMethodName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnPay = btnPay;
    this.divider = divider;
    this.etAmount = etAmount;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivPaymentMethod = ivPaymentMethod;
    this.lblAddBalance = lblAddBalance;
    this.llClose = llClose;
    this.paymentGroup = paymentGroup;
    this.progressBar = progressBar;
    this.tvChange = tvChange;
    this.tvError = tvError;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as contentLayout; this is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is passed false so that it returns the inflated root rather than the parent,
   * while a non-null parent still supplies layout params. With attachToParent true the root is
   * added by hand, which needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static AddBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any failed lookup breaks out of the labelled block past the return, so the code after the
   * block runs only when id holds a missing view's id. Example: if btnPay and divider are found
   * but etAmount is not, id is R.id.etAmount at the break, and the message names that resource.
   */
  @NonNull
  public static AddBalanceSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException, never the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.btnPay;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but a different class raises ClassCastException here.
      CircularProgressButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lblAddBalance;
      AppCompatTextView lblAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblAddBalance == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodName;
      AppCompatTextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AddBalanceSheetBinding((ConstraintLayout) rootView, contentLayout, btnPay, divider,
          etAmount, guideLineEnd, guideLineStart, ivPaymentMethod, lblAddBalance, llClose,
          paymentGroup, progressBar, tvChange, tvError, tvPaymentMethod, tvPaymentMethodName,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
