/*
 * Drives a chat screen in which the user sends text, suggestion picks, cart edits and location
 * updates to a backend, and server replies are shown as a message list. Each outgoing message goes
 * through sendMessageInternal: the list is rebuilt by prepareMessagesForRequest, a Status
 * placeholder is appended, and the repository is called. A single collector started in init
 * (observeMessages) turns each polled ButlerResult into a ServerMessage and replaces that
 * placeholder. The message list, lastClientMessage and the two picker sources are shared state
 * that the send, location-pick and bookmark-sheet paths read and clear. Analytics events go to
 * both Analytics and DependencyProvider.socketClient with the same arguments.
 */
package app.butler

import app.analytics.Analytics
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmarks.location.PlaceType
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.ui.model.BookmarkSheetBundle
import com.prilaria.butler.ui.model.BookmarkSheetSource
import com.prilaria.butler.ui.model.ButlerInitData
import com.prilaria.butler.ui.model.ButlerMessage
import com.prilaria.butler.ui.model.ClientMessage
import com.prilaria.butler.ui.model.Location
import com.prilaria.butler.ui.model.LocationPickerSource
import com.prilaria.butler.ui.model.LocationType
import com.prilaria.butler.ui.model.ServerMessage
import com.prilaria.butler.ui.model.SuggestionChipItem
import com.prilaria.butler.ui.model.SuggestionItem
import com.prilaria.butler.ui.model.toDto
import com.prilaria.butler.ui.model.toRequestTypeAndDataJson
import com.prilaria.butler.ui.model.toUiModel
import com.prilaria.location.LocationResultData
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import app.common.Utils
import app.di2.DependencyProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import butler.repository.ButlerChatRepository
import app.session.UuidHolder

class ButlerChatViewModel(
    private val butlerChatRepository: ButlerChatRepository,
    private val sessionManager: UuidHolder,
    private val utils: Utils,
    private val userUtils: AppPrefs,
    private val navigationSource: Analytics.NavigationSource?
) : ViewModel() {

    /**
     * Starts in Loading; init() moves it to Welcome or Error, and the first send moves it to Chat.
     */
    private val _uiState = MutableStateFlow<ButlerScreenState>(ButlerScreenState.Loading)
    val uiState: StateFlow<ButlerScreenState> = _uiState

    /**
     * Stays null until initSession succeeds, and is never reset back to null.
     */
    private val _initData = MutableStateFlow<ButlerInitData?>(null)
    val initData: StateFlow<ButlerInitData?> = _initData

    /**
     * A Compose snapshot list, so the UI recomposes on every add, replace or clear; it mixes
     * ClientMessage and ServerMessage entries.
     */
    private val _messages = mutableStateListOf<ButlerMessage>()
    val messages: List<ButlerMessage> get() = _messages

    private val _sending = MutableStateFlow(false)
    val sending: StateFlow<Boolean> = _sending
    /**
     * Nullable on purpose: sends set it to null, while clearChatState and updateSuggestions set a
     * list, which may be empty.
     */
    private val _suggestions = MutableStateFlow<List<SuggestionChipItem>?>(emptyList())
    val suggestions: StateFlow<List<SuggestionChipItem>?> = _suggestions
    private val retryCount = MutableStateFlow(0)
    /**
     * True while fewer than three retries have been counted, so it turns false after the third
     * tryAgain and true again once retryCount is reset; the initial value true applies before any
     * subscriber arrives.
     */
    val retryAllowed = retryCount.map { it < 3 }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    private val initFailureCount = MutableStateFlow(0)
    /**
     * Counts init failures only; clearChatState does not reset it, so it keeps counting across
     * restarts for the life of this view model.
     */
    val retryVisible = initFailureCount.map { it < 3 }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Has no replay or buffer, so an emit with no active collector is dropped rather than kept for
     * later.
     */
    private val _locationPickEvent = MutableSharedFlow<Location?>()
    val locationPickEvent: Flow<Location?> = _locationPickEvent.asSharedFlow()

    // Where the pending location pick request came from
    private var locationPickerSource: LocationPickerSource? = null
    /**
     * Set when the bookmark sheet is opened; it tells onBookmarkLocationSelected whether the
     * chosen bookmark must also update an order summary.
     */
    private var bookmarkSheetSource: BookmarkSheetSource? = null

    /** Last message sent to the backend, resent by [tryAgain]. */
    private var lastClientMessage: ClientMessage? = null

    // -- One-time events --
    /** Fired when user taps "Checkout" and the order is ready to place. */
    private val _checkoutEvent = MutableSharedFlow<ServerMessage.OrderSummary>()
    /**
     * Emitted from trackCheckout after both analytics calls; without a collector at that moment
     * the event is lost.
     */
    val checkoutEvent: Flow<ServerMessage.OrderSummary> = _checkoutEvent

    /**
     * Its first two values are set positionally: true plus the pickup flag to show the sheet, and
     * false, false to hide it.
     */
    private val _bookmarkSheetVisible = mutableStateOf(BookmarkSheetBundle())
    val bookmarkSheetVisible: State<BookmarkSheetBundle> = _bookmarkSheetVisible

    /** Dynamic placeholder text for the chat input. */
    private val _chatInputHint = MutableStateFlow("")
    val chatInputHint: StateFlow<String> = _chatInputHint

    /** Whether the chat input is enabled. */
    private val _isInputEnabled = MutableStateFlow(true)
    val isInputEnabled: StateFlow<Boolean> = _isInputEnabled

    /** Set when the backend reports that the chat session has expired. */
    private val _sessionExpired = MutableStateFlow(false)
    val sessionExpired: StateFlow<Boolean> = _sessionExpired

    /** Fired when the backend reports that the user is not authenticated. */
    private val _userUnauthenticated = MutableSharedFlow<Unit>(replay = 1)
    /**
     * The replay of 1 keeps the signal for a collector that subscribes after the failure was
     * reported.
     */
    val userUnauthenticated: SharedFlow<Unit> = _userUnauthenticated

    private val _locationState = mutableStateOf(
        Location(address = "", lat = 0.0, lng = 0.0)
    )
    val locationState: State<Location> = _locationState

    /**
     * Holds only the coroutine that calls sendMessage; it is cancelled before each new send and on
     * restart.
     */
    private var processingJob: Job? = null


    /** Onboarding tooltip visibility — auto-dismisses after a delay. */
    private val _showOnboardingTooltip = mutableStateOf(false)
    val showOnboardingTooltip: State<Boolean> = _showOnboardingTooltip

    /** Voice mic tooltip visibility — shown until it is dismissed once. */
    private val _showVoiceTooltip = mutableStateOf(
        !utils.prefs.getBoolean("butler_voice_tooltip_shown")
    )
    val showVoiceTooltip: State<Boolean> = _showVoiceTooltip

    /** Mic click event, fired when the mic permission is not denied. */
    private val _micClickEvent = MutableSharedFlow<Unit>()
    val micClickEvent: Flow<Unit> = _micClickEvent

    /** Onboarding sheet show event, replayed to a collector that subscribes late. */
    private val _showTermsSheetOnce = MutableSharedFlow<Unit>(replay = 1)
    /**
     * The replay of 1 lets triggerTermsSheet use tryEmit before the UI collects, and the UI still
     * gets the event later.
     */
    val showTermsSheet: Flow<Unit> = _showTermsSheetOnce

    /** Emits true when the mic is clicked while its permission is denied. */
    private val _micStatusFlow = MutableSharedFlow<Boolean>()
    val micStatusFlow: Flow<Boolean> = _micStatusFlow

    /** Asks the UI to check the mic permission. */
    private val _micPermissionCheckEvent = MutableSharedFlow<Unit>(replay = 1)
    /**
     * The replay of 1 means a permission check requested during init is still delivered when the
     * UI starts collecting.
     */
    val micPermissionCheckEvent: Flow<Unit> = _micPermissionCheckEvent

    /** Mic permission request flag —
     * persisted across app restarts (butler_voice_mic_permission_requested). */
    private val _isMicPermissionRequested = MutableStateFlow(
        utils.prefs.getBoolean("butler_voice_mic_permission_requested")
    )
    val isMicPermissionRequested: StateFlow<Boolean> = _isMicPermissionRequested

    /**
     * Runs after all property initializers above, so utils-based prefs reads are already done;
     * observeMessages starts the only response collector before any send can happen.
     */
    init {
        loadSavedLocation()
        updateMicPermissionStatus()
        observeMessages()
        sessionManager.getUuid()
    }

    fun markMicPermissionRequested() {
        utils.prefs.saveBoolean("butler_voice_mic_permission_requested", true)
        _isMicPermissionRequested.value = true
    }

    /**
     * Counts only order summaries, live or expired, not chat messages; for example a list with one
     * expired and one live summary gives 2.
     */
    val messageCount: Int get() = _messages.count {
        it is ServerMessage.OrderSummary || it is ServerMessage.ExpiredOrderSummary
    }

    /**
     * Does nothing when no chat location is saved, leaving the placeholder location in place.
     */
    private fun loadSavedLocation() {
        utils.chatLocation?.let { savedLocation ->
            val loc = savedLocation.bookmarkPlaceBean()
                ?.let { bookmark ->
                    val localizedTitle = bookmark.name?.takeIf { it.isNotEmpty() }
                        ?: PlaceType.getLocalizedName(
                            bookmark.category ?: "",
                            AppPrefs.isArabic
                        )
                            ?: savedLocation.title()
                    // Title falls back from a non-empty bookmark name, to the localized category
                    // name, to the saved title; address falls back from a non-empty address to
                    // subAddress.
                    Location(
                        bookmarkId = bookmark.id,
                        title = localizedTitle,
                        address = bookmark.address?.takeIf { it.isNotEmpty() } ?: bookmark.subAddress,
                        lat = bookmark.latitude.toDouble(),
                        lng = bookmark.longitude.toDouble()
                    )
                }
                ?: Location(
                    title = savedLocation.title(),
                    address = savedLocation.title(),
                    lat = savedLocation.latLng().latitude,
                    lng = savedLocation.latLng().longitude
                )
            // Either branch yields a Location, so the state is always replaced when a saved
            // location exists.
            _locationState.value = loc
        }
    }

    /**
     * Null until the holder has a uuid, so analytics calls made before a session exists pass no
     * token.
     */
    val sessionToken: String?
        get() = if (sessionManager.hasUuid()) sessionManager.getUuid() else null

    /**
     * Only Error and OrderSummary are reported; all other message types are ignored.
     */
    private fun trackServerEvent(message: ServerMessage) {
        val tracker = Analytics.getInstance()
        val trackerLegacy = DependencyProvider.socketClient
        when (message) {
            is ServerMessage.Error -> {
                tracker.trackServerError("ai_chat_conversation_butler", "ai_chat_intro_butler", sessionToken)
                trackerLegacy.trackAiConnectionError("ai_chat_conversation_butler", "ai_chat_intro_butler", sessionToken)
            }
            is ServerMessage.OrderSummary -> {
                // Called after addServerMessage, so the size already includes this summary.
                tracker.trackOrderSummaryLoaded("ai_chat_conversation_butler", "ai_chat_intro_butler", _messages.size, sessionToken)
                trackerLegacy.trackOrderSummaryLoaded("ai_chat_conversation_butler", "ai_chat_intro_butler", _messages.size, sessionToken)
            }
            else -> Unit
        }
    }

    /**
     * The repository's response flow is collected for the whole view model scope; sends only
     * trigger requests and never read replies themselves.
     */
    private fun observeMessages() {
        viewModelScope.launch {
            butlerChatRepository.pollResponses()
                .map {
                    when (it) {
                        is ButlerResult.Success -> it.data.toUiModel()
                        is ButlerResult.Error -> ServerMessage.Error(message = it.message)
                        is ButlerResult.SessionExpired -> {
                            // Session-expired and unauthenticated results map to null so
                            // filterNotNull drops them and nothing is added to the list.
                            _sessionExpired.value = true
                            null
                        }
                        is ButlerResult.UserUnauthenticated -> {
                            // emit can suspend here, but the replay of 1 lets it complete without
                            // a collector.
                            _userUnauthenticated.emit(Unit)
                            null
                        }
                    }
                }
                .filterNotNull()
                .distinctUntilChanged { old, new ->
                    old is ServerMessage.Status && new is ServerMessage.Status && old.message == new.message
                }
                .collect { message ->
                    if (message !is ServerMessage.Error && message !is ServerMessage.Status) {
                        // Only a real reply resets the retry budget; errors and repeated status
                        // updates leave retryCount as it is.
                        retryCount.update { 0 }
                    }
                    // Placed first so that trackServerEvent and the sending check see the list
                    // with this message in it.
                    addServerMessage(message = message)
                    trackServerEvent(message)
                    updateSuggestions(message)
                    // Input stays locked while the newest message is a status update, and unlocks
                    // for any other reply, errors included.
                    _isInputEnabled.value = message !is ServerMessage.Status
                    _chatInputHint.value = message.chatInputHint.orEmpty()
                    // Sending stays true while any Status or live OrderSummary remains anywhere in
                    // the list, not only when it is the last entry.
                    _sending.value = _messages.any {
                        it is ServerMessage.Status || it is ServerMessage.OrderSummary
                    }
                }
        }
    }

    /** Emits the onboarding sheet event unless the sheet was already shown. */
    private fun triggerTermsSheet() {
        // Reads the flag each time, so once markOnboardingAsShown has saved it, later inits never
        // show the sheet.
        if (!utils.prefs.getBoolean("butler_onboarding_sheet_shown")) {
            _showTermsSheetOnce.tryEmit(Unit)
        }
    }

    // -- Public API --

    /** Centralized: prepares the message list, shows a status placeholder and sends [data]. */
    private fun sendMessageInternal(data: ClientMessage) {
        // Cancelling first means only the newest send coroutine is kept in processingJob.
        processingJob?.cancel()
        // The first send leaves Welcome for Chat and asks the UI to check the mic permission
        // again.
        if (uiState.value != ButlerScreenState.Chat) {
            _uiState.value = ButlerScreenState.Chat
            updateMicPermissionStatus()
        }
        // Stored before the list is rebuilt so tryAgain can resend exactly this message.
        lastClientMessage = data

        // Built from a copy and then swapped in with clear and add, so the list is replaced in one
        // pass rather than edited in place.
        val updatedMessages = prepareMessagesForRequest()
        _chatInputHint.value = ""
        _isInputEnabled.value = false
        _messages.clear()
        _messages += updatedMessages
        // This trailing placeholder is what addServerMessage replaces with the next reply.
        _messages += ServerMessage.Status()
        _sending.value = true

        processingJob = viewModelScope.launch {
            val (requestType, dataJson) = data.toRequestTypeAndDataJson()
            // Counted after the rebuild; client messages survive prepareMessagesForRequest, so for
            // a first text on an empty list the count is 1 and the last sendMessage argument is
            // true.
            val userMessageCount = _messages.count { it is ClientMessage }
            val loc = locationState.value.toDto()
            // dataJson must be a JSON object here, since asJsonObject is called on it.
            butlerChatRepository.sendMessage(
                requestType,
                dataJson.asJsonObject,
                loc,
                userMessageCount == 1
            )
        }
    }

    /** Clears chat state for a fresh session. */
    private fun clearChatState() {
        // Does not cancel processingJob or reset initFailureCount; restartChat cancels the job
        // itself before calling this.
        _messages.clear()
        _suggestions.update { emptyList() }
        retryCount.update { 0 }
        _chatInputHint.update { "" }
        _isInputEnabled.update { true }
        _sessionExpired.update { false }
        _sending.update { false }
        _bookmarkSheetVisible.value = _bookmarkSheetVisible.value.copy(false, false)
        lastClientMessage = null
        locationPickerSource = null
        bookmarkSheetSource = null
    }

    /** Expires the last order summary, finalizes the last location and drops errors and statuses. */
    private fun prepareMessagesForRequest(): MutableList<ButlerMessage> {
        // Works on a copy so _messages only changes when sendMessageInternal swaps the result in.
        return _messages.toMutableList().apply {
            // 1. Expire the last order summary
            val orderIndex = indexOfLast { it is ServerMessage.OrderSummary }
            // Only the last live summary is expired; summaries earlier in the list were already
            // expired by earlier sends.
            if (orderIndex != -1) {
                val original = this[orderIndex] as ServerMessage.OrderSummary
                // orderDetails flattens the items, for example quantity 2, size "Large", name
                // "Pizza" plus quantity 1, no size, name "Cola" gives "2x Large Pizza, 1x Cola".
                this[orderIndex] = ServerMessage.ExpiredOrderSummary(
                    message = original.message,
                    title = original.title,
                    version = original.version,
                    orderDetails = original.orderItems.joinToString(", ") { item ->
                        val sizeText = item.size?.let { "$it " } ?: ""
                        "${item.quantity}x $sizeText${item.name}"
                    }
                )
            }

            // 2. Mark last ResolveLocation as finalized
            val locIndex = indexOfLast { it is ServerMessage.ResolveLocation }
            // Finalizing the last location request keeps its picker from being used again once the
            // conversation moves on.
            if (locIndex != -1) {
                val resolve = this[locIndex] as ServerMessage.ResolveLocation
                if (!resolve.isLocationFinalized) {
                    this[locIndex] = resolve.copy(isLocationFinalized = true)
                }
            }

            // Errors and old placeholders are dropped, so a retry shows only the fresh Status
            // appended by the caller.
            removeAll { it is ServerMessage.Error || it is ServerMessage.Status }
        }
    }

    /** Replaces the last message if it is a status placeholder, otherwise appends [message]. */
    private fun addServerMessage(message: ServerMessage) {
        // If no placeholder is pending, for example after the first reply to a send, extra replies
        // are appended.
        if (_messages.lastOrNull() is ServerMessage.Status) {
            _messages[_messages.lastIndex] = message
        } else {
            _messages.add(message)
        }
    }

    /** Tries to update the order location based on [isPickup] and dispatches the change. */
    private fun updateOrderLocation(isPickup: Boolean, newLocation: Location) {
        // Acts only when the newest message is a live order summary; otherwise the picked location
        // is ignored.
        val lastMessage = _messages.lastOrNull() ?: return
        if (lastMessage !is ServerMessage.OrderSummary) return

        val current: Location
        val updatedMessage: ServerMessage.OrderSummary

        if (isPickup) {
            // Check existing pickup
            current = lastMessage.pickupLocation
            // No update and no request are made when the new point matches the current pickup
            // according to AppUtils.isSameLocation.
            if (AppUtils.isSameLocation(current.lat, current.lng, newLocation.lat, newLocation.lng)) return

            // Copying the current location keeps its other fields and replaces only title,
            // address, lat and lng.
            updatedMessage = lastMessage.copy(
                pickupLocation = current.copy(
                    title = newLocation.title,
                    address = newLocation.address,
                    lat = newLocation.lat,
                    lng = newLocation.lng
                )
            )
        } else {
            // Check existing delivery
            current = lastMessage.deliveryLocation
            if (AppUtils.isSameLocation(current.lat, current.lng, newLocation.lat, newLocation.lng)) return

            updatedMessage = lastMessage.copy(
                deliveryLocation = current.copy(
                    title = newLocation.title,
                    address = newLocation.address,
                    lat = newLocation.lat,
                    lng = newLocation.lng
                )
            )
        }

        // The edited summary is written back first, but sendMessageInternal then turns this last
        // summary into an ExpiredOrderSummary while the server works.
        _messages[_messages.lastIndex] = updatedMessage

        val type = if (isPickup) LocationType.PICK_UP else LocationType.DROP_OFF
        // The backend gets the location taken from the updated summary, matching the side that
        // changed.
        sendMessageInternal(
            ClientMessage.UpdateLocation(
                locationType = type,
                location = if (type == LocationType.PICK_UP) updatedMessage.pickupLocation else updatedMessage.deliveryLocation
            )
        )
    }

    private fun updateSuggestions(message: ServerMessage) {
        // Only Chat and ResolveLocation replies carry chips; every other reply clears them to an
        // empty list.
        _suggestions.value = when (message) {
            is ServerMessage.Chat -> message.suggestions
            is ServerMessage.ResolveLocation -> message.suggestions
            else -> emptyList()
        }
    }

    /** Clears the suggestions, adds the chat message to _messages, then sends it. */
    private fun sendChatMessage(chatMessage: ClientMessage.Chat) {
        // The user message is added before sendMessageInternal, so prepareMessagesForRequest keeps
        // it and the first-message count includes it.
        _suggestions.update { null }
        _messages.add(chatMessage)
        sendMessageInternal(chatMessage)
    }

    fun restartChat() {
        // Cancelled outside the coroutine so a pending send cannot run while the restart waits on
        // endSession.
        processingJob?.cancel()
        viewModelScope.launch {
            _uiState.value = ButlerScreenState.Loading
            // Ends the old session before the holder is cleared, so the current uuid is the one
            // ended.
            butlerChatRepository.endSession(sessionManager.getUuid())
            sessionManager.clear()
            clearChatState()
            // Called with no message, so it takes the initSession path and shows Welcome again on
            // success.
            init()
        }
    }

    fun confirmRestartChat() {
        _sessionExpired.value = false
        restartChat()
    }

    fun endChatSession() {
        // An expired session is not ended on the backend; the local uuid is cleared either way.
        if (!_sessionExpired.value) {
            if (_uiState.value == ButlerScreenState.Chat || hasMessages()) {
                // Captured before clear() runs on the next line, so the launched call uses the old
                // uuid.
                val uuid = sessionManager.getUuid()
                viewModelScope.launch { butlerChatRepository.endSession(uuid) }
            }
        }
        sessionManager.clear()
    }

    fun requestPickLocation(source: LocationPickerSource) {
        locationPickerSource = source

        // The source is stored first so onLocationResult knows which message to update when the
        // result returns.
        when (source) {
            is LocationPickerSource.ResolveLocationMessage -> {
                val location = source.location
                viewModelScope.launch { _locationPickEvent.emit(location) }
            }
            is LocationPickerSource.OrderSummaryMessage -> {
                val location = source.location
                val isPickup = (locationPickerSource as LocationPickerSource.OrderSummaryMessage).isPickup

                // The user's own location is picked from the bookmark sheet, any other one on the map
                if (location.isUserLocation) {
                    // Opening the sheet also stores a bookmark source, so the chosen bookmark is
                    // routed through onBookmarkLocationSelected.
                    showBookmarkSheet(BookmarkSheetSource.OrderSummaryMessage(isPickup))
                } else {
                    // emit suspends, so it runs in a coroutine; with no collector the pick event
                    // is dropped.
                    viewModelScope.launch {
                        _locationPickEvent.emit(location)
                    }
                }
            }
        }
    }

    fun showBookmarkSheet(source: BookmarkSheetSource) {
        bookmarkSheetSource = source
        // Any source other than an order summary opens the sheet in non-pickup mode.
        val isPickup = (source as? BookmarkSheetSource.OrderSummaryMessage)?.isPickup ?: false
        _bookmarkSheetVisible.value = _bookmarkSheetVisible.value.copy(true, isPickup)
    }

    /** Applies a picked location to the message that requested the picker. */
    fun onLocationResult(resultData: LocationResultData) {
        when (val source = locationPickerSource) {
            is LocationPickerSource.ResolveLocationMessage -> {
                val message = _messages.lastOrNull()
                if (message != null) {
                    // Returning here, or on the same-location check below, exits the whole method,
                    // so locationPickerSource is not cleared on these paths.
                    if (message !is ServerMessage.ResolveLocation) return
                    // A pick with the same coordinates as the current location changes nothing and
                    // sends nothing.
                    if (message.location != null && AppUtils.isSameLocation(message.location.lat, message.location.lng, resultData.latitude, resultData.longitude)) return
                    // The map confirmation is tracked only when an earlier location existed.
                    if (message.location != null) {
                        Analytics.getInstance().trackConfirmation(
                            "ai_chat_conversation_butler",
                            "ai_chat_intro_butler",
                            "MAP_CONFIRMATION".lowercase(),
                            sessionToken
                        )
                        DependencyProvider.socketClient.trackBranchConfirmation(
                            "ai_chat_conversation_butler",
                            "ai_chat_intro_butler",
                            "MAP_CONFIRMATION".lowercase(),
                            sessionToken
                        )
                    }
                    // Keeps the existing location's other fields when there is one; otherwise the
                    // location is built from the result alone.
                    val newLocation = message.location?.copy(
                        title = resultData.locationTitle,
                        address = formatAddress(resultData.locationTitle, resultData.address),
                        lat = resultData.latitude,
                        lng = resultData.longitude
                    ) ?: resultData.toLocation()
                    // Setting isLocationFinalized marks this request as answered; distance stays
                    // null when the result has none.
                    val updated = message.copy(
                        title = resultData.locationTitle.orEmpty(),
                        location = newLocation,
                        isLocationFinalized = true,
                        distance = resultData.distance?.toDouble()
                    )
                    // Replaced in place before sending so prepareMessagesForRequest sees it
                    // already finalized.
                    _messages[_messages.lastIndex] = updated
                    sendMessageInternal(
                        ClientMessage.UpdateLocation(
                            locationType = updated.locationType,
                            location = newLocation
                        )
                    )
                }
            }
            is LocationPickerSource.OrderSummaryMessage -> {
                updateOrderLocation(source.isPickup, resultData.toLocation())
            }
            null -> Unit
        }
        // Clear edit mode
        locationPickerSource = null
    }

    fun onBookmarkLocationSelected(location: Location) {
        // The bookmark becomes the chat location for later requests whatever the sheet was opened
        // for.
        _locationState.value = location
        // If bookmark selected from OrderSummary picker, update that location
        (bookmarkSheetSource as? BookmarkSheetSource.OrderSummaryMessage)?.let {
            // Must run before resetBookmarkSheet, which sets bookmarkSheetSource back to null.
            updateOrderLocation(it.isPickup, location)
        }
        // Hides the sheet and drops the source on every selection, not only for order summaries.
        resetBookmarkSheet()
    }

    fun restoreOrder(restoreOrder: ClientMessage.RestoreOrder){
        Analytics.getInstance().trackRestoreOrder(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            restoreOrder.version.toInt(),
            sessionToken
        )
        DependencyProvider.socketClient.trackRestoreAi(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            restoreOrder.version.toInt(),
            sessionToken
        )
        sendMessageInternal(restoreOrder)
    }

    fun sendTextMessage(message: String) {
        // First-message tracking fires only while the list is empty, so the isEmpty argument
        // passed below is always true.
        if (_messages.isEmpty()) {
            Analytics.getInstance().trackFirstMessage(
                "ai_chat_conversation_butler",
                "ai_chat_intro_butler",
                message,
                _messages.isEmpty(),
                sessionToken
            )
            DependencyProvider.socketClient.trackFirstMessage(
                "ai_chat_conversation_butler",
                "ai_chat_intro_butler",
                message,
                _messages.isEmpty(),
                sessionToken
            )
        }
        sendChatMessage(ClientMessage.Chat(message = message))
    }

    fun onSuggestionClicked(item: SuggestionItem, index: Int) {
        // Only the Butler home screen source gets its own path; every other source, null included,
        // is reported as the intro screen.
        val path = when {
            navigationSource == Analytics.NavigationSource.NAVIGATION_BUTLER_HOME_SCREEN -> "butler_home_screen"
            else -> "ai_chat_intro_butler"
        }
        Analytics.getInstance().trackSuggestionClicked(
            path,
            "ai_chat_intro_butler",
            item.label,
            index,
            sessionToken
        )
        DependencyProvider.socketClient.trackQuickBillClicked(
            path,
            "ai_chat_intro_butler",
            item.label,
            index,
            sessionToken
        )
        sendChatMessage(ClientMessage.Chat(message = item.prompt))
    }

    fun onSuggestionChipClicked(item: SuggestionChipItem, index: Int) {
        Analytics.getInstance().trackSuggestionChipClicked(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            item.label,
            index,
            sessionToken
        )
        DependencyProvider.socketClient.trackSuggestedOptionClicked(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            item.label,
            index,
            sessionToken
        )
        // The chip's label is shown and its prompt is sent, together with the chip's rank.
        val message = ClientMessage.AiSuggestionSelected(
            message = item.label, prompt = item.prompt, itemRank = index
        )
        // Follows the same order as sendChatMessage: hide chips, add the user message, then send.
        _suggestions.update { null }
        _messages.add(message)
        sendMessageInternal(message)
    }

    /** Sends a cart change made by the user. */
    fun sendCartUpdate(updateCart: ClientMessage.UpdateCart) {
        sendMessageInternal(updateCart)
    }

    /** Hides the voice tooltip and remembers that it was shown. */
    fun dismissVoiceTooltip() {
        _showVoiceTooltip.value = false
        utils.prefs.saveBoolean("butler_voice_tooltip_shown", true)
    }

    /** Asks the UI to check the current mic permission. */
    fun updateMicPermissionStatus() {
        // Only emits a request; the UI answers it by checking the permission.
        viewModelScope.launch {
            _micPermissionCheckEvent.emit(Unit)
        }
    }

    /** Reports a denied mic permission, otherwise fires the mic click event. */
    fun handleMicClick(isMicPermissionDenied: Boolean) {
        // Exactly one of the two events is emitted per click, depending on the permission flag.
        viewModelScope.launch {
            if (isMicPermissionDenied) {
                _micStatusFlow.emit(true)
            } else {
                _micClickEvent.emit(Unit)
            }
        }
    }

    fun hasMessages(): Boolean = _messages.isNotEmpty()

    fun resetBookmarkSheet() {
        _bookmarkSheetVisible.value = _bookmarkSheetVisible.value.copy(false, false)
        bookmarkSheetSource = null
    }

    fun init(message: String? = null, index: Int? = null) {
        // A preset message skips initSession and goes straight to a chat send, which also moves
        // the state to Chat.
        if (!message.isNullOrEmpty()) {
            val path = when (navigationSource) {
                Analytics.NavigationSource.NAVIGATION_BUTLER_HOME_SCREEN -> "butler_home_screen"
                Analytics.NavigationSource.NAVIGATION_NEW_HOME_SCREEN -> "new_home_screen"
                else -> "ai_chat_intro_butler"
            }
            Analytics.getInstance().trackSuggestionClicked(
                path,
                "ai_chat_intro_butler",
                message,
                index ?: 0,
                sessionToken
            )
            DependencyProvider.socketClient.trackQuickBillClicked(
                path,
                "ai_chat_intro_butler",
                message,
                index ?: 0,
                sessionToken
            )
            // Tracking runs before the send, so it uses the session token as it is before the
            // request.
            sendChatMessage(
                ClientMessage.Chat(message = message)
            )
        } else {
            viewModelScope.launch {
                _uiState.value = ButlerScreenState.Loading
                val loc = locationState.value.toDto()
                // Each failure result returns from the coroutine early, so Welcome, tracking and
                // the terms sheet follow only success.
                when (val result = butlerChatRepository.initSession(loc)) {
                    is ButlerResult.Success -> _initData.emit(result.data.toUiModel())
                    is ButlerResult.Error -> { _uiState.value = ButlerScreenState.Error; return@launch }
                    is ButlerResult.SessionExpired -> { _sessionExpired.value = true; return@launch }
                    is ButlerResult.UserUnauthenticated -> { _userUnauthenticated.emit(Unit); return@launch }
                }
                // Set after initData has been emitted, so the Welcome screen already has its data.
                _uiState.value = ButlerScreenState.Welcome
                Analytics.getInstance().trackWelcome(
                    "ai_chat_intro_butler",
                    "ai_chat_intro_butler",
                    sessionToken
                )
                DependencyProvider.socketClient.trackChatIntroLoaded(
                    "ai_chat_intro_butler",
                    "ai_chat_intro_butler",
                    sessionToken
                )
                // Show onboarding sheet
                triggerTermsSheet()
            }
        }
    }

    /** Marks the onboarding sheet as shown and, if not shown before, shows the onboarding tooltip for a while. */
    fun markOnboardingAsShown() {
        utils.prefs.saveBoolean("butler_onboarding_sheet_shown", true)
        // The tooltip shows at most once: after the first show, dismissOnboardingTooltip saves its
        // flag.
        if (!utils.prefs.getBoolean("butler_onboarding_tooltip_shown")) {
            _showOnboardingTooltip.value = true
            viewModelScope.launch {
                // Hidden after 5000 ms unless it was dismissed earlier; dismissing twice just
                // saves the same flag again.
                delay(5000)
                dismissOnboardingTooltip()
            }
        }
    }

    /** Hides the onboarding tooltip and remembers that it was shown. */
    fun dismissOnboardingTooltip() {
        _showOnboardingTooltip.value = false
        utils.prefs.saveBoolean("butler_onboarding_tooltip_shown", true)
    }

    fun trackCheckout(orderSummary: ServerMessage.OrderSummary) {
        Analytics.getInstance().trackCheckout(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            messageCount,
            orderSummary.orderAmount.toDouble(),
            orderSummary.deliveryLocation.lat,
            orderSummary.deliveryLocation.lng,
            orderSummary.pickupLocation.lat,
            orderSummary.pickupLocation.lng,
            sessionToken
        )
        DependencyProvider.socketClient.trackCheckoutAi(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            messageCount,
            orderSummary.orderAmount.toDouble(),
            orderSummary.deliveryLocation.lat,
            orderSummary.deliveryLocation.lng,
            orderSummary.pickupLocation.lat,
            orderSummary.pickupLocation.lng,
            sessionToken
        )
        // Launched because emit suspends; the event is lost if nothing is collecting
        // checkoutEvent.
        viewModelScope.launch {
            _checkoutEvent.emit(orderSummary)
        }
    }

    fun sendConfirmation(data: ClientMessage) {
        Analytics.getInstance().trackConfirmation(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            "CHAT_CONFIRMATION".lowercase(),
            sessionToken
        )
        DependencyProvider.socketClient.trackBranchConfirmation(
            "ai_chat_conversation_butler",
            "ai_chat_intro_butler",
            "CHAT_CONFIRMATION".lowercase(),
            sessionToken
        )

        // Precondition: the last message must be a ResolveLocation; on an empty list or any other
        // type this line throws.
        val last = _messages.last() as ServerMessage.ResolveLocation
        val updated = last.copy(isLocationFinalized = true)
        _messages[_messages.lastIndex] = updated
        sendMessageInternal(data)
    }

    /** Increments the retry count and resends the last message. */
    fun tryAgain() {
        viewModelScope.launch {
            val message = lastClientMessage
            // With no stored message, for example after clearChatState, nothing is counted or
            // sent.
            if (message != null) {
                // Counted before the send, so three taps without a real reply in between make
                // retryAllowed false.
                retryCount.value = retryCount.value + 1
                Analytics.getInstance().trackTryAgain(
                    "ai_chat_conversation_butler",
                    "ai_chat_intro_butler",
                    retryCount.value,
                    sessionToken
                )
                DependencyProvider.socketClient.trackTryAgain(
                    "ai_chat_conversation_butler",
                    "ai_chat_intro_butler",
                    retryCount.value,
                    sessionToken
                )
                sendMessageInternal(message)
            }
        }
    }

    /** Increments init retry and re-initializes the session. */
    fun incrementInitFailureCount() {
        // Each failed init raises the count, and after the third one retryVisible turns false
        // before the next attempt starts.
        initFailureCount.value = initFailureCount.value + 1
        init()
    }
}
