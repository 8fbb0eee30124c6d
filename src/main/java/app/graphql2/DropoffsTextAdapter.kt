/*
 * Turns a JSON object with four string fields into LaasParentModel.Labels1 and back. fromJson
 * collects each field by name into a local variable, then builds the model and fails if any field
 * never appeared. toJson writes the same four names in a fixed order. Neither method opens or
 * closes the object, so the caller must already be inside it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads and writes LaasParentModel.Labels1 as a JSON object whose four string fields are all
 * required.
 */
object DropoffsTextAdapter : Adapter<LaasParentModel.Labels1> {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this order; a new field needs both a name here and a branch.
     */
    private val RESPONSE_NAMES = listOf(
            "dropoffsTitle",
            "dropoffsDescription",
            "dropoffsPointLabel",
            "orderDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Labels1 {
        var dropoffsTitle: String? = null
        var dropoffsDescription: String? = null
        var dropoffsPointLabel: String? = null
        var orderDescription: String? = null

        // Fields may arrive in any order, and any index other than 0 to 3 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dropoffsTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> dropoffsDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> dropoffsPointLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> orderDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field missing from the object leaves its variable null, so the matching !! throws
        // NullPointerException and no partial model is built.
        return LaasParentModel.Labels1(
                dropoffsTitle = dropoffsTitle!!,
                dropoffsDescription = dropoffsDescription!!,
                dropoffsPointLabel = dropoffsPointLabel!!,
                orderDescription = orderDescription!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Labels1) {
        writer.name("dropoffsTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsTitle)

        writer.name("dropoffsDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsDescription)

        writer.name("dropoffsPointLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsPointLabel)

        writer.name("orderDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderDescription)

    }
}
