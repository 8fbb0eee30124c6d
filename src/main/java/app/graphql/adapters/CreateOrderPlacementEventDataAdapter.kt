/*
 * Handles the bureau object returned by the order-placement-event mutation, whose only field,
 * createOrderPlacementEvent, is read and written by ErrorsAdapter3 through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOrderPlacementEventMutation

object CreateOrderPlacementEventDataAdapter :
    Adapter<BureauLogOrderPlacementEventMutation.Bureau> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BureauLogOrderPlacementEventMutation.Bureau {
    var createOrderPlacementEvent:
        BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Delegates to ErrorsAdapter3; the false flag is passed the same way in
        // toJson.
        0 -> createOrderPlacementEvent = ErrorsAdapter3.obj()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // createOrderPlacementEvent is required; if the response lacks it, the !! throws and no Bureau
    // is built.
    return BureauLogOrderPlacementEventMutation.Bureau(
    createOrderPlacementEvent = createOrderPlacementEvent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BureauLogOrderPlacementEventMutation.Bureau,
  ) {
    // Serialization mirrors fromJson, with the same key and the same obj()-wrapped ErrorsAdapter3,
    // so output written here reads back through fromJson.
    writer.name("createOrderPlacementEvent")
    ErrorsAdapter3.obj().toJson(writer, customScalarAdapters,
        value.createOrderPlacementEvent)
  }

  /**
   * With a single entry, selectName yields 0 for createOrderPlacementEvent and -1 when the object
   * ends.
   */
  private val RESPONSE_NAMES: List<String> = listOf("createOrderPlacementEvent")
}
