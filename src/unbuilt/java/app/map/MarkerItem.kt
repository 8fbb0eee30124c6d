package app.map

import com.google.maps.android.clustering.ClusterItem
import gs.MapMarker
import com.google.android.gms.maps.model.LatLng
import com.prilaria.appmodel.ImagePath

// ClusterItem implementation
internal class MarkerItem(private val marker: MapMarker) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(marker.latitude, marker.longitude)

    override fun getTitle(): String? = marker.title

    override fun getSnippet(): String? = marker.snippet

    // No z-order of its own: the library stacks items by its default.
    override fun getZIndex(): Float? = null

    val imagePath: ImagePath? get() = marker.icon

    /**
     * Equality and hash follow the wrapped marker only, so items wrapping equal markers count as
     * the same item.
     */
    override fun equals(other: Any?): Boolean =
            other is MarkerItem && marker == other.marker

    override fun hashCode(): Int = marker.hashCode()
}
