package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetAssignmentPreferencesQuery

/**
 * Reads the "courier" field, which may be absent or null.
 */
object CourierAdapter3 : Adapter<GetAssignmentPreferencesQuery.Me> {
    private val RESPONSE_KEYS = listOf("courier")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAssignmentPreferencesQuery.Me {
        var courier: GetAssignmentPreferencesQuery.Courier? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // true.obj() passes true to the object adapter, as the wrapped type needs; keep it
                // identical in fromJson and toJson.
                0 ->
                    courier =
                        TypenameWrapperAdapter3.obj(true).nullable()
                            .fromJson(
                                reader,
                                customScalarAdapters)
                else -> break@loop
            }
        }

        return GetAssignmentPreferencesQuery.Me(courier = courier)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAssignmentPreferencesQuery.Me
    ) {

        writer.name("courier")
        // Must use the same true.obj() setting as the read path so writes mirror reads.
        TypenameWrapperAdapter3.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.courier)
    }
}
