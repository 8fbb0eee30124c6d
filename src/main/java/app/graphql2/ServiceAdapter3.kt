/*
 * Converts a promotional component object with fifteen keys into PromotionalComponentFields and
 * back. Plain strings go through StringAdapter or NullableStringAdapter. action, serviceTypes and
 * categories are passed to their own object adapters, and serviceTypes and categories are read as
 * nullable lists. fromJson gathers keys in any order into locals and builds the model once no
 * listed key remains, and toJson writes the keys in the same order as RESPONSE_NAMES.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Every key has the same name in the model.
 */
object ServiceAdapter3: Adapter<PromotionalComponentFields> {
    /**
     * Each name's position is its case number in fromJson. For example, index 13 is action and 14
     * is categories, so inserting a key means renumbering every later case.
     */
    private val RESPONSE_NAMES = listOf("id", "background", "banner", "image",
        "location", "name", "nameEn", "textColor", "backendName", "type", "promotionTypes", "functionalType",
        "serviceTypes", "action", "categories")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentFields {
        // The id key is stored in componentId and passed back as id when the model is built.
        var componentId: String? = null; var background: String? = null;
        var banner: String? = null; var image: String? = null
        var location: String? = null; var name: String? = null; var nameEn: String? = null
        var textColor: String? = null; var backendName: String? = null; var type: String? = null
        var action: PromotionalComponentFields.Action? = null
        var promotionTypes: List<String>? = null; var functionalType: String? = null
        var serviceTypes: List<PromotionalComponentFields.ServiceType>? = null
        var categories: List<PromotionalComponentFields.Category>? = null
        // Eight keys are required: id, location, name, nameEn, textColor, backendName, type and
        // action. The other seven may be absent or null, and any unlisted key is skipped.
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { componentId = StringAdapter.fromJson(reader, customScalarAdapters)
        }
            1 -> { background = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            2 -> { banner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            3 -> { image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            4 -> { location = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            5 -> { name = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            6 -> { nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            7 -> { textColor = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            8 -> { backendName = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            9 -> { type = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // promotionTypes may be null as a whole, but each string inside goes through
            // StringAdapter and must be non-null.
            10 -> { promotionTypes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
            }
            11 -> { functionalType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            12 -> { serviceTypes = LocalizedNameAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            // action is an object without a nullable wrapper and is later unwrapped with !!, so
            // the response must carry it.
            13 -> { action = RouteParamsAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            // After the last listed key, selectName gives a result outside 0..14. The else branch
            // then builds the model, and any required key that was missing throws there through
            // !!.
            14 -> { categories = ImageNameAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            else -> return PromotionalComponentFields(id = componentId!!,
                background = background, banner = banner, image = image, location = location!!, name = name!!,
                nameEn = nameEn!!, backendName = backendName!!, functionalType = functionalType, type = type!!
                , textColor = textColor!!, promotionTypes = promotionTypes, action = action!!, serviceTypes = serviceTypes,
                categories = categories
            )
        } while (true)
    }
    /**
     * Every property is written even when null, so a null optional field appears as an explicit
     * JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentFields) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("background"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.background)
        writer.name("banner"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
        writer.name("image"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("location"); StringAdapter.toJson(writer, customScalarAdapters, value.location)
        writer.name("name"); StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn"); StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        writer.name("textColor"); StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("backendName"); StringAdapter.toJson(writer, customScalarAdapters, value.backendName)
        writer.name("type"); StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("promotionTypes"); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.promotionTypes)
        writer.name("functionalType"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.functionalType)
        writer.name("serviceTypes"); LocalizedNameAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.serviceTypes)
        writer.name("action"); RouteParamsAdapter.obj().toJson(writer, customScalarAdapters, value.action)
        writer.name("categories"); ImageNameAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }
}
