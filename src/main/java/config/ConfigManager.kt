package config

import ticket.ZendeskHelper

/** Settings of the support centre's complaint form. */
class ConfigManager private constructor() {

    /** The general inquiry asks for a topic when the Zendesk config lists topics. */
    fun isComplaintTopicsEnabled(): Boolean = ZendeskHelper.getEnglishTopics().isNotEmpty()

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
