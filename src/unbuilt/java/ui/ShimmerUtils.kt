package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.prilaria.R

/**
 * Loading placeholders: the shimmer sweeps over what its children draw, so each placeholder
 * block gets a plain light-grey fill.
 */
object ShimmerUtils {

    /** Fills [view], or each innermost child of it, with the placeholder grey. */
    @JvmStatic
    fun applyShimmerStyle(view: View) {
        if (view is ViewGroup && view.childCount > 0) {
            for (i in 0 until view.childCount) applyShimmerStyle(view.getChildAt(i))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.light_gray_e9))
        }
    }
}
