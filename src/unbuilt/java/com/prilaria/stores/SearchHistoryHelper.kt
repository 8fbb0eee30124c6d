package com.prilaria.stores

import android.content.Context
import org.json.JSONArray

/**
 * Recent search texts, kept per scope (and optionally per scope id, e.g. one list per category)
 * in shared preferences. Newest first, without repeats, at most [MAX_ENTRIES].
 */
class SearchHistoryHelper(context: Context?) {

    enum class SearchScope {
        CATEGORY,
        GROCERY,
    }

    private val prefs = context?.applicationContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun key(scope: SearchScope, scopeId: Any?) =
        if (scopeId == null || scopeId.toString().isEmpty()) scope.name else "${scope.name}_$scopeId"

    fun getHistory(scope: SearchScope, scopeId: Any? = null): MutableList<String> {
        val json = prefs?.getString(key(scope, scopeId), null) ?: return mutableListOf()
        val array = JSONArray(json)
        return MutableList(array.length()) { array.getString(it) }
    }

    /** Blank texts are not stored; a repeated text moves to the top. */
    fun addSearch(query: String?, scope: SearchScope, scopeId: Any? = null) {
        val text = query?.trim()
        if (text.isNullOrEmpty()) return
        val history = getHistory(scope, scopeId)
        history.remove(text)
        history.add(0, text)
        save(scope, scopeId, history.take(MAX_ENTRIES))
    }

    fun clearHistory(scope: SearchScope, scopeId: Any? = null) {
        prefs?.edit()?.remove(key(scope, scopeId))?.apply()
    }

    fun get(scope: SearchScope): List<String>? = getHistory(scope)

    fun add(query: String?, scope: SearchScope) = addSearch(query, scope)

    fun clear(scope: SearchScope) = clearHistory(scope)

    /** A category opened from home: kept under CATEGORY without an id (per-category searches carry one). */
    fun saveCategory(name: String?) = addSearch(name, SearchScope.CATEGORY)

    private fun save(scope: SearchScope, scopeId: Any?, history: List<String>) {
        prefs?.edit()?.putString(key(scope, scopeId), JSONArray(history).toString())?.apply()
    }

    companion object {
        private const val PREFS_NAME = "search_history"
        const val MAX_ENTRIES = 10
    }
}
