/*
 * Hosts the support screens in a single FrameLayout created in code and swaps fragments into it by
 * its view id. The id is restored from saved state before the container is first used, so the
 * recreated container gets the same id that the restored fragments were attached to.
 * SupportHomeFragment is added only on a fresh start. The "opened_from" extra is checked on every
 * onCreate to report the analytics source.
 */
package com.prilaria.support

import app.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.graphql.BaseActivity

class SupportActivity : BaseActivity() {
    /**
     * The id is generated once and kept across recreation, so it stays stable for every fragment
     * transaction.
     */
    private var containerId = View.NO_ID

    /**
     * This is lazy so that its first access, in setContentView, comes after containerId is
     * restored; accessing it earlier would generate a new id.
     */
    private val container by lazy {
        FrameLayout(this)
            .apply { id = if (containerId != View.NO_ID) containerId else View.generateViewId() }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, openedFrom: Int): Intent =
            Intent(context, SupportActivity::class.java).putExtra(
                "opened_from",
                openedFrom
            )

    }

    private fun getSourceScreen(): String? {
        val openedFrom = intent.getIntExtra("opened_from", -1)
        // Only value 2 maps to a source, and a missing extra reads as -1, so no source is set.
        return if (openedFrom == 2) Analytics.Screen.SETTINGS_SCREEN.screenName else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before container is first touched on the next line.
        containerId = savedInstanceState?.getInt("container_id", View.NO_ID) ?: View.NO_ID
        setContentView(container)
        if (savedInstanceState == null) {
            replaceFragment(SupportHomeFragment.create())
        }
        getSourceScreen()?.let { Analytics.getInstance().setSupportSource(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", container.id)
    }


    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
    ) {
        // The back-stack entry is named after the fragment's simple class name, and without it
        // Back does not return to the replaced fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(container.id, fragment)
            .let { if (addToBackStack) it.addToBackStack(fragment::class.java.simpleName) else it }
            .commit()
    }
}
