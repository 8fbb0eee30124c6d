/*
 * Adapts paged search results into a RecyclerView list that mixes store rows with empty and
 * section-header rows. Each item's itemViewType picks the row: the empty type and the three header
 * types are inflated and bound here, and every other type goes to a StoresAlgoliaAdapterHandler
 * built from the constructor arguments. Positions with no item also go to that handler. The
 * setters forward the promotion map and the search text to the handler, while query is read here
 * when a results header binds. Items are matched by id, and their contents are compared by their
 * toString() output.
 */
package app.search2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.categories.CategoryAdapter
import app.common.dpToPx
import app.menu.search.SearchItemInteraction
import listing.StoreListViewType

internal class StoreListAdapter(
    searchItemInteraction: SearchItemInteraction? = null,
    checkForClosedServices: Boolean = false,
    storeListViewType: StoreListViewType = StoreListViewType.LIST,
) : PagingDataAdapter<SearchResultBean, RecyclerView.ViewHolder>(StoreDiffCallback()) {

    /**
     * Formatted into the results header label; a header already on screen keeps its old text until
     * it is bound again.
     */
    var query: String = ""
    private var delegate: StoresAlgoliaAdapterHandler = StoresAlgoliaAdapterHandler(searchItemInteraction, checkForClosedServices, storeListViewType)

    /**
     * Out-of-range positions, including NO_POSITION (-1), give null instead of reaching getItem; a
     * paging placeholder that is not yet loaded also gives null.
     */
    private fun itemAt(position: Int): SearchResultBean? =
        if (position in 0 until itemCount) getItem(position) else null

    /**
     * A null item falls back to the handler's view type, so unloaded placeholders are created and
     * bound by the handler.
     */
    override fun getItemViewType(position: Int): Int =
        itemAt(position)?.itemViewType ?: delegate.getViewTypeIndex()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            // empty result row
            CategoryAdapter.EMPTY_VIEW_TYPE -> EmptyViewHolder(
                inflater.inflate(R.layout.row_category_store_empty, parent, false)
            )

            // section header rows
            CategoryAdapter.RESULTS_HEADER_VIEW_TYPE,
            CategoryAdapter.GENERIC_RESULT_VIEW_TYPE,
            CategoryAdapter.SUGGESTED_RESULT_VIEW_TYPE
                -> HeaderViewHolder(
                inflater.inflate(R.layout.row_category_store_header, parent, false)
            )

            else -> delegate.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemAt(position)

        // Dispatch is by holder class, not by view type; for handler rows the item may be null
        // when the position holds a placeholder.
        when (holder) {
            is EmptyViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bind()
            else -> delegate.bindViewHolder(holder, item)
        }
    }

    fun setHidePromotionIds(value: HashMap<Int, Boolean>) {
        delegate.setHidePromotionIds(value)
    }

    fun setSearchText(value: String?){
        delegate.setServiceTag(value)
    }
    inner class HeaderViewHolder(inflate: View) :
        RecyclerView.ViewHolder(inflate) {

        /**
         * The !! makes construction fail at once if the inflated layout lacks this id.
         */
        private val tvSearchResultLabel: TextView = inflate.findViewById(R.id.tvSearchResultLabel)!!

        fun bind() {
            // The type is looked up again from bindingAdapterPosition rather than passed in; an
            // out-of-range position falls back to the handler's type instead of throwing.
            when (this@StoreListAdapter.getItemViewType(bindingAdapterPosition)) {
                CategoryAdapter.RESULTS_HEADER_VIEW_TYPE ->
                tvSearchResultLabel.text =
                    tvSearchResultLabel.context.getString(R.string.searchResultsGeneric, query)

                CategoryAdapter.GENERIC_RESULT_VIEW_TYPE ->
                tvSearchResultLabel.text =
                    tvSearchResultLabel.context.getString(R.string.lbl_no_results)


                CategoryAdapter.SUGGESTED_RESULT_VIEW_TYPE -> {
                    // Only this branch changes the top padding; the other label types leave the
                    // label's padding as it already is.
                    tvSearchResultLabel.text =
                        tvSearchResultLabel.context.getString(
                            R.string.lbl_category_details_search_other
                        )
                    // 32dp to pixels
                    tvSearchResultLabel.setPadding(
                        tvSearchResultLabel.paddingLeft,
                        32f.dpToPx(),
                        tvSearchResultLabel.paddingRight,
                        tvSearchResultLabel.paddingBottom
                    )
                }

                else -> tvSearchResultLabel.text = ""
            }
        }
    }

    inner class EmptyViewHolder(inflate: View) :
        RecyclerView.ViewHolder(inflate) {

        private val tvEmptyView: TextView = inflate.findViewById(R.id.tvEmptyView)!!

        fun bind() {
            tvEmptyView.setText(R.string.lbl_no_search_data_found)
        }
    }

    class StoreDiffCallback : DiffUtil.ItemCallback<SearchResultBean>() {
        override fun areItemsTheSame(
            oldItem: SearchResultBean,
            newItem: SearchResultBean
        ): Boolean =
            oldItem.id == newItem.id

        /**
         * Equal toString() text counts as unchanged, so a field that toString() leaves out never
         * causes a rebind on its own.
         */
        override fun areContentsTheSame(
            oldItem: SearchResultBean,
            newItem: SearchResultBean
        ): Boolean =
            oldItem.toString() == newItem.toString()

    }
}
