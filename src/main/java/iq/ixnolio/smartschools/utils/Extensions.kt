/*
 * Top-level extension helpers: copying a picked file into the cache, formatting java.time values,
 * and converting epoch seconds or millis in the system zone. Others read night mode, add
 * RecyclerView dividers, convert dp, tint views, hide or show the keyboard, toggle refresh
 * indicators, read Parcelables across API levels, and set margins and visibility. The functions
 * share no state, and each one acts only on its receiver and arguments.
 */
package iq.ixnolio.smartschools.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.github.informramiz.androidfilepickerlibrary.FileInfo
import com.jude.easyrecyclerview.EasyRecyclerView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Saves a FileInfo to app's cache directory.
 *
 * @return File object (null if the file can't be opened)
 */
fun FileInfo.saveFile(context: Context): File? {
    // A null descriptor makes the function return null before any folder or file is created.
    val parcelFileDescriptor: ParcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
    val inputStream: InputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
    // Each call gets its own folder named by the current millis, so two picks with the same file
    // name do not overwrite each other.
    val outputDir = File(context.cacheDir, "${System.currentTimeMillis()}")
    if (!outputDir.exists())
        outputDir.mkdir()
    val outputFile = File(outputDir, name)
    val outputStream: OutputStream = FileOutputStream(outputFile)
    val buf = ByteArray(1024)
    var len: Int
    // read returns -1 at end of stream, which ends the loop; a 2500-byte file is copied as 1024,
    // 1024 and 452 bytes.
    while (inputStream.read(buf).also { len = it } > 0) {
        outputStream.write(buf, 0, len)
    }
    outputStream.flush()
    inputStream.close()
    outputStream.close()
    // The descriptor is closed last because the input stream reads from its file descriptor.
    parcelFileDescriptor.close()
    return outputFile
}

fun LocalDateTime.format(): String {
    // 24-hour clock, minutes only, with seconds dropped.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    return formatter.format(this)
}

fun LocalDate.format(): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return formatter.format(this)
}

fun LocalDate.toEpochSeconds(): Long? {
    // Midnight in the device zone; the result type is nullable, although atStartOfDay always
    // returns a value here.
    val zonedDateTime = atStartOfDay(ZoneId.systemDefault())
    return zonedDateTime?.toEpochSecond()
}

fun LocalTime.format(): String {
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return formatter.format(this)
}

fun Long.secondsToLocalDate(): LocalDate {
    // Seconds are scaled to millis first: 86400 becomes 86,400,000 ms, one day past the epoch, and
    // the date is then read in the system zone.
    return Instant.ofEpochMilli(this * 1000).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Long.secondsToLocalDateTime(): LocalDateTime {
    return Instant.ofEpochMilli(this * 1000).atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun Long.millisToLocalDate(): LocalDate {
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Long.millisToLocalDateTime(): LocalDateTime {
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun Context.isSystemInDarkTheme(): Boolean {
    // The mask keeps only the night bits; UNDEFINED and any other value count as not dark.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return  when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

fun RecyclerView.setDivider(drawableRes: Int) {
    val dividerItemDecoration = DividerItemDecoration(
        this.context,
        DividerItemDecoration.VERTICAL
    )
    // If the drawable resolves to null, no decoration is added at all, not even the default
    // divider.
    ContextCompat.getDrawable(this.context, drawableRes)?.let {
        dividerItemDecoration.setDrawable(it)
        addItemDecoration(dividerItemDecoration)
    }
}

/**
 * Uses the system display metrics rather than a context's, so 16.dp at density 2.0 gives 32f
 * pixels.
 */
val Number.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics
    )

fun View.setBackgroundTint(context: Context, color: Int) {
    // A state spec of 0 matches every state, so the color, resolved from a resource id, applies in
    // all states.
    this.backgroundTintList = ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(ContextCompat.getColor(context, color)))
}

fun ImageView.setImageTint(context: Context, color: Int) {
    this.imageTintList = ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(ContextCompat.getColor(context, color)))
}

fun EasyRecyclerView.showRefresh() {
    this.setRefreshing(true)
}

fun EasyRecyclerView.hideRefresh() {
    this.setRefreshing(false)
}

/**
 * Hide Keyboard and clear view focus.
 *
 * @param newFocusView move new focus on this element.
 */
fun Activity?.hideKeyboard(newFocusView: View? = null) {
    // Returns without hiding the keyboard if the activity is null or no view has focus.
    val v = this?.currentFocus ?: return
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        v.windowToken,
        0
    )
    v.clearFocus()
    // The old focus is cleared before the new view asks for focus.
    newFocusView?.requestFocus()
}

/**
 * Hide Keyboard.
 */
fun View.hideKeyboard() {
    (this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        this.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )

}

/**
 * Hide Keyboard.
 */
fun Fragment.hideKeyboard() {
    // activity is null when the fragment is detached; the nullable receiver then makes this a
    // no-op.
    this.activity.hideKeyboard()
}

/**
 * Show keyboard.
 */
fun Activity?.showKeyboard() {
    // Only sets the window soft-input mode, which asks for the keyboard to be visible when the
    // window gets focus.
    this?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

/**
 * Show keyboard.
 */
fun Fragment.showKeyboard() {
    this.activity.showKeyboard()
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // API 33 and later use the typed overload; older versions use a safe cast, so a value of
    // another type gives null.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * Defaults read the current margins. Only one of all,
 * vertical or horizontal applies, in that order. vertical keeps the sides and horizontal keeps top
 * and bottom.
 */
fun View.setMargins(
    all: Int? = null,
    vertical: Int? = null,
    horizontal: Int? = null,
    left: Int? = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int? = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int? = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int? = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // Views without params get wrap_content margin params, so they still receive margins.
    if (this.layoutParams == null)
        this.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    // Params of any other type are left unchanged, and no layout is requested.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as? ViewGroup.MarginLayoutParams
        // The defaults already carry the current margins; this fallback only matters when a caller
        // passes null explicitly.
        val topMargin = top ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin =
            bottom ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val rightMargin =
            right ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val leftMargin =
            left ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

        // With vertical = 8 and horizontal = 4, top and bottom become 8, the sides keep their
        // current values, and horizontal is ignored.
        when {
            all != null -> {
                p?.setMargins(all, all, all, all)
            }
            vertical != null -> {
                p?.setMargins(
                    leftMargin,
                    vertical,
                    rightMargin,
                    vertical
                )
            }
            horizontal != null -> {
                p?.setMargins(horizontal, topMargin, horizontal, bottomMargin)
            }
            else -> {
                p?.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            }
        }

        this.layoutParams = p
        // The params are reassigned and a layout is requested so the parent applies the new
        // margins.
        this.requestLayout()
    }
}

/**
 * Change visibility to View.GONE
 */
fun View.gone() {
    // GONE also removes the view's space from layout, unlike INVISIBLE below.
    this.visibility = View.GONE
}

/**
 * Change visibility to View.VISIBLE
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Change visibility to View.INVISIBLE
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}
