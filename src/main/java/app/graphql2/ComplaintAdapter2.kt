/*
 * Converts a Complaint to and from JSON. fromJson reads named fields in any order into nullable
 * locals and builds the Complaint once the reader has no more matching names. Nested objects go to
 * TypedFragmentAdapter2, FullNameAdapter and NameAdapter2 through obj(). toJson writes the same
 * six keys in a fixed order. Neither method opens or closes the surrounding object; the caller
 * does that, as obj() does for the nested adapters here.
 */
package app.graphql2





import app.graphql2.SupportResponseModel.Complainee
import app.graphql2.SupportResponseModel.Complaint
import app.graphql2.SupportResponseModel.ComplaintReason
import app.graphql2.SupportResponseModel.ComplaintType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
internal object ComplaintAdapter2 : Adapter<Complaint> {
    /**
     * The position of each name is the index selectName returns, so reordering this list changes
     * which branch below handles which key.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "complaintType",
            "date",
            "id",
            "canCloseConversation",
            "complainee",
            "complaintReason",
        )

    /**
     * Keys may arrive in any order. Four of them (complaintType, date, id and
     * canCloseConversation) must be present, or the !! at construction throws. complainee and
     * complaintReason stay null when absent or null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Complaint {
        var complaintType: ComplaintType? = null
        var date: Any? = null
        var id: String? = null
        var canCloseConversation: Boolean? = null
        var complainee: Complainee? = null
        var complaintReason: ComplaintReason? = null
        // Each pass consumes one field. The loop ends only through the return in the else branch.
        while (true) {
            // Any result other than 0 to 5 falls to else, which builds the object from whatever
            // has been read so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                // true.obj() is used for complaintType, unlike the plain obj() used for the other
                // objects; toJson uses the same setting, so reads and writes stay matched.
                0 -> complaintType = TypedFragmentAdapter2.obj(
                    true
                ).fromJson(reader, customScalarAdapters)

                // date has no fixed type here: AnyAdapter keeps the raw JSON value (string,
                // number, map and so on) as Any, and toJson writes it back unchanged.
                1 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> canCloseConversation =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)

                // nullable() lets a JSON null through as null before FullNameAdapter is asked to
                // read an object.
                4 -> complainee =
                    FullNameAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                5 -> complaintReason =
                    NameAdapter2.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> return Complaint(
                    complaintType = complaintType!!,
                    date = date!!,
                    id = id!!,
                    canCloseConversation = canCloseConversation!!,
                    complainee = complainee,
                    complaintReason = complaintReason,
                )
            }
        }
    }

    /**
     * The output key order is fixed, whatever order fromJson saw. Nullable fields are written as
     * JSON null rather than being left out.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Complaint,
    ) {
        writer.name("complaintType")
        TypedFragmentAdapter2.obj(true)
            .toJson(writer, customScalarAdapters, value.complaintType)
        writer.name("date")
        AnyAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("canCloseConversation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canCloseConversation)
        writer.name("complainee")
        FullNameAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.complainee
        )
        writer.name("complaintReason")
        NameAdapter2.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.complaintReason
        )
    }
}
