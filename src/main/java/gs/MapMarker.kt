/*
 * Holds one map marker's position and optional display data. Equality compares only the private
 * id, so markers with the same id but different positions count as equal. The tag defaults to
 * latitude and longitude joined as text; for example, 1.5 and 2.0 give "1.52.0".
 */
package gs

import com.prilaria.appmodel.ImagePath

class MapMarker(
    private val id: String,
    val latitude: Double,
    val longitude: Double,
    val icon: ImagePath? = null,
    val title: String? = null,
    val snippet: String? = null,
    val tag: String? = "$latitude$longitude"
) {
    override fun equals(other: Any?): Boolean {
        return (other as? MapMarker)?.id == this.id
    }

    /**
     * Returns the same value for every instance, so any two markers with equal ids also have equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return 5
    }
}
