/*
 * Glide listener that draws the overlay drawable on top of the loaded image, as the upper layer of
 * a two-layer LayerDrawable set directly on the target view.
 */
package app.common

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class OverlayRequestListener(
	private val targetImageView: ImageView,
	private val overlay: Drawable?
) : RequestListener<Drawable> {

	override fun onResourceReady(
		resource: Drawable,
		model: Any,
		target: Target<Drawable>?,
		dataSource: DataSource,
		isFirstResource: Boolean
	): Boolean {
		overlay?.let {
			val layers = arrayOf<Drawable?>(resource, it)
			val layerDrawable = LayerDrawable(layers)
			targetImageView.setImageDrawable(layerDrawable)
			// Returning true tells Glide the result is handled, so it does not also set the plain
			// resource.
			return true
		}
		// With no overlay, Glide displays the resource itself.
		return false
	}

	override fun onLoadFailed(
		e: GlideException?,
		model: Any?,
		target: Target<Drawable>,
		isFirstResource: Boolean
	): Boolean {
		// Load failures are left to Glide's normal handling.
		return false
	}
}
