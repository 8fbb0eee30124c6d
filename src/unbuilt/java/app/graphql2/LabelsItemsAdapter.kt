package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object LabelsItemsAdapter : Adapter<LaasParentModel.Stacked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Stacked {
        var _labels: LaasParentModel.Labels1? = null
        var _items: LaasParentModel.Items? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() wraps the nested adapter so it reads a full JSON object for labels and
                // items.
                0 -> _labels = DropoffsTextAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> _items = ConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both nested objects are required; a missing key throws at the non-null assertion.
        return LaasParentModel.Stacked(
            labels = _labels!!,
            items = _items!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Stacked) {
        writer.name("labels")
        DropoffsTextAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
        writer.name("items")
        ConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.items)
    }

    private val FIELD_NAMES = listOf(
        "labels",
        "items"
    )
}
