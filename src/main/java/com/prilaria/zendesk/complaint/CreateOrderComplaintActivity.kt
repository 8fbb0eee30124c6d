/*
 * Shows one order in a card and lets the user file a support complaint about it, with a required
 * note and optional image attachments. onCreate reads the order and the selected order ids from
 * the intent, then initViews wires the toolbar, note watcher, order card and attachments, and
 * observes the view model's result. Submit turns the note, subject and form-driven custom fields
 * into a CreateRequest and hands it with the attachments to ComplaintViewModel. Success returns
 * the order's id and status to the caller and finishes, and an error shows a dialog. Two activity
 * results feed back in: a replacement order rebinds the card, and a picked image joins the
 * attachments.
 */
package com.prilaria.zendesk.complaint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityCreateOrderComplaintBinding
import resource.Resource
import ticket.ZendeskHelper
import com.prilaria.R
import com.prilaria.bean.zendesk.ComplaintOrderListItem
import com.prilaria.shopmenu.bean.FitType
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.Utils
import app.common.ViewLayoutWaiter
import app.dialog.DialogUtils
import app.graphql.BaseBindingActivity2
import com.prilaria.utils.ImageHolder
import app.common.AppConstants
import com.prilaria.utils.PermissionRequester
import com.prilaria.utils.TakeImages
import com.zendesk.service.ErrorResponse
import viewmodel.ComplaintViewModel
import views.AttachmentItemsView
import app.common.Logger
import app.extensions.notNull
import app.extensions.orElse
import app.extensions.show
import zendesk.support.CreateRequest
import zendesk.support.CustomField

class CreateOrderComplaintActivity : BaseBindingActivity2<ActivityCreateOrderComplaintBinding>() {

    // the JVM getter of this delegate would clash with BaseBindingActivity2.getBinding()
    @get:JvmName("bindingValue")
    private val binding: ActivityCreateOrderComplaintBinding by lazy { ActivityCreateOrderComplaintBinding.inflate(layoutInflater) }

    /**
     * Hands the base class the same lazily inflated binding this activity uses, so both work on
     * one instance.
     */
    override fun getBinding(): ActivityCreateOrderComplaintBinding = binding

    /**
     * Assigned in onCreate from the extra_data extra and replaced when the order list returns
     * another order. The card, the request and the success result all read it, so the launcher
     * must supply extra_data before initViews runs.
     */
    private lateinit var complaintOrder: ComplaintOrderListItem
    /**
     * Built at field initialisation so it is ready before any permission result arrives, and
     * onRequestPermissionsResult forwards results to it.
     */
    private val permissionHelper = PermissionRequester(this)

    // Values read from the launching intent's extras
    private val subject: String? by lazy {
        // Each of these lazies reads the intent on first access and yields null when the key is
        // absent or holds another type, because of the safe as? cast.
        intent?.extras?.get(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT) as? String
    }
    private val isBuyer: Boolean? by lazy {
        intent?.extras?.get(AppConstants.EXTRAS_ZENDESK_IS_BUYER) as? Boolean
    }
    /**
     * A null here counts as true where bindSelectedOrder decides whether the change-order link is
     * shown.
     */
    private val isEnChOr: Boolean? by lazy {
        intent?.extras?.get("is_en_ch_or") as? Boolean
    }
    /**
     * createIntent writes this extra only for a non-null value, and the order-list launch falls
     * back to an empty string.
     */
    private val orderIds: String? by lazy {
        intent?.extras?.get(AppConstants.EXTRAS_ZENDESK_ORDER_IDS) as? String
    }
    private val reasonPrefix: String? by lazy {
        intent?.extras?.get(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX) as? String
    }


    private lateinit var attachmentItemsView: AttachmentItemsView
    /**
     * Request code for the order list. The image picker uses the literal 777, which must match the
     * check in onActivityResult.
     */
    private val orderRequestCode: Int = 1
    /**
     * Stays empty unless the launcher passed the selected-ids extra, and is forwarded as
     * labelNames when the order list opens.
     */
    private var selectedOrderIds = ArrayList<String>()

    /**
     * The custom factory lets the view model take objUtils. ViewModelProvider returns the same
     * instance across configuration changes, which onDestroy relies on when it keeps uploaded
     * tokens during a rotation.
     */
    private val viewModel: ComplaintViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ComplaintViewModel(objUtils) as T
            }
        }).get(ComplaintViewModel::class.java)
    }


    private fun setupToolbar() {
        binding.toolbar.apply {
            elevation = 8f
            // Auto-mirroring flips the back icon in right-to-left layouts, and the safe call skips
            // it when the toolbar has no icon.
            binding.toolbar.navigationIcon?.setAutoMirrored(true)
            setNavigationOnClickListener { finish() }
        }

    }

    private fun setupListeners() {
        binding.viewNote.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-evaluates the submit state after every edit, so clearing the note disables the
            // button again.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.btnSubmit.setOnClickListener {
            // Each tap builds a fresh request from the current note and order and sends it with
            // the current attachment list. The outcome arrives through createComplaintResult,
            // observed in initViews.
            val request = buildCreateRequest()
            viewModel.createComplaint(request, attachmentItemsView.attachments)
        }
    }

    private fun setupAttachments() {
        attachmentItemsView =
            AttachmentItemsView(binding.viewAttachment.llAttachmentContainer, objUtils).apply {
                setListener(object : AttachmentItemsView.AttachmentItemsListener {
                    override fun onAddAttachmentClicked() {
                        openImagePicker()
                    }
                })
            }
        // Renders the view's current attachment list once, so the container is populated before
        // any image is picked.
        attachmentItemsView.showAttachments(attachmentItemsView.attachments)
    }

    /**
     * Called from initViews and again after an order change. Each call replaces the click listener
     * and reloads every field from complaintOrder.
     */
    private fun bindSelectedOrder() {
        binding.viewSelectedOrder.apply {
            layoutSelectedOrder.visibility = View.VISIBLE
            val orderDetailBinding = viewOrderDetail
            objUtils.linkifyViews(
                orderDetailBinding.tvDescription,
                orderDetailBinding.tvShopName
            )
            ZendeskHelper.getOrderForm().notNull {
                binding.viewSelectedOrder.tvChangeOrder.show()
            }.orElse {
                // In this branch a missing isEnChOr is treated as true, so the link hides only
                // when the launcher passed false explicitly.
                tvChangeOrder.visibility = if (isEnChOr ?: true) View.VISIBLE else View.GONE
            }
            tvChangeOrder.setOnClickListener {
                // The chosen order comes back under orderRequestCode, where onActivityResult
                // replaces complaintOrder and calls this method again.
                startActivityForResult(
                    OrderListComplaintActivity.createIntent(
                        this@CreateOrderComplaintActivity,
                        isBuyer == true,
                        orderIds ?: "",
                        reasonPrefix,
                        currentSubject = subject,
                        isChangeRequest = true,
                        labelNames = selectedOrderIds
                    ),
                    orderRequestCode
                )
            }
            ViewLayoutWaiter(orderDetailBinding.ivOrderStatus).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    // complaintOrder is read inside onReady, not when the callback is registered,
                    // so a rebind loads the newest order's icon. A missing icon is passed as an
                    // empty string.
                    ImageLoader.with(orderDetailBinding.ivOrderStatus)
                        .imgixFitType(FitType.CLIP)
                        .fitType(ImageCropType.CIRCLE_CROP)
                        .dataToLoad(complaintOrder.status?.icon ?: "")
                        .build()
                        .load()
                }
            })
            orderDetailBinding.tvOrderStatus.text = complaintOrder.status?.label ?: ""
            // Color.parseColor throws on an empty or malformed string, so the color is applied
            // only when the status carries one.
            complaintOrder.status?.color?.takeIf { it.isNotEmpty() }?.let {
                orderDetailBinding.tvOrderStatus.setTextColor(Color.parseColor(it))
            }

            ViewLayoutWaiter(orderDetailBinding.ivShop).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    ImageLoader.with(orderDetailBinding.ivShop)
                        .fitType(ImageCropType.CENTER_CROP)
                        .dataToLoad(complaintOrder.shop?.vShopPic ?: "")
                        .build()
                        .load()

                }
            })
            ViewLayoutWaiter(orderDetailBinding.ivCourier).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    ImageLoader.with(orderDetailBinding.ivCourier)
                        .fitType(ImageCropType.CIRCLE_CROP)
                        .dataToLoad(complaintOrder.userProfilePic ?: "")
                        .build()
                        .load()
                }
            })
            orderDetailBinding.tvUserName.text = complaintOrder.userName ?: ""
            orderDetailBinding.ivShop.setImageResource(R.drawable.user_profile)
            // An order id of 123 is shown as #123.
            orderDetailBinding.tvOrderId.text = "#${complaintOrder.id}"
            orderDetailBinding.tvShopName.text = complaintOrder.shop?.vName ?: ""
            orderDetailBinding.tvCreatedAt.text = complaintOrder.createdAt ?: ""
            orderDetailBinding.tvDescription.text = complaintOrder.description ?: ""
            orderDetailBinding.tvTotalPaid.text = complaintOrder.totalPaid ?: ""
            orderDetailBinding.tvCategories.text = complaintOrder.shop?.categories ?: ""
            // A rating of 4.5 is shown as 4.5, and a missing shop or rating leaves the field
            // empty.
            orderDetailBinding.tvRating.text = complaintOrder.shop?.rating?.toString() ?: ""
        }
    }

    private fun updateSubmitButton() {
        // A note of only spaces keeps submit disabled, since buildCreateRequest trims it before
        // sending.
        val isEnabled = binding.viewNote.etNote.text.toString().isNotBlank()
        setSubmitEnabled(isEnabled)
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnSubmit.isEnabled = isEnabled
        // The enabled flag and the background are always changed together, blue when enabled and
        // gray when disabled, so the look matches whether taps work.
        binding.btnSubmit.setBackgroundResource(if (isEnabled) R.drawable.bg_sky_blue_ripple_4 else R.drawable.bg_gray_ripple_4)
    }


    private fun openImagePicker() {
        startActivityForResult(TakeImages.createIntent(this), 777)
    }


    companion object {
        /**
         * Every extra except orderIds is written even when null, and isEnChOr defaults to true.
         * The order goes under extra_data, the same key onCreate reads.
         */
        fun createIntent(
            context: Context,
            subject: String,
            requestData: ComplaintOrderListItem,
            reasonPrefix: String?,
            isBuyer: Boolean?,
            orderIds: String? = null,
            isEnChOr: Boolean = true
        ): Intent = Intent(context, CreateOrderComplaintActivity::class.java).apply {
            putExtra("extra_data", requestData)
            putExtra(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT, subject)
            putExtra(AppConstants.EXTRAS_ZENDESK_IS_BUYER, isBuyer)
            putExtra(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX, reasonPrefix)
            putExtra("is_en_ch_or", isEnChOr)
            orderIds.notNull { putExtra(AppConstants.EXTRAS_ZENDESK_ORDER_IDS, orderIds) }
        }

        /**
         * Uses the extra_data key that onActivityResult reads when an order change returns here.
         */
        fun createResultIntent(requestData: ComplaintOrderListItem): Intent =
            Intent().apply {
                putExtra("extra_data", requestData)
            }
    }


    /**
     * Order matters: the card needs complaintOrder, already set by onCreate, and
     * updateSubmitButton runs last to disable submit while the note is empty.
     */
    fun initViews() {
        setupToolbar()
        setupListeners()
        bindSelectedOrder()
        setupAttachments()
        updateSubmitButton()

        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // active.
        viewModel.createComplaintResult.observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    val resultIntent = Intent().apply {
                        // The caller receives the complaint order's id, a changed flag of true and
                        // its orderStatus.
                        putExtra(AppConstants.EXTRAS_ZENDESK_ORDER_ID, complaintOrder.id)
                        putExtra(AppConstants.EXTRAS_ZENDESK_ORDER_CHANGED,true)
                        putExtra(AppConstants.EXTRAS_ZENDESK_ORDER_STATUS,complaintOrder.orderStatus)
                    }
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
                is Resource.Error -> {
                    // The state's message is cast to ErrorResponse and turned into display text by
                    // ZendeskHelper.
                    DialogUtils.showMessageDialog(this@CreateOrderComplaintActivity,
                        ZendeskHelper.getErrorMessage(state.message as ErrorResponse))
                }
                else -> {
                    // Any other state, such as an in-progress one, is only logged, and the screen
                    // stays unchanged.
                    Logger.debug("CreateComplaintActivity: createComplaintObserver - unhandled state: $state")
                }
            }
        }
    }

    private fun buildCreateRequest(): CreateRequest {
        val config = ZendeskHelper.getOrderForm()
        // The same form id serves as the request's ticketFormId and as the value of the
        // ticket-form custom field below.
        val formId = ZendeskHelper.getTicketFormId(config)
        return CreateRequest().apply {
            ticketFormId = formId
            this.subject = this@CreateOrderComplaintActivity.subject
            // Surrounding whitespace is dropped, so a note of "  late  " is sent as "late".
            description = binding.viewNote.etNote.text.toString().trim()

            val customFields = mutableListOf<CustomField>()

            // Ticket form
            val formKey = ZendeskHelper.getFieldId(config, ZendeskHelper.getTicketFormField())
            customFields.add(CustomField(formKey, formId))

            // Selected order
            val orderKey = ZendeskHelper.getFieldId(config, ZendeskHelper.getOrderIdField())
            customFields.add(CustomField(orderKey, complaintOrder.id))

            // Reason, only when one could be built
            val reason = ZendeskHelper.getReasonPrefixValue(reasonPrefix, config)
            // An empty reason adds no field, so the request carries either two or three custom
            // fields.
            if (reason.isNotEmpty()) {
                customFields.add(CustomField(ZendeskHelper.getFieldId(config,ZendeskHelper.getReasonPrefixField()), reason))
            }

            this.customFields = customFields
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the result first, then the helper receives it.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches run inside Utils.runSafely, and return@runSafely leaves only that block,
        // not onActivityResult.
        Utils.runSafely {
            when {
                requestCode == orderRequestCode &&  resultCode == RESULT_OK -> {
                    // The order list is expected to return the new order under extra_data, the key
                    // createResultIntent writes.
                    val orderItem = data?.getParcelableExtra<ComplaintOrderListItem>(
                        "extra_data"
                    )
                    this.complaintOrder = orderItem!!

                    bindSelectedOrder()

                }

                requestCode == 777 &&
                        resultCode == RESULT_OK && data != null && data.extras != null -> {
                    // Single image picked
                    if (data.extras?.getString(AppConstants.imagePathKey) != null) {
                        val path: String =
                            data.extras!!.getString(AppConstants.imagePathKey)!!
                        val imageHolder = ImageHolder(path)
                        // An invalid image shows an upload error toast and is never resized or
                        // added.
                        if (!imageHolder.isValid()) {
                            objUtils.showToast(getString(R.string.error_upload_image))
                            return@runSafely
                        }
                        imageHolder.resize(1080)
                        attachmentItemsView.addImage(imageHolder)
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // complaintOrder is assigned only when extra_data is present.
        intent.extras?.let {
            if (it.containsKey("extra_data")) {
                val data: Parcelable? = intent.extras!!.getParcelable(
                    "extra_data"
                )
                complaintOrder = data as ComplaintOrderListItem
            }
        }
        intent.extras?.let {
            if (it.containsKey(AppConstants.EXTRAS_ZENDESK_SELECTED_ORDER_IDS)) {
                // The !! follows the containsKey check, so a key that holds a list keeps this
                // assignment non-null.
                selectedOrderIds =
                    intent.getStringArrayListExtra(AppConstants.EXTRAS_ZENDESK_SELECTED_ORDER_IDS)!!
            }
        }
        // Runs after both extras are read, because the order card and the order-list launch use
        // complaintOrder and selectedOrderIds.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uploaded attachment tokens are deleted on every final destroy, including after a successful
        // submit, so each token must already be attached to the created request by then.
        if (!isChangingConfigurations) {
            // The deletion is skipped when uploadProvider is null, and it passes no callback, so
            // its outcome is not observed.
            viewModel.uploadedTokens.forEach { token ->
                viewModel.uploadProvider?.deleteAttachment(token, null)
            }
        }

    }
}
