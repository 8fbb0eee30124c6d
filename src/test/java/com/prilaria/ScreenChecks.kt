package com.prilaria

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The text of the banner toast (DialogUtils.showToast) showing over [activity], if any. */
fun shownToast(activity: Activity): String? =
    activity.findViewById<View>(android.R.id.content)?.findViewWithTag<View>("custom_toast")
        ?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()

/**
 * The texts of the banner toasts shown over [activity], the one it shows now and each one as it shows: a frame
 * scheduled while the looper idles moves the clock on, and can pass a banner's 2.5 s auto-hide before a test looks.
 */
fun toastsOver(activity: Activity): List<String> {
    val shown = java.util.concurrent.CopyOnWriteArrayList(listOfNotNull(shownToast(activity)))
    activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child.tag == "custom_toast") child.findViewById<TextView>(R.id.tvDescription)?.let { shown += it.text.toString() }
        }

        override fun onChildViewRemoved(parent: View, child: View) = Unit
    })
    return shown
}

/** Runs the main looper until [done] holds (server answers come on OkHttp's threads), at most a minute. */
fun idleUntil(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(6000) {
        looper.idle()
        if (done()) return
        Thread.sleep(10)
    }
    looper.idle()
}

/** Lets posted work of the next [seconds] run (taps closer than a second to another are dropped). */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The device has an internet connection as [context] sees it (Robolectric's active network has no capabilities of its own). */
fun online(context: Context = RuntimeEnvironment.getApplication()) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Every text the views under [view] show. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every text the dialog shown last shows. */
fun latestDialogTexts(): List<String> = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView)

/**
 * Every node of the Compose trees under [view] (a ComposeView's child is its root), breadth first, measured and laid
 * out first as the compose test rule does (a lazy list composes its rows while it is measured). Read without a
 * compose test rule, whose coroutine checks fail on exceptions that other tests' background work left behind.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun composeNodes(view: View?): List<androidx.compose.ui.semantics.SemanticsNode> = when (view) {
    is androidx.compose.ui.platform.ViewRootForTest -> generateSequence(listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level ->
        level.flatMap { it.children }.ifEmpty { null }
    }.flatten().toList()
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every text the Compose trees under [view] show. */
fun composeTexts(view: View?): List<String> =
    composeNodes(view).mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() }

/** Taps the clickable node that holds [text] in the Compose trees under [view]. */
fun clickComposeText(view: View?, text: String) {
    val node = composeNodes(view).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() == text }
    generateSequence(node) { it.parent }.first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
        .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Forgets what the app builds once for its run from the Application and settings of that moment: DependencyProvider's
 * parts (the butler client from ButlerApi.ORCHESTRATOR_URL, the AppUtils of that Application) and ServiceLocator's
 * data component. On a device one Application lives per process; here each test starts another, and a later test
 * would get an earlier one's. Called after a test that built them (a category page, the butler chat).
 */
fun forgetPartsBuiltOnce() {
    val provider = app.di2.DependencyProvider::class.java
    val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
    provider.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
        val built = field.apply { isAccessible = true }.get(null) as Lazy<*>
        if (!built.isInitialized()) return@forEach
        // each part's lazy calls the provider's create<Part>() (localStoreLazy: createLocalStore)
        val create = provider.getDeclaredMethod("create" + field.name.removeSuffix("Lazy").replaceFirstChar { it.uppercase() })
            .apply { isAccessible = true }
        built.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            .set(built, { create.invoke(app.di2.DependencyProvider) })
        built.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(built, unset)
    }
    app.di.ServiceLocator::class.java.getDeclaredField("serviceInstance").apply { isAccessible = true }.set(null, null)
}

/**
 * Compose runs a window's work on AndroidUiDispatcher.Main, made once per JVM with the main thread's Choreographer.
 * Robolectric empties the main looper and makes a new Choreographer after each test: what the dispatcher had posted
 * for an earlier test that ended with Compose work pending is gone, yet it goes on waiting for it and never posts
 * again, so no Compose screen of a later test recomposes. This points it at this test's Choreographer and lets it post
 * again (the work it kept runs). Called before a test that waits for a Compose screen to change.
 */
fun composeDispatcherForThisTest() {
    val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main
    val dispatcher = main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
    val choreographer = android.view.Choreographer.getInstance()
    fun set(owner: Any, name: String, value: Any) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    synchronized(dispatcher.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)) {
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
    }
    dispatcher.dispatch(main, Runnable { })
}

/**
 * Touches the shown text [word] in [activity] as a finger does (down and up at its middle), after scrolling it into
 * view as a user would; fails when no such text shows.
 */
fun tapShownWord(activity: Activity, word: String) {
    idleFor(2)
    fun find(v: View): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == word && v.width > 0 && v.height > 0 -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    val target = find(activity.window.decorView) ?: error("no shown \"$word\"")
    target.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height), true)
    touchShown(target)
}

/** Whether [view] shows where a user sees it: shown, of some size, and within its window. */
fun onScreen(view: View): Boolean {
    if (!view.isShown || view.width <= 0 || view.height <= 0) return false
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val window = view.rootView
    return at[0] < window.width && at[0] + view.width > 0 && at[1] < window.height && at[1] + view.height > 0
}

/** The text [word] shown on screen under [root], if any. */
fun shownWord(root: View, word: String): TextView? = when {
    root is TextView -> root.takeIf { it.text.toString() == word && onScreen(it) }
    root is android.view.ViewGroup && root.isShown -> (0 until root.childCount).firstNotNullOfOrNull { shownWord(root.getChildAt(it), word) }
    else -> null
}

/** A finger on the text [word] shown under [root], a while after any earlier tap: the touch goes through the window to whatever takes it there. */
fun tapTheShownWord(root: View, word: String) {
    idleFor(2)
    touchShown(shownWord(root, word) ?: error("no shown \"$word\""))
}

/**
 * Branch's answer to the session the screen started (the splash, a link's trampoline): the link's data, handed to the
 * screen's callback as Branch does (its servers can't be had).
 */
fun branchAnswers(linkData: org.json.JSONObject) {
    val queue = org.robolectric.util.ReflectionHelpers.getField<Any>(io.branch.referral.Branch.getInstance(), "requestQueue_")
    // none queued: Branch has already answered the session itself (its servers can't be reached)
    val session = org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any?>(queue, "getSelfInitRequest") ?: return
    org.robolectric.util.ReflectionHelpers.getField<io.branch.referral.Branch.BranchReferralInitListener>(session, "callback_").onInitFinished(linkData, null)
}
