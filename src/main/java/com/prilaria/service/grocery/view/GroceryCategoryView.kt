/*
 * Keeps a two-level strip of category tabs in step with a grid list of grocery items. setupWith
 * must run first: it stores the list, the item data and the categories, builds the parent tabs and
 * the first parent's child tabs, and attaches one scroll listener. Picking a child tab scrolls the
 * list to that category's header item, and scrolling the list selects the child tab for the first
 * visible item. The shared ignoreSelection flag keeps these two paths from triggering each other.
 * Picking a different parent tab calls setTabLayoutVisible(false) and reports the position through
 * ItemClickListener, which must be set beforehand.
 */
package com.prilaria.service.grocery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.binding.GroceryCategoryBinding
import app.common.Utils
import app.common.dpToPx
import app.common.tryOrDefault
import com.google.android.material.tabs.TabLayout
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.Shop
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryChildCategory
import app.common.ViewUtils

class GroceryCategoryView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var objUtils: Utils
    private lateinit var binding: GroceryCategoryBinding
    private lateinit var groceryCategory: List<GroceryCategory>
    private lateinit var itemClickListener: ItemClickListener
    private lateinit var recyclerView: RecyclerView
    private var groceryItems = ArrayList<Any>()
    /**
     * One-shot flag: while true, the next child tab selection is swallowed without scrolling and
     * the flag resets to false. It starts true, is set true before selections made by code that
     * must not move the list, and is set false where a selection should scroll it.
     */
    private var ignoreSelection = true
    /**
     * Last first-visible adapter position seen by the scroll listener; the child tab is re-synced
     * only when this changes.
     */
    private var currentPosition = 0
    /**
     * Kept so attachScrollListener adds at most one listener across repeated setupWith calls.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

	/**
	 * Listener for the child tabs. setupChildTabs removes it while rebuilding, so the tabs added
	 * and selected there never reach onChildCategorySelected, and then adds it back.
	 */
	private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabReselected(tab: TabLayout.Tab?) {
		}

		override fun onTabUnselected(tab: TabLayout.Tab?) {
		}

		override fun onTabSelected(tab: TabLayout.Tab) {
			onChildCategorySelected(tab.position, true)
		}

	}

    init {
        initViews()
	}

    private fun initViews() {
        objUtils = Utils(context)
        binding = GroceryCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Scrolls to the header of the chosen child of the selected parent tab. Example: with
     * ignoreSelection false, picking child tab 2 whose header sits at index 7 of groceryItems
     * posts a scroll to adapter position 8; a missing header falls back to index 0.
     */
    private fun onChildCategorySelected(childPosition: Int, newSelection: Boolean) {
		// Mark earliest state to not scroll recycler view to the selected category
        if (ignoreSelection) {
            // Do not perform any action, still in initial state of parent
			// category is being selected.
            ignoreSelection = false
            return
        }

        // Read from the parent tab layout, not from the field of the same name declared below,
        // which this local shadows.
        var selectedParentPosition =
                binding.tabLayoutParent.selectedTabPosition

        if(newSelection){
			val child = groceryCategory[selectedParentPosition].childCategory[childPosition];
            // The analytics position is 1-based, so tab 0 is reported as 1.
            Analytics.getTracker().trackCategoryClick(child.id, child.nameEng, childPosition + 1, shop)
        }

        // Falls back to the first item when the child category is not in the list
        var itemIndex = groceryItems.indexOfFirst {
            it is GroceryChildCategory && it.id ==
                    groceryCategory[selectedParentPosition]
                            .childCategory[childPosition].id
        }
        if (itemIndex < 0) {
            itemIndex = 0
        }
        // Posted, so the scroll runs on a later pass of the message queue rather than inside the
        // tab callback.
        recyclerView.post { scrollToCategoryItem(itemIndex) }
    }

    /**
     * Does nothing for the position already recorded; otherwise it records the position and asks
     * the listener to load that parent. If setClickListener was never called, the lateinit access
     * throws.
     */
    private fun selectParentCategory(groupPosition: Int) {
        // If it is same parent category then don't refresh data again.
        if (groupPosition == selectedParentPosition) {
            return
        }

        selectedParentPosition = groupPosition
        setTabLayoutVisible(false)
        itemClickListener.onItemClick(groupPosition)
    }

    /**
     * Starts at -1, so the first selectParentCategory call with any valid position goes through.
     */
    private var selectedParentPosition = -1

    private fun setupParentTabs() {
        // The strip's horizontal scroll offset is saved here and restored after the rebuild.
        val scrollX = binding.tabLayoutParent.scrollX
        binding.tabLayoutParent.removeAllTabs()
        try {
            groceryCategory.forEachIndexed { _, groceryCategory ->
                ignoreSelection = true
                binding.tabLayoutParent.addTab(
                        binding.tabLayoutParent.newTab()
                                .setText(groceryCategory.name.trim { it <= ' ' })
                                .apply {
                                    // Assumes the tab view's second child is a TextView. If it is
                                    // not, the cast throws, the catch below logs it and the
                                    // remaining tabs are not added.
                                    val textView = view.getChildAt(1) as TextView
                                    textView.isSingleLine = true
                                })
            }
            if (binding.tabLayoutParent.childCount > 0) {
                ignoreSelection = true
                binding.tabLayoutParent.selectTab(
                        binding.tabLayoutParent.getTabAt(0))
            }
            binding.tabLayoutParent.scrollTo(scrollX, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On a first call, no parent listener is attached yet when tab 0 is selected above, so
        // that selection does not reach selectParentCategory and selectedParentPosition stays -1.
        binding.tabLayoutParent.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        selectParentCategory(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
        setupChildTabs(0)
    }

    /**
     * Rebuilds the child tabs for the parent at parentCatPos and hides the child strip when that
     * parent has none. An out-of-range parentCatPos throws inside the try and is only logged,
     * which leaves the strip empty.
     */
    fun setupChildTabs(parentCatPos: Int) {
        val scrollX = binding.tabLayoutChild.scrollX
        binding.tabLayoutChild.removeOnTabSelectedListener(tabSelectionListener)
        binding.tabLayoutChild.removeAllTabs()
        try {
            groceryCategory[parentCatPos].childCategory.forEachIndexed { _, children ->
                ignoreSelection = true
                binding.tabLayoutChild.addTab(
                        binding.tabLayoutChild.newTab()
                                .setText(children.name.trim { it <= ' ' })
                                .apply {
                                    val textView = view.getChildAt(1) as TextView
                                    textView.isSingleLine = true
                                })
            }
            if (binding.tabLayoutChild.tabCount > 0) {
                ViewUtils.showTabLayout(binding.tabLayoutChild)
                ignoreSelection = true
                binding.tabLayoutChild.selectTab(
                        binding.tabLayoutChild.getTabAt(0))
            }
            else {
                ViewUtils.hideTabLayout(binding.tabLayoutChild)
            }
            binding.tabLayoutChild.scrollTo(scrollX, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

		// Reset after the rebuild, so the next tap on a child tab scrolls the list.
		ignoreSelection = false
        binding.tabLayoutChild.addOnTabSelectedListener(tabSelectionListener)
    }

	// Selects the parent category with the given id and, after a short delay,
	// its child category with the given id.
    fun selectCategory(parentId: Int, childId: Int) {
        // -1 means there is no parent to select; an unknown parentId also returns below without
        // any change.
        if (parentId == -1) {
            return
        }

        groceryCategory.indexOfFirst { it.id == parentId }.let {
            if (it < 0) {
                return
            }

            groceryCategory[it].let { category ->
                val childPosition = if (childId != -1) {
                    category.childCategory.indexOfFirst { childCategory ->
                        childCategory.id == childId
                    }
                } else {
                    -1
                }

                // Cleared, so the child selection below reaches the scroll logic instead of being
                // swallowed.
                ignoreSelection = false

                selectParentCategory(it)
                binding.tabLayoutParent.selectTabAndScroll(it)

                if (childPosition != -1) {
                    // The child tab is chosen 400 ms later and applies to whatever child tabs
                    // exist at that time. A child id that is not found gives -1 and is skipped.
                    objUtils.postDelayed(400) {
                        ignoreSelection = false
						binding.tabLayoutChild.selectTab(binding.tabLayoutChild.getTabAt(childPosition))
                    }
                }
            }
        }
    }

    /**
     * Maps the first visible item back to a child tab. The flag is set before selecting, so
     * onChildCategorySelected consumes it and the list is not scrolled back to the header.
     */
    private fun attachScrollListener() {
        if (scrollListener != null) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.layoutManager == null) return

                val itemPos = (recyclerView.layoutManager as GridLayoutManager)
                    .findFirstVisibleItemPosition()

                if (currentPosition != itemPos) {
                    currentPosition = itemPos
                    val tabPos = resolveTabPosition(itemPos)
                    if (tabPos != binding.tabLayoutChild.selectedTabPosition) {
                        ignoreSelection = true
                        binding.tabLayoutChild.selectTab(binding.tabLayoutChild.getTabAt(tabPos))
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Wrapped in [tryOrDefault] so that any failure while resolving the
     * position falls back to the first tab.
     */
    private fun resolveTabPosition(itemPos: Int): Int =
        tryOrDefault({ computeTabPositionForItem(itemPos) }, 0)

    /**
     * Example: with child ids [5, 7, 9], a MenuResult whose childCategoryIds are [7, 9] gives tab
     * 1, and one listing none of them gives the last tab, 2. An item of neither type fails the
     * cast, and itemPos -1 (nothing visible) fails the index; resolveTabPosition then returns 0.
     */
    private fun computeTabPositionForItem(itemPos: Int): Int {
        val parentIndex = binding.tabLayoutParent.selectedTabPosition
        var tabPos = -1
        if (groceryItems[itemPos] is MenuResult) {
            val currentItem = groceryItems[itemPos] as MenuResult
            tabPos = groceryCategory[parentIndex].childCategory.indexOfFirst { childCategory ->
                currentItem.childCategoryIds?.contains(childCategory.id) == true
            }
        } else {
            val currentItem = groceryItems[itemPos] as GroceryChildCategory
            tabPos = groceryCategory[parentIndex].childCategory.indexOfFirst { childCategory ->
                childCategory.id == currentItem.id
            }
        }

		// Fall back to the last child category when no match is found
        if (tabPos < 0) {
            tabPos = groceryCategory[parentIndex].childCategory.size - 1
        }
        return tabPos
    }

    /**
     * Adds 1 because adapter position 0 holds a banner, so groceryItems index 3 scrolls to
     * position 4. The negative offset places the item's top slightly above the list's top edge.
     */
    private fun scrollToCategoryItem(index: Int) {
        (recyclerView.layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(
                        index + 1,//To ignore banner position
                        -4.0f.dpToPx(),
                )
    }

    /**
     * Must run before anything that reads the lateinit fields. The list is kept by reference, so
     * later changes to it are seen by the scroll and tab logic.
     */
    fun setupWith(recyclerView: RecyclerView, groceryItems: ArrayList<Any>, groceryCategory: List<GroceryCategory>) {
        this.groceryItems = groceryItems
        this.recyclerView = recyclerView
        this.groceryCategory = groceryCategory
        setupParentTabs()
        attachScrollListener()
    }

    fun setTabLayoutVisible(show: Boolean) {
        ViewUtils.setTabLayoutVisibility(binding.tabLayoutChild, show)
    }

    fun getChildPos(): Int {
        // Gives 0 when the child strip is hidden; when it is visible, the result can be -1 if no
        // child tab is selected.
        val categoryPosition = if (binding.tabLayoutChild.isVisible) {
            binding.tabLayoutChild.selectedTabPosition
        } else {
            0
        }

        return categoryPosition
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Passed to the analytics call for each user-chosen child tab; defaults to a new Shop().
     */
    var shop: Shop = Shop()

    /*
     * Selects the parent category at the given position and shows the child
     * category tabs.
     */
    fun setParentCategory(parentPosition: Int) {
        // Unlike a tab tap, this shows the child strip again after selectParentCategory hides it,
        // and clears the flag so the next child selection scrolls the list. When the position is
        // already current, the listener is skipped but the strip is still shown.
        ignoreSelection = false
        selectParentCategory(parentPosition)
        ViewUtils.showTabLayout(binding.tabLayoutChild)
    }
}
