/*
 * Converts the "nodes" key into a list of SubOrderDetailModel.Node and back, delegating each
 * element to SubOrderAdapter. Nullable wrappers sit at both the list level and the element level.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Maps the single nodes key onto SubOrderDetailModel.Items; the list and each element may be null.
 */
public object NodesAdapter4: Adapter<SubOrderDetailModel.Items> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubOrderDetailModel.Items {
    var nodes: List<SubOrderDetailModel.Node?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Reading the chain from inside out: obj() reads each element as an object with
        // SubOrderAdapter, the inner nullable() lets an element be null, list() reads the array,
        // and the outer nullable() lets the whole array be null. For example, [null, {...}] gives
        // a two-entry list whose first entry is null.
        0 ->
            nodes = SubOrderAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // If the "nodes" key is absent, nodes stays null and is passed on as is.
    return SubOrderDetailModel.Items(
      nodes = nodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubOrderDetailModel.Items,
  ) {
    writer.name("nodes")
    // The same wrapper chain writes the list back, emitting JSON null for a null list or for null
    // entries.
    SubOrderAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.nodes)
  }
}
