/*
 * Converts SubOrderDetailModel.OrderDetails to and from JSON. Its single field nextAction is a
 * nested object, which LabelDescriptionAdapter handles through obj(); the obj() wrapper opens and
 * closes that inner object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
internal object NextActionAdapter : Adapter<SubOrderDetailModel.OrderDetails> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.OrderDetails {
    var nextAction: SubOrderDetailModel.NextAction? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This uses LabelDescriptionAdapter for SubOrderDetailModel.NextAction;
        // LabelDescriptionAdapter2 is the one for LaasParentModel.NextAction.
        0 -> nextAction = LabelDescriptionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a nextAction key, the !! throws NullPointerException, so that field is required.
    return SubOrderDetailModel.OrderDetails(
      nextAction = nextAction!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.OrderDetails) {
    writer.name("nextAction")
    // Writing uses the same obj() wrapper, so the nested object's braces match what fromJson
    // expects.
    LabelDescriptionAdapter.obj().toJson(writer, customScalarAdapters, value.nextAction)
  }

  private val RESPONSE_NAMES = listOf("nextAction")
}
