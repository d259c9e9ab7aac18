package iq.ixnolio.smartschools.customs.utils

import android.content.Context
import android.widget.Toast

/**
 * Short messages to the user as Android Toasts, one kind each: error, info, success and warn
 * show long, the *Short forms show briefly. With withIcon (the default) the text is led by a mark
 * that tells the kind apart. A null context (a detached fragment) or a null message shows nothing.
 */
object Toasts {

    private const val ERROR = "\u2716 "
    private const val INFO = "\u2139 "
    private const val SUCCESS = "\u2714 "
    private const val WARN = "\u26A0 "

    @JvmStatic
    @JvmOverloads
    fun error(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, ERROR, message, withIcon, Toast.LENGTH_LONG)

    @JvmStatic
    @JvmOverloads
    fun info(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, INFO, message, withIcon, Toast.LENGTH_LONG)

    @JvmStatic
    @JvmOverloads
    fun success(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, SUCCESS, message, withIcon, Toast.LENGTH_LONG)

    @JvmStatic
    @JvmOverloads
    fun warn(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, WARN, message, withIcon, Toast.LENGTH_LONG)

    @JvmStatic
    @JvmOverloads
    fun errorShort(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, ERROR, message, withIcon, Toast.LENGTH_SHORT)

    @JvmStatic
    @JvmOverloads
    fun infoShort(context: Context?, message: CharSequence?, withIcon: Boolean = true) =
        show(context, INFO, message, withIcon, Toast.LENGTH_SHORT)

    private fun show(context: Context?, mark: String, message: CharSequence?, withIcon: Boolean, duration: Int) {
        if (context == null || message == null) return
        val text: CharSequence = if (withIcon) mark + message else message
        Toast.makeText(context.applicationContext ?: context, text, duration).show()
    }
}
