/*
 * Lets the user choose a pickup or drop-off point on a map and returns it to the caller as a
 * LocationResultData under "location_data". The user can drag the camera, search for a place, or
 * pick a saved bookmark, and can also attach photos and save, edit or remove that bookmark.
 * onCreate injects the LocationPresenter and builds the map provider, and the map-ready callback
 * then runs initViews, which wires the listeners and flow observers and places the first camera
 * position. Each time the camera comes to rest, a debounced reverse geocode runs through the
 * presenter, which holds the chosen position, address and bookmark. submitLocation sends control
 * to one of the bookmark dialogs or to the accuracy check, and every route ends in
 * finishWithResult. Flags such as cameraMoved, isPlaceSearched and isBookmarkLocationHandled carry
 * state between the camera callbacks and the geocode step, and imageList is shared by reference
 * with the image adapter.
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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.customeview.CustomMapAutoCompleteView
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
import app.common.Utils
import app.common.PhotoRotateTask
import app.common.dpToPx
import app.common.SimpleTextWatcher
import app.common.ViewUtils
import app.binding.ActivitySelectLocationBinding
import app.binding.TooltipBinding
import app.binding.TooltipUpArrowBinding
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import app.analytics.Analytics
import app.dialog.BookmarkDialog
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.dialog.TextSubmitListener
import app.di.ServiceLocator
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
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.graphql.BaseActivity
import app.extensions.dpToPixels
import app.extensions.gone
import app.extensions.invisible
import app.extensions.notNull
import app.extensions.setVisibleIf
import app.extensions.visible
import listeners.ItemClickListener
import app.location5.DeliveryType
import app.location5.LocationPresenter
import app.location5.LocationView
import featureflags.FeatureFlags
import app.order2.LocationPermissionHelper

/**
 * Serves as the presenter's LocationView and receives callbacks from the saved-location sheet, the
 * location permission helper and the map provider, so much of its state changes from outside its
 * own click handlers.
 */
class SelectLocationActivity : BaseActivity(), LocationView,
    SavedLocationSheet.OnLocationSelectedListener,
    LocationPermissionHelper.LocationListener, MapReadyListener {

    /**
     * Filled by injectDependencies before super.onCreate runs; attachView binds this activity to
     * it, and onDestroy detaches it. It owns the current LatLng, address, area, city, geohex
     * attributes and selected bookmark that finishWithResult reports.
     */
    @Inject
    lateinit var presenter: LocationPresenter

    private lateinit var binding: ActivitySelectLocationBinding
    private lateinit var mapProvider: MapProvider
    /**
     * drawLoadingPin adds a marker only while this holds a bitmap; when it is null, that method
     * just clears the map.
     */
    private var loadingPin: Bitmap? = null
    /**
     * Set by refreshPin and onMapClick and cleared on the next onCameraIdle, which uses it to set
     * isCameraMovedByApp back to true after a move the app started.
     */
    private var cameraMoved: Boolean = false
    private var bookmarkSelected: Boolean = false
    /**
     * onCameraMoveStarted sets this to false for reason 1; refreshPin, onMapClick and onCameraIdle
     * after a flagged move set it back to true.
     */
    private var isCameraMovedByApp: Boolean = true
    private var isSearchExpanded: Boolean = false
    private var isMapVisible: Boolean = false
    private var isTooltipTapped: Boolean = false
    /**
     * While a bookmark is selected and this is still false, onCameraIdle skips geocoding, so the
     * bookmark's stored address is not overwritten by the first idle. Both onCameraIdle and the
     * geocode callback set it to true.
     */
    private var isBookmarkLocationHandled: Boolean = false
    private var isAddressFetched: Boolean = false
    /**
     * Holds the first non-empty address the geocoder returns. finishWithResult compares it with
     * the final address to decide whether to persist geohex data and log a location change.
     */
    private var prevAddress: String? = null
    private var geoHexId: String? = null
    /**
     * Holds the description of the autocomplete pick and becomes locationTitle in the result;
     * onCameraIdle clears it, together with placeId, on any idle that does not directly follow a
     * search pick.
     */
    private var placeInfo: String? = null
    private var placeId: String? = null
    /**
     * Set by onPlaceSelected and consumed by the next onCameraIdle, so the camera move caused by
     * the pick keeps placeId and placeInfo alive exactly once.
     */
    private var isPlaceSearched = false
    private var mapType: MapType = MapType.NORMAL
    private var searchTooltip: TooltipPopup? = null
    private var attachImageTooltip: TooltipPopup? = null
    private lateinit var dialogHelper: ClientConfig
    private lateinit var bookmarkBuilder: BookmarkDialog
    private lateinit var imageAdapter: ImageListAdapter
    /**
     * The adapter is built over this same list instance, so every add, remove or clear is followed
     * by notifyDataSetChanged. An entry with no imageId is a new local image; an entry with an id
     * came from the bookmark.
     */
    private var imageList = arrayListOf<UploadImageBean>()
    /**
     * Server ids of bookmark images the user dropped. updateBookmark receives them, and
     * hasNewAndRemoveImages treats any entry here as a change.
     */
    private var removedImageIds = arrayListOf<String>()
    /**
     * Lazy because requestData is read from the intent, which is only safe to read once the
     * activity exists.
     */
    private val savedLocationSheet by lazy { SavedLocationSheet.create(this, requestData.locationMode) }
    private val permissionRequester by lazy { PermissionRequester(this) }
    private val locationPermissionHelper by lazy { LocationPermissionHelper(this, permissionRequester, this) }
    private var fetchAddressJob: Job? = null
    /**
     * Debounce for reverse geocoding, taken from a feature flag string. For example "750" gives
     * 750 ms, while an empty or non-numeric value falls back to 500 ms.
     */
    private var fetchAddressDelay: Int = FeatureFlags.mapDraggingGeocodeDelayMs.value.toIntOrNull() ?: 500
    private var placeDetailsJob: Job? = null
    private var searchJob: Job? = null
    /**
     * Reads the extra that newIntent stores under the same key. If the extra is absent, the
     * non-null cast throws on first access, so callers must supply it.
     */
    private val requestData: LocationRequestData by lazy {
        intent.getParcelableExtra<LocationRequestData>("location_data") as LocationRequestData
    }
    /**
     * Chooses between the autocomplete search bar (cvMapSearchBar) and the older etSearch field
     * with its search button. onCreate forces it to true in picker mode before the map-ready
     * callback wires the listeners that read it.
     */
    private var isPlaceSearchEnabled = FeatureFlags.enableSearchAutocomplete.value
    /**
     * In picker mode, a geocoded address change hides the shop name only when this is false;
     * otherwise it just resets the flag. Starting true spares the shop name on the first change
     * after opening, and each onPlaceSelected spares it once more.
     */
    private var isPlaceSelected: Boolean = true

    /**
     * Switches between the open map-type panel and the collapsed style icon. The overlay and the
     * close icon are clickable in opposite states, so only one tap target is active at a time.
     * Both listeners pass isMapVisible, so every tap flips the state.
     */
    private fun setMapControlsCollapsed(isCollapsed: Boolean) {
        binding.llMapsContainer.visibility = if (isCollapsed) View.GONE else View.VISIBLE
        binding.ivCloseMap.setImageResource(
            if (isCollapsed) R.drawable.ic_map_stlye else R.drawable.img_close_white
        )
        binding.ivCloseMap.contentDescription =
            getString(if (isCollapsed) R.string.lbl_map_type else R.string.lbl_close)
        binding.ivCloseMap.isSelected = !isCollapsed
        binding.viewOverlayMap.isClickable = isCollapsed
        binding.ivCloseMap.isClickable = !isCollapsed
        isMapVisible = !isCollapsed
    }

    private fun showDropOff() {
        if (!Utils.isActivityActive(this)) return
        // The sheet refreshes only when a bookmark was just created, updated or deleted; the flag
        // is reset after show, so later openings do not reload.
        savedLocationSheet.setRefreshOnShow(bookmarkSelected)
        savedLocationSheet.show()
        bookmarkSelected = false
    }

    /**
     * Asks for a bookmark label, then creates the bookmark from the label, the trimmed
     * sub-address, the category and the current images. When the presenter returns no bean
     * together with an error message, the activity finishes with action 147; otherwise it finishes
     * with 144. Cancelling finishes with the default result.
     */
    private fun showSaveAddressBookmarkDialog() {
        val bookmarkListener = object : TextSubmitListener {
            override fun onSubmit(dialog: Dialog, label: String) {
                presenter.createBookmark(
                    label.trim(),
                    binding.etAddress.text.toString().trim(),
                    requestData.categoryId ?: "",
                    imageList
                ) { bookmarkPlaceBean, errorMessage ->
                    dialog.dismiss()
                    bookmarkSelected = true
                    finishWithResult(
                        errorMessage,
                        if (bookmarkPlaceBean == null && errorMessage != null) 147 else 144
                    )
                }
            }

            override fun onCancel() {
                finishWithResult()
            }
        }
        // The suggested label is built from the typed sub-address and the presenter's geocoded
        // address.
        val defaultTitle = BookmarkTitleHelper.getDefaultTitle(
            binding.etAddress.text.toString().trim(),
            presenter.getAddress()
        )
        bookmarkBuilder = BookmarkDialog.create(this)
            .setTitle(defaultTitle)
            .setListener(bookmarkListener)
        bookmarkBuilder.show()
    }

    /**
     * Expands or collapses the legacy search field; the card and the icon are clickable in
     * opposite states, and both listeners pass isSearchExpanded, so each tap toggles. After
     * expanding, either the tooltip appears after 300 ms (its button then focuses the field
     * through dismissTooltip) or the field is focused at once.
     */
    private fun closeMapsContainer(isClosed: Boolean) {
        binding.searchView.visibility = if (isClosed) View.GONE else View.VISIBLE
        binding.ivSearch.setImageResource(if (isClosed) R.drawable.ic_search_map else R.drawable.img_close_white)
        binding.ivSearch.contentDescription = getString(if (isClosed) R.string.lbl_search else R.string.lbl_close)
        binding.ivSearch.isSelected = !isClosed
        val layoutParams = binding.cvSearch.layoutParams
        layoutParams.width = if (isClosed) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        binding.cvSearch.layoutParams = layoutParams
        binding.etSearch.visibility = if (isClosed) View.GONE else View.VISIBLE
        isSearchExpanded = !isClosed
        binding.cvSearch.isClickable = isClosed
        binding.ivSearch.isClickable = !isClosed
        if (isClosed) {
            hideKeyboard(binding.etSearch)
        } else if (canShowTooltip()) {
            objUtils.delay(300L) { showTooltip() }
        } else {
            focusSearchInput()
        }
    }

    /**
     * Used when the request asks to open the image flow at once with an existing path. The path is
     * validated, downscaled with resize(720) and then handled like a freshly picked image,
     * including the rotation step for camera photos.
     */
    private fun saveAddressWithImage() {
        val imageHolder = ImageHolder(requestData.imagePath.toString())
        if (!imageHolder.isValid()) {
            DialogUtils.showShortToast(getString(R.string.error_upload_image))
            return
        }
        imageHolder.resize(720)
        processImage(imageHolder, requestData.picType.toString())
    }

    private fun setContentVisible(visible: Boolean) {
        binding.nestedScroll.setVisibleIf(visible)
        binding.llSelectLocation.setVisibleIf(visible)
    }

    /**
     * On devices where isHmsOnly is true, the map-type toggle is hidden. It always resets to the
     * normal map and the mode-specific pin.
     */
    private fun resetView() {
        if (ApiAvailabilityHelper.isHmsOnly()) {
            binding.ivCloseMap.visibility = View.GONE
        }
        setMapType(MapType.NORMAL)
        setIconPin()
    }

    private fun setMyLocationButtonVisible(shouldShow: Boolean) {
        if (shouldShow) {
            binding.fabMyLocation.show()
        } else {
            binding.fabMyLocation.hide()
        }
    }

    /**
     * Raises the persisted display count that canShowTooltip compares against the label's
     * displayCount, and sets isTooltipTapped so the tooltip does not return in this session even
     * when the count is still below the limit.
     */
    private fun dismissTooltip() {
        searchTooltip?.dismiss()
        isTooltipTapped = true
        val shownCount = objUtils.prefs.getInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT)
        objUtils.prefs.saveInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT, shownCount + 1)
        focusSearchInput()
    }

    /**
     * Marks the coming camera move as app-driven and hides the my-location button, since the user
     * is about to be at their current position. It waits for a fresh fix from the presenter, then
     * draws the pin and animates there; the following onCameraIdle geocodes the spot.
     */
    private fun refreshPin() {
        cameraMoved = true
        isCameraMovedByApp = true
        setMyLocationButtonVisible(false)
        Utils.runSafely {
            presenter.requestLocationUpdate {
                val latLng = presenter.getLatLng()
                drawLoadingPin(latLng)
                animateCameraTo(latLng)
            }
        }
    }

    /**
     * Posted so the search bar has been laid out before it is measured. The bar's window position
     * minus the overlay's gives the hole origin. For example, a bar at (40, 200) over an overlay
     * at (0, 24) gives (40, 176), and the hole is then widened by 8 dp on each side and 16 dp
     * above and below.
     */
    private fun showSearchHint() {
        binding.cvMapSearchBar.post {
            val searchBar: View = binding.cvMapSearchBar
            val searchBarLocation = IntArray(2)
            val overlayLocation = IntArray(2)
            searchBar.getLocationInWindow(searchBarLocation)
            binding.hintOverlay.getLocationInWindow(overlayLocation)
            val relativeLocation = intArrayOf(
                searchBarLocation[0] - overlayLocation[0],
                searchBarLocation[1] - overlayLocation[1]
            )
            val verticalPadding = dpToPixels(16f)
            val horizontalPadding = dpToPixels(8f)
            // Area of the search bar left uncovered by the hint overlay
            val holeRect = Rect(
                relativeLocation[0] - horizontalPadding,
                relativeLocation[1] - verticalPadding,
                relativeLocation[0] + searchBar.width + horizontalPadding,
                relativeLocation[1] + searchBar.height + verticalPadding
            )
            val cornerRadius = dpToPixels(4f).toFloat()
            binding.hintOverlay.holeDrawer = { canvas, paint ->
                canvas.drawRoundRect(RectF(holeRect), cornerRadius, cornerRadius, paint)
            }
            val titleContainer: View = binding.llHintTitleDescContainer
            val params = titleContainer.layoutParams as ConstraintLayout.LayoutParams
            // The hint title sits 84 dp below the bottom of the hole, so it never covers the
            // highlighted bar.
            params.topMargin = holeRect.bottom + dpToPixels(84f)
            titleContainer.layoutParams = params
            binding.btnHintGotIt.setOnClickListener {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                binding.clHintContainer.gone()
            }
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            binding.clHintContainer.visible()
            // Persisting the flag makes canShowSearchHint return false from now on, and it also
            // lets initImageSection schedule the attach-image tooltip on later visits.
            objUtils.prefs.putBoolean("is_hint_search_shown", true)
        }
    }

    /**
     * The enabled state and the background drawable are always set together. Passing
     * animate=false, as every caller inside this class except none does, skips the layout
     * transitions on the button's parent and llConfirm.
     */
    private fun setConfirmButtonEnabled(enable: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.confirmButton.parent as ViewGroup)
            TransitionManager.beginDelayedTransition(binding.llConfirm)
        }
        binding.confirmButton.isEnabled = enable
        if (enable) {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_sky_blue_ripple_4)
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_gray_ripple_4)
        }
    }

    /**
     * Debounces geocoding: each call cancels the previous job and waits fetchAddressDelay, and
     * yield gives a cancel one more chance to land before the request starts. For example, idles
     * at 0 ms and 300 ms with a 500 ms delay produce one geocode, at about 800 ms, for the second
     * position.
     */
    private fun getAddressInfo(latLng: LatLng, source: String?) {
        fetchAddressJob?.cancel()
        fetchAddressJob = lifecycleScope.launch {
            delay(fetchAddressDelay.toLong())
            yield()
            presenter.reverseGeocode(latLng, source, { address ->
                if (prevAddress.isNullOrEmpty()) {
                    prevAddress = address
                }
                binding.tvLocation.visibility = View.VISIBLE
                binding.tvLocation.text = address
                // When the new address no longer matches the selected bookmark, the bookmark's
                // images, sub-address and save tick are cleared. The bookmark itself is dropped
                // unless the screen was opened from SavedAddressesActivity.
                if (isAddressChanged()) {
                    if (isImageRequired()) {
                        clearImages()
                    }
                    // The save tick is kept only when the request asked to save the location by
                    // default.
                    if (!isSaveAddressChecked()) {
                        binding.chkServiceManual.isChecked = false
                    }
                    binding.etAddress.setText("")
                    if (presenter.getBookmark() != null && !isCalledFromSavedAddresses()) {
                        presenter.selectBookmark(null)
                    }
                    if (isPickerMode()) {
                        if (!isPlaceSelected) {
                            binding.layoutShopName.container.gone()
                            binding.rlPinLoader.visible()
                            binding.layoutShopName.shopNameText.text = ""
                        } else {
                            isPlaceSelected = false
                        }
                    }
                }
                // The presenter's LatLng is updated only after the geocode returns, so a position
                // the user dragged to but never geocoded is not reported by finishWithResult.
                isAddressFetched = true
                isBookmarkLocationHandled = true
                presenter.setLatLng(latLng)
            })
        }
    }

    /**
     * In edit mode, images that already have a server id are queued in removedImageIds so
     * updateBookmark can delete them; new local images are simply dropped. The list is then
     * emptied and the add-image label shown.
     */
    private fun clearImages() {
        if (isEditBookmark() && imageList.isNotEmpty()) {
            for (image in imageList) {
                val imageId: CharSequence? = image.imageId
                if (!imageId.isNullOrEmpty()) {
                    removedImageIds.add(image.imageId)
                }
            }
        }
        imageList.clear()
        imageAdapter.notifyDataSetChanged()
        binding.rvImages.gone()
        binding.tvAddImage.visible()
    }

    /**
     * The done button persists the shown flag. attachImageTooltip is assigned before show is
     * called, so the listener's non-null assertion finds it when tapped.
     */
    private fun buildAttachImageTooltip(): View {
        val tooltipBinding = TooltipUpArrowBinding.inflate(layoutInflater)
        val tooltipText = getString(R.string.lbl_attach_photo_tooltip)
        val buttonText = getString(R.string.lbl_ok_got_it)
        tooltipBinding.messageText.text = tooltipText
        tooltipBinding.doneButton.text = buttonText
        tooltipBinding.doneButton.setOnClickListener {
            objUtils.prefs.putBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN, true)
            attachImageTooltip!!.dismiss()
        }
        return tooltipBinding.root
    }

    private fun focusSearchInput() {
        binding.etSearch.requestFocus()
        showKeyboard(binding.etSearch)
    }

    private fun showTooltip() {
        // Guards against stacking a second popup when closeMapsContainer is toggled quickly.
        if (searchTooltip?.isShowing() == true) return
        searchTooltip = TooltipPopup.TooltipPopupBuilder(this)
            .contentView(buildToolTip())
            .anchorView(binding.viewTooltipAnchor)
            .alignment(TooltipAlignment.none)
            .gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto)
            .margin(35f.dpToPx())
            .elevation(5f)
            .build()
        searchTooltip?.show()
    }

    /**
     * Only images whose type is "Camera" pass through PhotoRotateTask (target size 720) before
     * being added. The callback is ignored when the activity is finishing or the task was
     * cancelled, and a failed rotation shows an alert instead of adding the image.
     */
    private fun processImage(imageHolder: ImageHolder, imageType: String) {
        if ("Camera" == imageType) {
            val rotateTask = PhotoRotateTask(this, true) { isRotated, isCancelled ->
                if (!isFinishing && !isCancelled) {
                    if (isRotated) {
                        addImage(imageHolder)
                    } else {
                        val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        dialogBuilder.setMessage("Can not rotate image")
                            .setCancelable(false)
                            .setPositiveButton("Okay") { dialog, _ -> dialog.cancel() }
                        dialogBuilder.show()
                    }
                }
            }
            rotateTask.setSourceFile(imageHolder.getPath(), 720)
            rotateTask.execute()
        } else {
            addImage(imageHolder)
        }
    }

    /**
     * The provider implementation depends on isHmsOnly. Registering it as a lifecycle observer
     * lets it follow the activity's lifecycle, and the map-ready signal arrives later through
     * onInfoWindowClick.
     */
    private fun initMapProvider() {
        mapProvider = MapProviders.createMapProvider(ApiAvailabilityHelper.isHmsOnly(), objUtils, layoutInflater)
        mapProvider.setMapListener(this)
        Utils.runSafely {
            mapProvider.attachMapView(findViewById<View>(R.id.layMapContainer) as ViewGroup)
        }
        lifecycle.addObserver(mapProvider)
    }

    /**
     * Posted to run after layout, it pins the autocomplete dropdown under the search bar with the
     * same x and width, 4 dp lower. For example, a bar at window (16, 100), a parent at (0, 24)
     * and a bar height of 48 px give x = 16 and y = 124 px plus 4 dp.
     */
    private fun positionAutoComplete() {
        binding.cvMapSearchBar.post {
            val searchBarLocation = IntArray(2)
            val parentLocation = IntArray(2)
            binding.cvMapSearchBar.getLocationInWindow(searchBarLocation)
            (binding.cvMapAutoComplete.parent as? View)?.getLocationInWindow(parentLocation)
            val leftX = searchBarLocation[0] - parentLocation[0]
            val topY = searchBarLocation[1] - parentLocation[1]
            binding.cvMapAutoComplete.x = leftX.toFloat()
            binding.cvMapAutoComplete.y =
                (topY + binding.cvMapSearchBar.height).toFloat() + dpToPixels(4f)
            val autoComplete: View = binding.cvMapAutoComplete
            val params = autoComplete.layoutParams as ConstraintLayout.LayoutParams
            params.width = binding.cvMapSearchBar.width
            autoComplete.layoutParams = params
        }
    }

    /**
     * The text chosen by country is a fallback; when static labels carry a locationSearch entry,
     * its highlighted label and button text replace it.
     */
    private fun buildToolTip(): View {
        val staticLabels = HomeActivity.getStaticLabels()
        val tooltipBinding = TooltipBinding.inflate(layoutInflater)
        var tooltipText: CharSequence? = getSearchTooltipText()
        var buttonText: String? = getString(R.string.lbl_ok_got_it)
        staticLabels?.tooltipLabels?.locationSearch?.notNull {
            tooltipText = objUtils.getHighlightedText(label, highlight)
            buttonText = buttonLabel
        }
        tooltipBinding.tvTooltipMessage.text = tooltipText
        tooltipBinding.btnTooltipDone.text = buttonText
        tooltipBinding.btnTooltipDone.setOnClickListener { dismissTooltip() }
        return tooltipBinding.root
    }

    private fun callSearch() {
        Utils.runSafely { startLocationSearch() }
    }

    /**
     * Reads the query from whichever search input is active. An empty query hides the dropdown,
     * and in legacy mode it also shows the dialog asking for a valid link. Otherwise any running
     * search is cancelled, and the results reach the dropdown through searchResultsState in
     * initObservers.
     */
    private fun startLocationSearch() {
        val query: String = if (isPlaceSearchEnabled) {
            binding.cvMapSearchBar.getText().toString().trim()
        } else {
            binding.etSearch.text?.toString()?.trim() ?: ""
        }
        if (TextUtils.isEmpty(query)) {
            binding.cvMapAutoComplete.hide()
            if (!isPlaceSearchEnabled) {
                showTitledDialog(
                    resources.getString(R.string.msg_valid_google_url),
                    resources.getString(R.string.app_name)
                )
            }
            return
        }
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            presenter.getMapSearchResult(query, isPlaceSearchEnabled)
        }
    }

    /**
     * The location layer is shown only when permission is held, and the map's own button is turned
     * off because fabMyLocation takes its place.
     */
    @SuppressLint("MissingPermission")
    private fun enableGpsOverMap() {
        mapProvider.setMyLocationEnabled(objUtils.locInfo.hasLocationPermission())
        mapProvider.setMyLocationButtonEnabled(false)
    }

    /**
     * The default argument reads the presenter's bookmark at call time, so onLocationSelected can
     * call this with no argument after selectBookmark. Images are cleared first, which leaves the
     * list empty so addBookmarkImages with isFromBookmark=true always adds the bookmark's images.
     */
    private fun fillBookmark(bookmarkBean: BookmarkPlaceBean? = presenter.getBookmark()) {
        binding.tvLocation.text = bookmarkBean?.address
        binding.chkServiceManual.isChecked = true
        binding.etAddress.setText(bookmarkBean?.subAddress)
        if (isImageRequired()) {
            clearImages()
        }
        if (isImageRequired()) {
            if ((bookmarkBean?.bookmarkImages?.size ?: 0) > 0) {
                addBookmarkImages(bookmarkBean?.bookmarkImages ?: arrayListOf(), true)
            }
        }
    }

    /**
     * Exactly one of the three type icons ends up selected. The click listeners skip the call when
     * their icon is already selected, so the provider is not reset to the same type.
     */
    private fun setMapType(type: MapType) {
        when (type) {
            MapType.NORMAL -> {
                binding.ivNormalMap.isSelected = true
                binding.ivHybridMap.isSelected = false
                binding.ivSatelliteMap.isSelected = false
            }

            MapType.HYBRID -> {
                binding.ivNormalMap.isSelected = false
                binding.ivHybridMap.isSelected = true
                binding.ivSatelliteMap.isSelected = false
            }

            MapType.SATELLITE -> {
                binding.ivNormalMap.isSelected = false
                binding.ivHybridMap.isSelected = false
                binding.ivSatelliteMap.isSelected = true
            }
        }
        mapType = type
        mapProvider.setMapType(mapType)
    }

    private fun drawLoadingPin(position: LatLng) {
        mapProvider.clearMap()
        loadingPin?.notNull {
            mapProvider.addMarkerWithIcon(this, position.latitude, position.longitude, null, null, false, null)
        }
    }

    /**
     * Pickup mode uses the pickup pin and every other mode uses the drop-off pin; picker mode
     * replaces both with the large shadow pin.
     */
    private fun setIconPin() {
        var pin = when (requestData.locationMode) {
            DeliveryType.PICKUP -> R.drawable.ic_pickup_location_map_pin
            else -> R.drawable.ic_dropoff_location_map_pin
        }
        if (isPickerMode()) {
            pin = R.drawable.ic_map_pin_shadow_large
        }
        binding.ivPin.setImageResource(pin)
    }

    /**
     * Only one search variant is wired: the autocomplete bar when place search is enabled,
     * otherwise the expandable field with its clear and search buttons.
     */
    private fun setClickListeners() {
        binding.tvRemoveSavedAddress.setOnClickListener { showRemoveBookmarkDialog() }
        binding.fabMyLocation.setOnClickListener { locationPermissionHelper.checkPermission() }
        binding.llSavedLocations.setOnClickListener { showDropOff() }
        binding.ivBack.setOnClickListener {
            onBackPressed()
            onBackPressed()
        }
        binding.ivNormalMap.setOnClickListener {
            if (!binding.ivNormalMap.isSelected) {
                setMapType(MapType.NORMAL)
            }
        }
        binding.ivHybridMap.setOnClickListener {
            if (!binding.ivHybridMap.isSelected) {
                setMapType(MapType.HYBRID)
            }
        }
        binding.ivSatelliteMap.setOnClickListener {
            if (!binding.ivSatelliteMap.isSelected) {
                setMapType(MapType.SATELLITE)
            }
        }
        binding.confirmButton.setOnClickListener { submitLocation() }
        // Both targets pass the current isMapVisible, so a tap closes an open panel and opens a
        // collapsed one.
        binding.ivCloseMap.setOnClickListener { setMapControlsCollapsed(isMapVisible) }
        binding.viewOverlayMap.setOnClickListener { setMapControlsCollapsed(isMapVisible) }
        if (isPlaceSearchEnabled) {
            binding.clRoot.setOnClickListener { hideKeyboard() }
            binding.cvMapAutoComplete.setItemClickListener { onPlaceSelected(it) }
        } else {
            binding.ivSearch.setOnClickListener { closeMapsContainer(isSearchExpanded) }
            binding.cvSearch.setOnClickListener { closeMapsContainer(isSearchExpanded) }
            binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
            binding.btnSearch.setOnClickListener {
                if (isSearchExpanded) {
                    callSearch()
                }
            }
        }
    }

    /**
     * Bookmark options, the save checkbox and the saved-locations entry need a logged-in user and
     * can each be hidden by the request. A bookmark passed in the request is selected in the
     * presenter and shown before any camera movement. In picker mode the panel is restyled and
     * shown, and the keyboard opens after 500 ms unless search text was prefilled.
     */
    private fun setupViews() {
        setMyLocationButtonVisible(false)
        setRtlTextDirection()
        setupConfirmButton()
        binding.etAddress.setText(requestData.defaultSubAddress)
        ViewUtils.setVisible(getSearchView(), AppPrefs.isLoggedIn())
        ViewUtils.setVisible(
            binding.llBookmarkOptions,
            AppPrefs.isLoggedIn() && !requestData.hideBookmarkOptions
        )
        ViewUtils.setVisible(
            binding.chkServiceManual,
            AppPrefs.isLoggedIn() && !requestData.hideSaveForLaterCheckbox
        )
        ViewUtils.setVisible(
            binding.llSavedLocations,
            AppPrefs.isLoggedIn() && !requestData.hideFavLocationList
        )
        binding.chkServiceManual.isChecked = isSaveAddressChecked()
        binding.btnSearch.isEnabled = false
        requestData.bookmarkedLocation?.notNull {
            presenter.selectBookmark(this)
            fillBookmark(this)
        }
        if (!isPlaceSearchEnabled) {
            binding.llLocationDetails.setBackgroundColor(
                ContextCompat.getColor(this, R.color.primary_action_alpha_10)
            )
        }
        if (isPickerMode()) {
            binding.rlPinLoader.gone()
            binding.dividerShop.visible()
            TextViewCompat.setTextAppearance(binding.tvLocation, R.style.TextAppearanceRegular_Small)
            binding.cvLocation.cardElevation = 0f
            binding.cvLocation.radius = 4f.dpToPx().toFloat()
            binding.cvLocation.setCardBackgroundColor(
                ContextCompat.getColor(this, R.color.background_color_2)
            )
            binding.llSelectLocation.setBackgroundColor(
                ContextCompat.getColor(this, R.color.background_color_2)
            )
            binding.llBottomContainer.setBackgroundColor(
                ContextCompat.getColor(this, R.color.background_color_2)
            )
            binding.llLocationDetails.setBackgroundColor(
                ContextCompat.getColor(this, R.color.foreground_color_3)
            )
            binding.llLocationDetails.setPadding(
                16f.dpToPx(),
                8f.dpToPx(),
                16f.dpToPx(),
                8f.dpToPx()
            )
            binding.dividerDetails.gone()
            binding.ivRoundPin.gone()
            setContentVisible(true)
            if (requestData.searchText.isNullOrEmpty()) {
                objUtils.delay(500L) {
                    showKeyboard(binding.cvMapSearchBar.getEditText())
                }
            }
        }
        if (AppPrefs.isLoggedIn()) {
            sessionTracker.updatePosition(binding.viewOverlayMap)
        }
    }

    private fun getSearchView(): View {
        return if (isPlaceSearchEnabled) {
            binding.cvMapSearchBar
        } else {
            binding.cvSearch
        }
    }

    /**
     * A logged-in user whose country code is anything other than "SA", compared ignoring case,
     * gets the _other text; guests, users without stored details and "SA" users get the _sa text.
     */
    private fun getSearchTooltipText(): String {
        return if (AppPrefs.isLoggedIn() && AppConstants.getUserDetail() != null &&
            !AppConstants.getUserDetail().user.countryCode.equals("SA", ignoreCase = true)
        ) {
            getString(R.string.lbl_search_location_tooltip_other)
        } else {
            getString(R.string.lbl_search_location_tooltip_sa)
        }
    }

    private fun setRtlTextDirection() {
        if (AppPrefs.isArabic()) {
            binding.tvLocation.textDirection = View.TEXT_DIRECTION_RTL
            binding.etAddress.textDirection = View.TEXT_DIRECTION_RTL
        }
    }

    /**
     * In picker mode the reported subAddress is the chosen place's description shown in the shop
     * name field, not the typed sub-address.
     */
    private fun getAddressInput(): String {
        return if (isPickerMode()) {
            binding.layoutShopName.shopNameText.text.toString()
        } else {
            binding.etAddress.text.toString()
        }
    }

    private fun animateCameraTo(latLng: LatLng) {
        Utils.runSafely {
            mapProvider.animateCamera(latLng.latitude, latLng.longitude, 16f)
        }
    }

    /**
     * Listeners, watchers and views are set up, which may already select a bookmark, before
     * observers start and the camera first moves. With a known current location, a stored bookmark
     * is used when the request brought none; otherwise the stored manual sub-address fills the
     * field when there is no default and it is not hidden. Without a location, initLocation waits
     * for the presenter's fix.
     */
    private fun initViews() {
        if (isImageRequired()) {
            initImageSection()
        } else {
            binding.llAddPicture.gone()
        }
        if (isEditBookmark()) {
            binding.tvRemoveSavedAddress.visible()
        }
        setClickListeners()
        setupTextWatchers()
        setSearchBarListeners()
        setupViews()
        initObservers()
        resetView()
        positionAutoComplete()
        if (objUtils.locInfo.hasCurrentLocation()) {
            val currentBookmark = objUtils.locInfo.bookmarkLocation
            if (requestData.bookmarkedLocation == null && currentBookmark != null) {
                // When opened from SavedAddressesActivity, the image list of the stored bookmark
                // object itself is emptied before it fills the form.
                if (callingActivity?.className == SavedAddressesActivity::class.java.name) {
                    currentBookmark.bookmarkImages.clear()
                }
                fillBookmark(currentBookmark)
                if (requestData.hideSubAddress) {
                    binding.etAddress.setText("")
                }
            } else {
                val subAddress = requestData.defaultSubAddress
                if (subAddress.isNullOrBlank()) {
                    val currentSubAddress = objUtils.locInfo.manualSubaddress
                    if (!currentSubAddress.isNullOrBlank() && !requestData.hideSubAddress) {
                        binding.etAddress.setText(objUtils.locInfo.manualSubaddress)
                    }
                }
            }
            setMyLocationButtonVisible(true)
            initLocation()
        } else {
            presenter.requestLocationUpdate { initLocation() }
        }
        if (requestData.openImagePicker == true) {
            saveAddressWithImage()
        }
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen) {
                onKeyboardShown()
            } else {
                onKeyboardHidden()
            }
        }
    }

    /**
     * Both collectors run only while the activity is at least STARTED. A null search state hides
     * the dropdown, and an error shows "not found" for the current query.
     */
    private fun initObservers() {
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
                presenter.locationState.collect { event ->
                    val state = event?.getContentIfNotHandled()
                    if (state is Resource.Success) {
                        moveMapToLocation(state.data)
                    }
                }
            }
        }
    }

    /**
     * Called first in onCreate, before super.onCreate and before any view exists, so the presenter
     * is ready by the time any callback reaches this activity.
     */
    private fun injectDependencies() {
        ServiceLocator.getAppComponent().selectLocationComponent().create().injectSelectLocationActivity(this)
        presenter.attachView(this)
    }

    private fun isBookmarkLocationPending(): Boolean {
        return presenter.getBookmark() != null && !isBookmarkLocationHandled
    }

    private fun isCalledFromSavedAddresses(): Boolean {
        return callingActivity?.className == SavedAddressesActivity::class.java.name
    }

    /**
     * Picker mode, requested with originPath "picker_special_shop", forces place search and
     * changes the pin, styling, keyboard behaviour, reported subAddress, accuracy check and close
     * animation.
     */
    private fun isPickerMode(): Boolean {
        return requestData.originPath == "picker_special_shop"
    }

    /**
     * Records the pick and asks the presenter for its coordinates. The result returns through
     * locationState, which moves the camera, and the following onCameraIdle keeps placeId and
     * placeInfo because isPlaceSearched is set. Setting isPlaceSelected spares the shop name on
     * the next geocoded change.
     */
    private fun onPlaceSelected(item: CustomMapAutoCompleteView.Model) {
        placeId = item.id
        placeInfo = item.description
        isPlaceSearched = true
        placeDetailsJob?.cancel()
        placeDetailsJob = lifecycleScope.launch {
            presenter.fetchLocation(item.id)
        }
        isPlaceSelected = true
        binding.layoutShopName.shopNameText.text = item.description
        if (isPickerMode()) {
            if (item.description.isNotEmpty()) {
                binding.layoutShopName.container.visible()
            }
            binding.rlPinLoader.gone()
        }
        binding.cvMapSearchBar.clearFocus()
        hideKeyboard(binding.cvMapAutoComplete)
    }

    /**
     * Any image without a server id counts as new. For example, a list of one image with id "a"
     * and one with no id returns true, and so does an empty list once removedImageIds holds an id.
     */
    private fun hasNewAndRemoveImages(): Boolean {
        for (image in imageList) {
            val imageId: CharSequence? = image.imageId
            if (imageId.isNullOrEmpty()) {
                return true
            }
        }
        return removedImageIds.size > 0
    }

    /**
     * The address counts as changed only when the text differs and both the latitude and the
     * longitude differ from the camera target; a move along a single axis falls through to the
     * sub-address comparison. With no bookmark, the null coordinates differ from the camera, so
     * any address text counts as changed.
     */
    private fun isAddressChanged(): Boolean {
        val bookmarkAddress = presenter.getBookmark()?.address
        val currentAddress = binding.tvLocation.text.toString().trim()
        if (!bookmarkAddress.equals(currentAddress)) {
            if (presenter.getBookmark()?.latitude != mapProvider.getCameraPosition().latitude) {
                if (presenter.getBookmark()?.longitude != mapProvider.getCameraPosition().longitude) {
                    return true
                }
            }
        }
        val bookmarkSubAddress = presenter.getBookmark()?.subAddress
        return !bookmarkSubAddress.equals(binding.etAddress.text.toString().trim())
    }

    private fun hasChanges(): Boolean {
        return isAddressChanged() || hasNewAndRemoveImages()
    }

    private fun canShowSearchHint(): Boolean {
        return binding.cvMapSearchBar.visibility == View.VISIBLE &&
            !objUtils.prefs.getBoolean("is_hint_search_shown")
    }

    /**
     * Any focus change cancels the running search and clears the results, so stale suggestions do
     * not reappear. Tapping an already focused input reopens the keyboard when it was dismissed.
     */
    private fun setSearchBarListeners() {
        binding.cvMapSearchBar.onFocusChange = { _ ->
            searchJob?.cancel()
            presenter.resetSearchResults()
            false
        }
        binding.cvMapSearchBar.onSearchInputClicked = {
            if (binding.cvMapSearchBar.isFocused && !KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                showKeyboard(binding.cvMapSearchBar.getEditText())
            }
        }
    }

    /**
     * A stored accuracy of 100 or more, for example "120.5", shows the warning outside picker
     * mode; "35" or a missing value (read as 0.0) finishes at once.
     */
    private fun checkLocationAccuracy() {
        if (!isPickerMode()) {
            val accuracy = objUtils.prefs.getString("user_location_accuracy")
            if ((accuracy?.toDouble() ?: 0.0) >= 100.0) {
                showAccuracyWarning()
                return
            }
        }
        finishWithResult()
    }

    /**
     * The button label comes, in priority order, from the loading text, then the request's own
     * submit text, then the pickup text, then the drop-off text.
     */
    private fun setLoadingState(isLoading: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.confirmButton.parent as ViewGroup)
            TransitionManager.beginDelayedTransition(binding.llConfirm)
        }
        val buttonText = if (isLoading) {
            getString(R.string.lbl_finding_nearby_location)
        } else if (!requestData.submitBtnText.isNullOrEmpty()) {
            requestData.submitBtnText
        } else if (requestData.locationMode == DeliveryType.PICKUP) {
            getString(R.string.lbl_choose_pickup)
        } else {
            getString(R.string.lbl_dropoff_location)
        }
        binding.confirmButton.text = buttonText
    }

    /**
     * Packs the presenter's state and the typed or picked sub-address into the result.
     * isCurrentLocation is true while fabMyLocation is hidden, which refreshPin and setupViews
     * cause and a user drag undoes. Geohex data is persisted and a change is logged only when the
     * final address differs from the first geocoded one.
     */
    private fun finishWithResult(message: String? = null, action: Int = 143) {
        val returnIntent = Intent()
        val resultData = LocationResultData(
            latitude = presenter.getLatLng().latitude,
            longitude = presenter.getLatLng().longitude,
            address = presenter.getAddress(),
            subAddress = getAddressInput(),
            area = presenter.getArea(),
            city = presenter.getCity(),
            bookmarkPlaceBean = presenter.getBookmark(),
            isBookmarkChanged = bookmarkSelected,
            isCurrentLocation = binding.fabMyLocation.visibility != View.VISIBLE,
            locationMode = requestData.locationMode,
            actionType = action,
            locationTitle = placeInfo ?: presenter.getBookmark()?.name,
            geoHexAttributes = presenter.getGeohexAttributes()
        )
        if (prevAddress != presenter.getAddress()) {
            PrilariaApp.getInstance().getSharedPrefs()
                .saveString("user_geo_hex_detail", Gson().toJson(presenter.getGeohexAttributes()))
            Analytics.getInstance().trackLocationChanged(prevAddress, presenter.getAddress())
        }
        returnIntent.putExtra("location_data", resultData)
        returnIntent.putExtra("location_action_msg", message)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * initLocation passes isAtCurrentLocation here, so that case opens at zoom 8; every other move
     * uses zoom 16.
     */
    private fun moveMapToLocation(latLng: LatLng, isInitialLocation: Boolean = false) {
        Utils.runSafely {
            mapProvider.moveCamera(
                latLng.latitude,
                latLng.longitude,
                if (!isInitialLocation) 16f else 8f
            )
        }
    }

    /**
     * With place search, an IME search repeats only when the text differs from the presenter's
     * view state, while typing drives searches through queryTextFlow. In legacy mode the watcher
     * keeps room for the clear icon on the trailing side. For example, English text gets 10 dp on
     * the left and 30 dp on the right, and Arabic text gets the mirror.
     */
    private fun setupTextWatchers() {
        if (isPlaceSearchEnabled) {
            binding.cvMapSearchBar.setImeSearchListener {
                if (binding.cvMapSearchBar.getText().toString().trim() != presenter.getViewState()) {
                    callSearch()
                }
                hideKeyboard(binding.cvMapSearchBar)
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    binding.cvMapSearchBar.queryTextFlow.collect { callSearch() }
                }
            }
        } else {
            binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callSearch()
                }
                false
            }
            binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    val isEmpty = binding.etSearch.text.toString().trim() == ""
                    val hasText = !isEmpty
                    val smallPadding = 10f.dpToPx()
                    val largePadding = 30f.dpToPx()
                    if (!isEmpty) {
                        binding.etSearch.setPadding(
                            if (AppPrefs.isArabic()) largePadding else smallPadding,
                            0,
                            if (!AppPrefs.isArabic()) largePadding else smallPadding,
                            0
                        )
                    } else {
                        binding.etSearch.setPadding(smallPadding, 0, smallPadding, 0)
                    }
                    binding.ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.btnSearch.isSelected = hasText
                    binding.btnSearch.isEnabled = hasText
                }
            })
        }
        // Every sub-address edit enforces the line limit and, when editing a bookmark,
        // re-evaluates whether Confirm has anything to save.
        binding.etAddress.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                Utils.runSafely { limitSubAddressLines() }
                if (isEditBookmark()) {
                    setConfirmButtonEnabled(hasChanges(), false)
                }
            }
        })
        // The checkbox drives image restore and clear only when images are part of this screen.
        if (isImageRequired()) {
            binding.chkServiceManual.setOnClickListener { view -> onCheckServiceManualClicked(view) }
        }
    }

    // Drops the last typed character once the sub address exceeds the allowed line count
    private fun limitSubAddressLines() {
        val addressView: TextView? = binding.etAddress
        val lineCount = addressView?.layout?.lineCount ?: 0
        if (lineCount > resources.getInteger(R.integer.sub_address_line_limit)) {
            // Deletes the range from selectionEnd - 1 to selectionStart; with a plain cursor at
            // 42, that is delete(41, 42), the character just typed.
            binding.etAddress.text?.delete(
                binding.etAddress.selectionEnd - 1,
                binding.etAddress.selectionStart
            )
        }
    }

    /**
     * Shows the tooltip while the persisted count is below the label's displayCount. For example,
     * a count of 2 with a limit of 3 shows it; missing labels give a limit of 0, so it never
     * shows.
     */
    private fun canShowTooltip(): Boolean {
        val shownCount = objUtils.prefs.getInt(AppConstants.SEARCH_LOCATION_TOOLTIP_COUNT)
        if (isTooltipTapped) {
            return false
        }
        val displayCount =
            HomeActivity.getStaticLabels()?.tooltipLabels?.locationSearch?.displayCount ?: 0
        return shownCount < displayCount
    }

    /**
     * Unticking with images attached clears them. Ticking while still at the bookmark's location
     * restores its images; since isFromBookmark is false, they are appended even if the list is
     * not empty.
     */
    private fun onCheckServiceManualClicked(view: View) {
        val checkBox = view as AppCompatCheckBox
        if (!checkBox.isChecked && imageList.size > 0) {
            clearImages()
        } else if (!isAddressChanged() && checkBox.isChecked) {
            if ((presenter.getBookmark()?.bookmarkImages?.size ?: 0) > 0) {
                addBookmarkImages(presenter.getBookmark()?.bookmarkImages ?: arrayListOf(), false)
            }
        }
    }

    private fun isImageRequired(): Boolean {
        return requestData.showAttachBookmarkImage == true && AppPrefs.isLoggedIn()
    }

    private fun setupHeader() {
        val headerTitle = if (!requestData.title.isNullOrEmpty()) {
            requestData.title
        } else {
            getString(R.string.lbl_choose_on_map)
        }
        binding.tvTitle.text = headerTitle
        setTitle(binding.tvTitle.text)
    }

    /** Saved addresses opens the picker for adding and editing alike; editing is the case that names a bookmark. */
    private fun isEditBookmark(): Boolean {
        // The request must both be for add or edit and carry a bookmark; only then do edits gate
        // the Confirm button through hasChanges.
        return requestData.isForAddEdit && requestData.bookmarkedLocation != null
    }

    /**
     * Sets the idle label and enables Confirm without animation, since this runs during setup.
     */
    private fun setupConfirmButton() {
        setLoadingState(false, false)
        setConfirmButtonEnabled(true, false)
        setupHeader()
    }

    /**
     * A default LatLng in the request replaces the presenter's position and shows the my-location
     * button, so the result is no longer marked as the current location.
     */
    private fun initLocation() {
        Utils.runSafely {
            requestData.defaultLatLng.notNull {
                presenter.setLatLng(this)
                setMyLocationButtonVisible(true)
            }
            moveMapToLocation(presenter.getLatLng(), presenter.isAtCurrentLocation())
        }
    }

    private fun onKeyboardHidden() {
        binding.nestedScroll.visible()
        binding.clPasteGoogleUrlContainer.gone()
    }

    /**
     * While a search input has focus and the keyboard is open, the bottom panel is hidden; the
     * paste-link container appears only for the legacy etSearch field.
     */
    private fun onKeyboardShown() {
        val nestedScroll: View = binding.nestedScroll
        val isSearchFocused = (isPlaceSearchEnabled && binding.cvMapSearchBar.isFocused) ||
            (!isPlaceSearchEnabled && binding.etSearch.isFocused)
        nestedScroll.visibility = if (!isSearchFocused) View.VISIBLE else View.GONE
        val pasteUrlContainer: View = binding.clPasteGoogleUrlContainer
        pasteUrlContainer.visibility =
            if (binding.etSearch.isFocused && !isPlaceSearchEnabled) View.VISIBLE else View.GONE
    }

    private fun isSaveAddressChecked(): Boolean {
        return requestData.shouldSaveLocation
    }

    /**
     * New images have no imageId, which is how hasNewAndRemoveImages recognises them. Adding one
     * ticks the save checkbox, because images are stored only with a bookmark.
     */
    private fun addImage(imageHolder: ImageHolder) {
        val imageBean = UploadImageBean()
        imageBean.imageFile = imageHolder.getFile()
        imageBean.imagePath = imageHolder.getPath()
        imageList.add(imageBean)
        if (isEditBookmark()) {
            setConfirmButtonEnabled(hasNewAndRemoveImages(), false)
        }
        if (imageList.size > 0) {
            binding.rvImages.visible()
            binding.tvAddImage.gone()
        }
        imageAdapter.notifyDataSetChanged()
        binding.rvImages.smoothScrollToPosition(imageList.size)
        if (!binding.chkServiceManual.isChecked) {
            binding.chkServiceManual.isChecked = true
        }
    }

    /**
     * The checks run in this order: a missing address (cleared whenever the user starts a drag and
     * restored only by the next geocode) shows an error; then a ticked box with no bookmark
     * outside edit mode asks to save; then an unticked box on an unchanged bookmark asks to
     * remove; then a ticked box with changes asks to update; otherwise the accuracy check runs.
     */
    private fun submitLocation() {
        val shouldSaveBookmark = binding.chkServiceManual.isChecked &&
            presenter.getBookmark() == null && !isEditBookmark()
        val shouldRemoveBookmark = !binding.chkServiceManual.isChecked &&
            presenter.getBookmark() != null && !isAddressChanged()
        val shouldUpdateBookmark = binding.chkServiceManual.isChecked && hasChanges()
        if (presenter.getAddress() == null) {
            showTitledDialog(
                getString(R.string.msg_error_invalid_delivery_location),
                getString(R.string.app_name)
            )
        } else if (shouldSaveBookmark) {
            showSaveAddressBookmarkDialog()
        } else if (shouldRemoveBookmark) {
            showRemoveBookmarkDialog()
        } else if (shouldUpdateBookmark) {
            showEditBookMarkDialog()
        } else {
            checkLocationAccuracy()
        }
    }

    /**
     * The attach-image tooltip is scheduled 300 ms later for guests, or once the search hint has
     * already been shown. The add area opens the picker only when image permission is already
     * held.
     */
    private fun initImageSection() {
        binding.llAddPicture.visible()
        if (!AppPrefs.isLoggedIn() || objUtils.prefs.getBoolean("is_hint_search_shown")) {
            objUtils.delay(300L) { showAttachImageTooltip() }
        }
        binding.llAddPicture.setOnClickListener {
            if (objUtils.hasImagePickerPermission()) {
                openImagePicker()
            }
        }
        val layoutManager = WrapContentLinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvImages.layoutManager = layoutManager
        binding.rvImages.itemAnimator = ViewUtils.getDefaultItemAnimator()
        imageAdapter = ImageListAdapter(this, imageList, object : ItemClickListener {
            override fun onAddImageClick(position: Int) {
                openImagePicker()
            }

            // Removing a server-backed image queues its id for deletion; in edit mode Confirm
            // stays enabled only while hasChanges still finds something to save.
            override fun onRemoveImageClick(position: Int) {
                val imageId = imageList[position].imageId
                if (!imageId.isNullOrBlank()) {
                    removedImageIds.add(imageList[position].imageId)
                }
                imageList.removeAt(position)
                if (isEditBookmark()) {
                    setConfirmButtonEnabled(hasChanges(), false)
                }
                imageAdapter.notifyDataSetChanged()
                if (imageList.size == 0) {
                    binding.rvImages.gone()
                    binding.tvAddImage.visible()
                }
            }

            // The viewer is told the image is local whenever its path is not a valid URL, which is
            // the case for images picked in this session.
            override fun onImageClick(position: Int) {
                Utils.runSafely {
                    val intent = Intent(this@SelectLocationActivity, ViewPhotoFullActivity::class.java)
                    intent.putExtra(AppConstants.IMAGE_PATH, imageList[position].imagePath)
                    intent.putExtra(
                        AppConstants.IS_LOCAL_IMAGE,
                        !URLUtil.isValidUrl(imageList[position].imagePath)
                    )
                    startActivity(intent)
                }
            }
        })
        imageAdapter.setMode(ImageListAdapter.ImageListMode.BOOKMARK)
        binding.rvImages.adapter = imageAdapter
    }

    /**
     * Confirming sends the geocoded address, the trimmed sub-address, the category, the current
     * images and the removed ids. A successful update always finishes with action 145, while a
     * failed one only dismisses the dialog and keeps the screen open. Declining finishes with the
     * default result.
     */
    private fun showEditBookMarkDialog() {
        val dialogListener = object : DialogListener {
            override fun onPositive(dialog: Dialog?) {
                presenter.updateBookmark(
                    binding.tvLocation.text.toString(),
                    binding.etAddress.text.toString().trim(),
                    requestData.categoryId ?: "",
                    imageList,
                    removedImageIds,
                    onComplete = { isSuccess, message ->
                        dialog?.dismiss()
                        if (isSuccess) {
                            bookmarkSelected = true
                            finishWithResult(message, if (!isSuccess && message != null) 147 else 145)
                        }
                    }
                )
            }

            override fun onNegative(dialog: Dialog?) {
                dialog?.dismiss()
                finishWithResult()
            }
        }
        dialogHelper = ClientConfig.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.lbl_alert_edit_bookmark))
            .setPositiveButtonText(getString(R.string.lbl_yes))
            .setPositiveButtonColor(R.color.secondary_color)
            .setListener(dialogListener)
            .setCancelable(false)
            .build()
        dialogHelper.show()
    }

    /**
     * The listener's lambda finishes with the default result; the isFinishing guard avoids
     * attaching a dialog to an activity that is closing.
     */
    private fun showAccuracyWarning() {
        if (isFinishing) return
        val dialogListener = DialogListener { finishWithResult() }
        DialogUtils.showYesNoDialog(
            this,
            getString(R.string.msg_accuracy_warning),
            getString(R.string.app_name),
            true,
            getString(R.string.lbl_yes),
            getString(R.string.lbl_no_revised),
            dialogListener
        )
    }

    /**
     * On success the activity finishes with 146 and marks the bookmark as changed so the sheet
     * refreshes; a failure without a message leaves the dialog dismissed and the screen open.
     * Declining finishes with the default result.
     */
    private fun showRemoveBookmarkDialog() {
        val dialogListener = object : DialogListener {
            override fun onPositive(dialog: Dialog?) {
                presenter.deleteBookmark { isSuccess, message ->
                    dialog?.dismiss()
                    // A refusal that carries a message is handed back as an alert (147).
                    if (isSuccess || message != null) {
                        bookmarkSelected = isSuccess
                        finishWithResult(message, if (!isSuccess && message != null) 147 else 146)
                    }
                }
            }

            override fun onNegative(dialog: Dialog?) {
                dialog?.dismiss()
                finishWithResult()
            }
        }
        dialogHelper = DialogUtils.showRemoveBookmarkDialog(this, dialogListener)
    }

    /**
     * Images from a freshly filled bookmark are added only into an empty list, so they cannot be
     * duplicated. Each image keeps its server id, so hasNewAndRemoveImages does not count it as
     * new.
     */
    private fun addBookmarkImages(
        imagesUrl: ArrayList<BookmarkImagesBean>,
        isFromBookmark: Boolean
    ) {
        if (!isFromBookmark || imageList.size == 0) {
            for (bookmarkImage in imagesUrl) {
                val imageBean = UploadImageBean()
                imageBean.imagePath = bookmarkImage.imageUrl
                imageBean.imageId = bookmarkImage.id
                imageList.add(imageBean)
                if (isEditBookmark()) {
                    setConfirmButtonEnabled(hasNewAndRemoveImages(), false)
                }
            }
        }
        if (imageList.size > 0) {
            binding.rvImages.visible()
            binding.tvAddImage.gone()
        }
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the attach-image hint only when it has not been acknowledged, the add-image label is
     * visible and no images are listed, and never while one is already showing.
     */
    private fun showAttachImageTooltip() {
        if (!objUtils.prefs.getBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN)) {
            if (binding.tvAddImage.visibility == View.VISIBLE) {
                if (binding.rvImages.visibility != View.VISIBLE) {
                    if (binding.rvImages.visibility == View.VISIBLE) {
                        objUtils.prefs.putBoolean(AppConstants.IS_ATTACH_IMAGE_BOOKMARK_TOOLTIP_SHOWN, true)
                        return
                    }
                    if (attachImageTooltip?.isShowing() == true) return
                    val tooltipView = buildAttachImageTooltip()
                    val arrowView = tooltipView.findViewById<ImageView>(R.id.ivToolTipArrow)
                    attachImageTooltip = TooltipPopup.TooltipPopupBuilder(this)
                        .contentView(tooltipView)
                        .anchorView(binding.tvAddImage)
                        .alignment(TooltipAlignment.none)
                        .gravity(TooltipGravity.center)
                        .animation(TooltipAnimation.auto)
                        .margin(4f.dpToPx())
                        .arrowView(arrowView)
                        .build()
                    attachImageTooltip!!.show()
                }
            }
        }
    }

    /**
     * The first idle after a search pick keeps placeId and placeInfo, and later idles clear them.
     * While a selected bookmark's location is still pending, the idle only re-checks Confirm in
     * edit mode and skips geocoding. Otherwise it draws the pin and geocodes the camera target,
     * with originPath as the source.
     */
    override fun onCameraIdle() {
        if (isPlaceSearched) {
            isPlaceSearched = false
        } else {
            placeId = null
            placeInfo = null
        }
        if (cameraMoved) {
            isCameraMovedByApp = true
        }
        cameraMoved = false
        if (isBookmarkLocationPending()) {
            if (isEditBookmark()) {
                setConfirmButtonEnabled(hasChanges(), false)
            }
            isBookmarkLocationHandled = true
            return
        }
        drawLoadingPin(mapProvider.getCameraPosition())
        Utils.runSafely {
            getAddressInfo(mapProvider.getCameraPosition(), requestData.originPath)
        }
    }

    /**
     * Applies the same app-move flags as refreshPin and hides the my-location button.
     */
    override fun onMapClick(latitude: Double, longitude: Double) {
        super<MapReadyListener>.onMapClick(latitude, longitude)
        cameraMoved = true
        isCameraMovedByApp = true
        setMyLocationButtonVisible(false)
    }

    /**
     * Presenter-driven loading states: Default toggles the pin spinner and Confirm, ListUpdate
     * changes the button label, and UrlToLatLng swaps the legacy search button for a spinner.
     * Errors go to whichever dialog exists; the isInitialized checks matter because those fields
     * are assigned only when their dialog is first shown.
     */
    override fun setLoadingState(request: Any) {
        when (request) {
            is LoadingState.Default -> {
                if (request.isLoading) {
                    binding.ivRoundPin.gone()
                } else {
                    binding.ivRoundPin.visible()
                }
                if (request.isLoading) {
                    binding.pbPinLoader.visible()
                } else {
                    binding.pbPinLoader.invisible()
                }
                setConfirmButtonEnabled(!request.isLoading, false)
            }

            is LoadingState.ListUpdate -> {
                setLoadingState(request.isLoading, false)
                setConfirmButtonEnabled(!request.isLoading, false)
            }

            is LoadingState.UrlToLatLng -> {
                if (request.isLoading) {
                    binding.pbSearch.visible()
                } else {
                    binding.pbSearch.gone()
                }
                if (request.isLoading) {
                    binding.btnSearch.invisible()
                } else {
                    binding.btnSearch.visible()
                }
            }

            is LoadingState.Error.BookmarkError -> {
                if (::bookmarkBuilder.isInitialized) {
                    bookmarkBuilder.showError(request.message)
                }
            }

            is LoadingState.Error.DialogError -> {
                if (::dialogHelper.isInitialized) {
                    dialogHelper.showError(request.message)
                }
            }
        }
    }

    override fun isLocationRequestInProgress(): Boolean {
        return locationPermissionHelper.isRequestInProgress()
    }

    override fun onCameraMoveStarted(reason: Int) {
        // A move whose reason is 1 shows the my-location button, cancels any pending geocode and
        // clears the presenter's address, so submitLocation reports an invalid location until the
        // next geocode. Every move disables Confirm until a later loading state or edit check
        // enables it again.
        if (reason == 1 || reason == 1) {
            isCameraMovedByApp = false
            setMyLocationButtonVisible(true)
            fetchAddressJob?.cancel()
            presenter.setAddress(null)
        }
        setConfirmButtonEnabled(false, false)
    }

    /**
     * Enables the map's location layer, then requests a fresh fix and recentres the pin on it.
     */
    override fun onLocationDisabled() {
        enableGpsOverMap()
        refreshPin()
    }

    override fun onLocationNotFound() {
        showErrorDialog(getString(R.string.msg_error_location_not_found))
    }

    override fun finish() {
        super.finish()
        // Picker mode closes without the slide-down transition.
        if (!isPickerMode()) {
            overridePendingTransition(R.anim.slide_down_activity_new, R.anim.slide_no_change)
        }
    }

    override fun getActivity(): Activity = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 777 comes from openImagePicker. A non-blank path is validated, downscaled to 720
        // and passed on with its "PicType", so camera shots get rotated; all other results go to
        // the permission helper.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            val imagePath = data?.extras?.getString(AppConstants.IMAGE_PATH)
            if (imagePath != null && !imagePath.isBlank()) {
                val imageType = data.extras!!.getString("PicType")
                val imageHolder = ImageHolder(imagePath)
                if (!imageHolder.isValid()) {
                    DialogUtils.showShortToast(getString(R.string.error_upload_image))
                    return
                }
                imageHolder.resize(720)
                processImage(imageHolder, imageType!!)
            }
        } else {
            locationPermissionHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // With the search bar focused, the first back press only clears focus, which also cancels
        // the search and clears the suggestions.
        if (binding.cvMapSearchBar.visibility == View.VISIBLE && binding.cvMapSearchBar.isFocused) {
            binding.cvMapSearchBar.clearFocus()
            return
        }
        super.onBackPressed()
    }

    /**
     * If the map services check fails, the method returns after inflating, so the map provider is
     * never built and the map-ready path never runs. isSelectLocationOpen stays true until
     * onDestroy. Picker mode switches place search on here so that initViews, run later by the
     * map-ready call, wires the autocomplete bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!ApiAvailabilityHelper.checkAvailability(this)) return
        AppConstants.isSelectLocationOpen = true
        setupHeader()
        initMapProvider()
        if (isPickerMode()) {
            isPlaceSearchEnabled = true
            val preSearchText = requestData.searchText
            if (preSearchText != null) {
                binding.cvMapSearchBar.setPreSearchText(preSearchText)
            }
            setContentVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        AppConstants.isSelectLocationOpen = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the PermissionRequester used by locationPermissionHelper complete its
        // pending request.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called when the user picks from the saved-location sheet. fillBookmark then reads the
     * bookmark just stored in the presenter, and the camera move leads to onCameraIdle.
     */
    override fun onLocationSelected(bean: BookmarkPlaceBean) {
        setMyLocationButtonVisible(true)
        presenter.selectBookmark(bean)
        fillBookmark()
        moveMapToLocation(LatLng(bean.latitude, bean.longitude))
    }

    /**
     * The views are initialised only once the map is ready, because initViews moves the camera and
     * reads map state.
     */
    // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
    override fun onInfoWindowClick() {
        enableGpsOverMap()
        initViews()
        // Runs after initViews, because canShowSearchHint reads the search bar visibility that
        // setupViews has just set.
        if (canShowSearchHint()) {
            showSearchHint()
        }
    }

    override fun getObjUtils(): Utils = objUtils

    override fun isLocationPermissionGranted(): Boolean = objUtils.locInfo.hasLocationPermission()

    override fun onLocationReady() {
        refreshPin()
    }

    override fun getLocationType(): Int = requestData.locationMode.type

    /**
     * The request code 777 is the one onActivityResult matches for picked images.
     */
    fun openImagePicker() {
        val intent = TakeImages.getPickImageIntent(this, getString(R.string.lbl_attach_photo_from))
        startActivityForResult(intent!!, 777)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, requestData: LocationRequestData): Intent {
            val intent = Intent(context, SelectLocationActivity::class.java)
            intent.putExtra("location_data", requestData)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }
}
