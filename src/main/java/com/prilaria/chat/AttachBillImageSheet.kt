/*
 * Shows a bottom sheet that cannot be cancelled, where the user gathers bill images and hands them
 * to a host through AttachBillImageListener. The images list starts as a copy of billImage and is
 * the one list the adapter draws. Add, remove and confirm all change or read it, and
 * updateConfirmButton runs after each change so the button matches whether the list is empty. The
 * host supplies new pictures: onAddImage asks it to pick one, and it passes the picker result to
 * handleResult, which checks, compresses and, for camera shots, rotates the file before it is
 * appended. Confirming puts the sheet in a loading state that only setLoading(false) undoes.
 */
package com.prilaria.chat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.WrapContentLinearLayoutManager

import app.common.AppConstants
import app.common.PhotoRotateTask
import app.common.Utils
import app.common.ViewUtils

import app.chat.BillImageAdapter

import app.dialog.DialogUtils

import listeners.ItemClickListener

/**
 * billImage is read once, while the views are bound, so later changes to the caller's list never
 * reach the sheet.
 */
class AttachBillImageSheet(val context: Context, private val labels:StaticLabelsBean.AttachBillImageLabels?, private val billImage:List<UploadImageBean>) :
    View.OnClickListener {

    private val dialog: BottomSheetDialog
    private val contentView: View
    private lateinit var backLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var confirmButton: MaterialButton
    private lateinit var instructionView: TextView
    private lateinit var attachmentLabelView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var imageAdapter: BillImageAdapter
    private val imageCompressor: Utils = Utils(context)
    /**
     * The adapter draws this same list, so every change here must be followed by a notify call on
     * imageAdapter.
     */
    private val images: MutableList<UploadImageBean> = mutableListOf()
    /**
     * Set by the host after construction; while it is null, adds and removes still happen but
     * nobody is told.
     */
    var listener: AttachBillImageListener? = null

    /**
     * bindViews runs last because it needs the inflated contentView, and the show listener is set
     * before show so the sheet is sized on first display.
     */
    init {
        this.dialog = BottomSheetDialog(context, R.style.DialogStyle)
        this.contentView =
            LayoutInflater.from(context).inflate(R.layout.bottomsheet_attach_bill_images, null)

        // Runs when the dialog is shown, once contentView has been laid out and getHeight gives
        // its real size.
        this.dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        // Back presses and outside taps do nothing, so closing goes through llBack and onClosed,
        // and the host decides when to call dismiss.
        this.dialog.setCancelable(false)
        this.dialog.setContentView(this.contentView)
        this.dialog.getWindow()!!.setSoftInputMode(19)
        this.bindViews()
    }

    /**
     * The peek height is set to the whole content height so the collapsed sheet shows all of it.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val sheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setPeekHeight(this.contentView.getHeight())
        behavior.setState(3)
    }

    /**
     * Passes the live images list, not a copy, so the host sees later removals too.
     */
    private fun submitImages() {
        this.setLoading(true)
        this.listener?.onImagesSubmitted(this.images)
    }

    /**
     * A non-empty list gets a sky blue tint, white text and clicks; an empty one is greyed out and
     * unclickable. onClick checks the list again as well.
     */
    private fun updateConfirmButton() {
        if (this.images.isNotEmpty()) {
            confirmButton.setBackgroundTintList(
                android.content.res.ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.sky_blue_color)
                )
            )
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            confirmButton.setClickable(true)
        } else {
            confirmButton.setBackgroundTintList(
                android.content.res.ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.text_color_96)
                )
            )
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.light_gray_1))
            confirmButton.setClickable(false)
        }
    }

    /**
     * The lateinit views must be assigned before setupRecyclerView and updateConfirmButton read
     * them. A layout missing any of these ids fails here with a NullPointerException from !!.
     */
    private fun bindViews() {
        this.backLayout = this.contentView.findViewById<LinearLayout>(R.id.llBack)!!
        this.titleView = this.contentView.findViewById<TextView>(R.id.tvTitle)!!
        this.attachmentLabelView =
            this.contentView.findViewById<TextView>(R.id.tvAttachmentLabel)!!
        this.instructionView =
            this.contentView.findViewById<TextView>(R.id.tvAttachmentInstruction)!!
        this.progressBar = this.contentView.findViewById<ProgressBar>(R.id.pbPositive)!!
        this.recyclerView = this.contentView.findViewById<RecyclerView>(R.id.rvAttachments)!!
        this.confirmButton = this.contentView.findViewById<MaterialButton>(R.id.btnConfirm)!!
        this.confirmButton.setOnClickListener(this)
        this.backLayout.setOnClickListener(this)
        this.setupRecyclerView()
        this.updateConfirmButton()
        this.bindLabels()
    }

    private fun setupRecyclerView() {
        for (item in billImage){
            images.add(item)
        }
        val layoutManager: LinearLayoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.setOrientation(0)
        this.recyclerView.setLayoutManager(layoutManager)
        this.recyclerView.setItemAnimator(ViewUtils.cachedDecoration)
        this.recyclerView.setLayoutManager(layoutManager)
        // The adapter reports positions in images, and each callback below indexes that list
        // directly.
        imageAdapter = BillImageAdapter(this.context, this.images, labels,object : ItemClickListener {
            override fun onAddClick(pos: Int) {
                this@AttachBillImageSheet.listener?.onAddImage()
            }

            override fun onRemoveClick(pos: Int) {
                // removeAt throws if pos is out of range. The list is redrawn and the button
                // rechecked before the host is told.
                images.removeAt(pos)
                imageAdapter.notifyDataSetChanged()
                updateConfirmButton()
                this@AttachBillImageSheet.listener?.onImageRemoved()
            }

            // Opens the full-screen viewer on the local file path. A failure, such as a stale pos,
            // is printed and swallowed.
            override fun onImageClick(pos: Int) {
                try {
                    val intent = Intent(context, ViewPhotoFullActivity::class.java)
                    intent.putExtra(AppConstants.imagePathKey, images[pos].getImagePath())
                    intent.putExtra(AppConstants.isFileKey, true)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        this.recyclerView.setAdapter(this.imageAdapter)
    }

    /**
     * Only the exact type "Camera" goes through PhotoRotateTask, which reports back asynchronously
     * to onImageCompressed. Any other type, including the empty default from handleResult, is
     * added at once.
     */
    private fun handleImageSelected(imageHolder: ImageHolder, imageType: String) {
        val fromCamera = imageType == "Camera"
        if (fromCamera) {
            PhotoRotateTask(context, true) { result, isError ->
                onImageCompressed(imageHolder, result, isError)
            }.setSourceFile(imageHolder.getPath(), 800)
                .execute()
        } else {
            addImage(imageHolder)
        }
    }

    private fun onImageCompressed(imageHolder: ImageHolder, result: Boolean, isError: Boolean) {
        // The cast needs the sheet built with an Activity context; if that activity is finishing,
        // the image is dropped.
        if ((context as Activity).isFinishing()) return
        if (isError) return
        // A failed rotation without an error shows an alert and the image is not added; with
        // isError set, it is dropped without a message.
        if (result) {
            addImage(imageHolder)
        } else {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            alertDialogBuilder.setMessage("Can not rotate image")
                .setCancelable(false).setPositiveButton("Okay") { dialog, id ->
                    dialog.cancel()
                }
            alertDialogBuilder.show()
        }
    }

    /**
     * With null labels, the texts from the layout stay as they are.
     */
    private fun bindLabels() {
        if (this.labels != null) {
            this.titleView.text = this.labels.title
            this.confirmButton.text = this.labels.confirmationBtn
            this.instructionView.text = this.labels.attachmentInstruction
            this.attachmentLabelView.text = this.labels.attachment
        }
    }

    /**
     * Public, so the host can add an image directly. onImageAdded fires before the item is in the
     * list, so images.size inside that callback is still the old count.
     */
    fun addImage(imageHolder: ImageHolder) {
        val item = UploadImageBean()
        item.setImageFile(imageHolder.getFile())
        item.setImagePath(imageHolder.getPath())
        this.listener?.onImageAdded(item)
        this.images.add(item)
        this.imageAdapter.notifyDataSetChanged()
        this.recyclerView.smoothScrollToPosition(this.images.size)
        this.updateConfirmButton()
    }

    /**
     * A tap on confirm with an empty list does nothing; back only tells the listener and leaves
     * the dialog open.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnConfirm -> {
                if (this.images.isNotEmpty()) {
                    submitImages()
                }
            }
            R.id.llBack -> {
                this.listener?.onClosed()
            }
        }
    }

    fun dismiss() {
        this.dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return this.dialog.isShowing()
    }

    /**
     * Results without imagePathKey are ignored. An invalid file shows a toast, and a valid one has
     * compress called on it before being routed by its "PicType" extra.
     */
    fun handleResult(data: Intent) {
        if (data.getExtras()?.getString(AppConstants.imagePathKey) != null) {
            val picPath = data.getExtras()?.getString(AppConstants.imagePathKey) ?: ""
            val imageType = data.getExtras()?.getString("PicType") ?: ""
            val imageProcessor = ImageHolder(picPath)
            if (!imageProcessor.isValid()) {
                DialogUtils.showLongToast(context.getString(R.string.error_upload_image))
            } else {
                imageProcessor.compress(800, 85)
                handleImageSelected(imageProcessor, imageType)
            }
        }
    }

    fun show() {
        this.dialog.show()
    }

    interface AttachBillImageListener {
        /**
         * Receives the sheet's own list, so any change the host makes to it also changes what the
         * sheet holds.
         */
        fun onImagesSubmitted(images: MutableList<UploadImageBean>)
        fun onImageAdded(item: UploadImageBean)
        fun onAddImage()
        fun onImageRemoved()
        fun onClosed()
    }

    /**
     * Loading disables back and the adapter, and hides the confirm button, which keeps its space,
     * behind the spinner. Leaving it restores the button text from labels, and null labels give an
     * empty button.
     */
    fun setLoading(isLoading: Boolean) {
        this.backLayout.setEnabled(!isLoading)
        this.imageAdapter.setDisabled(isLoading)
        if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE)
            this.confirmButton.setVisibility(View.INVISIBLE)
            this.confirmButton.setText("")
        } else {
            this.progressBar.setVisibility(View.INVISIBLE)
            this.confirmButton.setVisibility(View.VISIBLE)
            this.confirmButton.setText(labels?.confirmationBtn)
        }
    }
}
