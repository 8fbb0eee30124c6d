/*
 * Shows a bottom-sheet dialog asking the user to confirm a branch location. It shows a title,
 * branch name, distance, optional address, an instruction card, instruction rows and an embedded
 * map pin. The constructor inflates the binding and calls populateViews, which picks a label set
 * from the action string, fills the views and builds the map through a MapProvider. The map
 * provider's callbacks then centre the camera, add the pin and open navigation when the pin is
 * tapped. onClick hands confirm and cancel taps, along with the action, to a
 * LocationPopupListener, and onStop tears the map down.
 */
package app.location3

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.BottomSheetSendOrderBranchConfirmationBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.maps.MapProviders
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import gs.MapProvider
import gs.MapReadyListener
import app.common.ViewUtils

class LocationPopup : BottomSheetDialog, View.OnClickListener, MapReadyListener {
    private var context: Context? = null
    private var listener: LocationPopupListener? = null
    lateinit var locationPopupDetails: StaticLabelsBean.LocationPopupDetails
    private var binding: BottomSheetSendOrderBranchConfirmationBinding? = null
    private val locations = ArrayList<LatLng>()
    private var action: String? = null
    private var staticLabels: StaticLabelsBean? = null
    private lateinit var utils: Utils
    private lateinit var mapProvider: MapProvider
    /**
     * When the action equals this value, populateViews reads dropOffInstructionLabel; any other
     * action, including null, reads the send-order confirmation popup labels.
     */
    private val ACTION_POP_UP_DROP_OFF: String = "order_pickup"

    /**
     * Fields must be assigned and the binding set before populateViews runs, because populateViews
     * dereferences context, staticLabels and binding with !!.
     */
    constructor(mContext: Context, mStaticLabels: StaticLabelsBean, action: String) : super(mContext) {
        this.context = mContext
        this.action = action
        this.staticLabels = mStaticLabels
        val binding_local = BottomSheetSendOrderBranchConfirmationBinding.inflate(layoutInflater)
        binding = binding_local
        setContentView(binding_local.root)
        populateViews()
        requestShowListener()
    }

    private fun requestShowListener() {
        // Expansion is deferred to the show event, so it runs every time the dialog is shown
        // rather than once here.
        setOnShowListener { obj: DialogInterface -> expandSheet(this, obj) }
    }

    private fun expandSheet(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        if (behavior != null) {
            // Peek height becomes the whole decor height, for example 2000 px, so even a collapsed
            // state shows the full sheet; with no window it falls back to 0.
            val screenHeight = if (bottomSheetDialog.getWindow() != null) bottomSheetDialog.getWindow()!!
                .getDecorView().getHeight() else 0
            behavior.peekHeight = screenHeight
        }
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (behavior != null) {
            // A new callback is added on every show, because this method runs from the show
            // listener.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging is not allowed: snap the sheet back to expanded
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
    }

    private fun bindInstruction() {
        // icon, borderColor and bgColor are resource ids; the !! calls throw if the instruction or
        // any of these ids is null, and locationPopupDetails must already be assigned.
        binding?.systemIcon?.setImageResource(locationPopupDetails.creditLineInstructions?.instruction?.icon!!)
        binding?.systemInstructionText?.text= Utils.toDisplayText(locationPopupDetails.creditLineInstructions?.instruction?.lable)
        binding?.instructionCard?.strokeColor= ContextCompat.getColor(context!!, locationPopupDetails.creditLineInstructions?.instruction?.borderColor!!)
        binding?.instructionCard?.setCardBackgroundColor(ContextCompat.getColor(context!!, locationPopupDetails.creditLineInstructions?.instruction?.bgColor!!))
    }

    private fun initMap() {
        val factory = MapProviders.Factory
        val isHms = ApiAvailabilityHelper.isHmsOnly()
        // The factory picks the map implementation from whether only HMS services are available,
        // and it needs utils, so utils must be set before this call.
        mapProvider = factory.createMapProvider(isHms, utils, layoutInflater)
        mapProvider.setMapListener(this)

        val stub = binding?.mapContainer
        // If mapContainer is null nothing is attached; any failure inside the block is passed to
        // Utils.runSafely.
        Utils.runSafely {
            stub?.let { mapProvider.attachMapView(it) }
        }

        // Initialize map lifecycle
        mapProvider.onCreate(onSaveInstanceState())
        // The map is resumed at once during construction, before the dialog is shown.
        mapProvider.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Release the map view once the popup leaves the screen.
        mapProvider.onPause(this)
        // mapProvider is lateinit and is set only in initMap, which the constructor reaches
        // through populateViews.
        mapProvider.onDestroy(this)
    }


    /**
     * Rows are appended to instructionsLayout in list order without clearing it, so a second call
     * would duplicate them; an empty list adds nothing.
     */
    private fun addInstructionRows(actionsBeans: List<StaticLabelsBean.ActionsBean>) {
        val inflater = LayoutInflater.from(context)
        for (i in actionsBeans.indices) {
            val rowView = inflater.inflate(R.layout.row_instructions, null)

            val ivIcon: ImageView = rowView.findViewById(R.id.ivIcon)!!
            val tvInstruction: TextView = rowView.findViewById(R.id.tvInstruction)!!
            val sBlank: Space = rowView.findViewById(R.id.sBlank)!!

            tvInstruction.text = Utils.toDisplayText(actionsBeans[i].detail)
            // The placeholder drawable stays visible until the icon URL loads.
            ImageLoader.with(ivIcon)
                .dataToLoad(actionsBeans[i].iconUrl)
                .transition(true)
                .placeholder(R.drawable.ic_done_success)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build().load()
            // The spacer shows on every row but the last; with 3 beans, rows 0 and 1 show it and
            // row 2 hides it.
            ViewUtils.setVisible(sBlank, i != actionsBeans.size - 1)

            binding?.instructionsLayout!!.addView(rowView)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm and cancel are throttled by isClickAllowed, and they do nothing if
            // setListener was never called; the action is passed back so the caller knows which
            // popup answered.
            R.id.btnConfirm -> if (utils.isClickAllowed()) {
                listener?.onConfirm(action)
            }

            R.id.llCancel -> if (utils.isClickAllowed()) {
                listener?.onCancel(action)
            }

            // Close dismisses without the click throttle and without notifying the listener.
            R.id.llClose -> dismiss()
        }
    }

    fun populateViews() {
        utils = Utils(context!!)
        locationPopupDetails = if (ACTION_POP_UP_DROP_OFF == action) staticLabels!!.dropOffInstructionLabel else staticLabels!!.sendOrderlabelBean
            .sendOrderConfirmationPopup
        ViewUtils.setTextDirectionByLocale(binding!!.titleText, binding!!.branchNameText, binding!!.branchLocationText)
        binding!!.titleText.text = Utils.toDisplayText(locationPopupDetails.title)
        binding!!.branchNameText.text = Utils.toDisplayText(locationPopupDetails.locationDetails.branchName)
        binding!!.distanceText.text= locationPopupDetails.locationDetails.distance
        binding!!.confirmButton.text=locationPopupDetails.confirmationBtn
        // The cancel option and its sub-label appear only when the label bean asks for it;
        // otherwise the whole cancel layout is hidden.
        if (locationPopupDetails.shouldShowDontSendOrder()) {
            ViewUtils.show(binding!!.cancelLayout)
            binding!!.cancelText.text=locationPopupDetails.cancelBtn
            binding!!.cancelSubText.text=locationPopupDetails.cancelBtnSub
        }else{
            ViewUtils.hide(binding!!.cancelLayout)
        }
        bindInstruction()
        val actionsBeans = locationPopupDetails.creditLineInstructions.actionsBeans
        addInstructionRows((actionsBeans))
        // A null or empty address removes the address line entirely, using GONE rather than
        // leaving blank space.
        if (!TextUtils.isEmpty(locationPopupDetails.locationDetails.address)) {
            binding!!.branchLocationText.visibility=View.VISIBLE
            binding!!.branchLocationText.text=
                Utils.toDisplayText(locationPopupDetails.locationDetails.address)
        } else {
            binding!!.branchLocationText.visibility=View.GONE
        }
        binding!!.confirmButton.setOnClickListener(this)
        binding!!.cancelLayout.setOnClickListener(this)
        // initMap runs last, after utils and the label details it depends on are set.
        initMap()
    }

    /**
     * Centres the camera on the branch coordinates at zoom 12 once the map has loaded.
     */
    override fun onMapLoaded() {
        val location: Double =
            locationPopupDetails.locationDetails.latitude.toDouble()
        val location2: Double =
            locationPopupDetails.locationDetails.longitude.toDouble()
        mapProvider.moveCamera(location, location2, 12.0f)
    }

    /**
     * The marker tag is ignored; navigation goes from the location in utils.latLng, which throws
     * if it is null, to the branch.
     */
    override fun onMarkerClick(tag: Any?) {
        AppUtils.openNavigation(
            getContext(), utils.latLng!!.latitude,
            utils.latLng!!.longitude,
            locationPopupDetails.locationDetails.latitude.toDouble(),
            locationPopupDetails.locationDetails.longitude.toDouble()
        )
    }

    /** gs.MapReadyListener's onInfoWindowClick is the map-ready call. */
    override fun onInfoWindowClick() {
        // Loads the pickup pin drawable by name, scaled to 150 by 200.
        val icon: Bitmap = Utils.loadScaledDrawable(
            getContext(), "ic_pin_pickup",
            150, 200
        )
        // The marker always carries a title, but isTitleNeeded is true only while an accessibility
        // service is enabled.
        mapProvider.addMarkerWithIcon(
            icon = icon,
            latitude = locationPopupDetails.locationDetails.latitude.toDouble(),
            longitude = locationPopupDetails.locationDetails.longitude.toDouble(),
            title = context!!.getString(R.string.lbl_branch_location),
            snippet = null,
            isTitleNeeded = AppUtils.isAccessibilityServiceEnabled(context!!),
            tag = null
        )
    }

    /**
     * Replaces any earlier listener; taps before this call are dropped.
     */
    fun setListener(mListener: LocationPopupListener) {
        listener = mListener
    }
}
