/*
 * Loads a marker's URL icon as a bitmap, turns it into a 28dp marker image through the activity,
 * and adds it to the map at the marker's location. If no bitmap loads, it returns without adding
 * anything.
 */
package com.prilaria.courier.dispatcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.prilaria.appmodel.ImagePath
import app.common.dpToPx
import kotlinx.coroutines.yield
import maps.MarkerData
import app.checkout.MapMarker

internal class IconBitmapLoader(
    private val marker: MapMarker,
    private val activity: OrderAssignmentActivity,
) {
    suspend fun load() {
        val url = marker.icon as ImagePath.Url
        val bitmap = (url.loadBitmap(activity).value as Bitmap?) ?: return
        // If the coroutine was cancelled during loading, yield throws here, so no marker is built
        // or added.
        yield()
        val drawable = BitmapDrawable(activity.resources, bitmap)
        val size = 28.dpToPx
        val markerIcon = activity.createMarker(drawable, size, size)
        activity.mapProvider.addMarker(
            MarkerData(
                identifier = marker.id,
                latitude = marker.location.latitude,
                longitude = marker.location.longitude,
                imagePath = markerIcon?.let(ImagePath::Bitmap),
            )
        )
    }
}
