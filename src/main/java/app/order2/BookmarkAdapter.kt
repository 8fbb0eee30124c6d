/*
 * Shows a nullable list of bookmarked places as rows with a name, a full address and a category
 * icon, and reports delete and row taps to an optional ItemClickListener by adapter position. The
 * icon comes from a tag taken from the bookmark's category, else its name, which is resolved
 * through PlaceType.findByTag and then turned into a BookmarkTagUIModel. updateBookmarkPlaces only
 * swaps the list reference and calls no notify method, so redrawing is left to the caller.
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
import bookmarks.location.PlaceType
import com.prilaria.R
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.AppPrefs
import listeners.ItemClickListener

class BookmarkAdapter(
    arrayList: List<BookmarkPlaceBean>?,
    private val onClickListener: ItemClickListener?
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder>() {

    /**
     * A null list is allowed and gives zero rows, which is why every read below uses safe calls.
     */
    private var bookmarkPlaces: List<BookmarkPlaceBean>? = arrayList
    /**
     * Set to a new Utils built from the parent context each time a row holder is created.
     */
    private var objUtils: Utils? = null

    // Category keys and their Arabic labels
    private val homeCategory = "home"
    private val homeLabel = "المنزل"
    private val officeCategory = "office"
    private val officeLabel = "العمل"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        objUtils = Utils(parent.context)
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_dialog_location, parent, false
        )
        return BookmarkViewHolder(view)
    }

    /**
     * Replaces the backing list without notifying RecyclerView of the change.
     */
    fun updateBookmarkPlaces(arrayList: List<BookmarkPlaceBean>) {
        this.bookmarkPlaces = arrayList
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        // Set text directionality based on the app's locale
        if (AppPrefs.isArabic()) {
            // Only the address is forced right-to-left; the name keeps the direction set by the
            // layout.
            holder.addressView.textDirection = View.TEXT_DIRECTION_RTL
        }

        // Set bookmark name and address
        holder.nameView.text = bookmarkPlaces?.get(position)?.name
        holder.addressView.text = bookmarkPlaces?.get(position)?.fullAddress

        // Get the bookmark item
        val bookmark = bookmarkPlaces?.get(position)

        // Determine the place type and label for the icon
        val categoryTag = bookmark?.category ?: bookmark?.name ?: ""
        // The tag prefers category, then name, then an empty string; for example, category null
        // and name "home" give the tag "home".
        val placeType = PlaceType.findByTag(categoryTag)
        // The name is passed as a fallback label, but only the resulting icon resource is used
        // here.
        val bookmarkTag = BookmarkTagUIModel.Factory.run {
            placeType.create(context = holder.itemView.context, fallbackLabel = bookmark?.name, category = bookmark?.category)
        }
        holder.categoryIcon.setImageResource(bookmarkTag.icon)

        // Handle delete button click
        holder.deleteButton.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, so it
            // still matches if rows have moved since binding.
            onClickListener?.onDeleteClick(holder.adapterPosition)
        }

        // Handle item click
        holder.rootLayout.setOnClickListener {
            onClickListener?.onItemClicked(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        // A null list reports 0, so onBindViewHolder is never reached with a null list.
        return bookmarkPlaces?.size ?: 0
    }

    class BookmarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder throw at creation if row_dialog_location lacks any of these ids.
         */
        val nameView: TextView = itemView.findViewById(R.id.tvBookMarkName)!!
        val addressView: TextView = itemView.findViewById(R.id.tvLocation)!!
        val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)!!
        val categoryIcon: ImageView = itemView.findViewById(R.id.ivCategory)!!
        val rootLayout: LinearLayout = itemView.findViewById(R.id.llMain)!!
    }
}
