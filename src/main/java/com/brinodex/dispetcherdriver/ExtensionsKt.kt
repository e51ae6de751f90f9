/*
 * Gathers stateless helpers shared across the app: view visibility, name-based resource lookup,
 * date formatting, LiveData combinators, density conversion, keyboard and system UI control,
 * network error codes, RecyclerView diffing and drawable tinting. Resource helpers use either the
 * receiving Context or Application.getContext(), and size conversions read the system display
 * metrics. JvmName fixes the Java class name to ExtensionsKt.
 */
@file:JvmName("ExtensionsKt")

package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.brinodex.dispetcherdriver.Utils.DiffUtilCallback
import com.brinodex.dispetcherdriver.Utils.DiffUtilItem
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.HttpException
import timber.log.Timber

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showIf(b: Boolean) {
    if (b) show() else hide()
}

fun View.hideIf(b: Boolean) {
    showIf(!b)
}

/**
 * A true flag hides the view but keeps its layout space, while false makes it VISIBLE.
 */
fun View.invisibleIf(b: Boolean) {
    if (b) invisible() else show()
}

/**
 * getIdentifier returns 0 for an unknown name, and getString(0) then throws
 * Resources.NotFoundException.
 */
fun Context.getResourceString(key: String): String {
    return getString(resources.getIdentifier(key, "string", packageName))
}

fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

fun getCurrentDateTime(): Date {
    return Calendar.getInstance().time
}

/**
 * Each emission of any dependency reruns mapper, which ignores the emitted value and reads the
 * sources itself. A non-null defaultValue is set at once, while null leaves the result empty until
 * a source emits.
 */
fun <T> dependantLiveData(vararg dependencies: LiveData<out Any?>, defaultValue: T? = null, mapper: () -> T): LiveData<T> {
    val data = MediatorLiveData<T>()
    val observer = Observer<Any?> {
        data.value = mapper()
    }
    dependencies.forEach {
        data.addSource(it, observer)
    }
    if (defaultValue != null) {
        data.value = defaultValue
    }
    return data
}

/**
 * Rejected values are dropped, so the result keeps its last accepted value.
 */
fun <T>LiveData<T>.updateIf(condition: (T) -> Boolean): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    mediatorLiveData.addSource(this) {
        if (condition(it)) {
            mediatorLiveData.value = it
        }
    }
    return mediatorLiveData
}

fun <X, Y> LiveData<X>.mapIf(condition: (X) -> Boolean, mapper: (X) -> Y) : LiveData<Y> {
    val mediatorLiveData = MediatorLiveData<Y>()
    mediatorLiveData.addSource(this) {
        if (condition(it)) {
            mediatorLiveData.value = mapper(it)
        }
    }
    return mediatorLiveData
}

fun Activity.hideNavigationBar() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

fun Context.categoryToString(category: AdvertCategory): String {
    val resName = resources.getString(R.string.tr_market_category_prefix) + category.name.toLowerCase(Locale.ROOT)
    val resId = resources.getIdentifier(resName, "string", packageName)
    // An unknown name resolves to id 0, getString throws, and the text "null" is returned.
    return try {
        getString(resId)
    } catch (e: Exception) {
        "null"
    }
}

/**
 * Doubles the touch slop of ViewPager2's private inner RecyclerView through reflection, so a drag
 * must travel twice as far before paging starts, e.g. 8 px becomes 16 px; each further call
 * doubles it again.
 */
fun ViewPager2.reduceDragSensitivity() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop*2)
}

/**
 * The Int versions truncate: at density 2.0, 101 px gives 50 dp, and at 2.75, 10 dp gives 27 px.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Float.toDp(): Float = this / Resources.getSystem().displayMetrics.density

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

fun <T>MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}

/**
 * Re-sets the current value so observers are notified again.
 */
fun MutableLiveData<*>.call() {
    (this as MutableLiveData<Any?>).value = value
}

fun hideSoftKeyboard(activity: Activity) {
    activity.currentFocus?.hideSoftKeyboard(activity)
}

fun View.hideSoftKeyboard(activity: Activity) {
    val imm =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Logs the throwable and, outside DEBUG_MODE, reports it, then returns 0 for IOException, the
 * body's err.code for HttpException, CustomException's code, and -2 otherwise or when the body
 * cannot be read.
 */
fun Throwable.processError(): Int {
    Timber.tag("ProcessError").e(this)
    printStackTrace()
    val crashlytics = FirebaseCrashlytics.getInstance()
    if (!BuildConfig.DEBUG_MODE) {
        crashlytics.recordException(this)
    }

    if (this is IOException) {
        return 0
    } else if (this is HttpException) {
        try {
            val gson = Gson()
            val errorBody = this.response()?.errorBody()?.string()
            // Gson reads JSON numbers into this map as Doubles, so {"err":{"code":401}} yields
            // 401, while a body without err.code yields -2.
            val errorMap = gson.fromJson(errorBody, Map::class.java)
            val mapError = errorMap?.get("err") as? Map<*, *>
            val message = mapError?.get("message") as? String
            val code = (mapError?.get("code") as? Double)?.toInt()
            Timber.tag("ProcessError").e("message: {$message}; code: {$code}")
            return code ?: -2
        } catch (e: Exception) {
            crashlytics.log("Exception on processing HttpException: \nexc = {$e}\nhttpExc = {$this}")
            crashlytics.recordException(e)
            return -2
        }
    } else if (this is CustomException) {
        Timber.tag("ProcessError").e("CustomException exception: $this")
        return code
    } else {
        Timber.tag("ProcessError").e("Unknown exception: $this")
    }
    return -2
}

/**
 * Each pre-draw pass with more than one line shrinks the text by 1 px and cancels that draw; once
 * the text fits one line, the listener removes itself and drawing proceeds.
 */
fun TextView.autoSize() {
    val vto: ViewTreeObserver = this.viewTreeObserver

    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val isLastRender = if (lineCount == 1) {
                viewTreeObserver.removeOnPreDrawListener(this)
                true
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize-1)
                false
            }
            return isLastRender
        }
    })
}

fun <T: DiffUtilItem> RecyclerView.Adapter<*>.updateList(list: ArrayList<T>, newList: List<T>) {
    // The diff compares the old contents with newList before list is replaced, and it is
    // dispatched only after list holds the new items, so the adapter reads them when notified.
    val diffUtilResult = DiffUtil.calculateDiff(DiffUtilCallback(list, newList))
    list.clear()
    list.addAll(newList)
    diffUtilResult.dispatchUpdatesTo(this)
}

/**
 * For example, "DE" looks up the drawable "_de"; the result is 0 when no such drawable exists.
 */
fun String.countryImageRes(): Int {
    return Application.getContext().resources.getIdentifier("_" + this.lowercase(Locale.ROOT), "drawable", Application.getContext().packageName)
}

/**
 * An unknown code yields id 0, getString throws, and the code itself is returned unchanged.
 */
fun formatCurrency(currency: String): String {
    return try {
        val resourceId = Application.getContext().resources.getIdentifier(currency, "string", Application.getContext().packageName)
        Application.getContext().getString(resourceId)
    } catch (e: Resources.NotFoundException) {
        currency
    }
}

fun Drawable.toBlack(): Drawable {
    // mutate() keeps the filter from recolouring other drawables that share this resource's state.
    mutate()
    // Zeroes the colour rows and keeps alpha, so pixels turn black with their original
    // transparency.
    colorFilter = ColorMatrixColorFilter(
        floatArrayOf(
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    )
    return this
}

fun Drawable.changeColor(r: Float, g: Float, b: Float, a: Float): Drawable {
    mutate()
    // Scales each channel without offset, so (1, 0, 0, 1) keeps only red at full alpha.
    colorFilter = ColorMatrixColorFilter(
        floatArrayOf(
            r, 0f, 0f, 0f, 0f,
            0f, g, 0f, 0f, 0f,
            0f, 0f, b, 0f, 0f,
            0f, 0f, 0f, a, 0f
        )
    )
    return this
}

fun fromHtml(source: String): Spanned {
    // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(source)
    }
}
