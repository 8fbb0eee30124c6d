package app.order.detail

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.content.OrderCard
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.AppUtils
import app.compose.PullToRefresh
import app.order.ui.LaaSParentUiState
import app.order.ui.LaasSubOrderItemUiState
import app.order.StatusDisplay
import app.order.backgroundColor
import app.order.borderColor
import app.order.textColor
import kotlinx.collections.immutable.ImmutableList
import app.ui3.buttonSecondary
import app.ui3.captionRegular
import app.ui3.onButtonSecondary
import app.ui3.textSecondary

/**
 * Entry point for the order screen: collects the view model state and renders the content.
 */
@Composable
fun OrderScreen(
    vm: LaaSParentOrderDetailViewModel,
    onNavigateToSubOrder: (String) -> Unit
) {
    val context = LocalContext.current

    val orderState by vm.orderDetailState.collectAsStateWithLifecycle()
    val callOptionsState by vm.callOptionsState.collectAsStateWithLifecycle()
    val nextActionState by vm.updateStatusState.collectAsStateWithLifecycle()

    val order = orderState.value
    val orderError = (orderState.raw as? ResultInfo.Failure)?.message

    drawOrderScreenContent(
        order = order,
        isLoading = orderState.isProgress,
        isSubOrdersLoading = callOptionsState.peekContent().isProgress,
        isButtonLoading = nextActionState.peekContent().isProgress,
        deliveryActionProgress = nextActionState.peekContent().tag as? Int,
        onRefresh = { refreshOrderScreen(vm) },
        onNavigateClicked = { navigateToPickupLocation(order, vm, context) },
        onCallClicked = vm::requestGetCallOptions,
        onNextActionClicked = { handleDeliveryAction(order, vm, context) },
        onUpdateSubOrderConfirmImage = vm::updateImage,
        onNavigateToSubOrder = onNavigateToSubOrder,
        showToast = orderError
    )
}

/**
 * Draws the order screen: top bar, pull-to-refresh order content and the
 * confirm-image, pickup-confirmation and notes sheets.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun drawOrderScreenContent(
    order: LaaSParentUiState?,
    isLoading: Boolean,
    isSubOrdersLoading: Boolean,
    isButtonLoading: Boolean,
    deliveryActionProgress: Int?,
    onRefresh: () -> Unit,
    onNavigateClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onNextActionClicked: () -> Unit,
    onUpdateSubOrderConfirmImage: (String, ImagePath?) -> Unit,
    onNavigateToSubOrder: (String) -> Unit,
    showToast: String? = null
) {
    "LaaSStackingScreen: recompose, isCallOptionLoading:$isSubOrdersLoading"
    var selectedSubOrderId by remember { mutableStateOf<String?>(null) }
    var isPickupConfirmationVisible by remember { mutableStateOf(false) }
    var isNotesVisible by remember { mutableStateOf(false) }

    Scaffold { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // No next action selects the drop-offs title; any next action selects the order
            // details title.
            val title = stringResource(
                if (order?.nextAction == null) R.string.drop_offs_details else R.string.lbl_order_details
            )
            // A null handler is passed when there are no notes, so TopBar gets no notes action in
            // that case.
            val onNotesClick: (() -> Unit)? = if (!order?.notes.isNullOrEmpty()) {
                { isNotesVisible = true }
            } else {
                null
            }
            TopBar(title, onNotesClick)
            PullToRefresh(isLoading, onRefresh, Modifier.fillMaxSize()) {
                if (order != null) {
                    buildOrderContent(
                        order = order,
                        isLoading = isButtonLoading,
                        isSubOrdersLoading = isSubOrdersLoading,
                        onNavigateClicked = onNavigateClicked,
                        onCallClicked = onCallClicked,
                        onItemConfirmClick = { itemId -> selectedSubOrderId = itemId },
                        onEditClick = { itemId -> selectedSubOrderId = itemId },
                        onNextActionClicked = {
                            // A pickup that needs confirmation opens the confirmation sheet first
                            if (order.nextAction?.isConfirmPickUp == true) {
                                // Only the sheet is shown here; the real delivery action runs when
                                // the sheet calls onNextActionClicked.
                                isPickupConfirmationVisible = true
                            } else {
                                onNextActionClicked()
                            }
                        },
                        onNavigateToSubOrder = onNavigateToSubOrder,
                        modifier = Modifier
                            .matchParentSize()
                            .consumeWindowInsets(WindowInsets.navigationBars)
                            .verticalScroll(rememberScrollState())
                    )
                } else {
                    // With no order loaded, the error text is shown, or an empty string when there
                    // is no message.
                    InfoText(
                        showToast ?: "",
                        Modifier
                            .matchParentSize()
                            .verticalScroll(rememberScrollState())
                    )
                }
            }
        }
        // The sheet opens for any non-empty sub-order id set by the confirm or edit click, and
        // closes by setting the id back to null from either callback.
        if (!selectedSubOrderId.isNullOrEmpty()) {
            // Read once when the sheet enters composition, so a refresh while the sheet is open
            // does not replace the image it started with; a new id only takes effect after the
            // sheet has closed and reopened.
            val confirmImage = remember {
                order?.subOrders?.firstOrNull { it.orderId == selectedSubOrderId }?.image
            }
            TakePhotoBottomSheet(
                confirmImage,
                { image ->
                    onUpdateSubOrderConfirmImage(selectedSubOrderId ?: "", image)
                    // Cleared after the update callback so the sheet leaves composition and the
                    // next click composes it again with a freshly remembered image.
                    selectedSubOrderId = null
                },
                { selectedSubOrderId = null }
            )
        }
        // Both the flag and a non-null next action are required, so if a refresh drops the next
        // action the sheet disappears even though the flag stays true.
        if (isPickupConfirmationVisible && order?.nextAction != null) {
            DropOffSummaryBottomSheet(
                order.subOrders,
                isButtonLoading,
                deliveryActionProgress,
                onNextActionClicked,
                { isPickupConfirmationVisible = false }
            )
        }
        // The notes sheet hides as soon as the notes become empty, even while the flag is still
        // set.
        if (isNotesVisible && !order?.notes.isNullOrEmpty()) {
            NotesBottomSheet(
                order?.shopName ?: "",
                order?.notes ?: "",
                { isNotesVisible = false }
            )
        }
    }
}

/**
 * Pull-to-refresh handler for the order screen.
 */
private fun refreshOrderScreen(vm: LaaSParentOrderDetailViewModel) {
    vm.requestGetOrderDetail()
}

/**
 * Opens the map directions from the current location to the pickup location.
 * When the next action is a navigation step, it is performed as well.
 */
private fun navigateToPickupLocation(
    order: LaaSParentUiState?,
    vm: LaaSParentOrderDetailViewModel,
    context: Context
) {
    // Nothing happens without a next action, so the map is not opened either.
    order?.nextAction?.let { action ->
        val location = vm.location
        // A missing pickup latitude or longitude is sent as 0.0.
        AppUtils.openNavigation(
            context,
            location.latitude,
            location.longitude,
            order.shopLocation?.latitude ?: 0.0,
            order.shopLocation?.longitude ?: 0.0
        )

        // The map always opens here; the delivery action runs only for a navigation step.
        if (action.isNavigateToPickUp) {
            vm.performNextAction(action)
        }
    }
}

/**
 * Performs the next delivery action, opening the map directions first
 * when the action is a navigation step.
 */
private fun handleDeliveryAction(
    order: LaaSParentUiState?,
    vm: LaaSParentOrderDetailViewModel,
    context: Context
) {
    // This is the reverse of navigateToPickupLocation: the action always runs, and the map opens
    // only for a navigation step.
    order?.nextAction?.let { action ->
        if (action.isNavigateToPickUp) {
            val location = vm.location
            AppUtils.openNavigation(
                context,
                location.latitude,
                location.longitude,
                order.shopLocation?.latitude ?: 0.0,
                order.shopLocation?.longitude ?: 0.0
            )
        }
        // Runs after the map intent has been started, for every kind of next action.
        vm.performNextAction(action)
    }
}

@Composable
private fun buildOrderContent(
    order: LaaSParentUiState,
    isLoading: Boolean,
    isSubOrdersLoading: Boolean,
    onNavigateClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onItemConfirmClick: (String) -> Unit,
    onEditClick: (String) -> Unit,
    onNextActionClicked: () -> Unit,
    onNavigateToSubOrder: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        drawOrderHeader(
            title = order.shopName,
            subtitle = order.shopName,
            description = order.orderDescription,
            image = order.shopLogo,
            ordersCount = order.subOrders.size,
            status = order.status,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
        )
        drawPickupLocationDescription(
            text = order.shopAddress,
            isNavigateEnabled = order.isNavigationVisible,
            onNavigateClicked = onNavigateClicked,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        )
        drawCallRow(
            text = order.shopName,
            isLoading = isSubOrdersLoading,
            onCallClicked = { onCallClicked() },
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        )
        val nextAction = order.nextAction
        // Navigation steps list the sub-orders read-only, pickup confirmation shows confirmable
        // rows, and all other cases, including no next action, show the drop-off cards.
        if (nextAction != null && nextAction.isNavigateToPickUp) {
            SubOrdersListWithTitle(
                orders = order.subOrders,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
        } else if (order.nextAction?.isConfirmPickUp == true) {
            drawPickupConfirmation(
                totalCount = order.subOrders.size,
                confirmedCount = order.subOrders.count { it.image != null },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
            drawOrderItemList(
                orders = order.subOrders,
                itemType = 1,
                onItemConfirmClick = onItemConfirmClick,
                onEditClick = onEditClick,
                modifier = Modifier.padding(start = 47.dp, end = 16.dp)
            )
        } else {
            drawDropOffOrders(
                orders = order.subOrders,
                onOrderClick = onNavigateToSubOrder,
                onEditClick = onNavigateToSubOrder,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
        }
        // The weighted spacer pushes the action button down to the bottom of the column when the
        // content is shorter than the screen.
        Spacer(modifier = Modifier.weight(1f))
        order.nextAction?.let { action ->
            ActionBanner(
                action.actionLabel,
                action.actionDescription,
                order.isActionRequired,
                isLoading,
                onNextActionClicked,
                Modifier.padding(start = 32.dp, end = 32.dp, bottom = 42.dp)
            )
        }
        // Room for the navigation bar, because consumeWindowInsets on the parent keeps these
        // insets from being applied elsewhere.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

@Composable
private fun drawPickupLocationDescription(
    text: String?,
    isNavigateEnabled: Boolean,
    onNavigateClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(R.string.lbl_pick_up_location_small)
    val actionText = stringResource(R.string.navigate)
    summaryRow(
        R.drawable.ic_navigate_location,
        title,
        text,
        modifier,
        actionIcon = R.drawable.ic_navigate_location,
        actionIconPadding = PaddingValues(8.dp),
        actionLabel = actionText,
        onItemClick = if (isNavigateEnabled) onNavigateClicked else null
    )
}

@Composable
private fun drawPickupConfirmation(
    totalCount: Int,
    confirmedCount: Int,
    modifier: Modifier = Modifier
) {
    summaryRow(
        R.drawable.ic_check,
        stringResource(R.string.pickup_confirmation),
        stringResource(R.string.make_sure_all_listed_orders_are_received_label),
        modifier,
        "$confirmedCount/$totalCount"
    )
}

@Composable
private fun drawOrderHeader(
    title: String?,
    subtitle: String?,
    description: String?,
    image: ImagePath?,
    ordersCount: Int,
    status: StatusDisplay,
    modifier: Modifier = Modifier
) {
    // The order id label gets an empty argument here, so it shows only the label text without a
    // number.
    val orderIdLabel = stringResource(R.string.lbl_order_id_value, "")
    // The count is passed both as the plural quantity and as the format argument.
    val ordersCountText = pluralStringResource(R.plurals.numberOfOrders, ordersCount, ordersCount)
    val statusLabel = status.label
    val statusBackgroundColor = status.backgroundColor()
    val statusBorderColor = status.borderColor()
    val statusTextColor = status.textColor()
    OrderCard(
        title,
        null,
        subtitle,
        description,
        image,
        ordersCountText,
        statusLabel,
        modifier,
        orderIdLabel = orderIdLabel,
        statusBackgroundColor = statusBackgroundColor,
        statusBorderColor = statusBorderColor,
        statusTextColor = statusTextColor
    )
}

@Composable
private fun drawCallRow(
    text: String?,
    isLoading: Boolean,
    onCallClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The fourth argument (the WhatsApp action) is always null here; the second shows the spinner
    // while the call options load.
    ContactCard(text.orEmpty(), isLoading, onCallClicked, null, modifier)
}

@Composable
private fun SubOrdersListWithTitle(
    orders: ImmutableList<LaasSubOrderItemUiState>,
    modifier: Modifier = Modifier
) {
    "recompose,  SubOrdersListWithTitle, hashcode: ${orders.hashCode()}"
    val context = LocalContext.current
    Column(modifier = modifier) {
        summaryRow(
            R.drawable.ic_delivered_order,
            stringResource(R.string.lbl_orders),
            null,
            value = orders.size.toString()
        )
        orders.forEachIndexed { index, subOrder ->
            Text(
                text = subOrder.getDisplayId(context),
                modifier = Modifier.padding(start = 31.dp, top = (if (index == 0) 0 else 20).dp),
                color = MaterialTheme.colors.textSecondary,
                style = MaterialTheme.typography.captionRegular
            )
        }
    }
}

/**
 * Sub-order rows with confirm and edit actions.
 */
@Composable
fun drawOrderItemList(
    orders: ImmutableList<LaasSubOrderItemUiState>,
    itemType: Int,
    onItemConfirmClick: (String) -> Unit,
    onEditClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        orders.forEachIndexed { index, subOrder ->
            app.order.detail.OrderCard(
                subOrder.getDisplayId(context),
                subOrder.image,
                itemType,
                subOrder.hasImage,
                { onItemConfirmClick(subOrder.orderId) },
                { onEditClick(subOrder.orderId) },
                Modifier.padding(top = (if (index == 0) 8 else 20).dp)
            )
        }
    }
}

@Composable
private fun drawDropOffOrders(
    orders: ImmutableList<LaasSubOrderItemUiState>,
    onOrderClick: (String) -> Unit,
    onEditClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val title = stringResource(R.string.drop_off_orders)
        // Only sub-orders whose status reports delivered are counted; sub-orders with a null
        // status are not.
        val deliveredOrders = orders.filter { it.status?.isDelivered == true }
        summaryRow(
            R.drawable.ic_delivered_order,
            title,
            null,
            value = stringResource(R.string.delivered, deliveredOrders.size.toString())
        )
        orders.forEachIndexed { index, subOrder ->
            key(subOrder.orderId) {
                Box {
                    val pickupIdLabel = if (!subOrder.partnerId.isNullOrEmpty()) {
                        stringResource(R.string.lbl_pickup_id_value, subOrder.partnerId.orEmpty())
                    } else {
                        null
                    }
                    // The order id label depends on pickupId, not on the order id: with a pickup
                    // id it is the empty-valued label, otherwise just "#".
                    val orderIdLabel = if (!subOrder.partnerId.isNullOrEmpty()) {
                        stringResource(R.string.lbl_order_id_value, "")
                    } else {
                        "#"
                    }
                    val address = subOrder.description
                    val image = ImagePath.Resource(R.drawable.hint_userpic)
                    // For example, position 2 in a list of 5 gives "2 <of_label> 5".
                    val positionText = "${subOrder.orderNumber} ${stringResource(R.string.of_label)} ${orders.size}"
                    val statusLabel = subOrder.status?.label
                    val statusBackgroundColor = subOrder.status?.backgroundColor()
                    val statusBorderColor = subOrder.status?.borderColor()
                    // A null status gives null background and border colours, but the text colour
                    // falls back to Color.Unspecified.
                    val statusTextColor = subOrder.status?.textColor() ?: Color.Unspecified
                    // The card is at least 104dp tall, which leaves room for the edit button
                    // anchored at its bottom end.
                    val cardModifier = Modifier
                        .padding(top = if (index != 0) 8.dp else 0.dp)
                        .heightIn(min = 104.dp)
                        .clickable { onOrderClick(subOrder.orderId) }
                    OrderCard(
                        subOrder.orderId,
                        pickupIdLabel,
                        null,
                        address,
                        image,
                        positionText,
                        statusLabel,
                        cardModifier,
                        orderIdLabel = orderIdLabel,
                        statusBackgroundColor = statusBackgroundColor,
                        statusBorderColor = statusBorderColor,
                        statusTextColor = statusTextColor
                    )
                    // The edit button lies on top of the card in the Box, and it uses the same
                    // navigate callback as the card click.
                    if ((subOrder.actionableStatus != null)) {
                        Button(
                            onClick = { onEditClick(subOrder.orderId) },
                            modifier = Modifier
                                .padding(end = 16.dp, bottom = 4.dp)
                                .heightIn(min = 24.dp)
                                .align(Alignment.BottomEnd),
                            elevation = null,
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.buttonSecondary,
                                contentColor = MaterialTheme.colors.onButtonSecondary
                            ),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
