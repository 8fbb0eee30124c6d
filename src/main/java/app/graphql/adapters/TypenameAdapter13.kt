/*
 * Apollo adapter for DradeLinGetBookableShiftsQuery's Flags, which pairs the __typename string
 * with a model that FlagsModelAdapter reads from the same JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql2.FlagsModelAdapter

object TypenameAdapter13 : Adapter<DradeLinGetBookableShiftsQuery.Flags> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery.Flags {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind moves the reader back to the start of the current object, so FlagsModelAdapter
        // can read fields the loop above already passed.
        reader.rewind()
        val flagsModel = FlagsModelAdapter.fromJson(reader, customScalarAdapters)
        return DradeLinGetBookableShiftsQuery.Flags(typename!!, flagsModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookableShiftsQuery.Flags) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The model's fields go straight into the same object after __typename, because
        // FlagsModelAdapter is not wrapped in obj().
        FlagsModelAdapter.toJson(writer, customScalarAdapters, value.flagsModel)
    }
}
