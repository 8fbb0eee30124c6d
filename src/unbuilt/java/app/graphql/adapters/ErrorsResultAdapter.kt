package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserLocationMutation

object ErrorsResultAdapter : Adapter<UpdateUserLocationMutation.UpdateUserLocation> {
    /**
     * There is one name, so a3 returns 0 only for errors and every other key ends the loop.
     */
    private val RESPONSE_NAMES = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserLocationMutation.UpdateUserLocation {
        var errors: List<UpdateUserLocationMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each item is read by MessageInfoAdapter through d_2.c(..., false). The list
                // itself may be null.
                0 -> errors = MessageInfoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing errors field leaves the value null. It does not fail.
        return UpdateUserLocationMutation.UpdateUserLocation(
          errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserLocationMutation.UpdateUserLocation) {
        writer.name("errors")
        MessageInfoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
