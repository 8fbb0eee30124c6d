package app.ordernow

import android.view.View
import android.widget.TextView
import com.prilaria.R
import menu.ShopTitleInfo

/**
 * The row above the shop details: shows the shop's name, hidden while there is none.
 */
class AboveDetailController(private val itemView: View) {
    private val tvShopName: TextView = itemView.findViewById(R.id.tvAboveDetailName)!!

    fun bind(info: ShopTitleInfo) {
        tvShopName.text = info.name
        itemView.visibility = if (info.name.isEmpty()) View.GONE else View.VISIBLE
    }
}
