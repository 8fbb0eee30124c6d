package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
/**
 * This one-field wrapper requires nextAction and throws when it is missing.
 */
internal object NextActionAdapter : Adapter<OrderStatusModel.OrderDetails> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderStatusModel.OrderDetails {
    var nextAction: OrderStatusModel.NextAction? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This uses LabelDescriptionAdapter for OrderStatusModel.NextAction;
        // LabelDescriptionAdapter2 is the one for LaasParentModel.NextAction.
        0 -> nextAction = LabelDescriptionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return OrderStatusModel.OrderDetails(
      nextAction = nextAction!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderStatusModel.OrderDetails) {
    writer.name("nextAction")
    LabelDescriptionAdapter.obj().toJson(writer, customScalarAdapters, value.nextAction)
  }

  private val RESPONSE_NAMES = listOf("nextAction")
}
