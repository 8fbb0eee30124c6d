package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Binding for the subscription detail screen. Three fields wrap included layouts with their own
 * bindings, and each is bound only after its root is found.
 */
public final class SubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AmountCurrencyTextView amountSaved;

  @NonNull
  public final TextView amountSavedDetailsText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView blackLogo;

  @NonNull
  public final PaymentBottomBarBinding bottomBanner;

  @NonNull
  public final SubscriptionBinding infoView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView orderDetailsHeader;

  @NonNull
  public final RecyclerView savedOrdersRecycler;

  @NonNull
  public final PaymentMethodLoadingBinding progressLayout;

  @NonNull
  public final Group savedGroup;

  @NonNull
  public final TextView savesText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView manageText;

  private SubscriptionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AmountCurrencyTextView amountSaved, @NonNull TextView amountSavedDetailsText,
      @NonNull ImageView backButton, @NonNull ImageView blackLogo,
      @NonNull PaymentBottomBarBinding bottomBanner, @NonNull SubscriptionBinding infoView,
      @NonNull ImageView background, @NonNull TextView orderDetailsHeader,
      @NonNull RecyclerView savedOrdersRecycler, @NonNull PaymentMethodLoadingBinding progressLayout,
      @NonNull Group savedGroup, @NonNull TextView savesText, @NonNull TextView cancelText,
      @NonNull TextView manageText) {
    this.rootView = rootView;
    this.amountSaved = amountSaved;
    this.amountSavedDetailsText = amountSavedDetailsText;
    this.backButton = backButton;
    this.blackLogo = blackLogo;
    this.bottomBanner = bottomBanner;
    this.infoView = infoView;
    this.background = background;
    this.orderDetailsHeader = orderDetailsHeader;
    this.savedOrdersRecycler = savedOrdersRecycler;
    this.progressLayout = progressLayout;
    this.savedGroup = savedGroup;
    this.savesText = savesText;
    this.cancelText = cancelText;
    this.manageText = manageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the NestedScrollView root is what bind receives.
    View root = inflater.inflate(R.layout.post_subscription_detail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, and id always names the current one so a break reports the
    // first missing view.
    missingId: {
      id = R.id.amountSaved;
      AmountCurrencyTextView amountSaved = ViewBindings.findChildViewById(rootView, id);
      if (amountSaved == null) {
        break missingId;
      }

      id = R.id.amountSavedDetails;
      TextView amountSavedDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (amountSavedDetailsText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blackLogo;
      ImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.bottomBannerRoot;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, naming a child of the included
      // layout rather than this one.
      PaymentBottomBarBinding binding_bottomBanner = PaymentBottomBarBinding.bind(bottomBanner);

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      // Bound only after the null check, so the included root passed in is never null.
      SubscriptionBinding binding_infoView = SubscriptionBinding.bind(infoView);

      id = R.id.mb_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.orderDetailsHeader;
      TextView orderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeader == null) {
        break missingId;
      }

      id = R.id.ordersSavedOnRecycler;
      RecyclerView savedOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedOrdersRecycler == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Same pattern: the progress layout's root is found by id, then bound with its own class.
      PaymentMethodLoadingBinding binding_progressLayout = PaymentMethodLoadingBinding.bind(progressLayout);

      id = R.id.savedGroup;
      Group savedGroup = ViewBindings.findChildViewById(rootView, id);
      if (savedGroup == null) {
        break missingId;
      }

      id = R.id.savesTv;
      TextView savesText = ViewBindings.findChildViewById(rootView, id);
      if (savesText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for the cast to succeed.
      return new SubscriptionDetailBinding((NestedScrollView) rootView, amountSaved,
          amountSavedDetailsText, backButton, blackLogo, binding_bottomBanner, binding_infoView,
          background, orderDetailsHeader, savedOrdersRecycler, binding_progressLayout, savedGroup,
          savesText, cancelText, manageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
