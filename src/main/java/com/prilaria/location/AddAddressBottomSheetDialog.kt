package com.prilaria.location

import com.prilaria.utils.AppPrefs
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.BaseBottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.createorder.ImageListAdapter
import addaddress.AddAddressDetailsUIState
import addaddress.AddAddressDetailsViewModel
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.AppConfig
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.TakeImages
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.location.LatLng
import app.common.AppConstants
import app.common.Utils
import app.common.PhotoRotateTask
import app.common.ViewUtils
import app.binding.AddLocationBottomBinding
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.location5.LocationType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.location5.PlaceCategoryAdapter
import app.location5.SaveLocationDetails
import app.location.inject.BookmarksViewModelProvider
import listeners.ItemClickListener
import app.extensions.hide
import app.extensions.show
import app.extensions.setVisibleIf
import kotlinx.coroutines.launch

/**
 * Bottom sheet dialog for adding additional information to the selected address.
 * Provides a comprehensive UI for location type selection, custom location names,
 * attachment of extra photos, and location saving preferences.
 *
 * This dialog allows users to:
 * - Select predefined location types (Home, Office, Hotel, etc.) or enter custom names
 * - Add extra information (apartment number, building details, etc.)
 * - Attach photos for the address
 * - Save location for future use with optional photo attachments
 * - Toggle location saving functionality
 *
 * The dialog integrates with [AddAddressDetailsViewModel] for state management
 * and provides callbacks through [SaveLocationListener] for parent communication.
 */
class AddAddressBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Data class representing the state of the location name input.
     * Tracks text content, validation status, and character limits.
     *
     * @property text The current text in the location name field
     * @property isOverLimit True if text exceeds the maximum character limit
     * @property isWithinLimit True if text is within the allowed character limit
     */
    data class LocationNameState(val text: String? = null) {
        /**
         * The 30-character limit is checked here and echoed in the counter text in
         * renderLocationNameState. A null text counts as 0 characters, so it is within the limit.
         */
        val isOverLimit: Boolean
            get() = (text?.length ?: 0) > 30
        val isWithinLimit: Boolean
            get() = !isOverLimit
    }

    companion object {
        /**
         * Creates a new instance of [AddAddressBottomSheetDialog] with the provided parameters.
         *
         * @param address The address string to display
         * @param selectedLatLng The latitude and longitude coordinates
         * @param selectedBookmark Optional existing bookmark data for editing
         * @param isLocationChanged Whether the location has been changed
         * @return A new [AddAddressBottomSheetDialog] instance
         */
        fun newInstance(
            address: String,
            selectedLatLng: LatLng,
            selectedBookmark: BookmarkPlaceBean?,
            isLocationChanged: Boolean,
        ): AddAddressBottomSheetDialog {
            val bundle = Bundle().apply {
                putParcelable("bookmark_place", selectedBookmark)
                putParcelable("selected_lat_lng", selectedLatLng)
                putString("location_address", address)
                putBoolean("location_change", isLocationChanged)
            }
            return AddAddressBottomSheetDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Interface for communicating location save events to the parent activity.
     */
    interface SaveLocationListener {
        /**
         * Called when the user saves a location with all the entered details.
         *
         * @param saveLocationDetails Complete location data including address, images, and preferences
         */
        fun onSaveLocation(saveLocationDetails: SaveLocationDetails)
    }

    val viewModel: AddAddressDetailsViewModel by BookmarksViewModelProvider.bookmarksViewModel(this)
    /**
     * Missing arguments fall back to an empty address, false for location_change, and no bookmark.
     */
    private val initialAddress by lazy { arguments?.get("location_address") as? String ?: "" }
    private val locationChanged by lazy { arguments?.get("location_change") as? Boolean ?: false }
    private val bookmarkPlace by lazy { arguments?.get("bookmark_place") as? BookmarkPlaceBean }
    private val selectedLatLng by lazy {
        // selected_lat_lng is required. If it is missing, first access throws
        // IllegalArgumentException, which happens in onViewCreated when the location is unchanged.
        requireNotNull(arguments?.get("selected_lat_lng") as? LatLng) { "selected_lat_lng" }
    }

    /** Callback invoked when the dialog is dismissed */
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Sets a callback to be invoked when the dialog is dismissed.
     * @param callback The callback function to execute on dismissal
     */
    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    /**
     * Shows or hides the loading indicator.
     * Disables the save button and shows progress indicator during save operations.
     *
     * @param isLoading Whether to show the loading state
     */
    fun showLoading(isLoading: Boolean) {
        // Loading turns the save button off and on. The over-limit check in
        // renderLocationNameState can enable it again.
        setSaveButtonEnabled(!isLoading)
        binding.progressIndicator.setVisibleIf(isLoading)
    }

    /**
     * Updates the address display in the dialog.
     * @param address The new address string to display
     */
    fun setAddress(address: String) = with(binding) {
        addressText.setText(address)
    }

    /**
     * Opens the image picker dialog for selecting photos.
     * Uses the standard TakeImages picker with "Attach photo from" title.
     */
    fun openImagePicker() {
        // Request code 777 must match the check in onActivityResult.
        startActivityForResult(
            TakeImages.createIntent(
                activity,
                getString(R.string.lbl_attach_photo_from)
            ),
            777
        )
    }

    /**
     * Layout binding for the dialog's UI components.
     * Provides type-safe access to all UI elements including location name input,
     * place category selection, photo upload, and action buttons.
     */
    private lateinit var binding: AddLocationBottomBinding

    /** Helper created with the fragment's context */
    private lateinit var mediaHelper: Utils

    /** Adapter for the attached images */
    private lateinit var imageAdapter: ImageListAdapter

    /** List of images selected for upload */
    private val uploadImages = ArrayList<UploadImageBean>()

    /** List of removed image ids */
    private var removedImageIds = ArrayList<String>()

    /** Listener for save location events, set from the parent activity */
    private var saveLocationListener: SaveLocationListener? = null
    private val placeCategories: List<LocationType> by lazy { createPlaceCategories() }
    private val placeCategoryAdapter: PlaceCategoryAdapter by lazy {
        // The category list always has six entries. The first one (home) is preselected, so
        // selectedCategory() has a value at save time.
        PlaceCategoryAdapter(placeCategories) {}.apply {
            selectLocationType(placeCategories[0])
        }
    }
    private var customLocationName: String? = null
    private var appliedBookmark: BookmarkPlaceBean? = null

    // ================================
    // Lifecycle Methods
    // ================================

    /**
     * Called to do initial creation of the fragment.
     * Sets the dialog style to use the custom bottom sheet theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LocationBottomSheetStyle)
    }

    /**
     * Called when the dialog is being dismissed.
     * Executes the dismiss callback if one was set.
     *
     * @param dialog The dialog being dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     * Initializes view binding, media helper, and sets the listener from the parent activity.
     *
     * @param inflater The LayoutInflater object
     * @param container The parent view that the fragment's UI should be attached to
     * @param savedInstanceState The saved instance state
     * @return The root view of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddLocationBottomBinding.inflate(inflater, container, false)
        mediaHelper = Utils(requireContext())

        // Set the listener from the parent activity
        saveLocationListener = requireActivity() as? SaveLocationListener

        return binding.root
    }

    /**
     * Called immediately after onCreateView.
     * Initializes the UI components and starts observing ViewModel state changes.
     *
     * @param view The view returned by onCreateView
     * @param savedInstanceState The saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the address text from the arguments
        binding.addressText.setText(initialAddress)

        // Set up all UI components and functionality
        with(binding.locationName.etLocationCustomName) {
            // Apply blank input filter
            filters = arrayOf(FILTER_BLANK_INPUT)

            // Monitor text changes to update character count and validation
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!s.isNullOrEmpty()) {
                        // An empty field resets customLocationName to null, so saveLocation sends
                        // an empty string rather than a stale name.
                        customLocationName = s.toString()
                        renderLocationNameState(LocationNameState(customLocationName))
                    } else {
                        customLocationName = null
                        renderLocationNameState(LocationNameState())
                    }
                }
            })
        }
        setUpPlaceCategories()
        setupImageList()
        setupListeners()
        applyTextDirection()

        // Argument bookmark data is applied before state collection starts, so a later state
        // bookmark overwrites these fields.
        bookmarkPlace?.let { bookmarkBean ->
            applyBookmarkPlace(bookmarkBean)
        }

        // The view model is told the position only when the location is unchanged. It is expected
        // to emit a bookmark state, which onUIStateUpdated applies on top of the argument
        // bookmark.
        if (locationChanged.not()) {
            // Notify ViewModel of the selected location
            viewModel.onLatLngChanged(selectedLatLng)
        }

        // Start observing ViewModel state changes
        observeUIState()
    }

    private fun observeUIState() =
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, so UI updates never run while the
            // view is stopped.
            viewModel.getUiState()
                .flowWithLifecycle(lifecycle)
                .collect(::onUIStateUpdated)
        }

    /**
     * Applies bookmark data to the UI fields when editing an existing bookmark.
     * Populates address, location type, custom name, extra info, and existing images.
     *
     * @param bookmarkBean The bookmark data to apply
     */
    private fun applyBookmarkPlace(bookmarkBean: BookmarkPlaceBean) {

        with(binding) {
            // Set the full address
            addressText.setText(bookmarkBean.address)

            // Enable save location toggle
            onOffSwitch.isChecked = true

            // Set extra address details
            extraAddressInput.setText(bookmarkBean.subAddress)

            // Check if the name matches a predefined category
            val categoryName = bookmarkBean.name
            // The match ignores case against the localized label, not against apiValue. A bookmark
            // saved under one language may therefore not match the categories built in another.
            val category = findPlaceCategoryByName(categoryName)
            if (category != null) {
                // Select the matching location type
                placeCategoryAdapter.selectLocationType(category)
                // A name that matches a category label is stored as the custom name as well as the
                // selection. The text field stays empty, so the name still reaches saveLocation
                // through customName.
                customLocationName = bookmarkBean.name
            } else {
                // Use custom name
                locationName.etLocationCustomName.setText(bookmarkBean.name)
            }

            // Clear existing uploaded images
            if (AppConfig.isBookmarkImagesEnabled()) {
                // The list is emptied first, so clearing only resets the image UI and records no
                // server-side image id as removed before the bookmark images are reloaded.
                uploadImages.clear()
                clearImages()
            }

            // Load existing bookmark images if any
            if (AppConfig.isBookmarkImagesEnabled() && (bookmarkBean.bookmarkImages?.size ?: 0) > 0) {
                loadBookmarkImages(bookmarkBean.bookmarkImages ?: arrayListOf(), true)
            }
        }
    }

    /**
     * Sets up the camera text, the location saving toggle and the save button.
     */
    private fun setupListeners() {

        // Set up camera button for photo attachment
        binding.cameraText.setOnClickListener { openImagePicker() }

        // Set up location save toggle switch
        binding.onOffSwitch.setOnCheckedChangeListener { _, isChecked -> onSaveLocationCheckedChanged(isChecked) }
        // Set up save location button click listener
        binding.saveLocationButton.setOnClickListener { saveLocation() }
    }

    /**
     * Sets up the RecyclerView for displaying and managing attached images.
     * Configures the layout manager, animator, and adapter with click listeners.
     * Handles add, remove, and view full image actions.
     */
    private fun setupImageList() {

        // Configure RecyclerView layout manager with horizontal scrolling
        val layoutManager = WrapContentLinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.imageRecycler.layoutManager = layoutManager
        binding.imageRecycler.itemAnimator = ViewUtils.getDefaultItemAnimator()

        // Initialize the image adapter with event handlers
        imageAdapter = ImageListAdapter(
            requireActivity(), uploadImages, object : ItemClickListener {

                /**
                 * Handles adding new images when the user clicks the add button.
                 */
                override fun onAddImageClick(pos: Int) {
                    openImagePicker()
                }

                /**
                 * Handles removing images from the upload list.
                 * Updates the UI visibility based on remaining images.
                 */
                @SuppressLint("NotifyDataSetChanged")
                override fun onRemoveImageClick(pos: Int) {
                    // Same rule as clearImages: only images that already have a server id are
                    // reported as removed.
                    if (uploadImages[pos].imageId.isNullOrBlank().not()) {
                        removedImageIds.add(uploadImages[pos].imageId)
                    }
                    uploadImages.removeAt(pos)
                    imageAdapter.notifyDataSetChanged()

                    // Hide image list and show "attach photo" text if no images remain
                    if (uploadImages.isEmpty()) {
                        binding.imageRecycler.hide()
                        binding.cameraText.show()
                    }
                }

                /**
                 * Handles viewing full-screen image preview.
                 * Opens the image in a dedicated activity.
                 */
                override fun onViewImageClick(pos: Int) {
                    Utils.runSafely {
                        val mIntent = Intent(
                            requireActivity(), ViewPhotoFullActivity::class.java
                        )
                        mIntent.putExtra(
                            AppConstants.imagePathKey,
                            uploadImages[pos].imagePath
                        )
                        mIntent.putExtra(
                            AppConstants.isFileKey,
                            URLUtil.isValidUrl(uploadImages[pos].imagePath).not()
                        )
                        startActivity(mIntent)
                    }
                }
            }).apply {
            this.setMode(ImageListAdapter.ImageListMode.BOOKMARK)
        }

        binding.imageRecycler.adapter = imageAdapter

    }

    /**
     * Handles the result from activities.
     * Specifically handles image picker results and processes selected images.
     * Validates image path and handles camera/gallery sources appropriately.
     *
     * @param requestCode The request code passed to startActivityForResult()
     * @param resultCode The result code returned by the child activity
     * @param data The intent containing the result data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Handle results from image picker
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            // The extras must carry both the image path and "PicType". If a path is present
            // without PicType, the !! below throws.
            val imagePath = data?.extras?.getString(AppConstants.imagePathKey)
            if (!imagePath.isNullOrBlank()) {
                val imageSource = data?.extras!!.getString("PicType")
                val imageHolder = ImageHolder(imagePath)
                if (imageHolder.isValid()) {
                    // Images are resized to 720 before use, and the camera rotation task uses the
                    // same 720 size.
                    imageHolder.resize(720)
                    handleImageSelected(imageHolder, imageSource!!)
                } else {
                    DialogUtils.showLongToast(getString(R.string.error_upload_image))
                }
            }
        }
    }

    // ================================
    // Private Helper Methods
    // ================================

    /**
     * Handles image selection from camera or gallery.
     * If the image is from camera, starts a rotation check task.
     * Otherwise, directly adds the image to the upload list.
     */
    private fun handleImageSelected(imageHolder: ImageHolder, imageSource: String) {
        // Only camera images go through the rotation check. Gallery images are added directly.
        if ("Camera" == imageSource) {
            PhotoRotateTask(requireActivity(), true) { success, rotate ->
                onImageRotationChecked(imageHolder, success, rotate)
            }.apply {
                setSourceFile(imageHolder.path, 720)
                execute()
            }
        } else {
            addImage(imageHolder)
        }
    }

    /**
     * Adds a selected image to the upload list and updates the UI accordingly.
     * Shows the image RecyclerView and hides the "attach photo" text when
     * the first image is added.
     *
     * @param imageHolder The image holder object representing the image to be uploaded
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun addImage(imageHolder: ImageHolder) {

        uploadImages.add(UploadImageBean().apply {
            imageFile = imageHolder.file
            imagePath = imageHolder.path
        })

        // Always true right after the add. The block always runs.
        if (uploadImages.isNotEmpty()) {
            binding.imageRecycler.show()
            binding.cameraText.hide()
            // Attaching an image forces saving on, because images are kept only with a saved
            // location. This fires the switch listener, which shows the save state.
            binding.onOffSwitch.isChecked = true
        }

        imageAdapter.notifyDataSetChanged()
        // Scroll to the newly added image
        binding.imageRecycler.scrollToPosition(uploadImages.size)
    }

    /**
     * Callback for image rotation check completion.
     * If the image doesn't need rotation, adds it to the upload list.
     * If rotation fails, shows an error message.
     */
    private fun onImageRotationChecked(
        imageHolder: ImageHolder, isValidImage: Boolean, isNeedRotation: Boolean
    ) {
        // Results that come back after the sheet is hidden are dropped. A result that still needs
        // rotation is also dropped, so only images that need no rotation are ever added here.
        if (isVisible && isNeedRotation.not()) {
            if (isValidImage) {
                addImage(imageHolder)
            } else {
                // Show error dialog if image rotation fails
                MaterialAlertDialogBuilder(
                    requireActivity(), R.style.AlertDialogTheme
                ).setMessage("Can not rotate image").setCancelable(false)
                    .setPositiveButton("Okay") { dialog, _ ->
                        dialog.cancel()
                    }.show()
            }
        }
    }

    /**
     * Loads images from a bookmark into the upload list for editing.
     * Used when editing an existing location that already has photos.
     *
     * @param imagesUrl List of image URLs from the bookmark
     * @param fromBookmark Whether the images are from a bookmark (editing mode)
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadBookmarkImages(imagesUrl: ArrayList<BookmarkImagesBean>, fromBookmark: Boolean) {
        // Add images from bookmark to the upload list if not already loaded
        if (fromBookmark.not() || uploadImages.isEmpty()) {
            // With fromBookmark true, images load only into an empty list. Repeated state
            // emissions then cannot duplicate them. applyBookmarkPlace clears the list first, so
            // in practice each apply reloads it.
            imagesUrl.forEach {
                uploadImages.add(UploadImageBean().apply {
                    imagePath = it.imageUrl
                    imageId = it.id
                })
            }
        }

        if (uploadImages.isNotEmpty()) {
            binding.imageRecycler.show()
            binding.cameraText.hide()
        }
        imageAdapter.notifyDataSetChanged()
    }

    private fun onUIStateUpdated(uiState: AddAddressDetailsUIState) {
        // A new bookmark in the state is applied fully once. Re-emissions of the same bookmark
        // leave user edits to the address, extra info, name and images as they are.
        uiState.locationRelatedBookmark?.takeIf { it != appliedBookmark }?.let { bookmarkBean ->
            appliedBookmark = bookmarkBean
            applyBookmarkPlace(bookmarkBean)
        }
    }

    /**
     * Clears all uploaded images and resets the image list UI.
     * Hides the image RecyclerView and shows the "attach photo" text.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearImages() {
        if (uploadImages.isNotEmpty()) {
            for (i in uploadImages.indices) {
                // Only images that have a server id are recorded as removed. Images picked locally
                // have no id and are simply dropped.
                if (uploadImages[i].imageId.isNullOrEmpty().not()) {
                    removedImageIds.add(uploadImages[i].imageId)
                }
            }
        }

        uploadImages.clear()
        imageAdapter.notifyDataSetChanged()
        binding.imageRecycler.hide()
        binding.cameraText.show()
    }

    /**
     * Input filter for the location name that rejects blank input
     * when it would replace the whole current text.
     */
    private val FILTER_BLANK_INPUT =
        InputFilter { source, start, end, dest, dstart, dend ->
            val str = source.toString()
            // Rejects whitespace only when it would replace the whole field (dstart 0, dend at the
            // end), so a name can never start out blank. Spaces typed after existing text are
            // still let through.
            if (str.trim().isEmpty() && dstart == 0 && dend == dest.length) {
                ""
            } else {
                null
            }
        }

    /**
     * Collects all form data and passes it to the parent.
     */
    private fun saveLocation() = with(binding) {
        saveLocationListener?.onSaveLocation(
            SaveLocationDetails(
                subDetail = extraAddressInput.text.toString(),
                isSavedLocation = onOffSwitch.isChecked,
                images = uploadImages,
                removeImageIds = removedImageIds,
                label = customLocationName.orEmpty(),
                locationRelatedBookmark = viewModel.getUiState().value.locationRelatedBookmark,
                categoryId = placeCategoryAdapter.selectedItem.categoryId
            )
        )
    }

    /**
     * Enables or disables the save location button based on the provided state.
     * Updates the button's enabled state and visual appearance (alpha).
     *
     * @param enabled True to enable the button, false to disable it
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        with(binding.saveLocationButton) {
            isEnabled = enabled
            // The disabled state is shown at 0.3 alpha, since isEnabled alone may not change the
            // button's look.
            alpha = if (enabled) 1f else 0.3f
        }
    }

    /**
     * Switches the button text to "Save Location" and reveals the custom name input.
     * Called when location saving is enabled to provide full save functionality.
     */
    private fun showSaveLocationState() = with(binding) {
        saveLocationButton.text = getString(R.string.lbl_save_location)
        locationName.container.visibility = View.VISIBLE
    }

    /**
     * Displays a confirmation dialog when user tries to disable location saving.
     *
     * If confirmed, runs [onConfirm]; otherwise runs [onCancel].
     */
    private fun showDisableLocationSaveDialog(
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        ClientConfig.Builder.create(requireContext())
            .setDescription(getString(R.string.description_disable_location_save))
            .setTitle(getString(R.string.title_disable_location_save))
            .setCancelable(isCancelable)
            .setPositiveText(getString(R.string.btn_agree_disable_location_save))
            .setNegativeText(getString(R.string.btn_cancel))
            .setPositiveColor(R.color.jungle_green_ronchi_gradient_from)
            .setNegativeColor(R.color.dark_gray_17)
            .setListener(object : DialogListener {
                /**
                 * Runs the confirm action and dismisses the dialog.
                 *
                 * @param dialog The confirmation dialog instance
                 */
                override fun onPositive(dialog: Dialog?) {
                    onConfirm()
                    dialog?.dismiss() // Dismiss the confirmation dialog
                }

                /**
                 * Runs the cancel action and dismisses the dialog.
                 *
                 * @param dialog The confirmation dialog instance
                 */
                override fun onNegative(dialog: Dialog?) {
                    super.onNegative(dialog)
                    onCancel()
                    dialog?.dismiss() // Dismiss the confirmation dialog
                }
            })
            .build()
            .show()
    }

    /**
     * Binds the UI to the state when location saving is disabled:
     * switches the button text to "Done", hides the custom name input and clears images.
     */
    private fun bindSaveLocationDisabledRelatedUI() = with(binding) {
        saveLocationButton.text = getString(R.string.lbl_done)
        locationName.container.visibility = View.GONE
        // Disabling saving discards all attached images and records their server ids as removed.
        clearImages()
    }

    /**
     * Toggles between save location enabled/disabled states.
     * Shows confirmation dialog when disabling location saving if images are present.
     *
     * @param isEnabled True to enable location saving, false to disable
     */
    private fun onSaveLocationCheckedChanged(isEnabled: Boolean) {
        // The binding is captured now so the cancel lambda flips the same switch even if it runs
        // later. Setting isChecked back to true re-enters this listener and shows the save state
        // again.
        val currentBinding = binding
        if (isEnabled) {
            // Enable location saving - show save location state
            showSaveLocationState()
        } else {
            // The confirmation is asked for only when turning saving off would discard attached
            // images. With no images, the UI switches to the disabled state straight away.
            if (uploadImages.isNotEmpty()) {
                // Show confirmation dialog when user tries to disable location saving;
                // cancelling turns the switch back on
                showDisableLocationSaveDialog(
                    onConfirm = ::bindSaveLocationDisabledRelatedUI,
                    onCancel = { currentBinding.onOffSwitch.isChecked = true })
            } else {
                bindSaveLocationDisabledRelatedUI()
            }
        }
    }

    private fun findPlaceCategoryByName(name: String): LocationType? {
        return placeCategories.find { it.name.equals(name, ignoreCase = true) }
    }

    private fun renderLocationNameState(state: LocationNameState) = with(binding) {
        locationName.etLocationCustomName.setBackgroundResource(
            if (state.isOverLimit) {
                R.drawable.bg_border_light_base_rect_8_selector_error
            } else {
                R.drawable.bg_border_light_base_rect_8_selector
            }
        )

        locationName.errorText.visibility = if (state.isOverLimit) View.VISIBLE else View.GONE
        locationName.charCounter.visibility = if (state.isWithinLimit) View.VISIBLE else View.GONE
        // Example: "Home 2" shows "6/30". At 31 characters the counter hides and the error text
        // shows instead.
        locationName.charCounter.text = "${state.text?.length ?: 0}/30"
        // Going over the limit disables saving. Every keystroke also clears the progress bar, so
        // typing during a save hides the loading indicator.
        setSaveButtonEnabled(state.isOverLimit.not())
        progressIndicator.setVisibleIf(false)
    }

    private fun createPlaceCategories(): List<LocationType> {
        return listOf(
            LocationType(
                R.drawable.ic_home_black,
                getString(R.string.lbl_ready_label_home),
                "home"
            ),
            LocationType(
                R.drawable.ic_work,
                getString(R.string.lbl_ready_label_office),
                "office"
            ),
            LocationType(
                R.drawable.ic_hotel,
                getString(R.string.lbl_hotel),
                "hotel"
            ),
            LocationType(
                R.drawable.ic_park,
                getString(R.string.lbl_park),
                "park"
            ),
            LocationType(
                R.drawable.ic_school,
                getString(R.string.lbl_school),
                "school"
            ),
            LocationType(
                R.drawable.ic_gym,
                getString(R.string.lbl_gym),
                "gym"
            ),
        )
    }

    private fun setUpPlaceCategories() =
        binding.locationName.locationTypeList.apply {
            // Returning null keeps the source as typed. The empty string drops it.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = placeCategoryAdapter
        }

    private fun applyTextDirection() {
        with(binding) {
            // RTL direction is only ever applied, never reset, since each instance is set up once.
            if (AppPrefs.isArabic()) {
                addressText.textDirection = View.TEXT_DIRECTION_RTL
                extraAddressInput.textDirection = View.TEXT_DIRECTION_RTL
            }
        }
    }
}
