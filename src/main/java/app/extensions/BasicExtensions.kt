/*
 * Collects extension helpers for views, colours, unit conversion, flows, LiveData and Retrofit
 * calls. The colour helpers parse hex strings: toRgbaHex first moves a trailing alpha pair to the
 * front, and makeTranslucentHex derives a half-alpha variant for disabled states. The flow helpers
 * bridge values into LiveData, wrap EditText edits in a callbackFlow fed by TextChangeWatcher, and
 * map ResultInfo successes through MapSuccessCollector. setupDotsIndicator pairs a RecyclerView
 * with a PagerSnapHelper so the snapped child counts as the current page, while
 * DotsPagerScrollListener reports scroll progress. awaitResult turns a Retrofit callback into a
 * suspension and cancels the call when the coroutine is cancelled.
 */
package app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.prilaria.ResultInfo
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import app.common.Utils
import app.common.Logger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose

/**
 * Runs the block only when the receiver is null, so the block always receives null; the receiver
 * is returned either way for chaining.
 */
fun <T> (T?).runIfNull(any: (T?) -> Unit) : T?{
    if (this == null){
        any(this)
    }
    return this
}

/**
 * Returns the block's result when runBlock is true, otherwise the same list instance untouched.
 */
fun <T> List<T>.mapListIf(runBlock: Boolean, block: (List<T>) -> List<T>) = if (runBlock) {
    block(this)
} else {
    this
}

/**
 * Only a MutableLiveData target is written; any other LiveData leaves values passing through with
 * no side effect. Writing value goes through setValue, which must run on the main thread.
 */
fun <T> Flow<T>.intoLiveData(liveData: LiveData<T>): Flow<T> {
    return onEach { (liveData as? MutableLiveData)?.value = it }
}
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}
fun AppCompatTextView.enableScrolling() {
    movementMethod = ScrollingMovementMethod()
    // The parent is asked not to intercept while the finger is down, so a scrolling parent does
    // not take drags meant for the text; the request is dropped on ACTION_UP. Returning false lets
    // the TextView's own touch handling, including the scrolling movement method, still run.
    setOnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
            // A clickable view already clicks from its own touch handling.
            if (!v.isClickable) performClick()
        }
        false
    }
}

fun <T, R> kotlinx.coroutines.flow.Flow<ResultInfo<T>>.mapOnSuccess(
    map: (T) -> R
): kotlinx.coroutines.flow.Flow<ResultInfo<R>> {
    // The returned flow is cold: each collection collects the upstream flow again through a fresh
    // MapSuccessCollector that forwards mapped results to the caller's collector.
    return object : kotlinx.coroutines.flow.Flow<ResultInfo<R>> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ResultInfo<R>>) {
            this@mapOnSuccess.collect(MapSuccessCollector(collector, map))
        }
    }
}
/**
 * A null argument leaves that margin as it is. Values are converted from dp using the display
 * density and truncated, e.g. 8dp at density 2.75 gives 22px. If the layout params are not margin
 * params, nothing changes and no layout is requested.
 */
fun View.setMargins(leftDp : Float?, topDp : Float?, rightDp : Float?, bottomDp : Float?){
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        leftDp?.let {
            leftMargin = viewDpToPixels(it)
        }
        topDp?.let {
            topMargin = viewDpToPixels(it)
        }
        rightDp?.let {
            rightMargin = viewDpToPixels(it)
        }
        bottomDp?.let {
            bottomMargin = viewDpToPixels(it)
        }
        // Changing the params fields alone takes effect only on a layout pass, so one is requested
        // here.
        this@setMargins.requestLayout()
    }
}
/**
 * The block mutates a copy of the receiver, and the copy is returned as an immutable list.
 */
inline fun <T> ImmutableList<T>.mutateList(block: (MutableList<T>) -> Unit): ImmutableList<T> = toMutableList().also(block).toImmutableList()

/**
 * Runs the block with the non-null receiver and returns the receiver unchanged, so it can sit in a
 * chain.
 */
fun <T> (T?).runIfNotNull(any: (T) -> Unit) : T?{
    if (this != null){
        any(this)
    }
    return this
}

fun Throwable.recordCrash() {
    FirebaseCrashlytics.getInstance().recordException(this)
}
/**
 * Entries iterate in the map's linked order, so this drops the oldest entry by insertion, or the
 * least recently accessed one in an access-order map; an empty map is left as is.
 */
fun <K, V> LinkedHashMap<K, V>.removeFirstEntry() {
    val iterator = this.entries.iterator()
    if (iterator.hasNext()) {
        iterator.next()
        iterator.remove()
    }
}

/**
 * A new Gson instance is created on every call.
 */
fun Any.toJson(): String = Gson().toJson(this)

// Background tint from a hex color string using ViewCompat
fun View.setBackgroundTint(color: String?) {
    // A null or empty string leaves the current tint untouched. A nine-character value is taken as
    // #RRGGBBAA and reordered to #AARRGGBB before parsing, and both steps run inside
    // Utils.runSafely.
    if (!color.isNullOrEmpty()) {
        Utils.runSafely {
            val convertedColorWith2DigitCode = color.toRgbaHex()
            ViewCompat.setBackgroundTintList(
                this, ColorStateList.valueOf(convertedColorWith2DigitCode.toColorInt())
            )
        }
    }
}

// This is only for disabled and enabled colors
fun View.setBackgroundTintState(color: String?) {
    if (!color.isNullOrEmpty()) {
        Utils.runSafely {

            val collorHex = color.toRgbaHex()
            val faderColor = collorHex.makeTranslucentHex()
            // The enabled spec is listed first, because ColorStateList uses the first spec that
            // matches; the disabled colour has its alpha halved. Example: #RRGGBBff becomes
            // #ffRRGGBB, then #7fRRGGBB since 255 / 2 = 127 = 0x7f. A seven-character #RRGGBB gets
            // alpha 80.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            // Create ColorStateList per status to enabled and disabled
            val colors = intArrayOf(collorHex.toColorInt(), faderColor.toColorInt())

            // Apply dynamic tint color
            ViewCompat.setBackgroundTintList(this, ColorStateList(states, colors))
        }
    }
}

fun CardView.setCardBackgroundHex(colorHex: String?) {
    // Unlike the tint helpers, this does no alpha reordering, so Color.parseColor reads a
    // nine-character string as #AARRGGBB. Null or empty input keeps the current background, and
    // unparseable input falls back to white.
    if (!colorHex.isNullOrEmpty()) {

        try {
            // Convert hex color to integer and set the background color for the CardView
            val colorInt = Color.parseColor(colorHex)
            this.setCardBackgroundColor(colorInt)
        } catch (e: IllegalArgumentException) {
            // Handle invalid hex color input
            Logger.error("CardViewExt :Invalid color hex: $colorHex, using default color.")
            this.setCardBackgroundColor(Color.WHITE)
        }
    }
}


fun TextView.setTextColorHex(color: String?) {
    if (!color.isNullOrEmpty()) {
        // runCatching discards a parse failure, which leaves the current text colour in place.
        runCatching {
            setTextColor(Color.parseColor(color))
        }
    }
}

//This is only for disabled and enabled colors
fun TextView.setTextColorState(color: String?) {
    // Builds the same enabled and disabled colour pair as setBackgroundTintState, applied to the
    // text colour instead.
    if (!color.isNullOrEmpty()) {
        Utils.runSafely {
            val collorHex = color.toRgbaHex()
            val faderColor = collorHex.makeTranslucentHex()
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            // Create ColorStateList per status to enabled and disabled
            val colors = intArrayOf(collorHex.toColorInt(), faderColor.toColorInt())
            // Apply dynamic color
            this.setTextColor(ColorStateList(states, colors))
        }
    }
}

fun TextView.setCompoundDrawableTintListComp(value: ColorStateList?) {
    // Each non-null start, top, end and bottom drawable is mutated first, so the tint does not
    // spread to other views sharing the same drawable state; a null list clears the tint.
    compoundDrawablesRelative.forEach {
        it?.mutate()?.setTintList(value)
    }
}

/**
 * Replaces any earlier click listener, routing clicks through SafeClickListener.
 */
fun View.setSafeClickListener(onSafeClick: View.OnClickListener) {
    setOnClickListener(SafeClickListener {
        onSafeClick.onClick(it)
    })
}

/**
 * Lambda form of setSafeClickListener with the same wrapping.
 */
fun View.setSafeOnClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
        onSafeClick(it)
    })
}
fun TextView.setStrikeThrough(){
    // Or-ing keeps the existing paint flags, such as anti-aliasing.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * false maps to GONE, so the view also gives up its layout space; setVisibleOrInvisible keeps that
 * space instead.
 */
fun View.setVisible(isVisible: Boolean) {
    if (isVisible) setVisible() else setGone()
}

fun View.setVisibleIf(shouldShow: Boolean) {
    if (shouldShow) setVisible() else setGone()
}
/**
 * Hiding uses GONE and stops the animation so it does not keep running while hidden.
 */
fun ShimmerFrameLayout.setShimmerActive(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
    if (show) startShimmer() else stopShimmer()
}
/**
 * Inside callbackFlow, this is the producer scope, so the watcher sends edits into the flow's
 * channel. Nothing is sent before the first edit. awaitClose keeps the producer alive until
 * collection ends, then detaches the watcher.
 */
fun EditText.textChangeFlow(): Flow<String> = callbackFlow {
    val watcher = TextChangeWatcher(this)
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun  @receiver:DrawableRes Int.getTintedDrawable(context: Context, @ColorInt color: Int, alphaFraction: Float) : Drawable?{
    // mutate gives this drawable its own state, so recolouring it does not change other uses of
    // the same resource. Only a GradientDrawable is recoloured; other drawables come back
    // unchanged. An alphaFraction of 0.5 gives alpha 127.
    val drawable = ContextCompat.getDrawable(context, this)?.mutate()
    (drawable as? GradientDrawable)?.apply {
        setColor(ColorUtils.setAlphaComponent(color, (alphaFraction * 255).toInt()))
    }
    return drawable
}
fun String.toDoubleOrDefault(default: Double = 0.0): Double {
    return this.toDoubleOrNull() ?: default
}
fun DotsIndicator.setupDotsIndicator(
    list : RecyclerView,
    pageCount : Int? = null ,
) {
    // The snap helper decides which child is the current page, and the pager reads it back through
    // findSnapView.
    val snapHelper = PagerSnapHelper().apply { attachToRecyclerView(list) }
    // Shared by addOnPageChangeListener and removeOnPageChangeListener so that the same listener
    // instance can be removed.
    var scrollListener: RecyclerView.OnScrollListener? = null

    pager = object : BaseDotsIndicator.Pager {
        override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
            if (smoothScroll) list.smoothScrollToPosition(item)
            else list.scrollToPosition(item)
        }

        override val isNotEmpty: Boolean get() = (list.adapter?.itemCount ?: 0) > 0
        // With items present, the count is the larger of pageCount and itemCount, e.g. pageCount 3
        // with 5 items gives 5 and pageCount 8 gives 8. With no adapter or no items it is 0.
        override val count: Int get() = if (list.adapter?.itemCount ?: 0 > 0) (pageCount ?: 0).coerceAtLeast(list.adapter?.itemCount ?: 0) else 0
        // -1 when no child is snapped.
        override val currentItem: Int get() = snapHelper.findSnapView(list.layoutManager)?.let { list.layoutManager?.getPosition(it) } ?: -1
        override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
            scrollListener = DotsPagerScrollListener(
                snapHelper,
                onPageChangeListenerHelper,
                this@setupDotsIndicator
            )
            // Kept in scrollListener so removeOnPageChangeListener() can remove the same instance.
            list.addOnScrollListener(scrollListener!!)
        }
        // Does nothing if no listener has been added yet.
        override fun removeOnPageChangeListener() {
            scrollListener?.let { list.removeOnScrollListener(it) }
        }
    }
}

fun View.setVisibleOrInvisible(shouldShow: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike setVisible(Boolean).
    if (shouldShow) setVisible() else setInvisible()
}

/**
 * Any HTTP response, including error status codes, resumes as success carrying the Response; only
 * onFailure, such as a network or conversion error, resumes as failure. Cancelling the coroutine
 * cancels the call.
 */
suspend fun <T: Any> Call<T>.awaitResult(): ResultInfo<Response<T>> =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resume(ResultInfo.failure(t))
            }
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(ResultInfo.success(response))
            }
        })
    }
/**
 * Suspends until the flow completes; only a MutableLiveData target receives values.
 */
suspend fun <T> Flow<T>.collectIntoLiveData(liveData: LiveData<T>) {
    collect { (liveData as? MutableLiveData)?.value = it }
}

/**
 * applyDimension scales by display density and toInt truncates, e.g. 10dp at density 2.625 gives
 * 26.25, so 26px.
 */
fun Int.dpToPixels(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
fun Context.dpToPixels(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    ).toInt()
}
fun View.viewDpToPixels(dp: Float): Int{
    return context.dpToPixels(dp)
}
/**
 * The symbols come from locale, so one pattern can give different separators: 1234.5f with
 * "#,##0.00" is 1,234.50 in Locale.US and 1.234,50 in Locale.GERMANY.
 */
fun Float.formatFloat(decimalFormat : String, locale : Locale = Locale.getDefault()) : String {
    val df = DecimalFormat(decimalFormat, DecimalFormatSymbols(locale))
    return df.format(this)
}
fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Converts a 9-character RGBA hex color string (#RRGGBBAA) to ARGB format (#AARRGGBB).
 * Leaves other formats untouched.
 */
private fun String.toRgbaHex(): String {
    // Only an exact length of 9 is reordered, which assumes a leading '#'. A seven-character
    // #RRGGBB is returned unchanged.
    return if (this.length == 9) {
        val center = this.substring(1, 7)        // "00627f"
        val alpha = this.substring(7)            // "ff"
        "#$alpha$center"
    } else {
        this
    }
}

fun Context.getColorStateListCompat(@ColorRes colorRes: Int) = ContextCompat.getColorStateList(this, colorRes)
/**
 * Expects ARGB input from toRgbaHex. A nine-character value gets half its alpha, e.g. 0x10 = 16
 * becomes 8. Any other length gets alpha 80 placed before its digits after '#'.
 */
private fun String.makeTranslucentHex(): String {
    if (this.isEmpty()) return this
    val hex = this
    val alphaDec: String
    val colorPart: String
    if (hex.length == 9) {
        // Has alpha: #AARRGGBB
        colorPart = hex.substring(3) // "rrggbb"
        val alphaHex = hex.substring(1, 3)
        var alpha = alphaHex.toInt(16) / 2
        alphaDec = alpha.toString(16)
    } else {
        // No alpha: #RRGGBB
        colorPart = hex.substring(1) // "rrggbb"
        alphaDec = "80" // 50% transparency
    }

    // Padding keeps the alpha at two digits, e.g. 8 becomes 08, so the result is still an
    // #AARRGGBB string.
    return if (alphaDec.length == 1) {
        "#0$alphaDec$colorPart"
    } else {
        "#$alphaDec$colorPart"
    }
}

inline fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)
/**
 * The context comes from the lifecycle's coroutine scope. resumeWith ignores its result, so
 * resuming this continuation has no effect and any exception passed to it is dropped.
 */
inline fun Lifecycle.lifecycleContinuation(): kotlin.coroutines.Continuation<Unit> {
    return object : kotlin.coroutines.Continuation<Unit> {
        override val context: kotlin.coroutines.CoroutineContext
            get() = this@lifecycleContinuation.coroutineScope.coroutineContext

        override fun resumeWith(result: Result<Unit>) {}
    }
}
/**
 * The scope is tied to the lifecycle and is cancelled when the lifecycle is destroyed.
 */
inline fun Lifecycle.getLifecycleScope(): CoroutineScope = this.coroutineScope
/**
 * Returns x at index 0 and y at index 1, in window coordinates.
 */
inline fun View.getWindowLocation(): IntArray {
    val location = IntArray(2)
    getLocationInWindow(location)
    return location
}
/**
 * Works on a copy of the configuration so this context's own locale stays unchanged; a new
 * configuration context is created on every call.
 */
fun Context.getLocalizedString(locale: Locale, res: Int): String {
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config).getString(res)
}
inline fun View.setGone() {
    this.visibility = View.GONE
}

/** The colour as "#AARRGGBB". */
fun Int.toHexString(): String = String.format("#%08X", this)
