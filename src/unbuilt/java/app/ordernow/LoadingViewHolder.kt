package app.ordernow

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import shopdetails.LoadingItem

/**
 * Holder of the shop details menu loading row: the progress bar while loading, the error text
 * after a failure.
 */
class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val progress: ProgressBar = itemView.findViewById(R.id.pbMenuLoading)!!
    private val errorText: TextView = itemView.findViewById(R.id.tvMenuLoadingError)!!

    fun bindLoading(item: LoadingItem) {
        progress.visibility = if (item.isError) View.GONE else View.VISIBLE
        errorText.visibility = if (item.isError) View.VISIBLE else View.GONE
    }
}
