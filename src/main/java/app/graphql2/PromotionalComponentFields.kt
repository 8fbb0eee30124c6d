/*
 * Holds the fields of a promotional component, including its display texts and colours, optional
 * service types and categories, and a required action.
 */
package app.graphql2

data class PromotionalComponentFields(
    val id: String,
    val background: String?,
    val banner: String?,
    val image: String?,
    val location: String,
    val name: String,
    val nameEn: String,
    val textColor: String,
    val backendName: String,
    val type: String,
    val promotionTypes: List<String>?,
    val functionalType: String?,
    val serviceTypes: List<ServiceType>?,
    val action: Action,
    val categories: List<Category>?
) {
    data class ServiceType(
        val id: String,
        val nameEn: String
    )

    /**
     * type and route are required, while params may be null.
     */
    data class Action(
        val type: String,
        val route: String,
        val params: Params?
    )

    /**
     * targetId may be null, which is different from an empty list.
     */
    data class Params(
        val targetId: List<String>?
    )

    data class Category(
        val id: String,
        val image: String?,
        val name: String,
        val nameEn: String
    )
}
