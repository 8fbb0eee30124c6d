package app.graphql.adapters

import app.graphql.SupportComplaintsQuery.NodeWithTypeName
import app.graphql2.ComplaintAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Same pattern as a typename-plus-fragment node: "__typename" is read here, then the whole object
 * is handed to ComplaintAdapter.
 */
object TypenamedFieldAdapter : Adapter<NodeWithTypeName> {

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWithTypeName {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // Works only after the rewind, so the fragment sees every field of the object, including
        // "__typename".
        val supportComplaintModel = ComplaintAdapter.fromJson(reader, customScalarAdapters)
        return NodeWithTypeName(
            typename = typename!!,
            supportComplaintModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWithTypeName) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written first; the complaint fields land beside "__typename" in one object.
        ComplaintAdapter.toJson(writer, customScalarAdapters, value.supportComplaintModel)
    }

}
