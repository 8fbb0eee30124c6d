/*
 * Rebuilds a previous order as an editable reorder screen and submits it as a new order. Startup
 * reads the wrapped last order, binds views and listeners, then loads shop details; that call's
 * success or failure runs bindLastOrder, which fills the form and starts the discount load and,
 * for isPrilariaService() shops, the branch load, then the business menu and the previous order's
 * items. Estimate requests go out only after both isBranchLoaded and isDiscountLoaded are set.
 * Cart data is shared through the static AppConstants.CartState and appSingleton.shopDetails.
 * Submitting either places the order directly or, for menu reorders, goes through card checking
 * and submitBusinessOrder before placeOrder or placeDigitalOrder.
 */
package com.prilaria.bot.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.HomeActivity;
import com.prilaria.R;
import com.prilaria.bean.BookmarkPlaceBean;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.DefaultBean;
import com.prilaria.bean.DiscountOptionBean;
import com.prilaria.bean.EstimatedCostRequest;
import com.prilaria.bean.LastOrderBean;
import com.prilaria.bean.LocationBean;
import com.prilaria.bean.OrderListItem;
import com.prilaria.bean.PaymentListBean;
import com.prilaria.bean.PostOrder;
import com.prilaria.bean.ReorderAttachmentBean;
import com.prilaria.bean.ServiceManualDataBean;
import com.prilaria.bean.ShopDetails;
import com.prilaria.bean.StaticLabelBean;
import com.prilaria.bean.ThemeColors;
import com.prilaria.chat.ChatActivity;
import com.prilaria.coupon.AddCouponDialog;
import com.prilaria.createorder.BranchesActivity;
import com.prilaria.createorder.DiscountOptionAdapter;
import com.prilaria.location.LocationRequestData;
import com.prilaria.location.LocationResultData;
import com.prilaria.location.SelectLocationActivity;
import com.prilaria.newBean.BranchBean;
import com.prilaria.newBean.GetBranchList;
import com.prilaria.newBean.OrderItemBean;
import com.prilaria.payment.PaymentHandler;
import com.prilaria.shopmenu.MenuItemSheet;
import com.prilaria.shopmenu.bean.BasketPromotionBean;
import com.prilaria.shopmenu.bean.BusinessIdBean;
import com.prilaria.shopmenu.bean.GetBusinessIdBean;
import com.prilaria.shopmenu.bean.GetMenuBean;
import com.prilaria.shopmenu.bean.MenuErrorBean;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.shopmenu.bean.ReorderGetMenuBean;
import com.prilaria.shopmenu.bean.ReorderMenuBean;
import com.prilaria.utils.AppConstants;
import com.prilaria.utils.AppHelper;
import com.prilaria.utils.Analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.Analytics.errorlogging.SentryErrorReporter;
import com.prilaria.utils.AppSingleton;
import com.prilaria.utils.CustomTypefaceSpan;
import com.prilaria.utils.ImageHolder;
import com.prilaria.utils.ImageOptions;
import com.prilaria.utils.TakeImages;
import com.prilaria.utils.WrapContentLinearLayoutManager;

import analytics.AnalyticsLogger;
import analytics.EventTracker;
import analytics.OrderTracker;
import analytics.ShopPreferences;

import api.ApiCallback;

import cards.CardVerifier;

import cart.PickupChangeDialog;
import cart.ReorderItemApplier;
import cart.RemoveItemDialog;

import common.BaseActivity;
import common.OrderMenuAdapter;

import dialogs.DialogAction;
import dialogs.DialogManager;

import estimate.EstimateCostView;

import fonts.FontCompat;

import io.sentry.l2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listeners.MenuItemActionListener;
import listeners.OrderItemTextListener;
import listeners.OrderItemTextWatcher;

import locations.LocationListAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.parceler.Parcels;

import orderflow.OrderFlowRouter;

import payments.PaymentSelectListener;

import popup.CouponCommentPopup;

import retrofit2.Call;
import retrofit2.Response;

import network.ApiClient;
import services.PaymentOptionsDialog;

import tooltip.TooltipPopup;

import tooltipconfig.PopupAlignment;
import tooltipconfig.PopupArrowPolicy;
import tooltipconfig.PopupPosition;

import uikit.AddressTextFormatter;
import uikit.ImageLoader;
import uikit.NumberRangeFilter;
import uikit.SimpleTextWatcher;

/**
 * Acts as its own click listener for every view registered in setClickListeners, so onClick
 * switches on the view id. Most state lives in fields that network callbacks, dialogs and list
 * adapters read and write in turn, so the order in which loads finish decides what the screen
 * shows.
 */
public class ReorderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Notified by loadDiscounts only after a reply with a code of 300 or lower has been stored;
     * error and failure paths never call it, so a follow-up such as deleteBookmark's runs only
     * after a successful reload.
     */
    public interface Callback {
        void onComplete();
    }

    /**
     * Margin handed to the tooltip builder in showLocationPicker for the bookmark dropdown.
     */
    private static final int TOOTLTIP_PADDING = 20;

    /* UI REFERENCES */
    private MaterialCardView cvCommentsItemList;
    private LinearLayout llItems;
    private LinearLayout layPaymentMode;
    private LinearLayout llAddCoupon;
    private LinearLayout llAddItem;
    private LinearLayout llCouponWarning;
    private LinearLayout llChangePayment;
    private LinearLayout llDropOffLocation;
    private RecyclerView rvCoupon;
    private RecyclerView rvAttachments;
    private TextView tvTitle;
    private TextView tvCommentsEdit;
    private TextView tvComments;
    private TextView tvChangePickLocation;
    private TextView tvPickUpLocation;
    private TextView tvDropOffLocation;
    private TextView tvPickUpLocationWarning;
    private TextView tvDropOffLocationWarning;
    private TextView txtPaymentMode;
    private TextView btnDone;
    private TextView tvCommentCount;
    private TextView tvForceDigitPayTitle;
    private TextView tvCoupon;
    private TextView tvNoCoupon;
    private ImageView ivSelectedPaymentMode;
    private ImageView ivBack;
    private ImageView bgDone;
    private FrameLayout flComments;
    private View llForceDigitalPayment;
    private View clRoot;
    private ImageView ivCouponWarning;
    private TextView tvCouponComment;
    private ConstraintLayout clMainContent;
    private MaterialCardView cvLocations;
    private RelativeLayout rlCouponView;
    private RecyclerView rvOrders;
    private MaterialCardView cvOrders;
    private MaterialCardView cvOrderDescription;
    private LinearLayout llAddNotes;
    private LinearLayout llDescription;
    private LinearLayout llOrderDescription;
    private MaterialButton btnAddNote;
    private TextView tvNoMenuItems;
    private TextView tvOrderDetails;
    private TextView tvPickupFrom;
    private TextView tvDeliverTo;
    private TextView tvLocationTitle;
    private NestedScrollView svMain;
    private ImageView ivCameraNormal;
    private ImageView ivCommentCamera;
    private ImageView ivCamera;
    private EditText etOrderDescNormal;
    private EditText etComments;
    private EditText edtOrderDesc;
    private FrameLayout flSubmit;
    public EstimateCostView estimateCostView;

    /* ADAPTERS AND HELPERS */
    private DiscountOptionAdapter couponAdapter;
    private AttachmentAdapter attachmentAdapter;
    private OrderMenuAdapter menuAdapter;
    /**
     * Shows a disabled coupon's comment anchored to the tapped coupon view; created in
     * bindLastOrder together with the coupon adapter.
     */
    private CouponCommentPopup couponCommentPopup;
    /**
     * Built in initViews from appHelper and used by checkCardPaymentThenPlace when the shop
     * requires a valid card.
     */
    private CardVerifier cardVerifier;
    /**
     * Created only when card verification asks for a card to be added; its card-added callback
     * submits the business order.
     */
    private PaymentHandler paymentHandler;
    private OrderTracker orderTracker;
    private AppSingleton appSingleton;
    /**
     * Used to report a business menu reply that carries no category list, with the shop id and
     * coordinates as metadata.
     */
    private final ErrorReporter errorReporter = new SentryErrorReporter();
    /**
     * The bookmark tooltip currently on screen; kept so a new picker, a location change or a
     * bookmark deletion can dismiss it first.
     */
    TooltipPopup locationPopup;

    /* DATA */
    private LastOrderBean lastOrder;
    /**
     * Taken from the last order's pickup and edited in place by onBranchSelected, so the branch
     * id, coordinates and address always describe the chosen branch.
     */
    private LocationBean pickupLocation;
    /**
     * Taken from the last order's drop-off and edited in place by onLocationPicked; its
     * coordinates feed the estimate and the order parameters.
     */
    LocationBean dropoffLocation;
    /**
     * Bookmark whose name replaces the plain drop-off address in the label; null when no saved
     * bookmark matches the drop-off.
     */
    BookmarkPlaceBean selectedBookmark;
    /**
     * Payment bean chosen in the picker, preselected from the first option or the last order's
     * payment; its cash flag can disable submission.
     */
    private PaymentListBean selectedPayment;
    /**
     * Latest discount reply; the source of coupons, payment options, the no-coupon label and both
     * bookmark lists.
     */
    private CheckDiscountBean checkDiscountBean;
    /**
     * Coupons shown in rvCoupon: the reply's options with type "3" removed, in criteria order,
     * followed by any basket promotions.
     */
    private ArrayList<DiscountOptionBean> discountOptions;
    private ArrayList<PaymentListBean> paymentOptions;
    /**
     * Index into discountOptions of the chosen coupon, or -1 for none; it drives the coupon
     * warning, the estimate request and the coupon fields sent with the order.
     */
    private int selectedCouponPosition = -1;
    /**
     * Index of the first option the server marked default after sorting, or -1; refreshCouponState
     * falls back to it when nothing is selected.
     */
    private int defaultCouponPosition = -1;
    /**
     * Item-list rows in screen order; each bean holds its inflated row view and the tag shared
     * with that row's widgets.
     */
    private final ArrayList<OrderItemBean> orderItems = new ArrayList<>();
    /**
     * Grows by one for every row ever added and is never reset, so a delete icon's tag still
     * identifies its row after earlier rows are removed.
     */
    private int itemTag = 0;
    private boolean isParsingItems = false;
    /**
     * Id of the chosen payment option; -1 means none and is sent as an empty string in both the
     * estimate and the order.
     */
    private int paymentOptionId = -1;
    /**
     * Starts as NORMAL and is replaced by the last order's type in updateOrderTypeViews; decides
     * which description fields are shown and sent.
     */
    private OrderType orderType = OrderType.NORMAL;
    /**
     * Index into the shop's branch list, -1 until loadBranches matches the last order's branch or
     * the picker returns one.
     */
    private int selectedBranchPosition = -1;
    private boolean hasBranches = false;
    /**
     * Trimmed comment text; null until the last order or saveComment provides one, and tested by
     * startCommentEditing before copying the label back.
     */
    private String comment = null;
    private String dropoffSubAddress = "";
    /**
     * Slot that the next image is written into; counts up while the last order's images load and
     * is moved by the adapter's add tap or a camera icon tap.
     */
    private int attachmentIndex = 0;
    /**
     * True from a camera icon tap until the picker result, so onClick and the comment focus
     * handler leave the comment editor open while the picker runs.
     */
    private boolean isPickingImage = false;
    /**
     * Attachment slots; addAttachmentImage stops adding slots once the list holds four.
     */
    private final ArrayList<ReorderAttachmentBean> attachments = new ArrayList<>(4);
    /**
     * True once a loaded business menu has at least one category; reset by a branch change until
     * the new menu arrives.
     */
    private boolean hasMenu = false;
    /**
     * Cart lines shown in rvOrders, refreshed from CartState by syncCartItems; their prices and
     * counts make up itemsTotal.
     */
    private final ArrayList<MenuItemBean> menuItems = new ArrayList<>();
    /**
     * Comma-joined names of previous items missing from the current menu; removedItemsMessage
     * holds the formatted text shown once after loading.
     */
    private String removedItemNames = "";
    private String removedItemsMessage = "";
    /**
     * Set by both shop details callbacks; the menu callbacks hide the loader only when this is
     * already true, so the loader stays until both loads end.
     */
    private boolean isShopDetailsLoaded;
    /**
     * Set at the start of loadShopDetails to true when the business order id is zero or less,
     * meaning no previous menu has to load; the shop callbacks hide the loader only in that case.
     */
    private boolean isMenuLoaded;
    /**
     * Set when the shop's order label type is "menu_only"; such a shop with categories but no cart
     * lines keeps the submit button disabled.
     */
    private boolean isMenuOnly = false;
    /**
     * Sum of price times count over menuItems; compared with coupon criteria, sent as items cost
     * in the estimate and as m4b_total_cost when above zero.
     */
    private double itemsTotal;
    private String shopEnName = "";
    /**
     * Set by both discount callbacks whatever the outcome; with isBranchLoaded it gates
     * sendEstimateRequest so the estimate waits for both loads.
     */
    private boolean isDiscountLoaded;
    /**
     * Set once branch and menu loading ends, on success or failure, or at once for shops without
     * branches.
     */
    private boolean isBranchLoaded;

    /**
     * Collapses the estimate view while the keyboard is open
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (clRoot.getRootView().getHeight() - clRoot.getHeight() >= 500) {
                    if (!appHelper.canProceed()) {
                        return;
                    }
                    if (estimateCostView != null) {
                        estimateCostView.collapse();
                    }
                }
            }
        };

    /**
     * Wraps the last order with Parcels under AppConstants.LAST_ORDER, the key readIntentExtras
     * looks for.
     */
    public static Intent newIntent(Context context, LastOrderBean lastOrder) {
        Intent intent = new Intent(context, ReorderActivity.class);
        intent.putExtra(AppConstants.LAST_ORDER, Parcels.wrap(lastOrder));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder);

        // The order matters: lastOrder must be read before anything uses it, and loadShopDetails
        // comes last because its callbacks call bindLastOrder, which needs every view, listener
        // and lastOrder in place.
        readIntentExtras();
        initViews();
        setupEditListeners();
        setClickListeners();
        loadShopDetails(false);
    }

    /**
     * Initialize all views
     */
    private void initViews() {
        // The application object is cast to AppSingleton; its shopDetails is replaced by
        // loadShopDetails and read throughout this screen.
        appSingleton = (AppSingleton) getApplicationContext();
        cardVerifier = new CardVerifier(appHelper);
        orderTracker = new OrderTracker(this);
        discountOptions = new ArrayList<>();
        paymentOptions = new ArrayList<>();
        // The shared cart is emptied and reinitialised before anything loads, so categories or
        // selections left in CartState by another screen do not appear in this reorder.
        AppConstants.CartState.categories.clear();
        AppConstants.CartState.selectedItems.clear();
        AppConstants.CartState.init();
        flSubmit = (FrameLayout) bindView(R.id.flSubmit);
        tvOrderDetails = (TextView) bindView(R.id.tvOrderDetails);
        tvDeliverTo = (TextView) bindView(R.id.tvDeliverTo);
        tvLocationTitle = (TextView) bindView(R.id.tvLocationTitle);
        tvPickupFrom = (TextView) bindView(R.id.tvPickupFrom);
        clMainContent = (ConstraintLayout) bindView(R.id.clMainContent);
        cvCommentsItemList = (MaterialCardView) bindView(R.id.cvCommentsItemList);
        etOrderDescNormal = (EditText) bindView(R.id.etOrderDescNormal);
        etComments = (EditText) bindView(R.id.etComments);
        llItems = (LinearLayout) bindView(R.id.llItems);
        layPaymentMode = (LinearLayout) bindView(R.id.layPaymentMode);
        llAddCoupon = (LinearLayout) bindView(R.id.llAddCoupon);
        llAddItem = (LinearLayout) bindView(R.id.llAddItem);
        llCouponWarning = (LinearLayout) bindView(R.id.llCouponWarning);
        ivCouponWarning = (ImageView) bindView(R.id.ivCouponWarning);
        tvCouponComment = (TextView) bindView(R.id.tvCouponComment);
        rvCoupon = (RecyclerView) bindView(R.id.rvCoupon);
        tvTitle = (TextView) bindView(R.id.tvTitle);
        tvCommentsEdit = (TextView) bindView(R.id.tvCommentsEdit);
        tvComments = (TextView) bindView(R.id.tvComments);
        tvCommentCount = (TextView) bindView(R.id.tvCommentCount);
        tvChangePickLocation = (TextView) bindView(R.id.tvChangePickLocation);
        tvPickUpLocation = (TextView) bindView(R.id.tvPickUpLocation);
        tvDropOffLocation = (TextView) bindView(R.id.tvDropOffLocation);
        tvDropOffLocationWarning = (TextView) bindView(R.id.tvDropOffLocationWarning);
        tvPickUpLocationWarning = (TextView) bindView(R.id.tvPickUpLocationWarning);
        txtPaymentMode = (TextView) bindView(R.id.txtPaymentMode);
        btnDone = (TextView) bindView(R.id.btnDone);
        ivSelectedPaymentMode = (ImageView) bindView(R.id.ivSelectedPaymentMode);
        ivBack = (ImageView) bindView(R.id.ivBack);
        bgDone = (ImageView) bindView(R.id.bgDone);
        llChangePayment = findViewById(R.id.llChangePayment);
        llDropOffLocation = findViewById(R.id.llDropOffLocation);
        cvLocations = (MaterialCardView) bindView(R.id.cvLocations);
        rlCouponView = (RelativeLayout) bindView(R.id.rlCouponView);
        rvAttachments = findViewById(R.id.rvAttachments);
        flComments = findViewById(R.id.flComments);
        ivCameraNormal = findViewById(R.id.ivCameraNormal);
        ivCommentCamera = findViewById(R.id.ivCommentCamera);
        rvOrders = findViewById(R.id.rvOrders);
        cvOrders = findViewById(R.id.cvOrders);
        cvOrderDescription = findViewById(R.id.cvOrderDescription);
        llForceDigitalPayment = findViewById(R.id.llForceDigitalPayment);
        tvForceDigitPayTitle = findViewById(R.id.tvForceDigitPayTitle);
        clRoot = findViewById(R.id.clRoot);
        tvCoupon = findViewById(R.id.tvCoupon);
        tvNoCoupon = findViewById(R.id.tvNoCoupon);
        // Wraps the included estimate layout; every height change feeds setBottomPadding so the
        // bottom of the scroll content stays reachable above it.
        estimateCostView = new EstimateCostView(bindView(R.id.iEstimateCost));
        estimateCostView.setOnHeightChangedListener(this::setBottomPadding);
        ivCamera = findViewById(R.id.ivCamera);
        edtOrderDesc = findViewById(R.id.edtOrderDesc);
        tvNoMenuItems = findViewById(R.id.tvNoMenuItems);
        llAddNotes = findViewById(R.id.llAddNotes);
        btnAddNote = findViewById(R.id.btnAddNote);
        llOrderDescription = findViewById(R.id.llOrderDescription);
        llDescription = findViewById(R.id.llDescription);
        svMain = findViewById(R.id.svMain);
        // In right-to-left layouts the back arrow is mirrored by a horizontal scale of -1.
        if (appHelper.isRTL()) {
            ivBack.setScaleX(-1.0F);
        }
    }

    /**
     * Setup EditText and Comment
     */
    private void setupEditListeners() {

        // Losing focus saves the comment unless an image pick is in progress, so choosing an
        // attachment does not close the editor.
        etComments.setOnFocusChangeListener(this::onCommentFocusChanged);

        // The keyboard's Done action saves the comment as well and consumes the event.
        etComments.setOnEditorActionListener(this::onCommentEditorAction);

        // Focus changes swap the note border and, on blur, can switch back to the add note button
        // when the note is empty.
        edtOrderDesc.setOnFocusChangeListener(this::onDescFocusChanged);

        // The description's editor action handler always returns false, so the keyboard keeps its
        // default action.
        edtOrderDesc.setOnEditorActionListener(ReorderActivity::onDescEditorAction);

    }

    /**
     * Read any intent extras
     */
    private void readIntentExtras() {

        // Without the extra lastOrder stays null. When present, the shop's picture is copied into
        // its icon field and its name into its title field.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(AppConstants.LAST_ORDER)) {
            lastOrder = Parcels.unwrap(getIntent().getExtras().getParcelable(AppConstants.LAST_ORDER));
            if (lastOrder != null && lastOrder.getShop() != null) {
                lastOrder.getShop().setVIcon(lastOrder.getShop().getVShopPic());
                lastOrder.getShop().setVTitle(lastOrder.getShop().getVName());
            }
        }
    }

    /**
     * Set onclick listeners
     */
    private void setClickListeners() {
        // Every registered view routes to onClick, which saves and closes the comment editor
        // before acting unless a camera icon was tapped.
        ivBack.setOnClickListener(this);
        tvCommentsEdit.setOnClickListener(this);
        tvChangePickLocation.setOnClickListener(this);
        llAddCoupon.setOnClickListener(this);
        llAddItem.setOnClickListener(this);
        bgDone.setOnClickListener(this);
        llChangePayment.setOnClickListener(this);
        llDropOffLocation.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivCameraNormal.setOnClickListener(this);
        ivCommentCamera.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        btnAddNote.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Computed before anything else because both the comment save below and the image branch
        // of onActivityResult depend on it.
        isPickingImage = view.getId() == R.id.ivCamera || view.getId() == R.id.ivCommentCamera
            || view.getId() == R.id.ivCameraNormal;

        if (!isPickingImage) {
            saveComment();
            dismissCommentFocus();
        }
        switch (view.getId()) {
        case R.id.bgDone:
            // A shop whose getAllowOrder() is false blocks submission without a message.
            if (lastOrder != null && !lastOrder.getShop().getAllowOrder()) {
                return;
            }
            // Menu reorders from an isPrilariaService() shop with a nonzero business order id and
            // at least one cart line go through card checking and submitBusinessOrder; every other
            // order goes straight to placeOrder with no business order.
            if (lastOrder.getShop().isPrilariaService() && lastOrder.getBusinessOrderId().intValue() != 0
                && lastOrder.getCartContentType().equals("MENU") && menuItems.size() > 0) {
                checkCardPaymentThenPlace();
            } else {
                placeOrder(null);
            }
            break;
        case R.id.btnAddNote:
            // Reveals the note editor, collapses the estimate view, and opens the keyboard 200 ms
            // later so it targets the field after the layout change.
            llDescription.setVisibility(View.VISIBLE);
            llAddNotes.setVisibility(View.GONE);
            if (estimateCostView != null) {
                estimateCostView.collapse();
            }
            appHelper.runDelayed(200L, this::focusOrderDesc);
            break;
        case R.id.ivBack:
            onBackPressed();
            break;
        case R.id.ivCamera:
        case R.id.ivCameraNormal:
        case R.id.ivCommentCamera:
            openImagePicker();
            break;
        case R.id.llAddCoupon:
            // A coupon added in the dialog triggers refreshOrderSummary, which reloads discounts
            // so the new coupon appears in the list.
            if (appHelper.canProceed()) {
                svMain.clearFocus();
                AddCouponDialog couponDialog = new AddCouponDialog(this);
                couponDialog.setOnCouponAddedListener(this::refreshOrderSummary);
                couponDialog.show();
            }
            break;
        case R.id.llAddItem:
            // Request code 104; a RESULT_OK return re-syncs the cart lines and requests a new
            // estimate in onActivityResult.
            startActivityForResult(new Intent(this,
                MenuOrderActivity.class).putExtra(
                AppConstants.FROM_REORDER, true), 104);
            break;
        case R.id.llChangePayment:
            showPaymentPicker();
            break;
        case R.id.llDropOffLocation:
            // With saved bookmarks a dropdown opens and the rest of the screen is hidden from
            // accessibility services until restoreAccessibility runs on dismiss; with none, the
            // full location selector opens instead.
            etComments.clearFocus();
            appHelper.closeKeyboard();
            if (getBookmarks().size() > 0) {
                showLocationPicker();
                clRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                llDropOffLocation.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                openLocationSelector();
            }
            break;
        case R.id.tvChangePickLocation:
            // Picking another branch clears the cart, so when any category has ordered items a
            // confirmation dialog comes first; otherwise the branch list opens at once.
            if (hasOrderedItems()) {
                showPickupChangeDialog();
            } else {
                openBranchPicker();
            }
            break;
        case R.id.tvCommentsEdit:
            startCommentEditing();
            break;
        default:
            break;
        }
    }

    /**
     * Bind the data of last order
     */
    private void bindLastOrder() {
        // Runs once, after the first shop details call ends in success or failure. Labels come
        // from the shop's static labels in appSingleton.shopDetails, so that object must already
        // exist.
        clRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        if (lastOrder != null && lastOrder.getShop() != null) {
            tvTitle.setText(lastOrder.getShop().getVName());
        }
        tvOrderDetails.setText(appSingleton.shopDetails.shopStaticLabels.orderDetails);
        tvPickupFrom.setText(appSingleton.shopDetails.shopStaticLabels.pickedUpFrom);
        tvDeliverTo.setText(appSingleton.shopDetails.shopStaticLabels.deliveredTo);
        tvLocationTitle.setText(appSingleton.shopDetails.shopStaticLabels.deliveryAddress);
        btnDone.setText(appSingleton.shopDetails.getOrderNowLabelDetail().getNormalOrderTextService());
        flSubmit.setVisibility(View.VISIBLE);
        if (lastOrder != null) {
            etOrderDescNormal.setText(lastOrder.getOrderDescription());
        }
        // A non-empty comment is copied to the read-only label, the comment editor and the menu
        // note field, because which of them is visible depends on the order type set later.
        if (lastOrder != null && !TextUtils.isEmpty(lastOrder.getComment())) {
            comment = lastOrder.getComment();
            tvComments.setText(comment);
            etComments.setText(comment);
            edtOrderDesc.setText(comment);
        }
        setupDigitalOrderViews();
        updateCouponView();
        // The last order's pickup object itself is kept, so branch changes later edit the same
        // instance that the estimate and the order read.
        if (lastOrder != null && lastOrder.getPickup() != null) {
            pickupLocation = lastOrder.getPickup();
            pickupLocation.setSelectedBranchId(lastOrder.getPickup().getSelectedBranchId());
            refreshPickupAddress();
        }

        // The drop-off sub address is kept separately because updateDropOffAddress joins it with
        // the main address and fillOrderParams sends it as vSubAddress.
        if (lastOrder != null && lastOrder.getDropoff() != null) {
            dropoffLocation = lastOrder.getDropoff();
            dropoffSubAddress = lastOrder.getDropoff().getSubAddress();
            refreshDropOffAddress();
        }
        // Up to four of the last order's images are added, each in the next slot. Example: five
        // images stop the loop after four with attachmentIndex at 4, and the camera icons are
        // hidden because the list has four or more.
        if (lastOrder != null && !lastOrder.getImages().isEmpty()) {
            initAttachmentAdapter();
            for (String image : lastOrder.getImages()) {
                addAttachmentImage(image, true);
                attachmentIndex++;
                if (attachmentIndex >= 4) {
                    break;
                }
            }
            if (lastOrder.getImages().size() >= 4) {
                hideCameraIcons();
            }
        }
        // Horizontal coupon strip; the adapter below is created once and reused by every later
        // discount load through notify calls.
        LinearLayoutManager llTemp = new WrapContentLinearLayoutManager(this);
        llTemp.V2(RecyclerView.HORIZONTAL);
        rvCoupon.setLayoutManager(llTemp);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setItemAnimator(appHelper.getItemAnimator());
        couponCommentPopup = new CouponCommentPopup(this, rvCoupon, this::onCouponPopupClick);
        couponAdapter = new DiscountOptionAdapter(discountOptions,
            new DiscountOptionAdapter.DiscountActionListener() {
                @Override
                public void onCouponClick(int position) {
                    // Tapping the selected coupon clears the selection and globalPromotionId;
                    // tapping another moves the selection. Example: with 2 selected, tapping 3
                    // unmarks 2, marks 3 and refreshes both rows; tapping 3 again sets the
                    // position back to -1. Every tap ends with a new estimate request.
                    dismissCommentFocus();
                    if (selectedCouponPosition != -1) {
                        discountOptions.get(selectedCouponPosition).setDefualtValue(false);
                    }
                    int prev = selectedCouponPosition;
                    if (selectedCouponPosition == position) {
                        selectedCouponPosition = -1;
                        discountOptions.get(position).setDefualtValue(false);
                        globalPromotionId = -1;
                        couponAdapter.notifyItemChanged(position);
                    } else {
                        selectedCouponPosition = position;
                        discountOptions.get(selectedCouponPosition).setDefualtValue(true);
                        globalPromotionId = discountOptions.get(selectedCouponPosition).getGlobalPromotionId();
                        couponAdapter.notifyItemChanged(position);
                    }
                    couponAdapter.notifyItemChanged(prev);
                    updateCouponWarning();
                    sendEstimateRequest();
                }

                @Override
                public void onDisabledCouponClick(View view, final int position) {
                    // Disabled coupons are never selected; their comment opens in the popup at the
                    // tapped view.
                    dismissCommentFocus();
                    updateCouponWarning();
                    couponCommentPopup.show(position, view,
                        discountOptions.get(position).getDisableCouponComment());
                }
            });
        rvCoupon.setAdapter(couponAdapter);
        LinearLayoutManager horizontalLayoutManager = new WrapContentLinearLayoutManager(
            this);
        horizontalLayoutManager.V2(RecyclerView.HORIZONTAL);
        // The description and comment watchers are attached only after the last order's texts are
        // set above, so filling the form does not fire them; updateSubmitState is called
        // explicitly further down instead.
        watchTextFields();
        addCommentWatcher();
        updateOrderTypeViews();
        // Digital services show the digital estimate layout; others show the normal one, told
        // whether a menu is loaded.
        if (isDigitalService()) {
            estimateCostView.showDigitalMode();
        } else {
            estimateCostView.showNormalMode(hasMenu);
        }
        // Only isPrilariaService() shops load branches; for other shops branches count as loaded
        // at once, so the estimate can go out as soon as discounts arrive.
        if (lastOrder.getShop().isPrilariaService()) {
            loadBranches();
        } else {
            isBranchLoaded = true;
            updateBranchPickViews();
            estimateCostView.setHasMenu(hasMenu);
        }
        updateSubmitState();
        // Starts the discount load, whose success path ends in the first estimate request.
        refreshOrderSummary();
        appHelper.applyFont(etOrderDescNormal, edtOrderDesc, etComments, txtPaymentMode);
    }

    /**
     * Show coupon option taking into account all views
     */
    private void updateCouponView() {
        AppHelper.runSafely(this::updateCouponOption);
    }

    private void updateCouponOption() throws JSONException {
        // The coupon row is shown only when the last order's showCouponOption() is true.
        appHelper.setVisibility(lastOrder.showCouponOption() ? View.VISIBLE : View.GONE, rlCouponView);
    }

    /**
     * Hide the image picker icons
     */
    private void hideCameraIcons() {
        if (ivCamera.getVisibility() == View.VISIBLE) {
            appHelper.setVisibility(View.GONE, ivCamera);
        }
        if (ivCameraNormal.getVisibility() == View.VISIBLE) {
            appHelper.setVisibility(View.GONE, ivCameraNormal);
        }
        if (ivCommentCamera.getVisibility() == View.VISIBLE) {
            appHelper.setVisibility(View.GONE, ivCommentCamera);
        }
    }

    private void setupDigitalOrderViews() {
        AppHelper.runSafely(this::updateDigitalOrderViews);
    }

    private void updateDigitalOrderViews() throws JSONException {
        // Digital orders hide the locations card and its title because no pickup or drop-off is
        // collected.
        appHelper.setVisibility(lastOrder.isDigitalOrder() ? View.GONE : View.VISIBLE, cvLocations,
            tvLocationTitle);
    }

    private void watchTextFields() {
        // Both description fields re-check the submit button on every edit, since an empty
        // description can disable it.
        etOrderDescNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        edtOrderDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    private void addCommentWatcher() {
        etComments.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against the 130 label, and the submit state
                // is re-checked because an item-list order may rely on the comment alone.
                tvCommentCount.setText(etComments.getText().toString().length() + " / 130");
                updateSubmitState();
            }
        });
    }

    /**
     * Initialize attachment adapter
     */
    private void initAttachmentAdapter() {
        // Builds the adapter only once; its list starts with one entry built from null before any
        // image is added.
        if (rvAttachments.getAdapter() == null) {
            attachments.add(new ReorderAttachmentBean(null));
            attachmentAdapter = new AttachmentAdapter(attachments,
                new AttachmentAdapter.AttachmentListener() {
                    @Override
                    public void onAddImage(int position) {
                        // An add tap inside the adapter records the tapped slot so the picked
                        // image is written there.
                        attachmentIndex = position;
                        openImagePicker();
                    }

                    @Override
                    public void onImageRemoved() {
                        // After a removal the camera icon matching the order type comes back: the
                        // comment camera for item lists, the menu camera for menu orders, the
                        // normal one otherwise.
                        if (orderType == OrderType.ITEM_LIST) {
                            appHelper.setVisibility(View.VISIBLE, ivCommentCamera);
                        } else if (orderType == OrderType.MENU) {
                            appHelper.setVisibility(View.VISIBLE, ivCamera);
                        } else {
                            appHelper.setVisibility(View.VISIBLE, ivCameraNormal);
                        }
                    }
                });
            rvAttachments.setAdapter(attachmentAdapter);
        }
    }

    /* PAYMENTS */

    /**
     * Open payment options
     */
    private void showPaymentPicker() {
        // Needs checkDiscountBean from a finished discount load. Choosing an option stores its id
        // and bean, updates the label, asks for a new estimate and re-checks the submit button,
        // since a cash option can disable it.
        if (!appHelper.canProceed()) {
            return;
        }
        PaymentOptionsDialog paymentDialog = new PaymentOptionsDialog(this,
            checkDiscountBean.getPaymentOptions(), paymentOptionId);
        paymentDialog.show();
        paymentDialog.setListener(new PaymentSelectListener() {
            @Override
            public void onSelected(int position) {
                paymentOptionId = checkDiscountBean.getPaymentOptions().get(position).getId();
                selectedPayment = checkDiscountBean.getPaymentOptions().get(position);
                showPaymentMethod(position);
                sendEstimateRequest();
                updateSubmitState();
            }

            @Override
            public void onDismissed() {
            }
        });
    }

    /**
     * Show the icon and name of the payment option at the given position
     */
    private void showPaymentMethod(int position) {
        // Loads the option's icon fitted into 87 by 50 without a placeholder, then shows its name.
        ImageLoader.forView(ivSelectedPaymentMode).setScaleType(ImageOptions.ScaleType.FIT_CENTER)
            .setUrl(checkDiscountBean.getPaymentOptions().get(position).getPaymentIconUrl())
            .withoutPlaceholder().resize(87, 50).build().load();
        txtPaymentMode.setText(checkDiscountBean.getPaymentOptions().get(position).getName());
    }

    /**
     * Select the previous payment
     */
    private void selectSavedPayment() {
        // Restores the last order's payment when its id is among the current options; otherwise
        // the first-option default from updatePaymentOptions stays. The first matching option
        // wins.
        if (lastOrder == null || checkDiscountBean == null) {
            return;
        }
        for (int i = 0; i < checkDiscountBean.getPaymentOptions().size(); i++) {
            if (checkDiscountBean.getPaymentOptions().get(i).getId()
                .equals(lastOrder.getPaymentType().getId())) {
                paymentOptionId = lastOrder.getPaymentType().getId();
                selectedPayment = checkDiscountBean.getPaymentOptions().get(i);
                showPaymentMethod(i);
                updateSubmitState();
                return;
            }
        }
    }

    private void updatePaymentOptions() {
        // An empty option list hides the payment row; a non-empty one preselects the first option,
        // which selectSavedPayment may then replace in onDiscountsLoaded.
        if (checkDiscountBean != null && checkDiscountBean.getPaymentOptions() != null) {
            paymentOptions.clear();
            paymentOptions.addAll(checkDiscountBean.getPaymentOptions());
            if (checkDiscountBean.getPaymentOptions().size() == 0) {
                appHelper.setVisibility(View.GONE, layPaymentMode);
            } else if (checkDiscountBean.getPaymentOptions().size() > 0) {
                appHelper.setVisibility(View.VISIBLE, layPaymentMode);
                paymentOptionId = checkDiscountBean.getPaymentOptions().get(0).getId();
                selectedPayment = checkDiscountBean.getPaymentOptions().get(0);
                showPaymentMethod(0);
                updateSubmitState();
            }
        }
    }

    /* PAYMENTS END */

    /**
     * Bookmark functions
     */
    final List<BookmarkPlaceBean> getBookmarks() {
        // Falls back to the empty list given to getSafely, so callers can test the size without
        // checking for a loaded discount reply.
        return AppHelper.getSafely(this::getSavedBookmarks, new ArrayList<>());
    }

    private List getSavedBookmarks() throws Exception {
        // isPrilariaService() shops use the drop-off bookmark list, other shops the delivery list.
        return lastOrder.getShop().isPrilariaService().booleanValue()
            ? checkDiscountBean.getBookmarks().getDropoff()
            : checkDiscountBean.getBookmarks().getDelivery();
    }

    final void refreshDropOffAddress() {
        AppHelper.runSafely(this::updateDropOffAddress);
    }

    private void updateDropOffAddress() throws JSONException {
        // The default text joins the sub address with the main address. A selected bookmark
        // replaces it with its name in bold yellow, a dash and its full address. Example: a
        // bookmark Home at 12 Main St reads "Home - 12 Main St" with only Home styled.
        SpannableStringBuilder builder = new SpannableStringBuilder(
            AddressTextFormatter.join(dropoffSubAddress, dropoffLocation.getAddress()));
        if (selectedBookmark != null) {
            builder.clear();
            SpannableString bookmarkName = new SpannableString(selectedBookmark.getName());
            bookmarkName.setSpan(new CustomTypefaceSpan("", FontCompat.getFont(this, R.font.roboto_bold)), 0,
                selectedBookmark.getName().length(), 33);
            bookmarkName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow_2)), 0,
                bookmarkName.length(), 17);
            builder.append(bookmarkName);
            builder.append(" - ");
            builder.append(selectedBookmark.getFullAddress());
        }
        tvDropOffLocation.setText(builder);
        // The distance warning is recomputed with every address change so label and warning never
        // disagree.
        updateDropOffWarning();
    }

    private void refreshPickupAddress() {
        AppHelper.runSafely(this::updatePickupAddress);
    }

    private void updatePickupAddress() throws JSONException {
        tvPickUpLocation.setText(pickupLocation.getAddress());
        updatePickupWarning();
    }

    /**
     * Calculate the pickup distance label
     */
    private void updatePickupWarning() {
        // Without a pickup location the label stays "not your current location" in yellow.
        String distanceLabel =
            getString(R.string.lbl_not_your_current_location);
        int colorId = R.color.yellow_7;

        if (pickupLocation != null) {
            double distance = pickupLocation.getDistanceLocation();

            // Distances in km. Under 15 is normal. Between 15 and 60 is labeled far, in the
            // warning color. Exactly 15.0 is labeled far.
            if (distance < 15.0) {
                distanceLabel = getString(R.string.lbl_distance_km,
                    String.valueOf(distance));
                colorId = R.color.text_color_5b;
            } else if (distance >= 15.0 && distance < 60.0) {
                distanceLabel = getString(R.string.lbl_distance_far_km,
                    String.valueOf(distance));
            } else {
                // Reached at 60.0 km and above, and also for NaN, since every comparison with NaN
                // is false.
                distanceLabel = getString(R.string.lbl_in_another_city);
                colorId = R.color.red_lite_3;
            }

        }
        tvPickUpLocationWarning.setText(distanceLabel);
        tvPickUpLocationWarning.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Compare the drop off location with the current location
     */
    private void updateDropOffWarning() {
        String distanceLabel =
            getString(R.string.lbl_not_your_current_location);
        int colorId = R.color.yellow_7;

        // Within 100 metres of the current location the label reads as the same location in green;
        // beyond 60 km the default label turns red; in between it stays the yellow default.
        // Double.parseDouble throws NumberFormatException on coordinate text that is not a number.
        if (dropoffLocation != null) {
            double myLat = appHelper.getCurrentLocation().latitude;
            double myLong = appHelper.getCurrentLocation().longitude;
            float distanceInKm = AppHelper.distanceInKm(myLat, myLong,
                Double.parseDouble(dropoffLocation.getLatitude()),
                Double.parseDouble(dropoffLocation.getLongitude()));

            if (AppHelper.distanceInMeters(myLat, myLong,
                Double.parseDouble(dropoffLocation.getLatitude()),
                Double.parseDouble(dropoffLocation.getLongitude())) <= 100.0F) {
                distanceLabel = getString(R.string.lbl_same_location);
                colorId = R.color.color_green_2;
            } else if (distanceInKm > 60.0F) {
                colorId = R.color.red_lite_3;
            }
        }
        tvDropOffLocationWarning.setText(distanceLabel);
        tvDropOffLocationWarning.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Load discounts, payment options and bookmarks
     */
    private void loadDiscounts(Callback onComplete) {

        // Returns without sending when appHelper is null or there is no network, leaving
        // isDiscountLoaded unchanged, so the estimate waits for a later load.
        if (appHelper == null) {
            return;
        }

        if (!appHelper.isNetworkAvailable()) {
            return;
        }
        // order_type is 2 for isPrilariaService() shops and 1 otherwise; the pickup's branch id
        // ties the discounts to the chosen branch.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("current_user_id", appHelper.getUserId());
        mapParams.put("auth_token", appHelper.getAuthToken());
        mapParams.put("shop_id", lastOrder.getShop().getVShopId());
        mapParams.put("order_type", lastOrder.getShop().isPrilariaService().booleanValue() ? "2" : "1");
        mapParams.put("shop_branch_id", String.valueOf(pickupLocation.getSelectedBranchId()));

        ApiClient.getApi(appHelper).checkDiscount(appHelper.getUserId(), mapParams)
            .n0(new ApiCallback<CheckDiscountBean>() {
                private void handleResponse(Response<CheckDiscountBean> response, Callback callback)
                    throws JSONException {
                    // A reply passing response.e() with a code of 300 or lower is stored and the
                    // callback runs; a higher code or a reply failing response.e() shows the
                    // message and still sends an estimate, without the callback.
                    if (response.e()) {
                        if (response.a().getCode().intValue() <= 300) {
                            onDiscountsLoaded(response);
                            if (callback != null) {
                                callback.onComplete();
                            }
                        } else {
                            appHelper.showErrorMessage(response.a().getMessage());
                            sendEstimateRequest();
                        }
                    } else {
                        appHelper.showMessage(appHelper.getErrorMessage(response.f()));
                        sendEstimateRequest();
                    }
                }

                @Override
                public void onFailure(Call<CheckDiscountBean> call, Throwable t) {
                    if (appHelper == null) {
                        return;
                    }
                    // Set even on failure so the estimate can go out with whatever else has
                    // loaded.
                    isDiscountLoaded = true;
                    appHelper.showServerError();
                    sendEstimateRequest();
                }

                @Override
                public void onResponse(Call<CheckDiscountBean> call, Response<CheckDiscountBean> response) {
                    if (appHelper == null) {
                        return;
                    }
                    isDiscountLoaded = true;
                    AppHelper.runSafely(() -> handleResponse(response, onComplete));
                }
            });
    }

    /**
     * Save the response
     */
    private void onDiscountsLoaded(Response<CheckDiscountBean> response) {
        // The steps keep a fixed order: type "3" options are removed before sorting by criteria,
        // so the default position and the selection indices taken afterwards match positions in
        // discountOptions. Example: options typed 1, 3, 2 become 1, 2 before any index is read.
        selectedCouponPosition = -1;
        updateCouponWarning();
        checkDiscountBean = response.a();
        tvNoCoupon.setText(checkDiscountBean.getNoCouponLabel());
        removeItemDiscounts();
        Collections.sort(checkDiscountBean.getDiscountOptions(),
            (first, second) -> compareDiscountCriteria(first, second));
        // Taken after sorting, so it is a position in the same sorted list that
        // applyDiscountOptions copies.
        defaultCouponPosition = findDefaultCouponPosition();
        applyDiscountOptions();
        // Basket promotions are appended after the server options, so their positions always
        // follow them.
        addBasketPromotions();
        // Non-menu carts get the server default at once; menu carts wait for applyReorderMenu,
        // which calls refreshCouponState after the items total is known.
        if (!"MENU".equals(lastOrder.getCartContentType())) {
            refreshCouponState(false);
        }
        scrollToSelectedCoupon();
        // Payment defaults to the first option here and is then overridden by selectSavedPayment
        // below when the last order's option is still offered.
        updatePaymentOptions();
        String manualText = appHelper.getServiceManualText(response.a());
        if (!TextUtils.isEmpty(manualText)) {
            ServiceManualDataBean manualData = new ServiceManualDataBean("", manualText);
            appHelper.showServiceManual(manualData);
        }
        if (response.a() != null && response.a().isShopDiscount()) {
            appHelper.setVisibility(View.GONE, rvCoupon);
        } else {
            appHelper.setVisibility(View.VISIBLE, rvCoupon);
        }
        selectSavedPayment();
        // The drop-off is matched to a bookmark by comparing coordinate strings exactly, and each
        // match overwrites selectedBookmark, so the last match wins. Example: a bookmark latitude
        // 24.5 matches a drop-off "24.5" but not "24.50".
        if (lastOrder != null && lastOrder.getDropoff() != null) {
            List<BookmarkPlaceBean> bookmarks = getBookmarks();
            for (int i = 0; i < bookmarks.size(); i++) {
                String latitude = String.valueOf(bookmarks.get(i).getLatitude());
                String longitude = String.valueOf(bookmarks.get(i).getLongitude());
                if (latitude.equals(lastOrder.getDropoff().getLatitude())
                    && longitude.equals(lastOrder.getDropoff().getLongitude())) {
                    selectedBookmark = bookmarks.get(i);
                    refreshDropOffAddress();
                }
            }
        }
        sendEstimateRequest();
        // The no-coupon label shows when the list is empty or the shop discount replaces coupons,
        // in which case the coupon strip was hidden above.
        tvNoCoupon.setVisibility(discountOptions.size() != 0 && !checkDiscountBean.isShopDiscount()
            ? View.GONE : View.VISIBLE);
    }

    private static int compareByCriteria(BasketPromotionBean first, BasketPromotionBean second) {
        // Ascending by criteria, so lower thresholds come first and later ones can override them.
        return Integer.compare(first.getCriteria(), second.getCriteria());
    }

    private static int compareDiscountCriteria(DiscountOptionBean first, DiscountOptionBean second) {
        // Same ascending order for server coupons; findDefaultCouponPosition and
        // applyDiscountOptions read the list after this sort.
        return Integer.compare(first.getCriteria(), second.getCriteria());
    }

    /***** Discounts */

    /**
     * Copy the discount options, leaving out item discounts, and preselect the last order's coupon
     */
    private void applyDiscountOptions() {
        // Index i counts positions in the server list; it equals the position in discountOptions
        // only because removeItemDiscounts has already dropped every type "3" option.
        discountOptions.clear();
        if (checkDiscountBean != null && !checkDiscountBean.getDiscountOptions().isEmpty()) {
            for (int i = 0; i < checkDiscountBean.getDiscountOptions().size(); i++) {
                if (!checkDiscountBean.getDiscountOptions().get(i).getDiscountType().equals("3")) {
                    // A coupon whose id equals the last order's coupon id, ignoring case, is
                    // marked and selected; others are unmarked. With several matches all stay
                    // marked and the last one holds selectedCouponPosition.
                    if (lastOrder.getCouponId()
                        .equalsIgnoreCase(checkDiscountBean.getDiscountOptions().get(i).getCouponId())) {
                        selectedCouponPosition = i;
                        checkDiscountBean.getDiscountOptions().get(i).setDefualtValue(true);
                    } else {
                        checkDiscountBean.getDiscountOptions().get(i).setDefualtValue(false);
                    }
                    discountOptions.add(checkDiscountBean.getDiscountOptions().get(i));
                }
            }
        }
        if (selectedCouponPosition > 0) {
            checkDiscountBean.getDiscountOptions().get(selectedCouponPosition).getGlobalPromotionId();
        }
        updateCouponWarning();
        couponAdapter.notifyDataSetChanged();
        updateCouponDescription();
    }

    private int findDefaultCouponPosition() {
        // Returns the first option marked default in the sorted reply, or -1 when there is none or
        // no reply.
        if (checkDiscountBean != null && checkDiscountBean.getDiscountOptions() != null) {
            for (int i = 0; i < checkDiscountBean.getDiscountOptions().size(); i++) {
                if (checkDiscountBean.getDiscountOptions().get(i).isDefualtValue()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Add basket coupon to coupons list
     */
    private void addBasketPromotions() {
        // Only menu carts get basket promotions, and only when the shop details carry a promotions
        // list.
        if (discountOptions == null ||
            appSingleton.shopDetails.getShop() == null ||
            appSingleton.shopDetails.getShop().getPromotions() == null
            || !lastOrder.getCartContentType().equals("MENU")) {
            return;
        }
        // Sorted ascending so each promotion the total reaches takes the selection from the one
        // before, leaving the highest threshold reached selected. Example: criteria 50 and 100
        // with itemsTotal 80 selects the 50 promotion; with 120 the 100 one.
        Collections.sort(appSingleton.shopDetails.getShop().getPromotions(),
            (first, second) -> compareByCriteria(first, second));

        for (BasketPromotionBean promotion : appSingleton.shopDetails.getShop().getPromotions()) {
            if (isBasketPromotion(promotion.getType())) {
                promotion.getDiscountOptions().setCriteria(promotion.getCriteria());
                promotion.getDiscountOptions().setGlobalPromotionId(promotion.getGlobalPromotionId());
                promotion.getDiscountOptions().setDefualtValue(false);
                promotion.getDiscountOptions().setBasketCoupon(true);
                discountOptions.add(promotion.getDiscountOptions());
                if (itemsTotal >= promotion.getCriteria()) {
                    setCouponDefault(false, selectedCouponPosition);
                    selectedCouponPosition = discountOptions.size() - 1;
                    setCouponDefault(true, selectedCouponPosition);
                    setCouponHidden(true, selectedCouponPosition);
                } else {
                    setCouponHidden(false, discountOptions.size() - 1);
                }
            }
        }
        updateCouponDescription();
    }

    /**
     * Set the cheapest active variety as default for every menu item
     */
    private void resetDefaultVarieties() {
        // Without categories only the selected items are cleared. Otherwise every menu item with
        // at least one variety gets its default variety recomputed.
        if (AppConstants.CartState.categories == null) {
            AppConstants.CartState.selectedItems.clear();
        } else {
            for (int i = 0; i < AppConstants.CartState.categories.size(); i++) {
                for (int j = 0; j < AppConstants.CartState.categories.get(i).getMenuItems().size(); j++) {
                    // The default is cleared first, so the check below passes for every item with
                    // varieties and each one is recomputed from current prices and statuses.
                    AppConstants.CartState.categories.get(i).getMenuItems().get(j).setDefaultVarietyId("");
                    if ((AppConstants.CartState.categories.get(i).getMenuItems().get(j).getDefaultVarietyId()
                        == null ||
                        AppConstants.CartState.categories.get(i).getMenuItems().get(j).getDefaultVarietyId()
                            .equals("")) &&
                        AppConstants.CartState.categories.get(i).getMenuItems().get(j).getArrayListVariety()
                            .size() > 0) {
                        int index = 0;
                        // Finds the cheapest ACTIVE variety; an inactive one at index 0 stays the
                        // default only when no variety is active.
                        for (int k = 0; k < AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                            .getArrayListVariety().size(); k++) {
                            if ((!AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                                .getArrayListVariety().get(index).getStatus()
                                .equalsIgnoreCase(AppConstants.STATUS_ACTIVE) ||
                                AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                                .getArrayListVariety().get(index).getPrice() >
                                AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                                    .getArrayListVariety().get(k).getPrice()) &&
                                AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                                    .getArrayListVariety().get(k).getStatus()
                                    .equalsIgnoreCase(AppConstants.STATUS_ACTIVE)) {
                                // Example: prices 5 inactive, 8 active, 6 active move index from 0
                                // to 1 because slot 0 is inactive, then to 2 because 8 is above 6,
                                // so the 6 variety becomes the default.
                                index = k;
                            }
                        }
                        AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                            .setDefaultVarietyId(AppConstants.CartState.categories.get(i).getMenuItems().get(j)
                                .getArrayListVariety().get(index).getId());
                    }

                }
            }
        }
    }

    /**
     * Hide coupon with given index
     */
    private void setCouponHidden(boolean isHidden, int iIndex) {
        // Passes the negation of isHidden to setHideCoupon; an index of -1 is ignored, so callers
        // can pass selectedCouponPosition unchecked.
        if (iIndex > -1) {
            discountOptions.get(iIndex).setHideCoupon(!isHidden);
        }
    }

    /**
     * Check if the coupon type is a basket promotion
     */
    private boolean isBasketPromotion(String couponType) {
        // Case-insensitive match on the type string BASKET_PROMOTION.
        return "BASKET_PROMOTION".equalsIgnoreCase(couponType);
    }

    /**
     * Select or unselect the coupon
     */
    private void setCouponSelected(boolean select, int position) {
        // Selecting unmarks and refreshes the previous coupon first, so through this path at most
        // one coupon stays marked.
        if (select) {
            if (selectedCouponPosition != -1) {
                discountOptions.get(selectedCouponPosition).setDefualtValue(false);
                couponAdapter.notifyItemChanged(selectedCouponPosition);
            }
            discountOptions.get(position).setDefualtValue(true);
            selectedCouponPosition = position;
            setCouponHidden(true, position);
            rvCoupon.l1(position);
        } else {
            // Unselecting clears selectedCouponPosition only when this coupon was the marked one,
            // so unselecting another coupon leaves the current choice alone.
            if (discountOptions.get(position).isDefualtValue()) {
                discountOptions.get(position).setDefualtValue(false);
                selectedCouponPosition = -1;
            }
            setCouponHidden(false, position);
        }
        couponAdapter.notifyItemChanged(position);
    }

    private void removeBasketCoupons() {
        // Removing through the iterator keeps the traversal valid while entries are deleted.
        Iterator<DiscountOptionBean> iterator = discountOptions.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isBasketCoupon()) {
                iterator.remove();
            }
        }
        couponAdapter.notifyDataSetChanged();
    }

    private boolean hasBasketCoupon() {
        boolean hasBasket = false;
        // True as soon as any basket promotion is in the list; updateMenuVisibility uses it to
        // avoid adding promotions twice.
        for (int i = 0; i < discountOptions.size(); i++) {
            if (discountOptions.get(i).isBasketCoupon()) {
                hasBasket = true;
                break;
            }
        }
        return hasBasket;
    }

    private void removeItemDiscounts() {
        // Removes type "3" options from the reply's own list, so later sorting and indexing never
        // see them.
        Iterator<DiscountOptionBean> iterator = checkDiscountBean.getDiscountOptions().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getDiscountType().equals("3")) {
                iterator.remove();
            }
        }
    }

    /**
     * Show every coupon that has a criteria
     */
    private void showCriteriaCoupons() {
        // A criteria of -1 means no threshold; every other coupon goes through
        // setCouponHidden(true, i), and the list redraws only when at least one did.
        boolean hasCriteriaCoupon = false;
        for (int i = 0; i < discountOptions.size(); i++) {
            if (discountOptions.get(i).getCriteria() != -1) {
                setCouponHidden(true, i);
                hasCriteriaCoupon = true;
            }
        }
        if (hasCriteriaCoupon) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    private void applyDiscountsSafely() {
        AppHelper.runSafely(this::applyDiscountsByTotal);
    }

    /**
     * Apply the coupons by order total
     */
    private void applyDiscountsByTotal() throws JSONException {
        // Example: criteria 30 and 60 in that order with itemsTotal 45 select the 30 coupon and
        // unselect the 60 one; at 70 both pass, and the 60 coupon, reached last, keeps the
        // selection.
        if (discountOptions == null) {
            return;
        }
        for (int i = 0; i < discountOptions.size(); i++) {
            if (hasCriteria(i)) {
                if (meetsCriteria(i)) {
                    setCouponSelected(true, i);
                } else if (isBelowCriteria(i)) {
                    setCouponSelected(false, i);
                }
            }
        }
        updateCouponWarning();
    }

    // returns true if coupon's criteria is present
    private boolean hasCriteria(int couponPosition) {
        return discountOptions != null && couponPosition > -1 && couponPosition < discountOptions.size()
            && discountOptions.get(couponPosition).getCriteria() > -1;
    }

    // returns true if order total meets coupon's criteria
    private boolean meetsCriteria(int couponPosition) {
        // A total equal to the criteria counts as met.
        return discountOptions != null && couponPosition > -1 && couponPosition < discountOptions.size()
            && itemsTotal >= discountOptions.get(couponPosition).getCriteria();
    }

    // returns true if order total doesn't reach coupon's criteria
    private boolean isBelowCriteria(int couponPosition) {
        return discountOptions != null && couponPosition > -1 && couponPosition < discountOptions.size()
            && itemsTotal < discountOptions.get(couponPosition).getCriteria();
    }

    /**
     * Show the note of the selected coupon or a warning when none is selected
     */
    private void updateCouponWarning() {
        // With no coupons the warning row is hidden entirely.
        if (discountOptions.size() == 0) {
            llCouponWarning.setVisibility(View.GONE);
            return;
        }
        // No selection shows the warning icon and the no-coupon text in yellow; a selection shows
        // its note with the highlight text applied.
        if (selectedCouponPosition == -1) {
            ivCouponWarning.setImageResource(R.drawable.ic_coupon_warning);
            tvCouponComment.setText(getString(R.string.lbl_no_coupon_is_selected));
            tvCouponComment.setTextColor(ContextCompat.getColor(this, R.color.yellow_7));
            ivCouponWarning.setColorFilter(ContextCompat.getColor(this, R.color.yellow_7), PorterDuff.Mode.SRC_IN);
        } else {
            ivCouponWarning.setImageResource(R.drawable.ic_coupon_checked);
            tvCouponComment.setText(appHelper.highlightText(discountOptions.get(selectedCouponPosition).getCouponNote(),
                discountOptions.get(selectedCouponPosition).getHighlight(),
                getResources().getDimensionPixelSize(R.dimen.sp_9)));
            ThemeColors themeColors = discountOptions.get(selectedCouponPosition).getThemeColors();
            // A coupon with dynamic theme colors tints the note and icon with its comment color;
            // others use green.
            if (themeColors != null && themeColors.isDynamicCouponTheme()) {
                appHelper.applyThemeColor(tvCouponComment, ivCouponWarning,
                    discountOptions.get(selectedCouponPosition).getThemeColors().getCommentColor());
            } else {
                tvCouponComment.setTextColor(ContextCompat.getColor(this, R.color.color_green_2));
                ivCouponWarning.setColorFilter(ContextCompat.getColor(this, R.color.color_green_2),
                    PorterDuff.Mode.SRC_IN);
            }
        }
        llCouponWarning.setVisibility(View.VISIBLE);
    }

    private void onCouponPopupClick(View view) {
        updateCouponWarning();
    }

    /**
     * Set the default coupon
     */
    private void setCouponDefault(boolean isDefaultValue, int position) {
        // A position of -1 is ignored, so the current selection can be passed even when nothing is
        // selected.
        if (position > -1) {
            discountOptions.get(position).setDefualtValue(isDefaultValue);
        }
    }

    /**
     * Scroll to the coupon
     */
    private void scrollToSelectedCoupon() {
        // Scrolls only when the stored position is still inside the list.
        if (selectedCouponPosition != -1 && selectedCouponPosition < discountOptions.size()) {
            rvCoupon.l1(selectedCouponPosition);
        }
    }

    private void updateCouponDescription() {
        // The accessibility description says whether coupons are available.
        if (discountOptions.size() > 0) {
            tvCoupon.setContentDescription(getString(R.string.lbl_available_coupon));
        } else {
            tvCoupon.setContentDescription(getString(R.string.lbl_coupon));
        }
    }

    /**
     * Refresh the Discount
     */
    private void refreshCouponState(boolean isRefresh) {
        // A default coupon is auto-selected only when nothing is selected yet and it has no
        // criteria; coupons with a threshold are left to applyDiscountsByTotal.
        if (selectedCouponPosition == -1 && defaultCouponPosition != -1) {
            if (discountOptions.get(defaultCouponPosition).getCriteria() == -1) {
                setCouponSelected(true, defaultCouponPosition);
            }
        }
        updateCouponWarning();
        scrollToSelectedCoupon();
        if (isRefresh) {
            sendEstimateRequest();
        }
    }

    private void onCommentFocusChanged(View v, boolean hasFocus) {
        // Blur saves the comment except while an image pick is running, which keeps the editor
        // open behind the picker.
        if (!hasFocus && !isPickingImage) {
            saveComment();
        }
    }

    private boolean onCommentEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
        // Done saves and consumes the action; other actions fall through to the default.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveComment();
            return true;
        }
        return false;
    }

    private static boolean onDescEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
        return false;
    }

    private void onDescFocusChanged(View v, boolean hasFocus) {
        setDescriptionFocusStyle(hasFocus);
    }

    private void setDescriptionFocusStyle(boolean hasFocus) {
        // Blur also runs dismissCommentFocus, which can swap back to the add note button when the
        // note is empty.
        if (!hasFocus) {
            llOrderDescription.setBackgroundResource(R.drawable.bg_edit_text_blue_4);
            dismissCommentFocus();
        } else {
            llOrderDescription.setBackgroundResource(R.drawable.bg_edit_text_blue_border_1_5);
        }
    }

    private void saveComment() {
        // Stores the trimmed text; an empty editor shows the no-comments label instead, which
        // getOrderDescription later recognises and leaves out.
        comment = etComments.getText().toString().trim();
        tvComments.setText(TextUtils.isEmpty(etComments.getText()) ?
            getString(R.string.lbl_no_comments) :
            comment);
        showCommentsText();
    }

    private void showCommentsText() {
        // Switches from the editor back to the read view, hides the keyboard and re-checks the
        // submit button.
        appHelper.setVisibility(View.VISIBLE, tvCommentsEdit, tvComments);
        appHelper.setVisibility(View.GONE, tvCommentCount, flComments);
        appHelper.hideKeyboardFrom(etComments);
        etComments.clearFocus();
        updateSubmitState();
    }

    private void updateSubmitState() {
        AppHelper.runSafely(this::updateSubmitButton);
    }

    /**
     * @return true if any menu category has ordered items
     */
    private boolean hasOrderedItems() {
        // Always false when no menu is loaded; otherwise true as soon as one category has an order
        // count above zero.
        if (hasMenu) {
            for (int i = 0; i < AppConstants.CartState.categories.size(); i++) {
                if (AppConstants.CartState.categories.get(i).getOrderCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateSubmitButton() throws JSONException {
        // Submission is disabled when a menu-only shop has categories but no cart lines; a menu
        // order has no note, no complete item row and no categories or no cart lines; a normal
        // order has a blank description; an item-list order has neither a complete row nor a
        // comment; or cash is chosen while the shop requires a valid payment method.
        boolean isCashSelected = selectedPayment != null && selectedPayment.isCash();
        boolean isCashNotAllowed =
            lastOrder != null && lastOrder.getShop() != null && lastOrder.getShop().getValidatePaymentMethod()
                .booleanValue();

        if (isMenuOnly && AppConstants.CartState.categories.size() > 0 && menuItems.size() == 0
            || orderType == OrderType.MENU && edtOrderDesc.getText().toString().trim().equals("")
            && TextUtils.isEmpty(getOrderItemsText())
            && (AppConstants.CartState.categories.size() <= 0 || menuItems.size() <= 0)
            || orderType == OrderType.NORMAL && etOrderDescNormal.getText().toString().trim().equals("")
            || orderType == OrderType.ITEM_LIST && TextUtils.isEmpty(getOrderItemsText())
            && TextUtils.isEmpty(etComments.getText().toString().trim())
            || isCashNotAllowed && isCashSelected) {
            btnDone.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_3));
            btnDone.setEnabled(false);
            bgDone.setEnabled(false);
        } else {
            btnDone.setBackgroundColor(ContextCompat.getColor(this, R.color.sky_blue_color));
            btnDone.setEnabled(true);
            bgDone.setEnabled(true);
        }
    }

    /**
     * Send estimate request once branches and discounts are loaded
     */
    final void sendEstimateRequest() {
        // Digital services never send from here. Coupon fields are set only when
        // selectedCouponPosition is inside discountOptions. Example: paymentOptionId -1 is sent as
        // an empty string, and itemsTotal 0 leaves the request without the M4B order flag.
        if (!isDigitalService() && isBranchLoaded && isDiscountLoaded) {
            estimateCostView.setHasMenu(hasMenu);
            EstimatedCostRequest request = new EstimatedCostRequest();
            if (pickupLocation != null) {
                request.setPickupLatitude(pickupLocation.getLatitude());
                request.setPickupLongitude(pickupLocation.getLongitude());
            }
            if (dropoffLocation != null) {
                request.setDropOffLatitude(dropoffLocation.getLatitude());
                request.setDropOffLongitude(dropoffLocation.getLongitude());
            }
            if (selectedCouponPosition != -1 && discountOptions.size() > selectedCouponPosition) {
                request.setCouponId(discountOptions.get(selectedCouponPosition).getCouponId());
                request.setDiscountType(discountOptions.get(selectedCouponPosition).getDiscountType());
            }
            request.setPaymentOptionId(String.valueOf(paymentOptionId == -1 ? "" : paymentOptionId));
            if (itemsTotal > 0.0) {
                request.setM4BOrder(Boolean.TRUE);
            }
            request.setItemsCost(itemsTotal);
            estimateCostView.fetchEstimate(request);
        }
    }

    private boolean isDigitalService() {
        return appSingleton.shopDetails.getShop().isDigitalService();
    }

    /**
     * Update the branch picker views
     */
    private void updateBranchPickViews() {
        // The change-branch link and pickup warning show only for isPrilariaService() shops that
        // returned at least one branch.
        if (lastOrder.getShop().isPrilariaService() && hasBranches) {
            appHelper.setVisibility(View.VISIBLE, tvChangePickLocation, tvPickUpLocationWarning);
        } else {
            appHelper.setVisibility(View.GONE, tvChangePickLocation, tvPickUpLocationWarning);
        }
    }

    private void openBranchPicker() {
        // Request code 102; the current position is passed so the list can mark it, and the result
        // goes to onBranchSelected.
        Intent intent = new Intent(this, BranchesActivity.class);
        intent.putExtra(AppConstants.TITLE,
            getString(R.string.lbl_tab_shop_pkg_info));
        intent.putExtra(AppConstants.POSITION, selectedBranchPosition);
        startActivityForResult(intent, 102);
    }

    private void showPickupChangeDialog() {
        // The dialog's confirmation reaches onChangeBranchConfirmed through confirmChangeBranch.
        PickupChangeDialog pickupChangeDialog = new PickupChangeDialog(this);
        DialogManager.with(this).show(pickupChangeDialog);
    }

    private void onChangeBranchConfirmed(Dialog dialog) {
        openBranchPicker();
    }

    private void loadShopDetails(boolean isBranchChange) {
        if (appHelper != null && appHelper.isNetworkAvailable()) {
            // Computed before the call so the callbacks know whether a menu load also has to end
            // before the loader hides.
            isMenuLoaded = lastOrder.getBusinessOrderId() != null && lastOrder.getBusinessOrderId().intValue() <= 0;
            appHelper.setLoading(true);
            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put("vShopId", lastOrder.getShop().getVShopId());
            mapParams.put("language", String.valueOf(appHelper.getLanguageCode()));
            mapParams.put("vLanguage", appHelper.getLanguageCode());
            // The user's current coordinates are sent with every request, and the branch id once a
            // pickup exists.
            mapParams.put("user_lat", "" + appHelper.getCurrentLocation().latitude);
            mapParams.put("user_long", "" + appHelper.getCurrentLocation().longitude);
            if (pickupLocation != null) {
                mapParams.put("shop_branch_id", "" + pickupLocation.getSelectedBranchId());
            }
            if (lastOrder.getShop().isPrilariaService()) {
                mapParams.put("type", "2");
            }
            ApiClient.getApi(appHelper).getShopDetails(mapParams).n0(new ApiCallback<ShopDetails>() {
                @Override
                public void onFailure(Call<ShopDetails> call,
                                      Throwable t) {
                    if (appHelper == null) {
                        return;
                    }
                    // Even on failure the first load binds the form, so the screen stays usable
                    // with the shop data already held.
                    if (!isBranchChange) {
                        bindLastOrder();
                    }
                    isShopDetailsLoaded = true;
                    if (isMenuLoaded) {
                        appHelper.hideLoading();
                    }
                    appHelper.showServerError();
                }

                @Override
                public void onResponse(Call<ShopDetails> call,
                                       Response<ShopDetails> response) {
                    if (appHelper == null) {
                        return;
                    }
                    isShopDetailsLoaded = true;
                    if (isMenuLoaded) {
                        appHelper.hideLoading();
                    }
                    if (response.e()) {
                        if (response.a().getCode() <= 300) {
                            // A branch change keeps the stored shop details, takes only the new
                            // promotion and reloads discounts; the first load replaces shopDetails
                            // and copies the card-check and allow-order flags onto the last
                            // order's shop.
                            if (isBranchChange) {
                                appSingleton.shopDetails.setPromotion(response.a().getPromotion());
                                refreshOrderSummary();
                            } else {
                                appSingleton.shopDetails = response.a();
                                shopEnName = appSingleton.shopDetails.getShop().getVEnName();
                                lastOrder.getShop()
                                    .setValidatePaymentMethod(response.a().getShouldCheckIfHasValidCard());
                                lastOrder.getShop().setAllowOrder(response.a().getShop().getAllowOrder());
                                // Only the first load can set isMenuOnly; it is never cleared on
                                // this screen.
                                if (appSingleton.shopDetails.getOrderNowLabelDetail().getOrderType()
                                    .equals("menu_only")) {
                                    isMenuOnly = true;
                                }
                            }
                            // Runs after the card-check flag has been copied, so the cash warning
                            // matches the latest shop details.
                            updateCashPaymentWarning();
                        } else {
                            appHelper.showErrorMessage(response.a().getMessage());
                        }
                    } else if (appHelper != null) {
                        if (response.a() != null && response.a().getMessage() != null) {
                            appHelper.showErrorMessage(response.a().getMessage());
                        } else {
                            appHelper.showServerError();
                        }
                    }
                    // bindLastOrder runs after every outcome of the first load, including error
                    // codes.
                    if (!isBranchChange) {
                        bindLastOrder();
                    }
                }
            });
        }
    }

    private void setupOrdersList() {
        // Vertical list of cart lines; the adapter reads menuItems directly, so every change to
        // that list is followed by a notify call.
        LinearLayoutManager llTemp = new WrapContentLinearLayoutManager(this);
        llTemp.V2(RecyclerView.VERTICAL);
        rvOrders.setLayoutManager(llTemp);
        rvOrders.setItemAnimator(appHelper.getItemAnimator());
        menuAdapter = new OrderMenuAdapter(this, menuItems,
            new MenuItemActionListener() {
                private void onMenuChanged() {
                    // Edits in the item sheet set RESULT_OK and re-sync the cart with a fresh
                    // estimate.
                    setResult(RESULT_OK);
                    updateMenuState(true);
                }

                @Override
                public void onItemClick(int position) {
                    dismissCommentFocus();
                    // The item's category and child positions go through the shared CartState
                    // fields and its user child position through the bundle.
                    AppConstants.CartState.parentPosition = menuItems.get(position).getParentPosition();
                    AppConstants.CartState.childPosition = menuItems.get(position).getChildPosition();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt(AppConstants.POSITION, menuItems.get(position).getUserChildPosition());
                    mBundle.putString(AppConstants.SHOP_NAME, shopEnName);
                    mBundle.putBoolean(AppConstants.EDIT_FROM_REORDER, true);
                    MenuItemSheet menuItemSheet = new MenuItemSheet(ReorderActivity.this, mBundle);
                    menuItemSheet.show();
                    menuItemSheet.setOnChangeListener(this::onMenuChanged);
                }

                @Override
                public void onDecrease(int position) {
                    dismissCommentFocus();

                    // At a count of 1 a decrease asks before removing the line; higher counts drop
                    // by one and recompute the total with a new estimate.
                    if (menuItems.get(position).getOrderCount() <= 1) {
                        if (appHelper.canProceed()) {
                            showRemoveItemDialog(position);
                        }
                    } else {
                        menuItems.get(position).setOrderCount(menuItems.get(position).getOrderCount() - 1);
                        menuAdapter.notifyItemChanged(position);
                        updateItemsTotal(true, false);
                    }
                }

                @Override
                public void onIncrease(int position) {
                    dismissCommentFocus();

                    // Counts stop at AppConstants.MAX_ITEM_COUNT; further taps do nothing.
                    if (menuItems.get(position).getOrderCount() < AppConstants.MAX_ITEM_COUNT) {
                        menuItems.get(position).setOrderCount(menuItems.get(position).getOrderCount() + 1);
                        menuAdapter.notifyItemChanged(position);
                        updateItemsTotal(true, false);
                    }
                }

                @Override
                public void onRemoveClick(int position) {
                }

                @Override
                public void onInfoClick(int position) {
                }
            });
        rvOrders.setAdapter(menuAdapter);
    }

    private void updateMenuState(boolean refreshEstimate) {

        // Re-syncs menuItems from the cart, takes the digital estimate currency from the first
        // line, recomputes the total, and shows the empty label when no lines remain.
        syncCartItems(menuItems);
        if (isDigitalService() && estimateCostView != null && menuItems.size() > 0) {
            estimateCostView.setCurrency(menuItems.get(0).getCurrency());
        }
        updateItemsTotal(refreshEstimate, false);
        menuAdapter.notifyDataSetChanged();
        updateSubmitState();
        tvNoMenuItems.setVisibility(menuItems.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Recalculate the items total and refresh the estimate
     */
    private void updateItemsTotal(boolean refreshEstimate, boolean resetEstimate) {
        // Example: lines of 10.5 × 2 and 4.0 × 1 give itemsTotal 25.0. Any line whose
        // shouldHidePriceZero() is true hides prices in the estimate view.
        double total = 0.0;
        itemsTotal = 0.0;
        boolean hidePrice = false;
        for (int i = 0; i < menuItems.size(); i++) {
            total += menuItems.get(i).getItemPrice() * menuItems.get(i).getOrderCount();
            itemsTotal = total;
            if (menuItems.get(i).shouldHidePriceZero()) {
                hidePrice = true;
            }
        }
        estimateCostView.setPriceVisibility(hidePrice ? View.GONE : View.VISIBLE);
        // Coupons are re-evaluated against the new total only when a menu is loaded.
        if (AppConstants.CartState.categories.size() > 0) {
            applyDiscountsSafely();
        }
        // resetEstimate wins over refreshEstimate: a branch change clears the old estimate instead
        // of asking for one while the new menu loads.
        if (resetEstimate) {
            estimateCostView.clearEstimate();
        } else if (refreshEstimate) {
            sendEstimateRequest();
        }
        if (estimateCostView != null && isDigitalService()) {
            estimateCostView.updateItemsCost(itemsTotal);
        }
    }

    private void showMenuChanged() {
        // The message is built from menuItems before updateMenuState re-syncs them, so it
        // describes the lines as they were.
        String changedMessage = getChangedItemsMessage(menuItems);
        updateMenuState(true);

        if (!changedMessage.equals("")) {
            showMessage(changedMessage);
        }
    }

    private void showRemoveItemDialog(int position) {
        RemoveItemDialog removeItemDialog = new RemoveItemDialog(this, position);
        DialogManager.with(this).showConfirmation(removeItemDialog);
    }

    private void onRemoveItemConfirmed(int position, Dialog dialog) {
        hideDialog();
        removeMenuItem(position);
    }

    private void removeMenuItem(int position) {
        // Removes the user's line from its category in CartState by its stored parent and child
        // positions, then the shown line, and re-syncs.
        AppConstants.CartState.categories.get(menuItems.get(position).getParentPosition()).getArrayListUsersMenuItems()
            .remove(menuItems.get(position).getUserChildPosition());
        menuItems.remove(position);
        menuAdapter.notifyDataSetChanged();
        updateMenuState(true);
        updateSubmitState();
    }

    private void addEmptyOrderItem() {
        addOrderItemRow(null, null);
    }

    private void refreshOrderSummary() {
        // Reloads discounts, payment options and bookmarks without a follow-up; the reload ends in
        // a new estimate.
        loadDiscounts(null);
    }

    /***** Pickup Branch */
    private void loadBranches() {
        if (appHelper != null && appHelper.isNetworkAvailable()) {
            // The loader shows only for menu reorders with a business order id; loadBusinessMenu
            // and loadReorderMenu hide it later.
            if (lastOrder.getBusinessOrderId().intValue() != 0 && lastOrder.getCartContentType().equals("MENU")) {
                appHelper.setLoading(true);
            }
            final Map<String, String> mapParams = new HashMap<>();
            mapParams.put("current_user_id", appHelper.getUserId());
            mapParams.put("auth_token", appHelper.getAuthToken());
            mapParams.put("vShopId", lastOrder.getShop().getVShopId());
            mapParams.put("latitude", "" + lastOrder.getPickup().getLatitude());
            mapParams.put("longitude", "" + lastOrder.getPickup().getLongitude());
            mapParams.put("location_type", "");

            ApiClient.getApi(appHelper).getBranches(mapParams).n0(new ApiCallback<GetBranchList>() {
                @Override
                public void onFailure(Call<GetBranchList> call,
                                      Throwable t) {
                    if (appHelper == null) {
                        return;
                    }
                    // Branches count as loaded even on failure so the estimate is still sent.
                    isBranchLoaded = true;
                    appHelper.hideLoading();
                    sendEstimateRequest();
                }

                @Override
                public void onResponse(Call<GetBranchList> call,
                                       Response<GetBranchList> response) {
                    if (appHelper == null) {
                        return;
                    }
                    if (response.e() && response.a().getCode() <= 300) {
                        hasBranches = response.a().getBranchList().size() > 0;
                        // The digital-service flag and the promotions list are read before the
                        // shop update and put back afterwards.
                        final boolean oldDigitalStatus = isDigitalService();
                        List<BasketPromotionBean> oldPromotions = null;
                        if (appSingleton.shopDetails.getShop() != null) {
                            oldPromotions = appSingleton.shopDetails.getShop().getPromotions();
                        }
                        appSingleton.shopDetails.getShop().setBranchLocations(response.a().getBranchList());
                        appSingleton.shopDetails.setBarColor(response.a().getBarColor());
                        appSingleton.shopDetails.setAllowOrder(response.a().isAllowOrder());
                        appSingleton.shopDetails.setShop_order_alert_text(response.a().getShopOrderAlertText());
                        if (oldDigitalStatus) {
                            appSingleton.shopDetails.getShop().setDigitalService(Boolean.TRUE);
                        }
                        if (oldPromotions != null) {
                            appSingleton.shopDetails.getShop().setPromotions(oldPromotions);
                        }
                        updateBranchPickViews();
                        // The last order's pickup branch id is matched first, falling back to the
                        // drop-off's when it is 0; ids are compared as strings. Example: pickup id
                        // 0 and drop-off id 12 select the branch whose id is "12".
                        int selectedBranchId = lastOrder.getPickup().getSelectedBranchId();

                        if (selectedBranchId == 0) {
                            selectedBranchId = lastOrder.getDropoff().getSelectedBranchId();
                        }

                        for (int i = 0; i < response.a().getBranchList().size(); i++) {
                            if (response.a().getBranchList().get(i).getBranchId()
                                .equals(String.valueOf(selectedBranchId))) {
                                AppConstants.CartState.selectedBranchId =
                                    response.a().getBranchList().get(i).getBranchId();
                                selectedBranchPosition = i;
                                break;
                            }
                        }

                        // With no match the shared cart's branch selection is reset.
                        if (selectedBranchPosition == -1) {
                            AppConstants.CartState.resetBranch();
                        }

                        // Menu carts return here without marking branches loaded; loadBusinessMenu
                        // and loadReorderMenu set isBranchLoaded and hide the loader.
                        if (lastOrder.getCartContentType().equals("MENU")) {
                            setupOrdersList();
                            loadBusinessMenu(false);
                            return;
                        }
                        isBranchLoaded = true;
                        sendEstimateRequest();
                        appHelper.hideLoading();
                        return;
                    }
                    // Error codes and replies failing response.e() still mark branches loaded,
                    // send the estimate and hide the loader before any alert.
                    isBranchLoaded = true;
                    sendEstimateRequest();
                    appHelper.hideLoading();
                    if (response.a() != null) {
                        showAlert(response.a().getMessage(),
                            getString(R.string.app_name));
                    }
                }
            });
        }
    }

    private void onBranchSelected(Intent data) throws JSONException {
        hasMenu = false;
        // The returned position indexes the shop's branch list; the branch's coordinates, address,
        // distance and id are copied into the existing pickup object.
        selectedBranchPosition = data.getIntExtra(AppConstants.POSITION, -1);
        final BranchBean branch = appSingleton.shopDetails.getShop().getBranchLocations()
            .get(selectedBranchPosition);

        pickupLocation.setLatitude(String.valueOf(branch.getLatitude()));
        pickupLocation.setLongitude(String.valueOf(branch.getLongitude()));
        pickupLocation.setAddress(branch.getvAddress());
        pickupLocation.setDistanceLocation(branch.getDistance());
        pickupLocation.setSelectedBranchId(Integer.parseInt(branch.getBranchId()));
        refreshPickupAddress();
        AppConstants.CartState.selectedBranchId = branch.getBranchId();
        // The chosen branch id goes into the shared cart state and the old selection is dropped.
        AppConstants.CartState.selectedItems.clear();

        menuItems.clear();
        // Cart lines and the old estimate are cleared because the menu is reloaded for the new
        // branch.
        updateItemsTotal(false, true);

        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }

        // Menu carts reload the menu in branch-change mode; other carts only need a new estimate
        // and submit check.
        if (lastOrder.getCartContentType().equals("MENU")) {
            AppConstants.CartState.categories.clear();
            AppConstants.CartState.selectedItems.clear();
            appHelper.showLoading();
            loadBusinessMenu(true);
        } else {
            sendEstimateRequest();
            updateSubmitState();
        }

        // Branch-change mode refreshes only the promotion and the discount list, leaving the rest
        // of the shop details as loaded.
        loadShopDetails(true);
    }

    /***** Pickup Branch End */

    /***** Menu */
    private void loadBusinessMenu(final boolean autoForward) {
        if (appHelper != null && appHelper.isNetworkAvailable()) {
            l2_2.c("ReorderActivity - callBusinessMenu");

            final Map<String, String> mapParams = new HashMap<>();
            mapParams.put("shop_id", appSingleton.shopDetails.getShop().getVShopId());
            mapParams.put("language", appHelper.getLanguageCode().toUpperCase());
            final String latitude;
            final String longitude;

            // Menu coordinates come from the selected branch, or from the last order's pickup when
            // no branch matched.
            if (selectedBranchPosition != -1) {
                latitude = "" + appSingleton.shopDetails.getShop().getBranchLocations()
                    .get(selectedBranchPosition).getLatitude();
                longitude = "" + appSingleton.shopDetails.getShop().getBranchLocations()
                    .get(selectedBranchPosition).getLongitude();
            } else {
                latitude = lastOrder.getPickup().getLatitude();
                longitude = lastOrder.getPickup().getLongitude();
            }
            mapParams.put("latitude", latitude);
            mapParams.put("longitude", longitude);

            ApiClient.getMenuApi().getBusinessMenu(mapParams).n0(new ApiCallback<GetMenuBean>() {
                @Override
                public void onFailure(Call<GetMenuBean> call,
                                      Throwable t) {
                    // Failure marks branches loaded, refreshes the menu views and estimate, and
                    // hides the loader only if shop details have finished too.
                    if (!isFinishing() && appHelper != null) {
                        isBranchLoaded = true;
                        updateMenuVisibility();
                        updateSubmitState();
                        sendEstimateRequest();
                        if (isShopDetailsLoaded) {
                            appHelper.hideLoading();
                        }
                        showError(getString(R.string.msg_error_server_issue));
                    }
                }

                @Override
                public void onResponse(Call<GetMenuBean> call,
                                       Response<GetMenuBean> response) {
                    if (!isFinishing() && appHelper != null) {
                        if (response.e() && response.a().getCode() <= 300) {
                            // Categories, business ids and the VAT multiplier are stored in the
                            // shared CartState for the cart screens.
                            AppConstants.CartState.categories = response.a().getMenuBean().getArrayListCategoryBean();
                            AppConstants.CartState.businessAccountId =
                                response.a().getMenuBean().getBusinessAccountId();
                            AppConstants.CartState.businessBranchId =
                                response.a().getMenuBean().getBusinessBranchId();

                            // Save VAT multiplier
                            AppConstants.CartState.vatMultiplier = response.a().getMenuBean().getVatMultiplier();

                            // Report a missing menu list and continue with an empty one
                            if (AppConstants.CartState.categories == null) {
                                final String vShopId = appSingleton.shopDetails.getShop().getVShopId();
                                final List<Pair<String, String>> listMetaData = Arrays.asList(
                                    new Pair<>("shop_id", vShopId),
                                    new Pair<>("shop_lat", mapParams.get("latitude")),
                                    new Pair<>("shop_lng", mapParams.get("longitude")));
                                errorReporter.logCaughtError(
                                    "Reorder Business menu response error, empty list:  Menu,",
                                    listMetaData);
                                AppConstants.CartState.categories = new ArrayList<>();
                            }

                            // An empty category list counts as no menu.
                            hasMenu = AppConstants.CartState.categories.size() > 0;
                            estimateCostView.setHasMenu(hasMenu);
                            // Default varieties are recomputed before the cart views are shown.
                            resetDefaultVarieties();
                            showMenuOrderViews();

                            // In branch-change mode loading ends here; a first load with a
                            // business order id goes on to restore the previous items; otherwise
                            // branches count as loaded.
                            if (autoForward) {
                                isMenuLoaded = true;
                                isBranchLoaded = true;
                                if (isShopDetailsLoaded) {
                                    appHelper.hideLoading();
                                }
                                sendEstimateRequest();
                            } else if (lastOrder.getBusinessOrderId().intValue() != 0) {
                                loadReorderMenu();
                            } else {
                                isBranchLoaded = true;
                                sendEstimateRequest();
                            }
                        } else {
                            // Error codes still mark branches loaded and send the estimate.
                            isBranchLoaded = true;
                            if (isShopDetailsLoaded) {
                                appHelper.hideLoading();
                            }
                            sendEstimateRequest();
                        }
                        // Runs after every reply, so the add-item link and coupons always match
                        // the categories now held.
                        updateMenuVisibility();
                        updateSubmitState();
                    }
                }
            });
            return;
        }
        // Without network the loader is hidden so the screen is not left waiting.
        if (appHelper != null) {
            appHelper.hideLoading();
        }
    }

    /**
     * Load the items of the previous business order
     */
    private void loadReorderMenu() {
        if (appHelper != null && appHelper.isNetworkAvailable()) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("language", appHelper.getLanguageCode().toUpperCase());
            // The previous business order's id selects which items to restore.
            ApiClient.getMenuApi().getReorderMenu(lastOrder.getBusinessOrderId(), mapParams)
                .n0(new ApiCallback<ReorderGetMenuBean>() {
                    @Override
                    public void onFailure(Call<ReorderGetMenuBean> call, Throwable t) {
                        if (!isFinishing() && appHelper != null) {
                            isBranchLoaded = true;
                            appHelper.hideLoading();
                            sendEstimateRequest();
                            showError(getString(R.string.msg_error_server_issue));
                        }
                    }

                    @Override
                    public void onResponse(Call<ReorderGetMenuBean> call, Response<ReorderGetMenuBean> response) {
                        if (!isFinishing() && appHelper != null) {
                            // Set before the reply is handled, so the estimate sent during
                            // applyReorderMenu is not blocked.
                            isBranchLoaded = true;
                            if (response.e() && response.a().getCode() <= 300) {
                                applyReorderMenu(response.a().getMenuBean());
                            } else {
                                sendEstimateRequest();
                            }
                            appHelper.hideLoading();
                        }
                    }
                });
            return;
        }
        appHelper.hideLoading();
    }

    /**
     * Add the previous order's items to the cart, collecting those no longer on the menu
     */
    private void applyReorderMenu(ReorderMenuBean reorderMenu) {
        // For each previous line the first category and item with the same id are found, the outer
        // loop stopping once both indices are known. Missing lines are collected by name; found
        // ones are applied through ReorderItemApplier with quantity, variety and add-ons.
        for (int i = 0; i < reorderMenu.getArrayListItem().size(); i++) {
            String menuItemId = reorderMenu.getArrayListItem().get(i).getMenuItemId();
            int categoryIndex = -1;
            int itemIndex = -1;
            for (int c = 0; c < AppConstants.CartState.categories.size()
                && (categoryIndex == -1 || itemIndex == -1); c++) {
                for (int m = 0; m < AppConstants.CartState.categories.get(c).getMenuItems().size(); m++) {
                    if (menuItemId.equals(AppConstants.CartState.categories.get(c).getMenuItems().get(m).getId())) {
                        categoryIndex = c;
                        itemIndex = m;
                        break;
                    }
                }
            }
            if (categoryIndex == -1 && itemIndex == -1) {
                addRemovedItem(reorderMenu.getArrayListItem().get(i).getName());
            } else {
                ReorderItemApplier itemApplier = new ReorderItemApplier(this, categoryIndex, itemIndex,
                    reorderMenu.getArrayListItem().get(i).getQuantity());
                itemApplier.setVariety(reorderMenu.getArrayListItem().get(i).getMenuVarietyId(),
                    reorderMenu.getArrayListItem().get(i).getVarietieName());
                itemApplier.setAddons(reorderMenu.getArrayListItem().get(i).getArrayListAddons());
                itemApplier.prepare();
                itemApplier.apply();
            }
        }
        // updateMenuState(false) recomputes the total without an estimate;
        // refreshCouponState(true) then applies the default coupon and sends the single estimate
        // for the restored cart.
        updateMenuState(false);
        showRemovedItems();
        updateSubmitState();
        refreshCouponState(true);
    }

    private void addRemovedItem(String itemName) {
        // Example: Tea then Cake give the names "Tea, Cake" with the multiple-items message; a
        // single name uses the single-item message.
        if (removedItemNames.equals("")) {
            removedItemNames = itemName;
            removedItemsMessage = String.format(getString(R.string.lbl_item_removed), removedItemNames);
        } else {
            removedItemNames = removedItemNames + ", " + itemName;
            removedItemsMessage = String.format(getString(R.string.lbl_item_removed_multiple), removedItemNames);
        }
    }

    private void showRemovedItems() {
        // Shown once, after all previous items are processed.
        if (!removedItemsMessage.equals("")) {
            showMessage(removedItemsMessage);
        }
    }

    private void showMessage(String message) {
        // The dialog's dismiss action re-checks the submit button.
        showMessageDialog(message, null, false, this::updateSubmitState);
    }

    /**
     * Show or hide the menu related views
     */
    private void updateMenuVisibility() {
        // With categories the add-item link shows, coupons follow the total and basket promotions
        // are added if none are in the list.
        if (AppConstants.CartState.categories.size() > 0) {
            llAddItem.setVisibility(View.VISIBLE);
            applyDiscountsSafely();
            if (!hasBasketCoupon()) {
                addBasketPromotions();
            }
        } else {
            // Without categories basket coupons are removed and coupons with a criteria are
            // re-shown.
            llAddItem.setVisibility(View.GONE);
            tvNoMenuItems.setVisibility(View.GONE);
            removeBasketCoupons();
            showCriteriaCoupons();
        }
    }

    private void showMenuOrderViews() {
        // Swaps the plain description card for the cart list.
        appHelper.setVisibility(View.GONE, cvOrderDescription, ivCameraNormal);
        appHelper.setVisibility(View.VISIBLE, rvOrders, cvOrders, llAddItem);
    }

    /* PARSE */

    private void populateItemList() {
        AppHelper.runSafely(this::populateItemsFromList);
    }

    private void parseDescriptionItems() {
        AppHelper.runSafely(this::populateItemsFromDescription);
    }

    private void populateItemsFromList() throws JSONException {
        // Prefers the structured list items and appends one blank row; with none it falls back to
        // parsing the description text.
        if (lastOrder.getOrderListItems().isEmpty()) {
            parseDescriptionItems();
            return;
        }
        for (OrderListItem item : lastOrder.getOrderListItems()) {
            addOrderItemRow(item.getQuantity(), item.getItemName());
        }
        addEmptyOrderItem();
    }

    /**
     * Rebuild the item rows from the "quantity  description" lines of the last order
     */
    private void populateItemsFromDescription() throws JSONException {
        // Each line has the form "<qty><spaces><name>". Parsing stops at the "----------"
        // separator that buildItemsDescription writes. A missing description yields no parsed
        // rows.
        for (String line : getLastOrderDescription().split("\n")) {
            if (line.equals("----------")) {
                break;
            }
            // Splits at the first run of three spaces, then two, then one. Example: "2   Milk"
            // splits on three spaces into 2 and Milk; "12 Bread" splits only on one. A line
            // starting with spaces leaves an empty first part that compactParts drops, and the row
            // is skipped because its second value is null.
            String[] parts = line.split(" {3}", 2);
            if (parts.length < 2) {
                parts = line.split(" {2}", 2);
                if (parts.length < 2) {
                    parts = line.split(" ", 2);
                }
            }
            String[] values = compactParts(parts);
            if (values.length == 2 && !TextUtils.isEmpty(values[0]) && !TextUtils.isEmpty(values[1])) {
                addOrderItemRow(values[0], values[1]);
            }
        }
        // A blank row is added only while below AppConstants.MAX_ORDER_ITEMS.
        if (orderItems.size() < AppConstants.MAX_ORDER_ITEMS) {
            addEmptyOrderItem();
        }
    }

    private String getLastOrderDescription() {
        if (lastOrder != null && !TextUtils.isEmpty(lastOrder.getDescription())) {
            return lastOrder.getDescription();
        }
        return "";
    }

    private String[] compactParts(String[] parts) {
        // Always returns two slots; non-empty parts fill from the front and unused slots stay
        // null.
        String[] result = new String[2];
        int index = 0;
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                result[index] = part;
                index++;
            }
        }
        return result;
    }

    /**
     * @return the Menu Order items text
     */
    private String buildMenuDescription() {
        // Example: 2 Latte with variety Large and the note "no sugar" give "2 - Latte", "(Large)",
        // an empty line and "no sugar" on separate lines; with no note the trailing newlines are
        // trimmed away.
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < menuItems.size(); i++) {
            builder.append(menuItems.get(i).getOrderCount());
            builder.append(" - ");
            builder.append(menuItems.get(i).getName());
            builder.append("\n");
            if (!menuItems.get(i).getVarietyDisplay().equals("")) {
                builder.append("(");
                builder.append(menuItems.get(i).getVarietyDisplay());
                builder.append(")\n");
            }
        }
        return builder.append("\n").append(edtOrderDesc.getText().toString().trim()).toString().trim();
    }

    /**
     * Update the views for the order type
     */
    private void updateOrderTypeViews() {
        if (lastOrder != null) {
            // The order type is taken from the last order here, before any description is built.
            orderType = lastOrder.getOrderType();
            switch (orderType) {
            case NORMAL:
                appHelper.setVisibility(View.GONE, cvCommentsItemList, llItems);
                appHelper.setVisibility(View.VISIBLE, etOrderDescNormal, cvOrderDescription, ivCameraNormal);
                break;
            case MENU:
                appHelper.setVisibility(View.GONE, cvOrderDescription, ivCameraNormal, cvCommentsItemList);
                // An empty note shows the add note button; an existing one shows the editor.
                if (edtOrderDesc.getText().toString().trim().equals("")) {
                    llAddNotes.setVisibility(View.VISIBLE);
                    llDescription.setVisibility(View.GONE);
                } else {
                    llDescription.setVisibility(View.VISIBLE);
                    llAddNotes.setVisibility(View.GONE);
                }
                setDescriptionFocusStyle(false);
                break;
            case ITEM_LIST:
                appHelper.setVisibility(View.GONE, etOrderDescNormal, ivCameraNormal);
                appHelper.setVisibility(View.VISIBLE, cvOrderDescription, cvCommentsItemList);
                // Item lists are rebuilt from the last order's list or description.
                populateItemList();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Show cash message if not allowed
     */
    private void updateCashPaymentWarning() {
        // Shops that require a valid payment method show the cash-not-allowed banner.
        if (lastOrder.getShop().getValidatePaymentMethod()) {
            llForceDigitalPayment.setVisibility(View.VISIBLE);
            tvForceDigitPayTitle.setText(HomeActivity.getStaticLabels().getCashNotAllowedLabel());
        } else {
            llForceDigitalPayment.setVisibility(View.GONE);
        }
    }

    /*************** Events******************/

    /**
     * Show the edit comment views
     */
    private void startCommentEditing() {
        // Swaps the read view for the editor and collapses the estimate; the keyboard opens 200 ms
        // later.
        appHelper.setVisibility(View.GONE, tvCommentsEdit, tvComments);
        appHelper.setVisibility(View.VISIBLE, tvCommentCount, flComments);
        if (estimateCostView != null) {
            estimateCostView.collapse();
        }
        appHelper.runDelayed(200L, this::focusComments);
        // Copies the label back only when a comment exists, since otherwise the label holds the
        // no-comments text; the cursor goes to the end.
        if (!TextUtils.isEmpty(comment)) {
            etComments.setText(tvComments.getText());
            etComments.setSelection(tvComments.getText().length());
        }
    }

    private void focusComments() {
        appHelper.showKeyboard(etComments);
    }

    private void focusOrderDesc() {
        appHelper.showKeyboard(edtOrderDesc);
    }

    private void openImagePicker() {
        // Request code 777; the picked image path comes back in onActivityResult.
        startActivityForResult(TakeImages.newIntent(this), 777);
    }

    /**
     * Adds an item row
     */
    private void addOrderItemRow(String itemQty, String itemDescription) {
        // Row, view and delete icon share the same tag so a delete click can find its row.
        OrderItemBean orderItem = new OrderItemBean();
        orderItem.setTag(itemTag);
        View itemsLayout = getLayoutInflater().inflate(R.layout.row_order_items_bot, null);
        itemsLayout.setTag(itemTag);
        final EditText etIndex = itemsLayout.findViewById(R.id.etIndex);
        // Quantity input is filtered with the bounds 1 and 99.
        etIndex.setFilters(new InputFilter[]{new NumberRangeFilter("1", "99")});

        final EditText etDetail = itemsLayout.findViewById(R.id.etDetail);

        etIndex.addTextChangedListener(new OrderItemTextWatcher(etIndex,
            etDetail, itemsLayout.findViewById(R.id.ivDelete),
            new OrderItemTextListener() {
                @Override
                public void beforeTextChanged(EditText etQuantity, EditText etDescription,
                                              ImageView ivDelete, CharSequence cs, int int1,
                                              int int2, int int3) {
                }

                @Override
                public void afterTextChanged(EditText etQuantity, EditText etDescription,
                                             ImageView ivDelete, Editable s) {
                    if (!isParsingItems || s.toString().equals("") && s.toString().length() > 1) {
                        updateSubmitState();
                    }
                }

                @Override
                public void onTextChanged(EditText etQuantity, EditText etDescription,
                                          ImageView ivDelete, CharSequence cs, int int1,
                                          int int2, int int3) {
                }

            }));

        etDetail.setTag(itemTag);

        etDetail.addTextChangedListener(new OrderItemTextWatcher(etIndex,
            etDetail, itemsLayout.findViewById(R.id.ivDelete),
            new OrderItemTextListener() {
                @Override
                public void beforeTextChanged(EditText etQuantity, EditText etDescription,
                                              ImageView ivDelete, CharSequence cs, int int1,
                                              int int2, int int3) {
                }

                @Override
                public void afterTextChanged(EditText etQuantity, EditText etDescription,
                                             ImageView ivDelete, Editable s) {
                    // An empty description hides the delete icon and greys the quantity; text
                    // brings the icon back and darkens the quantity.
                    if (s.toString().equals("")) {
                        if (orderItems.size() > 0) {
                            orderItems.get(0).getEtQty().clearFocus();
                        }
                        appHelper.setVisibility(View.GONE, ivDelete);
                        etQuantity.setTextColor(ContextCompat.getColor(ReorderActivity.this,
                            R.color.search_text_gray_lite));
                    } else {
                        etQuantity.setTextColor(ContextCompat.getColor(ReorderActivity.this,
                            R.color.shops_title_text_gray));
                        appHelper.setVisibility(View.VISIBLE, ivDelete);
                    }
                    if (!isParsingItems || s.toString().equals("") && s.toString().length() > 1) {
                        updateSubmitState();
                    }
                }

                @Override
                public void onTextChanged(EditText etQuantity, EditText etDescription,
                                          ImageView ivDelete, CharSequence cs, int int1,
                                          int int2, int int3) {
                    // Typing in any description may append a blank row, but only when the last row
                    // is focused and filled.
                    addNewOrderItemIfNeeded();
                }
            }));

        ImageView ivDelete = itemsLayout.findViewById(R.id.ivDelete);
        ivDelete.setTag(itemTag);
        ivDelete.setImageResource(R.drawable.img_menu_delete_new);
        ivDelete.setOnClickListener(this::onItemDeleteClick);

        // Texts are set after the watchers are attached, so prefilled rows update their delete
        // icon and colors at once.
        if (!TextUtils.isEmpty(itemQty)) {
            etIndex.setText(itemQty);
        }
        if (!TextUtils.isEmpty(itemDescription)) {
            etDetail.setText(itemDescription);
        }

        if (appHelper.isRTL()) {
            etDetail.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        llItems.addView(itemsLayout);
        orderItem.setView(itemsLayout);
        orderItems.add(orderItem);
        itemTag++;
    }

    /**
     * Adds an empty row when the last row is focused and filled
     */
    private void addNewOrderItemIfNeeded() {
        // Example: with three filled rows and focus in the third description, typing adds a fourth
        // blank row when MAX_ORDER_ITEMS is above 3. With no rows nothing is added.
        if (orderItems.size() == 0 || orderItems.get(orderItems.size() - 1).getEtDescription().hasFocus()) {
            if (orderItems.size() > 0 && !orderItems.get(orderItems.size() - 1).isEmptyItem() &&
                orderItems.size() < AppConstants.MAX_ORDER_ITEMS) {
                addEmptyOrderItem();
            }
        }
    }

    private void onItemDeleteClick(View view) {
        // The delete icon's tag holds the row tag set when the row was built.
        removeOrderItem(Integer.parseInt(view.getTag().toString()));
    }

    /**
     * Removes the item row with the given tag, or resets the list when it is the only row
     */
    private void removeOrderItem(int tag) {
        // With more than one row the row is hidden, unfocused and removed, and focus moves to the
        // last row.
        if (orderItems.size() > 1) {
            int index = findItemIndex(tag);
            appHelper.setVisibility(View.GONE, orderItems.get(index).getView());
            orderItems.get(index).getEtQty().clearFocus();
            orderItems.get(index).getEtDescription().clearFocus();
            llItems.removeViewInLayout(orderItems.get(index).getView());
            orderItems.remove(index);
            if (orderItems.size() > 0) {
                orderItems.get(orderItems.size() - 1).getEtDescription().requestFocus();
            }
            // The 10 ms delay runs the blank-row check after focus has moved to the last row.
            appHelper.runDelayed(10L, this::addNewOrderItemIfNeeded);
            updateSubmitState();
        } else {
            // Deleting the only row clears the list and starts again with one blank row.
            orderItems.clear();
            llItems.removeAllViews();
            addEmptyOrderItem();
        }
    }

    private int findItemIndex(int tag) {
        for (int i = 0; i < orderItems.size(); i++) {
            if (tag == orderItems.get(i).getTag()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Menu edits (104) re-sync the cart, branch picks (102) and location picks (101) are
        // handled through runSafely, and 777 is the image picker.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            updateMenuState(true);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data != null) {
                AppHelper.runSafely(() -> onBranchSelected(data));
            }
        } else if (requestCode == 101 && data != null && resultCode == RESULT_OK) {
            AppHelper.runSafely(() -> onLocationPicked(data));
        } else if (requestCode == 777) {
            // Take images request
            if (resultCode != RESULT_OK) {
                isPickingImage = false;
                return;
            }
            // After a camera icon tap the image goes into the last slot.
            if (isPickingImage) {
                // Add the item at the end
                attachmentIndex = attachments.size() == 0 ? 0 : attachments.size() - 1;
                isPickingImage = false;
            }
            if (data != null && data.getExtras() != null &&
                data.getExtras().getString(AppConstants.IMAGE_PATH) != null) {
                final ImageHolder holder = new ImageHolder(data.getExtras().getString(AppConstants.IMAGE_PATH));
                // An invalid image shows a toast and is not added.
                if (!holder.isValid()) {
                    appHelper.showToast(getString(R.string.error_upload_image));
                    return;
                }
                holder.resize(1080);
                // Builds the adapter on the first image when the last order brought none.
                initAttachmentAdapter();
                addAttachmentImage(holder.getPath(), false);
            }
        }

    }

    private void onLocationPicked(Intent data) throws JSONException {
        // Writes the picked coordinates and address into the existing drop-off object and shows
        // them.
        LocationResultData locationResult = LocationResultData.fromIntent(data);

        selectedBookmark = locationResult.getBookmark();
        dropoffLocation.setLatitude(String.valueOf(locationResult.getLatitude()));
        dropoffLocation.setLongitude(String.valueOf(locationResult.getLongitude()));
        dropoffLocation.setAddress(locationResult.getAddress());
        dropoffSubAddress = locationResult.getSubAddress();
        refreshDropOffAddress();

        // A result asking for refresh reloads discounts, which also resends the estimate;
        // otherwise only the estimate is resent.
        if (locationResult.shouldRefresh()) {
            refreshOrderSummary();
        } else {
            sendEstimateRequest();
        }
        handleLocationResult(locationResult, data.getExtras().getString("location_action_msg"));

    }

    private void handleLocationResult(LocationResultData locationResult, String message) {
        if (locationResult != null) {
            // Actions 144 to 146 show the returned message as success, or a server error when it
            // is null; 147 shows it as a plain message.
            switch (locationResult.getAction()) {
            case 144:
            case 145:
            case 146:
                if (message != null) {
                    appHelper.showSuccessMessage(message);
                    break;
                }
                appHelper.showServerError();
                break;
            case 147:
                appHelper.showMessage(message);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Open the location picker
     */
    private void openLocationSelector() {
        // Request code 101; the current drop-off, bookmark and sub address prefill the selector.
        startActivityForResult(SelectLocationActivity.newIntent(this,
            new LocationRequestData.Builder().setTitle(getString(R.string.lbl_change_location))
                .setLatitude(dropoffLocation.getLatitude())
                .setLongitude(dropoffLocation.getLongitude())
                .setBookmark(selectedBookmark)
                .setSubAddress(dropoffSubAddress)
                .setAllowEdit(true)
                .setFromReorder(true)
                .build()), 101);
    }

    /**
     * Show location dropdown
     */
    private void showLocationPicker() {
        // Any open tooltip is dismissed first so only one shows; the map row opens the full
        // selector.
        dismissLocationPopup();
        final View popupDialog = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
        final LinearLayout llMap = popupDialog.findViewById(R.id.llMap);
        final RecyclerView rvLocation = popupDialog.findViewById(R.id.rvLocation);
        popupDialog.setPadding((int) AppHelper.dpToPx(16f, this), 0, (int) AppHelper.dpToPx(16f, this), 0);
        llMap.setOnClickListener(this::onChangeLocationClick);
        final LinearLayoutManager verticalLayoutManager = new WrapContentLinearLayoutManager(this);
        verticalLayoutManager.V2(RecyclerView.VERTICAL);
        rvLocation.setLayoutManager(verticalLayoutManager);
        rvLocation.setItemAnimator(appHelper.getItemAnimator());
        rvLocation.setAdapter(new LocationListAdapter(getBookmarks(), new ReorderBookmarkListener(this)));
        locationPopup = new TooltipPopup.TooltipPopupBuilder(this).setContentView(popupDialog)
            .setAnchor(llDropOffLocation)
            .setPosition(PopupPosition.outside)
            .setAlignment(PopupAlignment.center)
            .setMargin(TOOTLTIP_PADDING)
            .setOnDismissListener(this::restoreAccessibility)
            .setArrowPolicy(PopupArrowPolicy.auto)
            .build();
        locationPopup.show();
    }

    private void onChangeLocationClick(View view) {
        locationPopup.dismiss();
        openLocationSelector();
    }

    private void restoreAccessibility(View view) {
        // Only clRoot is restored; llDropOffLocation keeps the value set in onClick.
        clRoot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    /**
     * Close the popup
     */
    private void dismissLocationPopup() {
        if (locationPopup != null && locationPopup.isShowing()) {
            locationPopup.dismiss();
        }
    }

    final void deleteBookmark(String locationId) {
        // Does nothing without appHelper or network.
        if (appHelper != null && appHelper.isNetworkAvailable()) {
            appHelper.showLoading();
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("auth_token", appHelper.getAuthToken());
            mapParams.put("location_id", locationId);
            ApiClient.getApi(appHelper).deleteBookmark(appHelper.getUserId(), mapParams)
                .n0(new ApiCallback<DefaultBean>() {
                    private void onBookmarkDeleted(String deletedId) {
                        // Runs only after the follow-up discount load succeeds, so the bookmark
                        // lists are already current.
                        if (selectedBookmark != null && deletedId.equals(selectedBookmark.getId())) {
                            selectedBookmark = null;
                            refreshDropOffAddress();
                        }
                        // The picker is rebuilt with the remaining bookmarks, or closed when none
                        // are left.
                        if (getBookmarks().size() > 0) {
                            showLocationPicker();
                        } else {
                            dismissLocationPopup();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultBean> call, Throwable t) {
                        appHelper.hideLoading();
                        if (appHelper == null) {
                            return;
                        }
                        appHelper.showServerError();
                    }

                    @Override
                    public void onResponse(Call<DefaultBean> call, Response<DefaultBean> response) {
                        if (appHelper == null) {
                            return;
                        }
                        appHelper.hideLoading();
                        if (response.e()) {
                            if (response.a().getCode().intValue() <= 300) {
                                appHelper.bookmarkStore.remove(locationId);
                                appHelper.showSuccessMessage(response.a().getMessage());
                                // Discounts are reloaded because the bookmark lists come from that
                                // reply.
                                loadDiscounts(() -> onBookmarkDeleted(locationId));
                            } else {
                                appHelper.hideLoading();
                                appHelper.showErrorMessage(response.a().getMessage());
                            }
                        } else {
                            appHelper.hideLoading();
                            if (appHelper != null) {
                                appHelper.showMessage(appHelper.getErrorMessage(response.f()));
                            }
                        }
                    }
                });
        }
    }

    /**
     * Add image at position
     */
    private void addAttachmentImage(final String imagePath, final boolean serverImage) {
        // Adds one slot per image until the list holds four, then writes the image into
        // attachmentIndex. Example: after initAttachmentAdapter's first entry, the first image
        // adds a second slot.
        if (attachments.size() < 4) {
            attachments.add(new ReorderAttachmentBean(null));
            attachmentAdapter.notifyItemInserted(attachments.size() - 1);
        }
        // Writing into slot 3 hides the camera icons.
        if (attachmentIndex == 3) {
            hideCameraIcons();
        }
        attachmentAdapter.setImage(imagePath, serverImage, attachmentIndex);
    }

    /**
     * Set the bottom padding of the main content
     */
    private void setBottomPadding(int padding) {
        // Keeps the content above the estimate view.
        clMainContent.setPadding(0, 0, 0, padding);
    }

    /**
     * Util function to get separator spaces
     */
    private String getSeparatorSpaces(String qty) {
        String separatorSpaces;
        // Example: "2" gets three spaces, "12" one and "100" two; populateItemsFromDescription
        // tries three, two and one space in turn when reading them back.
        if (qty.length() > 1) {
            if (qty.length() > 2) {
                separatorSpaces = "  ";
            } else {
                separatorSpaces = " ";
            }
        } else {
            separatorSpaces = "   ";
        }
        return separatorSpaces;
    }

    /**
     * Check the item rows before placing the order
     */
    public String getOrderItemsText() {
        // Used as a flag: a non-empty result means at least one complete row and no row with a
        // description but no quantity.
        return AppHelper.getSafely(this::getSelectedItemsText, "");
    }

    /**
     * @return "selectedItem" when at least one complete row exists, empty when a row lacks a quantity
     */
    private String getSelectedItemsText() throws Exception {
        String strDescription = "";
        for (int i = 0; i < orderItems.size(); i++) {
            // A row with a description but an empty or "0" quantity makes the whole result empty.
            if (!orderItems.get(i).getDescription().equals("") &&
                (orderItems.get(i).getQty().equals("") || orderItems.get(i).getQty().equals("0"))) {
                isParsingItems = false;
                return "";
            }
            if (!orderItems.get(i).getDescription().equals("") &&
                !orderItems.get(i).getQty().equals("")) {
                strDescription = "selectedItem";
            }
        }
        isParsingItems = false;
        return strDescription;
    }

    private String getItemsDescription() {
        return AppHelper.getSafely(this::buildItemsDescription, "");
    }

    private String buildItemsDescription() throws Exception {
        // Example: rows 2 Milk and 12 Bread give "2   Milk", "12 Bread" and the "----------"
        // separator, each ending in a newline; no complete rows give an empty string.
        String description = "";
        for (int i = 0; i < orderItems.size(); i++) {
            if (!orderItems.get(i).getDescription().equals("") && !orderItems.get(i).getQty().equals("")) {
                description = description + orderItems.get(i).getQty()
                    + getSeparatorSpaces(orderItems.get(i).getQty()) + orderItems.get(i).getDescription() + "\n";
            }
        }
        String result = !description.equals("") ? description + "----------\n" : description;
        isParsingItems = false;
        return result;
    }

    /**
     * Verify the card when the shop requires it, then submit the business order
     */
    private void checkCardPaymentThenPlace() {
        // Card verification runs only when the shop requires a valid payment method and a card is
        // chosen.
        boolean isCardSelected = selectedPayment != null && selectedPayment.isCard();
        if (lastOrder.getShop().getValidatePaymentMethod() && isCardSelected) {
            cardVerifier.verify(this, new CardVerifier.VerificationListener() {
                private void onCardAdded(String cardId) {
                    submitBusinessOrder();
                }

                private void openAddCard() {
                    // A newly added card submits the business order straight away.
                    paymentHandler = new PaymentHandler(ReorderActivity.this, null);
                    paymentHandler.show();
                    paymentHandler.setOnCardAddedListener(this::onCardAdded);
                }

                @Override
                public void onVerified() {
                    submitBusinessOrder();
                }

                @Override
                public void onCardRequired() {
                    // Without a usable card a dialog offers to add one.
                    DialogAction addCardAction = this::openAddCard;
                    StaticLabelBean staticLabels = HomeActivity.getStaticLabels();
                    showActionDialog(staticLabels.getAddCardPopupDescription(), staticLabels.getAddCardPopupTitle(),
                        true, staticLabels.getAddCardPopupButtonLabel(), R.drawable.ic_card_big, addCardAction);
                }
            });
        } else {
            submitBusinessOrder();
        }
    }

    /* BUSINESS ORDER */

    /**
     * Submit Business Order
     */
    public void submitBusinessOrder() {
        // The loader shown here stays on while placeOrder or placeDigitalOrder runs.
        if (!isFinishing()) {
            if (appHelper != null && appHelper.isNetworkAvailable()) {
                appHelper.showLoading();
                final Map<String, String> mapParams = new HashMap<>();
                mapParams.put("language", appHelper.getLanguageCode().toUpperCase());

                // The JSON body is built from the current cart lines.
                ApiClient.getMenuApi().createBusinessOrder(
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        buildBusinessOrderJson(menuItems).toString()),
                    mapParams).n0(new ApiCallback<GetBusinessIdBean>() {
                        private void handleError(Response<GetBusinessIdBean> response) throws JSONException {
                            MenuErrorBean menuError = parseMenuError(response.d());
                            // A 400 error means the menu changed: the cart is corrected by
                            // applyMenuError, re-synced and the changes shown.
                            if (menuError.getCode() == 400) {
                                applyMenuError(menuError, menuItems);
                                updateMenuState(true);
                                menuAdapter.notifyDataSetChanged();
                                showMenuChanged();
                            } else {
                                appHelper.hideLoading();
                                showError(menuError.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<GetBusinessIdBean> call,
                                              Throwable t) {
                            if (appHelper == null) {
                                return;
                            }
                            appHelper.hideLoading();
                            showAlert(getString(R.string.msg_error_server_issue),
                                getString(R.string.app_name));
                        }

                        @Override
                        public void onResponse(Call<GetBusinessIdBean> call,
                                               Response<GetBusinessIdBean> response) {
                            if (appHelper == null) {
                                return;
                            }
                            if (response.e()) {
                                // A successful status with no body is treated as a server error.
                                if (response.a() == null) {
                                    appHelper.hideLoading();
                                    showError(getString(R.string.msg_error_server_issue));
                                    return;
                                }
                                // Success passes the new business order id on to the digital or
                                // delivery order call.
                                if (response.a().getCode() <= 300) {
                                    if (isDigitalService()) {
                                        placeDigitalOrder(response.a().getBusinessIdBean().getBusinessOrderId());
                                    } else {
                                        placeOrder(response.a().getBusinessIdBean());
                                    }
                                } else {
                                    appHelper.hideLoading();
                                    showError(response.a().getError());
                                }
                            } else {
                                appHelper.hideLoading();
                                AppHelper.runSafely(() -> handleError(response));
                            }
                        }
                    });
            }
        }
    }

    /*************** Submit order functions*******************/

    /**
     * Place an order for a digital service
     */
    private void placeDigitalOrder(String businessOrderId) {
        if (!isFinishing()) {
            if (appHelper != null && appHelper.isNetworkAvailable()) {
                final HashMap mapParams = new HashMap<>();
                final List parts = new ArrayList<>();
                // Parameters are filled before the call is made; any exception thrown while
                // filling ends in runSafely.
                AppHelper.runSafely(() -> fillDigitalOrderParams(mapParams, businessOrderId, parts));

                ApiClient.getApi(appHelper).placeDigitalOrder(mapParams, parts).n0(new ApiCallback<PostOrder>() {
                    private void onRequestFailed() throws JSONException {
                        if (appHelper != null) {
                            appHelper.hideLoading();
                            appHelper.showServerError();
                        }
                    }

                    @Override
                    public void onFailure(Call<PostOrder> call,
                                          Throwable t) {
                        AppHelper.runSafely(this::onRequestFailed);
                    }

                    @Override
                    public void onResponse(Call<PostOrder> call,
                                           Response<PostOrder> response) {
                        if (appHelper == null) {
                            return;
                        }
                        appHelper.hideLoading();
                        try {
                            if (response.e()) {
                                // A code of 300 or higher shows the upgrade dialog or the error
                                // message.
                                if (response.a().getCode().intValue() >= 300) {
                                    showOrderError(response.a());
                                } else if (response.a() != null && response.a().getMessage() != null) {
                                    appHelper.resetOrderState("", null);
                                    trackOrderPlaced(response.a().getLastOrderShop(),
                                        response.a().getBuyerOfferDesignOption(),
                                        AppConstants.ORDER_FLOW_PLANNED.equals(response.a().getOrderFlowType()));
                                    // On success the screen closes and the chat opens with the new
                                    // order id.
                                    setResult(RESULT_OK);
                                    finish();
                                    Intent intOrderActivity = new Intent(ReorderActivity.this, ChatActivity.class);
                                    intOrderActivity.putExtra(AppConstants.ORDER_ID,
                                        String.valueOf(response.a().getiOrderId()));
                                    startActivity(intOrderActivity);
                                }
                            } else {
                                appHelper.showServerError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            appHelper.showServerError();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fill the parameters of a digital service order
     */
    private void fillDigitalOrderParams(HashMap mapParams, String businessOrderId, List parts)
        throws JSONException {
        // Coordinates are sent as 0.0 and address fields as a single apostrophe.
        mapParams.put("txDescription", appHelper.toRequestBody(getOrderDescription()));
        mapParams.put("iBuyerId", appHelper.toRequestBody("" + appHelper.getPreferences().getString("user_id")));
        mapParams.put("vShopId", appHelper.toRequestBody("" + lastOrder.getShop().getVShopId()));
        mapParams.put("business_order_id", appHelper.toRequestBody(businessOrderId));
        mapParams.put("latitude", appHelper.toRequestBody("0.0"));
        mapParams.put("longitude", appHelper.toRequestBody("0.0"));
        mapParams.put("language", appHelper.toRequestBody(appHelper.getAppLanguage()));
        mapParams.put("vAddress", appHelper.toRequestBody("'"));
        mapParams.put("dtExpiryDateTime", appHelper.toRequestBody("0"));
        //set coupon type
        mapParams.put("discount_type", appHelper.toRequestBody(selectedCouponPosition != -1
            ? discountOptions.get(selectedCouponPosition).getDiscountType() : ""));
        //set payment option
        mapParams.put("buyer_payment_option_id",
            appHelper.toRequestBody(String.valueOf(paymentOptionId == -1 ? "" : paymentOptionId)));

        //pick up
        if (isServiceOrder) {
            mapParams.put("vPickupAddress", appHelper.toRequestBody(""));
            mapParams.put("platitude", appHelper.toRequestBody("0.0"));
            mapParams.put("plongitude", appHelper.toRequestBody("0.0"));
            mapParams.put("vArea", appHelper.toRequestBody("'"));
            mapParams.put("vSubPickupAddress", appHelper.toRequestBody("'"));
            mapParams.put("vSubAddress", appHelper.toRequestBody("'"));
        } else {
            mapParams.put("vSubAddress", appHelper.toRequestBody("'"));
            mapParams.put("vArea", appHelper.toRequestBody("'"));
        }
        // Images are sent as images[1], images[2] and so on by slot position; server images are
        // first written to a file by saveBitmapToFile with 80 passed.
        for (int i = 0; i < attachments.size(); i++) {
            File fileUpload = null;
            if (attachments.get(i).isServerImage()) {
                fileUpload = AppHelper.saveBitmapToFile(this, attachments.get(i).getBitmapRes(), 80);
            } else if (!attachments.get(i).getImageUri().isEmpty()) {
                fileUpload = new File(attachments.get(i).getImageUri());
            }
            if (fileUpload != null) {
                RequestBody mFile = RequestBody.create(MediaType.parse("image/jpeg"), fileUpload);
                parts.add(MultipartBody.Part.createFormData("images[" + (i + 1) + "]",
                    fileUpload.getName(), mFile));
            }
        }

        // A promotion id is sent only when above -1.
        int promotionId = appHelper.getGlobalPromotionId(discountOptions, selectedCouponPosition);

        if (promotionId > -1) {
            mapParams.put("global_promotion_id", appHelper.toRequestBody(String.valueOf(promotionId)));
        }

        if (itemsTotal > 0.0) {
            mapParams.put("m4b_total_cost", appHelper.toRequestBody(String.valueOf(itemsTotal)));
        }

        // Menu orders send the note as the comment; others send the comment editor's text.
        if (lastOrder.getOrderType() != OrderType.MENU && !etComments.getText().toString().isEmpty()) {
            mapParams.put("comment", appHelper.toRequestBody(etComments.getText().toString()));
        } else if (lastOrder.getOrderType() == OrderType.MENU && !edtOrderDesc.getText().toString().isEmpty()) {
            mapParams.put("comment", appHelper.toRequestBody(edtOrderDesc.getText().toString()));
        }

        String couponId = appHelper.getCouponId(discountOptions, selectedCouponPosition);
        if (!TextUtils.isEmpty(couponId)) {
            mapParams.put("coupon_id", appHelper.toRequestBody(couponId));
        }

        // Digital orders always send MENU as the cart content type.
        mapParams.put("cart_content_type", appHelper.toRequestBody("MENU"));

    }

    private void placeOrder(BusinessIdBean businessIdBean) {
        if (!isFinishing()) {
            if (appHelper != null && appHelper.isNetworkAvailable()) {
                // The loader shows only when there is no business order id. The business order
                // path already shows it.
                if (businessIdBean == null || businessIdBean.getBusinessOrderId().equals("")) {
                    appHelper.showLoading();
                }
                final HashMap mapParams = new HashMap<>();
                final List parts = new ArrayList<>();
                // Parameters are filled before the call is made; any exception thrown while
                // filling ends in runSafely.
                AppHelper.runSafely(() -> fillOrderParams(businessIdBean, mapParams, parts));

                ApiClient.getApi(appHelper).placeOrder(mapParams, parts).n0(new ApiCallback<PostOrder>() {
                    private void onRequestFailed() throws JSONException {
                        if (appHelper != null) {
                            appHelper.hideLoading();
                            appHelper.showServerError();
                        }
                    }

                    @Override
                    public void onFailure(Call<PostOrder> call,
                                          Throwable t) {
                        AppHelper.runSafely(this::onRequestFailed);
                    }

                    @Override
                    public void onResponse(Call<PostOrder> call,
                                           Response<PostOrder> response) {
                        if (!isFinishing()) {
                            if (appHelper != null) {
                                try {
                                    appHelper.hideLoading();
                                    if (response.e()) {
                                        // A code of 300 or higher shows the error message and
                                        // leaves the screen open.
                                        if (response.a() != null && response.a().getCode().intValue() >= 300) {
                                            appHelper.showErrorMessage(response.a().getMessage());
                                        } else if (response.a() != null && response.a().getMessage() != null) {
                                            // On success the order is tracked, order state reset,
                                            // the flow screen for the order's flow type opened and
                                            // this screen closed.
                                            appSingleton.shopDetails.getShop()
                                                .setVEnName(response.a().getShopEnName());
                                            trackOrderPlaced(response.a().getLastOrderShop(),
                                                response.a().getBuyerOfferDesignOption(),
                                                AppConstants.ORDER_FLOW_PLANNED
                                                    .equals(response.a().getOrderFlowType()));
                                            appHelper.resetOrderState("", null);
                                            final Intent intent = OrderFlowRouter.getOrderIntent(ReorderActivity.this,
                                                response.a().getOrderFlowType());
                                            intent.putExtra("order_id", String.valueOf(response.a().getiOrderId()));
                                            startActivity(intent);
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    } else {
                                        if (appHelper != null) {
                                            appHelper.showServerError();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    appHelper.showServerError();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Fill the parameters of a delivery order
     */
    private void fillOrderParams(BusinessIdBean businessIdBean, HashMap mapParams, List parts)
        throws JSONException {
        // The non-updatable integration flag is sent only with a business order.
        if (businessIdBean != null) {
            mapParams.put("is_non_updatable_integration",
                appHelper.toRequestBody("" + businessIdBean.getNonUpdatableIntegration()));
        }
        mapParams.put("iBuyerId", appHelper.toRequestBody(appHelper.getPreferences().getString("user_id")));
        mapParams.put("vShopId", appHelper.toRequestBody(lastOrder.getShop().getVShopId()));
        mapParams.put("txDescription", appHelper.toRequestBody(getOrderDescription()));
        // Drop-off coordinates and address go in the main location fields.
        mapParams.put("latitude", appHelper.toRequestBody(dropoffLocation.getLatitude()));
        mapParams.put("longitude", appHelper.toRequestBody(dropoffLocation.getLongitude()));
        mapParams.put("language", appHelper.toRequestBody(appHelper.getAppLanguage()));
        mapParams.put("vAddress", appHelper.toRequestBody(dropoffLocation.getAddress()));
        //set coupon type
        mapParams.put("discount_type", appHelper.toRequestBody(selectedCouponPosition != -1
            ? discountOptions.get(selectedCouponPosition).getDiscountType() : ""));
        //set payment option
        mapParams.put("buyer_payment_option_id",
            appHelper.toRequestBody(String.valueOf(paymentOptionId == -1 ? "" : paymentOptionId)));
        //Pass selected branch id
        mapParams.put("selected_branch_id", appHelper.toRequestBody(AppConstants.CartState.selectedBranchId));

        //pick up
        if (lastOrder.getShop().isPrilariaService()) {
            // isPrilariaService() shops send the pickup address and coordinates with
            // manual_branch_select true and the drop-off address as vArea; other shops send the
            // pickup address as vArea.
            mapParams.put("manual_branch_select", appHelper.toRequestBody("true"));
            mapParams.put("vPickupAddress", appHelper.toRequestBody(pickupLocation.getAddress()));
            mapParams.put("platitude", appHelper.toRequestBody(String.valueOf(pickupLocation.getLatitude())));
            mapParams.put("plongitude", appHelper.toRequestBody(String.valueOf(pickupLocation.getLongitude())));
            mapParams.put("vArea", appHelper.toRequestBody(dropoffLocation.getAddress()));
            mapParams.put("vSubPickupAddress", appHelper.toRequestBody(""));
            mapParams.put("vSubAddress", appHelper.toRequestBody(dropoffSubAddress));
        } else {
            mapParams.put("vSubAddress", appHelper.toRequestBody(dropoffSubAddress));
            mapParams.put("vArea", appHelper.toRequestBody(pickupLocation.getAddress()));
        }
        if (itemsTotal > 0.0) {
            mapParams.put("m4b_total_cost", appHelper.toRequestBody(String.valueOf(itemsTotal)));
        }

        int promotionId = appHelper.getGlobalPromotionId(discountOptions, selectedCouponPosition);

        if (promotionId > -1) {
            mapParams.put("global_promotion_id", appHelper.toRequestBody(String.valueOf(promotionId)));
        }

        // A business order id sends the cart lines; without one, item lists send their complete
        // rows.
        if (businessIdBean != null && !businessIdBean.getBusinessOrderId().equals("")) {
            mapParams.put("business_order_id", appHelper.toRequestBody(businessIdBean.getBusinessOrderId()));

            if (menuItems != null && menuItems.size() > 0) {
                for (int i = 0; i < menuItems.size(); i++) {
                    mapParams.put(ApiClient.itemKey(i) + "[quantity]",
                        appHelper.toRequestBody("" + menuItems.get(i).getOrderCount()));
                    mapParams.put(ApiClient.itemKey(i) + "[item_name]",
                        appHelper.toRequestBody(menuItems.get(i).getName()));
                }
            }

        } else if (lastOrder.getOrderType() == OrderType.ITEM_LIST) {
            for (int i = 0; i < orderItems.size(); i++) {
                if (!orderItems.get(i).getDescription().equals("") && !orderItems.get(i).getQty().equals("")) {
                    mapParams.put(ApiClient.itemKey(i) + "[quantity]",
                        appHelper.toRequestBody(String.valueOf(orderItems.get(i).getQty())));
                    mapParams.put(ApiClient.itemKey(i) + "[item_name]",
                        appHelper.toRequestBody(String.valueOf(orderItems.get(i).getDescription())));
                }
            }
        }

        // The coupon id is sent only when non-empty.
        String couponId = appHelper.getCouponId(discountOptions, selectedCouponPosition);
        if (!TextUtils.isEmpty(couponId)) {
            mapParams.put("coupon_id", appHelper.toRequestBody(couponId));
        }

        if (lastOrder.getOrderType() != OrderType.MENU && !etComments.getText().toString().isEmpty()) {
            mapParams.put("comment", appHelper.toRequestBody(etComments.getText().toString()));
        } else if (lastOrder.getOrderType() == OrderType.MENU && !edtOrderDesc.getText().toString().isEmpty()) {
            mapParams.put("comment", appHelper.toRequestBody(edtOrderDesc.getText().toString()));
        }
        // The cart content type is copied from the last order.
        mapParams.put("cart_content_type", appHelper.toRequestBody(lastOrder.getCartContentType()));

        // save attachments file
        for (int i = 0; i < attachments.size(); i++) {
            // Same image parts as in digital orders, named by slot position from 1.
            File fileUpload = null;
            if (attachments.get(i).isServerImage()) {
                fileUpload = AppHelper.saveBitmapToFile(this, attachments.get(i).getBitmapRes(), 80);
            } else if (!attachments.get(i).getImageUri().isEmpty()) {
                fileUpload = new File(attachments.get(i).getImageUri());
            }
            if (fileUpload != null) {
                RequestBody mFile = RequestBody.create(MediaType.parse("image/jpeg"), fileUpload);
                parts.add(MultipartBody.Part.createFormData("images[" + (i + 1) + "]",
                    fileUpload.getName(), mFile));
            }
        }

        if (itemsTotal > 0.0) {
            mapParams.put("m4b_total_cost", appHelper.toRequestBody(String.valueOf(itemsTotal)));
        }

    }

    private void showOrderError(PostOrder placedOrder) {
        // Replies that require an app upgrade show the upgrade dialog instead of the plain error.
        if (placedOrder.isAppUpgradeRequired()) {
            appHelper.showUpgradeDialog(placedOrder.getMessage());
        } else {
            appHelper.showErrorMessage(placedOrder.getMessage());
        }
    }

    private String getOrderDescription() {
        // Menu orders send the cart lines plus note; item lists the rows text plus comment; others
        // the trimmed description.
        switch (orderType) {
        case MENU:
            return buildMenuDescription();
        case ITEM_LIST:
            // The no-comments label is left out so it is never sent as order text.
            return new StringBuilder().append(getItemsDescription())
                .append(tvComments.getText().equals(getString(R.string.lbl_no_comments)) ? ""
                    : (Object) tvComments.getText()).toString();
        default:
            return etOrderDescNormal.getText().toString().trim();
        }
    }

    /* BUSINESS ORDER END */

    /**
     * Dismiss the keyboard and show the add note view when the description is empty
     */
    private void dismissCommentFocus() {
        // Hides the keyboard for the note and shows the add note button again when it is empty.
        if (edtOrderDesc.hasFocus()) {
            appHelper.hideKeyboard();
            edtOrderDesc.clearFocus();
        }
        if (edtOrderDesc.getText().toString().trim().equals("")) {
            llAddNotes.setVisibility(View.VISIBLE);
            llDescription.setVisibility(View.GONE);
        }
    }

    /***************
     * Analytics
     ********************/

    private void trackOrderPlaced(String lastOrderShop, int designOption, boolean isPlannedOrder) {
        // Order count is the number of cart lines, or 1 when there are none.
        new ShopPreferences(this).saveLastOrderShop(lastOrderShop);
        AnalyticsLogger.getInstance(this).logOrderPlaced(appSingleton.shopDetails.getShop().getVShopId(),
            appSingleton.shopDetails.getShop().getVEnName(), menuItems.size() == 0 ? 1 : menuItems.size());
        // log the first order of the buyer only once
        if (AppConstants.userDetail.getUser().firstOrderAsBuyer()
            && !appHelper.getPreferences().getSharedPreferences().getBoolean(AppConstants.FIRST_ORDER_TRACKED, false)) {
            // The preference flag makes the first-order event fire only once per install's
            // preferences.
            appHelper.getPreferences().putBoolean(AppConstants.FIRST_ORDER_TRACKED, Boolean.TRUE);
            AnalyticsLogger.getInstance(this).logFirstOrder(appSingleton.shopDetails.getShop().getVShopId(),
                appSingleton.shopDetails.getShop().getVEnName(), menuItems.size() == 0 ? 1 : menuItems.size());
        }
        orderTracker.trackOrder(appSingleton.shopDetails.getShop().getVShopId(),
            appSingleton.shopDetails.getShop().getVEnName(), menuItems.size() == 0 ? 1 : menuItems.size());
        // The tracked description joins the item rows text with the comment.
        EventTracker.getInstance().trackReorder(getItemsDescription() + etComments.getText().toString(),
            attachments.size() > 0, selectedCouponPosition != -1, EventTracker.PaymentType.Cash.getValue(),
            OrderType.getEventName(orderType), appSingleton.shopDetails.getShop().getHasDiscount(),
            AppHelper.formatLabel(appSingleton.shopDetails.getShop().getDiscountShortLabel()),
            isServiceOrder ? pickupLocation.getAddress() : appSingleton.shopDetails.getShop().getVAddress(),
            dropoffLocation.getAddress(), 0, 0.0, appSingleton.shopDetails.getShop().getVShopId(), designOption,
            OrderFlowRouter.getFlowName(isPlannedOrder), null);
    }

    public static void confirmChangeBranch(ReorderActivity activity, Dialog dialog) {
        // Static entry point that forwards to the private handler opening the branch picker.
        activity.onChangeBranchConfirmed(dialog);
    }

    public static void confirmRemoveItem(ReorderActivity activity, int position, Dialog dialog) {
        // Static entry point that forwards to the private handler closing the dialog and removing
        // the line.
        activity.onRemoveItemConfirmed(position, dialog);
    }
}
