/*
 * Converts LaasParentModel.OrderDetails to and from a JSON object with one required nextAction
 * key, whose nested object is read and written by LabelDescriptionAdapter2.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object NextActionAdapter2 : Adapter<LaasParentModel.OrderDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.OrderDetails {
        var nextAction: LaasParentModel.NextAction? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() handles the braces of the nested nextAction object, so
                // LabelDescriptionAdapter2 sees only its fields.
                0 -> nextAction = LabelDescriptionAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing nextAction key leaves the variable null, and the !! throws instead of building
        // OrderDetails.
        return LaasParentModel.OrderDetails(
            nextAction!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.OrderDetails) {
        writer.name("nextAction")
        LabelDescriptionAdapter2.obj().toJson(writer, customScalarAdapters, value.nextAction)
    }

    private val FIELD_NAMES = listOf(
        "nextAction",
    )
}
