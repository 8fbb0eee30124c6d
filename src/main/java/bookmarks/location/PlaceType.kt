/*
 * Maps free-text labels to fixed place types; each named type holds an English label first and an
 * Arabic label second.
 */
package bookmarks.location

internal enum class PlaceType(val tags: Array<String>) {
    HOME(arrayOf("Home", "المنزل")),
    WORK(arrayOf("Office", "العمل")),
    PARK(arrayOf("Park", "منتزه")),
    HOTEL(arrayOf("Hotel", "فندق")),
    SCHOOL(arrayOf("School", "المدرسة")),
    GYM(arrayOf("Gym", "نادي رياضي")),
    OTHER(arrayOf());

    companion object {
        /**
         * Matching is case-insensitive and partial, so "off" finds WORK through "Office"; when
         * nothing matches the result is OTHER.
         */
        fun findByTag(tag: String) = values()
            .firstOrNull { type -> type.tags.any { it.equals(tag, true) || it.contains(tag, true) } } ?: OTHER


        /**
         * Needs an exact case-insensitive label match and returns the label in the chosen
         * language, or null when nothing matches.
         */
        fun getLocalizedName(name: String, isArabic: Boolean): String? {
            val tag = entries
                .firstOrNull { type -> type.tags.any { it.equals(name, true) } }
                .let { if (isArabic) it?.tags?.get(1) else it?.tags?.get(0) }
            return tag
        }
    }
}
