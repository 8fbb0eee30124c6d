/*
 * Lets the user write, add to, subtract from or edit a bill amount and attach at least one image
 * to it. The result is submitted through IssueBillViewModel, and the outcome goes back to the
 * calling screen. onCreate reads the mode (BillAction) and the bill from the launching Intent,
 * then wires the views. Every change to the amount text or the image list runs updateSummary.
 * updateSummary redraws the total and then updateSaveButton decides whether saving is allowed. On
 * save, calculateTotal turns the typed value into a final amount for the mode. The view model's
 * LiveData then drives the loader, an error dialog, or finishing with RESULT_OK.
 */
package com.prilaria.chat.bill

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.graphql.BaseBindingActivity
import billing.BillAction
import billing.IssueBillViewModel
import com.prilaria.R
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.bean.order.IssueBillInfo
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.TakeImages
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AppConstants
import app.common.Utils
import app.common.PhotoRotateTask
import app.common.SimpleTextWatcher
import app.common.ViewUtils
import app.common.tryOrDefault
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import resource.Resource
import app.extensions.show
import app.binding.EditBillBinding
import app.dialog.DialogUtils
import listeners.ItemClickListener

/**
 * The mode held in billType picks the titles, colours, total formula and save rule. Picked images
 * and the existing bill image are kept in one shared list that the adapter renders.
 */
class EditBillActivity : BaseBindingActivity<EditBillBinding>() {

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Companion ////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    companion object {

        /**
         * Builds the launch Intent. onCreate casts "bill_type" to BillAction and force-unwraps the
         * dataKey parcelable, so both extras must be present.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            billType: BillAction,
            billInfo: IssueBillInfo,
        ): Intent = Intent(context, EditBillActivity::class.java).apply {
            putExtra("bill_type", billType)
            putExtra(AppConstants.dataKey, billInfo)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:-  lateinit Variables //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private lateinit var imageAdapter: ImageListAdapter
    /**
     * Set once in onCreate from the Intent. Its costOfGood, currency, labels and billImage feed
     * the whole screen.
     */
    private lateinit var billInfo: IssueBillInfo

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Primitive Variables //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private var billType: BillAction = BillAction.EDIT
    /**
     * The bill's current cost, copied from billInfo.costOfGood. It is the base for ADD and
     * SUBTRACT, the hint and fallback for EDIT, and the ceiling for a SUBTRACT input.
     */
    private var billAmount: Double = 0.0

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Data ///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private val images: ArrayList<UploadImageBean> = arrayListOf()

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- ViewModel ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private val viewModel: IssueBillViewModel by lazy {
        // A custom factory is needed because IssueBillViewModel takes objUtils in its constructor.
        // The lazy delegate creates it on first use in setupViews.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return IssueBillViewModel(objUtils) as T
            }
        })[IssueBillViewModel::class.java]
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Binding ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    @get:JvmName("bindingValue")
    private val binding: EditBillBinding by lazy {
        EditBillBinding.inflate(layoutInflater)
    }

    /**
     * Hands the lazily inflated binding to the base activity, which is assumed to set it as the
     * content view.
     */
    override fun getBinding(): EditBillBinding = binding

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Activity Result ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private val imagePickerLauncher = registerForActivityResult(
        StartActivityForResult(),
        ::onActivityResultImagePicked
    )

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Override Function /////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These three fields must be filled before setupViews, because setupTexts and
        // updateSummary read billType, billInfo and billAmount.
        billType = intent.getSerializableExtra("bill_type") as BillAction
        billInfo = intent.getParcelableExtra(AppConstants.dataKey)!!
        billAmount = billInfo.costOfGood

        // In Arabic the back arrow is mirrored. The back button simply finishes without a result.
        setupToolbar()

        // Builds the adapter before setupTexts runs. setupTexts may call addImageUrls, which
        // notifies imageAdapter, so this order matters.
        setupViews()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////// MARK:- Function //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    private fun getAccentColor(): Int = when (billType) {
        BillAction.ISSUE_BILL, BillAction.EDIT -> {
            ContextCompat.getColor(this, R.color.sky_blue_color)
        }

        BillAction.ADD -> ContextCompat.getColor(this, R.color.light_blue)
        BillAction.SUBTRACT -> ContextCompat.getColor(this, R.color.red_lite_3)
    }

    /**
     * Fills texts, visibility and colours once, at creation. ISSUE_BILL and EDIT hide the
     * plus/minus symbol and the old amount. ADD and SUBTRACT show the symbol and tint the title
     * with the accent colour.
     */
    private fun setupTexts() = with(binding) {
        when (billType) {
            BillAction.ISSUE_BILL -> {
                toolbar.txtTitle.text = getString(R.string.title_issue_bill)
                billDetail.saveButton.text = getString(R.string.lbl_save_f_caps)
                symbolImage.visibility = View.GONE
                oldAmountText.visibility = View.GONE
                billAmountLabel.text = getString(R.string.lbl_write_the_bill_amount)
            }

            BillAction.EDIT -> {
                toolbar.txtTitle.text = getString(R.string.lbl_edit_bill)
                billDetail.saveButton.text = getString(R.string.lbl_save_edits)
                symbolImage.visibility = View.GONE
                oldAmountText.visibility = View.GONE
                billAmountLabel.text = getString(R.string.lbl_write_bill_amount)
            }

            BillAction.ADD -> {
                toolbar.txtTitle.text = getString(R.string.lbl_add_to_bill)
                billDetail.saveButton.text = getString(R.string.lbl_add_menu_item)
                symbolImage.setImageResource(R.drawable.ic_plus_symbol)
                toolbar.txtTitle.setTextColor(getAccentColor())
                billAmountLabel.text = getString(R.string.lbl_additional_bill_amount)
            }

            BillAction.SUBTRACT -> {
                toolbar.txtTitle.text = getString(R.string.lbl_subtract_bill)
                billDetail.saveButton.text = getString(R.string.lbl_subtract)
                symbolImage.setImageResource(R.drawable.ic_minus_symbol)
                toolbar.txtTitle.setTextColor(getAccentColor())
                billAmountLabel.text = getString(R.string.lbl_deducted_bill_amount)
            }
        }

        // Default warning text and highlight phrases. They are replaced by the bill's own labels
        // when showWarningMessage is true, and the layout is hidden otherwise.
        var warningMessage = getString(R.string.msg_payment_theft)
        var highlights = listOf(
            getString(R.string.highlight_digital_code),
            getString(R.string.highlight_defrauded),
        )

        if (!billInfo.editBillLabels.showWarningMessage) {
            warningLayout.visibility = View.GONE
        } else {
            warningMessage = billInfo.editBillLabels.warningMessage
            highlights = billInfo.editBillLabels.highlights
        }

        // In EDIT mode the current amount is shown as the hint. An empty field then still shows
        // that amount in the summary (see updateSummary).
        if (billType == BillAction.EDIT) {
            costEditText.hint = FormatUtils.formatDecimalSafe(billAmount)
        }

        // Visibility is checked only after the branch above may have set it to GONE. The
        // highlighted text is built only when the warning is shown.
        if (warningLayout.visibility == View.VISIBLE) {
            alertText.text = objUtils.highlightList(
                warningMessage,
                R.color.dark_gray_9,
                highlights
            )
        }

        // billAmount is formatted to text and parsed back. tryOrDefault is given 0.0 as the
        // fallback.
        val oldCost = tryOrDefault({ (billAmount.toString()).toDouble() }, 0.0)
        oldAmountText.text = FormatUtils.formatDecimalSafe(oldCost)

        billDetail.currencyText.text = billInfo.currency
        billDetail.currencyStrikeText.text = billInfo.currency

        val originalCost = tryOrDefault({ (billAmount.toString()).toDouble() }, 0.0)

        val originalcostValue = FormatUtils.formatDecimalSafe(originalCost)
        billDetail.amountStrikeText.text = originalcostValue
        // The OR keeps the existing paint flags and adds strike-through. The old amount and
        // currency then read as crossed out once strikeValueLayout is shown.
        billDetail.amountStrikeText.paintFlags =
            billDetail.amountStrikeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        billDetail.currencyStrikeText.paintFlags =
            billDetail.currencyStrikeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Only non-issue modes preload the bill's existing image, given as a URL with no local
        // file.
        if (billType != BillAction.ISSUE_BILL) {
            if (billInfo.billImage.isNotEmpty()) {
                val imagesUrl = ArrayList<String>()
                imagesUrl.add(billInfo.billImage)
                addImageUrls(imagesUrl)
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun addImageUrls(imagesUrl: ArrayList<String>) {
        // Wraps each URL as an image bean with only imagePath set. It does not call updateSummary,
        // but setupViews calls it right after setupTexts.
        imagesUrl.forEach {
            val imageBean = UploadImageBean().apply { imagePath = it }
            images.add(imageBean)
        }
        if (images.isNotEmpty()) {
            binding.imagesRecyclerView.show()
        }
        imageAdapter.notifyDataSetChanged()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun addImage(imageHolder: ImageHolder) {
        // Keeps both the local file and its path. imageFile being non-null is what hasValidImages
        // and openPhoto use to tell picked images from URL ones.
        val imageBean = UploadImageBean().apply {
            imageFile = imageHolder.file
            imagePath = imageHolder.path
        }
        images.add(imageBean)
        if (images.isNotEmpty()) {
            binding.imagesRecyclerView.show()
        }
        imageAdapter.notifyDataSetChanged()
        binding.imagesRecyclerView.smoothScrollToPosition(images.count())
        // Re-runs the summary so the save button can turn on now that an image exists.
        updateSummary()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun setupViews() = with(binding) {
        // Typing in the amount field, clearing it, and adding or removing images all end in
        // updateSummary. That keeps the total and the save button in sync.
        billDetail.saveButton.setOnClickListener(::onSaveClicked)
        costEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSummary()
            }
        })
        clearImage.setOnClickListener(::clearAmountInput)

        imagesRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this@EditBillActivity).apply {
                setOrientation(0)
            }
            itemAnimator = ViewUtils.cachedDecoration
        }

        attachmentLabelText.setTextColor(
            ContextCompat.getColor(
                this@EditBillActivity,
                R.color.dark_gray_9
            )
        )

        // The adapter gets the same images list object, so removals here and additions in addImage
        // show up after notifyDataSetChanged.
        imageAdapter = ImageListAdapter(
            this@EditBillActivity,
            images,
            object : ItemClickListener {
                override fun onImageClick(position: Int) {
                    Utils.runSafely { openPhoto(position) }
                }

                override fun onAddImageClick(position: Int) {
                    launchImagePicker()
                }

                // Removing the last image makes hasValidImages false, and updateSummary then
                // disables saving.
                override fun onRemoveImageClick(position: Int) {
                    images.removeAt(position)
                    imageAdapter.notifyDataSetChanged()
                    updateSummary()
                }

                // Re-checks the save button when the adapter reports an image loaded.
                override fun onImageLoaded(position: Int) {
                    updateSaveButton()
                }
            }
        ).apply { setMode(ImageListAdapter.ImageListMode.BILL_ATTACHMENT) }

        imagesRecyclerView.adapter = imageAdapter

        // All request states flow through handleViewState, while this activity is at least
        // started.
        viewModel.resultLiveData.observe(this@EditBillActivity, ::handleViewState)

        setupTexts()
        // First summary pass sets the initial total, colours and a disabled save button for an
        // empty field.
        updateSummary()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun clearAmountInput(view: View) = with(binding) {
        // Setting empty text fires the text watcher, which hides the clear icon and recomputes the
        // summary.
        costEditText.setText("")
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun handleViewState(resultState: Resource<*>) {
        when (resultState) {
            is Resource.Error -> {
                // The error message is cast to String and shown with the app name as the dialog
                // title.
                val message = resultState.message as String
                showTitledDialog(
                    message,
                    objUtils.context.getString(R.string.app_name)
                )
            }

            is Resource.Idle -> {
                if (resultState.isLoading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }

            is Resource.Success -> {
                // On success the server message goes back to the caller under "message", and the
                // screen closes with RESULT_OK.
                val data = resultState.data as ServiceManualDefaultBean
                val intent = Intent()
                intent.putExtra("message", data.message)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            else -> Unit
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun onSaveClicked(view: View) {
        // objUtils.isClickAllowed gates repeated taps, so a quick double tap does not send the
        // request twice.
        if (!objUtils.isClickAllowed()) {
            return
        }

        val amount = calculateTotal()
        // Sends the computed total, not the typed value, together with every entry in the images
        // list.
        viewModel.issueBill(billInfo, amount, images)
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun setupToolbar() {
        if (AppPrefs.isArabic())
            binding.toolbar.ivBack.scaleX = -1f

        binding.toolbar.ivBack.setOnClickListener(::onBackClicked)
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun onBackClicked(view: View) = finish()

    ////////////////////////////////////////////////////////////////////////////////////
    private fun calculateTotal(): Double {
        val baseCost = tryOrDefault({ parseCostOfGood() }, 0.0)
        val inputCost = tryOrDefault({ parseInputAmount() }, 0.0)

        // ISSUE_BILL and EDIT replace the amount with the input. ADD gives cost + input, for
        // example 100 + 25 = 125. SUBTRACT gives cost − input, for example 100 − 30 = 70.
        val total = when (billType) {
            BillAction.ISSUE_BILL -> {
                inputCost
            }

            BillAction.EDIT -> {
                inputCost
            }

            BillAction.ADD -> {
                inputCost + baseCost
            }

            BillAction.SUBTRACT -> {
                baseCost - inputCost
            }
        }
        return total
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun parseCostOfGood(): Double = (billAmount.toString()).toDouble()

    ////////////////////////////////////////////////////////////////////////////////////
    private fun parseInputAmount(): Double = (binding.costEditText.text.toString()).toDouble()

    ////////////////////////////////////////////////////////////////////////////////////
    private fun hasValidImages(): Boolean {
        // True only when the list is non-empty and every entry has either imageFile or bitmapRes.
        // A URL-only entry with neither set makes the result false.
        var returnVal = true
        images.forEach { imagesData ->
            if (imagesData.imageFile == null && imagesData.bitmapRes == null) {
                returnVal = false
            }
        }
        if (images.size == 0) {
            returnVal = false
        }
        return returnVal
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun updateSummary() {
        // Whitespace-only input still shows the clear icon, and any non-empty text counts as
        // entered in the checks below.
        binding.clearImage.visibility =
            if (binding.costEditText.text.toString().trim() == "") View.GONE else View.VISIBLE

        val total = calculateTotal()
        // This local shadows the field. In EDIT mode with an empty field it shows the stored
        // amount instead of the computed 0.
        val billAmount =
            if (billType == BillAction.EDIT && (binding.costEditText.text.toString())
                    .isEmpty()
            ) this.billAmount else total
        binding.billDetail.amountText.text = FormatUtils.formatDecimalSafe(billAmount)

        // Hidden by default and shown only when there is input outside ISSUE_BILL, so the
        // struck-through old amount appears next to the new one.
        binding.billDetail.strikeValueLayout.visibility = View.GONE

        // No input shows the amount in grey. Any input switches both texts to the mode's accent
        // colour.
        if (TextUtils.isEmpty(binding.costEditText.text)) {
            binding.billDetail.amountText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_gray13
                )
            )
            binding.billDetail.billCostText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_gray13
                )
            )
        } else {
            if (billType != BillAction.ISSUE_BILL) {
                binding.billDetail.strikeValueLayout.visibility = View.VISIBLE
            }
            binding.billDetail.amountText.setTextColor(getAccentColor())
            binding.billDetail.billCostText.setTextColor(getAccentColor())
        }
        updateSaveButton()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun updateSaveButton() {
        // An unparsable or empty field counts as 0.0.
        val newBill = tryOrDefault({ parseAmountInput() }, 0.0)
        // In SUBTRACT the input may not exceed the current amount. Example: amount 100 and input
        // 120 is invalid, while input 100 is allowed and gives a total of 0.
        val subtractValid = billType != BillAction.SUBTRACT || !(newBill > billAmount)
        val hasImages = hasValidImages()

        // Saving needs three things together: valid images, a non-empty amount field, and a
        // SUBTRACT input that passes the check above. The button colour follows the enabled state.
        if (!hasImages || TextUtils.isEmpty(binding.costEditText.text) || !subtractValid) {
            binding.billDetail.saveButton.isEnabled = false
            binding.billDetail.saveButton.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray_11
                )
            )
        } else {
            binding.billDetail.saveButton.isEnabled = true
            binding.billDetail.saveButton.setBackgroundColor(getAccentColor())
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun parseAmountInput(): Double = (binding.costEditText.text.toString()).toDouble()

    ////////////////////////////////////////////////////////////////////////////////////
    fun launchImagePicker() {
        // The picker is given a localized chooser title. Its result comes back to
        // onActivityResultImagePicked through imagePickerLauncher.
        val intent = TakeImages.createPickerIntent(
            this,
            getString(R.string.lbl_attach_photo_from)
        )
        // The non-null assertion means a null intent from createPickerIntent throws here.
        imagePickerLauncher.launch(intent!!)
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun onActivityResultImagePicked(result: ActivityResult) {
        // Cancelled picks are ignored. A result is used only when the extras hold a non-blank
        // image path.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val imagePath = data?.extras?.getString(AppConstants.imagePathKey)
            if (imagePath != null && !imagePath.isBlank()) {
                // The "PicType" extra is force-unwrapped, so the picker must return it along with
                // the path.
                val pic_type = data!!.extras!!.getString("PicType")
                val imageHolder = ImageHolder(imagePath)
                // An unusable image stops the flow with a toast, and nothing is added.
                if (!imageHolder.isValid) {
                    DialogUtils.showLongToast(getString(R.string.error_upload_image))
                    return
                }
                val targetFileSize = 800
                // The image is compressed in place before rotation or adding, using a size target
                // of 800 and 85 as the other compression argument.
                imageHolder.compress(targetFileSize, 85)
                processImage(imageHolder, pic_type!!)
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun processImage(imageHolder: ImageHolder, imageType: String) {
        // Only camera images go through PhotoRotateTask. Any other source is added right away.
        if ("Camera" == imageType) {
            // The task's two callback flags are passed positionally as isSuccess and isCancelled.
            val task = PhotoRotateTask(this, true) { isDeleted, isNotChange ->
                onRotateResult(imageHolder, isDeleted, isNotChange)
            }
            task.setSourceFile(imageHolder.path, 800)
            task.execute()
        } else {
            addImage(imageHolder)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun onRotateResult(imageHolder: ImageHolder, isSuccess: Boolean, isCancelled: Boolean) {
        // Skipped if the activity is finishing or the task reports cancellation, so no image or
        // dialog is added to a closing screen.
        if (!isFinishing && !isCancelled) {
            if (isSuccess)
                addImage(imageHolder)
            else {
                val builder = MaterialAlertDialogBuilder(
                    this@EditBillActivity,
                    R.style.AlertDialogTheme
                )
                // A failed rotation adds no image. It shows a dialog that can only be closed with
                // its button.
                builder.setMessage("Can not rotate image")
                    .setCancelable(false)
                    .setPositiveButton("Okay", ::dismissDialog)
                builder.show()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        // Matches the DialogInterface.OnClickListener signature so it can be passed as a function
        // reference. The id argument is not used.
        dialog.cancel()
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private fun openPhoto(position: Int) {
        // Opens the image full screen by path, flagging whether that path is a local file or a
        // remote URL.
        val viewPhoto = Intent(this, ViewPhotoFullActivity::class.java)
        viewPhoto.putExtra(
            AppConstants.imagePathKey,
            images[position].imagePath
        )
        viewPhoto.putExtra(AppConstants.isFileKey, images[position].imageFile != null)
        startActivity(viewPhoto)
    }
}
