/*
 * A RecyclerView shows store categories either as a vertical list of cards or as a horizontal
 * strip that also holds synthetic "show more" and "switch stores" rows. Assigning list normalises
 * selection and calls setInternalList, which builds the displayed rows and submits them to
 * CategoryAdapter. Row taps go back through the adapter's onItemClick into handleCategoryClick.
 * That method either opens a bottom sheet, calls the switch listener or toggles selection, then
 * reassigns list so the strip redraws before the outer onItemClick fires.
 */
package com.prilaria.customeview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryHorizontalItemBinding
import app.binding.CategoryHorizontalItemBinding2
import app.binding.CategoryItemBinding
import app.common.Utils
import app.common.dpToPx
import app.common.loadImageUrl
import app.extensions.dpToPixels
import app.extensions.gone
import app.extensions.invisible
import app.extensions.notNull
import app.extensions.visible
import com.prilaria.R
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.utils.AppPrefs

class CategoriesContainerView : RecyclerView {

    /**
     * Holds the full category set, without synthetic rows; every assignment redraws the adapter,
     * so handleCategoryClick always replaces it with a new list rather than editing it.
     */
    var list: List<StoreCategoryBean> = emptyList()
        set(value) {
            var finalList = value
            val selected = value.firstOrNull {
                it.isSelected
            }
            // When several items are flagged, the first flagged id wins and every other item is
            // cleared in place on the caller's objects, so at most that one id stays selected.
            selected?.let {
                value.forEach { item ->
                    item.isSelected = item.id == it.id
                }
                finalList = value
            }
            finalList =
                finalList.filter { it.id != SHOW_MORE_ID || it.id != SWITCH_STORES_ID }
            field = finalList
            setInternalList(finalList)
        }
    /**
     * The rows actually submitted to the adapter, synthetic rows included; the item decoration and
     * selectedItem read this rather than list.
     */
    private var displayedList: List<StoreCategoryBean> = emptyList()
    private val helper: Utils = Utils(context)
    var onItemClick : ((model : StoreCategoryBean) -> Unit)? = null
    var switchStoresViewListener: (() -> Unit)? = null
    /**
     * Only items with frontIndex 1 to 12 count as the original strip; updatedMaxCategoriesToShow
     * only ever grows, handing out frontIndex values for categories pulled in later and raising
     * the "show more" threshold.
     */
    val maxCategoriesToShow = 12
    var updatedMaxCategoriesToShow = maxCategoriesToShow
    /**
     * Negative ids for the synthetic rows built in setInternalList, recognised by
     * handleCategoryClick and CategoryListViewHolder.
     */
    companion object {
        private const val SHOW_MORE_ID = -2015
        private const val SWITCH_STORES_ID = -2016
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads android:orientation from the XML attributes; a missing value gives 0, which
        // LinearLayoutManager treats as horizontal.
        val orientation = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 0) ?: 0
        layoutManager = LinearLayoutManager(context, orientation, false)
        // Adapter taps are routed through handleCategoryClick so selection state lives in this
        // view, not in the adapter.
        adapter = CategoryAdapter(context).apply {
            onItemClick = { item -> handleCategoryClick(item) }
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Each side gets 4dp, so two neighbouring rows end up 8dp apart while the outer
                // edges of the first and last rows get none.
                private val spacing = this@CategoriesContainerView.context.dpToPixels(4F)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // Leading and trailing sides swap for Arabic: with three rows, row 0 gets only
                    // a trailing 4dp, row 1 both, and row 2 only a leading 4dp.
                    if (position > 0){
                        if(AppPrefs.isArabic()){
                            outRect.right = spacing
                        }else{
                            outRect.left = spacing
                        }
                    }
                    if (position < displayedList.size - 1){
                        if(AppPrefs.isArabic()){
                            outRect.left = spacing
                        }else{
                            outRect.right = spacing
                        }
                    }
                }
            })
        }
    }

    /**
     * Selects or deselects a category from outside by simulating a tap; filterCategoryId must
     * parse as an Int, or toInt throws NumberFormatException.
     */
    fun applyFilter(filterCategoryId: String, resetFilter: Boolean? = false) {
        val found = list.firstOrNull { it.id == filterCategoryId.toInt() }
        found.notNull {

            // The copy's isSelected is set from resetFilter, not from the stored item, because
            // handleCategoryClick flips it: resetFilter true gives a selected copy that ends up
            // deselected, while false or null gives one that ends up selected.
            val model = StoreCategoryBean(
                this.id,
                this.name,
                this.image,
                this.nameENG,
                resetFilter == true,
                this.frontIndex
            )

            handleCategoryClick(model)
        }
    }

    /**
     * Works on copies so the stored beans are not edited until the rebuilt list is assigned back.
     */
    private fun handleCategoryClick(model: StoreCategoryBean) {
        val indexOfItem = list.indexOfFirst { it.id == model.id }
        val st = StoreCategoryBean(model.id, model.name, model.image, model.nameENG, model.isSelected, model.frontIndex)

        if (st.id == SHOW_MORE_ID) {
            // The sheet receives the full list, including categories that are not on the strip;
            // its context must be an AppCompatActivity for the cast used to show it.
            val dialog = CategoryFilterBottomSheetDialog.newInstance(list)
            dialog.isCancelable = false
            // A pick with no strip slot (frontIndex 0 or below) is given the next counter value,
            // e.g. 13 after the first such pick, so setInternalList's frontIndex > 0 filter lets
            // it onto the strip.
            dialog.setOnItemSelected { item ->
                if(item.frontIndex <= 0) {
                    updatedMaxCategoriesToShow++
                    item.frontIndex = updatedMaxCategoriesToShow
                }
                dialog.dismiss()

                val startModel = StoreCategoryBean(
                    item.id,
                    item.name,
                    item.image,
                    item.nameENG,
                    item.isSelected,
                    item.frontIndex
                )

                val modelIndex = list.indexOfFirst { it.id == item.id }
                val selectedIndex = list.indexOfFirst { it.isSelected }

                val selectedModel = list.getOrNull(selectedIndex)?.let {
                    StoreCategoryBean(it.id, it.name, it.image, it.nameENG, false, it.frontIndex)
                }
                // The earlier selection is replaced by an unselected copy before the picked item
                // is written, so the list setter sees the sheet's choice as the selected one.
                val lastChangedList = list.toMutableList()
                if (selectedIndex != -1 && selectedModel != null) {
                   lastChangedList[selectedIndex] = selectedModel
                }
                lastChangedList[modelIndex] = startModel
                // Reassigning list rebuilds the strip before callers are notified.
                list = lastChangedList
                onItemClick?.invoke(item)
            }
            dialog.show((context as AppCompatActivity).supportFragmentManager, "CategoryFilter")
        } else if (st.id == SWITCH_STORES_ID) {

            switchStoresViewListener?.invoke()
        }else {
            // Tapping an unselected item makes it selected and clears the previous one; tapping
            // the selected item only deselects it, leaving selectedIndex null.
            var selectedModel: StoreCategoryBean? = null
            var selectedIndex: Int? = null
            if (!model.isSelected) {
                selectedIndex = list.indexOfFirst { it.isSelected }

                // With no current selection, indexOfFirst gives -1 and getOrNull yields null, so
                // no earlier item is rewritten.
                selectedModel = list.getOrNull(selectedIndex)?.let {
                    StoreCategoryBean(it.id, it.name, it.image, it.nameENG, false, it.frontIndex)
                }
                st.isSelected = true
            } else {
                st.isSelected = false
            }
            val currentList = list.toMutableList()

            if (selectedIndex != null && selectedModel != null) {

                // An earlier selection that was only on the strip through the counter (frontIndex
                // above 12) loses its slot, e.g. 13 becomes -1 and drops off the strip once
                // deselected.
                if(selectedModel.frontIndex > maxCategoriesToShow) {
                    selectedModel.frontIndex = -1
                }
                currentList[selectedIndex] = selectedModel
            }
            // A tapped item with no slot receives the next counter value so it stays visible while
            // selected.
            if (st.frontIndex == -1) st.frontIndex = ++updatedMaxCategoriesToShow
            if (indexOfItem != -1){
                currentList[indexOfItem] = st
            }
            list = currentList
            onItemClick?.invoke(st)
        }
    }

    private val categoryAdapter
        get() = adapter as? CategoryAdapter

    private val isVertical: Boolean
        get() = layoutManager is LinearLayoutManager &&
                (layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL

    private fun setCategoryAdapter(value: CategoryAdapter) {
        adapter = value
    }

    /**
     * Vertical mode shows every real category; horizontal mode shows only slotted ones in
     * frontIndex order and adds the synthetic rows.
     */
    private fun setInternalList(list: List<StoreCategoryBean>) {
        val finalList = if (isVertical) {
            list.filterNot { it.id == SHOW_MORE_ID || it.id == SWITCH_STORES_ID }
        } else {
            // sortedByDescending is stable, so only the selected item moves forward: frontIndex 1,
            // 2, 3 with 3 selected becomes 3, 1, 2.
            list.filter { it.frontIndex > 0 }
                .sortedBy { it.frontIndex }
                .sortedByDescending { it.isSelected }
                .toMutableList().apply {
                    // With 20 categories and a counter of 12 the row is added; after eight sheet
                    // picks raise the counter to 20, it no longer is.
                    if (addShowAllCategory && this@CategoriesContainerView.list.size > updatedMaxCategoriesToShow) {
                        add(StoreCategoryBean(SHOW_MORE_ID, context.getString(R.string.lbl_show_more_category), "", "", false, 0))
                    }
                    // Inserted at index 0 so it stays first, ahead of the selected category.
                    if (addShopsListingViewSwitcher) {
                        add(0, StoreCategoryBean(SWITCH_STORES_ID, "", "", "", false, 0))
                    }
                }
        }
        displayedList = finalList
        // The callback runs once the diff is committed, so the scroll lands on the new first row.
        categoryAdapter?.submitList(finalList) {
            // Scroll back to the first item once the horizontal list is updated
            if (!isVertical) {
                smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Only position 0 is rebound, where the switch-stores row sits in horizontal mode; the flag
     * reaches bind as showBigBannerSwitcher and picks its icon.
     */
    fun setListMode(isList: Boolean) {
        if (categoryAdapter != null) {
            categoryAdapter?.setListMode(isList)
            categoryAdapter?.notifyItemChanged(0)
        }
    }

    /* ---------------- Adapter ---------------- */

    class CategoryAdapter(context: Context) :
        ListAdapter<StoreCategoryBean, CategoryAdapter.BaseCategoryViewHolder>(
            object : DiffUtil.ItemCallback<StoreCategoryBean>() {
                /**
                 * Rows are matched by id, so a selection change rebinds the same row instead of
                 * replacing it.
                 */
                override fun areItemsTheSame(old: StoreCategoryBean, new: StoreCategoryBean) = old.id == new.id
                override fun areContentsTheSame(old: StoreCategoryBean, new: StoreCategoryBean) = old == new
            }
        ) {

        var onItemClick: ((StoreCategoryBean) -> Unit)? = null
        val helper: Utils = Utils(context)
        private var isList: Boolean? = null
        var useSmallerCategories: Boolean = false

        fun setListMode(isList: Boolean?) {
            this.isList = isList

        }

        // The holder type is chosen from the parent's orientation, not viewType, so each view only
        // ever has one kind of holder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryViewHolder {

            val layoutManager = (parent as? RecyclerView)?.layoutManager as? LinearLayoutManager
            return if (layoutManager != null && layoutManager.orientation == RecyclerView.VERTICAL) {
                CategoryCardViewHolder(parent.context)
            } else {
                // useSmallerCategories picks one of two horizontal layouts; CategoryListViewHolder
                // needs the ids tvCategoryName and ivCategoryIcon in both.
                val root = if(useSmallerCategories) CategoryHorizontalItemBinding2.inflate(LayoutInflater.from(parent.context)).root
                else CategoryHorizontalItemBinding.inflate(LayoutInflater.from(parent.context)).root
                CategoryListViewHolder(parent.context, root, useSmallerCategories)
            }
        }

        override fun onBindViewHolder(holder: BaseCategoryViewHolder, position: Int) {
            // isList defaults to false until setListMode is called.
            holder.bind(getItem(position), isList ?: false)
        }

        abstract class BaseCategoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            abstract fun bind(model: StoreCategoryBean, showBigBannerSwitcher: Boolean)
        }

        // inner so its click handler can reach the adapter's onItemClick; card taps are not
        // throttled, unlike strip taps.
        inner class CategoryCardViewHolder(context: Context) :
            BaseCategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(context)).root) {

            private val binding = CategoryItemBinding.bind(itemView)

            private val selectedTextColor by lazy { ContextCompat.getColor(context, R.color.primary_action) }
            private val unselectedTextColor by lazy { ContextCompat.getColor(context, R.color.secondary_color) }

            override fun bind(model: StoreCategoryBean, showBigBannerSwitcher: Boolean) {
                binding.categoryName.text = model.name
                binding.categoryIcon.loadImageUrl(model.image)
                updateSelectionStyle(model.isSelected)
                itemView.setOnClickListener {
                    onItemClick?.invoke(model)
                }
            }

            fun updateSelectionStyle(selected: Boolean) {
                if (selected) {
                    binding.selectionView.visible()
                    binding.categoryName.setTextColor(selectedTextColor)
                } else {
                    binding.selectionView.invisible()
                    binding.categoryName.setTextColor(unselectedTextColor)
                }
            }
        }

        inner class CategoryListViewHolder(
            private val context: Context,
            itemView: View,
            private val showSmallerCategory: Boolean
        ) : BaseCategoryViewHolder(itemView) {

            private val titleView: TextView  = itemView.findViewById(R.id.tvCategoryName)!!
            private val iconView: ImageView = itemView.findViewById(R.id.ivCategoryIcon)!!

            private val primaryColor by lazy { ContextCompat.getColor(context, R.color.primary_action) }
            private val secondaryColor by lazy { ContextCompat.getColor(context, R.color.secondary_color) }
            private val foregroundColor by lazy { ContextCompat.getColor(context, R.color.foreground_color_1) }

            override fun bind(model: StoreCategoryBean, showBigBannerSwitcher: Boolean) {
                titleView.text = model.name

                // Recycled holders may have been styled for another kind of row, so each branch
                // resets the size, padding, background and line count it relies on.
                when (model.id) {

                    // The regular layout gets a fixed 68x65dp, unpadded title; the else branch
                    // restores WRAP_CONTENT for holders reused after this.
                    SHOW_MORE_ID -> {
                        if(!showSmallerCategory) {
                            titleView.layoutParams.height = 68.dpToPx()
                            titleView.layoutParams.width = 65.dpToPx()
                            titleView.setPadding(0, 0, 0, 0)
                            itemView.setBackgroundResource(R.drawable.bg_border_corner_primary)
                        } else {
                            itemView.setBackgroundResource(R.drawable.bg_border_corner_primary_new)
                        }
                        iconView.gone()
                        titleView.visible()
                        titleView.setLines(2)
                        titleView.setTextColor(foregroundColor)
                    }

                    // Shows only an icon: the card icon when isList is true, the list icon
                    // otherwise.
                    SWITCH_STORES_ID -> {
                        titleView.gone()
                        if (showBigBannerSwitcher) {
                            iconView.setImageResource(R.drawable.ic_store_display_card_new)
                        } else {
                            iconView.setImageResource(R.drawable.ic_store_display_list_new)
                        }
                    }

                    else -> {
                        if(!showSmallerCategory) {
                            titleView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            titleView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            titleView.setPadding(0,6.dpToPx(),0, 8.dpToPx())
                        }
                        titleView.visible()
                        updateSelectionStyle(model.isSelected)
                        iconView.visible()
                        iconView.loadImageUrl(model.image)
                        titleView.setLines(1)
                    }

                }

                // Taps, including synthetic rows, reach handleCategoryClick only while
                // helper.isClickAllowed() returns true.
                itemView.setOnClickListener {
                    if (helper.isClickAllowed()) {
                        onItemClick?.invoke(model)
                    }
                }
            }

            /**
             * The regular layout adds 8dp of side padding when selected and removes it when
             * cleared; the small layout only swaps the colour and background.
             */
            fun updateSelectionStyle(selected: Boolean) {
                if (selected) {
                    titleView.setTextColor(primaryColor)
                    if(!showSmallerCategory) {
                        titleView.setPadding(8.dpToPx(), 6.dpToPx(), 8.dpToPx(), 8.dpToPx())
                    }
                    itemView.setBackgroundResource(R.drawable.bg_border_corner_blue_1_5)
                } else {
                    titleView.setTextColor(secondaryColor)
                    if(showSmallerCategory) {
                        itemView.setBackgroundResource(R.drawable.bg_rounded_4_foreground_2)
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_border_corner_white_1_5)
                        titleView.setPadding(0,6.dpToPx(),0, 8.dpToPx())
                    }
                }

            }
        }

    }

    /**
     * Reads displayedList, so in horizontal mode a selected category without a strip slot is not
     * returned.
     */
    val selectedItem: StoreCategoryBean?
        get() = displayedList.firstOrNull { it.isSelected }

    /**
     * Checked only when setInternalList runs, so setting switchStoresViewListener or smaller
     * categories takes effect on the next list assignment.
     */
    private val addShopsListingViewSwitcher: Boolean
        get() {
            if (isVertical) return false
            val adapter = categoryAdapter ?: return false
            return adapter.useSmallerCategories && switchStoresViewListener != null
        }

    private val addShowAllCategory: Boolean
        get() = !isVertical

    /**
     * Only rebinds existing rows; holders already created keep their layout until the adapter
     * creates new ones.
     */
    fun setUseSmallerCategories(showSmallerCategoryItem: Boolean) {
        if (categoryAdapter != null) {
            categoryAdapter?.useSmallerCategories = showSmallerCategoryItem
            categoryAdapter?.notifyDataSetChanged()
        }
    }


}
