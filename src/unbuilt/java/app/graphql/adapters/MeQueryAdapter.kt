package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCardsQuery

/**
 * Reads the "me" user object of CashbackCardsQuery, delegating the object contents to
 * MeemCardsDataAdapter.
 */
object MeQueryAdapter : Adapter<CashbackCardsQuery.Data> {
    private val FIELD_NAMES = listOf("me")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CashbackCardsQuery.Data {
        var me: CashbackCardsQuery.MeUser? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nullable wrapper accepts a JSON null for "me"; obj() reads the nested JSON
                // object.
                0 -> me = MeemCardsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "me" is absent or null, MeQueryData holds null.
        return CashbackCardsQuery.Data(me = me)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CashbackCardsQuery.Data,
    ) {
        writer.name("me")
        MeemCardsDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
