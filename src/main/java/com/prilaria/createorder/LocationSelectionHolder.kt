/*
 * Drives a pickup row and a drop-off row for choosing order locations. A tap opens either a popup
 * listing saved bookmarks or a location picker request, which is handed to the listener. Results
 * come back through onLocationResult, onBookmarkImagePicked, handleBookmarkResponse,
 * updateLocationBookMarks and applyLastOrder. Each of these paths ends in refreshPickupUi or
 * applyDropOffBookmark, which write the choice into locationSelectionData and redraw the row. Each
 * side tracks its choice by a list index, a bookmark id ("-1" for none) and a BookmarkPlaceBean
 * whose isBookmark flag picks the display. Saving and deleting a bookmark run as network calls and
 * report back through listener.onBookmarkChanged.
 */
package com.prilaria.createorder

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import network.ApiClient
import app.binding.LocationSelectionBinding2
import app.binding.TooltipBinding
import app.binding.TooltipDownArrowBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.SavedBookmarkedBean
import com.prilaria.bean.StaticTooltipBean
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.newBean.BranchBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AppConstants
import app.common.DeepLinkBean
import app.common.ImageLoader
import app.common.Utils
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import app.location5.DeliveryType
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.dialog.TextSubmitListener
import app.extensions.hide
import app.extensions.invisible
import app.extensions.setVisibleOrInvisible
import app.extensions.setVisibleIf
import app.extensions.show
import listeners.ItemClickListener
import okhttp3.MultipartBody
import app.order2.BookmarkGridAdapter
import app.order2.LocationSelectionData
import app.common.PaymentCardIconHelper
import app.common.dpToPx
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity

/**
 * itemView must sit in an Activity context, since getActivity casts it. ignoreShowTooltip defaults
 * to false; both true and null keep showAttachmentTooltip false, because init only checks it with
 * "== false".
 */
class LocationSelectionHolder(
    val objUtils: Utils,
    val itemView: View,
    private val locationSelectionData: LocationSelectionData,
    val listener: LocationSelectionListener,
    private val deepLinkBean: DeepLinkBean?,
    private val ignoreShowTooltip: Boolean? = false) : View.OnClickListener {

    /**
     * Bound once in init to itemView. Every view this holder reads or changes is reached through
     * it.
     */
    private val binding: LocationSelectionBinding2
    private val context: Context
    /**
     * The application object cast to PrilariaApp. Its shopDetails decides whether a pickup address
     * is required in hasLocationSelection and clearLocationIfNoPickup.
     */
    private val app: PrilariaApp
    /**
     * Filled from the pickup row's shown text on a pickup tap. This only happens while it is still
     * empty, so the first value is kept.
     */
    private var pickupQuery: String
    private var dropOffQuery: String
    /**
     * Code for the pickup side, 2, with dropOffType as 3. These codes are sent as location_type
     * when saving, passed to listener.onBookmarkChanged and compared in most branches that pick a
     * side.
     */
    private val pickupType: Int
    private val dropOffType: Int
    /**
     * Appended after a non-empty sub address by getFloorText.
     */
    private val separator: String
    /**
     * Position of the selected pickup bookmark in mCheckDiscountBean.bookmarks.pickup, or -1 when
     * none is selected. It is kept in step with pickupBookmarkId, and handleBookmarkResponse
     * rebuilds it from that id whenever the list is reloaded.
     */
    private var pickupIndex: Int
    private var dropOffIndex: Int
    /**
     * Id of the selected pickup bookmark. The text "-1" marks that none is selected, and
     * handleBookmarkResponse skips the id lookup in that case.
     */
    private var pickupBookmarkId: String
    private var dropOffBookmarkId: String
    /**
     * Set by applyLastOrder. Once true, every applyDropOffBookmark call also recomputes the
     * drop-off distance warning.
     */
    private var lastOrderApplied: Boolean
    /**
     * True until the first updateLocationBookMarks call completes. Afterwards
     * updateLocationBookMarks, applyDropOffBookmarks and applyBookmarkDetails only store the new
     * bean and return.
     */
    private var initialLoad: Boolean

    private var pickupClicked: Boolean = false

    private var pickupLocked: Boolean = false

    private var dropOffClicked: Boolean = false

    private var pickupSelected: Boolean = false

    private var dropOffSelected: Boolean = false

    /**
     * Popup that lists bookmarks for one side. While it shows, no bookmark or attachment tooltip
     * is opened, and handleBookmarkResponse refreshes or dismisses it.
     */
    private var locationListDialog: TooltipPopup? = null

    /**
     * Tooltip anchored to a location row. Its done button opens the picker for the side stored in
     * the button tag.
     */
    private var bookmarkTooltipDialog: TooltipPopup? = null

    /**
     * Set to true once the pickup location tooltip has been shown, or when the pickup row is
     * hidden or locked. showPendingTooltips opens the pickup tooltip only while this is false.
     */
    private var pickupTooltipPending: Boolean = false

    /**
     * Decided in init from the stored attachment-tooltip count. It is cleared once both sides have
     * had their attachment tooltip.
     */
    private var showAttachmentTooltip: Boolean = false

    /**
     * Drop-off counterpart of pickupTooltipPending. showPendingTooltips checks it only after the
     * pickup flag is already true.
     */
    private var dropOffTooltipPending: Boolean = false

    /**
     * The attachment tooltip anchored to an add-image icon. scheduleTooltip will not open another
     * while it shows.
     */
    private var floatingTooltip: TooltipPopup? = null

    /**
     * Set to true once the pickup attachment tooltip has been scheduled, or when the pickup row is
     * hidden. While true, showPendingTooltips moves on to the drop-off side.
     */
    private var pickupAddTooltipPending: Boolean = false

    private var dropOffAddTooltipPending: Boolean = false

    /**
     * The current pickup place. It can be a list bookmark or a plain place built from a picker
     * result, last order or branch. isBookmark decides whether refreshPickupUi draws it as a named
     * bookmark.
     */
    var pickupBookmark: BookmarkPlaceBean? = null
        private set

    /**
     * Drop-off counterpart of pickupBookmark, drawn by applyDropOffBookmark.
     */
    var dropOffBookmark: BookmarkPlaceBean? = null
        private set

    /**
     * Adapter of the most recently opened list popup. handleBookmarkResponse swaps in reloaded
     * bookmarks through it while that popup is showing.
     */
    private var bookmarkAdapter: BookmarkGridAdapter? = null

    /**
     * Stored only when a picker request asks for the image picker. onBookmarkImagePicked reads it,
     * so it must come after such a request; otherwise the lateinit access throws.
     */
    lateinit var locationRequestData: LocationRequestData

    /**
     * Holds the pickup, delivery and dropoff bookmark lists. It is set by updateLocationBookMarks,
     * applyDropOffBookmarks, applyBookmarkDetails and applyLastOrder. Direct reads throw before
     * the first set, while getLocationBookmarkList falls back to an empty list.
     */
    lateinit var mCheckDiscountBean: CheckDiscountBean

    /**
     * context is assigned before app because getActivity reads context. The type codes and "-1"
     * sentinels are set here before any click can reach onClick.
     */
    init {
        binding = LocationSelectionBinding2.bind(itemView)
        context = itemView.context
        app = (getActivity().applicationContext as PrilariaApp)
        pickupQuery = ""
        dropOffQuery = ""
        pickupType = 2
        dropOffType = 3
        this.separator = " "
        pickupBookmarkId = "-1"
        dropOffBookmarkId = "-1"
        pickupIndex = -1
        dropOffIndex = -1
        lastOrderApplied = false
        initialLoad = true
        // All six controls share this holder as their click listener, and onClick tells them apart
        // by view id.
        binding.llPickUpLocation
            .setOnClickListener(this)
        binding.llDropOffLocation
            .setOnClickListener(this)
        binding.ivAddImagePickupNew
            .setOnClickListener(this)
        binding.ivAddImageDropOffNew
            .setOnClickListener(this)
        binding.ivSaveBookmarkStarPickup
            .setOnClickListener(this)
        binding.ivSaveBookmarkStar
            .setOnClickListener(this)
        // Hide Bookmark edit icon for guest mode
        if (!AppPrefs.isLoggedIn()) {
            binding.ivSaveBookmarkStarPickup.visibility = View.GONE
            binding.ivSaveBookmarkStar.visibility = View.GONE
        }

        // show the attachment tooltip while it has been seen fewer than 3 times
        if (ignoreShowTooltip == false) {
            showAttachmentTooltip = (3 > objUtils.prefs
                .getInt("show_bookmark_attachment_tooltip_count"))
        }
    }

    /**
     * onPickupClicked and onDropOffClicked have empty default bodies. The other methods must be
     * implemented by the host.
     */
    interface LocationSelectionListener {
        fun onPickupClicked() {
        }

        fun onDropOffClicked() {
        }

        fun onAddressTapped()

        fun onImagePickerRequested()
        fun onBookmarkChanged(type: Int)
        fun onLocationsUpdated()
        fun onViewRefreshed()
        fun onLocationModeChanged(locationMode: DeliveryType)
        fun onLocationRequested(data: LocationRequestData)
        /**
         * Used by the save and delete calls to report failures, with the HTTP or body code and a
         * fixed call name.
         */
        fun showOkDialog(message: String, code: Int? = null, apiName: String? = null)
    }

    /**
     * Throws ClassCastException if the view's context is not an Activity. Every finishing check
     * and the layout inflater depend on this cast.
     */
    private fun getActivity(): Activity {
        return context as Activity
    }

    /**
     * Makes a tap on the pickup layout report an address tap to the listener.
     */
    fun bindPickupAddressClick() {
        // This replaces the holder's own listener set in init. After the call, pickup taps no
        // longer open the bookmark list or the picker.
        binding.llPickUpLocation.setOnClickListener { listener.onAddressTapped() }
    }

    /**
     * Every handled tap hides the soft keyboard first. A null view gives a null id, so no branch
     * matches and nothing else happens.
     */
    override fun onClick(view: View?) {
        AppUtils.hideKeyboard(getActivity())

        val viewId = view?.id

        when (viewId) {
            R.id.ivSaveBookmarkStar -> {
                // The drop-off text currently shown is handed to the name dialog. The label the
                // user submits is saved as the bookmark name for type 3.
                showBookmarkNameDialog(dropOffType, binding.tvSelectedDropOffLocation.text.toString())
                return
            }

            // The listener hears the tap first. Then the bookmark popup opens if any drop-off
            // bookmarks exist, and otherwise the picker opens without the image picker.
            R.id.llDropOffLocation -> {
                listener.onDropOffClicked()
                dropOffClicked = true
                if (dropOffQuery.isEmpty()) {
                    dropOffQuery = binding.tvSelectedDropOffLocation.text.toString().trim()
                }
                // getLocationBookmarkList returns an empty list before mCheckDiscountBean is set,
                // so an early tap goes straight to the picker.
                if (getLocationBookmarkList(false).isNotEmpty()) {
                    showLocationListDialog(false)
                } else {
                    openLocationPicker(false, false)
                }
                return
            }

            R.id.llPickUpLocation -> {
                listener.onPickupClicked()
                pickupClicked = true
                if (pickupQuery.isEmpty()) {
                    pickupQuery = binding.tvSelectedPickUpLocationNew.text.toString().trim()
                }

                // Same choice as for drop-off, using the pickup bookmark list.
                if (getLocationBookmarkList(true).isNotEmpty()) {
                    showLocationListDialog(true)
                } else {
                    openLocationPicker(true, false)
                }
                return
            }

            R.id.ivSaveBookmarkStarPickup -> {
                showBookmarkNameDialog(pickupType, binding.tvSelectedPickUpLocationNew.text.toString())
                return
            }

            // Both add-image icons are gated by objUtils.isClickAllowed. They pass
            // launchImagePicker true, so handleLocationRequest stores the request and asks the
            // listener for an image picker instead of a location.
            R.id.ivAddImagePickupNew -> {
                if (objUtils.isClickAllowed()) {
                    openLocationPicker(true, true)
                }
                return
            }

            R.id.ivAddImageDropOffNew -> {
                if (objUtils.isClickAllowed()) {
                    openLocationPicker(false, true)
                }
                return
            }

            // The home search tooltip built in createHomeSearchTooltipView uses this button id,
            // and its tag holds the side as a Boolean. The bookmark tooltip is checked before the
            // attachment tooltip.
            R.id.btnTooltipDone -> {
                // Check if the location tooltip is shown
                if (bookmarkTooltipDialog?.isShowing() == true) {
                    // setTooltipShown(false) and the count increase happen only once both flags
                    // are true. Example: with the drop-off row hidden, dropOffTooltipPending
                    // starts true, so closing the pickup tooltip finishes the sequence.
                    if (pickupTooltipPending && dropOffTooltipPending) {
                        locationSelectionData.setTooltipShown(false)
                        incrementLocationTooltipCount()
                    }
                    bookmarkTooltipDialog!!.dismiss()
                    // The tag was set to isPickUp when the tooltip view was built. Dismissing the
                    // tooltip therefore leads straight into that side's picker.
                    val isPickUp = view!!.tag as Boolean
                    openLocationPicker(isPickUp, false)
                    return
                }
                // Check if the attachment tooltip is shown
                if (floatingTooltip?.isShowing() == true) {
                    // The attachment tooltip counter rises only after both sides have shown
                    // theirs, or after a hidden side was pre-marked as done.
                    if (pickupAddTooltipPending && dropOffAddTooltipPending) {
                        showAttachmentTooltip = false
                        incrementAttachmentTooltipCount()
                    }
                    floatingTooltip?.dismiss()
                }
                return
            }
        }
    }

    /**
     * Method is responsible for saving location bookmark on the screen.
     *
     * @param locationType Display help to determine, what to perform for bookmark save.
     * @param name         Location name to be saved.
     */
    private fun saveLocationBookmark(locationType: Int, name: String) {
        // Without a network the method returns silently, with no progress dialog and no message.
        if (!Utils.isNetworkAvailable(context)) return

        val title = context.getString(R.string.app_name)
        val message = context.getString(R.string.lbl_dg_loader_loading)
        DialogUtils.showProgressDialog(context, title, message)
        // The parts list stays empty, so a bookmark is saved here without images.
        val images = ArrayList<MultipartBody.Part>()

        // Each value goes as a request body under bracketed form-field keys. Address, coordinates
        // and sub address are added below.
        val bookmarkRequest = hashMapOf(
            "user_location_bookmark[location_name]" to objUtils.createRequestBody(name),
            "user_location_bookmark[location_type]" to objUtils.createRequestBody("" + locationType)
        )

        val address: String
        val latitude: String
        val longitude: String
        val subAddress: String
        // The type picks whose stored address and coordinates are sent. Example: type 3 sends the
        // drop-off values. A type other than 2 or 3 sends empty strings, through the chained
        // assignments below.
        if (locationType == dropOffType) {
            address = "" + locationSelectionData.getDropoffAddress()
            latitude = "" + locationSelectionData.getDropoffLatitude()
            longitude = "" + locationSelectionData.getDropoffLongitude()
            subAddress = "" + locationSelectionData.getDropoffSubAddress()
        } else if (locationType == pickupType) {
            address = "" + locationSelectionData.getPickupAddress()
            latitude = "" + locationSelectionData.getPickupLatitude()
            longitude = "" + locationSelectionData.getPickupLongitude()
            subAddress = "" + locationSelectionData.getPickupSubAddress()
        } else {
            subAddress = ""
            longitude = ""
            latitude = longitude
            address = subAddress
        }

        bookmarkRequest["user_location_bookmark[address]"] = objUtils.createRequestBody(address)
        bookmarkRequest["user_location_bookmark[latitude]"] = objUtils.createRequestBody(latitude)
        bookmarkRequest["user_location_bookmark[longitude]"] = objUtils.createRequestBody(longitude)
        bookmarkRequest["user_location_bookmark[sub_address]"] = objUtils.createRequestBody(subAddress)

        val call = ApiClient.getService().saveLocationBookmark(AppPrefs.getUserId(), bookmarkRequest, images)

        call.enqueue(object : Callback<SavedBookmarkedBean> {
            override fun onResponse(call: Call<SavedBookmarkedBean>, response: Response<SavedBookmarkedBean>) {
                // Nothing is touched once the activity is finishing. Otherwise the progress dialog
                // is hidden first, so every later branch starts with it closed.
                if (getActivity().isFinishing) return
                DialogUtils.hideProgressDialog(context)
                if (!response.isSuccessful) {
                    listener.showOkDialog(
                        Utils.getDefaultError(context, response.message()),
                        response.code(),
                        "save_location_bookmark"
                    )
                    return
                }

                // Any body code above 300 is treated as an error even when the HTTP call
                // succeeded. The progress dialog is hidden before any response is handled.
                if (response.body()!!.code!! > 300) {
                    listener.showOkDialog(
                        Utils.getDefaultError(context, response.body()!!.message),
                        response.body()!!.code,
                        "save_location_bookmark"
                    )
                    return
                }

                // On success the server message is toasted and the new id is stored for its side.
                // The index is looked up in the current list, which gives -1 if the list does not
                // yet hold the new id. handleBookmarkResponse later rebuilds the index from this
                // id.
                DialogUtils.showLongToast(response.body()!!.message)
                when (locationType) {
                    dropOffType -> {
                        dropOffBookmarkId = response.body()!!.bookmark.id.orEmpty()
                        dropOffIndex =
                            indexOfBookmark(getDropOffBookmarks(), dropOffBookmarkId)
                        listener.onBookmarkChanged(dropOffType)
                    }

                    pickupType -> {
                        pickupBookmarkId = response.body()!!.bookmark.id.orEmpty()
                        pickupIndex =
                            indexOfBookmark(
                                mCheckDiscountBean.bookmarks.pickup,
                                pickupBookmarkId
                            )
                        listener.onBookmarkChanged(pickupType)
                    }
                }
            }

            override fun onFailure(call: Call<SavedBookmarkedBean>, t: Throwable) {
                // The failure path runs inside Utils.runSafely. Returning from the lambda skips
                // the dialog calls when the activity is finishing.
                Utils.runSafely {
                    if (getActivity().isFinishing) return@runSafely
                    DialogUtils.hideProgressDialog(context)
                    DialogUtils.showServerErrorDialogSafely(context)
                }
            }
        })
    }

    /**
     * Method is responsible for show attached images with location on screen.
     *
     * @param bookmarkImages list of images.
     * @param bookmarkFrame  frame view to add above image.
     * @param addImageIcon   image icon to use for adding new image.
     * @param floorLayout    floor layout.
     */
    private fun showBookmarkImages(
        bookmarkImages: ArrayList<BookmarkImagesBean>, bookmarkFrame: FrameLayout,
        addImageIcon: ImageView, floorLayout: View,
    ) {
        // With images present, the add icon is hidden and one card is inflated per image. Each
        // card is pushed 8dp further from the start than the one before. Example: three images sit
        // at 0, 8 and 16dp, overlapping in the frame.
        if (bookmarkImages.size > 0) {
            addImageIcon.hide()
            // Clearing first stops a redraw of the same bookmark from stacking duplicate cards.
            bookmarkFrame.removeAllViews()
            var margin = 0
            for (obj in bookmarkImages) {
                val view = View.inflate(context, R.layout.row_image_display, null)
                val cvMain = view.findViewById<MaterialCardView>(R.id.cvMain)!!
                val cardParam = cvMain.layoutParams as FrameLayout.LayoutParams
                cardParam.marginStart = margin
                cvMain.layoutParams = cardParam
                margin += 8F.dpToPx()
                val ivImage = view.findViewById<ShapeableImageView>(R.id.ivImage)!!

                ImageLoader.with(ivImage)
                    .dataToLoad(obj.imageUrl)
                    .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                    .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                    .build()
                    .load()

                bookmarkFrame.addView(view)
            }
            bookmarkFrame.show()
            // The floor layout is shown in both branches, whether or not any images exist.
            floorLayout.show()
        } else {
            bookmarkFrame.removeAllViews()
            bookmarkFrame.hide()
            addImageIcon.show()
            floorLayout.show()
        }

        // This runs after the add icon's visibility has been settled, because showPendingTooltips
        // only targets an add icon that is visible.
        showPendingTooltips()
    }

    /**
     * Method is responsible for showing dialog to confirm delete.
     *
     * @param type location type, weather its drop off or pick up location.
     * @param pos  position of the bookmark in its list.
     */
    private fun showDeleteBookmarkDialog(type: Int, pos: Int) {
        // The callback carries the type and position. The bookmark id is only read from the list
        // when the user confirms.
        if ((context as Activity).isFinishing) return
        DialogUtils.showRemoveBookmarkDialog(
            context, BookmarkDialogCallback(
                type,
                this,
                pos
            )
        )
    }

    /**
     * Method is responsible for asking a name for the bookmark and saving it.
     *
     * @param type    location type, weather its drop off or pick up location.
     * @param address address of location.
     */
    private fun showBookmarkNameDialog(type: Int, address: String) {
        if (getActivity().isFinishing) return
        // The given address is handed to the dialog. The submitted label becomes the bookmark name
        // in saveLocationBookmark, and the first lambda argument is ignored.
        DialogUtils.showAddressDialog(context, address, TextSubmitListener { _, label ->
            saveLocationBookmark(type, label)
        })
    }

    /**
     * Deletes the bookmark at the given position once the user confirms.
     */
    private class BookmarkDialogCallback(
        private val type: Int,
        private val holder: LocationSelectionHolder,
        private val pos: Int,
    ) : DialogListener {
        /**
         * Method it perform call back on positive pressed callback.
         * It determine for which type to delete (pickUp / drop off).
         *
         * @param mDialog used as reference to dismiss the dialog.
         */
        override fun onPositive(mDialog: Dialog?) {
            mDialog?.dismiss()
            when (type) {
                // The type is matched against the holder's codes. The id is read from the list
                // that is current at confirmation time, at pos, and pos is passed on so the delete
                // response can compare it with the selected index.
                holder.pickupType -> {
                    holder.deleteLocationBookmark(
                        holder.pickupType,
                        holder.mCheckDiscountBean.bookmarks.pickup!![pos].id.toString(),
                        pos
                    )
                }

                holder.dropOffType -> {
                    holder.deleteLocationBookmark(
                        holder.dropOffType,
                        holder.getDropOffBookmarks()!![pos].id.toString(),
                        pos
                    )
                }
            }
        }

        /**
         * ClientConfig calls this for the negative button, which closes the dialog.
         */
        override fun onNegative(mDialog: Dialog?) {
            // The dialog is only closed and nothing is deleted.
            mDialog?.dismiss()
        }
    }

    /**
     * Method is responsible for creating custom view for attachment tooltip.
     *
     * @return attachment tooltip view.
     */
    private fun createAttachmentTooltipView(isPickUp: Boolean): View {
        // The done button carries the side in its tag and reports to this holder's onClick. The
        // layout gets 22dp of start padding.
        val tooltipBinding = TooltipDownArrowBinding.inflate(getActivity().layoutInflater)

        val labelText =
            context.getString(R.string.lbl_attachment_tooltip_text)
        val buttonText = context.getString(R.string.lbl_ok_got_it)

        tooltipBinding.doneButton.tag = isPickUp
        tooltipBinding.messageText.text = labelText
        tooltipBinding.doneButton.text = buttonText
        tooltipBinding.doneButton.setOnClickListener(this)

        tooltipBinding.tooltipLayout.setPadding(22f.dpToPx(), 0, 0, 0)
        return tooltipBinding.root
    }

    /**
     * Method is responsible for creating custom view for home location tooltip.
     *
     * @return home tooltip.
     */
    private fun createHomeSearchTooltipView(isPickUp: Boolean): View {
        // The default strings apply unless a static tooltip bean exists for the side. In that case
        // its label is rendered with its highlight and its button label replaces the default.
        val bindings = TooltipBinding.inflate(getActivity().layoutInflater)
        var labelText: CharSequence =
            context.getString(R.string.lbl_home_search_tooltip_text)
        var buttonText = context.getString(R.string.lbl_ok_got_it)

        // give the label text and button text from the static label bean for pickup and dropoff tooltip
        val tooltipBean = getTooltipBean(isPickUp)
        if (tooltipBean != null) {
            labelText = objUtils.getHighlightedText(
                tooltipBean.label, tooltipBean.highlight
            )
            buttonText = tooltipBean.buttonLabel
        }

        bindings.tvTooltipMessage.text = labelText
        bindings.btnTooltipDone.tag = isPickUp
        bindings.btnTooltipDone.text = buttonText
        bindings.btnTooltipDone.setOnClickListener(this)
        return bindings.root
    }

    private fun getTooltipBean(isPickUp: Boolean): StaticTooltipBean? {
        // Read from HomeActivity's static staticLabelBean. A null bean or null tooltip labels give
        // null, so the caller keeps its defaults.
        val staticbeanLable = HomeActivity.staticLabelBean

        return if (isPickUp) {
            staticbeanLable?.tooltipLabels?.pickUpLocationTooltip
        } else {
            staticbeanLable?.tooltipLabels?.dropOfLocationTooltip
        }
    }

    /**
     * Method is responsible for showing created tooltip view above location layouts.
     *
     * @param isPickup if its the pickup clicked.
     */
    private fun showBookmarkTooltip(isPickup: Boolean) {
        // Only one popup of this kind shows at a time, and it never opens over the bookmark list
        // popup.
        if (locationListDialog != null && locationListDialog!!.isShowing()) return
        if (bookmarkTooltipDialog?.isShowing() == true) return

        // The side is marked before showing, so the next showPendingTooltips call moves on to the
        // other side. The done handler checks both marks.
        if (isPickup) {
            pickupTooltipPending = true
        } else {
            dropOffTooltipPending = true
        }
        val tooltipView = createHomeSearchTooltipView(isPickup)
        val arrow = tooltipView.findViewById<ImageView>(R.id.ivToolTipArrow)!!
        // Anchored to the pickup root or the drop-off container, centred, 4dp away, using the
        // tooltip's own arrow view.
        bookmarkTooltipDialog = TooltipPopup.TooltipPopupBuilder(context)
            .contentView(tooltipView).anchorView(if (isPickup) binding.llPickUpLocationRoot else binding.clDropOffLocation)
            .alignment(TooltipAlignment.none)
            .gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto)
            .margin(4f.dpToPx())
            .arrowView(arrow).build()
        bookmarkTooltipDialog!!.show()
    }

    private fun showLocationListDialog(isPickUp: Boolean) {
        // A second tap while the list is open does nothing.
        if (locationListDialog?.isShowing() == true) return

        val view = View.inflate(context, R.layout.dialog_location, null)

        val llMap = view.findViewById<LinearLayout>(R.id.llMap)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvLocation)!!

        // locationListDialog is assigned below before the popup can receive a tap, so it is set
        // when this runs.
        llMap.setOnClickListener {
            locationListDialog!!.dismiss()
            openLocationPicker(isPickUp, false)
        }

        val layoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = ViewUtils.getDefaultItemAnimator()

        // A row's delete control asks to delete the bookmark and a tap on the row selects it. The
        // positions index into the list as it was when the dialog opened.
        bookmarkAdapter = BookmarkGridAdapter(getLocationBookmarkList(isPickUp), object : ItemClickListener {
            override fun onDeleteClick(pos: Int) {
                onBookmarkItemClick(isPickUp, pos)
            }

            override fun onItemClick(pos: Int) {
                selectBookmark(isPickUp, pos)
            }
        })
        recyclerView.adapter = bookmarkAdapter

        // TooltipAlignment.anywhere is used here, while the tooltips use none.
        locationListDialog = TooltipPopup.TooltipPopupBuilder(context)
            .contentView(view).anchorView(if (isPickUp) binding.llPickUpLocationRoot else binding.clDropOffLocation)
            .alignment(TooltipAlignment.anywhere)
            .gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto)
            .margin(4f.dpToPx())
            .build()
        locationListDialog!!.show()
    }

    /**
     * Method is responsible for asking to delete the bookmark at the given position.
     *
     * @param isPickUp if pick up bookmark list.
     * @param position bookmark position.
     */
    private fun onBookmarkItemClick(isPickUp: Boolean, position: Int) {
        // Only delete requests come through here; row selection goes to selectBookmark.
        if (isPickUp) {
            showDeleteBookmarkDialog(pickupType, position)
        } else {
            showDeleteBookmarkDialog(dropOffType, position)
        }
    }

    /**
     * Method is responsible for selecting the bookmark at the given position as location.
     *
     * @param isPickUp if pick up bookmark list.
     * @param pos      bookmark position.
     */
    private fun selectBookmark(isPickUp: Boolean, pos: Int) {
        // The popup closes first. The chosen element is flagged as a bookmark in place, and its
        // index and id are recorded before the row is redrawn and the listener notified.
        locationListDialog?.dismiss()
        if (isPickUp) {
            // pos indexes the pickup list as it is now. The popup's adapter was built from the
            // same list when it opened.
            pickupBookmark = mCheckDiscountBean.bookmarks.pickup!![pos]
            pickupBookmark!!.isBookmark = true
            pickupIndex = pos
            pickupBookmarkId = pickupBookmark!!.id.orEmpty()
            refreshPickupUi()
        } else {
            dropOffBookmark = getDropOffBookmarks()!![pos]
            dropOffBookmark!!.isBookmark = true
            dropOffIndex = pos
            dropOffBookmarkId = dropOffBookmark!!.id.orEmpty()
            applyDropOffBookmark()
        }
        listener.onLocationsUpdated()
    }

    /**
     * Method is responsible for launching and initiating location picker with provide param.
     *
     * @param isPickup          if pick up layout tapped.
     * @param launchImagePicker weather image picker should be launched or not.
     */
    private fun openLocationPicker(isPickup: Boolean, launchImagePicker: Boolean) {
        // Maps the side flag to the type code used by launchLocationPicker.
        if (isPickup) launchLocationPicker(pickupType, launchImagePicker)
        else launchLocationPicker(dropOffType, launchImagePicker)
    }

    private fun launchLocationPicker(type: Int, isImagePicker: Boolean) {
        // The request is seeded with the side's stored coordinates and sub address. The current
        // bean is passed as the bookmarked location only when its isBookmark flag is set.
        val data = if (type == pickupType) {
            LocationRequestData.Builder()
                .setLocationMode(DeliveryType.PICKUP)
                .setTitle(context.getString(R.string.lbl_pickup_location))
                .setDefaultLat(locationSelectionData.getPickupLatitude())
                .setDefaultLng(locationSelectionData.getPickupLongitude())
                .setDefaultSubAddress(locationSelectionData.getPickupSubAddress())
                .setBookmarkedLocation(
                    if (pickupBookmark
                            ?.isBookmark == true
                    ) {
                        pickupBookmark
                    } else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(isImagePicker)
                .setOriginPath("picker_pickup")
                .build()
        } else {
            // Drop-off requests use DeliveryType.DELIVERY as their mode, so onLocationResult
            // receives them under the DELIVERY branch.
            LocationRequestData.Builder()
                .setOriginPath("picker_dropoff")
                .setLocationMode(DeliveryType.DELIVERY)
                .setTitle(context.getString(R.string.lbl_dropoff_location))
                .setDefaultLat(locationSelectionData.getDropoffLatitude())
                .setDefaultLng(locationSelectionData.getDropoffLongitude())
                .setDefaultSubAddress(locationSelectionData.getDropoffSubAddress())
                .setBookmarkedLocation(
                    if (dropOffBookmark
                            ?.isBookmark == true
                    ) {
                        dropOffBookmark
                    } else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(isImagePicker)
                .build()
        }

        handleLocationRequest(data)
    }

    /**
     * Method is responsible for handling call backs.
     *
     * @param data location request data.
     */
    private fun handleLocationRequest(data: LocationRequestData) {
        // Only an explicit true stores the request and asks for an image first. Null or false
        // sends the request straight to the listener.
        if (data.openImagePicker == true) {
            locationRequestData = data
            listener.onImagePickerRequested()
        } else {
            listener.onLocationRequested(data)
        }
    }

    /**
     * Method is responsible for passing the picked bookmark image on with the stored request.
     *
     * @param bundle picked image details.
     */
    fun onBookmarkImagePicked(bundle: Bundle) {
        // This needs locationRequestData to have been stored by an earlier image-picker request.
        // The picked path and pic type are written into that same request before it is sent on.
        locationRequestData.imagePath = bundle.getString(AppConstants.IMAGE_PATH).toString()
        locationRequestData.picType = bundle.getString("PicType").toString()
        listener.onLocationRequested(locationRequestData)
    }

    /**
     * Method is responsible to clear the show bookmark images.
     *
     * @param bookmarkImagesLayout images layout.
     * @param addBookmarkImage     image.
     */
    private fun clearImagesLayout(
        bookmarkImagesLayout: FrameLayout,
        addBookmarkImage: ImageView,
    ) {
        // Unlike the empty branch of showBookmarkImages, this also hides the add-image icon.
        bookmarkImagesLayout.removeAllViews()
        bookmarkImagesLayout.hide()
        addBookmarkImage.hide()
    }

    /**
     * Method is responsible for showing or hiding the bookmark star on the screen.
     *
     * @param isPickup    if pick up type.
     * @param addBookMark if the location is already a bookmark; hides the star.
     */
    private fun setBookmarkStar(isPickup: Boolean, addBookMark: Boolean) {
        // The pickup star is touched only for a logged-in user whose pickup row is visible and
        // enabled. In the else branch, the drop-off row must be visible and enabled. The star is
        // shown, then hidden again when addBookMark is true.
        if (AppPrefs.isLoggedIn() && isPickup && binding.llPickUpLocation.visibility == View.VISIBLE && binding.llPickUpLocation.isEnabled) {
            binding.ivSaveBookmarkStarPickup.visibility = View.VISIBLE
            if (addBookMark) {
                binding.ivSaveBookmarkStarPickup.visibility = View.GONE
            }
        } else if (AppPrefs.isLoggedIn() && binding.llDropOffLocation.visibility == View.VISIBLE && binding.llDropOffLocation.isEnabled) {
            binding.ivSaveBookmarkStar.visibility = View.VISIBLE
            if (addBookMark) {
                binding.ivSaveBookmarkStar.visibility = View.GONE
            }
        }
    }

    /**
     * Method is responsible for handling the first bookmark details and updating the location
     * bookmark favorites items.
     *
     * @param mCheckDiscountBean object bean.
     * @param fromButlerAi       weather the locations come from butler ai.
     */
    fun updateLocationBookMarks(mCheckDiscountBean: CheckDiscountBean, fromButlerAi: Boolean = false) {
        // The bean is stored on every call, but only the first call applies bookmarks, tooltips
        // and the listener update.
        this.mCheckDiscountBean = mCheckDiscountBean
        if (!initialLoad) {
            return
        }

        // Outside the fromButlerAi path, both sides are applied only when at least one row is
        // hidden. Example: with both rows visible nothing is applied here, yet initialLoad is
        // still cleared below.
        if (!fromButlerAi) {
            if (binding.llDropOffLocation.visibility == View.VISIBLE) {
                if (binding.llPickUpLocation.visibility != View.VISIBLE) {
                    applyBookmarkDetails(mCheckDiscountBean, fromButlerAi)
                    applyDropOffBookmarks(mCheckDiscountBean, fromButlerAi)
                }
            } else {
                applyBookmarkDetails(mCheckDiscountBean, fromButlerAi)
                applyDropOffBookmarks(mCheckDiscountBean, fromButlerAi)
            }
        } else {
            applyBookmarkDetails(mCheckDiscountBean, fromButlerAi)
            applyDropOffBookmarks(mCheckDiscountBean, fromButlerAi)
        }

        // Tooltips are tried before initialLoad is cleared, because the apply calls above check
        // initialLoad themselves.
        showPendingTooltips()
        initialLoad = false
        listener.onLocationsUpdated()
    }

    /**
     * Method is responsible for handling the drop off bookmark details both from response from apis
     * and butler ai.
     *
     * @param mCheckDiscountBean object bean.
     * @param fromButlerAi       weather the locations come from butler ai.
     */
    fun applyDropOffBookmarks(mCheckDiscountBean: CheckDiscountBean, fromButlerAi: Boolean = false) {
        // The bean is stored even after the first load, so later list reads use the newest lists.
        this.mCheckDiscountBean = mCheckDiscountBean

        if (!initialLoad) {
            return
        }

        if (binding.llDropOffLocation.visibility == View.VISIBLE && binding.llDropOffLocation.isEnabled) {
            // findNearestBookmark may set dropOffIndex and dropOffBookmarkId when a bookmark lies
            // within the stored radius. Otherwise their earlier values stay.
            findNearestBookmark(false, fromButlerAi)
        }

        // Updating drop off bookmark and selected item on view
        if (dropOffIndex != -1) {
            // The index points into getDropOffBookmarks, so it refers to delivery when that list
            // is non-empty and to dropoff otherwise. The bookmark's coordinates replace the stored
            // drop-off coordinates.
            dropOffBookmark = getDropOffBookmarks()!![dropOffIndex]
            locationSelectionData.setDropoffLatitude(dropOffBookmark!!.latitude.toString())
            locationSelectionData.setDropoffLongitude(dropOffBookmark!!.longitude.toString())
            dropOffBookmark!!.isBookmark = true

            applyDropOffBookmark()
        } else if (fromButlerAi) {
            // Without a matching bookmark on the fromButlerAi path, the stored drop-off values are
            // wrapped in a plain, non-bookmark bean. A null coordinate becomes 0.0.
            dropOffBookmark = BookmarkPlaceBean()
            dropOffBookmark?.apply {
                isBookmark = false
                latitude = locationSelectionData.getDropoffLatitude()?.toDouble()
                    ?: 0.0
                longitude = locationSelectionData.getDropoffLongitude()?.toDouble()
                    ?: 0.0
                address = locationSelectionData.getDropoffAddress()
                subAddress = locationSelectionData.getDropoffSubAddress()
            }
            applyDropOffBookmark()
        }
    }

    /**
     * Method is responsible for handling the pick up bookmark details both from response from apis
     * and butler ai.
     *
     * @param mCheckDiscountBean object bean.
     * @param fromButlerAi       weather the locations come from butler ai.
     */
    private fun applyBookmarkDetails(mCheckDiscountBean: CheckDiscountBean, fromButlerAi: Boolean) {

        // The pickup mirror of applyDropOffBookmarks. It also returns after the first load.
        this.mCheckDiscountBean = mCheckDiscountBean
        if (!initialLoad) {
            return
        }

        if (binding.llPickUpLocation.visibility == View.VISIBLE && binding.llPickUpLocation.isEnabled) {
            findNearestBookmark(true, fromButlerAi)
        }

        if (pickupIndex != -1) {
            // pickupIndex points into the pickup list. The bookmark's coordinates overwrite the
            // stored pickup coordinates before redraw.
            pickupBookmark = mCheckDiscountBean.bookmarks.pickup!![pickupIndex]
            locationSelectionData.setPickupLatitude(pickupBookmark!!.latitude.toString())
            locationSelectionData.setPickupLongitude(pickupBookmark!!.longitude.toString())
            pickupBookmark!!.isBookmark = true

            refreshPickupUi()
        } else if (fromButlerAi) {
            // A plain pickup bean built from the stored values. Null coordinates become 0.0, and
            // isBookmark is false, so the row shows the address and the save star.
            pickupBookmark = BookmarkPlaceBean().apply {
                isBookmark = false
                latitude = locationSelectionData.getPickupLatitude()?.toDouble()
                    ?: 0.0
                longitude = locationSelectionData.getPickupLongitude()?.toDouble()
                    ?: 0.0
                address = locationSelectionData.getPickupAddress()
                subAddress = locationSelectionData.getPickupSubAddress()
            }

            refreshPickupUi()
        }
    }

    /**
     * Method is responsible to refresh pickup location.
     * It updates the visibility and content of the pickup views based on the current
     * pickup bookmark.
     */
    private fun refreshPickupUi() {
        // Nothing happens while pickupBookmark is null. Otherwise the bean is written into
        // locationSelectionData as the pickup before the views are updated.
        if (pickupBookmark != null) {
            locationSelectionData.applyBookmark(DeliveryType.PICKUP, pickupBookmark!!)
            setBookmarkStar(true, pickupBookmark!!.isBookmark)
            if (pickupBookmark!!.isBookmark) {
                binding.ivLocationMarkPickup.setImageResource(
                    getBookmarkIcon(
                        pickupBookmark
                            ?.name.toString()
                    )
                )

                // The name and " - " are coloured separately from the address. Example: the name
                // "Home" gives the prefix "Home - " of length 7. Span 0 to 5 colours "Home " in
                // secondary_action, and span 5 to 7 colours "- " in primary_color.
                val prefix = pickupBookmark!!.name + " - "
                val address = prefix + locationSelectionData.getPickupAddress()
                val spannable = SpannableString(address)

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.secondary_action
                        )
                    ), 0, prefix.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.primary_color
                        )
                    ), prefix.length - 2, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvSelectedPickUpLocationNew.text = spannable

                binding.ivSaveBookmarkStarPickup.hide()
                // Bookmark images are shown, or the add icon if there are none. This call also
                // ends in showPendingTooltips.
                showBookmarkImages(
                    pickupBookmark!!
                        .bookmarkImages,
                    binding.flPickupImagesNew,
                    binding.ivAddImagePickupNew,
                    binding.llPickupFloorNew
                )
            } else {
                // A non-bookmark place shows the save star for logged-in users and the generic
                // pin. Its image views are cleared before the plain address is shown.
                if (AppPrefs.isLoggedIn()) binding.ivSaveBookmarkStarPickup.show()
                binding.ivLocationMarkPickup.setImageResource(getBookmarkIcon())

                // Remove bookmark images added on the screen.
                clearImagesLayout(
                    binding.flPickupImagesNew,
                    binding.ivAddImagePickupNew
                )

                binding.tvSelectedPickUpLocationNew.text = locationSelectionData.getPickupAddress()
            }

            // Both branches end by reporting pickup mode, updating the floor line and hiding the
            // choose-location views, so only the selected text remains.
            listener.onLocationModeChanged(DeliveryType.PICKUP)
            setFloorText(pickupType, binding.tvPickupLocationFloorNew)
            listener.onViewRefreshed()
            binding.ivChoseLocationActionPickup.hide()
            binding.llSelectLocationViewPickup.hide()
            binding.tvSelectedPickUpLocationNew.show()
        }
    }

    private fun getDropOffBookmarks(): List<BookmarkPlaceBean>? {
        // The delivery list is preferred whenever it is non-empty. Otherwise the dropoff list is
        // returned, which may be null or empty. Reading mCheckDiscountBean before it is set
        // throws.
        return if (!mCheckDiscountBean.bookmarks.delivery.isNullOrEmpty()
        ) {
            mCheckDiscountBean.bookmarks.delivery
        } else {
            mCheckDiscountBean.bookmarks.dropoff
        }
    }

    /**
     * Method is responsible to get location bookmarks from checkdiscount API response.
     *
     * @param whichLocation determine for which location type.
     * @return list of bookmark place.
     */
    private fun getLocationBookmarkList(whichLocation: Boolean): List<BookmarkPlaceBean> {
        // The result is never null. A null list becomes empty, and tryOrDefault is given an empty
        // ArrayList as its fallback, which covers calls before mCheckDiscountBean is set.
        return tryOrDefault({
            var data: List<BookmarkPlaceBean>?

            // pick up
            if (whichLocation) {
                data = mCheckDiscountBean.bookmarks.pickup
                if (data == null) data = emptyList()
            } // drop off
            else {
                data = getDropOffBookmarks()
                if (data == null) data = emptyList()
            }

            data
        }, ArrayList())
    }

    /**
     * method is responsible to apply drop off bookmark data details on screen.
     */
    private fun applyDropOffBookmark() {
        // Nothing happens without a drop-off bean or when the activity is finishing. The rest runs
        // inside Utils.runSafely.
        if (dropOffBookmark != null) {
            if ((context as Activity).isFinishing) return

            Utils.runSafely {
                // The bean is written into locationSelectionData as the drop-off before the star
                // and row are drawn.
                locationSelectionData.applyBookmark(DeliveryType.DROPOFF, dropOffBookmark!!)
                setBookmarkStar(false, dropOffBookmark!!.isBookmark)
                if (dropOffBookmark!!.isBookmark) {
                    binding.ivLocationMark.setImageResource(
                        getBookmarkIcon(
                            dropOffBookmark
                                ?.name.toString()
                        )
                    )

                    // Same prefix colouring as the pickup row. Example: the name "Office" gives
                    // span 0 to 7 for "Office " and span 7 to 9 for "- ".
                    val prefix = dropOffBookmark!!.name + " - "
                    val address = prefix + locationSelectionData.getDropoffAddress()
                    val spannable = SpannableString(address)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.secondary_action
                            )
                        ), 0, prefix.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.primary_color
                            )
                        ), prefix.length - 2, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.tvSelectedDropOffLocation.text = spannable

                    binding.llSelectLocationView.hide()
                    // The selected text is hidden here but made visible again at the end of this
                    // block. The net effect is a visible drop-off text.
                    binding.tvSelectedDropOffLocation.hide()
                    binding.ivSaveBookmarkStar.hide()
                    // The star is hidden, yet it still gets the filled image, 2dp top padding and
                    // the tint. A later show therefore displays the filled star.
                    binding.ivSaveBookmarkStar.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.img_yellow_star_fill
                        )
                    )
                    binding.ivSaveBookmarkStar.setPadding(0, 2.dpToPx(), 0, 0)
                    binding.ivSaveBookmarkStar.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.secondary_action
                        ),
                        PorterDuff.Mode.SRC_IN
                    )

                    showBookmarkImages(
                        dropOffBookmark!!
                            .bookmarkImages,
                        binding.flDropOffImagesNew,
                        binding.ivAddImageDropOffNew,
                        binding.llDropOffFloorNew
                    )
                } else {
                    // A plain place shows the pin, the visible text, the empty-star icon for
                    // logged-in users, and no images.
                    binding.ivLocationMark.setImageResource(getBookmarkIcon())
                    binding.llSelectLocationView.hide()
                    binding.tvSelectedDropOffLocation.show()
                    if (AppPrefs.isLoggedIn()) binding.ivSaveBookmarkStar.show()
                    binding.ivSaveBookmarkStar.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.img_yellow_star_blank
                        )
                    )
                    binding.ivSaveBookmarkStar.setColorFilter(
                        ContextCompat.getColor(context, R.color.secondary_action),
                        PorterDuff.Mode.SRC_IN
                    )

                    // Remove bookmark images added on the screen.
                    clearImagesLayout(
                        binding.flDropOffImagesNew,
                        binding.ivAddImageDropOffNew
                    )
                    binding.tvSelectedDropOffLocation.text = locationSelectionData.getDropoffAddress()
                }

                // Update drop off mode.
                listener.onLocationModeChanged(DeliveryType.DROPOFF)
                setFloorText(dropOffType, binding.tvDropOffLocationFloorNew)
                binding.tvSelectedDropOffLocation.visibility = View.VISIBLE
                listener.onViewRefreshed()

                // Only after applyLastOrder has run does a drop-off change recompute the distance
                // warning.
                if (lastOrderApplied) {
                    updateDropOffWarning()
                }
            }
        }
    }

    /**
     * Method is responsible for showing the warning when the drop off location is more than 60
     * away from the current location.
     */
    private fun updateDropOffWarning() {
        // The warning is hidden first, so it reflects only the current bean. It reappears when the
        // device's current location is more than 60 km from the drop-off. Example: 75 km shows it
        // and 40 km leaves it hidden.
        binding.flDropOffLocationWarning.hide()
        val bookmark = dropOffBookmark
        if (bookmark != null) {
            val currentLatitude = objUtils.getCurrentLocation().latitude
            val currentLongitude = objUtils.getCurrentLocation().longitude
            if (AppUtils.distanceInKilometers(
                    currentLatitude,
                    currentLongitude,
                    bookmark.latitude.toDouble(),
                    bookmark.longitude.toDouble()
                ) > 60.0f
            ) {
                binding.flDropOffLocationWarning.show()
            }
        }
    }

    /**
     * Method is responsible to clear the pick up location data when the shop has no
     * pickup available.
     */
    private fun clearLocationIfNoPickup() {
        // Only an availability value of 0 clears the stored pickup. A null value leaves it as it
        // is.
        val isPickupAvailable = app.shopDetails.shop.isPickupAvailable()
        if (isPickupAvailable != null && isPickupAvailable.toInt() == 0) {
            locationSelectionData.setPickupAddress("")
            locationSelectionData.setPickupLatitude("")
            locationSelectionData.setPickupLongitude("")
        }
    }

    /**
     * Returns the sub address of the given location type followed by the separator, or an
     * empty string.
     */
    private fun getFloorText(type: Int): String {
        // Example: a drop-off sub address "Floor 3" returns "Floor 3 " with the separator. An
        // empty or null sub address returns "".
        if (type == dropOffType) {
            if (!TextUtils.isEmpty(locationSelectionData.getDropoffSubAddress())) {
                return locationSelectionData.getDropoffSubAddress() + separator
            }
        } else if (type == pickupType && !TextUtils.isEmpty(locationSelectionData.getPickupSubAddress())) {
            return locationSelectionData.getPickupSubAddress() + separator
        }
        return ""
    }

    private fun setFloorText(type: Int, textView: TextView) {
        val floorText = getFloorText(type)
        // The floor row of the given type is shown.
        if (!floorText.isBlank()) {
            textView.text = floorText
            textView.show()
            if (type == pickupType) binding.llPickupFloorNew.show() else binding.llDropOffFloorNew.show()
        } else {
            textView.hide()
        }
    }

    /**
     * This function is responsible for selecting the closest bookmark within the bookmark
     * location radius.
     *
     * @param isPickUp if its the pickup clicked
     * @param isButler if the location is being updated from butler ai
     */
    private fun findNearestBookmark(isPickUp: Boolean, isButler: Boolean) {
        // On the fromButlerAi path, the side's stored coordinates are the reference point, with
        // null parts becoming 0.0. Otherwise the device's current location is used.
        val currentLatLng: Pair<Double, Double> = if (isButler) {
            if (isPickUp) {
                Pair(
                    locationSelectionData.getPickupLatitude()?.toDouble()
                        ?: 0.0,
                    locationSelectionData.getPickupLongitude()?.toDouble()
                        ?: 0.0
                )
            } else {
                Pair(
                    locationSelectionData.getDropoffLatitude()?.toDouble()
                        ?: 0.0,
                    locationSelectionData.getDropoffLongitude()?.toDouble()
                        ?: 0.0
                )
            }
        } else {
            Pair(objUtils.getCurrentLocation().latitude, objUtils.getCurrentLocation().longitude)
        }

        val currentLatitude = currentLatLng.first
        val currentLongitude = currentLatLng.second

        // The stored radius is the starting limit. Each bookmark closer than the limit is taken
        // and the limit shrinks to its distance, so the nearest one within the radius wins.
        var bookmarkLocationRadius = AppPrefs.getBookmarkLocationRadius()

        val bookmarkList = getLocationBookmarkList(isPickUp)

        for (i in 0 until bookmarkList.size) {
            val storedLatitude = bookmarkList[i].latitude.toDouble()
            val storedLongitude = bookmarkList[i].longitude.toDouble()
            val distance = AppUtils.distanceInMeters(
                currentLatitude,
                currentLongitude,
                storedLatitude,
                storedLongitude
            )
            // Example: with a radius of 200 and distances 150, 90 and 120, index 0 is taken with a
            // limit of 150, then index 1 with a limit of 90, and 120 is rejected. If nothing lies
            // within the radius, the index and id keep their previous values.
            if (bookmarkLocationRadius > distance) {
                if (isPickUp) {
                    pickupIndex = i
                    pickupBookmarkId = bookmarkList[i].id.orEmpty()
                } else {
                    dropOffIndex = i
                    dropOffBookmarkId = bookmarkList[i].id.orEmpty()
                }
                bookmarkLocationRadius = distance.toDouble()
            }
        }
    }

    /**
     * Method is responsible to find the location bookmark index.
     *
     * @param selectedType determine for which location type.
     * @param bookMarkId   bookmark id to search for.
     * @return index location found.
     */
    private fun findBookmarkIndex(selectedType: Int, bookMarkId: String): Int {
        // Any type other than pickupType searches the drop-off list.
        val bookmarks = if (selectedType == pickupType) {
            mCheckDiscountBean.bookmarks.pickup
        } else {
            getDropOffBookmarks()
        }

        return indexOfBookmark(bookmarks, bookMarkId)
    }

    /**
     * Method is responsible for updating location view and call backs.
     * It displays relevant layouts based on user's location mode and deep link data.
     */
    fun updateLocationLayouts() {
        // Pickup shows only when its availability is 1 and it is not fixed. Drop-off shows unless
        // it is fixed. A hidden side starts with both pending flags true, so no tooltip targets
        // it.
        val pickupFromHome = locationSelectionData.getPickupAvailable() == 1
        val pickupEnabled = locationSelectionData.getPickupFixed() != 1
        var showDropOff = locationSelectionData.getDropoffFixed() != 1
        var showPickup = pickupFromHome && pickupEnabled
        pickupLocked = !showPickup
        pickupTooltipPending = !showPickup
        dropOffTooltipPending = !showDropOff
        pickupAddTooltipPending = !showPickup
        dropOffAddTooltipPending = !showDropOff

        // Deep-link partner data forces a row visible but disabled and fills it from stored data.
        // Pickup needs pickup coordinates and a type equal to AppConstants.serviceKey, while
        // drop-off needs only drop-off coordinates.
        if (deepLinkBean?.partnerOrderDetails != null) {
            if (deepLinkBean.partnerOrderDetails
                    ?.pickupLatLng != null && deepLinkBean.type == AppConstants.serviceKey
            ) {
                pickupLocked = true
                pickupSelected = true
                pickupTooltipPending = false
                pickupAddTooltipPending = false
                binding.llPickUpLocation.isEnabled = false
                binding.tvSelectedPickUpLocationNew.text = locationSelectionData.getPickupAddress()
                showPickup = true
            }
            if (deepLinkBean.partnerOrderDetails
                    ?.dropOffLatLng != null
            ) {
                dropOffSelected = true
                dropOffTooltipPending = false
                dropOffAddTooltipPending = false
                binding.llDropOffLocation.isEnabled = false
                binding.tvSelectedDropOffLocation.text = locationSelectionData.getDropoffAddress()
                showDropOff = true
            }
        }

        binding.llPickUpLocation.setVisibleIf(showPickup)
        binding.llDropOffLocation.setVisibleIf(showDropOff)

        // A hidden row still reports its mode, so the listener can treat that side as settled. The
        // whole item is hidden when neither row shows.
        if (!showPickup) listener.onLocationModeChanged(DeliveryType.PICKUP)
        if (!showDropOff) listener.onLocationModeChanged(DeliveryType.DROPOFF)

        itemView.setVisibleIf(showPickup || showDropOff)

        listener.onViewRefreshed()
    }

    /**
     * Method is responsible for displaying the earliest pending tooltip on the UI.
     * It decides whether to show the main location tooltip or the attachment tooltip
     * based on whether a saved location exists and various pending states.
     */
    fun showPendingTooltips() {
        // Deep-linked partner orders never show these tooltips.
        if (deepLinkBean?.partnerOrderDetails != null) {
            return
        }

        // The location tooltip has priority. Pickup goes first, and drop-off follows once the
        // pickup flag is true. Only when isTooltipShown is false does the attachment tooltip get a
        // turn, and only for a side whose add icon is visible.
        if (locationSelectionData.isTooltipShown) {
            if (!pickupTooltipPending) {
                showBookmarkTooltip(true)
            } else if (!dropOffTooltipPending) {
                showBookmarkTooltip(false)
            }
        } else if (showAttachmentTooltip) {
            if (!pickupAddTooltipPending && binding.ivAddImagePickupNew.visibility == View.VISIBLE) {
                scheduleTooltip(true)
            } else if (!dropOffAddTooltipPending && binding.ivAddImageDropOffNew.visibility == View.VISIBLE
            ) {
                scheduleTooltip(false)
            }
        }
    }

    /**
     * Method is responsible for handling the scheduling of tooltip.
     *
     * @param isPickUp if its the pickup clicked.
     */
    private fun scheduleTooltip(isPickUp: Boolean) {
        // These guards are checked before the delay. showFloatingTooltip itself does not re-check
        // them after the wait.
        if (locationListDialog != null && locationListDialog!!.isShowing()) return
        if (bookmarkTooltipDialog?.isShowing() == true) return
        if (floatingTooltip?.isShowing() == true) return

        // The side is marked at scheduling time, so a repeated call within the delay moves on to
        // the other side instead of queueing the same tooltip twice.
        if (isPickUp) {
            pickupAddTooltipPending = true
        } else {
            dropOffAddTooltipPending = true
        }

        // The tooltip is built 500ms later.
        objUtils.postDelayed(500L) {
            showFloatingTooltip(isPickUp)
        }
    }

    /**
     * Method is responsible for creating and displaying custom view for location floating tooltip.
     */
    private fun showFloatingTooltip(isPickUp: Boolean) {
        val tooltipView = createAttachmentTooltipView(isPickUp)
        val arrow = tooltipView.findViewById<ImageView>(R.id.ivToolTipArrow)!!

        // Anchored to the side's add-image icon and shifted 40dp both horizontally and vertically.
        // The floatingTooltip reference is replaced by the new popup.
        val builder = TooltipPopup.TooltipPopupBuilder(context)
            .contentView(tooltipView).anchorView(if (isPickUp) binding.ivAddImagePickupNew else binding.ivAddImageDropOffNew)
            .alignment(TooltipAlignment.none)
            .animation(TooltipAnimation.auto)
            .margin(4f.dpToPx())
            .horizontalOffset(40f.dpToPx())
            .verticalOffset(40f.dpToPx().toFloat())
            .arrowView(arrow)
        floatingTooltip = builder.build()
        floatingTooltip!!.show()
    }

    /**
     * Method is responsible for handling updating the UI on successful bookmark response.
     *
     * @param response response.
     * @param type     location type that was changed.
     */
    fun handleBookmarkResponse(
        response: Response<CheckDiscountBean>,
        type: Int,
    ) {
        // The progress dialog is hidden unconditionally. This is what closes the dialog left open
        // after a successful deleteLocationBookmark.
        DialogUtils.hideProgressDialog(context)

        if (response.body() != null) {

            // The pickup list is always replaced, even with null. The delivery and dropoff lists
            // are replaced only when the response has a non-empty one, so an empty reply keeps the
            // old list.
            if (response.body()!!.bookmarks != null) {
                mCheckDiscountBean.bookmarks.pickup = response.body()!!.bookmarks.pickup
                if (!response.body()!!.bookmarks.delivery.isNullOrEmpty()
                ) {
                    mCheckDiscountBean.bookmarks.delivery = response.body()!!.bookmarks.delivery
                }

                if (!response.body()!!.bookmarks.dropoff.isNullOrEmpty()
                ) {
                    mCheckDiscountBean.bookmarks.dropoff = response.body()!!.bookmarks.dropoff
                }
            }
        }
        // The type only decides which open popup is refreshed. Both sides' selections are rebuilt
        // further down regardless of type.
        if (type == pickupType) {
            if (binding.llPickUpLocation.visibility == View.VISIBLE && binding.llPickUpLocation.isEnabled) {
                // A missing pickup list counts as empty here.
                if (mCheckDiscountBean.bookmarks.pickup.isNullOrEmpty() && (locationListDialog != null && locationListDialog!!.isShowing())) {
                    locationListDialog!!.dismiss()
                }
                if (locationListDialog != null &&
                    locationListDialog!!.isShowing() && bookmarkAdapter != null
                ) {
                    val pickupList = mCheckDiscountBean.bookmarks.pickup
                    if (pickupList != null) {
                        bookmarkAdapter?.setBookmarks(pickupList)
                        bookmarkAdapter?.notifyDataSetChanged()
                    }
                    // The popup is updated 500ms after the adapter change, which lets the list lay
                    // out at its new size first.
                    objUtils.postDelayed(500L) {
                        locationListDialog!!.update()
                    }
                }
            }
        } else if (type == dropOffType) {
            if (binding.llDropOffLocation.visibility == View.VISIBLE && binding.llDropOffLocation.isEnabled) {
                val dropOffList = getDropOffBookmarks()
                // On the drop-off side only a non-null empty list closes the popup. A null list
                // leaves it open.
                if (dropOffList != null && dropOffList.isEmpty() && (locationListDialog != null && locationListDialog!!.isShowing())) {
                    locationListDialog!!.dismiss()
                }
                if (locationListDialog != null &&
                    locationListDialog!!.isShowing() && bookmarkAdapter != null
                ) {
                    val updatedList = getDropOffBookmarks()
                    if (updatedList != null) {
                        bookmarkAdapter?.setBookmarks(updatedList)
                        bookmarkAdapter?.notifyDataSetChanged()
                    }
                    objUtils.postDelayed(500L) {
                        locationListDialog!!.update()
                    }
                }
            }
        }
        // pickup
        if (binding.llPickUpLocation.visibility == View.VISIBLE && binding.llPickUpLocation.isEnabled && locationSelectionData.getPickupFixed() == 0) {
            // Example: id "57" that moved to position 2 gives pickupIndex 2. If the id is gone,
            // the index becomes -1, the id resets to "-1" and the bean keeps its place but loses
            // its bookmark flag, so it redraws as a plain address.
            if (pickupBookmarkId != "-1") pickupIndex = indexOfBookmark(
                mCheckDiscountBean.bookmarks.pickup,
                pickupBookmarkId
            )
            if (pickupIndex != -1) {
                pickupBookmark = mCheckDiscountBean.bookmarks.pickup!![pickupIndex]
                pickupBookmark!!.isBookmark = true
            } else {
                pickupBookmarkId = "-1"
                pickupBookmark?.isBookmark = false
            }

            refreshPickupUi()
        }

        // drop off
        if (binding.llDropOffLocation.visibility == View.VISIBLE && binding.llDropOffLocation.isEnabled && locationSelectionData.getDropoffFixed() == 0) {
            // The same rebuild for drop-off, searching the list chosen by getDropOffBookmarks.
            if (dropOffBookmarkId != "-1") dropOffIndex =
                indexOfBookmark(getDropOffBookmarks(), dropOffBookmarkId)
            if (dropOffIndex != -1) {
                dropOffBookmark = getDropOffBookmarks()!![dropOffIndex]
                dropOffBookmark!!.isBookmark = true
            } else {
                dropOffBookmarkId = "-1"
                dropOffBookmark?.isBookmark = false
            }
            applyDropOffBookmark()
        }
        // The listener is notified even when neither row qualified for a rebuild.
        listener.onLocationsUpdated()
    }

    /**
     * Method is responsible to get the index of the location.
     *
     * @param placeBeanList list to search id in.
     * @param id            id to search here.
     * @return position of the provided id.
     */
    private fun indexOfBookmark(placeBeanList: List<BookmarkPlaceBean>?, id: String): Int {
        // A linear search that returns the first index whose id equals the given one. A null list
        // or no match gives -1.
        var result = -1
        if (placeBeanList == null) return result
        for (i in placeBeanList.indices) {
            val x: BookmarkPlaceBean = placeBeanList[i]
            if (x.id == id) {
                result = i
                break
            }
        }
        return result
    }

    /**
     * Method is responsible for applying the location returned by the location picker.
     *
     * @param selectedType location type the picker was opened for.
     * @param resultData   picked location data.
     */
    fun onLocationResult(
        selectedType: Int,
        resultData: LocationResultData,
    ) {
        // Each mode has three cases. An unchanged bookmark re-finds its index. A changed bookmark
        // keeps its id but leaves the index as it was. A map pick clears the bookmark selection
        // and stores the raw result. Any other mode changes nothing but still notifies the
        // listener.
        when (resultData.locationMode) {
            DeliveryType.PICKUP -> {
                pickupSelected = true
                if (resultData.hasUnchangedBookmark) {
                    // Bookmark unchanged; set as bookmarked.
                    pickupBookmark = resultData.bookmarkPlaceBean
                    pickupBookmark!!.isBookmark = true
                    pickupBookmarkId = pickupBookmark!!.id.orEmpty()
                    pickupIndex = findBookmarkIndex(selectedType, pickupBookmarkId)
                } else if (resultData.hasChangedBookmark) {
                    // Bookmark changed; add images only.
                    pickupBookmark = resultData.bookmarkPlaceBean
                    pickupBookmark!!.isBookmark = true
                    pickupBookmarkId = resultData.bookmarkPlaceBean!!.id.orEmpty()
                } else {
                    // Regular address picked from map.
                    pickupIndex = -1
                    pickupBookmarkId = "-1"
                    // Only the map-pick case writes the result into locationSelectionData
                    // directly. The plain bean built next carries the same coordinates and
                    // addresses for the redraw.
                    locationSelectionData.applyLocationResult(
                        DeliveryType.PICKUP,
                        resultData
                    )
                    pickupBookmark = BookmarkPlaceBean().apply {
                        latitude = resultData.latitude
                        longitude = resultData.longitude
                        address = resultData.address
                        subAddress = resultData.subAddress.orEmpty()
                    }
                }
                refreshPickupUi()
            }

            // The drop-off picker is launched with DELIVERY mode, so drop-off results arrive here.
            // They are stored as DROPOFF.
            DeliveryType.DELIVERY -> {
                dropOffSelected = true
                if (resultData.hasUnchangedBookmark) {
                    // Bookmark unchanged; set as bookmarked.
                    dropOffBookmark = resultData.bookmarkPlaceBean
                    dropOffBookmark!!.isBookmark = true
                    dropOffBookmarkId = dropOffBookmark!!.id.orEmpty()
                    dropOffIndex = findBookmarkIndex(selectedType, dropOffBookmarkId)
                } else if (resultData.hasChangedBookmark) {
                    // Bookmark changed; add images only.
                    dropOffBookmark = resultData.bookmarkPlaceBean
                    dropOffBookmark!!.isBookmark = true
                    dropOffBookmarkId = resultData.bookmarkPlaceBean!!.id.orEmpty()
                } else {
                    // Regular address picked from map.
                    dropOffIndex = -1
                    dropOffBookmarkId = "-1"
                    locationSelectionData.applyLocationResult(
                        DeliveryType.DROPOFF,
                        resultData
                    )
                    dropOffBookmark = BookmarkPlaceBean().apply {
                        latitude = resultData.latitude
                        longitude = resultData.longitude
                        address = resultData.address
                        subAddress = resultData.subAddress.orEmpty()
                    }
                }
                applyDropOffBookmark()
            }

            else -> {
            }
        }

        listener.onLocationsUpdated()
    }

    /**
     * Method is responsible for adding data onto screen.
     *
     * @param lastOrderBean   carries last order data.
     * @param bookmarkDetails carries bookmark data.
     */
    fun applyLastOrder(lastOrderBean: LastOrderBean, bookmarkDetails: CheckDiscountBean) {
        // Set first, so the applyDropOffBookmark calls from here on also update the distance
        // warning.
        lastOrderApplied = true

        mCheckDiscountBean = bookmarkDetails

        // pick up
        if (locationSelectionData.getPickupFixed() == 0) {
            if (lastOrderBean.pickup != null) {
                pickupBookmark = BookmarkPlaceBean().apply {
                    latitude = lastOrderBean.pickup!!.latitude.toDouble()
                    longitude = lastOrderBean.pickup!!.longitude.toDouble()
                    address = lastOrderBean.pickup!!.address
                    subAddress = lastOrderBean.pickup!!.subAddress
                    isBookmark = false
                }
                locationSelectionData.setPickupLatitude(pickupBookmark?.latitude.toString())
                locationSelectionData.setPickupLongitude(pickupBookmark?.longitude.toString())

                // Check for bookmark exists
                val bookmarkList = getLocationBookmarkList(true)

                for (value in bookmarkList) {
                    val latitude = value.latitude.toString()
                    val longitude = value.longitude.toString()

                    // Each bookmark's Double coordinates are turned into strings and compared with
                    // the last order's strings. Example: 24.7 becomes "24.7", which matches "24.7"
                    // but not "24.70". The loop does not stop, so the last matching bookmark wins.
                    if (latitude == lastOrderBean.pickup!!.latitude &&
                        longitude == lastOrderBean.pickup!!.longitude
                    ) {
                        pickupBookmarkId = value.id.orEmpty()
                        pickupIndex = findBookmarkIndex(pickupType, pickupBookmarkId)
                        pickupBookmark = value
                        locationSelectionData.setPickupLatitude(value.latitude.toString())
                        locationSelectionData.setPickupLongitude(pickupBookmark?.longitude.toString())
                        pickupBookmark?.isBookmark = true
                    }
                }
                refreshPickupUi()
            }
        } else {
            // With a fixed pickup, no bookmark matching happens. The place is shown in branch
            // style by applyLastOrderPickup.
            if (lastOrderBean.pickup != null) {
                pickupBookmark = BookmarkPlaceBean().apply {
                    latitude = lastOrderBean.pickup!!.latitude.toDouble()
                    longitude = lastOrderBean.pickup!!.longitude.toDouble()
                    address = lastOrderBean.pickup!!.address
                    subAddress = lastOrderBean.pickup!!.subAddress
                    isBookmark = false
                }

                locationSelectionData.setPickupLatitude(pickupBookmark?.latitude.toString())
                locationSelectionData.setPickupLongitude(pickupBookmark?.longitude.toString())
            }

            applyLastOrderPickup(lastOrderBean)
        }

        // Drop off
        if (lastOrderBean.dropoff != null) {
            dropOffBookmark = BookmarkPlaceBean().apply {
                latitude = lastOrderBean.dropoff!!.latitude.toDouble()
                longitude = lastOrderBean.dropoff!!.longitude.toDouble()
                address = lastOrderBean.dropoff!!.address
                subAddress = lastOrderBean.dropoff!!.subAddress
                isBookmark = false
            }
            locationSelectionData.setDropoffLatitude(dropOffBookmark?.latitude.toString())
            locationSelectionData.setDropoffLongitude(dropOffBookmark?.longitude.toString())

            // Check for bookmark exists
            val bookmarkList = getLocationBookmarkList(false)

            for (value in bookmarkList) {
                val latitude = value.latitude.toString()
                val longitude = value.longitude.toString()

                if (latitude == lastOrderBean.dropoff!!.latitude &&
                    longitude == lastOrderBean.dropoff!!.longitude
                ) {
                    dropOffBookmarkId = value.id.orEmpty()
                    dropOffIndex = findBookmarkIndex(dropOffType, dropOffBookmarkId)
                    dropOffBookmark = value
                    locationSelectionData.setDropoffLatitude(value.latitude.toString())
                    locationSelectionData.setDropoffLongitude(dropOffBookmark?.longitude.toString())
                    dropOffBookmark?.isBookmark = true
                }
            }

            // applyDropOffBookmark already updates the warning because lastOrderApplied is true.
            // The call after it computes the warning again from the same bean.
            applyDropOffBookmark()

            updateDropOffWarning()
        }
    }

    /**
     * Method is responsible for moving the pickup location to the given branch.
     *
     * @param branchBean    selected branch.
     * @param lastOrderBean carries last order data.
     */
    fun applyBranchToPickup(branchBean: BranchBean?, lastOrderBean: LastOrderBean) {
        // A null branch changes nothing. Otherwise an existing pickup bean is moved to the branch
        // and unflagged, and the last order's pickup takes the branch's coordinates, distance and
        // title.
        if (branchBean != null) {
            pickupBookmark?.let {
                it.latitude = branchBean.latitude
                it.longitude = branchBean.longitude
                it.address = branchBean.getvAddress()
                it.isBookmark = false
            }
            lastOrderBean.pickup?.latitude = branchBean.latitude.toString()
            lastOrderBean.pickup?.longitude = branchBean.longitude.toString()
            // The branch distance is copied here because updatePickupWarning reads it from the
            // last order's pickup.
            lastOrderBean.pickup?.distanceLocation = branchBean.distance.toDouble()
            lastOrderBean.pickup?.address = branchBean.title
            locationSelectionData.setPickupLatitude(branchBean.latitude.toString())
            locationSelectionData.setPickupLongitude(branchBean.longitude.toString())
            applyLastOrderPickup(lastOrderBean)
        }
    }

    /**
     * Method is responsible for showing the last order pickup location.
     *
     * @param lastOrderBean carries last order data.
     */
    private fun applyLastOrderPickup(lastOrderBean: LastOrderBean) {
        // Branch-style pickup display: the save star and the select label become invisible, the
        // branch icon is shown, and the address is cut to one line. The warning line is always
        // shown afterwards.
        binding.ivSaveBookmarkStarPickup.invisible()
        binding.ivLocationMarkPickup.setImageResource(R.drawable.icon_branch)
        binding.tvSelectLocationLblPickup.invisible()
        binding.tvSelectedPickUpLocationNew.show()
        binding.tvSelectedPickUpLocationNew.maxLines = 1
        binding.tvSelectedPickUpLocationNew.text = lastOrderBean.pickup?.address

        updatePickupWarning(lastOrderBean)

        binding.tvPickUpLocationWarning.show()
        listener.onLocationModeChanged(DeliveryType.PICKUP)
    }

    // Updates the warning text for the pickup location based on its distance.
    private fun updatePickupWarning(lastOrderBean: LastOrderBean) {
        var warningText = context.getString(R.string.lbl_not_your_current_location)
        var textColor = R.color.secondary_action

        // Without a pickup bean, the default text in secondary_action stays. Otherwise the
        // distance picks the band, with a missing distance treated as 0.0. Example: 12.5 uses the
        // near text with "12.5", 40.0 the far text, and 60.0 the another-city text in the alert
        // colour.
        if (pickupBookmark != null) {
            val distance = lastOrderBean.pickup?.distanceLocation ?: 0.0

            when {
                // 60.0 and above falls through to the "another city" branch.
                distance < 15.0 -> {
                    warningText = context.getString(R.string.lbl_distance_km, distance.toString())
                    textColor = R.color.secondary_color
                }

                distance >= 15.0 && distance < 60.0 -> {
                    warningText = context.getString(R.string.lbl_distance_far_km, distance.toString())
                }

                else -> {
                    warningText = context.getString(R.string.lbl_in_another_city)
                    textColor = R.color.discount_and_alert_action
                }
            }
        }

        binding.tvPickUpLocationWarning.text = warningText
        binding.tvPickUpLocationWarning.setTextColor(
            ContextCompat.getColor(
                context, textColor
            )
        )
    }

    /**
     * Method is responsible for updating the pick up data.
     *
     * @param pickup bookmark data
     */
    fun applyPickupBookmark(pickup: BookmarkPlaceBean) {
        // Only the bean and the views change. The index, the id and locationSelectionData are left
        // untouched.
        pickupBookmark = pickup
        binding.tvSelectedPickUpLocationNew.show()
        binding.tvSelectedPickUpLocationNew.text = pickup.address
        binding.ivLocationMarkPickup.setImageResource(getBookmarkIcon())
        binding.ivChoseLocationActionPickup.show()
        // An empty or null address shows the select label and hides the selected text. A non-empty
        // address does the opposite.
        binding.tvSelectLocationLblPickup.setVisibleOrInvisible(pickup.address.isNullOrEmpty())
        binding.tvSelectedPickUpLocationNew.setVisibleIf(!pickup.address.isNullOrEmpty())
        binding.llSelectLocationViewPickup.show()
        binding.ivSaveBookmarkStarPickup.hide()
        binding.llPickupFloorNew.hide()

        listener.onLocationModeChanged(DeliveryType.PICKUP)
    }

    /**
     * Method is responsible for showing only the delivery location.
     */
    fun hidePickupLocation() {
        // The title switches to delivery wording. Only the pickup row is hidden, while its data
        // and selection stay as they were.
        binding.tvLocationTitle.text = context.getString(R.string.lbl_delivery_location)
        binding.llPickUpLocation.hide()
    }

    /**
     * Method is responsible to perform operation to delete the provided address from server.
     *
     * @param locationType location type for selected position.
     * @param bookmarkId   bookmark id.
     * @param adapterIndex adapter position.
     */
    private fun deleteLocationBookmark(locationType: Int, bookmarkId: String, adapterIndex: Int) {
        // Nothing is sent while the activity is finishing or the network is down. Only the
        // location id is sent, under the user's id.
        if (getActivity().isFinishing) return
        if (!Utils.isNetworkAvailable(context)) return
        DialogUtils.showProgressDialog(context)
        val deleteBookmarkRequest = HashMap<String, String>().apply {
            this["location_id"] = bookmarkId
        }

        val userId = AppPrefs.getUserId()
        val call = ApiClient.getService().deleteLocationBookmark(userId, deleteBookmarkRequest)
        call.enqueue(object : Callback<DefaultBean> {
            override fun onResponse(mCall: Call<DefaultBean>, response: Response<DefaultBean>) {
                if (getActivity().isFinishing) return

                // The error branches close the progress dialog. The success branch leaves it for
                // handleBookmarkResponse to close.
                if (!response.isSuccessful) {
                    DialogUtils.hideProgressDialog(context)
                    listener.showOkDialog(
                        Utils.getDefaultError(context, response.message()), response.code(),
                        "delete_location_bookmark"
                    )
                    return
                }

                if (response.body()!!.code!! > 300) {
                    DialogUtils.hideProgressDialog(context)
                    listener.showOkDialog(
                        Utils.getDefaultError(context, response.body()!!.message),
                        response.body()!!.code,
                        "delete_location_bookmark"
                    )
                    return
                }
                // The removed id is passed to the location helper before the toast, so a match
                // held there is dropped as well.
                objUtils.locationHelper.removeBookmarkIfMatch(bookmarkId)

                DialogUtils.showLongToast(response.body()!!.message)
                when (locationType) {
                    dropOffType -> {
                        // The selection is cleared only when the deleted position equals the
                        // selected index. The listener is told which side changed in every success
                        // case.
                        if (dropOffIndex == adapterIndex) {
                            dropOffIndex = -1
                            dropOffBookmarkId = "-1"
                            dropOffBookmark!!.isBookmark = false
                        }
                        listener.onBookmarkChanged(dropOffType)
                    }

                    pickupType -> {
                        if (pickupIndex == adapterIndex) {
                            pickupIndex = -1
                            pickupBookmarkId = "-1"
                            pickupBookmark!!.isBookmark = false
                        }
                        listener.onBookmarkChanged(pickupType)
                    }
                }
            }

            override fun onFailure(mCall: Call<DefaultBean>, t: Throwable) {
                if (getActivity().isFinishing) return
                DialogUtils.hideProgressDialog(context)
                DialogUtils.showServerErrorDialogSafely(context)
            }
        })
    }

    /**
     * Returns the icon for the bookmark name: home, office or a generic pin.
     */
    private fun getBookmarkIcon(labelName: String = ""): Int {
        // Matching ignores case. Each icon also matches one further fixed label. An empty or
        // unmatched name, including the default, gets the generic pin.
        val icon = when {
            labelName.equals("home", true) || labelName.equals(
                "المنزل",
                true
            ) -> {
                R.drawable.icon_home
            }

            labelName.equals("office", true) || labelName.equals(
                "العمل",
                true
            ) -> {
                R.drawable.icon_office
            }

            else -> {
                R.drawable.ic_location_pin_secondary_color
            }
        }

        return icon
    }

    /**
     * Method is responsible for dismissing tooltips and list popup.
     */
    fun dismissAllTooltips() {
        // Each popup is dismissed only if it is currently showing. The references are kept, so
        // later isShowing checks still work.
        locationListDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
        bookmarkTooltipDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
        floatingTooltip?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
    }

    /**
     * Method is responsible to verify that the needed locations are selected.
     * The pickup address is only required when the shop offers pickup; the drop off
     * address is always required.
     */
    fun hasLocationSelection(): Boolean {
        // Checking has a side effect: when the shop reports pickup availability 0, the stored
        // pickup is cleared first.
        clearLocationIfNoPickup()

        val isPickUpAvailable = app.shopDetails.shop.isPickupAvailable()
        // A pickup address is required unless the availability is exactly 0. A null availability
        // also requires it. Example: availability 0 with a drop-off address passes even without a
        // pickup.
        if (isPickUpAvailable == null || isPickUpAvailable.toInt() != 0) {
            if (locationSelectionData.getPickupAddress().isNullOrEmpty()) {
                return false
            }
        }

        return !locationSelectionData.getDropoffAddress().isNullOrEmpty()
    }

    /**
     * Method is responsible for increasing the location tooltip seen count.
     */
    private fun incrementLocationTooltipCount() {
        // Adds one to the stored count each time the location tooltips finish.
        val count = objUtils.prefs.getInt("show_location_tooltip_count")
        objUtils.prefs.putInt("show_location_tooltip_count", count + 1)
    }

    /**
     * Method is responsible for increasing the attachment tooltip seen count.
     */
    private fun incrementAttachmentTooltipCount() {
        // This is the count that init compares with 3 before allowing the attachment tooltip
        // again.
        val count = objUtils.prefs.getInt("show_bookmark_attachment_tooltip_count")
        objUtils.prefs.putInt("show_bookmark_attachment_tooltip_count", count + 1)
    }
}
