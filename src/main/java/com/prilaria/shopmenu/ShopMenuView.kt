/*
 * Drives the order-editing section bound through AddItemBinding on itemView: a vertical list of
 * chosen menu items with quantity controls, a horizontal strip of attached photos, a collapsible
 * notes editor and a panel of removed items. Item taps arrive through MenuItemListener and photo
 * taps through ImageListener. Both change the shared menuItems and uploadImages lists, notify the
 * lazily built adapters that were given those same lists, and report each change outward through
 * MenuUpdateListener. For non-grocery orders, edits and removals are also written into the
 * category lists in AppConstants.MenuData.menuCategories, located by parentPosition and
 * userChildPosition. setListener must be called before any user event reaches this view, and
 * setupListeners attaches the adapters and click handlers.
 */
package com.prilaria.shopmenu

import addons.addItemToCart
import addons.upsertUserMenuItem
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import shopmenu.AddOnResultListener
import com.prilaria.R
import com.prilaria.bean.RemovedItemDataModel
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.newBean.UploadImageBean
import com.prilaria.service.OrderCompsDetails
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AccessibilityHelper
import app.common.AppConstants
import app.common.PhotoRotateTask
import app.common.Utils
import app.common.dpToPx
import app.extensions.setVisibleOrInvisible
import app.binding.AddItemBinding
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.common.ViewUtils
import featureflags.FeatureFlags
import listeners.ItemClickListener
import app.reorder.RemovedItemsAdapter

/**
 * isFromGrocery switches edits and removals between the bean-only path and the category-list path,
 * while isFromReOrder and isMenuOrder only affect analytics logging and button visibility.
 */
class ShopMenuView(
    private val activity: Activity,
    val objUtils: Utils,
    private val itemView: View,
    private val isFromGrocery: Boolean,
    val menuItems: ArrayList<MenuItemBean>,
    private val isFromReOrder: Boolean = false,
    private val isMenuOrder: Boolean = false
) {

    /**
     * Throws ClassCastException unless objUtils holds an AppCompatActivity, which the bottom
     * sheet's fragment manager and the activity launches below need.
     */
    private val activityContext = objUtils.context as AppCompatActivity
    private val binding: AddItemBinding = AddItemBinding.bind(itemView)
    private val app = activityContext.applicationContext as PrilariaApp
    /**
     * Assigned only through setListener; the change paths below call it unguarded, so an event
     * arriving before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var menuUpdateListener: MenuUpdateListener
    /**
     * Photos attached to the order; the image adapter is created with this list and pendingImages
     * returns it, so all three see the same entries.
     */
    val uploadImages = ArrayList<UploadImageBean>()

    /**
     * Created on first access; only updateTotals uses it.
     */
    private val dialogHelper:  AnalyticsTracker by lazy { createDialogHelper() }
    /**
     * Created on first access with the menuItems list itself, so changes to that list are followed
     * here by notify calls rather than by handing the adapter new data.
     */
    private val menuAdapter: ShopMenuAdapter by lazy { createMenuAdapter() }
    private val imageAdapter: ImageListAdapter by lazy { createImageAdapter() }

    private val menuItemListener = MenuItemListener()
    private val imageListener = ImageListener()

    /**
     * Returns the live uploadImages list, so callers that change it change this view's photos.
     */
    val pendingImages: ArrayList<UploadImageBean>
        get() = uploadImages

    val isFromReOrderFlag: Boolean
        get() = isFromReOrder

    /**
     * Callbacks to the hosting screen, which keeps any order state beyond the two lists held here.
     */
    interface MenuUpdateListener{
        fun onMenuChanged()
        fun onTotalsUpdated()
        fun onQuantityChanged()
        fun onAddItemClick()
        fun onAddPhotoClick()
        fun onNotesOpened()
        fun onItemDeleted(removedItem: MenuItemBean)
        fun onRemovedItemsCleared()
        fun onItemRemoved()
    }

    private inner class MenuItemListener: ItemClickListener {
        override fun onRemoveClick(pos: Int) {
            refreshNotesVisibility()
        }

        override fun onEditClick(pos: Int) {
            refreshNotesVisibility()
            // Receives the edited item from the bottom sheet: non-grocery items are written back
            // into their category's user list at userChildPosition, while grocery items only take
            // over the new quantity.
            val resultListener = object : AddOnResultListener {
                override fun onResult(resultItem: MenuItemBean) {
                    if (!isFromGrocery) {
                        val parentCategory =  menuItems[pos].parentPosition
                        val item = menuItems[pos].userChildPosition
                        val category = AppConstants.MenuData.menuCategories[parentCategory]
                        category.upsertUserMenuItem(resultItem, item)
                    }

                    if (isFromGrocery) menuItems[pos].itemQuantity = resultItem.itemQuantity

                    menuUpdateListener.onMenuChanged()
                    menuUpdateListener.onTotalsUpdated()

                    // Sum of quantity times price over every item as menuItems stands now, e.g. 2
                    // × 10 plus 3 × 5 gives 35.0.
                    val totalPrice = menuItems.sumOf { (it.itemQuantity * it.itemPrice).toDouble() }
                    addItemToCart(activityContext, resultItem, totalPrice)
                    // Only the sign of this argument matters, since updateTotals recomputes the
                    // count from menuItems.
                    updateTotals(resultItem.itemQuantity)
                }
            }

            // Grocery items open the sheet from the bean itself; other items are located by their
            // category and child indices.
            val bottomSheet = if (isFromGrocery) {
                // create bottom sheet from selected bean
                MenuItemAddOnBottomSheet.newInstanceFromItem(menuItems[pos], resultListener)
            } else {
                MenuItemAddOnBottomSheet.newInstance(
                    menuItems[pos].parentPosition,
                    menuItems[pos].childPosition,
                    menuItems[pos].userChildPosition,
                    resultListener
                )
            }
            bottomSheet.show(activityContext.supportFragmentManager, "MenuItemAddOnBottomSheet")
        }

        override fun onItemClick(pos: Int) {
            refreshNotesVisibility()
        }

        override fun onDecreaseClick(pos: Int) {
            refreshNotesVisibility()
            // At quantity 1 the decrement becomes a delete that waits for the confirm dialog;
            // above 1 the quantity drops by one and the add button is restored to full opacity,
            // since it is now below any cap.
            val menuItemBean = menuItems[pos]

            // Check if this is the last item (quantity = 1)
            if (menuItemBean.getItemQuantity() <= 1) {
                // This is the last item - show confirmation dialog
                if (objUtils.isClickAllowed()) confirmDelete(pos)
            } else {
                // Not the last item - just decrement quantity
                val newQuantity = menuItemBean.getItemQuantity() - 1
                menuItemBean.setItemQuantity(newQuantity)
                onItemChanged(pos)
                menuUpdateListener.onQuantityChanged()
                // Show add button indicator
                setItemEnabled(pos, true)
                // Reorders skip cart analytics.
                if (!isFromReOrderFlag) {
                    Analytics.getInstance().logRemoveFromCart(
                        "checkout",
                        "checkout",
                        menuItemBean.getEnName(),
                        app.shopDetails.shop.categories,
                        menuItemBean.getPrice().toDouble(),
                        app.shopDetails.shop.vShopId,
                        app.shopDetails.shop.analyticsData?.getServiceId() ?: 0,
                        app.shopDetails.shop.analyticsData?.getServiceName() ?: ""
                    )
                }
            }
            // Runs in both branches, so it fires even on the delete path, while the confirm dialog
            // is still open and before the user has answered it.
            menuUpdateListener.onMenuChanged()
        }

        private fun showMaxQuantityError() {
            val error = binding.root.context.getString(R.string.item_max_qunatity)
            DialogUtils.showItemLimitToast(binding.root.context as? Activity, error)
        }

        override fun onIncreaseClick(pos: Int) {
            refreshNotesVisibility()
            val menuItemBean = menuItems[pos]
            // With the flag off, or when availableQuantity is null, the cap falls back to
            // AppConstants.MAX_ITEM_QUANTITY.
            val maxQuantity = if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
                menuItemBean.availableQuantity ?: AppConstants.MAX_ITEM_QUANTITY
            } else {
                AppConstants.MAX_ITEM_QUANTITY
            }
            // Example: with availableQuantity 3 and quantity 2 the item goes to 3 and the add
            // button is dimmed at once; the next tap lands in the else branch and only shows the
            // limit toast.
            if (menuItemBean.getItemQuantity() < maxQuantity)
            {
                val newQuantity = menuItemBean.getItemQuantity() + 1
                menuItemBean.setItemQuantity(newQuantity)
                if (menuItemBean.getItemQuantity() == maxQuantity) setItemEnabled(pos, false)
                onItemChanged(pos)
                // Update status of menu changed
                menuUpdateListener.onMenuChanged()
                menuUpdateListener.onQuantityChanged()
                // Passes 1 only to get past the non-negative check in updateTotals.
                updateTotals(1)
                if (!isFromReOrderFlag) {
                    Analytics.getInstance().logAddToCart(
                        "checkout",
                        "checkout",
                        menuItemBean.getEnName(),
                        app.shopDetails.shop.categories,
                        menuItemBean.getPrice().toDouble(),
                        app.shopDetails.shop.vShopId,
                        app.shopDetails.shop.analyticsData?.getServiceId() ?: 0,
                        app.shopDetails.shop.analyticsData?.getServiceName() ?: ""
                    )
                }
            } else {
                setItemEnabled(pos, false)
                showMaxQuantityError()
            }

        }

    }

    private inner class ImageListener: ItemClickListener {
        override fun onAddClick(pos: Int) {
            menuUpdateListener.onAddPhotoClick()
        }

        override fun onRemoveClick(pos: Int) {
            // Removing a photo always leaves the count below the cap, so the camera button comes
            // back; the strip itself hides once no photos remain.
            uploadImages.removeAt(pos)
            refreshImages()
            // Update control visibility
            ViewUtils.setVisible(binding.commentsLayout.ivCamera)
            if (uploadImages.size == 0) {
                // Hide image list
                ViewUtils.hide(binding.imagesRecycler)
            }
        }

        override fun onItemClick(pos: Int) {
            showFullPhoto(pos)
        }
    }

    /**
     * Removes the item at pos from menuItems and, for non-grocery orders, from its category's user
     * list, shifting every later userChildPosition down by one so the numbering has no gap.
     */
    private fun removeMenuItem(pos: Int): MenuItemBean {
        if (!isFromGrocery) {
            val userChildPosition = menuItems[pos].userChildPosition
            // Collected before the decrement so the category loop below can skip these same
            // objects by identity and not shift them twice.
            val nextChildItem = menuItems.filter { it.userChildPosition > userChildPosition }

            nextChildItem.forEach {
                it.userChildPosition = it.userChildPosition - 1
            }

            val categoryItem = AppConstants.MenuData.menuCategories[menuItems[pos].parentPosition]
            categoryItem.arrayListUsersMenuItems.let { usersMenuItems ->
                val size = usersMenuItems.size
                // Example: removing userChildPosition 1 from a list of four turns positions 2 and
                // 3 into 1 and 2, and after removeAt(1) the list holds 0, 1, 2.
                for (i in userChildPosition + 1 until size) {
                    val item = usersMenuItems[i]
                    if (item.getUserChildPosition() <= userChildPosition) continue
                    if (nextChildItem.any { it === item }) continue
                    item.setUserChildPosition(item.getUserChildPosition() - 1)
                }

                // Uses the removed item's userChildPosition, read before any decrement, as the
                // index into the category list.
                usersMenuItems.removeAt(userChildPosition)
            }
        }

        val menuItemBean = menuItems[pos]
        // The bean is read before removeAt so it can be handed back to onDeleteConfirmed.
        menuItems.removeAt(pos)

        refreshMenu()

        // Fires inside removeMenuItem, so the host receives onItemRemoved before onDeleteConfirmed
        // sends onItemDeleted.
        menuUpdateListener.onItemRemoved()

        return menuItemBean
    }

    private fun createDialogHelper(): AnalyticsTracker {
        return AnalyticsTracker(activityContext)
    }

    private fun createMenuAdapter(): ShopMenuAdapter {
        return ShopMenuAdapter(activityContext, menuItems, menuItemListener)
    }

    private fun createImageAdapter(): ImageListAdapter {
        return ImageListAdapter(activityContext, uploadImages, imageListener)
    }

    /**
     * The parameter only gates the call: negative values return early, and the local of the same
     * name shadows it with the sum of all quantities.
     */
    private fun updateTotals(orderCount: Int) {
        if (orderCount < 0) return
        val orderCount = menuItems.sumOf { it.itemQuantity }
        val totalPrice = menuItems.sumOf { (it.itemQuantity * it.itemPrice).toDouble() }

        val shop = app.shopDetails.shop
        // Example: quantities 2 and 1 at prices 4 and 6 send a count of 3 and a total of 14.0.
        dialogHelper.trackAddToCart(shop, orderCount, totalPrice)
    }

    private fun onItemChanged(pos: Int) {
        menuAdapter.notifyItemChanged(pos)
        updateButtonsVisibility()
    }

    private fun showFullPhoto(pos: Int) {
        Utils.runSafely {
            launchPhotoViewer(pos)
        }
    }

    private fun launchPhotoViewer(i: Int) {
        val intent = Intent(this.activityContext, ViewPhotoFullActivity::class.java)
        // The viewer receives a local path, with isFileKey set to true.
        intent.putExtra(AppConstants.imagePathKey, uploadImages[i].imagePath)
        intent.putExtra(AppConstants.isFileKey, true)
        activityContext.startActivity(intent)
    }

    private fun handleImage(imageHolder: ImageHolder, imageType: String) {
        // Camera shots go through PhotoRotateTask first, and onImageRotated adds them once the
        // task reports back; other sources are added directly.
        if ("Camera" == imageType) {
            val task = PhotoRotateTask(this.activityContext, true) { z, z2 ->
                onImageRotated(imageHolder, z, z2)
            }
            task.setSourceFile(imageHolder.imagePath, 800)
            task.execute()
        } else {
            this.addImage(imageHolder)
        }
    }

    private fun onImageRotated(holder: ImageHolder, z: Boolean, z1: Boolean) {
        // Drops the result if the activity is finishing or z1 is true; otherwise z chooses between
        // adding the photo and showing the rotate error.
        if (this.activityContext.isFinishing || z1) return
        if (z) {
            this.addImage(holder)
        } else {
            DialogUtils.showServerErrorDialog(this.activityContext, this.activityContext.getString(R.string.lbl_can_not_rotate_image))
        }
    }

    private fun setupMenuList() {
        val layoutManager = WrapContentLinearLayoutManager(this.activityContext)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.ordersRecycler.apply {
            this.layoutManager = layoutManager
            itemAnimator = ViewUtils.getDefaultItemAnimator()
            adapter = menuAdapter
        }
    }

    private fun setupImageList() {
        val imageListManager = WrapContentLinearLayoutManager(this.activityContext)
        imageListManager.orientation = RecyclerView.HORIZONTAL

        imageAdapter.setMode(ImageListAdapter.ImageListMode.CREATE_ORDER_NEW)

        binding.imagesRecycler.apply {
            layoutManager = imageListManager
            itemAnimator = ViewUtils.getDefaultItemAnimator()
            adapter = imageAdapter
        }
    }

    private fun setupDescriptionView() {
        ViewUtils.setTextDirectionByLocale(binding.commentsLayout.edtOrderDesc)
        binding.commentsLayout.root.setBackgroundColor(ContextCompat.getColor(activityContext,  R.color.foreground_color_1))
        ViewUtils.hide(binding.commentsLayout.dividerView)
        ViewUtils.hide(binding.commentsLayout.llDescription)

        binding.commentsLayout.llOrderDescription.setBackgroundResource(R.drawable.bg_round_corner_foreground_1)
        binding.commentsLayout.llOrderDescription.setPadding(0, 4.dpToPx(), 0,0 )
        binding.commentsLayout.llDescription.setPadding(0,0,0, 4.dpToPx() )

        binding.commentsLayout.ivCamera.setColorFilter(ContextCompat.getColor(activityContext,  R.color.secondary_color), PorterDuff.Mode.SRC_IN)
        binding.commentsLayout.edtOrderDesc.setHint(R.string.lbl_add_notes_hint_text)
        AccessibilityHelper.setMaxLength(binding.commentsLayout.edtOrderDesc, app.shopDetails.shop.commentChatLimit)
        binding.commentsLayout.root.setOnClickListener { onDescriptionClicked(it) }
        binding.commentsLayout.ivCamera.setOnClickListener { onCameraClicked(it) }

        binding.commentsLayout.edtOrderDesc.setOnFocusChangeListener { v, hasFocus -> onNotesFocusChanged(v, hasFocus) }
        binding.commentsLayout.edtOrderDesc.setOnTouchListener { v, event -> onNotesTouched(v, event) }

        // Returning false leaves the editor action to the default handling.
        binding.commentsLayout.edtOrderDesc.setOnEditorActionListener { _, _, _ -> false }

        // isShowItemList true starts with the collapsed add-notes row; otherwise the editor starts
        // expanded.
        if (app.shopDetails.shop.isShowItemList == true) {
            ViewUtils.setVisible(binding.commentsLayout.llAddNotes)
            ViewUtils.hide(binding.commentsLayout.llDescription)
        } else {
            ViewUtils.hide(binding.commentsLayout.llAddNotes)
            ViewUtils.setVisible(binding.commentsLayout.llDescription)
        }

        // With empty notes this collapses to the add-notes row whichever branch ran above, so the
        // expanded editor stays only when text is already present.
        refreshNotesVisibility()
    }

    private fun onDescriptionClicked(view: View) {
        ViewUtils.setVisible(binding.commentsLayout.llDescription)
        ViewUtils.hide(binding.commentsLayout.llAddNotes)

        // Notify parent that notes are opened
        menuUpdateListener.onNotesOpened()

        // The keyboard is requested 200 ms after the editor is made visible, through
        // objUtils.postDelayed.
        objUtils.postDelayed(200) {
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        AppUtils.showKeyboard(binding.commentsLayout.edtOrderDesc)
    }

    private fun onCameraClicked(view: View) {
        menuUpdateListener.onAddPhotoClick()
    }

    private fun onNotesFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) refreshNotesVisibility()
    }

    private fun onNotesTouched(view: View, motionEvent: MotionEvent): Boolean {
        // Keeps scrolling parents from intercepting the gesture while the finger is in the notes
        // field and releases that on ACTION_UP; returning false leaves the edit text's own touch
        // handling in place.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((motionEvent.action and android.view.MotionEvent.ACTION_MASK) == android.view.MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * The item is removed only inside the listener passed to the dialog, not here.
     */
    private fun confirmDelete(pos: Int) {
        DialogUtils.showDeleteCartItemDialog(
            activityContext,
            DialogListener { onDeleteConfirmed(pos, it) }
        )
    }

    private fun onDeleteConfirmed(pos: Int, dialog: Dialog) {
        val removedItem = removeMenuItem(pos)
        // Pass back the removed item
        menuUpdateListener.onItemDeleted(removedItem)
    }

    fun setAddButtonLoading(show: Boolean) {
        // Hides the add button while the spinner is shown and brings it back when loading ends.
        binding.addItemButton.setVisibleOrInvisible(!show)
        ViewUtils.setVisible(binding.loadingProgress, show)
    }

    fun showRemovedItems(removedItems: ArrayList<RemovedItemDataModel>) {
        // An empty list leaves the panel as it is; otherwise the removed-items panel takes the add
        // button's place until tvRemove is tapped.
        if (removedItems.isEmpty()) return

        val adapter = RemovedItemsAdapter(removedItems)
        binding.removedItemLayout.rvRemovedItems.adapter = adapter
        ViewUtils.setVisible(binding.removedItemLayout.container)
        ViewUtils.hide(binding.addItemButton)

        // The dismiss handler clears the very list passed in by the caller.
        binding.removedItemLayout.tvRemove.setOnClickListener { onRemovedItemsDismissed(removedItems, it) }
    }

    private fun onRemovedItemsDismissed(list: ArrayList<RemovedItemDataModel>, view: View) {
        list.clear()
        ViewUtils.hide(binding.removedItemLayout.container)

        menuUpdateListener.onRemovedItemsCleared()

        updateButtonsVisibility()
    }

    // Update button visibility based on menu state
    private fun updateButtonsVisibility() {
        // The add button appears only for reorders of menu orders, and the empty-list text only
        // for menu orders with no items left.
        ViewUtils.setVisible(binding.addItemButton, isFromReOrder && isMenuOrder)
        ViewUtils.setVisible(binding.noMenuItemsText, menuItems.isEmpty() && isMenuOrder)
    }

    private fun setItemEnabled(position: Int, enabled: Boolean) {
        // Returns null for rows not currently laid out, in which case the opacity change is
        // skipped.
        val viewHolder = binding.ordersRecycler.findViewHolderForAdapterPosition(position)

        if (viewHolder is ShopMenuAdapter.ItemViewHolder) {
            when(enabled) {
                true -> viewHolder.addButton.alpha = 1f
                false -> viewHolder.addButton.alpha = 0.5f
            }
        }
    }

    private fun addImage(imageHolder: ImageHolder) {
        ViewUtils.setVisible(binding.imagesRecycler)

        UploadImageBean().apply {
            imageFile = imageHolder.file
            setImagePath(imageHolder.imagePath)
        }.also {
            uploadImages.add(it)
        }

        // Once gridColumnCount photos are attached the camera button hides, so no more can be
        // added until ImageListener.onRemoveClick shows it again.
        if (uploadImages.size >= AppConstants.gridColumnCount) {
            ViewUtils.hide(binding.commentsLayout.ivCamera)
        }

        refreshImages()
        binding.imagesRecycler.scrollToPosition(uploadImages.size)
    }

    /**
     * Example: 2 of an item named Tea with varietyDisplay Large gives "2 - Tea\n(Large)"; the
     * final trim drops the trailing newline, and an empty list gives an empty string.
     */
    fun buildItemsSummary(): String {
        val sb = StringBuilder()
        val itemCount = menuItems.size
        for (i in 0 until itemCount) {
            sb.append(menuItems[i].itemQuantity)
                .append(" - ")
                .append(menuItems[i].name)
                .append("\n")
            val displayLength = menuItems[i].varietyDisplay?.length ?: 0
            if (displayLength > 0) {
                sb.append("(")
                    .append(menuItems[i].varietyDisplay)
                    .append(")\n")
            }
        }
        return sb.toString().trim()
    }

    fun getNotesText(): String {
        // Trims every leading and trailing character up to the space character, control characters
        // included.
        return binding.commentsLayout.edtOrderDesc.text.toString().trim { it <= ' ' }
    }

    /**
     * Called at the start of most item and photo interactions: it takes focus and the keyboard
     * away from the notes field and collapses it to the add-notes row when the notes are blank.
     */
    fun refreshNotesVisibility() {
        if (binding.commentsLayout.edtOrderDesc.hasFocus()) {
            AppUtils.hideKeyboard(activity)
            binding.commentsLayout.edtOrderDesc.clearFocus()
        }
        if (getNotesText() == "") {
            ViewUtils.setVisible(binding.commentsLayout.llAddNotes)
            ViewUtils.hide(binding.commentsLayout.llDescription)
        }
    }

    fun isItemRemovedVisible(): Boolean {
        return binding.removedItemLayout.container.visibility == View.VISIBLE
    }

    fun refreshImages() {
        imageAdapter.notifyDataSetChanged()
    }

    fun refreshMenu() {
        menuAdapter.notifyDataSetChanged()
        // Update button visibility
        updateButtonsVisibility()
    }

    fun handleImagePicked(data: Intent?) {
        this.refreshNotesVisibility()
        // A null intent or missing path does nothing, and the return inside this inline let leaves
        // handleImagePicked itself when the picked file is invalid.
        data?.extras?.getString(AppConstants.imagePathKey, "")?.let { imgPath ->
            val picType = data?.extras?.getString("PicType", "")
            val imageHolder = ImageHolder(imgPath)
            if (!imageHolder.isValid) {
                DialogUtils.showLongToast(activityContext.getString(R.string.error_upload_image))
                return
            }
            imageHolder.resize(720)
            // A missing PicType becomes an empty string, which handleImage treats like any
            // non-camera source.
            handleImage(imageHolder, picType.orEmpty())
        }
    }

    /**
     * Returns this so construction and listener setup can be chained.
     */
    fun setListener(listener: MenuUpdateListener): ShopMenuView {
        this.menuUpdateListener = listener
        return this
    }

    fun bindOrder(orderDetail: OrderCompsDetails) {
        // Restores saved notes and photos, opening the editor when either exists; images are
        // appended to uploadImages, so a second call adds them again.
        if (orderDetail.orderDetail.isNotEmpty() || orderDetail.arrayListImages.isNotEmpty()) {
            binding.commentsLayout.edtOrderDesc.run {
                setText(orderDetail.orderDetail)
            }
            ViewUtils.setVisible(binding.commentsLayout.llDescription)
            ViewUtils.hide(binding.commentsLayout.llAddNotes)

            if (orderDetail.arrayListImages.isNotEmpty()) {
                uploadImages.addAll(orderDetail.arrayListImages)
                ViewUtils.setVisible(binding.imagesRecycler)

                if (uploadImages.size >= AppConstants.gridColumnCount) {
                    ViewUtils.hide(binding.commentsLayout.ivCamera)
                }

                refreshImages()
            }
        }
    }

    /**
     * Wires the add button and builds both lists and the notes area; the adapters are created here
     * on their first access.
     */
    fun setupListeners() {
        binding.addItemButton.setOnClickListener { onAddItemClicked(it) }

        updateButtonsVisibility()

        this.setupMenuList()
        this.setupImageList()
        this.setupDescriptionView()
    }

    private fun onAddItemClicked(view: View) {
        // Ignored unless objUtils.isClickAllowed() returns true.
        if (objUtils.isClickAllowed()) menuUpdateListener.onAddItemClick()
    }
}
