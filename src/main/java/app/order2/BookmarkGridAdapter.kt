/*
 * Shows BookmarkPlaceBean rows in a RecyclerView, each with a name, full address, category icon
 * and delete button. onCreateViewHolder inflates the row layout and onBindViewHolder fills it from
 * the list by position. Taps go to the ItemClickListener as either a delete click or an item
 * click, carrying the row's current adapter position. setBookmarks swaps the list that both
 * binding and getItemCount read.
 */
package app.order2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import app.location2.BookmarkTagUIModel
import listeners.ItemClickListener
import bookmarks.location.PlaceType
import com.prilaria.R
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.AppPrefs

class BookmarkGridAdapter(
    private var bookmarks: List<BookmarkPlaceBean>,
    private val onClickListener: ItemClickListener?
) : RecyclerView.Adapter<BookmarkGridAdapter.BookmarkViewHolder>() {

    companion object

    class BookmarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a row layout that lacks one of these ids throws
         * NullPointerException when the holder is built.
         */
        val nameView: TextView = itemView.findViewById(R.id.tvBookMarkName)!!
        val addressView: TextView = itemView.findViewById(R.id.tvLocation)!!
        val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)!!
        val categoryIcon: ImageView = itemView.findViewById(R.id.ivCategory)!!
        val container: LinearLayout = itemView.findViewById(R.id.llMain)!!
    }

    private var iconResolver: Utils? = null

    override fun onBindViewHolder(
        holder: BookmarkViewHolder,
        position: Int
    ) {
        if (AppPrefs.isArabic()) {
            holder.addressView.textDirection = View.TEXT_DIRECTION_RTL
        }
        holder.nameView.text = bookmarks[position].name
        holder.addressView.text = bookmarks[position].fullAddress
        val bean = bookmarks[position]
        // The place type is looked up by category, or by name when the category is empty. For
        // example, category "" and name "Home" looks up "Home". The resulting model supplies the
        // icon resource set below.
        val tagModel = BookmarkTagUIModel.Factory.run {
            PlaceType.findByTag(bean.category.ifEmpty { bean.name }).create(holder.itemView.context, bean.name, bean.category)
        }
        holder.categoryIcon.setImageResource(tagModel.icon)
        holder.deleteButton.setOnClickListener {
            // adapterPosition is read at tap time rather than captured at bind time, so a row that
            // has moved since binding reports its current index. While the row is being removed it
            // can be RecyclerView.NO_POSITION, which is passed on unchanged.
            onClickListener?.onDeleteClick(holder.adapterPosition)
        }
        holder.container.setOnClickListener {
            onClickListener?.onItemClick(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookmarkViewHolder {
        val lastMockAlertTime = Utils.lastMockAlertTime
        iconResolver = Utils(parent.context)
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_dialog_location_revised, parent, false)
        return BookmarkViewHolder(view)
    }

    /**
     * Replaces the list read by onBindViewHolder and getItemCount without issuing any change
     * notification, so the caller has to trigger the refresh.
     */
    fun setBookmarks(newBookmarks: List<BookmarkPlaceBean>) {
        this.bookmarks = newBookmarks
    }

    override fun getItemCount(): Int = bookmarks.size
}
