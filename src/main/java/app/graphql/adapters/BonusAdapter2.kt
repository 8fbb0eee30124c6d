/*
 * Converts the bonus-detail payload between JSON and BonusDetailQuery.Details. Its only field is
 * an optional bonus object, which TypenameAdapter11 reads and writes through Apollo's buffered,
 * nullable object wrappers.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery

object BonusAdapter2 : Adapter<BonusDetailQuery.Details> {
    /**
     * Each branch index in fromJson is a position in this list, so a new key must be added at the
     * end together with a matching branch.
     */
    private val RESPONSE_KEYS = listOf("bonus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery.Details {
        var bonus: BonusDetailQuery.BonusWithDetails? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) buffers the nested object before TypenameAdapter11 reads it, and
                // nullable() lets a JSON null through. A null or an absent key leaves bonus null.
                0 -> bonus = TypenameAdapter11.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return BonusDetailQuery.Details(bonus)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusDetailQuery.Details) {
        writer.name("bonus")
        TypenameAdapter11.obj(true).nullable().toJson(writer, customScalarAdapters, value.bonus)
    }
}
