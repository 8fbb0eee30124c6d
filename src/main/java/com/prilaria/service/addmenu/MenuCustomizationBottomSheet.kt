/*
 * Shows, in a bottom sheet, every customized copy the user has of the currently selected menu
 * item, and lets the user delete copies or open one for editing. Category and item are chosen
 * through the shared AppConstants.MenuData indices. Normally the categories come from
 * AppConstants.MenuData.menuCategories; in reorder-edit mode they come from a list passed in the
 * arguments. refreshItems rebuilds the shown list each time the data changes, and it closes the
 * sheet once no copies remain. Closing or cancelling always notifies the MenuSheetListener through
 * onUpdateItem.
 */
package com.prilaria.service.addmenu

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.common.AppConstants
import app.common.Utils
import app.binding.MenuCustomizationBinding
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import org.parceler.Parcels

class MenuCustomizationBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: MenuCustomizationBinding
    /**
     * This is created in initViews. refreshItems dereferences it with !!, so it must not be called
     * before onViewCreated has run.
     */
    private var adapter: AddMenuAdapter? = null
    private lateinit var items: List<MenuItemBean>
    /**
     * This is assigned only in reorder-edit mode, so getCurrentCategory reads it only when
     * isReorderEdit is true.
     */
    private lateinit var menuItemsArray: List<MenuCategoryBean>
    private lateinit var objUtils: Utils
    private var listener: MenuSheetListener? = null

    // Reads the flag from the arguments, falling back to false when absent or not a Boolean
    private val isReorderEdit: Boolean by lazy {
        (arguments?.get("is_reorder_edit_menu") as? Boolean) ?: false
    }

    private fun getCurrentCategory(): MenuCategoryBean {
        return if (isReorderEditMode()) {
            // if we are editing for reordering menu,
            // initialize category from passed data.
            menuItemsArray[AppConstants.MenuData.selectedCategoryIndex]
        } else {
            AppConstants.MenuData.menuCategories[AppConstants.MenuData.selectedCategoryIndex]
        }
    }

    /**
     * Copies of one menu item share the same id, so this returns every customized copy, not a
     * single entry.
     */
    private fun findItemsById(id: String): List<MenuItemBean> {
        val arrayListUsersMenuItems = getCurrentCategory().arrayListUsersMenuItems
        return arrayListUsersMenuItems.filter { it.id == id }
    }

    private fun getFirstItemId(): String {
        // The id is taken from the category's menuItems catalogue, not from the user's list, at
        // the shared selectedItemIndex.
        return getCurrentCategory().menuItems[AppConstants.MenuData.selectedItemIndex].id
    }

    private fun onSaveClicked(view: View) {
        listener?.openAddMenuBottomSheet()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun isReorderEditMode(): Boolean {
        return isReorderEdit
    }

    /**
     * Only entries with a positive quantity get their index in the user list as childPosition;
     * entries with zero quantity keep whatever value they already had.
     */
    private fun updateItemPositions() {
        val arrayListUsersMenuItems = getCurrentCategory().arrayListUsersMenuItems
        arrayListUsersMenuItems.forEachIndexed { index, bean ->
            if (bean.itemQuantity > 0) {
                bean.childPosition = index
            }
        }
    }

    private fun initViews() {
        AppConstants.lastSyncTime = 0

        binding.btnAdd.setOnClickListener { onSaveClicked(it) }
        binding.btnClose.setOnClickListener { onCloseClicked(it) }

        val menuItemListener: AddMenuAdapter.MenuItemListener =
            object : AddMenuAdapter.MenuItemListener {
                override fun onQuantityChanged(q: Int) {
                    listener?.onItemCountChanged(q)
                }

                override fun onUserChildSelected(userChildPosition: Int) {
                    listener?.openAddMenuBottomSheet(userChildPosition)
                }

                // position indexes items, the adapter's current list. The match needs both id and
                // userChildPosition because the copies share an id. Example: copies at
                // userChildPosition 0, 1, 2; deleting 1 renumbers 2 to 1 before the entry itself
                // is removed.
                override fun onItemDeleted(position: Int) {
                    val item = items[position]

                    val arrayListUsersMenuItems = getCurrentCategory().arrayListUsersMenuItems
                    val index = arrayListUsersMenuItems.indexOfFirst { it.id == item.id && it.userChildPosition == item.userChildPosition }

                    if (index != -1 && index < arrayListUsersMenuItems.size) {
                        val userChildPosition = item.userChildPosition
                        items.filter { it.userChildPosition > userChildPosition }
                            .forEach { it.userChildPosition-- }

                        // The other entries after index in the category list are renumbered the
                        // same way; entries items already shifted are skipped.
                        val subsequentItems = arrayListUsersMenuItems.subList(index + 1, arrayListUsersMenuItems.size)
                        subsequentItems.forEach { menuItem ->
                            if (items.none { it === menuItem } && menuItem.userChildPosition > userChildPosition) {
                                menuItem.userChildPosition--
                            }
                        }

                        // Removal comes after the renumbering. refreshItems then rebuilds items
                        // and dismisses the sheet if this was the last copy.
                        arrayListUsersMenuItems.removeAt(index)
                        refreshItems()
                    } else {
                        // When no matching entry is found, the list is left unchanged but the view
                        // is still reloaded from the current data.
                        refreshItems()
                    }
                }
            }
        adapter = AddMenuAdapter(objUtils, menuItemListener)
        binding.rvItems.adapter = adapter
        refreshItems()
    }

    fun closeSheet() {
        this.dismiss()
    }

    fun isSheetShowing(): Boolean {
        // A missing dialog counts as not showing.
        return dialog?.isShowing == true
    }

    /**
     * Positions are updated before the filtering so the adapter receives current childPosition
     * values.
     */
    fun refreshItems() {
        updateItemPositions()
        items = findItemsById(getFirstItemId())
        adapter!!.updateMenuItems(items)

        if (items.isEmpty()) {
            this.dismiss()
        }
    }

    fun setListener(mListener: MenuSheetListener) {
        listener = mListener
    }

    /**
     * This override also runs for closeSheet, the close button and an empty refresh. It reports
     * onUpdateItem with its default count of -1 before the sheet goes away.
     */
    override fun dismiss() {
        listener?.onUpdateItem()
        super.dismiss()
    }

    /**
     * Back-press or touch-outside cancellation skips dismiss(), so the listener is notified here
     * as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onUpdateItem()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MenuCustomizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must happen before initViews, because refreshItems reads menuItemsArray through
        // getCurrentCategory.
        if (isReorderEditMode()) {
            val bean = arguments?.getParcelable<Parcelable>("menu_items")
            menuItemsArray = Parcels.unwrap(bean)
        }

        objUtils = Utils(view.context)
        initViews()
    }

    interface MenuSheetListener {
        /**
         * With no edit position, the Save button opens the add sheet using the default -1;
         * onUpdateItem is the only method implementers must supply.
         */
        fun openAddMenuBottomSheet(editPosition: Int = -1) {}
        fun onItemCountChanged(itemCount: Int) {}
        fun onUpdateItem(itemCount: Int = -1)
    }

    companion object Factory {
        /**
         * With no arguments set, isReorderEdit resolves to false and the shared menuCategories are
         * used.
         */
        fun newInstance(): MenuCustomizationBottomSheet {
            return MenuCustomizationBottomSheet().apply {
                isCancelable = true
            }
        }

        fun newReorderInstance(items: List<MenuCategoryBean>): MenuCustomizationBottomSheet {
            return MenuCustomizationBottomSheet().apply {
                isCancelable = true
                // These keys must match those read by isReorderEdit and onViewCreated; the list is
                // wrapped with Parceler so it fits in the Bundle.
                arguments = bundleOf(
                    "is_reorder_edit_menu" to true,
                    "menu_items" to Parcels.wrap(items),
                )
            }
        }
    }
}
