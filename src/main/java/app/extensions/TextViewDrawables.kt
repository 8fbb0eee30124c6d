package app.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the image at [url] as the text's end drawable; an empty url clears it.
 */
fun TextView.setDrawableEnd(url: String?) {
    if (url.isNullOrEmpty()) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        return
    }
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null)
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
