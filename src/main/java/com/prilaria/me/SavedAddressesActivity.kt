/*
 * Lists the user's saved addresses and sends the add, edit and image-replacement flows through
 * other activities. Bookmarks come from BookmarkViewModel as Resource states that switch the
 * progress bar, the empty group and the list. Adding or editing starts SelectLocationActivity
 * under request code 101, and a successful result is handled by its action type before the list
 * reloads. Replacing a bookmark's image first stores it in pendingBookmarkPlace and launches an
 * image picker under 777, whose result adds the image and reopens the location picker for that
 * bookmark.
 */
package com.prilaria.me

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.TakeImages
import app.common.AppConstants
import app.common.Utils
import app.binding.SavedAddressesActivityBinding
import app.dialog.DialogUtils
import app.user.BookmarkPlaceAdapter
import app.bookmarks.BookmarkViewModel
import app.graphql.BaseBindingActivity
import resource.Resource
import app.extensions.hide
import app.extensions.notNull
import app.extensions.ifNull
import app.extensions.show
import app.extensions.setVisibleIf
import app.activity.setStatusBarColor
import app.common.ViewUtils

class SavedAddressesActivity : BaseBindingActivity<SavedAddressesActivityBinding>() {

    /**
     * Request code for SelectLocationActivity; the image picker uses the literal 777 instead.
     */
    private val requestCodeSelectLocation = 101

    private val bindingLazy = lazy { createBinding() }
    override fun getBinding() = bindingLazy.value

    /**
     * The factory captures this activity so the view model is built with its objUtils;
     * ViewModelProvider keeps the same instance across configuration changes.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this, ViewModelFactory(this)
        )[BookmarkViewModel::class.java]
    }

    private val viewModel: BookmarkViewModel
        get() = viewModelLazy.value

    private val adapterLazy = lazy { createAdapter() }
    private val passengerAddressAdapter
        get() = adapterLazy.value

    /**
     * Set before the image picker starts, so the 777 result knows which bookmark to update.
     */
    private var pendingBookmarkPlace: BookmarkPlaceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                requestCodeSelectLocation -> {
                    // Results without extras skip both the handling and the reload.
                    data
                        ?.takeIf {
                            it.extras != null
                        }
                        ?.let {
                            @Suppress("DEPRECATION")
                            handleLocationResult(
                                it.extras!!.getParcelable(
                                    "location_data"
                                ),
                                it.extras!!.getString(
                                    "location_action_msg"
                                )
                            )

                            // Reloads after each handled location result, so changes made in the
                            // picker appear in the list.
                            loadSavedAddresses()
                        }
                }

                777 -> {
                    // Runs only if handleBookmarkSelection stored a bookmark; inside the block,
                    // this refers to that bookmark.
                    pendingBookmarkPlace.notNull {
                        handleImageResult(data, this@SavedAddressesActivity, this)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        setSupportActionBar(getBinding().toolbar)
        setupNavigationIcon()
        setupStatusBar()
        setupRecyclerView()
        // The observer is attached before the first load, so the states that load posts reach
        // handleViewState.
        viewModel.getBookmarksLiveData()
            .observe(this) { handleViewState(this, it) }
        loadSavedAddresses()
    }

    private fun handleLocationResult(data: LocationResultData?, actionMessage: String?) {
        // For the first three codes, actionMessage goes to a prompt helper through notNull and the
        // outcome goes to a done dialog through ifNull. The prompt helpers ignore that text and
        // show fixed strings, while 147 shows actionMessage itself in an alert. Other codes show
        // nothing.
        data.notNull {
            when (actionType) {
                144 -> {
                    actionMessage.notNull(::showLocationSavedMessage).let { dialog ->
                        dialog.ifNull(::onLocationSavedDone)
                    }
                }

                145 -> {
                    actionMessage.notNull(::showEditLocationPrompt).let { dialog ->
                        dialog.ifNull(::onEditLocationDone)
                    }
                }

                146 -> {
                    actionMessage.notNull(::showRemoveAddressPrompt).let { dialog ->
                        dialog.ifNull(::onRemoveAddressDone)
                    }
                }

                147 -> {
                    DialogUtils.showAlertDialog(this@SavedAddressesActivity, actionMessage)
                }
            }
        }
    }

    private fun showEditLocationPrompt(actionMessage: String) {
        DialogUtils.showDialogMessage(this, getString(R.string.lbl_edit_saved_location))
    }

    private fun onEditLocationDone() {
        DialogUtils.showDefaultInfoDialog(this)
    }

    private fun showRemoveAddressPrompt(actionMessage: String) {
        DialogUtils.showDialogMessage(this, getString(R.string.lbl_remove_saved_address))
    }

    private fun onRemoveAddressDone() {
        DialogUtils.showDefaultInfoDialog(this)
    }

    private fun showLocationSavedMessage(actionMessage: String) {
        DialogUtils.showDialogMessage(this, getString(R.string.lbl_location_saved))
    }

    private fun onLocationSavedDone() {
        DialogUtils.showDefaultInfoDialog(
            activityContext = this
        )
    }

    private fun setupNavigationIcon() {
        getBinding().toolbar.navigationIcon?.setAutoMirrored(true)
    }

    private fun setupStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.foreground_color_1))
        // Runs after the color is set, so the style is derived from the new window.statusBarColor.
        ViewUtils.setStatusBarStyle(window, window.statusBarColor, false)
    }

    private fun setupRecyclerView() {
        getBinding().addressList.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = passengerAddressAdapter
        }
    }

    private fun loadSavedAddresses() {
        viewModel.loadBookmarks()
    }

    private fun handleViewState(
        activity: SavedAddressesActivity,
        bookmarksLiveData: Resource<Any?>
    ) {
        // Success data is cast unchecked to a list of bookmarks. Error hides the progress bar and
        // shows the empty group and an error dialog with the message. Idle and Loading both show
        // the progress bar only while isLoading is true.
        when (bookmarksLiveData) {
            is Resource.Success -> activity.showAddressList(bookmarksLiveData.data as ArrayList<BookmarkPlaceBean>)
            is Resource.Error -> {
                activity.getBinding().progressBar.hide()
                activity.getBinding().noDataGroup.show()
                activity.showErrorDialog(bookmarksLiveData.message as String)
            }

            is Resource.Idle -> {
                activity.getBinding().progressBar.setVisibleIf(bookmarksLiveData.isLoading)
            }

            is Resource.Loading -> activity.getBinding().progressBar.setVisibleIf(bookmarksLiveData.isLoading)
        }
    }

    private fun showAddressList(data: ArrayList<BookmarkPlaceBean>) {
        // With an empty list, the empty group shows, the list hides and the adapter is not
        // updated, so it keeps its old items out of sight. With three places, the list shows and
        // the adapter receives all three.
        getBinding().noDataGroup.setVisibleIf(data.isEmpty())
        getBinding().addressList.setVisibleIf(data.isNotEmpty())
        if (data.isNotEmpty()) passengerAddressAdapter.setPlaces(data)
    }

    private fun setupListeners() {
        getBinding().addNewAddressButton.setOnClickListener {
            // Taps made while offline are ignored without any feedback.
            if (!Utils.isNetworkAvailable(this)) return@setOnClickListener
            openLocationPicker()
        }
    }

    private fun openLocationPicker(bookmarkPlace: BookmarkPlaceBean? = null) {
        // A null bookmark builds an add request and a non-null one builds an edit request;
        // originPath is set on the built object.
        val locationData = buildLocationRequest(bookmarkPlace).apply {
            originPath = "picker_saved_address"
        }
        startActivityForResult(
            SelectLocationActivity.newIntent(this, locationData),
            requestCodeSelectLocation
        )
    }

    fun launchImagePicker() {
        val intent = TakeImages.createPickerIntent(
            this,
            getString(R.string.lbl_attach_photo_from)
        )
        startActivityForResult(intent!!, 777)
    }

    private fun handleImageResult(
        data: Intent?,
        activity: SavedAddressesActivity,
        bookmarkPlace: BookmarkPlaceBean
    ) {
        data?.let {
            val imagePath = it.extras?.getString(AppConstants.imagePathKey)
            // A missing or blank path ends the method without changing the bookmark.
            if (imagePath.isNullOrBlank()) return

            val imageHolder = ImageHolder(imagePath).apply {
                // Because apply and let are inline, this return leaves handleImageResult itself,
                // so an invalid image shows a toast and nothing is added.
                if (!isValid()) return DialogUtils.showShortToast(getString(R.string.error_upload_image))
                compressImage(720)
            }

            val bookmarkImage = BookmarkImagesBean(
                "", imageHolder.getPath()
            )

            // Changes the pending bookmark in place, then reopens the picker in edit mode with the
            // added image.
            bookmarkPlace.bookmarkImages.add(bookmarkImage)
            activity.openLocationPicker(bookmarkPlace)
        }
    }

    private fun buildLocationRequest(bookmarkPlace: BookmarkPlaceBean?) =
        bookmarkPlace?.let {
            // Edit mode prefills the coordinates, the bookmark and a delete button. Both modes
            // save the location, hide the favourites list and the save-for-later checkbox, and
            // allow attaching an image.
            LocationRequestData.Builder()
                .setTitle(getString(R.string.lbl_edit_saved_location))
                .setSubmitBtnText(getString(R.string.lbl_save_f_caps))
                .setDefaultLat(bookmarkPlace.latitude.toString())
                .setDefaultLng(bookmarkPlace.longitude.toString())
                .setBookmarkedLocation(bookmarkPlace)
                .setShouldSaveLocation(true)
                .setHideFavLocationList(true)
                .setHideSaveForLaterCheckbox(true)
                .setForAddEdit(true)
                .setShowAttachBookmarkImage(true)
                .setShowDeleteAddressButton()
                .build()
        } ?: LocationRequestData.Builder()
            .setTitle(getString(R.string.lbl_pick_location_on_map))
            .setSubmitBtnText(getString(R.string.lbl_done))
            .setHideFavLocationList(true)
            .setShouldSaveLocation(true)
            .setHideSaveForLaterCheckbox(true)
            .setForAddEdit(true)
            .setShowAttachBookmarkImage(true)
            .build()

    private fun createAdapter() = BookmarkPlaceAdapter(
        objUtils = objUtils,
        callback = ::handleBookmarkSelection
    )

    private fun handleBookmarkSelection(
        bookMarkPlace: BookmarkPlaceBean,
        shouldReplaceImage: Boolean
    ) {
        // The image flow returns to the location picker later through handleImageResult; otherwise
        // the bookmark opens for editing straight away.
        if (shouldReplaceImage) {
            pendingBookmarkPlace = bookMarkPlace
            launchImagePicker()
        } else {
            openLocationPicker(bookMarkPlace)
        }
    }

    private fun createBinding() =
        SavedAddressesActivityBinding.inflate(layoutInflater)

    class ViewModelFactory(private val activity: SavedAddressesActivity) :
        ViewModelProvider.Factory {
        // Ignores modelClass and always returns a BookmarkViewModel cast to T, so it serves only
        // that class.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookmarkViewModel(
                objUtils = activity.objUtils
            ) as T
        }
    }
}
