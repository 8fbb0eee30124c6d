package app.graphql.adapters

import app.graphql.UpdateUserLocationMutation.Data
import app.graphql.UpdateUserLocationMutation.UpdateUserLocation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Result of the update user location mutation, with a required updateUserLocation object.
 */
object UpdateUserLocationAdapter : Adapter<Data> {

    /**
     * The names of the properties that compose an object.
     */
    private val RESPONSE_NAMES = listOf("updateUserLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var updateUserLocation: UpdateUserLocation? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Non-nullable object adapter: a JSON null here fails while reading.
                0 -> updateUserLocation = Adapters.obj(ErrorsResultAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the field is absent; the result type does not allow null.
        return Data(
            updateUserLocation = updateUserLocation!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("updateUserLocation")
        // Written as a nested object under the same key it is read from.
        Adapters.obj(ErrorsResultAdapter).toJson(writer, customScalarAdapters, value.updateUserLocation)
    }

}
