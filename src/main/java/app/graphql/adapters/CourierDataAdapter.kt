/*
 * Converts the Me object of GetCourierNafathAuthQuery, whose one field courierStatus is an
 * optional nested object handled by NafathStatusAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetCourierNafathAuthQuery.CourierStatus
import app.graphql.GetCourierNafathAuthQuery.Me

object CourierDataAdapter : Adapter<Me> {
    private val FIELD_NAMES = listOf("courierStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Me {
        var courierStatus: CourierStatus? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() lets a JSON null pass through as null, and obj() handles the braces
                // of an object that is present; either way courierStatus stays optional, so no !!
                // follows.
                0 -> courierStatus = NafathStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Me(courierStatus = courierStatus)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Me,
    ) {
        // A null courierStatus is written as JSON null rather than left out.
        writer.name("courierStatus")
        NafathStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierStatus)
    }
}
