/*
 * Lets the user pick a position by dragging a map under a fixed pin, shows the address for it,
 * optionally saves, updates or removes it as a bookmark with a sub-address and photos, and returns
 * a LocationResultData to the caller. onCreate injects and attaches the presenter and creates the
 * map provider. The map-ready callback onInfoWindowClick then builds the screen through
 * showPreDataPrepareMapUi. From then on, camera move and idle callbacks drive a delayed
 * reverse-geocode that writes the address and position into the presenter. The select button, or
 * the add-address sheet through onSaveLocation, picks a bookmark dialog or finishes directly, and
 * every path ends in changeResultState. Shared state lives in the images and removedImageIds lists
 * and in flags such as isCameraHandled, isLocationChanged and isPlaceSelected, which later
 * callbacks read.
 */
package com.prilaria.location

import com.prilaria.utils.AppPrefs
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.graphql.BaseActivity
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.maps.MapProviders
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.me.SavedAddressesActivity
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.BookmarkTitleHelper
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.PermissionRequester
import com.prilaria.utils.TakeImages
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.location.LatLng
import app.common.AppConstants
import app.common.PhotoRotateTask
import app.common.SimpleTextWatcher
import app.common.Utils
import app.common.ViewUtils
import app.binding.ActivityNewSelectLocationBinding
import app.binding.TooltipUpArrowBinding
import app.binding.TooltipBinding
import app.di.ServiceLocator
import app.dialog.BookmarkDialog
import app.dialog.TextSubmitListener
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.common.dpToPx
import app.extensions.gone
import app.extensions.invisible
import app.extensions.notNull
import app.extensions.visible
import featureflags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.Job
import resource.Resource
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import listeners.ItemClickListener
import app.location5.DeliveryType
import app.location5.SaveLocationDetails
import app.location5.LocationView
import gs.MapReadyListener
import gs.MapProvider
import gs.MapType
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.order2.LocationPermissionHelper
import app.analytics.Analytics

/**
 * Activity for selecting the location on the map.
 */
class NewSelectLocationActivity :
    BaseActivity(),
    LocationView,
    SavedLocationSheet.OnLocationSelectedListener,
    LocationPermissionHelper.LocationListener,
    MapReadyListener,
    AddAddressBottomSheetDialog.SaveLocationListener {

    /**
     * Injected by showSplash before super.onCreate. It holds the chosen position, address, area,
     * city and selected bookmark, and changeResultState reads the result from it rather than from
     * the map.
     */
    @Inject
    lateinit var presenter: SelectLocationPresenter

    companion object {
        /**
         * Builds the launch intent. The request goes under "location_data", the key that
         * requestData reads back with a non-null assertion, so a caller that skips this builder
         * must put the same extra or the first access throws. REORDER_TO_FRONT brings an existing
         * instance of this screen forward instead of starting another one.
         */
        @JvmStatic
        fun newIntent(context: Context?, requestData: LocationRequestData): Intent {
            val intent = Intent(context, NewSelectLocationActivity::class.java)
            intent.putExtra("location_data", requestData)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }

    /**
     * Holds the add-address sheet only while it is shown. showAddAddressSheet sets it and the
     * sheet's dismiss callback clears it, so fetchAddress and setLoadingState push updates only
     * into a live sheet.
     */
    private var addressSheet: AddAddressBottomSheetDialog? = null
    private lateinit var binding: ActivityNewSelectLocationBinding
    private var addressDialog: AddAddressBottomSheetDialog? = null
    private lateinit var mapProvider: MapProvider
    private var mapBitmap: Bitmap? = null
    /**
     * Set when the app itself sends the camera to the current location. The next onCameraIdle
     * reads it once and then resets it to false.
     */
    private var isLocationChanged = false
    private var isBookmarkChanged = false
    private var isSearchExpanded = false
    private var isMapTypeExpanded = false
    private var isSearchTooltipDismissed = false
    /**
     * Stays false until the first camera idle or the first resolved address. While a bookmark is
     * selected and this is still false, onCameraIdle skips geocoding so the bookmark's stored
     * address is kept.
     */
    private var isCameraHandled = false
    private var isAddressFetched = false
    /**
     * Becomes true on the first camera move of any kind and stays true. It is handed to the
     * add-address sheet when that sheet opens.
     */
    private var hasMapMoved = false
    /**
     * The first non-empty address resolved on this screen. changeResultState compares the final
     * address against it to decide whether geo hex details are stored and a change is tracked.
     */
    private var currentAddress: String? = null
    private var searchTooltip: TooltipPopup? = null
    private var attachPhotoTooltip: TooltipPopup? = null
    private lateinit var dialogHelper: ClientConfig
    private lateinit var bookmarkBuilder: BookmarkDialog
    private lateinit var imageAdapter: ImageListAdapter
    private var selectedPlaceName: String? = null
    private var selectedPlaceId: String? = null
    private var isPlaceSelected: Boolean = false

    /**
     * Each lookup keeps its job so that a newer request cancels the one still pending: address
     * fetch, place details and search.
     */
    private var fetchAddressJob: Job? = null
    private var placeDetailsJob: Job? = null
    private var searchJob: Job? = null

    /**
     * The latest address text, from a geocode result or a restored bookmark. It is passed to the
     * add-address sheet.
     */
    private var addressText = ""
    private var isCameraMovedByApp = true
    private var currentMapType: MapType = MapType.NORMAL
    /**
     * Images shown in rvImages and sent with bookmark saves. An entry without an imageId is new,
     * and an entry with one came from a saved bookmark. ImageListAdapter is given this same list,
     * so every change here must be followed by notifyDataSetChanged.
     */
    private var images: ArrayList<UploadImageBean> = arrayListOf()
    /**
     * Ids of saved bookmark images the user dropped. They are sent to updateBookmark and count as
     * a change in hasImageChanges.
     */
    private var removedImageIds: ArrayList<String> = arrayListOf()
    /**
     * Created on first show with the request's location mode. The same sheet instance is reused
     * for later shows.
     */
    private val savedAddressesDialog by lazy { SavedLocationSheet.create(this, requestData.locationMode) }
    private val permissionHelper by lazy { PermissionRequester(this) }
    private val locationPermissionHandler by lazy { LocationPermissionHelper(this, permissionHelper, this) }
    /**
     * Debounce before each reverse-geocode, read from a feature flag. For example, "250" gives 250
     * ms, while an empty or non-numeric value such as "abc" gives null and falls back to 500 ms.
     */
    private var pollDelayMs: Int = FeatureFlags.mapDraggingGeocodeDelayMs.value.toIntOrNull() ?: 500
    /**
     * Read lazily from the launch intent. The non-null assertion throws if the activity was
     * started without the "location_data" extra.
     */
    private val requestData: LocationRequestData by lazy {
        intent.getParcelableExtra<LocationRequestData>("location_data")!!
    }
    /**
     * Read once per instance. It switches every search path between the autocomplete bar
     * cvMapSearchBar and the legacy etSearch field with a paste container.
     */
    private val isNewSearchEnabled = FeatureFlags.enableSearchAutocomplete.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and presenter attachment run before anything else, so presenter is set before
        // any other method can touch it.
        showSplash()
        super.onCreate(savedInstanceState)
        binding = ActivityNewSelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the availability check fails, no map provider is created. No map-ready callback
        // arrives, the UI setup in showPreDataPrepareMapUi never runs, and isSelectLocationOpen is
        // left unset.
        if (!ApiAvailabilityHelper.checkAvailability(this)) {
            return
        }
        // A global flag that stays true while this screen exists. onDestroy clears it.
        AppConstants.isSelectLocationOpen = true
        setupMapProvider()
    }

    /**
     * The click handlers pass isMapTypeExpanded as collapse, which makes each call a toggle: true
     * collapses an open list and false opens a closed one. While the list is collapsed only the
     * card takes taps, and while it is open only the close icon does.
     */
    private fun toggleMapTypeOptions(collapse: Boolean) {
        binding.llMapTypes.visibility = if (collapse) View.GONE else View.VISIBLE
        binding.ivMapType.setImageResource(if (collapse) R.drawable.ic_map_stlye else R.drawable.img_close_white)
        binding.ivMapType.contentDescription =
            getString(if (collapse) R.string.lbl_map_type else R.string.lbl_close)
        binding.ivMapType.isSelected = !collapse
        binding.cvMapType.isClickable = collapse
        binding.ivMapType.isClickable = !collapse
        isMapTypeExpanded = !collapse
    }

    /**
     * Order of checks: a missing address blocks everything, then add, remove and update are tried
     * in turn, and otherwise the result is returned. For example, a checked box with no bookmark
     * outside edit mode opens the save dialog. An unchecked box with a bookmark and an unchanged
     * address asks to remove it. A checked box with a changed sub-address or new photos asks to
     * update.
     */
    private fun onSelectLocationClick() {
        val shouldAddBookmark =
            binding.cbSaveAddress.isChecked && presenter.getBookmark() == null && !isEditMode()
        val shouldRemoveBookmark =
            !binding.cbSaveAddress.isChecked && presenter.getBookmark() != null && !hasAddressChanged()
        val shouldUpdateBookmark = binding.cbSaveAddress.isChecked && hasBookmarkChanges()
        when {
            presenter.getAddress() == null -> showTitledDialog(
                getString(R.string.msg_error_invalid_delivery_location),
                getString(R.string.app_name)
            )
            shouldAddBookmark -> showSaveBookmarkDialog()
            shouldRemoveBookmark -> showRemoveBookmarkDialog()
            shouldUpdateBookmark -> showUpdateBookmarkDialog()
            else -> checkAccuracyAndFinish()
        }
    }

    /**
     * There are two paths. From the sheet, the bookmark is created right away from the sheet's
     * label, sub-detail, category and images. Otherwise a title dialog opens with a default title
     * built from the sub-address and address.
     */
    private fun showSaveBookmarkDialog(saveLocationDetails: SaveLocationDetails? = null) {
        if (saveLocationDetails != null) {
            presenter.createBookmark(
                saveLocationDetails.label,
                saveLocationDetails.subDetail,
                saveLocationDetails.categoryId,
                saveLocationDetails.images
            ) { bean, message ->
                isBookmarkChanged = true
                // The result action is 147 when the presenter returns no bean together with a
                // message, and 144 otherwise. Either way the screen finishes through
                // changeResultState.
                changeResultState(message, if (bean == null && message != null) 147 else 144, saveLocationDetails)
            }
        } else {
            // Submitting creates the bookmark from the trimmed label and sub-address, the request
            // category (empty when null) and the pending images. Cancelling returns the location
            // without saving anything.
            val listener = object : TextSubmitListener {
                override fun onSubmit(dialog: Dialog, label: String) {
                    presenter.createBookmark(
                        label.trim(),
                        binding.etSubAddress.text.toString().trim(),
                        requestData.categoryId ?: "",
                        images
                    ) { bean, message ->
                        dialog.dismiss()
                        isBookmarkChanged = true
                        changeResultState(message, if (bean == null && message != null) 147 else 144)
                    }
                }

                override fun onCancel() {
                    changeResultState()
                }
            }
            val title = BookmarkTitleHelper.getDefaultTitle(
                binding.etSubAddress.text.toString().trim(),
                presenter.getAddress()
            )
            // Kept in a field so that setLoadingState can drive its spinner on ListUpdate.Add.
            // That handler checks isInitialized because this dialog may never be built.
            bookmarkBuilder = BookmarkDialog.create(this).setTitle(title).setListener(listener)
            bookmarkBuilder.show()
        }
    }

    /**
     * Legacy search only. When collapsed, the card wraps its icon and hides the field. When
     * expanded, it fills the width and either shows the tooltip after 300 ms or focuses the field
     * with the keyboard. Collapsing always hides the keyboard.
     */
    private fun toggleSearch(collapse: Boolean) {
        binding.llSearchOptions.visibility = if (collapse) View.GONE else View.VISIBLE
        binding.ivSearch.setImageResource(if (collapse) R.drawable.ic_search_map else R.drawable.img_close_white)
        binding.ivSearch.contentDescription =
            getString(if (collapse) R.string.lbl_search else R.string.lbl_close)
        binding.ivSearch.isSelected = !collapse
        val layoutParams = binding.cvSearch.layoutParams
        layoutParams.width =
            if (collapse) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        binding.cvSearch.layoutParams = layoutParams
        binding.etSearch.visibility = if (collapse) View.GONE else View.VISIBLE
        isSearchExpanded = !collapse
        binding.cvSearch.isClickable = collapse
        binding.ivSearch.isClickable = !collapse
        if (collapse) {
            hideKeyboard(binding.etSearch)
        } else if (shouldShowSearchTooltip()) {
            objUtils.delay(300L) { showSearchTooltip() }
        } else {
            focusSearchField()
        }
    }

    /**
     * Warns about a low location accuracy before returning the result
     */
    private fun showAccuracyWarning(saveLocationDetails: SaveLocationDetails?) {
        // Skips the dialog when the activity is already finishing, for example after a result was
        // set in the meantime.
        if (isFinishing) {
            return
        }
        // The callback hands the same sheet details on to changeResultState, so the values entered
        // in the sheet survive the warning.
        DialogUtils.showYesNoDialog(
            this,
            getString(R.string.msg_accuracy_warning),
            getString(R.string.app_name),
            true,
            getString(R.string.lbl_yes),
            getString(R.string.lbl_no_revised)
        ) { changeResultState(saveLocationDetails = saveLocationDetails) }
    }

    /**
     * Each dismissal raises the stored count by one, and shouldShowSearchTooltip compares that
     * count with the server display count. isSearchTooltipDismissed also stops any further tooltip
     * in this instance. Focus then moves to the search field.
     */
    private fun dismissSearchTooltip() {
        searchTooltip?.dismiss()
        isSearchTooltipDismissed = true
        val count = objUtils.prefs.getInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT)
        objUtils.prefs.saveInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT, count + 1)
        focusSearchField()
    }

    /**
     * Called only when isImageUploadEnabled is true. The attach-photo tooltip is scheduled 300 ms
     * later, and only when the user is logged out or the search hint has already been shown.
     */
    private fun setupImageUpload() {
        binding.llAddPicture.visible()
        if (!AppPrefs.isLoggedIn() || objUtils.prefs.getBoolean("is_hint_search_shown")) {
            objUtils.delay(300L) { showAttachPhotoTooltip() }
        }
        binding.llAddPicture.setOnClickListener {
            // The picker opens only when the permission check returns true.
            if (objUtils.hasImagePickerPermission()) {
                openImagePicker()
            }
        }
        val manager: LinearLayoutManager = WrapContentLinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvImages.layoutManager = manager
        binding.rvImages.itemAnimator = ViewUtils.getDefaultItemAnimator()
        imageAdapter = ImageListAdapter(this, images, object : ItemClickListener {
            override fun onAddClick(position: Int) {
                openImagePicker()
            }

            // A saved image's id is recorded for deletion before the entry leaves the list. New
            // images have no id and simply disappear. In edit mode the select button follows
            // hasBookmarkChanges, and an empty list swaps back to the add label.
            override fun onRemoveClick(position: Int) {
                val imageId = images[position].imageId
                if (imageId != null && !imageId.isBlank()) {
                    removedImageIds.add(images[position].imageId)
                }
                images.removeAt(position)
                if (isEditMode()) {
                    setSelectButtonEnabled(hasBookmarkChanges())
                }
                imageAdapter.notifyDataSetChanged()
                if (images.size == 0) {
                    binding.rvImages.gone()
                    binding.tvAddImage.visible()
                }
            }

            // A path that is not a valid URL is sent as a local file. For example, a bookmark
            // image URL gets IS_LOCAL_IMAGE false, while a freshly picked file path gets true.
            override fun onImageClick(position: Int) {
                Utils.runSafely {
                    val intent = Intent(this@NewSelectLocationActivity, ViewPhotoFullActivity::class.java)
                    intent.putExtra(AppConstants.IMAGE_PATH, images[position].imagePath)
                    intent.putExtra(
                        AppConstants.IS_LOCAL_IMAGE,
                        !URLUtil.isValidUrl(images[position].imagePath)
                    )
                    startActivity(intent)
                }
            }
        })
        imageAdapter.setMode(ImageListAdapter.ImageListMode.BOOKMARK)
        binding.rvImages.adapter = imageAdapter
    }

    /**
     * A disabled button stays visible at 60% opacity instead of 100%. Callers pass animate false
     * during setup and on each sub-address keystroke so that no transition runs.
     */
    private fun setSelectButtonEnabled(enable: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.btnSelectLocation.parent as ViewGroup)
            TransitionManager.beginDelayedTransition(binding.llBottomContainer)
        }
        binding.btnSelectLocation.isEnabled = enable
        if (enable) {
            binding.btnSelectLocation.alpha = 1.0f
        } else {
            binding.btnSelectLocation.alpha = 0.6f
        }
    }

    private fun showSavedAddresses() {
        if (!Utils.isActivityAlive(this)) {
            return
        }
        // The sheet refreshes its list only when a bookmark changed since it was last shown. The
        // flag is cleared once the sheet is shown.
        savedAddressesDialog.setRefreshOnShow(isBookmarkChanged)
        savedAddressesDialog.show()
        isBookmarkChanged = false
    }

    /**
     * Handles an image path that came with the request when openImagePicker is true. A null
     * picType becomes the string "null", so it is not treated as a camera shot and the image is
     * added without rotation.
     */
    private fun handleInitialImage() {
        val imageHolder = ImageHolder(requestData.imagePath.toString())
        if (!imageHolder.isValid()) {
            DialogUtils.showShortToast(getString(R.string.error_upload_image))
            return
        }
        imageHolder.compress(720)
        updateImageUi(imageHolder, requestData.picType.toString())
    }

    /**
     * Resolves the address of the given position after a short delay,
     * cancelling any lookup still pending
     */
    private fun fetchAddress(latLng: LatLng, language: String?) {
        fetchAddressJob?.cancel()
        fetchAddressJob = lifecycleScope.launch {
            // Example: with the default 500 ms delay, two camera idles 300 ms apart cancel the
            // first job, and only the second position is geocoded.
            delay(pollDelayMs.toLong())
            // Adds one more cancellation point between the delay and the presenter call.
            yield()
            presenter.reverseGeocode(latLng, language, { address: String ->
                if (currentAddress.isNullOrEmpty()) {
                    currentAddress = address
                }
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvAddress.text = address
                addressText = address
                // hasAddressChanged compares against the selected bookmark. With no bookmark, its
                // null-safe comparisons come out as changed, so each resolved address clears the
                // sub-address and, when upload is enabled, the images. When a bookmark exists and
                // the position moved away from it, the bookmark is also deselected unless the
                // screen was opened from SavedAddressesActivity.
                if (hasAddressChanged()) {
                    if (isImageUploadEnabled()) {
                        resetImages()
                    }
                    // When the request does not ask to save the location, a move away from the
                    // bookmark also unchecks the save box.
                    if (!isSaveAddressChecked()) {
                        binding.cbSaveAddress.isChecked = false
                    }
                    binding.etSubAddress.setText("")
                    if (presenter.getBookmark() != null && !isFromSavedAddresses()) {
                        presenter.selectBookmark(null)
                    }
                }
                // The presenter's position is updated only here, after the debounce and geocode.
                // Until then it still holds the previous point, which changeResultState would
                // report.
                isAddressFetched = true
                isCameraHandled = true
                presenter.setLatLng(latLng)
                // If the add-address sheet is open, it receives the new address as well.
                addressSheet?.setAddress(address)
            })
        }
    }

    /**
     * Setup Post data prepared map ui
     */
    private fun showPostDataPrepareMapUi() {
        // HMS-only devices lose the map-type button. The map then always starts in NORMAL with the
        // pin icon for the request's mode.
        if (ApiAvailabilityHelper.isHmsOnly()) {
            binding.ivMapType.visibility = View.GONE
        }
        changeMapType(MapType.NORMAL)
        changeDeliveryTrigger()
    }

    private fun showAttachPhotoTooltip() {
        // Shown at most until the user taps its button, which stores the flag across launches. It
        // also requires the add label to be visible and the image list hidden, and it is never
        // stacked on a tooltip that is already showing.
        if (!objUtils.prefs.getBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN)) {
            if (binding.tvAddImage.visibility == View.VISIBLE) {
                if (binding.rvImages.visibility != View.VISIBLE) {
                    if (binding.rvImages.visibility == View.VISIBLE) {
                        objUtils.prefs
                            .putBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN, true)
                        return
                    }
                    if (attachPhotoTooltip?.isShowing() == true) {
                        return
                    }
                    val tooltipView = createAttachPhotoTooltipView()
                    val arrow = tooltipView.findViewById<ImageView>(R.id.ivToolTipArrow)
                    attachPhotoTooltip = TooltipPopup.TooltipPopupBuilder(this).contentView(tooltipView)
                        .anchorView(binding.tvAddImage)
                        .alignment(TooltipAlignment.none)
                        .gravity(TooltipGravity.center)
                        .animation(TooltipAnimation.auto)
                        .margin(4f.dpToPx())
                        .arrowView(arrow)
                        .build()
                    attachPhotoTooltip!!.show()
                }
            }
        }
    }

    /**
     * The button stores the shown flag and closes the popup. attachPhotoTooltip is assigned in
     * showAttachPhotoTooltip right after this view is built, which happens before any tap can
     * reach the handler.
     */
    private fun createAttachPhotoTooltipView(): View {
        val tooltipBinding = TooltipUpArrowBinding.inflate(layoutInflater)
        val message = getString(R.string.lbl_attach_photo_tooltip)
        val buttonText = getString(R.string.lbl_ok_got_it)
        tooltipBinding.messageText.text = message
        tooltipBinding.doneButton.text = buttonText
        tooltipBinding.doneButton.setOnClickListener {
            objUtils.prefs.putBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN, true)
            attachPhotoTooltip!!.dismiss()
        }
        return tooltipBinding.root
    }

    /**
     * Marks the coming camera move as app-driven and hides the current-location button.
     * changeResultState reports isCurrentLocation from that hidden state. When the presenter
     * delivers a fix, the marker is redrawn and the camera animates to the fix at zoom 16.
     */
    private fun fetchCurrentLocation() {
        isLocationChanged = true
        isCameraMovedByApp = true
        showCurrentLocationButton(false)
        Utils.runSafely {
            presenter.requestLocationUpdate {
                val latLng = presenter.getLatLng()
                updateMarker(latLng)
                animateCamera(latLng)
            }
        }
    }

    /**
     * The button's visibility also carries state: changeResultState sets isCurrentLocation to true
     * whenever this button is not visible.
     */
    private fun showCurrentLocationButton(shouldShow: Boolean) {
        if (shouldShow) {
            binding.fabCurrentLocation.show()
        } else {
            binding.fabCurrentLocation.hide()
        }
    }

    /**
     * The sheet is given the current address, position, bookmark and whether the map ever moved.
     * Its result comes back through onSaveLocation.
     */
    private fun showAddAddressSheet() {
        val dialog = AddAddressBottomSheetDialog.newInstance(
            addressText,
            presenter.getLatLng(),
            presenter.getBookmark(),
            hasMapMoved
        )
        addressSheet = dialog
        dialog.setOnDismissCallback { addressSheet = null }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * In edit mode, ids of saved images are queued for deletion before the list is cleared.
     * Outside edit mode the list is simply emptied. In both cases the add label returns.
     */
    private fun resetImages() {
        if (isEditMode() && !images.isEmpty()) {
            for (bean in images) {
                val imageId: CharSequence? = bean.imageId
                if (!imageId.isNullOrEmpty()) {
                    removedImageIds.add(bean.imageId)
                }
            }
        }
        images.clear()
        imageAdapter.notifyDataSetChanged()
        binding.rvImages.gone()
        binding.tvAddImage.visible()
    }

    /**
     * Highlights the search bar with an overlay the first time the screen is shown
     */
    private fun showSearchHint() {
        // Posted so that the search bar and overlay are laid out and their window positions and
        // sizes are real.
        binding.cvMapSearchBar.post {
            val searchBar: View = binding.cvMapSearchBar
            val searchBarLocation = IntArray(2)
            val overlayLocation = IntArray(2)
            searchBar.getLocationInWindow(searchBarLocation)
            binding.hintOverlay.getLocationInWindow(overlayLocation)
            // The bar's position relative to the overlay. For example, a bar at (32, 200) in the
            // window over an overlay at (0, 48) gives (32, 152). At a density of 1, the hole
            // becomes (24, 136) to (40 + width, 168 + height).
            val relativeLocation = intArrayOf(
                searchBarLocation[0] - overlayLocation[0],
                searchBarLocation[1] - overlayLocation[1]
            )
            val verticalPadding = 16f.dpToPx()
            val horizontalPadding = 8f.dpToPx()
            val left = relativeLocation[0]
            val rect = Rect(
                left - horizontalPadding,
                relativeLocation[1] - verticalPadding,
                left + searchBar.width + horizontalPadding,
                relativeLocation[1] + searchBar.height + verticalPadding
            )
            val radius = 4f.dpToPx().toFloat()
            binding.hintOverlay.holeDrawer = { canvas, paint ->
                canvas.drawRoundRect(RectF(rect), radius, radius, paint)
            }
            val container: View = binding.llHintTitleDescContainer
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            // The title and description block sits 84 dp below the bottom of the hole.
            params.topMargin = rect.bottom + 84f.dpToPx()
            container.layoutParams = params
            binding.btnHintGotIt.setOnClickListener {
                window.decorView.systemUiVisibility = 256
                window.decorView.systemUiVisibility = 8192
                binding.clHintContainer.gone()
            }
            window.decorView.systemUiVisibility = 4
            binding.clHintContainer.visible()
            // The flag is stored when the overlay appears, not when it is dismissed, so the hint
            // shows only once even if the user leaves without tapping the button.
            objUtils.prefs.putBoolean("is_hint_search_shown", true)
        }
    }

    private fun focusSearchField() {
        binding.etSearch.requestFocus()
        showKeyboard(binding.etSearch)
    }

    /**
     * Starts from the local tooltip text and button label. Inside the notNull block for the
     * server's locationSearch labels, the message is rebuilt from label and highlight and the
     * button text is taken from buttonLabel.
     */
    private fun createSearchTooltipView(): View {
        val staticLabels = HomeActivity.getStaticLabels()
        val tooltipBinding = TooltipBinding.inflate(layoutInflater)
        var message: CharSequence? = getSearchTooltipText()
        var buttonText: String? = getString(R.string.lbl_ok_got_it)
        staticLabels?.tooltipLabels?.locationSearch?.notNull {
            message = objUtils.getHighlightedText(label, highlight)
            buttonText = buttonLabel
        }
        tooltipBinding.tvTooltipMessage.text = message
        tooltipBinding.btnTooltipDone.text = buttonText
        tooltipBinding.btnTooltipDone.setOnClickListener { dismissSearchTooltip() }
        return tooltipBinding.root
    }

    /**
     * Camera shots are rotated first, at 720, and added only when the rotation succeeds. A failure
     * shows an alert unless the screen is finishing or the task was cancelled. Images from any
     * other source are added directly.
     */
    private fun updateImageUi(imageHolder: ImageHolder, picType: String) {
        if ("Camera" == picType) {
            val rotateTask = PhotoRotateTask(this, true) { isSuccess: Boolean, isCancelled: Boolean ->
                if (!isFinishing && !isCancelled) {
                    if (isSuccess) {
                        addImagesToSubmit(imageHolder)
                        return@PhotoRotateTask
                    }
                    val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    alertDialogBuilder.setMessage("Can not rotate image")
                        .setCancelable(false)
                        .setPositiveButton("Okay") { dialog, _ -> dialog.cancel() }
                    alertDialogBuilder.show()
                }
            }
            rotateTask.setSourceFile(imageHolder.getPath(), 720)
            rotateTask.execute()
        } else {
            addImagesToSubmit(imageHolder)
        }
    }

    /**
     * Does nothing while a search tooltip is already showing. Otherwise it anchors a new popup to
     * searchTooltipAnchor with a 35 dp margin.
     */
    private fun showSearchTooltip() {
        if (searchTooltip?.isShowing() == true) {
            return
        }
        searchTooltip = TooltipPopup.TooltipPopupBuilder(this).contentView(createSearchTooltipView())
            .anchorView(binding.searchTooltipAnchor)
            .alignment(TooltipAlignment.none)
            .gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto)
            .margin(35f.dpToPx())
            .elevation(5f)
            .build()
        searchTooltip?.show()
    }

    /**
     * The query comes from whichever search UI the flag selects. An empty query hides the
     * autocomplete list, and on the legacy UI it also shows a dialog. A non-empty query cancels
     * the previous search, and the results arrive through searchResultsState in initObserves.
     */
    private fun searchLocation() {
        Utils.runSafely {
            val query: String = if (isNewSearchEnabled) {
                binding.cvMapSearchBar.getText().toString().trim()
            } else {
                binding.etSearch.text?.toString()?.trim() ?: ""
            }
            if (TextUtils.isEmpty(query)) {
                binding.cvMapAutoComplete.hide()
                if (!isNewSearchEnabled) {
                    showTitledDialog(
                        resources.getString(R.string.msg_valid_google_url),
                        resources.getString(R.string.app_name)
                    )
                }
                return@runSafely
            }
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                presenter.getMapSearchResult(query, isNewSearchEnabled)
            }
        }
    }

    private fun setupMapProvider() {
        // The provider is chosen by whether only HMS is available. Registering this activity as
        // its listener routes the map-ready and camera callbacks here.
        mapProvider = MapProviders.createMapProvider(ApiAvailabilityHelper.isHmsOnly(), objUtils, layoutInflater)
        mapProvider.setMapListener(this)
        // Create the map.
        Utils.runSafely { setupMapContentView() }
        // addObserver requires a LifecycleObserver, so the map provider receives this activity's
        // lifecycle events from here on.
        lifecycle.addObserver(mapProvider)
    }

    private fun setupMapContentView() {
        val mapFragmentContainer = findViewById<View>(R.id.layMapContainer)
        mapProvider.attachMapView(mapFragmentContainer as ViewGroup)
    }

    /**
     * Update the pick up value from selected previous bookmark bean
     * @param prevBookmark, previous bookmark bean
     */
    private fun updatePickUpFromPrevBookmarkInfo(prevBookmark: BookmarkPlaceBean? = presenter.getBookmark()) {
        binding.tvAddress.text = prevBookmark?.address
        addressText = prevBookmark?.address.toString()
        binding.cbSaveAddress.isChecked = true
        binding.etSubAddress.setText(prevBookmark?.subAddress)
        if (isImageUploadEnabled()) {
            resetImages()
        }
        if (isImageUploadEnabled()) {
            val imagesSize = prevBookmark?.bookmarkImages?.size ?: 0
            if (imagesSize > 0) {
                updateBookmarkImages(
                    prevBookmark?.bookmarkImages ?: ArrayList(),
                    isFromBookmark = true
                )
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.loadingView.show()
        } else {
            binding.loadingView.hide()
        }
    }

    private fun getSearchAnchorView(): View {
        return if (isNewSearchEnabled) binding.cvMapSearchBar else binding.cvSearch
    }

    /**
     * Posted so that the bar has its final position and width before the autocomplete list is
     * placed under it.
     */
    private fun positionAutoCompleteView() {
        binding.cvMapSearchBar.post { updateMapToolbarHeight() }
    }

    private fun getSearchTooltipText(): String {
        // Logged-in users whose country code is anything other than "SA" (case-insensitive) get
        // the "other" text. Logged-out users, users without details, and "SA" users get the SA
        // text.
        return if (AppPrefs.isLoggedIn()
            && AppConstants.getUserDetail() != null
            && !AppConstants.getUserDetail().user.countryCode.equals("SA", true)
        ) {
            getString(R.string.lbl_search_location_tooltip_other)
        } else {
            getString(R.string.lbl_search_location_tooltip_sa)
        }
    }

    private fun changeDeliveryTrigger() {
        // PICKUP gets the pickup pin and every other mode gets the drop-off pin. The pin is a
        // fixed view, while the position itself comes from the camera center.
        val resId = when (requestData.locationMode) {
            DeliveryType.PICKUP -> R.drawable.ic_pickup_location_map_pin
            else -> R.drawable.ic_dropoff_location_map_pin
        }
        binding.ivMarker.setImageResource(resId)
    }

    /**
     * Places the auto complete list right below the search bar
     */
    private fun updateMapToolbarHeight() {
        val locationArray = IntArray(2)
        val toolbarLocation = IntArray(2)

        binding.cvMapSearchBar.getLocationInWindow(locationArray)
        val toolbar = binding.cvMapAutoComplete.parent as? View
        toolbar?.getLocationInWindow(toolbarLocation)

        // Example: a bar at (16, 120) in the window inside a parent at (0, 100) gives x = 16 and y
        // = 20 + bar height + 4 dp, so the list starts just below the bar.
        val xOffset = locationArray[0] - toolbarLocation[0]
        val yOffset = locationArray[1] - toolbarLocation[1]

        // Update Anchor
        binding.cvMapAutoComplete.x = xOffset.toFloat()
        binding.cvMapAutoComplete.y =
            (yOffset + binding.cvMapSearchBar.height).toFloat() + 4f.dpToPx()

        // Update view width
        val params = binding.cvMapAutoComplete.layoutParams as ConstraintLayout.LayoutParams
        params.width = binding.cvMapSearchBar.width
        binding.cvMapAutoComplete.layoutParams = params
    }

    /**
     * Setup pre data prepared map ui
     */
    private fun showPreDataPrepareMapUi() {
        // Runs once the map is ready. Listeners and observers are registered before any camera
        // move is requested, so the first idle and search events find them in place.
        updateUIForActionTitle()
        if (isImageUploadEnabled()) {
            setupImageUpload()
        } else {
            binding.llAddPicture.gone()
        }
        if (isEditMode()) {
            binding.tvRemoveSavedAddress.visible()
        }
        setupClickListeners()
        setTextChangeListeners()
        setupSearchBarListeners()
        updateAllUIBasedOnTheInternalView()
        initObserves()
        showPostDataPrepareMapUi()
        positionAutoCompleteView()
        // With a known current location, the previous bookmark is restored when the request brings
        // none, or else the sub-address falls back to the last manual one. The camera then moves
        // to the initial point. Without a known location, the move waits for the presenter's
        // location update.
        if (objUtils.locInfo.hasCurrentLocation()) {
            val prevPickupData = objUtils.locInfo.bookmarkLocation
            if (requestData.bookmarkedLocation == null && prevPickupData != null) {
                // When opened from SavedAddressesActivity, the previous bookmark's images are
                // cleared before it is restored, so none are loaded into the list.
                if (callingActivity?.className == SavedAddressesActivity::class.java.name) {
                    prevPickupData.bookmarkImages.clear()
                }
                // Update when it available from previous bookmark data
                updatePickUpFromPrevBookmarkInfo(prevPickupData)
                // A request that hides the sub-address still gets the bookmark's other fields, but
                // its sub-address text is blanked.
                if (requestData.hideSubAddress) {
                    binding.etSubAddress.setText("")
                }
            } else {
                // Used only when the request has no non-blank default sub-address. The last manual
                // sub-address fills in unless the request hides that field.
                val subAddress = requestData.defaultSubAddress
                if (subAddress == null || subAddress.isBlank()) {
                    val lastSubAddress = objUtils.locInfo.manualSubaddress
                    if (lastSubAddress != null && !lastSubAddress.isBlank() && !requestData.hideSubAddress) {
                        binding.etSubAddress.setText(objUtils.locInfo.manualSubaddress)
                    }
                }
            }
            showCurrentLocationButton(true)
            moveToInitialLocation()
        } else {
            presenter.requestLocationUpdate { moveToInitialLocation() }
        }

        // Comparing with true treats a null flag as false.
        if (requestData.openImagePicker == true) {
            handleInitialImage()
        }

        // An opening keyboard recomputes whether the legacy paste container shows, and a closing
        // one always hides it.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen) {
                changeSearchVisibility()
            } else {
                hidePasteUrlContainer()
            }
        }

        // When the request asks for the save dialog, the add-address sheet collects the details
        // and answers through onSaveLocation. Otherwise the checkbox-driven onSelectLocationClick
        // flow runs.
        binding.btnSelectLocation.setOnClickListener {
            if (requestData.showSaveLocationDialog) {
                showAddAddressSheet()
            } else {
                onSelectLocationClick()
            }
        }
    }

    private fun setupClickListeners() {
        binding.tvRemoveSavedAddress.setOnClickListener { showRemoveBookmarkDialog() }
        // The current-location button goes through the permission helper, which answers through
        // onLocationReady or onLocationDisabled.
        binding.fabCurrentLocation.setOnClickListener { locationPermissionHandler.checkPermission() }
        binding.btnSavedAddresses.setOnClickListener { showSavedAddresses() }
        binding.ivBack.setOnClickListener {
            onBackPressed()
            onBackPressed()
        }
        binding.tvNormal.setOnClickListener {
            // Tapping the map type that is already selected does nothing, so the map is not reset
            // to the same type.
            if (!binding.tvNormal.isSelected) {
                changeMapType(MapType.NORMAL)
            }
        }
        binding.tvHybrid.setOnClickListener {
            if (!binding.tvHybrid.isSelected) {
                changeMapType(MapType.HYBRID)
            }
        }
        binding.tvSatellite.setOnClickListener {
            if (!binding.tvSatellite.isSelected) {
                changeMapType(MapType.SATELLITE)
            }
        }
        binding.tvSelectLocation.setOnClickListener { onSelectLocationClick() }
        // Both views pass the expanded flag, so one tap opens the list and the next closes it.
        binding.ivMapType.setOnClickListener { toggleMapTypeOptions(isMapTypeExpanded) }
        binding.cvMapType.setOnClickListener { toggleMapTypeOptions(isMapTypeExpanded) }
        if (isNewSearchEnabled) {
            binding.searchOverlay.setOnClickListener { hideKeyboard() }
            // Choosing a suggestion records its id and name and sets isPlaceSelected, so the next
            // onCameraIdle keeps the name as locationTitle. The place details request replaces any
            // pending one, and its result animates the camera through locationState.
            binding.cvMapAutoComplete.setItemClickListener { item ->
                selectedPlaceId = item.id
                selectedPlaceName = item.name
                isPlaceSelected = true
                placeDetailsJob?.cancel()
                placeDetailsJob = lifecycleScope.launch {
                    presenter.fetchLocation(item.id)
                }
                binding.cvMapSearchBar.clearFocus()
                hideKeyboard(binding.cvMapAutoComplete)
            }
        } else {
            binding.ivSearch.setOnClickListener { toggleSearch(isSearchExpanded) }
            binding.cvSearch.setOnClickListener { toggleSearch(isSearchExpanded) }
            binding.ivClearSearch.setOnClickListener { binding.etSearch.setText("") }
            // The go icon searches only while the legacy field is expanded.
            binding.ivSearchGo.setOnClickListener {
                if (isSearchExpanded) {
                    searchLocation()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // The my-location layer follows the current permission. The built-in button is always off
        // because the screen uses its own floating button instead.
        mapProvider.setMyLocationEnabled(objUtils.locInfo.hasLocationPermission())
        mapProvider.setMyLocationButtonEnabled(false)
    }

    private fun changeMapType(mapTypeToChange: MapType) {
        // Exactly one of the three labels ends up selected. The chosen type is kept in
        // currentMapType and applied to the map.
        when (mapTypeToChange) {
            MapType.NORMAL -> {
                binding.tvNormal.isSelected = true
                binding.tvHybrid.isSelected = false
                binding.tvSatellite.isSelected = false
            }
            MapType.HYBRID -> {
                binding.tvNormal.isSelected = false
                binding.tvHybrid.isSelected = true
                binding.tvSatellite.isSelected = false
            }
            MapType.SATELLITE -> {
                binding.tvNormal.isSelected = false
                binding.tvHybrid.isSelected = false
                binding.tvSatellite.isSelected = true
            }
        }

        currentMapType = mapTypeToChange
        mapProvider.setMapType(currentMapType)
    }

    private fun updateMarker(position: LatLng) {
        // Clears what the provider has drawn. A marker is added only when mapBitmap is set, while
        // the pin itself is the fixed ivMarker view.
        mapProvider.clearMap()
        mapBitmap?.notNull {
            mapProvider.addMarkerWithIcon(this, position.latitude, position.longitude, null, null, false, null)
        }
    }

    private fun initObserves() {
        // Both collectors run only while the screen is at least STARTED and restart when it
        // returns. Idle and Loading both show the spinner, and a null state hides the list.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.searchResultsState.collect { state ->
                    when (state) {
                        is Resource.Idle, is Resource.Loading -> binding.cvMapAutoComplete.showLoading()
                        is Resource.Success -> binding.cvMapAutoComplete.showResults(state.data)
                        is Resource.Error -> binding.cvMapAutoComplete.showNotFound(binding.cvMapSearchBar.getText().toString().trim())
                        null -> binding.cvMapAutoComplete.hide()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a Success state moves the camera, by animating it to the fetched place.
                presenter.locationState.collect { event ->
                    val state = event?.getContentIfNotHandled()
                    if (state is Resource.Success) {
                        animateCamera(state.data)
                    }
                }
            }
        }
    }

    /**
     * Setup all UIs based on the internal view
     */
    private fun updateAllUIBasedOnTheInternalView() {
        // Runs without animation. The sub-address first takes the request default, and a bookmark
        // passed in the request then overrides it. Search and all bookmark controls stay hidden
        // for logged-out users, and the save box starts from shouldSaveLocation.
        showCurrentLocationButton(false)
        setRtlTextDirection()
        resetSelectButton()
        binding.etSubAddress.setText(requestData.defaultSubAddress)
        ViewUtils.setVisible(getSearchAnchorView(), AppPrefs.isLoggedIn())
        ViewUtils.setVisible(
            binding.llSaveAddress,
            AppPrefs.isLoggedIn() && !requestData.hideBookmarkOptions
        )
        ViewUtils.setVisible(
            binding.cbSaveAddress,
            AppPrefs.isLoggedIn() && !requestData.hideSaveForLaterCheckbox
        )
        ViewUtils.setVisible(
            binding.btnSavedAddresses,
            AppPrefs.isLoggedIn() && !requestData.hideFavLocationList
        )
        binding.cbSaveAddress.isChecked = isSaveAddressChecked()
        binding.ivSearchGo.isEnabled = false
        requestData.bookmarkedLocation?.notNull {
            presenter.selectBookmark(this)
            updatePickUpFromPrevBookmarkInfo(this)
        }

        if (!isNewSearchEnabled) {
            binding.searchContainer.setBackgroundColor(
                ContextCompat.getColor(this, R.color.primary_action_alpha_10)
            )
        }
    }

    /**
     * Injects the dependencies and attaches this view to the presenter
     */
    private fun showSplash() {
        ServiceLocator.getAppComponent().selectLocationComponent().create().injectNewSelectLocationActivity(this)
        presenter.attachView(this)
    }

    private fun shouldSkipAddressFetch(): Boolean {
        // True only while a bookmark is selected and the camera has not been handled yet. That is
        // the first idle after a bookmark is loaded, which keeps the bookmark's stored address.
        return presenter.getBookmark() != null && !isCameraHandled
    }

    private fun setRtlTextDirection() {
        if (AppPrefs.isArabic()) {
            binding.tvAddress.textDirection = View.TEXT_DIRECTION_RTL
            binding.etSubAddress.textDirection = View.TEXT_DIRECTION_RTL
        }
    }

    private fun isFromSavedAddresses(): Boolean {
        // callingActivity is set only when this screen was started for a result, so a plain start
        // never counts as coming from SavedAddressesActivity.
        return callingActivity?.className == SavedAddressesActivity::class.java.name
    }

    private fun animateCamera(latLng: LatLng) {
        Utils.runSafely {
            // Always animates at zoom 16, unlike moveCameraTo, which can also use zoom 8.
            mapProvider.animateCamera(latLng.latitude, latLng.longitude, 16f)
        }
    }

    /**
     * Whether an image was added (no id yet) or a saved one was removed
     */
    private fun hasImageChanges(saveLocationDetails: SaveLocationDetails? = null): Boolean {
        // Example: images with ids ["a", none] return true, because one image is new. Images ["a"]
        // with no removed ids return false. From the sheet, the sheet's own images and removed ids
        // are checked instead of the screen's lists.
        if (saveLocationDetails != null) {
            for (image in saveLocationDetails.images) {
                val imageId: CharSequence? = image.imageId
                if (imageId.isNullOrEmpty()) {
                    return true
                }
            }
            return saveLocationDetails.removeImageIds.size > 0
        }
        for (image in images) {
            val imageId: CharSequence? = image.imageId
            if (imageId.isNullOrEmpty()) {
                return true
            }
        }
        return removedImageIds.size > 0
    }

    private fun hasNameChanged(saveLocationDetails: SaveLocationDetails): Boolean {
        // With no bookmark, the name is null, so any label counts as changed.
        return !presenter.getBookmark()?.name.equals(saveLocationDetails.label)
    }

    /**
     * Whether the address or the sub address differ from the selected bookmark
     */
    private fun hasAddressChanged(saveLocationDetails: SaveLocationDetails? = null): Boolean {
        if (saveLocationDetails != null) {
            // The address counts as changed only when the text differs and both coordinates
            // differ, compared exactly. For example, a bookmark at (24.7, 46.6) with the camera at
            // (24.8, 46.6) shares the longitude, so only the sub-address check can report a
            // change.
            if (!presenter.getBookmark()?.address.equals(binding.tvAddress.text.toString().trim())
                && presenter.getBookmark()?.latitude != mapProvider.getCameraPosition().latitude
                && presenter.getBookmark()?.longitude != mapProvider.getCameraPosition().longitude
            ) {
                return true
            }
            if (!presenter.getBookmark()?.subAddress.equals(saveLocationDetails.subDetail)) {
                return true
            }
        } else {
            if (!presenter.getBookmark()?.address.equals(binding.tvAddress.text.toString().trim())
                && presenter.getBookmark()?.latitude != mapProvider.getCameraPosition().latitude
                && presenter.getBookmark()?.longitude != mapProvider.getCameraPosition().longitude
            ) {
                return true
            }
            if (!presenter.getBookmark()?.subAddress
                    .equals(binding.etSubAddress.text.toString().trim())
            ) {
                return true
            }
        }
        return false
    }

    private fun hasBookmarkChanges(saveLocationDetails: SaveLocationDetails? = null): Boolean {
        // The sheet path also compares the label with the bookmark name. The screen path checks
        // only the address, sub-address and images.
        return if (saveLocationDetails != null) {
            hasAddressChanged(saveLocationDetails) || hasImageChanges(saveLocationDetails) ||
                hasNameChanged(saveLocationDetails)
        } else {
            hasAddressChanged() || hasImageChanges()
        }
    }

    private fun shouldShowSearchHint(): Boolean {
        // Shown only when the autocomplete bar is visible and the hint flag has never been stored.
        val searchBar: View = binding.cvMapSearchBar
        return searchBar.visibility == View.VISIBLE &&
            !objUtils.prefs.getBoolean("is_hint_search_shown")
    }

    private fun setupSearchBarListeners() {
        // Any focus change, gained or lost, cancels the running search and clears the results.
        binding.cvMapSearchBar.onFocusChange = { _: Boolean ->
            searchJob?.cancel()
            presenter.resetSearchResults()
            false
        }
        // A tap on the focused bar brings the keyboard back when it was closed without the bar
        // losing focus.
        binding.cvMapSearchBar.onSearchInputClicked = {
            if (binding.cvMapSearchBar.isFocused && !KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                showKeyboard(binding.cvMapSearchBar.getEditText())
            }
        }
    }

    /**
     * Returns the result, asking first for confirmation when the location accuracy is low
     */
    private fun checkAccuracyAndFinish(saveLocationDetails: SaveLocationDetails? = null) {
        val accuracy = objUtils.prefs.getString("user_location_accuracy")
        if ((accuracy?.toDouble() ?: 0.0) >= 100.0) {
            showAccuracyWarning(saveLocationDetails)
        } else {
            changeResultState(saveLocationDetails = saveLocationDetails)
        }
    }

    private fun setSelectButtonLoading(isLoading: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.tvSelectLocation.parent as ViewGroup)
            TransitionManager.beginDelayedTransition(binding.llBottomContainer)
        }
        // Text priority: the loading text while loading, then the request's own button text, then
        // the label for the mode. PICKUP gets the pickup label and every other mode gets the
        // drop-off label.
        val actionText: String? = if (isLoading) {
            getString(R.string.lbl_finding_nearby_location)
        } else if (!requestData.submitBtnText.isNullOrEmpty()) {
            requestData.submitBtnText
        } else if (requestData.locationMode == DeliveryType.PICKUP) {
            getString(R.string.lbl_choose_pickup)
        } else {
            getString(R.string.lbl_dropoff_location)
        }
        binding.tvSelectLocation.text = actionText
    }

    /**
     * Move to the previous activity with state from the data user selected
     * And the action done message
     *
     * @param actionMsg, The action message to return from previous activity
     *
     */
    private fun changeResultState(
        actionMsg: String? = null,
        action: Int = 143,
        saveLocationDetails: SaveLocationDetails? = null
    ) {
        val resultIntent = Intent()
        // The two builds differ only in where the sub-address and category come from: the sheet
        // details or the screen fields. Every position and address value comes from the presenter.
        // isCurrentLocation is true whenever the current-location button is not visible.
        val locationResult = if (saveLocationDetails != null) {
            LocationResultData(
                latitude = presenter.getLatLng().latitude,
                longitude = presenter.getLatLng().longitude,
                address = presenter.getAddress(),
                subAddress = saveLocationDetails.subDetail,
                area = presenter.getArea(),
                city = presenter.getCity(),
                bookmarkPlaceBean = presenter.getBookmark(),
                isBookmarkChanged = isBookmarkChanged,
                isCurrentLocation = binding.fabCurrentLocation.visibility != View.VISIBLE,
                locationMode = requestData.locationMode,
                actionType = action,
                category = saveLocationDetails.categoryId,
                locationTitle = selectedPlaceName,
                geoHexAttributes = presenter.getGeohexAttributes()
            )
        } else {
            LocationResultData(
                latitude = presenter.getLatLng().latitude,
                longitude = presenter.getLatLng().longitude,
                address = presenter.getAddress(),
                subAddress = binding.etSubAddress.text?.toString(),
                area = presenter.getArea(),
                city = presenter.getCity(),
                bookmarkPlaceBean = presenter.getBookmark(),
                isBookmarkChanged = isBookmarkChanged,
                isCurrentLocation = binding.fabCurrentLocation.visibility != View.VISIBLE,
                locationMode = requestData.locationMode,
                actionType = action,
                category = requestData.categoryId,
                locationTitle = selectedPlaceName,
                geoHexAttributes = presenter.getGeohexAttributes()
            )
        }

        // Store the geo hex details when the address differs from the first resolved one
        if (currentAddress != presenter.getAddress()) {
            // The geo hex attributes are stored as JSON via Gson. For example, a first address of
            // "A" with a final address of "B" stores them and tracks the change from "A" to "B".
            PrilariaApp.getInstance().getPreferences()
                .putString("user_geo_hex_detail", Gson().toJson(presenter.getGeohexAttributes()))
            Analytics.getInstance().trackLocationChanged(currentAddress, presenter.getAddress())
        }

        // Set location details of selected location
        resultIntent.putExtra("location_data", locationResult)
        resultIntent.putExtra("location_action_msg", actionMsg)

        // RESULT_OK is set on every path that reaches here, including a cancelled bookmark dialog,
        // and the finish override adds the slide-down animation.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun moveCameraTo(latLng: LatLng, isInitialLocation: Boolean = false) {
        Utils.runSafely {
            // Zoom is 8 when isInitialLocation is true and 16 otherwise. moveToInitialLocation
            // passes the presenter's isAtCurrentLocation as that flag.
            mapProvider.moveCamera(
                latLng.latitude,
                latLng.longitude, if (!isInitialLocation) 16f else 8f
            )
        }
    }

    private fun setTextChangeListeners() {
        if (isNewSearchEnabled) {
            binding.cvMapSearchBar.setImeSearchListener {
                // The IME search runs only when the text differs from the presenter's view state,
                // so pressing search again on the same query does not repeat it. The keyboard
                // closes either way.
                if (binding.cvMapSearchBar.getText().toString().trim() != presenter.getViewState()) {
                    searchLocation()
                }
                hideKeyboard(binding.cvMapSearchBar)
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emission of the bar's query flow starts a search, and searchLocation
                    // cancels the previous one.
                    binding.cvMapSearchBar.queryTextFlow.collect {
                        searchLocation()
                    }
                }
            }
        } else {
            binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchLocation()
                }
                false
            }
            binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    val isEmpty = binding.etSearch.text.toString().trim() == ""
                    val hasText = !isEmpty
                    val padding = 10f.dpToPx()
                    val paddingWithIcon = 30f.dpToPx()
                    // With text present, 30 dp of padding leaves room for the clear icon: on the
                    // right in left-to-right layouts and on the left in Arabic. An empty field
                    // uses 10 dp on both sides and disables the go icon.
                    if (!isEmpty) {
                        binding.etSearch.setPadding(
                            if (AppPrefs.isArabic()) paddingWithIcon else padding,
                            0,
                            if (!AppPrefs.isArabic()) paddingWithIcon else padding,
                            0
                        )
                    } else {
                        binding.etSearch.setPadding(padding, 0, padding, 0)
                    }
                    binding.ivClearSearch.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.ivSearchGo.isSelected = hasText
                    binding.ivSearchGo.isEnabled = hasText
                }
            })
        }
        binding.etSubAddress.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                Utils.runSafely {
                    // Drop the last typed character once the line limit is exceeded
                    val lineCount = binding.etSubAddress.layout?.lineCount ?: 0
                    if (lineCount > resources.getInteger(R.integer.sub_address_line_limit)) {
                        binding.etSubAddress.text?.delete(
                            binding.etSubAddress.selectionEnd - 1,
                            binding.etSubAddress.selectionStart
                        )
                    }
                }
                // In edit mode, each keystroke re-evaluates whether there is anything to save, and
                // the select button follows without animation.
                if (isEditMode()) {
                    setSelectButtonEnabled(hasBookmarkChanges(), false)
                }
            }
        })
        if (isImageUploadEnabled()) {
            // Unchecking with images present clears them, queuing saved ids for deletion in edit
            // mode. Checking with an unchanged address reloads the bookmark images with
            // isFromBookmark false, which appends them even if the list already has entries.
            binding.cbSaveAddress.setOnClickListener { view ->
                val checkBox = view as AppCompatCheckBox
                if (!checkBox.isChecked && images.size > 0) {
                    resetImages()
                } else if (!hasAddressChanged() && checkBox.isChecked) {
                    val imagesSize = presenter.getBookmark()?.bookmarkImages?.size ?: 0
                    if (imagesSize > 0) {
                        updateBookmarkImages(
                            presenter.getBookmark()?.bookmarkImages ?: ArrayList(),
                            false
                        )
                    }
                }
            }
        }
    }

    private fun shouldShowSearchTooltip(): Boolean {
        // Example: with a server display count of 3 and 2 stored dismissals, the tooltip shows.
        // Missing labels give a count of 0, so it never shows, and neither does a dismissal
        // earlier in this instance.
        val shownCount = objUtils.prefs.getInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT)
        var shouldShow = false
        if (!isSearchTooltipDismissed) {
            val displayCount =
                HomeActivity.getStaticLabels()?.tooltipLabels?.locationSearch?.displayCount ?: 0
            if (shownCount < displayCount) {
                shouldShow = true
            }
        }
        return shouldShow
    }

    private fun addImagesToSubmit(imageHolder: ImageHolder) {
        // A new bean has no imageId, so in edit mode hasImageChanges becomes true and the button
        // is enabled. Adding any image also checks the save box.
        val bean = UploadImageBean()
        bean.setImageFile(imageHolder.getFile())
        bean.setImagePath(imageHolder.getPath())
        images.add(bean)
        if (isEditMode()) {
            setSelectButtonEnabled(hasImageChanges())
        }
        if (images.size > 0) {
            binding.rvImages.visible()
            binding.tvAddImage.gone()
        }
        imageAdapter.notifyDataSetChanged()
        binding.rvImages.smoothScrollToPosition(images.size)
        if (!binding.cbSaveAddress.isChecked) {
            binding.cbSaveAddress.isChecked = true
        }
    }

    private fun isImageUploadEnabled(): Boolean {
        // A null request flag counts as off, and logged-out users never get uploads.
        return requestData.showAttachBookmarkImage == true && AppPrefs.isLoggedIn()
    }

    private fun updateUIForActionTitle() {
        // The request title wins when it is non-empty. The same text becomes the activity title.
        val title = if (!requestData.title.isNullOrEmpty()) {
            requestData.title
        } else {
            getString(R.string.lbl_choose_on_map)
        }

        binding.tvTitle.text = title

        // Update the app bar title based on delivery state
        this.title = binding.tvTitle.text
    }

    private fun showUpdateBookmarkDialog(saveLocationDetails: SaveLocationDetails? = null) {
        // From the sheet, the sheet's related bookmark is selected first so that the update
        // targets it, and the sheet's label is sent as well. A successful update finishes with
        // action 145. After a failure the dialog closes and the screen stays open. Declining
        // returns the location unchanged.
        val listener: DialogListener
        if (saveLocationDetails != null) {
            presenter.selectBookmark(saveLocationDetails.locationRelatedBookmark)
            listener = object : DialogListener {
                override fun onPositive(dialog: Dialog?) {
                    presenter.updateBookmark(
                        binding.tvAddress.text.toString(),
                        saveLocationDetails.subDetail,
                        saveLocationDetails.categoryId,
                        saveLocationDetails.images,
                        saveLocationDetails.removeImageIds,
                        saveLocationDetails.label
                    ) { isSuccess, message ->
                        dialog?.dismiss()
                        if (isSuccess) {
                            isBookmarkChanged = true
                            changeResultState(
                                message,
                                if (!isSuccess && message != null) 147 else 145,
                                saveLocationDetails
                            )
                        }
                    }
                }

                override fun onNegative(dialog: Dialog?) {
                    dialog?.dismiss()
                    changeResultState(saveLocationDetails = saveLocationDetails)
                }
            }
        } else {
            listener = object : DialogListener {
                override fun onPositive(dialog: Dialog?) {
                    presenter.updateBookmark(
                        binding.tvAddress.text.toString(),
                        binding.etSubAddress.text.toString().trim(),
                        requestData.categoryId ?: "",
                        images,
                        removedImageIds
                    ) { isSuccess, message ->
                        dialog?.dismiss()
                        if (isSuccess) {
                            isBookmarkChanged = true
                            changeResultState(message, if (!isSuccess && message != null) 147 else 145)
                        }
                    }
                }

                override fun onNegative(dialog: Dialog?) {
                    dialog?.dismiss()
                    changeResultState()
                }
            }
        }
        // Stored in dialogHelper, which the remove dialog also uses, so setLoadingState's
        // ListUpdate.Remove spinner follows whichever dialog was built last.
        dialogHelper = ClientConfig.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.lbl_alert_edit_bookmark))
            .setPositiveText(getString(R.string.lbl_yes))
            .setPositiveColor(R.color.secondary_color)
            .setListener(listener)
            .setCancelable(false)
            .build()
        dialogHelper.show()
    }

    private fun isEditMode(): Boolean {
        // A null request flag means not editing.
        return requestData.isForAddEdit == true
    }

    private fun resetSelectButton() {
        // Resets the button text and enables the button without animation, then reapplies the
        // title.
        setSelectButtonLoading(false, false)
        setSelectButtonEnabled(true, false)
        updateUIForActionTitle()
    }

    private fun moveToInitialLocation() {
        // A default position in the request overrides the presenter's position and shows the
        // current-location button. The camera then jumps to the presenter's position without
        // animation.
        Utils.runSafely {
            requestData.defaultLatLng.notNull {
                presenter.setLatLng(this)
                showCurrentLocationButton(true)
            }
            moveCameraTo(presenter.getLatLng(), presenter.isAtCurrentLocation())
        }
    }

    private fun showRemoveBookmarkDialog(saveLocationDetails: SaveLocationDetails? = null) {
        // From the sheet, its related bookmark is selected first so that the delete targets it. A
        // successful delete finishes with action 146, and declining returns the location
        // unchanged.
        if (saveLocationDetails != null) {
            presenter.selectBookmark(saveLocationDetails.locationRelatedBookmark)
        }
        val listener = object : DialogListener {
            override fun onPositive(dialog: Dialog?) {
                presenter.deleteBookmark { isSuccess, message ->
                    dialog?.dismiss()
                    if (isSuccess) {
                        isBookmarkChanged = true
                        changeResultState(
                            message,
                            if (!isSuccess && message != null) 147 else 146,
                            saveLocationDetails
                        )
                    }
                }
            }

            override fun onNegative(dialog: Dialog?) {
                dialog?.dismiss()
                changeResultState(saveLocationDetails = saveLocationDetails)
            }
        }
        dialogHelper = DialogUtils.showRemoveBookmarkDialog(this, listener)
    }

    private fun hidePasteUrlContainer() {
        binding.clPasteGoogleUrlContainer.gone()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateBookmarkImages(imagesUrl: ArrayList<BookmarkImagesBean>, isFromBookmark: Boolean) {
        if (!isFromBookmark || images.isEmpty()) {
            for (bookmarkImage in imagesUrl) {
                val uploadImage = UploadImageBean()
                uploadImage.setImagePath(bookmarkImage.imageUrl)
                uploadImage.setImageId(bookmarkImage.id)
                images.add(uploadImage)
                if (isEditMode()) {
                    setSelectButtonEnabled(hasImageChanges())
                }
            }
        }
        if (!images.isEmpty()) {
            binding.rvImages.visible()
            binding.tvAddImage.gone()
        }
        imageAdapter.notifyDataSetChanged()
    }

    private fun changeSearchVisibility() {
        // The paste container shows only on the legacy search, and only while its field has focus.
        binding.clPasteGoogleUrlContainer.visibility =
            if (binding.etSearch.isFocused && !isNewSearchEnabled) View.VISIBLE else View.GONE
    }

    private fun isSaveAddressChecked(): Boolean {
        return requestData.shouldSaveLocation
    }

    override fun onCameraIdle() {
        // isPlaceSelected is consumed by one idle: the first idle after picking a suggestion keeps
        // its id and name, and any later idle clears them, so locationTitle reflects only a pick
        // the user has not dragged away from.
        if (isPlaceSelected) {
            isPlaceSelected = false
        } else {
            selectedPlaceId = null
            selectedPlaceName = null
        }
        // After an app-driven move, the flag is consumed here and reset, so the next move starts
        // from a clean state.
        if (isLocationChanged) {
            isCameraMovedByApp = true
        }
        isLocationChanged = false
        // While a freshly loaded bookmark is shown, no geocode runs. Edit mode still updates the
        // button, and the camera is marked handled so the next idle geocodes.
        if (shouldSkipAddressFetch()) {
            if (isEditMode()) {
                setSelectButtonEnabled(hasBookmarkChanges())
            }
            isCameraHandled = true
            return
        }
        updateMarker(mapProvider.getCameraPosition())
        Utils.runSafely {
            // requestData.originPath is passed as the language for the lookup.
            fetchAddress(mapProvider.getCameraPosition(), requestData.originPath)
        }
    }

    /**
     * Open the image picker option for the user
     */
    fun openImagePicker() {
        // Request code 777 is matched again in onActivityResult.
        val intent = TakeImages.getPickImageIntent(this, getString(R.string.lbl_attach_photo_from))
        startActivityForResult(intent!!, 777)
    }

    fun onMoveToMyLocation(latitude: Double, longitude: Double) {
        // Sets the same flags as fetchCurrentLocation but requests no location update.
        isLocationChanged = true
        isCameraMovedByApp = true
        showCurrentLocationButton(false)
    }

    /**
     * Same decision order as onSelectLocationClick, but the sheet's save switch, related bookmark
     * and details replace the checkbox, the presenter's bookmark and the screen fields.
     */
    override fun onSaveLocation(saveLocationDetails: SaveLocationDetails) {
        val shouldAddBookmark =
            saveLocationDetails.isSavedLocation && saveLocationDetails.locationRelatedBookmark == null && !isEditMode()
        val shouldRemoveBookmark = !saveLocationDetails.isSavedLocation &&
            saveLocationDetails.locationRelatedBookmark != null && !hasAddressChanged(saveLocationDetails)
        val shouldUpdateBookmark =
            saveLocationDetails.isSavedLocation && hasBookmarkChanges(saveLocationDetails)
        when {
            presenter.getAddress() == null -> showTitledDialog(
                getString(R.string.msg_error_invalid_delivery_location),
                getString(R.string.app_name)
            )
            shouldAddBookmark -> showSaveBookmarkDialog(saveLocationDetails)
            shouldRemoveBookmark -> showRemoveBookmarkDialog(saveLocationDetails)
            shouldUpdateBookmark -> showUpdateBookmarkDialog(saveLocationDetails)
            else -> checkAccuracyAndFinish(saveLocationDetails)
        }
    }

    override fun setLoadingState(state: Any) {
        // State is matched by type, and any other value is ignored. NearBy and Default both
        // disable the select button while loading. ListUpdate.Add drives the title dialog, if
        // built, and the sheet, if attached, while ListUpdate.Remove drives whichever yes/no
        // dialog was shown last.
        when (state) {
            is LoadingState.NearBy -> {
                showLoading(state.isLoading)
                setSelectButtonEnabled(!state.isLoading)
            }
            is LoadingState.Default -> {
                setSelectButtonLoading(state.isLoading)
                setSelectButtonEnabled(!state.isLoading)
            }
            is LoadingState.UrlToLatLng -> {
                val progressBar = binding.pbSearch
                if (state.isLoading) {
                    progressBar.visible()
                } else {
                    progressBar.gone()
                }
                val searchIcon = binding.ivSearchGo
                if (state.isLoading) {
                    searchIcon.invisible()
                } else {
                    searchIcon.visible()
                }
            }
            is LoadingState.ListUpdate.Add -> {
                if (::bookmarkBuilder.isInitialized) {
                    bookmarkBuilder.showLoading(state.isLoading)
                }
                addressSheet?.takeIf { it.isAdded }?.showLoading(state.isLoading)
            }
            is LoadingState.ListUpdate.Remove -> {
                if (::dialogHelper.isInitialized) {
                    dialogHelper.setLoading(state.isLoading)
                }
            }
        }
    }

    fun onMyLocationButtonClick(): Boolean {
        return locationPermissionHandler.isLocationEnabled()
    }

    override fun onCameraMoveStarted(reason: Int) {
        // For reason 1, the current-location button returns, any pending geocode is cancelled and
        // the presenter's address is cleared. A select tap before the next lookup finishes
        // therefore hits the invalid-location dialog. Every move, whatever its reason, disables
        // the button and shows the loader.
        if (reason == 1 || reason == 1) {
            isCameraMovedByApp = false
            showCurrentLocationButton(true)
            fetchAddressJob?.cancel()
            presenter.setAddress(null)
        }
        hasMapMoved = true
        setSelectButtonEnabled(false)
        showLoading(true)
    }

    override fun onMapLoaded() {
        // Turns on the my-location layer and immediately requests the device position.
        enableMyLocation()
        fetchCurrentLocation()
    }

    override fun onLocationNotFound() {
        showErrorDialog(getString(R.string.msg_error_location_not_found))
    }

    override fun finish() {
        // Every exit, result or back, uses the slide-down animation.
        super.finish()
        overridePendingTransition(R.anim.slide_down_activity_new, R.anim.slide_no_change)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        // A picker result with a non-blank path is validated, compressed to 720 and then added,
        // rotating camera shots first. Every other request code goes to the location permission
        // helper.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            val image = returnedIntent?.extras?.getString(AppConstants.IMAGE_PATH)
            if (image != null && !image.isBlank()) {
                val picType = returnedIntent!!.extras!!.getString("PicType")
                val imageHolder = ImageHolder(image)
                if (!imageHolder.isValid()) {
                    DialogUtils.showShortToast(getString(R.string.error_upload_image))
                    return
                }
                imageHolder.compress(720)
                updateImageUi(imageHolder, picType!!)
            }
        } else {
            locationPermissionHandler.onActivityResult(requestCode, resultCode, returnedIntent)
        }
    }

    override fun onBackPressed() {
        // In the Search bar, check if text is focused, remove focus first
        val searchBar: View = binding.cvMapSearchBar
        // While the autocomplete bar is visible and focused, the first back press only clears its
        // focus and the second one leaves the screen.
        if (searchBar.visibility == View.VISIBLE) {
            if (binding.cvMapSearchBar.isFocused) {
                binding.cvMapSearchBar.clearFocus()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after the base class is destroyed, and the global open flag is
        // cleared.
        presenter.detach()
        AppConstants.isSelectLocationOpen = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the requester shared with the location permission
        // helper.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onLocationSelected(bookmarkBean: BookmarkPlaceBean) {
        // The bookmark is selected and restored before the camera moves. The stored address
        // survives the following idle only while isCameraHandled is still false, because after
        // that the idle geocodes and may deselect the bookmark.
        showCurrentLocationButton(true)
        presenter.selectBookmark(bookmarkBean)
        updatePickUpFromPrevBookmarkInfo()

        val lat = bookmarkBean.latitude.toDouble()
        val lng = bookmarkBean.longitude.toDouble()
        moveCameraTo(LatLng(lat, lng))
    }

    // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
    override fun onInfoWindowClick() {
        // All screen setup waits for this callback, so listeners, observers and the initial camera
        // move exist only once the map is ready. The search hint follows it at most once.
        enableMyLocation()
        showPreDataPrepareMapUi()

        if (shouldShowSearchHint()) {
            showSearchHint()
        }
    }

    override fun getObjUtils(): Utils {
        return objUtils
    }

    override fun onLocationReady() {
        // Permission granted with location on: the position is requested straight away.
        fetchCurrentLocation()
    }

    // LocationPermissionHelper calls this once the permission is granted with GPS on; the old
    // screen turns its my-location layer on and refreshes the pin here.
    override fun onLocationDisabled() {
        enableMyLocation()
        fetchCurrentLocation()
    }

    /**
     * Reports the numeric type of the request's location mode to the permission helper.
     */
    override fun getLocationType(): Int = requestData.locationMode.type

    override fun isLocationPermissionGranted(): Boolean = objUtils.locInfo.hasLocationPermission()
}
