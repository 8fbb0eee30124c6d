/*
 * Shows a non-paged list of search results through ListAdapter, with every row created and bound
 * by a StoresAlgoliaAdapterHandler. Unlike the paged adapter, it has no header or empty rows, and
 * each position reports the handler's single view type. Items are matched by id and count as
 * unchanged when their toString() text matches.
 */
package app.search2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.algolia.bean.SearchResultBean
import app.menu.search.SearchItemInteraction
import listing.StoreListViewType

internal class StorePagedListAdapter(
    interaction: StoresAlgoliaAdapterHandler.StoreHandlerMarker? = null,
    private val searchItemInteraction: SearchItemInteraction? = null,
    private val checkForClosedServices: Boolean = false,
    storeListViewType: StoreListViewType = StoreListViewType.LIST,
) : ListAdapter<SearchResultBean, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    private var delegate: StoresAlgoliaAdapterHandler = StoresAlgoliaAdapterHandler(searchItemInteraction, checkForClosedServices, storeListViewType)
    /**
     * The position is ignored; every item gets the same type, so all holders can be recycled for
     * any row.
     */
    override fun getItemViewType(position: Int): Int = delegate.getViewTypeIndex()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item comes from the list last applied through submitList.
        val item = getItem(position)
        delegate.bindViewHolder(holder, item)
    }

    fun setHidePromotionIds(value: HashMap<Int, Boolean>) {
        delegate.setHidePromotionIds(value)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SearchResultBean>,
        currentList: MutableList<SearchResultBean>
    ) {
        // Only the base behaviour runs; nothing extra follows a list change.
        super.onCurrentListChanged(previousList, currentList)

    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SearchResultBean>() {
        override fun areItemsTheSame(
            oldItem: SearchResultBean,
            newItem: SearchResultBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchResultBean,
            newItem: SearchResultBean
        ): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
}
