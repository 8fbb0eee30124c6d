package com.renvelia.behavioural

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.Keep
import com.renvelia.base.Environment
import com.renvelia.devicefingerprint.callback.BehaviourDataCallback
import com.renvelia.devicefingerprint.di.BehaviouralMetricsInjector
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.util.WeakHashMap
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Captures and aggregates user behavioral analytics within an [Activity].
 * Tracks typing patterns, special characters, keystrokes, backspaces,
 * number of EditText fields, session duration, taps, swipes, and scrolls.
 *
 * Usage:
 * BehaviouralDataMetrics.getInstance().captureBehaviouralAnalytics(hostActivity, userId, 30_000, callback)
 */
@Keep
class BehaviouralDataMetrics {

    init {
        BehaviouralMetricsInjector.builder()
            .build(Environment.ENV_PRODUCTION)
            .injectMembers(this)
    }

    @Inject
    internal lateinit var coroutineScopeIO: IOCoroutineDispatcher

    companion object {
        @Volatile
        private var INSTANCE: BehaviouralDataMetrics? = null

        fun getInstance(): BehaviouralDataMetrics {
            // Double-checked locking with @Volatile so only one instance is created across
            // threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BehaviouralDataMetrics().also { INSTANCE = it }
            }
        }
    }

    private var job: Job? = null

    internal var specialCharCount = 0
    internal var keystrokeCount = 0
    internal var backspaceCount = 0
    internal var fieldCount = 0
    internal var sessionStartTime = 0L
    internal var tapCount = 0
    internal var swipeCount = 0
    internal var scrollCount = 0

    private var initialX = 0f
    private var initialY = 0f
    /**
     * Shared between the scanning coroutine and the lifecycle callbacks on the main thread.
     */
    internal
    var delayDuration = 1000L // Delay time in milliseconds

    private val swipeThreshold = 100 // Threshold for detecting a swipe

    /**
     * Weak keys let destroyed EditTexts be collected without being removed by hand.
     */
    private val watcherMap = WeakHashMap<EditText, TextWatcher>()


    internal fun attachTextWatchersToAllEditTexts(activity: Activity) {

        try {
            val rootView: View = activity.window.decorView.rootView
            // The cast throws if the root is not a ViewGroup; the error is logged and no fields
            // are tracked on that pass.
            val editTexts = getAllEditTexts(rootView as ViewGroup)
            // fieldCount is overwritten with the latest scan, so it shows fields present at the
            // last pass, not the most ever seen.
            fieldCount = editTexts.size // Update fieldCount with the number of EditTexts
            for (editText in editTexts) {
                if (!watcherMap.containsKey(editText)) {

                    // Track taps on EditTexts
                    editText.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Taps on EditTexts are counted here, and also by the root listener if
                            // it receives the same down event.
                            tapCount++ // Increment tap count for each tap on EditText
                            DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438417724631034867L), "Tap on EditText detected: $tapCount")
                        }
                        // Returning false leaves the touch unconsumed, so the EditText still gets
                        // focus and the cursor.
                        false
                    }
                    // Attach TextWatcher to track keystrokes, backspaces, and special characters
                    val watcher = KeystrokeTextWatcher(editTexts,this)
                    editText.addTextChangedListener(watcher)
                    watcherMap[editText] = watcher
                }
            }
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
        }
    }

    class KeystrokeTextWatcher(private val editTexts: List<EditText>,
                               private val metrics: BehaviouralDataMetrics
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // count > after means the edit removes more characters than it inserts; the difference
            // is added, so deleting a 3-character selection adds 3, and replacing 3 characters
            // with 1 adds 2.
            if (count > after) {  // Backspace detected
                metrics.backspaceCount += count - after
                DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438418102588156915L), "Backspaces: ${metrics.backspaceCount}")
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // Calculate the total number of characters
            DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438417973739138035L),"Total Characters: ${editTexts.sumOf { it.text.toString().length }}")
            // Every field in the list is summed on each change, so the totals stay consistent even
            // when several fields are edited.
            val totalCharacters = editTexts.sumOf { it.text.toString().length }
            // keystrokeCount is the current total length of all tracked fields, not a running
            // count of key presses; deleting text lowers it and pasting raises it by the pasted
            // length.
            metrics.keystrokeCount = totalCharacters // Directly set the total character count
            // Calculate special characters separately
            metrics.specialCharCount = editTexts.sumOf { metrics.countSpecialCharacters(it.text.toString()) }
            DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438418038163647475L), "Total Special Characters: ${metrics.specialCharCount}")
        }
    }

    internal fun countSpecialCharacters(text: String): Int {
        val regex = Regex(`Deobfuscator$devicefingerprint$Release`.getString(-2438418918631943155L))
        return regex.findAll(text).count()
    }


    private var touchListener: View.OnTouchListener? = null

    private fun detectTouchEvents(activity: Activity) {

        try {
            val rootView: View = activity.window.decorView.rootView
            val viewGroup = rootView as ViewGroup
            touchListener = View.OnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = event.x
                        initialY = event.y
                        tapCount++ // Increment tap count on ACTION_DOWN
                    }
                    MotionEvent.ACTION_UP -> {
                        // Calculate the difference in the X and Y directions
                        val deltaX = event.x - initialX
                        val deltaY = event.y - initialY

                        // If the movement in either direction exceeds the swipe threshold, count it as a swipe
                        if (abs(deltaX) > swipeThreshold || abs(deltaY) > swipeThreshold) {
                            swipeCount++ // Increment swipe count if movement exceeds threshold
                        }
                    }
                    // This branch only fires if the listener receives ACTION_SCROLL; touch
                    // listeners may not receive it.
                    MotionEvent.ACTION_SCROLL -> {
                        scrollCount++ // Increment scroll count
                    }
                }
                DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438418145537829875L),"Taps: $tapCount, Swipes: $swipeCount, Scrolls: $scrollCount")

                // Returning false lets the event continue to normal handling.
                false
            }
            // Attach the listener to the root view
            viewGroup.setOnTouchListener(touchListener)
            viewGroup.setOnGenericMotionListener { _, event ->
                if (event.action == MotionEvent.ACTION_SCROLL) scrollCount++
                false
            }

        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
        }
    }

    internal fun disableTouchEvents(activity: Activity) {

        try {
            val rootView: View = activity.window.decorView.rootView
            val viewGroup = rootView as ViewGroup
            // Remove the OnTouchListener to stop tracking touch events
            viewGroup.setOnTouchListener(null)
            viewGroup.setOnGenericMotionListener(null)
            touchListener = null
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
        }
    }

    // Helper function to get all EditText views in the activity's view hierarchy
    private  fun getAllEditTexts(viewGroup: ViewGroup): List<EditText> {
        val editTexts = mutableListOf<EditText>()
        // Depth-first search, so fields appear in layout order and nested groups are searched
        // fully.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is EditText -> editTexts.add(child)
                is ViewGroup -> editTexts.addAll(getAllEditTexts(child))
            }
        }
        return editTexts
    }

    /**
     * Resets all internal counters to their default values.
     */
    private fun resetAllCounters() {
        specialCharCount = 0
        keystrokeCount = 0
        backspaceCount = 0
        fieldCount = 0
        tapCount = 0
        swipeCount = 0
        scrollCount = 0
        initialX = 0f
        initialY = 0f
        watcherMap.forEach { (editText, watcher) ->
            editText.removeTextChangedListener(watcher)
            editText.setOnTouchListener(null)
        }
        watcherMap.clear() // clear WeakHashMap
    }

    /**
     * Starts capturing analytics for the given activity and user.
     * Collects keystroke, backspace, and other metrics over a specified duration.
     * Returns the collected metrics via a callback once complete.
     */
    fun captureBehaviouralAnalytics(
        hostActivity: Activity,
        userId: String,
        duration: Long,
        callback: BehaviourDataCallback
    ) {


        try {

            // The instance is shared, so an earlier session is cancelled and its values cleared
            // before a new session starts; this also removes its watchers and empties watcherMap,
            // so fields are watched again with one watcher each.
            job?.cancel()
            resetAllCounters() // Reset the counters before starting a new capture session

            sessionStartTime = System.currentTimeMillis() // Record session start time
            detectTouchEvents(hostActivity) // Set up touch event listeners to capture interactions like tap, swipe, scroll


            // The loop re-scans the view tree on each pass so EditTexts added after capture starts
            // are picked up; watcherMap keeps a field from getting a second watcher.
            job = coroutineScopeIO.launch {

                // After duration milliseconds the loop is cancelled and null is returned, and
                // execution falls through to build the result; a job cancelled from outside skips
                // the rest instead.
                withTimeoutOrNull(duration) {
                    while (isActive) {
                        withContext(Dispatchers.Main) { attachTextWatchersToAllEditTexts(hostActivity) }
                        // delayDuration is read on every pass, so lifecycle changes to it take
                        // effect from the next wait.
                        delay(delayDuration)
                    }
                }

                fun calculateDuration(): Double {
                    val endTime = System.currentTimeMillis()
                    // Milliseconds to seconds, so 2500 ms elapsed gives 2.5.
                    return (endTime - sessionStartTime) / 1000.0  // Seconds with decimal
                }

                // Measured after the timeout ends, so the value is about duration divided by 1000,
                // plus any delay before the coroutine resumed.
                val sessionDuration = calculateDuration()

                // The counters are read on the main thread, where listeners update them.
                val metrics = withContext(Dispatchers.Main) { mapOf(
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438420761172913139L) to specialCharCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438420834187357171L) to keystrokeCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438420898611866611L) to backspaceCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438420963036376051L) to fieldCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438421010281016307L) to sessionDuration,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438421079000493043L) to tapCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438421117655198707L) to swipeCount,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438421164899838963L) to scrollCount
                ) }

                // Listener removal and the callback run on the main thread because views may only
                // be touched there.
                withContext(Dispatchers.Main) {
                    disableTouchEvents(hostActivity)
                    callback.onComplete(metrics)
                    // Counters are cleared only after the callback has received the map, so the
                    // reported values are not zeroed early.
                    resetAllCounters()
                }

            }


            val sessionJob = job
            // The callback stays registered until the host activity is destroyed; each capture
            // call registers one more.
            hostActivity.application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?){}
                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    if (activity == hostActivity) {
                        DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438419554287102963L),
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438419597236775923L)
                        )
                        // Resumed host activity returns to one scan per second.
                        delayDuration = 1000L
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity == hostActivity) {
                        DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438419893589519347L),
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438419936539192307L)
                        )
                        // While the host is paused, scans run every two seconds.
                        delayDuration = 2000L
                    }
                }


                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {
                    if (activity == hostActivity) {
                        // Cancelling here means the callback is never called for a session whose
                        // activity was destroyed.
                        sessionJob?.cancel()
                        if (job === sessionJob) resetAllCounters()
                        DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438420301611412467L),
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438420344561085427L)
                        )
                        DevicefingerprintLog.debug(`Deobfuscator$devicefingerprint$Release`.getString(-2438420537834613747L),
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438420580784286707L)
                        )
                        // Removing this callback keeps the application from holding the destroyed
                        // activity.
                        hostActivity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            })
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
        }
    }
}
