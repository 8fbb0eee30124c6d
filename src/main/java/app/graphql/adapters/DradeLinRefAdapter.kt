/*
 * Maps the data of the start-manually mutation to and from JSON. Its one field, dradeLin, is
 * delegated to StartShiftAdapter inside obj() and nullable(), and fromJson stops reading once
 * selectName reports no matching key.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinStartManuallyMutation

/**
 * dradeLin is read through the nullable wrapper with StartShiftAdapter, so it may be null.
 */
object DradeLinRefAdapter: Adapter<DradeLinStartManuallyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStartManuallyMutation.Data {
        var _dradeLin: DradeLinStartManuallyMutation.DradeLin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _dradeLin = StartShiftAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the required fields in the other adapters, no !! is applied here, so an absent
        // dradeLin yields Data with dradeLin set to null.
        return DradeLinStartManuallyMutation.Data(
            dradeLin = _dradeLin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStartManuallyMutation.Data) {
        writer.name("dradeLin")
        // The key is written before the value, so a null dradeLin comes out as "dradeLin": null.
        StartShiftAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}
