package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Reads and writes SupportResponseModel with the Apollo adapter pattern; only status is required,
 * the other three fields may be absent or null.
 */
object ComplaintDataAdapter: Adapter<SupportResponseModel> {
    private val RESPONSE_NAMES = listOf("complaint", "primaryReasons", "secondaryReasons", "status")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportResponseModel {
        var status: SupportResponseModel.Status? = null
        var complaint: SupportResponseModel.Complaint? = null
        var primaryReasons: List<SupportReasons.PrimaryReason>? = null
        var secondaryReasons: List<SupportResponseModel.SecondaryReason>? = null
        // Fields may arrive in any order; selectName gives the index in RESPONSE_NAMES, or -1 for
        // an unknown name or the end of the object, which ends the loop.
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { complaint = ComplaintAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }
            1 -> { primaryReasons = ServiceAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            2 -> { secondaryReasons = ServiceAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            // Status is not wrapped in nullable(), so a JSON null here fails inside the nested
            // adapter.
            3 -> { status = TitleTypeAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            else -> return SupportResponseModel(
                complaint = complaint, primaryReasons = primaryReasons, secondaryReasons = secondaryReasons,
                status = status!!
            )
        } while (true)
    }
    /**
     * Writes every field, including null ones, so the output always has all four keys in
     * RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportResponseModel) {
        writer.name("complaint"); ComplaintAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.complaint)
        writer.name("primaryReasons"); ServiceAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.primaryReasons)
        writer.name("secondaryReasons"); ServiceAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.secondaryReasons)
        writer.name("status"); TitleTypeAdapter.obj().toJson(writer, customScalarAdapters, value.status)
    }
}
