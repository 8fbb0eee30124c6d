/*
 * Holds a point's id and name and two doubles, lat and lng, with a toString that lists all four.
 */
package app.graphql2

data class StartingPointModel(
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double
){
    override fun toString(): String {
        return "StartingPointModel(id=$id, name=$name, lat=$lat, lng=$lng)"
    }

}
