package com.prilaria.createorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.DiscountOptionBean;
import com.prilaria.bean.PaymentCardsBean;
import com.prilaria.bean.PaymentListBean;
import com.prilaria.bean.Shop;
import com.prilaria.newBean.OrderItemBean;
import com.prilaria.newBean.UploadImageBean;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.TakeImages;

import java.util.ArrayList;
import java.util.List;

import app.binding.OrderDetailsFragmentBinding;
import app.graphql.BaseActivity;
import app.location5.DeliveryType;
import app.order2.ComposerMode;
import app.order2.LocationSelectionData;
import app.payment.PaymentOption;
import com.prilaria.location.LocationRequestData;
import com.prilaria.location.LocationResultData;
import com.prilaria.location.SelectLocationActivity;
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView;
import com.prilaria.shopmenu.WalletPaymentViewHolder;
import com.prilaria.utils.PrilariaApp;
import androidx.recyclerview.widget.LinearLayoutManager;
import retrofit2.Response;

/**
 * The special order's one step (CreateOrderActivity's pager page), laid out with the order form
 * (OrderDetailsFragmentBinding): the pickup and drop-off (LocationSelectionHolder, whose rows open
 * the location picker), the written order (the order composer: text or item rows, and images), the
 * coupons and payment options the check-discount response offers, and the wallet. The activity
 * reads these members to validate and place the order.
 */
public class OrderStepFragment1 extends Fragment {

    /** Pickup and drop-off of the order, first taken from the shop's fixed ends. */
    public LocationSelectionData pickupDetails = new LocationSelectionData();
    public PickupForm pickupForm = new PickupForm();
    public EditText descriptionInput;
    public List<UploadImageBean> selectedImages = new ArrayList<>();

    /** The discount options of the last check-discount response; discountIndex -1 is none chosen. */
    public List<DiscountOptionBean> discountList = new ArrayList<>();
    public int discountIndex = -1;

    /** The payment option chosen in the form; none (-1, named "") until one is chosen. */
    public PaymentOption selectedPaymentMethod = new PaymentListBean(-1, "") {
        @Override
        public String getDisplayName() { return getName(); }
    };
    public PaymentCardsBean selectedCardOption = new PaymentCardsBean();
    /** A card payment needs a valid saved card before the order is placed. */
    public boolean needsCardCheck;
    /** The pickup is a place the buyer chooses, not the shop's own address. */
    public boolean isCustomPickup;
    /** Sent as the order's coupon option and payment option (CreateOrderBean); -1 is none. */
    public int pickupLatitude = -1;
    public int pickupLongitude = -1;

    private CreateOrderController orderComposer;
    private OrderDetailsFragmentBinding binding;
    private LocationSelectionHolder locationSelection;
    private CheckoutPaymentView paymentView;
    private WalletPaymentViewHolder walletView;
    private CouponAdapter couponAdapter;
    /** The location type (LocationSelectionHolder's 2 pickup, 3 drop-off) the picker was opened for. */
    private int pickerLocationType;

    private final ActivityResultLauncher<Intent> locationPicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    locationSelection.onLocationResult(pickerLocationType, LocationResultData.Companion.fromIntent(result.getData()));
                }
            });

    private final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    orderComposer.onImageResult(result.getData());
                }
            });

    /**
     * The pickup and drop-off title inputs, the titles of the places chosen for them, their
     * location types, and the sheets that pick them.
     */
    public static class PickupForm {
        private EditText pickupTitleInput;
        private EditText dropoffTitleInput;
        private String pickupTitleText = "";
        private String dropoffTitleText = "";
        private String pickupLocationType = "";
        private String dropoffLocationType = "";
        private BottomSheetDialog pickupSheet;
        private BottomSheetDialog dropoffSheet;

        public EditText getPickupTitleInput() {
            return pickupTitleInput;
        }

        public EditText getDropoffTitleInput() {
            return dropoffTitleInput;
        }

        public String getPickupTitleText() {
            return pickupTitleText;
        }

        public String getDropoffTitleText() {
            return dropoffTitleText;
        }

        public String getPickupLocationType() {
            return pickupLocationType;
        }

        public String getDropoffLocationType() {
            return dropoffLocationType;
        }

        public BottomSheetDialog getPickupSheet() {
            return pickupSheet;
        }

        public BottomSheetDialog getDropoffSheet() {
            return dropoffSheet;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_step1, container, false);
        binding = OrderDetailsFragmentBinding.bind(view.findViewById(R.id.orderDetails));
        BaseActivity activity = (BaseActivity) requireActivity();

        Shop shop = PrilariaApp.getInstance().shopDetails.getShop();
        pickupDetails = new LocationSelectionData(shop);
        isCustomPickup = pickupDetails.getPickupAvailable() == 1 && pickupDetails.getPickupFixed() != 1;

        pickupForm.pickupTitleInput = view.findViewById(R.id.etPickupTitle);
        pickupForm.dropoffTitleInput = view.findViewById(R.id.etDropoffTitle);

        locationSelection = new LocationSelectionHolder(activity.objUtils, binding.locationSelection.getRoot(), pickupDetails,
                new LocationSelectionHolder.LocationSelectionListener() {
                    @Override
                    public void onAddressTapped() {
                    }

                    @Override
                    public void onImagePickerRequested() {
                    }

                    @Override
                    public void onBookmarkChanged(int type) {
                        ((CreateOrderActivity) requireActivity()).loadDiscountInfo(false, false, discountIndex, false);
                    }

                    @Override
                    public void onLocationsUpdated() {
                    }

                    @Override
                    public void onViewRefreshed() {
                    }

                    @Override
                    public void onLocationModeChanged(@NonNull DeliveryType locationMode) {
                    }

                    @Override
                    public void onLocationRequested(@NonNull LocationRequestData data) {
                        pickerLocationType = data.getLocationMode() == DeliveryType.PICKUP ? 2 : 3;
                        locationPicker.launch(SelectLocationActivity.newIntent(getActivity(), data));
                    }

                    @Override
                    public void showOkDialog(@NonNull String message, @Nullable Integer code, @Nullable String apiName) {
                        ((BaseActivity) requireActivity()).showErrorDialog(message);
                    }
                }, PrilariaApp.deepLinkBean, true);
        locationSelection.updateLocationLayouts();

        orderComposer = new CreateOrderController(activity.objUtils, binding.orderComposer,
                new CreateOrderController.CreateOrderListener() {
                    @Override
                    public void onOrderChanged() {
                    }

                    @Override
                    public void onCameraClick() {
                        imagePickerLauncher.launch(TakeImages.getPickerIntent(getActivity(), getString(R.string.lbl_attach_photo_from)));
                    }
                });
        orderComposer.setMode(shop != null && shop.isShowItemList() ? ComposerMode.LIST_MODE : ComposerMode.TEXT_AREA_MODE);
        orderComposer.showItemViews();
        descriptionInput = orderComposer.getBinding().viewExtraNote.detailEdit;
        selectedImages = orderComposer.getUploadImages();
        // A special order opened from a search starts with the searched text as its description.
        Bundle args = getArguments();
        if (args != null && args.getString(CreateOrderActivity.SEARCH_TEXT_KEY) != null) {
            descriptionInput.setText(args.getString(CreateOrderActivity.SEARCH_TEXT_KEY));
        }

        couponAdapter = new CouponAdapter(discountList, new CouponAdapter.CouponActionListener() {
            @Override
            public void onCouponSelected(int position) {
                selectDiscount(position == discountIndex ? -1 : position);
            }

            @Override
            public void onDisabledCouponClick(View view, int position) {
            }
        });
        binding.couponRoot.rvCoupon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.couponRoot.rvCoupon.setAdapter(couponAdapter);

        paymentView = new CheckoutPaymentView(activity.objUtils, binding.paymentViewRoot.getRoot(),
                PrilariaApp.getInstance().shopDetails, new CheckoutPaymentView.PaymentSelectionListener() {
                    @Override
                    public void onPaymentSelected() {
                        applySelectedPayment();
                    }

                    @Override
                    public void onPaymentUpdated() {
                        applySelectedPayment();
                    }
                });
        walletView = new WalletPaymentViewHolder(binding.wallet.getRoot(), null);
        walletView.showWalletDetails(null);

        view.findViewById(R.id.btnPlaceOrder).setOnClickListener(v -> ((CreateOrderActivity) requireActivity()).onSubmitClicked());
        return view;
    }

    /** Keeps the chosen payment option: a card one needs a valid saved card before the order goes out. */
    private void applySelectedPayment() {
        PaymentOption option = paymentView.getSelectedOption();
        if (option instanceof PaymentCardsBean) {
            selectedCardOption = (PaymentCardsBean) option;
            needsCardCheck = true;
        } else if (option != null) {
            selectedPaymentMethod = option;
            selectedCardOption = new PaymentCardsBean();
            needsCardCheck = option instanceof PaymentListBean && ((PaymentListBean) option).isCard();
        }
        pickupLongitude = paymentView.getSelectedOptionKey().getListId();
    }

    private void selectDiscount(int index) {
        for (int i = 0; i < discountList.size(); i++) {
            discountList.get(i).setSelected(i == index);
        }
        discountIndex = index;
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CreateOrderActivity) requireActivity()).loadDiscountInfo(true, false, -1, true);
    }

    public List<OrderItemBean> getOrderItems() {
        return orderComposer.getItems();
    }

    /**
     * The written item rows (list mode), which stand for the order's description; "" in text mode,
     * where the description is the text itself. The flag is not used.
     */
    public String getSelectedAddress(boolean ignored) {
        return orderComposer.getMode() == ComposerMode.LIST_MODE ? orderComposer.getItemsText() : "";
    }

    /** The first thing missing from the order, or "" when it can be placed. */
    public String validateFields() {
        if (!orderComposer.hasContent()) {
            return getString(R.string.msg_write_your_order);
        }
        if (!pickupDetails.isValid()) {
            return getString(R.string.msg_select_order_locations);
        }
        return "";
    }

    /** Keeps the response's discount options and chooses the one at index (none when out of range). */
    public void applyDiscountByIndex(Response<CheckDiscountBean> response, int index) {
        setDiscountList(response);
        discountIndex = index >= 0 && index < discountList.size() ? index : -1;
    }

    /**
     * Keeps the response's discount options; with autoSelect, the one the server marks as default
     * is chosen, else none.
     */
    public void applyDiscountByFlag(Response<CheckDiscountBean> response, boolean autoSelect) {
        setDiscountList(response);
        discountIndex = -1;
        if (autoSelect) {
            for (int i = 0; i < discountList.size(); i++) {
                if (discountList.get(i).isSelected() && !discountList.get(i).isDisabled()) {
                    discountIndex = i;
                    break;
                }
            }
        }
    }

    private void setDiscountList(Response<CheckDiscountBean> response) {
        List<DiscountOptionBean> options = response.body() == null ? null : response.body().getDiscountOptions();
        discountList.clear();
        if (options != null) discountList.addAll(options);
        if (couponAdapter != null) couponAdapter.notifyDataSetChanged();
        CheckDiscountBean bean = response.body();
        if (bean != null) {
            locationSelection.updateLocationBookMarks(bean, false);
            paymentView.updateFromDiscount(bean, true);
            walletView.showWalletDetails(bean.getWalletDetails());
        }
    }
}
