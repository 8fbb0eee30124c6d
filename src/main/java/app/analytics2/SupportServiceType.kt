package app.analytics2

/** The support service a buyer picks in the help sheet, as sent in "support_service.selected". */
enum class SupportServiceType(val value: String) {
    FAQS("faqs"),
    MORE_OPTIONS("more_options")
}
