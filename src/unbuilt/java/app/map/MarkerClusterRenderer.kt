package app.map

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import app.common.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.prilaria.appmodel.ImagePath
import com.prilaria.maps.google.GoogleMapProvider
import androidx.core.graphics.drawable.toBitmap

internal class MarkerClusterRenderer(
    private val context: Context,
    cm: ClusterManager<MarkerItem>,
    map: GoogleMap,
    private val provider: GoogleMapProvider,
) : DefaultClusterRenderer<MarkerItem>(context, map, cm) {
    private var iconView: View? = null
    private var textView: TextView? = null
    private var clusterBitmap: Bitmap? = null

    override fun onBeforeClusterRendered(cluster: Cluster<MarkerItem>, markerOptions: MarkerOptions) {
        when {
            // A custom view takes priority over a cluster bitmap, and both take priority over the
            // default cluster icon.
            iconView != null -> {
                // The count badge caps at nine, so a cluster of 12 shows "+9".
                textView?.text = "+${minOf(9, cluster.size)}"
                // The shared view is redrawn into a new bitmap after its text is set, so each
                // cluster gets its own count.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.createBitmapFromView(context, iconView!!)))
            }
            clusterBitmap != null -> markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterBitmap!!))
            else -> super.onBeforeClusterRendered(cluster, markerOptions)
        }
    }

    /**
     * This mirrors onBeforeClusterRendered so that existing cluster markers keep the same icon
     * when their size changes.
     */
    override fun onClusterUpdated(cluster: Cluster<MarkerItem>, marker: Marker) {
        when {
            iconView != null -> {
                textView?.text = "+${minOf(9, cluster.size)}"
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(Utils.createBitmapFromView(context, iconView!!)))
            }
            clusterBitmap != null -> marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterBitmap!!))
            else -> super.onClusterUpdated(cluster, marker)
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        // Only groups of two or more items are drawn as a cluster; a single item keeps its own
        // marker.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
        when (val imagePath = item.imagePath) {
            is ImagePath.Resource -> markerOptions.icon(provider.createBitmapDescriptor(context, imagePath.path))
            is ImagePath.Bitmap -> markerOptions.icon(BitmapDescriptorFactory.fromBitmap(imagePath.bitmap))
            is ImagePath.Drawable -> markerOptions.icon(BitmapDescriptorFactory.fromBitmap(imagePath.drawable.toBitmap()))
            is ImagePath.Url -> super.onBeforeClusterItemRendered(item, markerOptions)
            // Url and null paths get the default item icon here.
            null -> super.onBeforeClusterItemRendered(item, markerOptions)
        }
    }

    override fun onClusterItemUpdated(item: MarkerItem, marker: Marker) {
        when (val imagePath = item.imagePath) {
            is ImagePath.Resource -> marker.setIcon(provider.createBitmapDescriptor(context, imagePath.path))
            is ImagePath.Bitmap -> marker.setIcon(BitmapDescriptorFactory.fromBitmap(imagePath.bitmap))
            is ImagePath.Drawable -> marker.setIcon(BitmapDescriptorFactory.fromBitmap(imagePath.drawable.toBitmap()))
            is ImagePath.Url -> super.onClusterItemUpdated(item, marker)
            null -> super.onClusterItemUpdated(item, marker)
        }
    }

    fun setCustomIconView(iconView: View?, textViewId: Int?) {
        // Clearing the bitmap means passing a null view falls back to the default icon, not an
        // earlier bitmap.
        clusterBitmap = null
        this.iconView = iconView
        this.textView = if (iconView != null && textViewId != null) {
            // If the id is missing or is not a TextView, the view is still used but the count is
            // never written.
            iconView.findViewById<View>(textViewId) as? TextView
        } else null
    }
}
