/*
 * Menu search bar row. It starts hidden, setItem stores the navigation source, and showing the row
 * attaches a listener that opens menu search. The source is read at click time, so it is the
 * latest one passed to setItem.
 */
package app.ordernow

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import app.binding.ItemMenuSearchBinding
import app.common.Utils
import com.prilaria.shopmenu.MenuSearchActivity
import app.menu.MenuHeaderInfo
import app.common.ViewUtils

class SearchBarHolder(private val binding: ItemMenuSearchBinding, private val objUtils: Utils) {

    private lateinit var item: MenuHeaderInfo
    /**
     * Stays null until setItem runs, and is passed as-is to the search intent.
     */
    private var navigationSource: Analytics.NavigationSource2? = null

    init {
        ViewUtils.hide(binding.root)
    }

    private fun openSearch(holder: SearchBarHolder, view: View) {
        if (holder.objUtils.isClickAllowed()) {
            // The view's context must be an AppCompatActivity or this cast throws. The search
            // result returns to that activity's onActivityResult with request code 104.
            val context = holder.binding.root.context as AppCompatActivity
            context.startActivityForResult(
                MenuSearchActivity.createIntent(
                    holder.binding.root.context,
                    holder.navigationSource
                ), 104
            )
        }
    }

    fun setItem(item: MenuHeaderInfo, navigationSource: Analytics.NavigationSource2?) {
        this.item = item
        this.navigationSource = navigationSource
    }

    fun setVisible(show: Boolean) {
        if (show) {
            ViewUtils.show(binding.root)
            // The listener is set again each time the row is shown, replacing the earlier one.
            // Hiding leaves it attached.
            binding.menuSearch.searchBar.setOnClickListener { view -> openSearch(this, view) }
        } else {
            ViewUtils.hide(binding.root)
        }
    }
}
