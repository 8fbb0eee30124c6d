/*
 * Drives the pickup and drop-off rows of an order screen: it shows the chosen address with its
 * sub-address, saved-place name and photos, lets a logged-in user save or delete a saved place,
 * and opens the host's location or image picker through LocationActionListener. Saved places
 * arrive through autoSelectNearestBookmarks, which stores the CheckDiscountBean and picks the
 * nearest place on the first call, and through onCheckDiscountResponse, which refreshes the lists
 * after a save or delete. Both need mCheckDiscountBean to be set. Each row keeps a selected index,
 * id and BookmarkPlaceBean, and each update*LocationUi method writes that bean into
 * LocationSelectionData before it redraws the row and calls onLocationUpdated. Tooltips for the
 * rows and for adding photos open one at a time, and their counts are kept in prefs.
 */
package com.prilaria.createorder

import android.app.Dialog
import app.dialog.DialogListener
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import network.ApiClient
import app.binding.TooltipBinding
import app.binding.TooltipDownArrowBinding
import app.common.AccessibilityHelper
import app.common.DeepLinkBean
import app.common.ImageLoader
import app.common.AppConstants
import app.common.Utils
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import app.dialog.DialogUtils
import app.dialog.TextSubmitListener
import app.extensions.hide
import app.extensions.show
import app.extensions.setVisibleIf
import app.extensions.setVisibleOrInvisible
import app.location5.DeliveryType
import app.order2.BookmarkAdapter
import app.order2.BookmarkGridAdapter
import app.order2.LocationSelectionData
import listeners.ItemClickListener
import android.text.style.ImageSpan
import app.common.PaymentCardIconHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.BookmarkImagesBean
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.SavedBookmarkedBean
import com.prilaria.bean.ShopStaticLabelsBean
import com.prilaria.bean.StaticTooltipBean
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Binds the pickup / drop-off location section and manages saved location bookmarks and tooltips.
 */
class BookmarkLocationViewHolder(
    val objUtils: Utils,
    val itemView: View,
    private val isService: Boolean,
    private val locationSelectionData: LocationSelectionData,
    val listener: LocationActionListener,
    private val deepLinkBean: DeepLinkBean?,
    private val isMenuScreen: Boolean
) : View.OnClickListener {

    /**
     * Confirms removal of one saved place from the remove dialog. type picks the list (1 delivery,
     * 2 pickup, 3 drop-off, the holder's constants). index is the adapter position of the tapped
     * row, so the id is read from the list held in mCheckDiscountBean at that position when the
     * button is pressed.
     */
    class BookmarkDialogCallback(
        private val type: Int,
        private val holder: BookmarkLocationViewHolder,
        private val index: Int
    ) : DialogListener {
        /**
         * Dismisses the dialog first, then asks the holder to delete. deleteBookmark does nothing
         * when offline or when the activity is finishing. A type outside 1 to 3 only dismisses the
         * dialog.
         */
        override fun onPositive(dialog: Dialog?) {
            dialog?.dismiss()
            when (type) {
                holder.deliveryType -> {
                    holder.deleteBookmark(
                        holder.deliveryType,
                        holder.mCheckDiscountBean.bookmarks.delivery!![index].id.toString(),
                        index
                    )
                }

                holder.pickUpType -> {
                    holder.deleteBookmark(
                        holder.pickUpType,
                        holder.mCheckDiscountBean.bookmarks.pickup!![index].id.toString(),
                        index
                    )
                }

                holder.dropOffType -> {
                    holder.deleteBookmark(
                        holder.dropOffType,
                        holder.mCheckDiscountBean.bookmarks.dropoff!![index].id.toString(),
                        index
                    )
                }
            }

        }

        /**
         * The negative button closes the dialog.
         */
        override fun onNegative(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }


    // ==================== UI Components ====================
    private val titleView: TextView = itemView.findViewById(R.id.tvLocationTitle)!!
    /**
     * Every view is looked up once at construction with !!, so the layout passed as itemView must
     * contain all of these ids. That includes both the old and the new location layouts, even when
     * only one of them is shown.
     */
    private val pickUpLabel: TextView = itemView.findViewById(R.id.tvPickLocationPickup)!!
    private val dropOffLabel: TextView = itemView.findViewById(R.id.tvPickLocationDropOff)!!
    private val pickUpIcon: ImageView = itemView.findViewById(R.id.ivPickLocationPickup)!!
    private val dropOffIcon: ImageView = itemView.findViewById(R.id.ivPickLocationDropOff)!!
    private val dotLine: ImageView = itemView.findViewById(R.id.ivDotLine)!!
    private val dropUpIcon: ImageView = itemView.findViewById(R.id.ivDropUp)!!
    private val pickUpArrowIcon: ImageView = itemView.findViewById(R.id.ivPickUp)!!
    val pickUpTextView: TextView = itemView.findViewById(R.id.tvPickUpLocation)!!
    private val pickUpFloorText: TextView = itemView.findViewById(R.id.tvPickUpLocationFloor)!!
    private val pickedUpFromLabel: TextView = itemView.findViewById(R.id.tvPickupFrom)!!
    private val deliveredToLabel: TextView = itemView.findViewById(R.id.tvDeliverTo)!!
    val dropOffTextView: TextView = itemView.findViewById(R.id.tvDropOffLocation)!!
    private val dropOffFloorText: TextView = itemView.findViewById(R.id.tvDropOffLocationFloor)!!
    private val pickUpStar: ImageView = itemView.findViewById(R.id.ivPickUpStar)!!
    private val dropOffStar: ImageView = itemView.findViewById(R.id.ivDropOffStar)!!
    private val dropOffImages: FrameLayout = itemView.findViewById(R.id.flDropOffImages)!!
    private val pickUpImages: FrameLayout = itemView.findViewById(R.id.flPickupImages)!!
    private val addPickUpImage: ImageView = itemView.findViewById(R.id.ivAddImagePickup)!!
    private val addDropOffImage: ImageView = itemView.findViewById(R.id.ivAddImageDropOff)!!
    private val pickUpRoot: LinearLayout = itemView.findViewById(R.id.llPickUpLocation)!!
    private val dropOffRoot: LinearLayout = itemView.findViewById(R.id.llDropOffLocation)!!
    private val pickUpLocationRoot: LinearLayout = itemView.findViewById(R.id.llPickUpLocationRoot)!!
    private val dropOffLocationRoot: LinearLayout = itemView.findViewById(R.id.llDropOffLocationRoot)!!
    private val mOldLocationSelectionView: RelativeLayout = itemView.findViewById(R.id.rlOldLocationSelectionView)!!
    private val mNewLocationSelectionView: RelativeLayout = itemView.findViewById(R.id.rlNewLocationSelectionView)!!
    private val locationMark: ImageView = itemView.findViewById(R.id.ivLocationMark)!!
    private val selectLocationView: LinearLayoutCompat = itemView.findViewById(R.id.llSelectLocationView)!!
    val pickUpLocation: TextView = itemView.findViewById(R.id.tvSelectedPickUpLocation)!!
    private val bookmarkStarImage: ImageView = itemView.findViewById(R.id.ivSaveBookmarkStar)!!
    private val chooseLocationAction: ImageView = itemView.findViewById(R.id.ivChoseLocationAction)!!
    private val dropOffFloorNewRoot: LinearLayout = itemView.findViewById(R.id.llDropOffFloorNew)!!
    private val menuLocationRoot: ConstraintLayout = itemView.findViewById(R.id.clMenuLocationViewRoot)!!
    private val addDropOffImageNew: ImageView = itemView.findViewById(R.id.ivAddImageDropOffNew)!!
    private val dropOffImagesNew: FrameLayout = itemView.findViewById(R.id.flDropOffImagesNew)!!
    private val dropOffFloorTextNew: TextView = itemView.findViewById(R.id.tvDropOffLocationFloorNew)!!
    private val tvSelectLocationLbl: TextView = itemView.findViewById(R.id.tvSelectLocationLbl)!!
    private val mNewLocationTitle: TextView = itemView.findViewById(R.id.tvNewLocationTitle)!!

    // ==================== Context & App ====================
    private val context: Context = itemView.context
    /**
     * Reads activity, whose getter casts context, so itemView must belong to an Activity whose
     * application is PrilariaApp. context is declared just above and is already set when this line
     * runs.
     */
    private val app: PrilariaApp = activity.applicationContext as PrilariaApp

    // ==================== State Variables ====================
    var pickUpText = ""
        /**
         * pickUpText and dropOffText hold each row's text, trimmed, as it was on the first click
         * of that row. onClick fills them only while they are empty, so later changes of the row
         * do not overwrite them.
         */
        private set
    var dropOffText = ""
        private set
    /**
     * Row types used across this class and by the host: 1 is delivery (the drop-off of an order
     * that is not a service), 2 is pickup and 3 is the drop-off of a service. They are sent as
     * location_type when saving, and they match the host's picker mapping of PICKUP to 2 and
     * DROPOFF to 3.
     */
    private val deliveryType = 1
    private val pickUpType = 2
    private val dropOffType = 3

    /**
     * Appended after a non-empty sub-address by getLocationLabel.
     */
    private val separator = " "
    /**
     * Selection per row: the index in the held bookmark list and the bookmark id, where -1 and
     * "-1" mean no saved place is selected. The id is the lasting key. onCheckDiscountResponse
     * looks it up again in the reloaded list to get the new index, because positions shift when
     * places are added or removed.
     */
    private var dropOffIndex = -1
    private var pickUpIndex = -1
    private var deliveryIndex = -1
    private var dropOffId = "-1"
    private var pickUpId = "-1"
    private var deliveryId = "-1"
    /**
     * True until autoSelectNearestBookmarks has run once; the nearest-place choice happens only on
     * that first call.
     */
    private var firstLoad = true
    /**
     * Handler() binds to the looper of the thread that builds this holder. It delays showing the
     * photo tooltip, and re-measuring the saved-place popup, by 500 ms.
     */
    private val handler = Handler()
    /**
     * Popup listing a row's saved places, opened by showBookmarkDialog. While it shows, no other
     * tooltip is opened.
     */
    var mTooltip: TooltipPopup? = null
        private set
    /**
     * The address tooltip for either row, pickup or drop-off, built by showPickUpTooltip.
     */
    var pickUpTooltip: TooltipPopup? = null
        private set
    /**
     * Tooltip pointing at a row's add-photo icon.
     */
    private var attachmentTooltip: TooltipPopup? = null
    /**
     * For each row, the ...TooltipShown flags record whether its address tooltip has shown, and
     * the ...Pending flags record whether its photo tooltip has been scheduled. setupLocationViews
     * sets them to true for hidden rows, so updateTooltips skips those rows. The dismiss methods
     * count a tooltip cycle as done only when both flags of a pair are true.
     */
    private var pickUpTooltipShown = false
    private var dropoffTooltipShown = false
    private var pickUpPending = false
    private var dropOffPending = false
    private var isPickUpLocked = false
    private var pickUpSelectionDisabled = false
    /**
     * Set by the first click on a row and never cleared here; the host can read them.
     */
    var mPickUpClicked = false
        private set
    var mDropOffClicked = false
        private set
    /**
     * Set when a place comes back from the picker or is fixed by a partner deep link. Once true,
     * updateLocationIcons hides that row's label and icon. A true mDropOffSelected also stops
     * handleTooltipDone from opening the picker.
     */
    private var mPickUpSelected = false
    private var mDropOffSelected = false
    /**
     * When false, a row with no saved photos keeps its add-photo icon hidden; it is set through
     * setShouldShowAddImage.
     */
    private var shouldShowAddImage = true

    // Bookmark data
    var deliveryBookmark: BookmarkPlaceBean? = null
        private set
    var pickUpBookmark: BookmarkPlaceBean? = null
        private set
    /**
     * deliveryBookmark, pickUpBookmark and this field hold the place shown in each row. isBookmark
     * true means it is a saved place, and the row then shows its name, star and photos. A plain
     * picked location is also wrapped in a fresh BookmarkPlaceBean by onLocationResult.
     */
    var dropOffBookmark: BookmarkPlaceBean? = null

    /**
     * Only one adapter is used on a given screen: the grid adapter on the menu screen and the list
     * adapter elsewhere. It is set when the popup opens, and onCheckDiscountResponse gives it the
     * reloaded list while the popup shows.
     */
    private var bookmarkAdapter: BookmarkAdapter? = null
    private var bookmarkAdapterNew: BookmarkGridAdapter? = null
    /**
     * Set by autoSelectNearestBookmarks, which must run before the bookmark lists are read.
     * onCheckDiscountResponse only replaces the three lists inside it.
     */
    lateinit var mCheckDiscountBean: CheckDiscountBean
    /**
     * Set only by dispatchLocationRequest when a photo is to be picked first. restoreState reads
     * it, so restoreState must follow such a request.
     */
    lateinit var locationRequestData: LocationRequestData

    // ==================== Properties ====================
    private val activity: Activity
        get() = context as Activity

    /**
     * Every clickable view is routed to this holder's onClick.
     */
    init {
        setClickListeners(this)

        // For Arabic, the direction icons are mirrored and the address texts follow the locale's
        // direction.
        if (AppPrefs.isArabic()) {
            AccessibilityHelper.mirrorView(dropOffIcon)
            AccessibilityHelper.mirrorView(pickUpIcon)
            AccessibilityHelper.mirrorView(chooseLocationAction)
            ViewUtils.setTextDirectionByLocale(
                pickUpTextView, dropOffTextView, tvSelectLocationLbl, dropOffFloorTextNew, dropOffFloorText,
                pickUpFloorText, pickUpLocation
            )
        }

        // Hide bookmark star if not enabled
        if (!AppPrefs.isLoggedIn()) {
            pickUpStar.visibility = View.GONE
            dropOffStar.visibility = View.GONE
        }

        // Setup menu-specific layout
        if (isMenuScreen && isService) {
            // On the menu screen of a service, the single new-style row replaces the old pickup
            // and drop-off layout and the title.
            mNewLocationSelectionView.show()
            mOldLocationSelectionView.hide()
            titleView.hide()
        }
    }

    /**
     * The photo tooltip is allowed while the stored count is below 3. For example, a count of 2
     * gives true and a count of 3 gives false. dismissAttachmentTooltip raises the count.
     */
    private var tooltipEnabled = 3 > objUtils.prefs.getInt("show_bookmark_attachment_tooltip_count")

    // ==================== Public Methods ====================
    interface LocationActionListener {
        // Callbacks to the host. onError3 gets the message, the server or HTTP code and the API
        // name. onSelectionChanged asks the host to reload saved places for one row type.
        // onBookmarksChanged and onLocationUpdated tell it the chosen places changed. openPicker
        // and onOpenImagePicker open the location and image pickers.
        fun onError3(message: String, code: Int?, apiName: String)
        fun onOpenImagePicker()
        fun onSelectionChanged(type: Int)
        fun onBookmarksChanged()
        fun onLocationUpdated()
        fun openPicker(data: LocationRequestData)
    }

    /**
     * Clears the pickup fields when the shop has no pickup.
     */
    private fun clearLocationFields() {
        // isPickupAvailable() may be null; only an explicit 0 clears the pickup address and
        // coordinates. That way isValidLocation and the order see no pickup for such a shop.
        val pickupAvailable = app.shopDetails.shop.isPickupAvailable()
        if (pickupAvailable != null && pickupAvailable.toInt() == 0) {
            with(locationSelectionData) {
                setPickupAddress("")
                setPickupLatitude("")
                setPickupLongitude("")
            }
        }
    }

    /**
     * Shows the row's sub-address, with a trailing space, as the floor line, or hides the line
     * when there is none. On the menu screen, the new floor container is shown as well.
     */
    private fun setLocationText(type: Int, floorTextView: TextView) {
        val label = getLocationLabel(type)
        if (!label.isBlank()) {
            floorTextView.text = label
            floorTextView.show()
            if (isMenuScreen) dropOffFloorNewRoot.show()
        } else {
            floorTextView.hide()
        }
    }

    /**
     * Resets the menu-screen row to a plain address: the location pin replaces the star mark, and
     * showBookmark decides whether the blank save star is shown. The text is the drop-off address,
     * which can be null in refreshLocation's call, and then the row shows no text.
     */
    private fun showDefaultLocation(showBookmark: Boolean = true) {
        selectLocationView.hide()
        pickUpLocation.show()
        if (showBookmark) {
            bookmarkStarImage.show()
            bookmarkStarImage.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.img_yellow_star_blank)
            )
            bookmarkStarImage.setColorFilter(
                ContextCompat.getColor(context, R.color.secondary_action),
                PorterDuff.Mode.SRC_IN
            )
        } else bookmarkStarImage.hide()
        locationMark.setPadding(0, 0, 0, 0)
        locationMark.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_location_sky_blue))
        locationMark.setColorFilter(
            ContextCompat.getColor(context, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
        pickUpLocation.text = locationSelectionData.getDropoffAddress()
    }

    /**
     * Removes a saved place on the server; it does nothing when the activity is finishing or
     * offline. position is the row's index in the current list. If it equals the selected index of
     * that type, the selection is cleared and the shown bean is marked as not saved. In every
     * success case onSelectionChanged asks the host to reload the lists. The progress dialog stays
     * open on success; in SpecialServiceActivity the reload ends in onCheckDiscountResponse, which
     * hides it.
     */
    fun deleteBookmark(bookmarkType: Int, locationId: String, position: Int) {
        if (!activity.isFinishing && Utils.isNetworkAvailable(context)) {
            DialogUtils.showProgressDialog(activity)
            val params = HashMap<String, String>()
            params["location_id"] = locationId
            ApiClient.getApi().deleteLocationBookmark(AppPrefs.getUserId(), params)
                .enqueue(object : Callback<DefaultBean> {
                    override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
                        if (activity.isFinishing) return
                        if (response.isSuccessful) {
                            // Success needs both an HTTP success and a body code of 300 or less.
                            // For example, a body code of 200 passes, while a body code of 401
                            // goes to onError3.
                            if (response.body()!!.code!! <= 300) {
                                // Also drops the place from the locationHelper cache when its id
                                // matches.
                                objUtils.locationHelper.removeBookmarkIfMatch(locationId)
                                DialogUtils.showLongToast(response.body()!!.message)
                                if (bookmarkType == deliveryType) {
                                    if (deliveryIndex == position) {
                                        deliveryIndex = -1
                                        deliveryId = "-1"
                                        deliveryBookmark!!.isBookmark = false
                                    }
                                    listener.onSelectionChanged(deliveryType)
                                } else if (bookmarkType == pickUpType) {
                                    if (pickUpIndex == position) {
                                        pickUpIndex = -1
                                        pickUpId = "-1"
                                        pickUpBookmark!!.isBookmark = false
                                    }
                                    listener.onSelectionChanged(pickUpType)
                                } else if (bookmarkType == dropOffType) {
                                    if (dropOffIndex == position) {
                                        dropOffIndex = -1
                                        dropOffId = "-1"
                                        dropOffBookmark!!.isBookmark = false
                                    }
                                    listener.onSelectionChanged(dropOffType)
                                }
                            } else {
                                // Errors close the progress dialog and report through onError3
                                // with the body or HTTP code and the API name.
                                DialogUtils.hideProgressDialog(context)
                                val errorMsg = Utils.getDefaultError(context, response.body()!!.message)
                                listener.onError3(errorMsg, response.body()!!.code, "delete_location_bookmark")
                            }
                        } else {
                            DialogUtils.hideProgressDialog(context)
                            val errorMsg = Utils.getDefaultError(context, response.message())
                            listener.onError3(errorMsg, response.code(), "delete_location_bookmark")
                        }
                    }

                    // A network failure shows the generic server error dialog unless the activity
                    // is finishing.
                    override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                        if (activity.isFinishing) return
                        DialogUtils.hideProgressDialog(context)
                        DialogUtils.showServerErrorDialogSafely(context)
                    }
                })
        }
    }

    /**
     * Saves a row's current address as a saved place named bookmarkLabel. The fields are sent as
     * multipart text, with an empty list of file parts. Delivery and drop-off both read the
     * drop-off address and coordinates, but delivery takes the default sub-address. When offline
     * it returns before showing any dialog.
     */
    private fun saveBookmark(bookmarkType: Int, bookmarkLabel: String) {
        if (!Utils.isNetworkAvailable(context)) return
        DialogUtils.showProgressDialog(
            context,
            context.getString(R.string.app_name),
            context.getString(R.string.lbl_dg_loader_loading)
        )
        val params = ArrayList<MultipartBody.Part>()
        val paramsHashMap = HashMap<String, RequestBody>()
        // location_type is the row type as text, for example "2" for pickup.
        paramsHashMap["user_location_bookmark[location_name]"] = objUtils.createRequestBody(bookmarkLabel)
        paramsHashMap["user_location_bookmark[location_type]"] = objUtils.createRequestBody("" + bookmarkType)
        var address = ""
        var lat = ""
        var lng = ""
        var subAddress = ""
        if (bookmarkType == deliveryType) {
            address = "" + locationSelectionData.getDropoffAddress()
            lat = "" + locationSelectionData.getDropoffLatitude()
            lng = "" + locationSelectionData.getDropoffLongitude()
            subAddress = "" + locationSelectionData.getDefaultSubAddress()
        } else if (bookmarkType == pickUpType) {
            address = "" + locationSelectionData.getPickupAddress()
            lat = "" + locationSelectionData.getPickupLatitude()
            lng = "" + locationSelectionData.getPickupLongitude()
            subAddress = "" + locationSelectionData.getPickupSubAddress()
        } else if (bookmarkType == dropOffType) {
            address = "" + locationSelectionData.getDropoffAddress()
            lat = "" + locationSelectionData.getDropoffLatitude()
            lng = "" + locationSelectionData.getDropoffLongitude()
            subAddress = "" + locationSelectionData.getDropoffSubAddress()
        }
        paramsHashMap["user_location_bookmark[address]"] = objUtils.createRequestBody(address)
        paramsHashMap["user_location_bookmark[latitude]"] = objUtils.createRequestBody(lat)
        paramsHashMap["user_location_bookmark[longitude]"] = objUtils.createRequestBody(lng)
        paramsHashMap["user_location_bookmark[sub_address]"] = objUtils.createRequestBody(subAddress)
        ApiClient.getApi().saveLocationBookmark(AppPrefs.getUserId(), paramsHashMap, params)
            .enqueue(object : Callback<SavedBookmarkedBean> {
                override fun onResponse(call: Call<SavedBookmarkedBean>, response: Response<SavedBookmarkedBean>) {
                    if (!activity.isFinishing) {
                        if (response.isSuccessful) {
                            if (response.body()!!.code!! <= 300) {
                                DialogUtils.showLongToast(response.body()!!.message)
                                if (bookmarkType == deliveryType) {
                                    // The new id is kept and looked up in the list held right now.
                                    // If that list does not yet contain it, the index is -1; after
                                    // the reload started by onSelectionChanged,
                                    // onCheckDiscountResponse finds its position.
                                    deliveryId = response.body()!!.bookmark.id.orEmpty()
                                    deliveryIndex = indexOfBookmark(
                                        mCheckDiscountBean.bookmarks.delivery,
                                        deliveryId
                                    )
                                    listener.onSelectionChanged(deliveryType)
                                } else if (bookmarkType == pickUpType) {
                                    pickUpId = response.body()!!.bookmark.id.orEmpty()
                                    pickUpIndex = indexOfBookmark(
                                        mCheckDiscountBean.bookmarks.pickup,
                                        pickUpId
                                    )
                                    listener.onSelectionChanged(pickUpType)
                                } else if (bookmarkType == dropOffType) {
                                    dropOffId = response.body()!!.bookmark.id.orEmpty()
                                    dropOffIndex = indexOfBookmark(
                                        mCheckDiscountBean.bookmarks.dropoff,
                                        dropOffId
                                    )
                                    listener.onSelectionChanged(dropOffType)
                                }
                            } else {
                                DialogUtils.hideProgressDialog(context)
                                val errorMsg = Utils.getDefaultError(context, response.body()!!.message)
                                listener.onError3(errorMsg, response.body()!!.code, "save_location_bookmark")
                            }
                        } else {
                            DialogUtils.hideProgressDialog(context)
                            val errorMsg = Utils.getDefaultError(context, response.message())
                            listener.onError3(errorMsg, response.code(), "save_location_bookmark")
                        }
                    }
                }

                // Failure handling runs inside Utils.runSafely and skips the dialogs once the
                // activity is finishing.
                override fun onFailure(call: Call<SavedBookmarkedBean>, t: Throwable) {
                    Utils.runSafely {
                        if (!activity.isFinishing) {
                            DialogUtils.hideProgressDialog(context)
                            DialogUtils.showServerErrorDialogSafely(context)
                        }
                    }
                }
            })
    }

    /**
     * A row's label and direction icon show, tinted as an action, until a place is chosen for that
     * row; after that both are hidden.
     */
    private fun updateLocationIcons() {
        if (!mPickUpSelected) {
            pickUpLabel.visibility = View.VISIBLE
            pickUpIcon.visibility = View.VISIBLE
            pickUpIcon.setColorFilter(ContextCompat.getColor(context, R.color.primary_action))
        } else {
            pickUpLabel.visibility = View.GONE
            pickUpIcon.visibility = View.GONE
            pickUpIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray_3))
        }

        if (!mDropOffSelected) {
            dropOffLabel.visibility = View.VISIBLE
            dropOffIcon.visibility = View.VISIBLE
            dropOffIcon.setColorFilter(ContextCompat.getColor(context, R.color.primary_action))
        } else {
            dropOffLabel.visibility = View.GONE
            dropOffIcon.visibility = View.GONE
            dropOffIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray_3))
        }
    }

    /**
     * Builds the saved-place text for the drop-off row. On the menu screen it is "Home - "
     * followed by the drop-off address; elsewhere it is "0 Home | " followed by that address, with
     * the leading 0 drawn as a tinted star. For "0 Home | " (length 9), the name color covers 1 to
     * 7 (" Home ") and the separator color covers 7 to 9 ("| "). On the menu screen, "Home - "
     * gets 0 to 5 and 5 to 7. The address keeps the default text color.
     */
    private fun buildBookmarkSpan(bookmarkBean: BookmarkPlaceBean): SpannableString {
        val data = bookmarkBean.name
        val builder = StringBuilder()
        if (isMenuScreen) {
            builder.append(data)
            builder.append(" - ")
        } else {
            builder.append("0 ")
            builder.append(data)
            builder.append(" | ")
        }
        val title = builder.toString()
        val locLabel = locationSelectionData.getDropoffAddress()
        val span = SpannableString(title + locLabel)

        if (!isMenuScreen) {
            val shape = ContextCompat.getDrawable(context, R.drawable.img_yellow_star_fill)!!.apply {
                DrawableCompat.setTint(this, ContextCompat.getColor(context, R.color.secondary_action))
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            span.setSpan(
                ImageSpan(shape),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.secondary_action)
            ),
            if (isMenuScreen) 0 else 1,
            title.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, if (isMenuScreen) R.color.primary_color else R.color.ternary_color)
            ),
            title.length - 2,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Menu-screen form of a saved place, used only when the place is saved. The save star is
     * hidden, and the pin becomes a filled star moved 2 dp down.
     */
    private fun showAddressSpan(span: SpannableString) {
        selectLocationView.hide()
        pickUpLocation.show()
        bookmarkStarImage.hide()
        locationMark.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.img_yellow_star_fill)
        )
        locationMark.setPadding(0, 2.dpToPx(), 0, 0)
        locationMark.setColorFilter(
            ContextCompat.getColor(context, R.color.secondary_action),
            PorterDuff.Mode.SRC_IN
        )
        pickUpLocation.text = span
    }

    /**
     * Builds the photo tooltip content. The button's tag records which row it belongs to, and its
     * clicks go to onClick.
     */
    private fun inflateAttachmentTooltip(isPickup: Boolean): View {
        val binding = TooltipDownArrowBinding.inflate(activity.layoutInflater)
        binding.apply {
            val label = context.getString(R.string.lbl_attachment_tooltip_text)
            val done = context.getString(R.string.lbl_ok_got_it)
            doneButton.tag = isPickup
            messageText.text = label
            doneButton.text = done
            doneButton.setOnClickListener(this@BookmarkLocationViewHolder)
            tooltipLayout.setPadding(22f.dpToPx(), 0, 0, 0)
        }
        return binding.root
    }

    /**
     * Does nothing while any of the three popups shows. The pending flag is set before the 500 ms
     * delay, so further updateTooltips calls in that time do not schedule the same row again. The
     * flag also feeds the count in dismissAttachmentTooltip.
     */
    private fun scheduleAttachmentTooltip(isPickup: Boolean) {
        if (mTooltip?.isShowing() == true) return
        if (pickUpTooltip?.isShowing() == true) return
        if (attachmentTooltip?.isShowing() == true) return
        if (isPickup) pickUpPending = true else dropOffPending = true
        handler.postDelayed({ showAttachmentTooltip(isPickup) }, 500L)
    }

    /**
     * Anchors on the row's add-photo icon (for drop-off on the menu screen, the new icon), with
     * the arrow view taken from the inflated content.
     */
    private fun showAttachmentTooltip(isPickup: Boolean) {
        val view = inflateAttachmentTooltip(isPickup)
        val arrow = view.findViewById<ImageView>(R.id.ivToolTipArrow)!!
        attachmentTooltip = TooltipPopup.TooltipPopupBuilder(context).contentView(view)
            .anchorView(if (isPickup) addPickUpImage else if (isMenuScreen) addDropOffImageNew else addDropOffImage)
            .alignment(TooltipAlignment.none).animation(TooltipAnimation.auto)
            .margin(4f.dpToPx()).horizontalOffset(40f.dpToPx()).verticalOffset(40f.dpToPx().toFloat()).arrowView(arrow).build()
        attachmentTooltip!!.show()
    }

    /**
     * Passes the row's shown text to the address dialog; the label the user submits goes to
     * saveBookmark with the given type.
     */
    private fun showSaveBookmarkDialog(type: Int, address: String) {
        if (activity.isFinishing) return
        val submitListener = TextSubmitListener { _, label -> saveBookmark(type, label) }
        DialogUtils.showAddressDialog(context, address, submitListener)
    }

    /**
     * Returns the sub-address of the row type plus a space. It returns an empty string when that
     * sub-address is empty or the type is unknown. Delivery uses the default sub-address.
     */
    private fun getLocationLabel(type: Int): String {
        if (type == deliveryType) {
            if (!TextUtils.isEmpty(locationSelectionData.getDefaultSubAddress())) {
                return locationSelectionData.getDefaultSubAddress() + separator
            }
        } else if (type == pickUpType) {
            if (!TextUtils.isEmpty(locationSelectionData.getPickupSubAddress())) {
                return locationSelectionData.getPickupSubAddress() + separator
            }
        } else if (type == dropOffType && !TextUtils.isEmpty(locationSelectionData.getDropoffSubAddress())) {
            return locationSelectionData.getDropoffSubAddress() + separator
        }
        return ""
    }

    /**
     * Shows a row's saved-place photos, or its add-photo icon when there are none. With no photos,
     * the stack is cleared and the icon shows only if shouldShowAddImage is true. With photos, the
     * icon is hidden and one card is added per photo, each 8 dp further in, so three photos sit at
     * 0, 8 and 16 dp. It ends with updateTooltips, because the icon's visibility decides which
     * photo tooltip may show.
     */
    private fun renderBookmarkImages(images: ArrayList<BookmarkImagesBean>, layout: FrameLayout, addImage: ImageView) {
        if (images.size <= 0) {
            layout.removeAllViews()
            layout.hide()
            if (shouldShowAddImage) addImage.show()
            if (isMenuScreen) dropOffFloorNewRoot.show()
        } else {
            addImage.hide()
            layout.removeAllViews()
            // each thumbnail is shifted by 8dp so they overlap as a stack
            var marginStart = 0
            for (image in images) {
                val view = View.inflate(context, R.layout.row_image_display, null)
                val card = view.findViewById<View>(R.id.cvMain) as MaterialCardView
                val params = card.layoutParams as FrameLayout.LayoutParams
                params.marginStart = marginStart
                card.layoutParams = params
                marginStart += 8f.dpToPx()
                ImageLoader.with(view.findViewById<View>(R.id.ivImage) as ShapeableImageView)
                    .dataToLoad(image.imageUrl)
                    .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                    .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                    .build()
                    .load()
                layout.addView(view)
            }
            layout.show()
            if (isMenuScreen) dropOffFloorNewRoot.show()
        }
        updateTooltips()
    }

    /**
     * Saved places for a row: the pickup list for pickup, else the drop-off list for a service,
     * else the delivery list. A null list gives an empty list, and an empty ArrayList is the
     * tryOrDefault fallback.
     */
    private fun getBookmarkList(isPickup: Boolean): List<BookmarkPlaceBean> =
        tryOrDefault({
            if (isPickup) mCheckDiscountBean.bookmarks.pickup ?: emptyList()
            else if (isService) mCheckDiscountBean.bookmarks.dropoff ?: emptyList()
            else mCheckDiscountBean.bookmarks.delivery ?: emptyList()
        }, ArrayList())

    /**
     * Opens the saved-place popup for a row unless it already shows. The map entry closes the
     * popup and opens the picker. Tapping an item selects that place, and its delete action opens
     * the remove dialog. The popup anchors on the row; for drop-off on the menu screen it anchors
     * on the menu row.
     */
    private fun showBookmarkDialog(isPickup: Boolean) {
        if (mTooltip?.isShowing() == true) return
        val view = View.inflate(context, R.layout.dialog_location, null)
        val mapView = view.findViewById<LinearLayout>(R.id.llMap)!!
        val recyclerView: RecyclerView = view.findViewById(R.id.rvLocation)!!
        mapView.setOnClickListener {
            mTooltip!!.dismiss()
            launchLocationPicker(isPickup, false)
        }
        val manager: LinearLayoutManager = WrapContentLinearLayoutManager(context)
        // The bookmark list scrolls vertically.
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = ViewUtils.getDefaultItemAnimator()
        if (isMenuScreen) {
            bookmarkAdapterNew = BookmarkGridAdapter(getBookmarkList(isPickup), object : ItemClickListener {
                override fun onDeleteClick(pos: Int) {
                    onBookmarkOptions(isPickup, pos)
                }

                override fun onItemClick(pos: Int) {
                    onBookmarkSelected(isPickup, pos)
                }
            })
            recyclerView.adapter = bookmarkAdapterNew
        } else {
            bookmarkAdapter = BookmarkAdapter(getBookmarkList(isPickup), object : ItemClickListener {
                override fun onDeleteClick(pos: Int) {
                    onBookmarkOptions(isPickup, pos)
                }

                override fun onItemClick(pos: Int) {
                    onBookmarkSelected(isPickup, pos)
                }
            })
            recyclerView.adapter = bookmarkAdapter
        }
        mTooltip = TooltipPopup.TooltipPopupBuilder(context).contentView(view)
            .anchorView(if (isPickup) pickUpLocationRoot else if (isMenuScreen) menuLocationRoot else dropOffLocationRoot)
            .alignment(TooltipAlignment.anywhere).gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto).margin(4f.dpToPx()).build()
        mTooltip!!.show()
    }

    /**
     * Shows the address tooltip for a row unless the saved-place popup or another address tooltip
     * is showing. The row is marked as shown before the popup opens, so the next updateTooltips
     * call moves on to the other row.
     */
    private fun showPickUpTooltip(isPickup: Boolean) {
        if (mTooltip?.isShowing() == true) return
        if (pickUpTooltip?.isShowing() == true) return
        if (isPickup) pickUpTooltipShown = true else dropoffTooltipShown = true
        val view = inflateTooltip(isPickup)
        val arrow = view.findViewById<ImageView>(R.id.ivToolTipArrow)!!
        pickUpTooltip = TooltipPopup.TooltipPopupBuilder(context).contentView(view)
            .anchorView(if (isPickup) pickUpLocationRoot else if (isMenuScreen) menuLocationRoot else dropOffLocationRoot)
            .alignment(TooltipAlignment.none).gravity(TooltipGravity.center)
            .animation(TooltipAnimation.auto).margin(4f.dpToPx()).arrowView(arrow).build()
        pickUpTooltip!!.show()
    }

    /**
     * Uses the server's static tooltip text, with its highlighted part, and its button label when
     * HomeActivity has them. Otherwise it uses the built-in search tooltip text and the OK label.
     */
    private fun inflateTooltip(isPickup: Boolean): View {
        val binding = TooltipBinding.inflate(activity.layoutInflater)
        var label: CharSequence = context.getString(R.string.lbl_home_search_tooltip_text)
        var done: String = context.getString(R.string.lbl_ok_got_it)
        val labelData = getTooltipLabel(isPickup)
        labelData?.let {
            label = objUtils.getHighlightedText(labelData.label, labelData.highlight)
            done = labelData.buttonLabel
        }
        binding.apply {
            tvTooltipMessage.text = label
            btnTooltipDone.tag = isPickup
            btnTooltipDone.text = done
            btnTooltipDone.setOnClickListener(this@BookmarkLocationViewHolder)
        }
        return binding.root
    }

    /**
     * An add-photo click stores the request and opens the image picker first. The host later
     * passes the picked photo to restoreState, which opens the location picker with it. Any other
     * request opens the location picker directly.
     */
    private fun dispatchLocationRequest(data: LocationRequestData) {
        if (data.openImagePicker == true) {
            locationRequestData = data
            listener.onOpenImagePicker()
        } else {
            listener.openPicker(data)
        }
    }

    /**
     * Shows the delivery row from deliveryBookmark after writing it into LocationSelectionData. A
     * saved place gets the same star span as buildBookmarkSpan builds off the menu screen, plus
     * its photos. A plain place clears the photos and shows the drop-off address. The save star
     * shows only for a place not yet saved, and onLocationUpdated lets the host refresh prices.
     */
    private fun updateDeliveryLocationUi() {
        if (deliveryBookmark == null || activity.isFinishing) return
        locationSelectionData.applyBookmark(DeliveryType.DELIVERY, deliveryBookmark!!)
        setBookmarkStar(false, deliveryBookmark!!.isBookmark)
        if (deliveryBookmark!!.isBookmark) {
            val title = "0 " + deliveryBookmark!!.name + " | "
            val address = locationSelectionData.getDropoffAddress()
            val span = SpannableString(title + address)
            val shape = ContextCompat.getDrawable(
                context,
                R.drawable.img_yellow_star_fill
            )
            DrawableCompat.setTint(shape!!, ContextCompat.getColor(context, R.color.secondary_action))
            shape.setBounds(0, 0, shape.intrinsicWidth, shape.intrinsicHeight)
            span.setSpan(
                ImageSpan(shape),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.secondary_action)
                ),
                1,
                title.length - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.ternary_color)
                ),
                title.length - 2,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dropOffTextView.text = span
            renderBookmarkImages(
                deliveryBookmark!!.bookmarkImages, if (isMenuScreen) dropOffImagesNew else dropOffImages,
                if (isMenuScreen) addDropOffImageNew else addDropOffImage
            )
        } else {
            clearBookmarkImages(
                if (isMenuScreen) dropOffImagesNew else dropOffImages,
                if (isMenuScreen) addDropOffImageNew else addDropOffImage
            )
            dropOffTextView.text = locationSelectionData.getDropoffAddress()
        }
        setLocationText(deliveryType, if (isMenuScreen) dropOffFloorTextNew else dropOffFloorText)
        updateLocationIcons()
        dropOffTextView.visibility = View.VISIBLE
        listener.onLocationUpdated()
    }

    /**
     * Drop-off counterpart for a service, on both layouts. The menu screen puts the span or the
     * default address into the new view; other screens use dropOffTextView. The bean is copied to
     * a local variable so the whole update works on one value.
     */
    private fun updateDropOffLocationUi() {
        val bookmark = dropOffBookmark
        if (bookmark == null || activity.isFinishing) return
        Utils.runSafely {
            locationSelectionData.applyBookmark(DeliveryType.DROPOFF, bookmark)
            setBookmarkStar(false, bookmark.isBookmark)
            if (bookmark.isBookmark) {
                val span = buildBookmarkSpan(bookmark)
                if (isMenuScreen) {
                    showAddressSpan(span)
                    renderBookmarkImages(
                        bookmark.bookmarkImages, dropOffImagesNew,
                        addDropOffImageNew
                    )
                } else {
                    dropOffTextView.text = span
                    renderBookmarkImages(
                        bookmark.bookmarkImages, dropOffImages,
                        addDropOffImage
                    )
                }
            } else if (isMenuScreen) {
                showDefaultLocation()
                clearBookmarkImages(dropOffImagesNew, addDropOffImageNew)
            } else {
                clearBookmarkImages(dropOffImages, addDropOffImage)
                dropOffTextView.text = locationSelectionData.getDropoffAddress()
            }
            setLocationText(dropOffType, if (isMenuScreen) dropOffFloorTextNew else dropOffFloorText)
            updateLocationIcons()
            if (!isMenuScreen) dropOffTextView.visibility = View.VISIBLE
            listener.onLocationUpdated()
        }
    }

    /**
     * Pickup counterpart. Here the star image is not tinted, and the name and separator use
     * yellow_6 and light_gray_9 instead of the drop-off colors.
     */
    private fun updatePickUpLocationUi() {
        if (pickUpBookmark == null) return
        locationSelectionData.applyBookmark(DeliveryType.PICKUP, pickUpBookmark!!)
        setBookmarkStar(true, pickUpBookmark!!.isBookmark)
        if (pickUpBookmark!!.isBookmark) {
            val data = "0 " + pickUpBookmark!!.name + " | "
            val address = locationSelectionData.getPickupAddress()
            val span = SpannableString(data + address)
            val shape = ContextCompat.getDrawable(context, R.drawable.img_yellow_star_fill)
            shape!!.setBounds(0, 0, shape.intrinsicWidth, shape.intrinsicHeight)
            span.setSpan(
                ImageSpan(shape),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_6)),
                1,
                data.length - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_gray_9)),
                data.length - 2,
                data.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            pickUpTextView.text = span
            renderBookmarkImages(pickUpBookmark!!.bookmarkImages, pickUpImages, addPickUpImage)
        } else {
            clearBookmarkImages(pickUpImages, addPickUpImage)
            pickUpTextView.text = locationSelectionData.getPickupAddress()
        }
        setLocationText(pickUpType, pickUpFloorText)
        updateLocationIcons()
        listener.onLocationUpdated()
    }

    private fun indexOfBookmark(bookmarks: List<BookmarkPlaceBean>?, id: String?): Int {
        if (bookmarks == null) return -1
        val total: Int = bookmarks.size
        // A null list returns -1, as does an id that is not found; ids are matched exactly
        // as strings.
        for (i in 0..<total) if (bookmarks[i].id == id) return i
        return -1
    }

    /**
     * Reads the pickup or drop-off tooltip labels. It returns null when the static labels are
     * missing, and inflateTooltip then uses its defaults.
     */
    private fun getTooltipLabel(isPickup: Boolean): StaticTooltipBean? =
        if (isPickup) HomeActivity.getStaticLabels()?.tooltipLabels?.pickUpLocationTooltip
        else HomeActivity.getStaticLabels()?.tooltipLabels?.dropOfLocationTooltip

    /**
     * Acts only while the photo tooltip shows. Once both rows' photo tooltips have been scheduled,
     * it turns the tooltip off for this holder and raises the stored count by one. After three
     * such cycles, the initial tooltipEnabled check is false.
     */
    private fun dismissAttachmentTooltip() {
        if (attachmentTooltip?.isShowing() == true) {
            if (pickUpPending && dropOffPending) {
                tooltipEnabled = false
                objUtils.prefs.putInt("show_bookmark_attachment_tooltip_count", objUtils.prefs.getInt("show_bookmark_attachment_tooltip_count") + 1)
            }
            attachmentTooltip?.dismiss()
        }
    }

    /**
     * The tag records the row; a view without a Boolean tag does nothing. The picker opens only
     * while no drop-off has been chosen, and for the pickup row only while pickup selection is not
     * disabled.
     */
    private fun handleTooltipDone(view: View) {
        val isPickup = view.tag as? Boolean ?: return
        if ((!isPickup || !pickUpSelectionDisabled) && !mDropOffSelected) {
            launchLocationPicker(isPickup, false)
        }
    }

    /**
     * Once both rows' address tooltips have shown, marks the address tooltips as done in
     * LocationSelectionData and raises the stored count. updateTooltips then turns to photo
     * tooltips.
     */
    private fun dismissLocationTooltip() {
        if (pickUpTooltipShown && dropoffTooltipShown) {
            locationSelectionData.setTooltipShown(false)
            objUtils.prefs.putInt("show_location_tooltip_count", objUtils.prefs.getInt("show_location_tooltip_count") + 1)
        }
        pickUpTooltip?.dismiss()
    }

    /**
     * A service needs a pickup address, unless the shop's pickup availability is exactly 0, and a
     * drop-off address. Other orders need only a drop-off address. For example, for a service shop
     * with availability 0 the pickup is cleared, and the check passes with just a drop-off.
     */
    fun isValidLocation(): Boolean {
        if (isService) clearLocationFields()
        if (isService && app.shopDetails.shop.isPickupAvailable()?.toInt() != 0) {
            if (locationSelectionData.getPickupAddress().isNullOrEmpty()) return false
        }
        if (isService && locationSelectionData.getDropoffAddress().isNullOrEmpty()) return false
        if (!isService && (locationSelectionData.getDropoffAddress() ?: "").isEmpty()) return false
        return true
    }

    /**
     * Takes the tapped place from the held list by its position: the pickup list for the pickup
     * row, else drop-off for a service, else delivery. The place is marked as saved, its index and
     * id become the selection, and the row is redrawn before onBookmarksChanged.
     */
    private fun onBookmarkSelected(isPickUp: Boolean, position: Int) {
        mTooltip?.dismiss()
        if (isPickUp) {
            pickUpBookmark = mCheckDiscountBean.bookmarks.pickup!![position]
            pickUpBookmark!!.isBookmark = true
            pickUpIndex = position
            pickUpId = pickUpBookmark!!.id.orEmpty()
            updatePickUpLocationUi()
        } else if (isService) {
            dropOffBookmark = mCheckDiscountBean.bookmarks.dropoff!![position]
            dropOffBookmark!!.isBookmark = true
            dropOffIndex = position
            dropOffId = dropOffBookmark!!.id.orEmpty()
            updateDropOffLocationUi()
        } else {
            deliveryBookmark = mCheckDiscountBean.bookmarks.delivery!![position]
            deliveryBookmark!!.isBookmark = true
            deliveryIndex = position
            deliveryId = deliveryBookmark!!.id.orEmpty()
            updateDeliveryLocationUi()
        }
        listener.onBookmarksChanged()
    }

    /**
     * Maps the row to its type with the same rule as onBookmarkSelected.
     */
    private fun onBookmarkOptions(isPickUp: Boolean, position: Int) {
        if (isPickUp) {
            openBookmarkOptions(pickUpType, position)
        } else if (isService) {
            openBookmarkOptions(dropOffType, position)
        } else {
            openBookmarkOptions(deliveryType, position)
        }
    }

    /**
     * The callback remembers the type and position and calls deleteBookmark when the user
     * confirms.
     */
    private fun openBookmarkOptions(type: Int, position: Int) {
        if ((context as Activity).isFinishing) return
        val callback = BookmarkDialogCallback(type, this, position)
        DialogUtils.showRemoveBookmarkDialog(context, callback)
    }

    /**
     * Handles a reload of saved places for one row type after a save or delete. The three lists in
     * mCheckDiscountBean are replaced when the body carries bookmarks. If the changed row is shown
     * and enabled, an open popup closes when its list became empty; otherwise it gets the new list
     * and is re-measured 500 ms later. Then each shown, enabled row looks up its id again. For
     * example, an id "42" that moved from position 3 to 2 after a deletion is found at 2, and an
     * id no longer present clears the selection.
     */
    fun onCheckDiscountResponse(response: Response<CheckDiscountBean>, type: Int) {
        DialogUtils.hideProgressDialog(context)

        if (response.body() != null && response.body()!!.bookmarks != null) {
            mCheckDiscountBean.bookmarks.pickup = response.body()!!.bookmarks.pickup
            mCheckDiscountBean.bookmarks.dropoff = response.body()!!.bookmarks.dropoff
            mCheckDiscountBean.bookmarks.delivery = response.body()!!.bookmarks.delivery
        }

        if (type == deliveryType && dropOffRoot.visibility == View.VISIBLE && dropOffRoot.isEnabled) {
            if (mCheckDiscountBean.bookmarks.delivery.isNullOrEmpty() && mTooltip?.isShowing() == true) {
                mTooltip?.dismiss()
            }

            // update data only when tooltip is showing
            if (mTooltip?.isShowing() == true &&
                (if (!isMenuScreen) bookmarkAdapter != null else bookmarkAdapterNew != null)) {
                val deliveryBookmarks = mCheckDiscountBean.bookmarks.delivery
                if (deliveryBookmarks != null) {
                    if (isMenuScreen) {
                        bookmarkAdapterNew!!.setBookmarks(deliveryBookmarks)
                        bookmarkAdapterNew!!.notifyDataSetChanged()
                    } else {
                        bookmarkAdapter!!.updateBookmarkPlaces(deliveryBookmarks)
                        bookmarkAdapter!!.notifyDataSetChanged()
                    }
                }

                handler.postDelayed({ mTooltip!!.update() }, 500L)
            }
        } else if (type == pickUpType && pickUpRoot.visibility == View.VISIBLE && pickUpRoot.isEnabled) {
            if (mCheckDiscountBean.bookmarks.pickup.isNullOrEmpty() && mTooltip?.isShowing() == true) {
                mTooltip?.dismiss()
            }

            // update data only when tooltip is showing
            if (mTooltip?.isShowing() == true &&
                (if (!isMenuScreen) bookmarkAdapter != null else bookmarkAdapterNew != null)) {
                val pickupBookmarks = mCheckDiscountBean.bookmarks.pickup
                if (pickupBookmarks != null) {
                    if (isMenuScreen) {
                        bookmarkAdapterNew!!.setBookmarks(pickupBookmarks)
                        bookmarkAdapterNew!!.notifyDataSetChanged()
                    } else {
                        bookmarkAdapter!!.updateBookmarkPlaces(pickupBookmarks)
                        bookmarkAdapter!!.notifyDataSetChanged()
                    }
                }
                handler.postDelayed({ mTooltip!!.update() }, 500L)
            }
        } else if (type == dropOffType && dropOffRoot.visibility == View.VISIBLE && dropOffRoot.isEnabled) {
            if (mCheckDiscountBean.bookmarks.dropoff.isNullOrEmpty() && mTooltip?.isShowing() == true) {
                mTooltip?.dismiss()
            }

            // update data only when tooltip is showing
            if (mTooltip?.isShowing() == true &&
                (if (!isMenuScreen) bookmarkAdapter != null else bookmarkAdapterNew != null)) {
                val dropoffBookmarks = mCheckDiscountBean.bookmarks.dropoff
                if (dropoffBookmarks != null) {
                    if (isMenuScreen) {
                        bookmarkAdapterNew!!.setBookmarks(dropoffBookmarks)
                        bookmarkAdapterNew!!.notifyDataSetChanged()
                    } else {
                        bookmarkAdapter!!.updateBookmarkPlaces(dropoffBookmarks)
                        bookmarkAdapter!!.notifyDataSetChanged()
                    }
                }
                handler.postDelayed({ mTooltip!!.update() }, 500L)
            }
        }

        if (pickUpRoot.visibility == View.VISIBLE && pickUpRoot.isEnabled) {
            // update bookmark index
            if (pickUpId != "-1") pickUpIndex =
                indexOfBookmark(mCheckDiscountBean.bookmarks.pickup, pickUpId)
            if (pickUpIndex != -1) {
                pickUpBookmark = mCheckDiscountBean.bookmarks.pickup!![pickUpIndex]
                pickUpBookmark!!.isBookmark = true
            } else {
                pickUpId = "-1"
                pickUpBookmark?.isBookmark = false
            }
            updatePickUpLocationUi()
        }

        if (dropOffRoot.visibility == View.VISIBLE && dropOffRoot.isEnabled) {
            if (isService) {
                // update bookmark index
                if (dropOffId != "-1") dropOffIndex =
                    indexOfBookmark(mCheckDiscountBean.bookmarks.dropoff, dropOffId)
                if (dropOffIndex != -1) {
                    dropOffBookmark = mCheckDiscountBean.bookmarks.dropoff!![dropOffIndex]
                    dropOffBookmark!!.isBookmark = true
                } else {
                    dropOffId = "-1"
                    dropOffBookmark?.isBookmark = false
                }

                updateDropOffLocationUi()
            } else {
                // update bookmark index
                if (deliveryId != "-1") deliveryIndex =
                    indexOfBookmark(mCheckDiscountBean.bookmarks.delivery, deliveryId)
                if (deliveryIndex != -1) {
                    deliveryBookmark = mCheckDiscountBean.bookmarks.delivery!![deliveryIndex]
                    deliveryBookmark!!.isBookmark = true
                } else {
                    deliveryId = "-1"
                    deliveryBookmark?.isBookmark = false
                }

                updateDeliveryLocationUi()
            }
        }

        // The host is told in every case; SpecialServiceActivity then refreshes coupons and the
        // estimate.
        listener.onBookmarksChanged()
    }

    // ==================== Helper Methods ====================

    private fun findBookmarkIndexForType(
        type: Int,
        bookMarkId: String?
    ): Int {
        // Uses the picker's row type to choose the list: 2 gives pickup, and any other type gives
        // drop-off for a service and delivery otherwise.
        val bookmarks = when {
            type == pickUpType -> mCheckDiscountBean.bookmarks.pickup
            isService -> mCheckDiscountBean.bookmarks.dropoff
            else -> mCheckDiscountBean.bookmarks.delivery
        }
        return indexOfBookmark(bookmarks, bookMarkId)
    }

    /**
     * Decides which single tooltip may show next. Nothing shows for a partner deep link. While
     * address tooltips are due, pickup goes first and drop-off second. After that, if photo
     * tooltips are enabled, the first row whose add-photo icon is visible and not yet scheduled
     * gets one, pickup first.
     */
    fun updateTooltips() {
        if (deepLinkBean?.partnerOrderDetails != null) return
        if (locationSelectionData.isTooltipShown) {
            if (!pickUpTooltipShown)
                showPickUpTooltip(true)
            else if (!dropoffTooltipShown) showPickUpTooltip(false)
        } else if (tooltipEnabled) {
            if (!pickUpPending && addPickUpImage.visibility == View.VISIBLE)
                scheduleAttachmentTooltip(true)
            else if (!dropOffPending && !isMenuScreen && addDropOffImage.visibility == View.VISIBLE)
                scheduleAttachmentTooltip(false)
            else if (!dropOffPending && isMenuScreen && addDropOffImageNew.visibility == View.VISIBLE)
                scheduleAttachmentTooltip(false)
        }
    }

    /** Shows the pickup / drop-off rows, locking the ones fixed by a partner deep link */
    fun setupLocationViews() {
        // The pickup row shows when pickup is available (1) and not fixed; the drop-off row shows
        // unless it is fixed. For example, availability 1, pickup fixed 0 and drop-off fixed 1
        // shows only pickup. The flags of hidden rows start as done, so no tooltip waits for them.
        val isPickUpEnabled = locationSelectionData.getPickupAvailable() == 1
        val isPickUpShown = locationSelectionData.getPickupFixed() != 1
        var showDropOff = locationSelectionData.getDropoffFixed() != 1
        var showPickUp = isPickUpEnabled && isPickUpShown
        isPickUpLocked = !showPickUp
        pickUpTooltipShown = !showPickUp
        dropoffTooltipShown = !showDropOff
        pickUpPending = !showPickUp
        dropOffPending = !showDropOff
        // A partner deep link with coordinates locks its rows: they show the given address, are
        // disabled and count as selected. Pickup is locked only for the partner pickup type.
        if (deepLinkBean != null && deepLinkBean.partnerOrderDetails != null) {
            if (deepLinkBean.partnerOrderDetails?.pickupLatLng != null &&
                deepLinkBean.type == AppConstants.partnerPickupType
            ) {
                isPickUpLocked = true
                mPickUpSelected = true
                pickUpTooltipShown = false
                pickUpPending = false
                pickUpRoot.isEnabled = false
                pickUpTextView.text = locationSelectionData.getPickupAddress()
                showPickUp = true
            }
            if (deepLinkBean.partnerOrderDetails?.dropOffLatLng != null) {
                mDropOffSelected = true
                dropoffTooltipShown = false
                dropOffPending = false
                dropOffRoot.isEnabled = false
                dropOffTextView.text = locationSelectionData.getDropoffAddress()
                showDropOff = true
            }
        }
        pickUpRoot.setVisibleIf(showPickUp)
        dropOffRoot.setVisibleIf(showDropOff)
        itemView.setVisibleIf(showPickUp || showDropOff)
        // Without the pickup row, the drop-off row loses its BELOW rule and moves to the top of
        // the RelativeLayout.
        if (!showPickUp) {
            val params = dropOffRoot.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.BELOW)
            dropOffRoot.layoutParams = params
        }
        updateLocationIcons()
        pickUpArrowIcon.setVisibleIf(showPickUp)
        dropUpIcon.setVisibleIf(showDropOff)
        dotLine.setVisibleIf(showPickUp && showDropOff)
        listener.onLocationUpdated()
    }

    fun showView(show: Boolean) {
        itemView.setVisibleOrInvisible(show)
    }

    /** Refresh displayed location data */
    fun refreshLocation() {
        // With a drop-off latitude, the drop-off row is redrawn, which needs dropOffBookmark.
        // Without one, the menu row shows the plain address and no save star.
        if (locationSelectionData.getDropoffLatitude() != null) updateDropOffLocationUi()
        else showDefaultLocation(false)
    }

    /**
     * Hides the keyboard first, then routes by view id. A row click records the row's text once,
     * then opens the saved-place popup when that row has saved places, or the picker otherwise. A
     * star click opens the save dialog for the row's type with its shown text. Add-photo clicks,
     * throttled by isClickAllowed, open the picker in photo mode.
     */
    override fun onClick(v: View?) {
        AppUtils.hideKeyboard(activity)
        when (v?.id) {
            R.id.ivSaveBookmarkStar -> {
                showSaveBookmarkDialog(
                    if (isService) dropOffType else deliveryType, pickUpLocation.text.toString()
                )
            }

            R.id.rlNewLocationSelectionView -> {
                mDropOffClicked = true
                if (dropOffText.isEmpty()) dropOffText =
                    pickUpLocation.text.toString().trim()
                if (getBookmarkList(false).isNotEmpty()) {
                    showBookmarkDialog(false)
                } else launchLocationPicker(false, false)
            }

            R.id.llPickUpLocation -> {
                mPickUpClicked = true
                if (pickUpText.isEmpty()) pickUpText =
                    pickUpTextView.text.toString().trim()
                if (getBookmarkList(true).isNotEmpty()) {
                    showBookmarkDialog(true)
                } else launchLocationPicker(true, false)
            }

            R.id.llDropOffLocation -> {
                mDropOffClicked = true
                if (dropOffText.isEmpty()) dropOffText =
                    dropOffTextView.text.toString().trim()
                if (getBookmarkList(false).isNotEmpty()) {
                    showBookmarkDialog(false)
                } else launchLocationPicker(false, false)
            }

            R.id.ivPickUpStar -> {
                showSaveBookmarkDialog(pickUpType, pickUpTextView.text.toString())
            }

            R.id.ivDropOffStar -> showSaveBookmarkDialog(
                if (isService) dropOffType else deliveryType,
                dropOffTextView.text.toString()
            )

            R.id.ivAddImagePickup -> {
                if (objUtils.isClickAllowed())
                    launchLocationPicker(true, true)
            }

            R.id.ivAddImageDropOff -> {
                if (objUtils.isClickAllowed())
                    launchLocationPicker(false, true)
            }

            R.id.ivAddImageDropOffNew -> {
                if (objUtils.isClickAllowed())
                    launchLocationPicker(false, true)
            }

            // The tooltip button: while the address tooltip shows, it closes that tooltip and may
            // open the picker for its row; otherwise it closes the photo tooltip.
            R.id.btnTooltipDone -> {
                if (pickUpTooltip != null) {
                    if (pickUpTooltip!!.isShowing()) {
                        dismissLocationTooltip()
                        handleTooltipDone(v!!)
                    } else dismissAttachmentTooltip()
                } else dismissAttachmentTooltip()
            }
        }
    }

    /**
     * Same row rule as elsewhere: pickup, else drop-off for a service, else delivery.
     * openFromPicTag true opens the image picker first.
     */
    private fun launchLocationPicker(isPickup: Boolean, openFromPicTag: Boolean) {
        when {
            isPickup -> {
                buildLocationRequest(pickUpType, openFromPicTag)
            }

            isService -> {
                buildLocationRequest(dropOffType, openFromPicTag)
            }

            else -> {
                buildLocationRequest(deliveryType, openFromPicTag)
            }
        }
    }

    /**
     * Builds the picker request from the row's current coordinates and sub-address. The current
     * bean is passed only while it is a saved place, the picker's own saved-place list is hidden,
     * and the origin path marks pickup or drop-off.
     */
    private fun buildLocationRequest(type: Int, openFromPicTag: Boolean) {
        val request = if (type == deliveryType) {
            LocationRequestData.Builder()
                .setLocationMode(DeliveryType.DELIVERY)
                .setTitle(context.getString(R.string.lbl_delivery_location))
                .setDefaultLat(locationSelectionData.getDropoffLatitude())
                .setDefaultLng(locationSelectionData.getDropoffLongitude())
                .setDefaultSubAddress(locationSelectionData.getDefaultSubAddress())
                .setBookmarkedLocation(
                    if (deliveryBookmark != null && deliveryBookmark!!.isBookmark)
                        deliveryBookmark else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(openFromPicTag)
                .setOriginPath("picker_dropoff")
                .build()
        } else if (type == pickUpType) {
            LocationRequestData.Builder()
                .setLocationMode(DeliveryType.PICKUP)
                .setTitle(context.getString(R.string.lbl_pickup_location))
                .setDefaultLat(locationSelectionData.getPickupLatitude())
                .setDefaultLng(locationSelectionData.getPickupLongitude())
                .setDefaultSubAddress(locationSelectionData.getPickupSubAddress())
                .setBookmarkedLocation(
                    if (pickUpBookmark != null && pickUpBookmark!!.isBookmark)
                        pickUpBookmark else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(openFromPicTag)
                .setOriginPath("picker_pickup")
                .build()
        } else if (type == dropOffType) {
            LocationRequestData.Builder()
                .setLocationMode(DeliveryType.DROPOFF)
                .setTitle(context.getString(R.string.lbl_dropoff_location))
                .setDefaultLat(locationSelectionData.getDropoffLatitude())
                .setDefaultLng(locationSelectionData.getDropoffLongitude())
                .setDefaultSubAddress(locationSelectionData.getDropoffSubAddress())
                .setBookmarkedLocation(
                    if (dropOffBookmark != null && dropOffBookmark!!.isBookmark)
                        dropOffBookmark else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(openFromPicTag)
                .setOriginPath("picker_dropoff").build()
        } else {
            LocationRequestData.Builder()
                .setOriginPath("picker_dropoff")
                .setLocationMode(DeliveryType.DROPOFF)
                .setTitle(context.getString(R.string.lbl_dropoff_location))
                .setDefaultLat(locationSelectionData.getDropoffLatitude())
                .setDefaultLng(locationSelectionData.getDropoffLongitude())
                .setDefaultSubAddress(locationSelectionData.getDropoffSubAddress())
                .setBookmarkedLocation(
                    if (dropOffBookmark != null && dropOffBookmark!!.isBookmark)
                        dropOffBookmark else null
                )
                .setHideFavLocationList(true)
                .setShowAttachBookmarkImage(true)
                .setOpenImagePicker(openFromPicTag)
                .build()
        }
        dispatchLocationRequest(request)
    }

    /**
     * Removes the photos and also hides the add-photo icon, unlike renderBookmarkImages called
     * with an empty list.
     */
    private fun clearBookmarkImages(layout: FrameLayout, addImage: ImageView) {
        layout.removeAllViews()
        layout.hide()
        addImage.hide()
    }

    /**
     * The pickup star is handled only when isPickUp is true and the pickup row is shown and
     * enabled; otherwise the drop-off star is handled when that row is shown and enabled. For a
     * logged-in user, the star shows while the place is not saved and hides once isAdd is true.
     */
    private fun setBookmarkStar(isPickUp: Boolean, isAdd: Boolean) {
        if (AppPrefs.isLoggedIn() && isPickUp && pickUpRoot.visibility == View.VISIBLE && pickUpRoot.isEnabled) {
            pickUpStar.visibility = View.VISIBLE
            if (isAdd) pickUpStar.visibility = View.GONE
        } else if (AppPrefs.isLoggedIn() && dropOffRoot.visibility == View.VISIBLE && dropOffRoot.isEnabled) {
            dropOffStar.visibility = View.VISIBLE
            if (isAdd) dropOffStar.visibility = View.GONE
        }
    }

    /** Auto-select the nearest bookmarks on the first load */
    fun autoSelectNearestBookmarks(mCheckDiscountBean: CheckDiscountBean) {
        // The bean is stored on every call, so later calls refresh the lists, but the
        // nearest-place choice runs only on the first call.
        this.mCheckDiscountBean = mCheckDiscountBean
        if (!firstLoad) return
        val lat = objUtils.latLng.latitude
        val lng = objUtils.latLng.longitude
        // When this is true, no distances are compared, but indices set earlier still apply below.
        val isNotValidLatLngForSelection = isService &&
                locationSelectionData.getPickupFixed() == 0 && locationSelectionData.getDropoffFixed() == 0
        if (!isNotValidLatLngForSelection) {
            // Only places strictly closer than the radius from prefs can win, and each closer
            // place found later replaces the choice. With a radius of 500 and places at 800, 300
            // and 120 m, the one at 120 m is picked. Pickup keeps its own running minimum, while
            // drop-off and delivery share nearestDistance.
            var nearestDistance = AppPrefs.getBookmarkLocationRadius()

            // nearest pickup bookmark
            if (pickUpRoot.visibility == View.VISIBLE && pickUpRoot.isEnabled) {
                val pickupBookmarks =
                    getBookmarkList(true)
                var pickUpNearestDistance = nearestDistance
                for (i in pickupBookmarks.indices) {
                    val bookmarkLat = pickupBookmarks[i].latitude
                    val bookmarkLng = pickupBookmarks[i].longitude
                    val distance = AppUtils.distanceInMeters(
                        lat,
                        lng,
                        bookmarkLat.toDouble(),
                        bookmarkLng.toDouble()
                    )
                    if (pickUpNearestDistance > distance) {
                        pickUpIndex = i
                        pickUpId = pickupBookmarks[i].id.orEmpty()
                        pickUpNearestDistance = distance.toDouble()
                    }
                }
            }

            // nearest Dropoff bookmark
            if (dropOffRoot.visibility == View.VISIBLE && dropOffRoot.isEnabled) {
                val dropOffBookmarks =
                    getBookmarkList(false)
                if (isService) {
                    for (i in dropOffBookmarks.indices) {
                        val bookmarkLat = dropOffBookmarks[i].latitude
                        val bookmarkLng = dropOffBookmarks[i].longitude
                        val distance = AppUtils.distanceInMeters(
                            lat,
                            lng,
                            bookmarkLat.toDouble(),
                            bookmarkLng.toDouble()
                        )
                        if (nearestDistance > distance) {
                            dropOffIndex = i
                            dropOffId = dropOffBookmarks[i].id.orEmpty()
                            nearestDistance = distance.toDouble()
                        }
                    }
                } else {
                    for (i in dropOffBookmarks.indices) {
                        val bookmarkLat = dropOffBookmarks[i].latitude
                        val bookmarkLng = dropOffBookmarks[i].longitude
                        val distance = AppUtils.distanceInMeters(
                            lat,
                            lng,
                            bookmarkLat.toDouble(),
                            bookmarkLng.toDouble()
                        )
                        if (nearestDistance > distance) {
                            deliveryIndex = i
                            deliveryId = dropOffBookmarks[i].id.orEmpty()
                            nearestDistance = distance.toDouble()
                        }
                    }
                }
            }
        }
        // Each chosen index loads the place from the held list, copies its coordinates into
        // LocationSelectionData and redraws the row.
        if (pickUpIndex != -1) {
            pickUpBookmark = mCheckDiscountBean.bookmarks.pickup!![pickUpIndex]
            locationSelectionData.setPickupLatitude(pickUpBookmark!!.latitude.toString())
            locationSelectionData.setPickupLongitude(
                pickUpBookmark!!.longitude.toString()
            )
            pickUpBookmark!!.isBookmark = true
            updatePickUpLocationUi()
        }

        if (dropOffIndex != -1) {
            dropOffBookmark = mCheckDiscountBean.bookmarks.dropoff!![dropOffIndex]
            locationSelectionData.setDropoffLatitude(dropOffBookmark!!.latitude.toString())
            locationSelectionData.setDropoffLongitude(
                dropOffBookmark!!.longitude.toString()
            )
            dropOffBookmark!!.isBookmark = true
            updateDropOffLocationUi()
        }

        if (deliveryIndex != -1) {
            deliveryBookmark = mCheckDiscountBean.bookmarks.delivery!![deliveryIndex]
            locationSelectionData.setDropoffLatitude(deliveryBookmark!!.latitude.toString())
            locationSelectionData.setDropoffLongitude(
                deliveryBookmark!!.longitude.toString()
            )
            deliveryBookmark!!.isBookmark = true
            updateDeliveryLocationUi()
        }

        // Tooltips are evaluated once the rows are drawn; then the first-load flag is cleared.
        updateTooltips()

        firstLoad = false
    }

    /** Applies the shop's static labels */
    fun bindStaticLabels(shopStaticLabels: ShopStaticLabelsBean) {
        // A non-empty shop title wins. Otherwise the plural title is used when both rows are shown
        // and the singular one otherwise, so row visibility must already be set by
        // setupLocationViews.
        pickedUpFromLabel.text = shopStaticLabels.pickedUpFrom
        deliveredToLabel.text = shopStaticLabels.deliveredTo
        pickUpTextView.hint = shopStaticLabels.choosePickupLocation
        dropOffTextView.hint = shopStaticLabels.chooseDropOffLocation
        if (shopStaticLabels.deliveryAddress.length > 0) titleView.text = shopStaticLabels.deliveryAddress
        else {
            titleView.text = context.getString(
                if (pickUpRoot.visibility == View.VISIBLE &&
                    dropOffRoot.visibility == View.VISIBLE
                ) R.string.lbl_delivery_addresses
                else R.string.lbl_delivery_address
            )
        }
    }

    /** Restores the picked image info and reopens the location picker */
    fun restoreState(bundle: Bundle) {
        // Adds the picked image path and picture type from the result extras to the stored
        // request, then reopens the location picker with it.
        locationRequestData.imagePath = bundle.getString(AppConstants.imagePathKey).toString()
        locationRequestData.picType = bundle.getString("PicType").toString()
        listener.openPicker(locationRequestData)
    }

    /**
     * Applies a picker result to the row named by its locationMode. An unchanged saved place is
     * reused, and its index is found in the list chosen by selectedType. A changed saved place is
     * taken together with its id. Any other place clears the selection, is written into
     * LocationSelectionData and is wrapped in a new BookmarkPlaceBean with its coordinates and
     * addresses. The row is marked as selected and redrawn.
     */
    fun onLocationResult(selectedType: Int, resultData: LocationResultData) {
        val locationMode = resultData.locationMode
        if (locationMode == DeliveryType.PICKUP) {
            mPickUpSelected = true
            if (resultData.hasUnchangedBookmark) {
                pickUpBookmark = resultData.bookmarkPlaceBean
                pickUpBookmark!!.isBookmark = true
                pickUpId = pickUpBookmark!!.id.orEmpty()
                pickUpIndex = findBookmarkIndexForType(selectedType, pickUpId)
            } else if (resultData.hasChangedBookmark) {
                pickUpBookmark = resultData.bookmarkPlaceBean
                pickUpBookmark!!.isBookmark = true
                pickUpId = resultData.bookmarkPlaceBean!!.id.orEmpty()
            } else {
                pickUpIndex = -1
                pickUpId = "-1"
                locationSelectionData.applyLocationResult(DeliveryType.PICKUP, resultData)
                pickUpBookmark = BookmarkPlaceBean().apply {
                    latitude = resultData.latitude
                    longitude = resultData.longitude
                    address = resultData.address
                    subAddress = resultData.subAddress.orEmpty()
                }
            }
            updatePickUpLocationUi()
        } else if (locationMode == DeliveryType.DROPOFF) {
            mDropOffSelected = true
            if (resultData.hasUnchangedBookmark) {
                dropOffBookmark = resultData.bookmarkPlaceBean
                dropOffBookmark!!.isBookmark = true
                dropOffId = dropOffBookmark!!.id.orEmpty()
                dropOffIndex = findBookmarkIndexForType(selectedType, dropOffId)
            } else if (resultData.hasChangedBookmark) {
                dropOffBookmark = resultData.bookmarkPlaceBean
                dropOffBookmark!!.isBookmark = true
                dropOffId = resultData.bookmarkPlaceBean!!.id.orEmpty()
            } else {
                dropOffIndex = -1
                dropOffId = "-1"
                locationSelectionData.applyLocationResult(DeliveryType.DROPOFF, resultData)
                dropOffBookmark = BookmarkPlaceBean().apply {
                    latitude = resultData.latitude
                    longitude = resultData.longitude
                    address = resultData.address
                    subAddress = resultData.subAddress.orEmpty()
                }
            }
            updateDropOffLocationUi()
        } else if (locationMode == DeliveryType.DELIVERY) {
            mDropOffSelected = true
            if (resultData.hasUnchangedBookmark) {
                deliveryBookmark = resultData.bookmarkPlaceBean
                deliveryBookmark!!.isBookmark = true
                deliveryId = deliveryBookmark!!.id.orEmpty()
                deliveryIndex = findBookmarkIndexForType(selectedType, deliveryId)
            } else if (resultData.hasChangedBookmark) {
                deliveryBookmark = resultData.bookmarkPlaceBean
                deliveryBookmark!!.isBookmark = true
                deliveryId = resultData.bookmarkPlaceBean!!.id.orEmpty()
            } else {
                deliveryIndex = -1
                deliveryId = "-1"
                locationSelectionData.applyLocationResult(DeliveryType.DELIVERY, resultData)
                deliveryBookmark = BookmarkPlaceBean().apply {
                    latitude = resultData.latitude
                    longitude = resultData.longitude
                    address = resultData.address
                    subAddress = resultData.subAddress.orEmpty()
                }
            }
            updateDeliveryLocationUi()
        }
        listener.onBookmarksChanged()
    }

    fun setShouldShowAddImage(shouldShowAddImage: Boolean) {
        this.shouldShowAddImage = shouldShowAddImage
    }

    /**
     * Enables or disables the attachment tooltip.
     */
    fun setTooltipEnabled(enabled: Boolean) {
        tooltipEnabled = enabled
    }

    /**
     * Called from init with this holder; a host may pass another listener to take over all of
     * these clicks.
     */
    fun setClickListeners(listener: View.OnClickListener) {
        pickUpRoot.setOnClickListener(listener)
        dropOffRoot.setOnClickListener(listener)
        pickUpStar.setOnClickListener(listener)
        dropOffStar.setOnClickListener(listener)
        addPickUpImage.setOnClickListener(listener)
        addDropOffImage.setOnClickListener(listener)
        addDropOffImageNew.setOnClickListener(listener)
        mNewLocationSelectionView.setOnClickListener(listener)
        bookmarkStarImage.setOnClickListener(listener)
    }
}
