/*
 * Renders the detail screen for one sub-order of a delivery. SubOrderScreen collects the view
 * model's flows into state, maps progress tags to loading flags and hands them to the stateless
 * SubOrderContent. SubOrderContent owns the flags for the photo, delivery-confirmation, notes and
 * returned sheets, and lays out the order card, embedded map, location, contact, description,
 * photo and next-action sections. MapFragmentSection hosts a PrilariaMapFragment and turns marker
 * points into root screen positions once the map is both laid out and ready. It passes them up
 * through onMarkersPointReady so SubOrderContent can show the step-by-step MapNavigationOnBoarding
 * overlay; this happens only while the "map_onboarding_shown" preference is unset.
 */
package app.order.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.content.OrderCard
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.maps.PrilariaMapFragment
import com.prilaria.utils.AppUtils
import com.prilaria.utils.TakeImages
import com.prilaria.utils.location.LatLng
import app.compose.showImage
import app.compose.LocalSessionManager
import components.Tooltip
import app.compose.PullToRefresh
import app.compose.drawHoles
import app.compose.textWithSideSlots
import app.graphql.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.order.StatusDisplay
import app.order.backgroundColor
import app.order.borderColor
import app.order.textColor
import app.order.ui.SubOrderUiStatus
import app.ui3.captionStyle
import app.ui3.imageBorderColor
import app.ui3.onAccentColor
import app.ui3.primaryAction
import app.ui3.secondaryTextColor
import app.ui3.shadowColor

/**
 * Entry composable that binds SubOrderDetailViewModel to SubOrderContent. It turns flow states
 * into plain flags and routes each UI callback to a view-model call, adding navigation launches
 * where the next action is a drive to the drop-off.
 */
@Composable
fun SubOrderScreen(
    viewModel: SubOrderDetailViewModel,
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least started, so
    // the four states below stop updating in the background.
    val subOrderState by viewModel.orderDetailFlow.collectAsStateWithLifecycle()
    val nextActionEvent by viewModel.actionResultFlow.collectAsStateWithLifecycle()
    val contactEvent by viewModel.contactOptionsFlow.collectAsStateWithLifecycle()
    val returnedEvent by viewModel.loadingFlow.collectAsStateWithLifecycle()

    val isLoading = subOrderState.isProgress
    // While reloading, keep showing the previously loaded sub order
    val order = subOrderState.value ?: if (isLoading) subOrderState.progressTag as? SubOrderUiStatus else null

    // The delegate is read when a click lambda runs, not when the lambda is built, so navigation
    // starts from the derived value current at click time.
    val currentLocation by remember { derivedStateOf { viewModel.currentLocation } }

    // MapFragmentSection reads this provider as its preferences store for the onboarding flag, so
    // the content below must stay inside it.
    CompositionLocalProvider(LocalSessionManager provides viewModel.apiService) {
        // Both next-action values come from the same state: isProgress drives the banner spinner
        // and the confirmation sheet's lock, and the progress tag, when it is an Int, is the
        // option index passed on as selectedIndex.
        val isNextActionLoading = nextActionEvent.peekContent().isProgress
        val selectedIndex = nextActionEvent.peekContent().progressTag as? Int
        val isContactLoading = contactEvent.peekContent().isProgress

        // Loading flags are passed positionally by meaning: isRefreshing carries next-action
        // progress and isPrimaryEnabled carries contact-options progress, not enabled states.
        SubOrderContent(
            order = order,
            isLoading = isLoading,
            isRefreshing = isNextActionLoading,
            isPrimaryEnabled = isContactLoading,
            returnedEvent = returnedEvent,
            onRefresh = viewModel::loadSubOrder,
            onNavigateClicked = {
                val destination = order?.location
                if (destination != null) {
                    // Opens turn-by-turn navigation from the device's current location to the
                    // sub-order's location; nothing happens when the order has no location.
                    AppUtils.openNavigation(
                        context,
                        currentLocation.latitude,
                        currentLocation.longitude,
                        destination.latitude,
                        destination.longitude
                    )
                    // Opening navigation while the next action is the drive to drop-off also
                    // advances the status, with no confirmation.
                    if (order?.nextAction?.isNavigateToDropOff == true) {
                        viewModel.updateStatus(false)
                    }
                }
            },
            onCallClicked = viewModel::requestCallNumber,
            onWhatsClicked = viewModel::requestChatNumber,
            onNextActionClicked = { shouldConfirm ->
                val destination = order?.location
                if (order?.nextAction?.isNavigateToDropOff == true && destination != null) {
                    // When the next action is the drive to drop-off, navigation opens before the
                    // status update. The update is sent for every next action, with the
                    // confirmation flag chosen by the caller.
                    AppUtils.openNavigation(
                        context,
                        currentLocation.latitude,
                        currentLocation.longitude,
                        destination.latitude,
                        destination.longitude
                    )
                }
                viewModel.updateStatus(shouldConfirm)
            },
            onUpdateDropOffConfirmImage = viewModel::updateImage,
            onNavigateToSubOrder = { viewModel.orderId = it },
            selectedIndex = selectedIndex,
            focusedSubOrderId = null,
            message = subOrderState.errorMessage,
        )
    }
}

/**
 * Stateless body of the screen; all order data and actions come in as parameters, and only sheet
 * visibility and the onboarding marker positions are held here. For example, a returnedEvent whose
 * consume gives true shows BackPressBottomSheet once, and recomposing with the same event object
 * keeps the remembered flag, not a fresh consume.
 */
@Composable
fun SubOrderContent(
    order: SubOrderUiStatus?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isPrimaryEnabled: Boolean,
    returnedEvent: Event<Boolean>,
    onRefresh: () -> Unit,
    onNavigateClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onWhatsClicked: () -> Unit,
    onNextActionClicked: (Boolean) -> Unit,
    onUpdateDropOffConfirmImage: (ImagePath?) -> Unit,
    onNavigateToSubOrder: (String) -> Unit,
    selectedIndex: Int? = null,
    focusedSubOrderId: String? = null,
    message: String? = null,
) {
    var showDropOffPhotoSheet by remember { mutableStateOf(false) }
    var showDeliveryConfirmDialog by remember { mutableStateOf(false) }
    var showNotesDialog by remember { mutableStateOf(false) }
    // Non-null turns on the map onboarding overlay; dismissing the overlay sets it back to null.
    var markersCenterPos by remember { mutableStateOf<ImmutableList<Pair<LatLng, Offset>>?>(null) }
    // Keyed on the event object: a new event reinitialises the flag, and consume
    // makes the dialog appear only once per event.
    var showReturnedDialog by remember(returnedEvent) {
        mutableStateOf(returnedEvent.consume() == true)
    }

    Scaffold { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // A null callback is passed when there are no notes, so the notes action only exists
            // for orders with notes.
            val onNotesClicked: (() -> Unit)? = if (!order?.notes.isNullOrEmpty()) {
                { showNotesDialog = true }
            } else {
                null
            }
            TopBar(stringResource(R.string.lbl_order_details), onNotesClicked)
            // The pull indicator follows the order-load progress, not the next-action progress.
            PullToRefresh(isLoading, onRefresh, Modifier.fillMaxSize()) {
                if (order != null) {
                    SubOrderLayout(
                        order = order,
                        isNextActionLoading = isRefreshing,
                        isContactLoading = isPrimaryEnabled,
                        onNavigate = onNavigateClicked,
                        onCall = onCallClicked,
                        onWhatsApp = onWhatsClicked,
                        onUpdatePhoto = onUpdateDropOffConfirmImage,
                        onEditPhoto = { showDropOffPhotoSheet = true },
                        // Only a delivery asks for confirmation first; any other action is sent at once.
                        onNextAction = {
                            if (order.nextAction?.isDeliver == true) showDeliveryConfirmDialog = true
                            else onNextActionClicked(false)
                        },
                        onNavigateToSubOrder = onNavigateToSubOrder,
                        onMarkersPointReady = { markersCenterPos = it },
                        // Fills the box and scrolls, so the pull gesture works on short content too.
                        modifier = Modifier.matchParentSize().verticalScroll(rememberScrollState()),
                    )
                } else {
                    // Without a sub-order the server's error is shown (nothing while loading).
                    InfoText(message ?: "", Modifier.matchParentSize().verticalScroll(rememberScrollState()))
                }
            }
        }

        // The sheets are chained with else-if, so the photo sheet takes precedence: if both flags
        // are set, the delivery confirmation waits until the photo sheet closes.
        if (showDropOffPhotoSheet) {
            TakePhotoBottomSheet(
                order?.dropOffConfirmPhoto,
                { path ->
                    onUpdateDropOffConfirmImage(path)
                    // The sheet closes only after the chosen path has been passed on, including a
                    // null path.
                    showDropOffPhotoSheet = false
                },
                { showDropOffPhotoSheet = false }
            )
        } else if (showDeliveryConfirmDialog) {
            // The third lambda returns false only for a hide request while the next action is in
            // progress, and null for every other value.
            BottomSheet(
                { showDeliveryConfirmDialog = false },
                Modifier,
                { value ->
                    // Keep the sheet open while the action is in progress
                    if (value == ModalBottomSheetValue.Hidden && isRefreshing) false else null
                }
            ) { dismiss ->
                // Another sub-order still to deliver asks about this one; the last asks about all.
                DeliveryConfirmDialog(
                    isDelivered = !order?.pendingSibling.isNullOrEmpty(),
                    isOtherFlag = isRefreshing,
                    selectedIndex = selectedIndex,
                    onSelected = onNextActionClicked,
                    onDismiss = dismiss
                )
            }
            // Closes the confirmation sheet once the next action is no longer a delivery.
            LaunchedEffect(showDeliveryConfirmDialog, order?.nextAction?.isDeliver) {
                // Example: after the user confirms, the view model reloads the order; once
                // nextAction is no longer a delivery, the flag clears and the sheet goes away
                // without a dismiss call.
                if (order?.nextAction?.isDeliver != true) {
                    showDeliveryConfirmDialog = false
                }
            }
        }

        // Notes are checked again here, so an open notes sheet disappears if a reload leaves the
        // order without notes.
        if (showNotesDialog && !order?.notes.isNullOrEmpty()) {
            NotesBottomSheet(
                order?.orderId ?: "",
                order?.notes ?: "",
                { showNotesDialog = false }
            )
        }

        if (showReturnedDialog) {
            BackPressBottomSheet({ showReturnedDialog = false })
        }

        // Each marker carries a sub-order id in its note, so the current sub-order's marker is the
        // one whose note equals orderId; it stays null if none matches.
        markersCenterPos?.let { centerPositions ->
            val selectedMarker = centerPositions.firstOrNull { it.first.note == order?.orderId }
            MapNavigationOnBoarding(
                selectedMarker,
                centerPositions,
                { markersCenterPos = null },
                Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Hosts the map fragment and prepares the one-time marker onboarding. Onboarding needs the map's
 * root offset and size from layout and the fragment's map-ready callback. If layout comes first,
 * map-ready calls showMarkersOnboarding directly; if map-ready comes first, it sets
 * isOnboardingPending and the first valid layout makes the call.
 */
@Composable
fun MapFragmentSection(
    showSheet: Boolean,
    location: LatLng?,
    markers: ImmutableList<LatLng>?,
    paddingProvider: () -> PaddingValues,
    onFullScreenClicked: () -> Unit,
    onMarkerClicked: (LatLng) -> Unit,
    onMarkersPointReady: (ImmutableList<Pair<LatLng, Offset>>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Comes from the LocalSessionManager provider set by SubOrderScreen; it stores the onboarding
    // flag.
    val preferences = LocalSessionManager.current
    // The fragment listeners close over these delegates, so they always call the newest lambdas
    // passed by the parent.
    val currentOnFullScreenClicked by rememberUpdatedState(onFullScreenClicked)
    val currentOnMarkerClicked by rememberUpdatedState(onMarkerClicked)
    // Held in remembered state so values written from layout and fragment callbacks survive
    // recomposition; they are not read during composition, so writes don't recompose.
    var mapOffset by remember { mutableStateOf<Offset?>(null) }
    var mapSize by remember { mutableStateOf<IntSize?>(null) }
    var isOnboardingPending by remember { mutableStateOf(false) }
    var mapFragment by remember { mutableStateOf<PrilariaMapFragment?>(null) }
    // Arguments are captured only on first composition; later marker or location changes go
    // through setMarkers instead.
    val arguments = remember {
        // Markers are copied into a mutable list before they go into the bundle.
        bundleOf(
            "markers" to markers?.toMutableList(),
            "default_select_marker" to location
        )
    }
    // Remembered once; it reads mapOffset, mapSize and mapFragment through their remembered state,
    // so it sees the values written after later compositions.
    val showMarkersOnboarding: () -> Unit = remember {
        {
            // Both layout values are required; if either is missing nothing is reported and the
            // flag stays unset, so a later map-ready or layout call can try again.
            if (mapOffset != null && mapSize != null) {
                // Points come from the fragment relative to the map; adding the map's root offset
                // turns them into root coordinates. Example: point (40, 60) with mapOffset (16,
                // 120) becomes (56, 180).
                mapFragment?.getMarkerScreenPoints()?.let { points ->
                    val markerPositions = points.map { (marker, point) ->
                        marker to Offset(
                            point.x + (mapOffset?.x ?: 0f),
                            point.y + (mapOffset?.y ?: 0f)
                        )
                    }
                    // The map itself is highlighted at its bottom center
                    val mapMarker = LatLng(0.0, 0.0).apply { note = "map" }
                    // Example: with mapOffset (16, 120) and size 328×200 the anchor is (16 + 164,
                    // 120 + 200) = (180, 320).
                    val mapAnchor = mapOffset!! + Offset(
                        (mapSize!!.width / 2).toFloat(),
                        mapSize!!.height.toFloat()
                    )
                    // The map entry is added last; the onboarding overlay leaves it out of the
                    // holes and uses it only for its final step.
                    onMarkersPointReady((markerPositions + (mapMarker to mapAnchor)).toImmutableList())
                }
                // Set once offset and size are known, so later compositions add no layout listener
                // and map-ready does nothing.
                preferences.putBoolean("map_onboarding_shown", true)
            }
        }
    }

    // Previews get a grey rounded placeholder instead of the fragment.
    if (LocalInspectionMode.current) {
        Spacer(modifier = modifier.clip(RoundedCornerShape(4)).background(Color.Gray))
    } else {
        // The provider is called during composition, so the animated padding values are read here
        // and each animation frame recomposes with new padding.
        var mapModifier = modifier.padding(paddingProvider())
        if (!preferences.getBoolean("map_onboarding_shown")) {
            mapModifier = mapModifier.onGloballyPositioned { coordinates ->
                val position = coordinates.positionInRoot()
                // Only the first valid position is kept; mapOffset is never cleared, so later
                // moves such as entering full screen do not update it.
                if (mapOffset == null && position.isValid()) {
                    mapOffset = position
                    mapSize = coordinates.size
                    if (isOnboardingPending) {
                        showMarkersOnboarding()
                    }
                }
            }
        }
        // The update callback stores the fragment in state, which starts the two effects below
        // that are keyed on mapFragment, and attaches the marker, full-screen and map-ready
        // listeners.
        AndroidFragment<PrilariaMapFragment>(
            modifier = mapModifier,
            fragmentState = rememberFragmentState(),
            arguments = arguments,
        ) { fragment ->
            mapFragment = fragment
            fragment.updateFullScreenIcon(showSheet)
            fragment.setOnMarkerClickedListener { marker -> currentOnMarkerClicked(marker) }
            fragment.setOnFullScreenClickedListener { currentOnFullScreenClicked() }
            fragment.setOnMapReadyListener {
                if (!preferences.getBoolean("map_onboarding_shown")) {
                    // Wait for the map's position when it is not laid out yet
                    if (mapOffset != null) {
                        showMarkersOnboarding()
                    } else {
                        isOnboardingPending = true
                    }
                }
            }
        }
    }

    // Runs on every full-screen toggle and when the fragment first appears; leaving full screen
    // also moves the camera back to the markers.
    LaunchedEffect(showSheet, mapFragment) {
        mapFragment?.updateFullScreenIcon(showSheet)
        if (!showSheet) {
            mapFragment?.moveCameraToMarkers(true)
        }
    }

    // Markers given at creation go through the arguments bundle; changes after that reach the
    // fragment only through this effect.
    LaunchedEffect(location, markers, mapFragment) {
        mapFragment?.setMarkers(location, markers)
    }
}

/**
 * Picks the question and button texts for the delivery confirmation: true means sibling sub-orders
 * are still pending, so it asks about this order; false asks about all orders. The inverted flag
 * and the remaining values go straight to ConfirmImageBottomSheetDialog.
 */
@Composable
private fun DeliveryConfirmDialog(
    isDelivered: Boolean,
    isOtherFlag: Boolean,
    selectedIndex: Int?,
    onSelected: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConfirmImageBottomSheetDialog(
        stringResource(
            if (isDelivered) R.string.have_you_delivered_this_order_ else R.string.have_you_completed_all_orders_
        ),
        stringResource(
            if (isDelivered) R.string.Yes_proceed_to_next_order else R.string.yes_all_completed
        ),
        !isDelivered,
        isOtherFlag,
        selectedIndex,
        onSelected,
        onDismiss,
        modifier
    )
}

/**
 * Column of order sections around the map. isMapFullScreen hides every card with
 * AnimatedVisibility and lets the map take the leftover height, while its top and side padding
 * animate from 8 dp and 16 dp down to 0.
 */
@Composable
private fun SubOrderLayout(
    order: SubOrderUiStatus,
    isNextActionLoading: Boolean,
    isContactLoading: Boolean,
    onNavigate: () -> Unit,
    onCall: () -> Unit,
    onWhatsApp: () -> Unit,
    onUpdatePhoto: (ImagePath?) -> Unit,
    onEditPhoto: () -> Unit,
    onNextAction: () -> Unit,
    onNavigateToSubOrder: (String) -> Unit,
    onMarkersPointReady: (ImmutableList<Pair<LatLng, Offset>>) -> Unit,
    modifier: Modifier = Modifier
) {
    var isMapFullScreen by remember { mutableStateOf(false) }
    val mapTopPadding by animateDpAsState(
        if (isMapFullScreen) 0.dp else 8.dp,
        label = "map-start-padding"
    )
    val mapHorizontalPadding by animateDpAsState(
        if (isMapFullScreen) 0.dp else 16.dp,
        label = "map-h-padding"
    )

    Column(modifier = modifier) {
        AnimatedVisibility(visible = !isMapFullScreen) {
            PickupOrderCard(
                orderId = order.orderId.orEmpty(),
                pickupId = order.pickupId,
                customerName = order.customerName,
                orderNumber = order.orderNumber,
                ordersCount = order.ordersCount,
                statusDisplay = order.activeStatus,
                isSelected = order.isStatusVisible,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
            )
        }

        MapFragmentSection(
            showSheet = isMapFullScreen,
            location = order.location,
            markers = order.markers,
            paddingProvider = {
                PaddingValues(start = mapHorizontalPadding, top = mapTopPadding, end = mapHorizontalPadding)
            },
            onFullScreenClicked = { isMapFullScreen = !isMapFullScreen },
            onMarkerClicked = { marker ->
                if (marker.note.isNotEmpty()) {
                    onNavigateToSubOrder(marker.note)
                }
            },
            onMarkersPointReady = onMarkersPointReady,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isMapFullScreen) Modifier.weight(1f) else Modifier.height(200.dp))
        )

        AnimatedVisibility(visible = !isMapFullScreen) {
            Column {
                CustomerLocationCard(
                    title = order.locationTitle,
                    address = stringResource(R.string.lbl_distance_km, order.distanceKm?.toString() ?: ""),
                    isNavigable = order.canNavigate,
                    onNavigate = onNavigate,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
                // The badge shows contact-options progress; canCall and canWhatsApp decide which
                // of the two buttons get callbacks.
                ActionCard(
                    title = order.contactName,
                    showBadge = isContactLoading,
                    enabled = order.canCall,
                    visible = order.canWhatsApp,
                    onPrimary = onCall,
                    onSecondary = onWhatsApp,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
                OrderDescriptionSection(
                    path = order.descriptionImage,
                    description = order.description,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
                AnimatedVisibility(visible = order.isDropOffPhotoVisible) {
                    DropOffPhotoSection(
                        path = order.dropOffConfirmPhoto,
                        editableFlag = order.isNextActionEnabled,
                        onPhotoAdded = onUpdatePhoto,
                        onEditClicked = onEditPhoto,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )
                }
            }
        }

        // Pushes the next-action banner to the bottom when the cards are visible; in full screen
        // the map's weight fills that space.
        if (!isMapFullScreen) {
            Spacer(modifier = Modifier.weight(1f))
        }

        AnimatedVisibility(visible = !isMapFullScreen) {
            order.nextAction?.let { nextAction ->
                ActionBanner(
                    nextAction.actionLabel,
                    nextAction.actionDescription,
                    order.isNextActionEnabled,
                    isNextActionLoading,
                    onNextAction,
                    Modifier.padding(start = 32.dp, end = 32.dp, bottom = 42.dp)
                )
            }
        }

        // Keeps the bottom content clear of the navigation bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

@Composable
private fun ActionCard(
    title: String,
    showBadge: Boolean,
    enabled: Boolean,
    visible: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A disabled action is passed as a null callback, not a callback that does nothing.
    ContactCard(
        title,
        showBadge,
        if (enabled) onPrimary else null,
        if (visible) onSecondary else null,
        modifier
    )
}

/**
 * Drop-off proof photo. Tapping the tile launches the camera or picker intent from TakeImages when
 * editing is allowed, and the result comes back through onPhotoAdded.
 */
@Composable
fun DropOffPhotoSection(
    path: ImagePath?,
    editableFlag: Boolean,
    onPhotoAdded: (ImagePath?) -> Unit,
    onEditClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // -1 is the value of Activity.RESULT_OK; a cancelled result or one without data is ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == -1 && result.data != null) {
            val imagePath = TakeImages.getImagePath(result.data)
            // When no path can be read from the result, null is passed on.
            onPhotoAdded(if (imagePath != null) ImagePath.Url(imagePath) else null)
        }
    }

    Row(modifier = modifier.padding(vertical = 12.dp)) {
        // The outer modifier is applied only to the row; this column just takes the remaining
        // width.
        Column(modifier = Modifier.weight(1f)) {
            IconLabel(R.drawable.img_camera_new, stringResource(R.string.drop_off_confirmation))
            Text(
                text = stringResource(R.string.take_photo_of_order_by_customer_door_house),
                modifier = Modifier.padding(start = 28.dp, top = 4.dp),
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.captionStyle.copy(fontSize = 11.sp)
            )
            AddImageTile(
                path,
                {
                    // When the photo cannot be edited, a tap on the tile does nothing.
                    if (editableFlag) {
                        val intent = TakeImages.getIntent(context, null, true)
                        launcher.launch(intent)
                    }
                },
                null,
                Modifier.padding(top = 12.dp)
            )
        }
        // The edit button appears only for an editable section that already has a photo.
        if (editableFlag && path != null) {
            IconAction(
                R.drawable.ic_edit_address,
                stringResource(R.string.lbl_edit),
                ColorFilter.tint(MaterialTheme.colors.onAccentColor),
                onEditClicked,
                MaterialTheme.colors.primaryAction
            )
        }
    }
}

/**
 * Description text with an optional 24×20 dp thumbnail in the leading slot; no thumbnail is drawn
 * when path is null.
 */
@Composable
private fun OrderDescriptionSection(
    path: ImagePath?,
    description: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 12.dp)
    ) {
        IconLabel(R.drawable.ic_delivered_order, stringResource(R.string.order_description))
        textWithSideSlots(
            description,
            Modifier.padding(top = 4.dp),
            {
                path?.let { showImage(
                    it,
                    null,
                    Modifier
                        .padding(start = 28.dp)
                        .shadow(
                            4.dp,
                            ambientColor = MaterialTheme.colors.shadowColor,
                            spotColor = MaterialTheme.colors.shadowColor
                        )
                        .background(MaterialTheme.colors.background)
                        .clip(RoundedCornerShape(4.dp))
                        .size(24.dp, 20.dp)
                        .border(1.dp, MaterialTheme.colors.imageBorderColor, RoundedCornerShape(3.dp)),
                    null,
                    contentScale = ContentScale.Crop
                ) }
            },
            null,
            null,
            PaddingValues(start = 4.dp),
            MaterialTheme.colors.secondaryTextColor,
            MaterialTheme.typography.body1
        )
    }
}

/**
 * When navigable, the trailing action shows the navigate icon on the primary colour with a
 * "navigate" label and a click; otherwise it shows the tracking icon on a transparent background
 * with the distance text and no click.
 */
@Composable
private fun CustomerLocationCard(
    title: String,
    address: String,
    isNavigable: Boolean,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    summaryRow(
        R.drawable.ic_navigate_location,
        stringResource(R.string.lbl_customer_location),
        title,
        modifier,
        null,
        if (isNavigable) R.drawable.ic_navigate_location else R.drawable.ic_tracking_navigation,
        if (isNavigable) MaterialTheme.colors.primaryAction else Color.Transparent,
        PaddingValues(8.dp),
        false,
        if (isNavigable) stringResource(R.string.navigate) else address,
        if (isNavigable) onNavigate else null,
        null
    )
}

/**
 * Maps sub-order fields onto OrderCard. Status text and colours are filled only when isSelected
 * and a status exists; otherwise they fall back to null or Color.Unspecified. Example counter:
 * orderNumber 2 and ordersCount 5 give "2 <of> 5".
 */
@Composable
private fun PickupOrderCard(
    orderId: String,
    pickupId: String?,
    customerName: String,
    orderNumber: Int,
    ordersCount: Int,
    statusDisplay: StatusDisplay?,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val pickupIdText = if (!pickupId.isNullOrEmpty()) {
        stringResource(R.string.lbl_pickup_id_value, pickupId)
    } else null
    val orderIdText = stringResource(R.string.lbl_order_id_value, "")
    val counterText = "$orderNumber ${stringResource(R.string.of_label)} $ordersCount"
    val statusText = if (isSelected && statusDisplay != null) {
        statusDisplay.label
    } else null
    val statusTextColor = if (isSelected && statusDisplay != null) statusDisplay.textColor() else null
    val statusBackgroundColor = if (isSelected && statusDisplay != null) statusDisplay.backgroundColor() else null
    val statusBorderColor = if (isSelected) {
        statusDisplay?.borderColor() ?: Color.Unspecified
    } else {
        Color.Unspecified
    }
    OrderCard(
        orderId,
        pickupIdText,
        null,
        customerName,
        ImagePath.Resource(R.drawable.hint_userpic),
        counterText,
        statusText,
        modifier.heightIn(min = 110.dp),
        orderIdLabel = orderIdText,
        statusTextColor = statusTextColor ?: Color.Unspecified,
        statusBackgroundColor = statusBackgroundColor,
        statusBorderColor = statusBorderColor
    )
}

/**
 * Three-step tooltip tour over a dimmed overlay with holes at the delivery markers. Each step sets
 * its texts and target marker; if there is no target, the step is skipped, and any step past 3
 * dismisses the tour. Example with markers A (current), B and the map anchor: step 1 points at A,
 * step 2 at B (index 0 + 1), step 3 at the map.
 */
@Composable
fun MapNavigationOnBoarding(
    currentMarker: Pair<LatLng, Offset>?,
    markersCenterPos: ImmutableList<Pair<LatLng, Offset>>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Only the step survives recreation; the marker and texts are held with plain remember, and
    // LaunchedEffect refills them for the restored step.
    var step by rememberSaveable { mutableIntStateOf(1) }
    var selectedMarker by remember { mutableStateOf<Pair<LatLng, Offset>?>(null) }
    val texts = remember { mutableStateMapOf<String, String>() }

    Box {
        val overlayColor = Color.Black.copy(alpha = 0.6f)
        // The map anchor is not a delivery location, so it gets no hole.
        val highlightPositions = markersCenterPos
            .filter { !it.first.note.equals("map", ignoreCase = true) }
            .map { it.second }
            .toImmutableList()
        drawHoles(
            overlayColor,
            12.dp,
            highlightPositions,
            // Swallows touches so the content beneath stays inactive
            modifier.clickable(interactionSource = null, indication = null, onClick = {})
        )
        // The tooltip button advances the step; the effect below then moves the tooltip or ends
        // the tour.
        if (selectedMarker != null) {
            Tooltip(
                texts["title"] ?: "",
                texts["description"] ?: "",
                texts["btnText"] ?: "",
                selectedMarker!!.second,
                { step += 1 },
                onDismiss,
                Modifier
                    .width(240.dp)
                    .heightIn(min = 150.dp)
                    .padding(top = 15.dp)
            )
        }
    }

    LaunchedEffect(step) {
        when (step) {
            1 -> {
                texts["title"] = context.getString(R.string.current_delivery_location)
                texts["description"] = context.getString(R.string.current_delivery_location_description)
                texts["btnText"] = context.getString(R.string.lbl_next)
                selectedMarker = currentMarker
                if (selectedMarker == null) {
                    step += 1
                }
            }

            2 -> {
                texts["title"] = context.getString(R.string.other_delivery_location)
                texts["description"] = context.getString(R.string.other_delivery_location_description)
                texts["btnText"] = context.getString(R.string.lbl_next)
                val deliveryMarkers = markersCenterPos.filter { !it.first.note.equals("map", ignoreCase = true) }
                val currentIndex = deliveryMarkers.indexOfFirst { it.first.note == currentMarker?.first?.note }
                var otherMarker: Pair<LatLng, Offset>? = null
                // If the current marker is not in the list, the index is -1 and step 2 is skipped.
                // With only A and the map, index 0 finds neither index 1 nor index -1, so the tour
                // jumps to step 3.
                if (currentIndex > -1) {
                    otherMarker = deliveryMarkers.getOrNull(currentIndex + 1)
                        ?: deliveryMarkers.getOrNull(currentIndex - 1)
                }
                selectedMarker = otherMarker
                if (selectedMarker == null) {
                    step += 1
                }
            }

            3 -> {
                texts["title"] = context.getString(R.string.switch_between_locations)
                texts["description"] = context.getString(R.string.switch_between_locations_description)
                texts["btnText"] = context.getString(R.string.lbl_got_it_only)
                // If there is no map entry, the step moves to 4, which dismisses the overlay.
                selectedMarker = markersCenterPos.firstOrNull { it.first.note.equals("map", ignoreCase = true) }
                if (selectedMarker == null) {
                    step += 1
                }
            }

            else -> onDismiss()
        }
    }
}
