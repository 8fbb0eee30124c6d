/*
 * Supplies views for a marker's info window. getEmptyView always returns null.
 */
package gs

import android.view.View
import android.widget.TextView
import com.prilaria.R

class MarkerInfoWindow {

    fun getEmptyView(): View? = null

    /**
     * Writes the snippet, not a title, into the R.id.title view, and clears it when the snippet is
     * null. It throws if that view is missing, and returns a null view unchanged.
     */
    fun bindTitle(view: View?, snippet: String?): View? {
        if (view != null) {
            val titleText = view.findViewById<TextView>(R.id.title)!!

            if (snippet != null) {
                titleText.text = snippet
            } else titleText.text = ""
        }
        return view
    }
}
