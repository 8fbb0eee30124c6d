/*
 * Holds the Gson-deserialized help-center sections and articles and answers navigation queries
 * over them: root topics, the children of a given parent id, and items matching a support context.
 * Two synthetic parent ids, 1 and 2, stand for the need-more-help and contact-us entries;
 * getNeedMoreHelp hands one out and getAllChildren expands it into the configured about and
 * contact sections. The configured ids arrive as strings and are parsed to Long at every
 * comparison.
 */
package com.prilaria.bean.zendesk


import com.google.gson.annotations.SerializedName
import android.content.Context
import com.prilaria.R
import com.prilaria.zendesk.bean.SupportAction
import com.prilaria.zendesk.bean.SupportContext

data class SupportDataTree(
    @SerializedName("sections") private val sections: List<SectionItem> = ArrayList(),
    @SerializedName("articles") private val articles: List<ArticleItem> = ArrayList(),
    @SerializedName("contact_us_section_id") val contactUsSectionId: String = "",
    @SerializedName("about_prilaria_section_id") val aboutPrilariaSectionId: String = "",
    @SerializedName("label_need_more_help") private val needMoreHelpLabel: String? = null
) {

    /**
     * Top-level topics are root sections whose parent id is 0 or null, leaving out the about and
     * contact us sections. The list is computed once, on first access.
     */
    // the JVM getter of this delegate would clash with getAllTopics()
    @get:JvmName("allTopicsValue")
    private val allTopics: List<SectionItem> by lazy {
        sections.filter {
            // An empty configured id is read as "0", and a non-numeric one makes toLong throw
            // NumberFormatException.
            it.id != (aboutPrilariaSectionId.ifEmpty { "0" }).toLong()
                    && it.id != (contactUsSectionId.ifEmpty { "0" }).toLong()
                    && (it.parentSectionId != null && it.parentSectionId == 0L || it.parentSectionId==null)
        }
    }

    fun getAllTopics() = allTopics

    fun getAllArticles(android: Boolean) =
        articles.filterNot { android.not() && it.supportAction == SupportAction.CHAT }

    /**
     * A null parentId yields id 1, whose children are the about and contact sections; any other
     * value yields id 2, which shows only the contact section. A null or empty label falls back to
     * the string resource.
     */
    fun getNeedMoreHelp(context: Context, parentId: Long?): SectionItem = SectionItem(
        if (parentId == null) NEED_MORE_HELP_ID else CONTACT_US_ID,
        if (needMoreHelpLabel.isNullOrEmpty()) context.getString(R.string.lbl_need_more_help) else needMoreHelpLabel
    )

    fun shouldShowNeedMoreHelp(parentId: Long) =
        parentId != CONTACT_US_ID && parentId != (contactUsSectionId.ifEmpty { "0" }).toLong()

    fun shouldShowFAQSection(parentId: Long?) =
        parentId != (contactUsSectionId.ifEmpty { "0" }).toLong()

    fun getSectionName(sectionId: Long) =
        sections.firstOrNull { it.id == sectionId }?.title.orEmpty()

    fun getAllChildren(parentId: Long, android: Boolean): MutableList<ZendeskItem> =
        mutableListOf<ZendeskItem>().apply {
            // Articles are added before sections, so for parentId 5 the result lists the matching
            // child articles of section 5 and then its subsections.
            when (parentId) {
                NEED_MORE_HELP_ID -> addAll(sections.filter {
                    it.id == (aboutPrilariaSectionId.ifEmpty { "0" }).toLong()
                            || it.id == (contactUsSectionId.ifEmpty { "0" }).toLong()
                })
                // Only the contact us section itself, when exactly one matches
                CONTACT_US_ID -> sections.singleOrNull {
                    it.id == (contactUsSectionId.ifEmpty { "0" }).toLong()
                }?.let { add(it) }
                else -> {
                    // CHAT articles are dropped unless android is true, as in getAllArticles.
                    addAll(
                        articles.getChildArticles(
                            parentId
                        ).filterNot { android.not() && it.supportAction == SupportAction.CHAT })
                    addAll(
                        sections.getChildSections(
                            parentId
                        )
                    )
                }
            }
        }

    /**
     * Null labelNames or description counts as no match; the description check is case-sensitive,
     * and articles come before sections in the result.
     */
    fun getTopItems(supportContext: SupportContext): List<ZendeskItem> = (articles.filter {
        it.labelNames?.contains(supportContext.getLabel()) ?: false
    }) + (sections.filter {
        it.description?.contains(supportContext.getLabel(), false) ?: false
    })

}

//region CONSTANTS
private const val NEED_MORE_HELP_ID = 1L // Root section id for need more help
const val CONTACT_US_ID = 2L // Root section id for contact us
//endregion
