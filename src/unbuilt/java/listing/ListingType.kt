package listing

/** Where a category listing is loaded from: the search index (Algolia) or the app's API. */
enum class ListingType {
    ALGOLIA,
    API,
}
