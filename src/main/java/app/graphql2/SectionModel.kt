package app.graphql2

/**
 * The SectionModel fragment model; its fields are the ones its adapters read and write.
 */
class SectionModel {
    data class Section(
        val typename: String,
        val title: String
    )

}
