/*
 * Converts BonusDetailQuery.Payment to and from JSON that holds one required "bonus" object.
 * TypedNodeAdapter5, wrapped by obj(true), handles the contents of that object in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery

object BonusDataAdapter : Adapter<BonusDetailQuery.Payment> {
    private val BONUS_DATA_KEYS = listOf("bonus")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusDetailQuery.Payment) {
        writer.name("bonus")
        TypedNodeAdapter5.obj(true).toJson(writer, customScalarAdapters, value.bonus)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery.Payment {
        var bonus: BonusDetailQuery.BonusWithLabels? = null

        // selectName maps "bonus" to index 0, and any other result ends the loop. If the key
        // repeats, its later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(BONUS_DATA_KEYS)) {
                0 -> bonus = TypedNodeAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without "bonus" leaves the local null, and the !! then throws
        // NullPointerException.
        return BonusDetailQuery.Payment(bonus!!)
    }
}
