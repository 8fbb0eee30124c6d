package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.Location

object CoordinatesAdapter : Adapter<Location> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location {
		var lat: Double? = null
		var longitude: Double? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				// Index 0 matches "lat" and 1 matches "long" by position in responseNames;
				// reordering that list without these branches swaps the two values.
				0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Both coordinates stay null when absent, so an empty object gives a Location with no
		// position.
		return Location(
			lat = lat,
			long = longitude
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) {
		writer.name("lat")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
		writer.name("long")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)
	}

	/**
	 * The wire name is "long" while the property is longitude; both lists here and the names in
	 * toJson must keep the same order and spelling.
	 */
	private val responseNames = listOf("lat", "long")
}
