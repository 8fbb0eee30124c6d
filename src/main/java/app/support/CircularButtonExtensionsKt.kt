/*
 * Sets a circular progress button's background from a color resource, resolved against the
 * button's own context.
 */
package app.support

import androidx.core.content.ContextCompat
import com.prilaria.customeview.CircularProgressButton

fun CircularProgressButton.setButtonColor(colorRes: Int) {
    this.setButtonBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}
