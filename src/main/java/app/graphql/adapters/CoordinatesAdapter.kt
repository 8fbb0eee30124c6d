package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.Location2

object CoordinatesAdapter : Adapter<Location2> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location2 {
		var lat: Double? = null
		var longitude: Double? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				// Index 0 matches "lat" and 1 matches "long" by position in responseNames;
				// reordering that list without these branches swaps the two values.
				0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
				1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Both coordinates stay null when absent, so an empty object gives a Location2 with no
		// position.
		return Location2(
			lat = lat,
			longitude = longitude
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location2) {
		writer.name("lat")
		DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
		writer.name("long")
		DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
	}

	/**
	 * The wire name is "long" while the property is longitude; both lists here and the names in
	 * toJson must keep the same order and spelling.
	 */
	private val responseNames = listOf("lat", "long")
}
