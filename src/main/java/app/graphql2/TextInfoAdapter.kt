/*
 * Maps a flat JSON object with three strings and one boolean to AssignmentPreferenceModel.Skill
 * and back. fromJson collects the keys in any order, matching each by its index in FIELD_NAMES. It
 * then requires all four values, and toJson writes them back in list order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TextInfoAdapter : Adapter<AssignmentPreferenceModel.Skill> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentPreferenceModel.Skill {
        var _description: String? = null
        var _id: String? = null
        var _isActive: Boolean? = null
        var _title: String? = null
        // Because matching goes by name, input key order does not matter; for example, title
        // arriving first still lands in case 3.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The case numbers must follow FIELD_NAMES exactly; the list holds description,
                // id, isActive and title at positions 0 to 3.
                0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is optional here; any missing key leaves a null that !! turns into a
        // NullPointerException.
        return AssignmentPreferenceModel.Skill(
            description = _description!!,
            id = _id!!,
            isActive = _isActive!!,
            title = _title!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignmentPreferenceModel.Skill
    ) {
        // Output always contains exactly these four keys, whatever order the input used.
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isActive")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * Order matters only for fromJson case matching; changing it requires renumbering the when
     * branches.
     */
    private val FIELD_NAMES = listOf(
        "description",
        "id",
        "isActive",
        "title"
    )
}
