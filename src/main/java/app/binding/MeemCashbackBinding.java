/*
 * Holds references to the 22 child views of the activity_meem_cashback layout under a
 * LinearLayoutCompat root, so host code can reach them as typed fields. bind resolves each child
 * by id in a fixed order and builds the binding only when all are present. The first missing view
 * stops it with a NullPointerException that names that view. The two inflate overloads create the
 * layout and delegate to bind, and getRoot returns the root view for the host to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class MeemCashbackBinding implements ViewBinding {
  /**
   * Private root of the layout; getRoot is its only accessor and returns this same instance.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnGetPrilariaCard;

  @NonNull
  public final NestedScrollView cardTransactionView;

  @NonNull
  public final FrameLayout flProgressView;

  /**
   * DotsIndicator comes from the viewpagerdotsindicator library and vpMeemCardPager is a
   * ViewPager2; the binding only stores both, and any pairing between them is up to the caller.
   */
  @NonNull
  public final DotsIndicator indicatorView;

  @NonNull
  public final AppCompatImageView ivAddNewCard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeaderImage;

  /**
   * Despite the iv prefix this field is an AppCompatTextView, so code that treats it as an image
   * view will not compile.
   */
  @NonNull
  public final AppCompatTextView ivMeeMCardType;

  @NonNull
  public final LinearLayoutCompat llApplyForCard;

  @NonNull
  public final LinearLayoutCompat llCardIssued;

  @NonNull
  public final LinearLayoutCompat llOneCardInProgress;

  /**
   * One of two separate ProgressBar fields; this one and transactionProgressBar come from
   * different ids and are distinct views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final ProgressBar transactionProgressBar;

  @NonNull
  public final AppCompatTextView tvCardProgressMsg;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNoCardTransactionFound;

  @NonNull
  public final AppCompatTextView tvOtherCardProgressMsg;

  /**
   * AmountCurrencyTextView is a project view type, used here and for tvTotalCashbackAmount, while
   * tvTotalCashback between them is a plain AppCompatTextView.
   */
  @NonNull
  public final AmountCurrencyTextView tvTotalCardCashback;

  @NonNull
  public final AppCompatTextView tvTotalCashback;

  @NonNull
  public final AmountCurrencyTextView tvTotalCashbackAmount;

  @NonNull
  public final ViewPager2 vpMeemCardPager;

  /**
   * Parameters follow the alphabetical field order after the root, and bind must pass them in
   * exactly this order; several neighbours share a type, such as llApplyForCard and llCardIssued,
   * so a swap would still compile and silently bind the wrong view.
   */
  private MeemCashbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnGetPrilariaCard, @NonNull NestedScrollView cardTransactionView,
      @NonNull FrameLayout flProgressView, @NonNull DotsIndicator indicatorView,
      @NonNull AppCompatImageView ivAddNewCard, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeaderImage, @NonNull AppCompatTextView ivMeeMCardType,
      @NonNull LinearLayoutCompat llApplyForCard, @NonNull LinearLayoutCompat llCardIssued,
      @NonNull LinearLayoutCompat llOneCardInProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTransactionList, @NonNull ProgressBar transactionProgressBar,
      @NonNull AppCompatTextView tvCardProgressMsg, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvNoCardTransactionFound,
      @NonNull AppCompatTextView tvOtherCardProgressMsg,
      @NonNull AmountCurrencyTextView tvTotalCardCashback,
      @NonNull AppCompatTextView tvTotalCashback,
      @NonNull AmountCurrencyTextView tvTotalCashbackAmount, @NonNull ViewPager2 vpMeemCardPager) {
    this.rootView = rootView;
    this.btnGetPrilariaCard = btnGetPrilariaCard;
    this.cardTransactionView = cardTransactionView;
    this.flProgressView = flProgressView;
    this.indicatorView = indicatorView;
    this.ivAddNewCard = ivAddNewCard;
    this.ivBack = ivBack;
    this.ivHeaderImage = ivHeaderImage;
    this.ivMeeMCardType = ivMeeMCardType;
    this.llApplyForCard = llApplyForCard;
    this.llCardIssued = llCardIssued;
    this.llOneCardInProgress = llOneCardInProgress;
    this.progressBar = progressBar;
    this.rvTransactionList = rvTransactionList;
    this.transactionProgressBar = transactionProgressBar;
    this.tvCardProgressMsg = tvCardProgressMsg;
    this.tvHeader = tvHeader;
    this.tvNoCardTransactionFound = tvNoCardTransactionFound;
    this.tvOtherCardProgressMsg = tvOtherCardProgressMsg;
    this.tvTotalCardCashback = tvTotalCardCashback;
    this.tvTotalCashback = tvTotalCashback;
    this.tvTotalCashbackAmount = tvTotalCashbackAmount;
    this.vpMeemCardPager = vpMeemCardPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MeemCashbackBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it survives a break and still names the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and the first null breaks out,
      // so later views are never searched; with both llCardIssued and vpMeemCardPager absent, the
      // exception names llCardIssued.
      id = R.id.btnGetPrilariaCard;
      MaterialButton btnGetPrilariaCard = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPrilariaCard == null) {
        break missingId;
      }

      id = R.id.cardTransactionView;
      NestedScrollView cardTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactionView == null) {
        break missingId;
      }

      id = R.id.flProgressView;
      FrameLayout flProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flProgressView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      DotsIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAddNewCard;
      AppCompatImageView ivAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeaderImage;
      AppCompatImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.ivMeeMCardType;
      // findChildViewById returns whatever type the assignment asks for without checking it, so a
      // different view class under this id would fail with ClassCastException at this line, not
      // with the missing-view exception.
      AppCompatTextView ivMeeMCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivMeeMCardType == null) {
        break missingId;
      }

      id = R.id.llApplyForCard;
      LinearLayoutCompat llApplyForCard = ViewBindings.findChildViewById(rootView, id);
      if (llApplyForCard == null) {
        break missingId;
      }

      id = R.id.llCardIssued;
      LinearLayoutCompat llCardIssued = ViewBindings.findChildViewById(rootView, id);
      if (llCardIssued == null) {
        break missingId;
      }

      id = R.id.llOneCardInProgress;
      LinearLayoutCompat llOneCardInProgress = ViewBindings.findChildViewById(rootView, id);
      if (llOneCardInProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTransactionList;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.transactionProgressBar;
      ProgressBar transactionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCardProgressMsg;
      AppCompatTextView tvCardProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCardProgressMsg == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoCardTransactionFound;
      AppCompatTextView tvNoCardTransactionFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardTransactionFound == null) {
        break missingId;
      }

      id = R.id.tvOtherCardProgressMsg;
      AppCompatTextView tvOtherCardProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCardProgressMsg == null) {
        break missingId;
      }

      id = R.id.tvTotalCardCashback;
      AmountCurrencyTextView tvTotalCardCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCardCashback == null) {
        break missingId;
      }

      id = R.id.tvTotalCashback;
      AppCompatTextView tvTotalCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashback == null) {
        break missingId;
      }

      id = R.id.tvTotalCashbackAmount;
      AmountCurrencyTextView tvTotalCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashbackAmount == null) {
        break missingId;
      }

      id = R.id.vpMeemCardPager;
      ViewPager2 vpMeemCardPager = ViewBindings.findChildViewById(rootView, id);
      if (vpMeemCardPager == null) {
        break missingId;
      }

      // All 22 references are non-null here, matching the @NonNull field annotations; the root
      // cast requires a LinearLayoutCompat.
      return new MeemCashbackBinding((LinearLayoutCompat) rootView, btnGetPrilariaCard,
          cardTransactionView, flProgressView, indicatorView, ivAddNewCard, ivBack, ivHeaderImage,
          ivMeeMCardType, llApplyForCard, llCardIssued, llOneCardInProgress, progressBar,
          rvTransactionList, transactionProgressBar, tvCardProgressMsg, tvHeader,
          tvNoCardTransactionFound, tvOtherCardProgressMsg, tvTotalCardCashback, tvTotalCashback,
          tvTotalCashbackAmount, vpMeemCardPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeemCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeemCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the view joins parent solely through
    // addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_meem_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
