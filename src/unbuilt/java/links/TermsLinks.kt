package links

/** The legal pages the app links to. */
enum class LinkType(val path: String) {
    TERMS_AND_CONDITION("terms-and-conditions"),
    SUBSCRIPTION_TNC("subscription-terms-and-conditions"),
}

/**
 * Where the legal pages are: the web base URL is a setting, like the API's.
 */
object TermsLinks {

    @JvmStatic
    var webBaseUrl: String = ""

    fun urlFor(type: LinkType): String = "${webBaseUrl.trimEnd('/')}/${type.path}"

    @JvmStatic
    fun getUrl(type: LinkType): String = urlFor(type)
}
