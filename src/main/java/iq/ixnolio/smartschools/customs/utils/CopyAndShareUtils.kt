/*
 * Starts an ACTION_SEND chooser for text and an optional file, or puts text on the clipboard. A
 * null context makes either call do nothing.
 */
package iq.ixnolio.smartschools.customs.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Share text (and optionally a file) through the system chooser, or copy text to the clipboard.
 */
object CopyAndShareUtils {

    /** The FileProvider authority the app's manifest declares (as utils/FileUtils uses it). */
    private const val FILE_PROVIDER_AUTHORITY = "iq.ixnolio.alseraj.alameed.provider"

    @JvmStatic
    @JvmOverloads
    fun share(context: Context?, body: String?, file: File? = null, type: String = "text/plain") {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        intent.putExtra(Intent.EXTRA_TEXT, body ?: "")
        if (file != null) {
            // The authority has to match a FileProvider in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app picked in the chooser read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, "مشاركة")
        // A context that is not an Activity cannot start an activity without NEW_TASK.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    @JvmStatic
    fun copy(context: Context?, text: String?) {
        context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
