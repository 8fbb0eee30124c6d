package com.prilaria.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.prilaria.R
import com.prilaria.newBean.TagFilter

import app.binding.RowTagsFilterItemBinding
import app.common.Utils
import app.common.loadImageUrl

import app.extensions.setTextColorRes
import app.common.dpToPx
import app.extensions.hide
import app.extensions.show

/**
 * A horizontally scrollable container for filter tags with selection support.
 *
 * Features:
 * - Horizontal scrolling for tag list
 * - Toggles the selection of a tag on click
 * - State management via [list] and [getSelectedIds]
 * - Automatic scrolling to the start on [list] changes
 *
 * Usage:
 * ```xml
 * <com.prilaria.utils.TagsFilterContainer
 *     android:id="@+id/tags_filter"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content" />
 * ```
 *
 * Programmatic usage:
 * ```kotlin
 * // Set tags (updates internal list reference)
 * tagsFilter.list = tagList
 *
 * // Get selection (always fresh from current state)
 * val selectedIds = tagsFilter.getSelectedIds()
 *
 * // Clear selection
 * tagsFilter.clearSelection()
 * ```
 */
class TagsFilterContainer(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    //region Properties
    // ═══════════════════════════════════════════════════════════════════
    // STATE MANAGEMENT
    // ═══════════════════════════════════════════════════════════════════
    //
    // MODEL: internalList is the single source of truth for adapter content
    // VIEW: RecyclerView displays internalList
    //
    // SET PATH (External → Adapter):
    //   setList() → internalList → submitList() → Adapter
    //
    // CLICK PATH (Adapter → External):
    //   User clicks → adapter.itemClickListener → toggled copy of the tag
    //   → list / internalList → itemClickListener
    //
    // GET SELECTION PATH:
    //   getSelectedIds() reads from internalList (full unfiltered data)

    /** User-facing listener for item clicks */
    private var itemClickListener: ((TagFilter) -> Unit)? = null

    /**
     * Internal list - single source of truth for adapter content.
     */
    private var internalList: List<TagFilter> = emptyList()
    //endregion

    //region Init
    init {
        Utils(context)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val adapter = TagAdapter().apply {
            itemClickListener = { item ->
                toggleSelection(item)
            }
        }
        this.adapter = adapter

        // Add item spacing decoration
        val itemSpacing = 4f.dpToPx()
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Position 0 gets no leading gap, and the last item gets no trailing gap. In
                // Arabic the left and right sides are swapped to match the right-to-left layout.
                val position = parent.getChildAdapterPosition(view)
                val first = position > 0
                if (first)
                    if (AppPrefs.isArabic()) outRect.right = itemSpacing else outRect.left =
                        itemSpacing

                // This compares against internalList, not the adapter's current list, so while a
                // diff is pending the last-item check can be off by the size change.
                val last = position < internalList.count() - 1
                if (last)
                    if (AppPrefs.isArabic()) outRect.left = itemSpacing else outRect.right =
                        itemSpacing

            }
        })
    }
    //endregion

    //region Public API

    /**
     * The list of tag filters.
     *
     * Setting this property:
     * - Updates the internal list (source of truth)
     * - Submits the new list to the adapter
     * - Automatically scrolls to start after update
     *
     * Getting this property:
     * - Returns the list as it was last set (unsorted)
     */
    var list: List<TagFilter> = emptyList()
        set(value) {
            field = value
            // Update internal list (source of truth) and submit it to the adapter
            setInternalList(field)
        }


    var onItemClick: ((TagFilter) -> Unit)?
        get() = itemClickListener  // ← Returning this
        set(value) {
            itemClickListener = value  // ← Setting this
        }

    fun clearSelection() {
        //Reset
        if (getSelectedIds().isNotEmpty()) {
            list.forEach {
                it.isSelected = false
            }
            // Assigning the same list runs the setter again, which re-sorts and resubmits. Items
            // were changed in place, so the diff may see no change; the range notify below forces
            // a rebind.
            list = list
            tagAdapter?.notifyItemRangeChanged(0, list.size)
        }
    }

    /**
     * Returns IDs of all selected tags.
     *
     * Reads from internalList (full unfiltered data) which stays in sync
     * with user selection because toggleSelection() updates internalList.
     *
     * @return List of selected tag IDs
     */
    fun getSelectedIds(): List<Int> =
        internalList
            .filter { it.isSelected }
            .filter { it.id != null }
            .map { it.id!! }

    //endregion

    //region Private

    /**
     * Handles ALL logic: find → toggle → update internalList → notify user → scroll
     */
    private fun toggleSelection(tagItem: TagFilter) {
        // Step 1: Find item
        val index = list.indexOfFirst { it.id == tagItem.id }
        // A tag whose id is not in the list, for example after a list change during a click, is
        // ignored and no listener is called.
        if (index == -1) return

        // Step 2: Create copy
        val updatedItem = tagItem.copy()
        updatedItem.isSelected = !updatedItem.isSelected

        // Step 3: Update internalList (SOURCE OF TRUTH)
        val newList = list.toMutableList()
        newList[index] = updatedItem
        // This goes through the setter, so the toggled tag moves to or from the front and the view
        // scrolls to start.
        list = newList  // ← Set the list, getList() will return this

        // Step 4: Notify user
        itemClickListener?.invoke(updatedItem)
    }

    /**
     * Type-safe adapter accessor.
     */
    private val tagAdapter: TagAdapter?
        get() = adapter as? TagAdapter

    /**
     * Internal adapter assignment.
     */
    private fun assignAdapter(value: TagAdapter) {
        this.adapter = value
    }

    /**
     * Updates the internal list and submits to adapter.
     *
     * Sorting rules:
     * 1. Selected items first
     * 2. Otherwise the order of [value] is kept (stable sort)
     *
     * This ensures selected items always appear at the start.
     */
    private fun setInternalList(value: List<TagFilter>) {
        // Sort: selected first
        internalList = value.sortedWith(SelectedFirstComparator())
        // The scroll runs only after the diff is applied, so position 0 is the new first item.
        tagAdapter?.submitList(internalList) {
            scrollToStart()
        }
    }

    private fun scrollToStart() {
        smoothScrollToPosition(0)
    }
    //endregion

   //  region Inner Class
   class TagAdapter : ListAdapter<TagFilter, TagAdapter.TagViewHolder>(object : DiffUtil.ItemCallback<TagFilter>() {
       override fun areContentsTheSame(oldItem: TagFilter, newItem: TagFilter): Boolean {
           // This relies on the data-class equality of TagFilter. Because clearSelection changes
           // items in place, old and new items can compare equal.
           return oldItem == newItem
       }

       override fun areItemsTheSame(oldItem: TagFilter, newItem: TagFilter): Boolean {
           // Items match by id. Tags with a null id all match each other.
           return oldItem.id == newItem.id
       }
   }) {

       var itemClickListener: ((TagFilter) -> Unit)? = null

       inner class TagViewHolder(context: Context) : RecyclerView.ViewHolder(
           RowTagsFilterItemBinding.inflate(LayoutInflater.from(context)).root
       ) {

           /**
            * The view is inflated without a parent, so layout params from the row XML root are not
            * applied.
            */
           private val binding = RowTagsFilterItemBinding.bind(itemView)

           private val selectedColor by lazy { resolvePrimaryColor(context) }
           private val unselectedColor by lazy { resolveSecondaryColor(context) }

           fun bind8() {
               // The item is read by position at bind time, and the click closure keeps that item.
               // A click therefore sends the item as it was at its last bind.
               val item = getItem(bindingAdapterPosition)
               // Set text
               binding.tvTagName.text = item.name
               // Set selection state
               setSelectedState(item.isSelected)

               // Load icon
               val iconPath = item.iconPath

               if (iconPath.isNullOrEmpty()) {
                   binding.ivTagIcon.hide() // Hide if no icon
               } else {
                   binding.ivTagIcon.show()
                   binding.ivTagIcon.loadImageUrl(
                       iconPath
                   )

               }


               // For unselected tags, the name color set here replaces the color that
               // setSelectedState just applied.
               val colorID = if (item.isSubscription == true) R.color.primary_color
               else R.color.dark_gray_17
               if (!item.isSelected) binding.tvTagName.setTextColorRes(
                   colorID
               )

               // Handle selection
               itemView.setOnClickListener {
                   notifyClick(item)
               }
           }

           private val notifyClick: (TagFilter) -> Unit = { tag ->
                   itemClickListener?.invoke(tag)
               }


           fun setSelectedState(isSelected: Boolean) {
               if (isSelected) {
                   binding.tvTagName.setTextColor(selectedColor)
                   binding.container.setBackgroundResource(R.drawable.bg_border_corner_blue_1_5)
               } else {
                   binding.tvTagName.setTextColor(unselectedColor)
                   binding.container.setBackgroundResource(R.drawable.bg_rounded_4_foreground_2)
               }
           }
       }

       companion object {
           private fun resolvePrimaryColor(context: Context) = ContextCompat.getColor(
               context, R.color.primary_action
           )

           private fun resolveSecondaryColor(context: Context) = ContextCompat.getColor(
               context, R.color.secondary_color
           )
       }


       override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
           return TagViewHolder(parent.context)
       }

       override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
           holder.bind8()
       }

   }

    private class SelectedFirstComparator : Comparator<TagFilter> {
        /**
         * The arguments are swapped so that true sorts before false. Items with the same selection
         * state return 0 and keep their order.
         */
        override fun compare(left: TagFilter, right: TagFilter): Int {
            // 1. Selected first
            return compareValues(right.isSelected, left.isSelected)
        }
    }

    //endregion
}
