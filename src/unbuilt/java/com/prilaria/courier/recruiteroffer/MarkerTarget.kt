/*
 * When the image load delivers a bitmap, this puts the bitmap into an inflated courier marker
 * layout. It then renders that view into a drawable and adds it as a marker on the activity's map
 * at the stored coordinates.
 */
package com.prilaria.courier.recruiteroffer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.prilaria.R
import de.hdodenhof.circleimageview.CircleImageView
import v5.c_2
import w5.f_2

class MarkerTarget(
    private val activity: SendOfferRecruitedCourierActivity,
    private val latitude: Double,
    private val longitude: Double
) : c_2<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(
        resource: Bitmap,
        transition: f_2<in Bitmap>?
    ) {
        // Stops here so no marker is added while the activity is closing.
        if (activity.isFinishing) return

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the view is only turned into a drawable and never
        // attached to the screen.
        val rootView = inflater.inflate(R.layout.custom_marker_courier_order, null)

        val image = rootView.findViewById<CircleImageView>(R.id.ivPin)
        image.setImageBitmap(resource)

        activity.mapProvider.addMarker(
            activity.objUtils.createDrawableFromView(activity, rootView),
            latitude,
            longitude,
            null,
            null,
            false,
            null
        )
    }
}
