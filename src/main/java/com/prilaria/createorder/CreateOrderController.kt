/*
 * Runs an order composer that switches between a free-text note and a list of quantity/description
 * rows, with an attached image strip. The mode is not stored anywhere: getMode reads whether
 * llItems is visible, so the visibility changes in setMode are the state. Each item row is an
 * inflated view appended to llItems and mirrored by an entry in itemRows, and carries a running
 * tag used to find the row again. Images come through onImageResult, where camera shots are
 * rotated first, and land in the images list the adapter shares. Edits call
 * listener.onOrderChanged so the host can re-read hasContent, buildFormFields or
 * buildOrderDetails.
 */
package com.prilaria.createorder

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.binding.OrderComposerBinding
import app.common.AppConstants
import app.common.Utils
import app.common.NumberRangeFilter
import app.common.PhotoRotateTask
import app.common.ViewUtils
import app.common.tryOrDefault
import app.dialog.DialogUtils
import app.order2.ComposerMode
import network.ApiClient
import com.prilaria.R
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.newBean.OrderItemBean
import com.prilaria.newBean.UploadImageBean
import com.prilaria.service.InputItems
import com.prilaria.service.OrderCompsDetails
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show
import listeners.ItemClickListener
import listeners.ItemTextCallback
import listeners.ItemTextWatcher
import java.util.HashMap

class CreateOrderController(
    private val objUtils: Utils,
    val binding: OrderComposerBinding,
    val listener: CreateOrderListener
) {
    /**
     * objUtils.context must be an AppCompatActivity, or this cast throws during construction.
     */
    private val activity: AppCompatActivity = objUtils.context as AppCompatActivity
    /**
     * Grows by one in each addRow and is reset to 0 only when restoreOrder rebuilds rows, so a tag
     * stays unique among live rows and is not an index into itemRows.
     */
    private var nextItemTag = 0
    /**
     * Kept in the same order as the row views in llItems, because rows are only appended and each
     * removal drops the view and the entry together.
     */
    private val itemRows = ArrayList<OrderItemBean>()

    private lateinit var imageNotesAdapter: ImageListAdapter

    /**
     * The same list instance is handed to the adapter, so mutating it and then calling
     * refreshAdapter is how the strip updates.
     */
    val images = ArrayList<UploadImageBean>()

    interface CreateOrderListener { 
        fun onOrderChanged()
        fun onCameraClick()
    }

    /**
     * setupAdapter runs before setMode because setMode ends in hideImageList, which refreshes the
     * adapter; setMode(TEXT_AREA_MODE) hides llItems, so getMode starts in text mode.
     */
    init {
        ViewUtils.setTextDirectionByLocale(binding.viewExtraNote.detailEdit)

        binding.tvListView.setOnClickListener(::onListModeClick)
        binding.tvNotesView.setOnClickListener(::onTextModeClick)
        binding.viewExtraNote.cameraIcon.setOnClickListener(::onCameraClick)
        binding.tvAddNotes.setOnClickListener(::onAddNotesClick)

        binding.viewExtraNote.detailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { listener.onOrderChanged() }
        })
        binding.viewExtraNote.detailEdit.setOnFocusChangeListener(::onTextAreaFocus)
        // Keep scroll gestures inside the text area until the finger is lifted, while its text scrolls; a text that
        // fits leaves them to the page
        binding.viewExtraNote.detailEdit.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(v.canScrollVertically(1) || v.canScrollVertically(-1))
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and selection.
            false
        }

        setupAdapter()
        setMode(ComposerMode.TEXT_AREA_MODE)
    }

    private fun openImagePreview(position: Int) {
        Utils.runSafely { startPhotoActivity(position) }
    }

    /**
     * Uses the row's position in itemRows, not a count of filled rows, so keys can skip numbers:
     * with rows 0 and 2 filled and row 1 blank, only indices 0 and 2 appear; text mode returns an
     * empty map.
     */
    fun buildFormFields(): HashMap<String, String> {
        val list = HashMap<String, String>()

        if (getMode() == ComposerMode.LIST_MODE) {
            for (i in itemRows.indices) {
                if (itemRows[i].description != "" && itemRows[i].qty != "") {
                    list[ApiClient.formatIndex(i) + "[quantity]"] = itemRows[i].qty.toString()
                    list[ApiClient.formatIndex(i) + "[item_name]"] = itemRows[i].description.toString()
                }
            }
        }

        return list
    }

    fun showItemViews() {
        binding.llViews.show()
    }

    /**
     * Does not change the mode: the text and images are always restored, but rows are rebuilt only
     * if list mode is already showing.
     */
    fun restoreOrder(orderDetail: OrderCompsDetails) {

        binding.viewExtraNote.detailEdit.setText(orderDetail.orderDetail)

        images.clear()
        itemRows.clear()
        // Removes the old row views from llItems so they stay in step with the itemRows just
        // cleared.
        clearImageViews()
        images.addAll(orderDetail.arrayListImages)
        binding.viewExtraNote.detailEdit.setSelection(orderDetail.orderDetail.length)
        refreshImages()


        if (getMode() == ComposerMode.LIST_MODE) {
            nextItemTag = 0
            if (orderDetail.arrayListItem.size > 0) {
                for (item in orderDetail.arrayListItem) {
                    addRow(item.getQty(), item.getDetail())
                }
            }
            // A trailing empty row is always left for the next entry.
            addRow(null, null)
            // tvAddNotes is hidden first because showAddNotesIfEmpty acts only while the prompt is
            // not visible; it may then collapse the text box again if the note and images are
            // empty.
            binding.viewExtraNote.textBoxLayout.show()
            binding.tvAddNotes.hide()
            showAddNotesIfEmpty()
        }
        listener.onOrderChanged()
    }

    /**
     * In list mode content requires computeItemsStatus to be non-empty, meaning at least one
     * complete row and no described row lacking a quantity.
     */
    fun hasContent(): Boolean {
        if (getMode() == ComposerMode.TEXT_AREA_MODE && getText().length > 0) {
            return true
        }
        if (getMode() == ComposerMode.LIST_MODE && getItemsStatus().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * The "PicType" extra picks the path in handleImage; a missing path returns silently, while an
     * unreadable image shows a toast.
     */
    fun onImageResult(data: Intent?) {
        val path = data?.extras?.getString(AppConstants.imagePathKey, "")
        val tag = data?.extras?.getString("PicType", "") ?: ""
        if (path.isNullOrEmpty()) return

        val holder = ImageHolder(path)
        if (!holder.isValid()) {
            DialogUtils.showLongToast(activity.getString(R.string.error_upload_image))
            return
        }
        holder.resize(720)
        handleImage(holder, tag)
    }

    fun buildOrderDetails(): OrderCompsDetails {
        return OrderCompsDetails(getText(), getInputItems(), images)
    }

    fun getItems(): ArrayList<OrderItemBean> = itemRows

    /**
     * Derived from visibility alone, so any code that shows or hides llItems changes the mode.
     */
    fun getMode(): ComposerMode {
        return if (binding.llItems.visibility == View.VISIBLE) ComposerMode.LIST_MODE else ComposerMode.TEXT_AREA_MODE
    }

    fun getNoteText() = "${getText()}"

    fun getText(): String = binding.viewExtraNote.detailEdit.text.toString()

    fun getUploadImages(): ArrayList<UploadImageBean> = images

    /**
     * Clears the attachments too, so every call to setMode discards attached images.
     */
    private fun hideImageList() {
        images.clear()
        refreshAdapter()

        binding.viewExtraNote.imageList.hide()
    }

    /**
     * Both branches end by clearing the note text and images; list mode appends an empty row after
     * any rows already kept, while text mode removes the row views from llItems.
     */
    fun setMode(mode: ComposerMode) {
        if (mode == ComposerMode.LIST_MODE) {
            ViewUtils.setVisibilityFlag(
                true,
                binding.tvNotesView,
                binding.ivNotesView,
                binding.tvAddNotes,
                binding.llItems
            )
            ViewUtils.setVisibilityFlag(
                false,
                binding.tvListView,
                binding.ivItemView,
                binding.viewExtraNote.textBoxLayout
            )
            addEmptyRow()
        } else {
            ViewUtils.setVisibilityFlag(
                true,
                binding.tvListView,
                binding.ivItemView,
                binding.viewExtraNote.textBoxLayout
            )
            ViewUtils.setVisibilityFlag(
                false,
                binding.tvNotesView,
                binding.ivNotesView,
                binding.llItems,
                binding.viewExtraNote.imageList,
                binding.tvAddNotes
            )
            clearImageViews()
        }

        binding.viewExtraNote.detailEdit.setText("")
        hideImageList()
        listener.onOrderChanged()
    }

    private fun onDetailFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val index = view.tag.toString().toInt()
        }
    }

    private fun onDeleteRowClick(v1: View) {
        removeItemRow(v1.tag.toString().toInt())
    }

    /**
     * With one row left the row is not removed; resetItems replaces everything with a single empty
     * row.
     */
    private fun removeItemRow(tag: Int) {
        if (itemRows.size > 1) {
            val row = itemRows[indexOfTag(tag)]
            val view = row.view!!
            view.hide()
            row.etQty.clearFocus()
            row.etDescription.clearFocus()
            binding.llItems.removeViewInLayout(view)
            // The index is looked up again here, after the view was removed, and falls back to row
            // 0 if the tag is missing.
            itemRows.removeAt(indexOfTag(tag))
            val lastIndex = itemRows.size - 1
            if (itemRows.isNotEmpty()) itemRows[lastIndex].etDescription.requestFocus()
            // After a 10 ms delay, a fresh empty row is appended if the new last row is not empty.
            objUtils.postDelayed(10) { delayedCheckNewRow() }
        } else {
            resetItems()
        }
        listener.onOrderChanged()
    }

    private fun delayedCheckNewRow() {
        addRowIfNeeded(true)
    }

    /**
     * Rows without a description are skipped, but a row with a description and an empty quantity
     * is still included.
     */
    private fun getInputItems(): ArrayList<InputItems> {
        val items = ArrayList<InputItems>()
        itemRows.forEach {
            if (it.description.isNotEmpty()) {
                items.add(InputItems(it.qty, it.getDescription().toString()))
            }
        }
        return items
    }

    // Falls back to the first row when no row has the tag
    private fun indexOfTag(tag: Int): Int {
        // Tags are not positions: after deleting tag 1 from rows tagged 0, 1 and 2, tag 2 sits at
        // index 1.
        return itemRows.indexOfFirst { it.tag == tag }.let { idx ->
            if (idx < 0) null else idx
        } ?: 0
    }

    /**
     * Each row with both a quantity and a description appends its quantity, padding and
     * description to the running string; trimIndent drops the raw string's blank first and last
     * lines and its indent.
     */
    private fun buildNotesText(): String {
        var str = ""
        for (i in itemRows.indices) {
            if (itemRows[i].description != "" && itemRows[i].qty != "") {
                str = """
         ${str}${itemRows[i].qty}${getQtyPadding(itemRows[i].qty)}${itemRows[i].description}
         """.trimIndent()
            }
        }
        return str
    }

    fun getItemsText(): String {
        return tryOrDefault({ buildNotesText() }, "")
    }

    private fun getItemsStatus(): String {
        return tryOrDefault({ computeItemsStatus() }, "")
    }

    /**
     * Example: rows ("2","milk") and ("","bread") give "" because bread has no quantity; rows
     * ("2","milk") and ("","") give "selectedItem".
     */
    private fun computeItemsStatus(): String {
        var status = ""
        for (i in itemRows.indices) {
            if (itemRows[i].description != "" && (itemRows[i].qty == "" || itemRows[i].qty == "0")) {
                return ""
            }
            if (itemRows[i].description != "" && itemRows[i].qty != "") {
                status = "selectedItem"
            }
        }
        return status
    }

    /**
     * NumberRangeFilter limits quantities to 1–99, so "5" gets three spaces and "12" one space;
     * longer values fall to two.
     */
    private fun getQtyPadding(qty: String): String =
        when {
            qty.length <= 1 -> "   "
            qty.length <= 2 -> " "
            else -> "  "
        }

    /**
     * A row is added only after a delete or while the last row's description has focus, and only
     * if that last row is not empty and the count is below AppConstants.imageMaxSize; with no rows
     * at all the inner check stops it.
     */
    private fun addRowIfNeeded(fromDelete: Boolean) {
        if ((itemRows.size == 0 || fromDelete) || itemRows[itemRows.size - 1].etDescription.hasFocus()) {
            if (itemRows.size > 0) {
                if (!itemRows[itemRows.size - 1].isEmptyItem && itemRows.size < AppConstants.imageMaxSize) {
                    addEmptyRow()
                }
            }
        }
    }

    /**
     * position indexes the images list; openImagePreview wraps this call in Utils.runSafely.
     */
    private fun startPhotoActivity(position: Int) {
        val intent = Intent(activity, ViewPhotoFullActivity::class.java)
        intent.putExtra(AppConstants.imagePathKey, images[position].imagePath)
        intent.putExtra(AppConstants.isFileKey, true)
        activity.startActivity(intent)
    }

    private fun clearImageViews() {
        binding.llItems.removeAllViews()
    }

    private fun resetItems() {
        itemRows.clear()
        binding.llItems.removeAllViews()
        addEmptyRow()
    }

    /**
     * Camera shots go through an asynchronous PhotoRotateTask at size 800 and are added only in
     * its callback; any other source is added at once.
     */
    private fun handleImage(holder: ImageHolder, type: String) {
        if ("Camera" == type) {
            val task = PhotoRotateTask(activity, true) { success: Boolean, failed: Boolean ->
                onRotateResult(holder, success, failed)
            }
            task.setSourceFile(holder.imagePath, 800)
            task.execute()
        }else {
            addImage(holder)
        }
    }

    /**
     * Nothing happens if the activity is finishing or the task failed; if it neither failed nor
     * succeeded, an error dialog is shown instead.
     */
    private fun onRotateResult(holder: ImageHolder, success: Boolean, failed: Boolean) {
        if (!activity.isFinishing && !failed) {
            if (success) {
                addImage(holder)
                return
            }
            DialogUtils.showServerErrorDialog(activity, activity.getString(R.string.lbl_can_not_rotate_image))
        }
    }

    private fun setupAdapter() {
        imageNotesAdapter = ImageListAdapter(
            activity, images,
            object : ItemClickListener {
                override fun onAddClick(pos: Int) {
                    listener.onCameraClick()
                }

                // The camera icon is shown again because removing an image brings the count back
                // under the limit that refreshImages hides it at.
                override fun onRemoveClick(pos: Int) {
                    images.removeAt(pos)
                    refreshAdapter()
                    binding.viewExtraNote.cameraIcon.show()
                    
                    if (images.isEmpty()) {
                        binding.viewExtraNote.imageList.hide()
                    }
                }

                override fun onImageClick(position: Int) {
                    openImagePreview(position)
                }

            }
        )
        imageNotesAdapter.setMode(ImageListAdapter.ImageListMode.CREATE_ORDER_NEW)

        val layoutManager = WrapContentLinearLayoutManager(activity)
        layoutManager.orientation = 0

        binding.viewExtraNote.imageList.apply {
            setLayoutManager(layoutManager)
            setItemAnimator(ViewUtils.cachedDecoration)
            setAdapter(imageNotesAdapter)
        }
    }

    /**
     * Collapses the note box into the "add notes" prompt only in list mode, with no images, empty
     * text and the prompt not already showing.
     */
    private fun showAddNotesIfEmpty() {
        if (images.isEmpty() && binding.tvAddNotes.visibility != View.VISIBLE && getMode() == ComposerMode.LIST_MODE) {
            val text = binding.viewExtraNote.detailEdit.text.toString()
            if (text.isEmpty()) {
                binding.viewExtraNote.textBoxLayout.hide()
                binding.tvAddNotes.show()
            }
        }
    }

    private fun addImage(imageBean: ImageHolder) {
        val uploadImageBean = UploadImageBean()

        uploadImageBean.imageFile = imageBean.file
        uploadImageBean.imagePath = imageBean.imagePath

        images.add(uploadImageBean)
        refreshImages()
        binding.viewExtraNote.imageList.smoothScrollToPosition(images.size)
    }

    /**
     * The camera icon is hidden once the count reaches AppConstants.gridColumnCount; only an image
     * removal in the adapter callback shows it again.
     */
    private fun refreshImages() {
        binding.viewExtraNote.imageList.setVisible(images.size > 0)

        if (images.size >= AppConstants.gridColumnCount) {
            binding.viewExtraNote.cameraIcon.hide()
        }

        refreshAdapter()
    }

    private fun addEmptyRow() = addRow(null, null)

    /**
     * The row view, both fields and the delete icon all carry the same tag, so click handlers can
     * map back to the row through indexOfTag.
     */
    private fun addRow(qty: String?, details: String?) {
        val wrapper = OrderItemBean()
        wrapper.tag = nextItemTag

        val itemView = activity.getLayoutInflater().inflate(R.layout.row_order_items_special_order, null)
        itemView.tag = nextItemTag
        
        val etQty = itemView.findViewById<AppCompatEditText>(R.id.etIndex)!!

        etQty.tag = nextItemTag
        etQty.filters = arrayOf<InputFilter>(NumberRangeFilter("1", "99"))

        val etDescription = itemView.findViewById<AppCompatEditText>(R.id.etDetail)!!
        etDescription.tag = nextItemTag
        etDescription.hint = etDescription.context.resources.getString(R.string.lbl_item_hint)
        ViewUtils.setTextDirectionByLocale(etDescription)
        // The quantity field's watcher gets a callback that does nothing with the changes.
        etQty.addTextChangedListener(ItemTextWatcher(etQty, etDescription, itemView.findViewById<ImageView>(R.id.ivDelete)!!, EmptyItemTextWatcher())) // Empty callback
        etQty.setOnFocusChangeListener(::onIndexFocusChange)
        etDescription.addTextChangedListener(
            ItemTextWatcher(etQty, etDescription, itemView.findViewById<ImageView>(R.id.ivDelete)!!, object : ItemTextCallback {
                override fun beforeTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: Editable) {
                    // An empty description hides the delete icon and takes focus from the first
                    // row's quantity field.
                    if (s.toString() == "") {
                        if (itemRows.size > 0) {
                            itemRows[0].etQty.clearFocus()
                        }
                        ivDelete.visibility = View.GONE
                    } else {
                        ivDelete.visibility = View.VISIBLE
                    }
                    listener.onOrderChanged()
                }

                override fun onTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every description keystroke may append a new empty row while the last row is
                    // being typed in.
                    addRowIfNeeded(false)
                }
            })
        )
        etDescription.setOnFocusChangeListener(::onDetailFocusChange)
        itemView.findViewById<ImageView>(R.id.ivDelete)!!.apply {
            tag = nextItemTag
            setOnClickListener(::onDeleteRowClick)
        }

        // The text is set after the watchers are attached, so restoring text fires them while this
        // row is not yet in itemRows.
        if (!TextUtils.isEmpty(qty)) {
            etQty.setText(qty)
        }
        if (!TextUtils.isEmpty(details)) {
            etDescription.setText(details)
        }

        binding.llItems.addView(itemView)
        wrapper.view = itemView
        itemRows.add(wrapper)
        nextItemTag++
    }

    private fun onIndexFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val index = view.tag.toString().toInt()
        }
    }

    private fun onListModeClick(v: View) = setMode(ComposerMode.LIST_MODE)
    private fun onTextModeClick(v: View) = setMode(ComposerMode.TEXT_AREA_MODE)
    private fun onCameraClick(v: View) = listener.onCameraClick()
    /**
     * Undoes showAddNotesIfEmpty; when the text area later loses focus, onTextAreaFocus may
     * collapse it again.
     */
    private fun onAddNotesClick(v: View) {
        binding.viewExtraNote.textBoxLayout.show()
        binding.tvAddNotes.hide()
        binding.viewExtraNote.detailEdit.requestFocus()
    }
    private fun onTextAreaFocus(v: View, f: Boolean) { if (!f) showAddNotesIfEmpty() }

    fun refreshAdapter() {
        // The guard makes a call made before setupAdapter a no-op instead of an
        // uninitialized-property error.
        if (::imageNotesAdapter.isInitialized) {
            imageNotesAdapter.notifyDataSetChanged()
        }
    }

}
