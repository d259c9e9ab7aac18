// Stand-in for the informramiz file picker (com.github.informramiz.androidfilepickerlibrary, unserved): picks one document and reads its name.
package com.github.informramiz.androidfilepickerlibrary

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment

/**
 * [pickFile] opens the system document chooser with [REQUEST_CODE]; the host hands its activity result to
 * [onActivityResult], which answers a [FileInfo] for a chosen document, or null.
 */
class FilePicker private constructor(private val activity: Activity?, private val fragment: Fragment?) {

    constructor(activity: Activity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    init {
        appContext = (activity ?: fragment?.context)?.applicationContext ?: appContext
    }

    fun pickFile(mimeType: String = "*/*") {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType)
        if (fragment != null) fragment.startActivityForResult(intent, REQUEST_CODE)
        else activity?.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 1

        private var appContext: Context? = null

        @JvmStatic
        fun canHandleActivityResult(requestCode: Int): Boolean = requestCode == REQUEST_CODE

        @JvmStatic
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): FileInfo? {
            if (!canHandleActivityResult(requestCode) || resultCode != Activity.RESULT_OK) return null
            val uri = data?.data ?: return null
            val name = displayName(uri) ?: uri.lastPathSegment ?: "file"
            val dot = name.lastIndexOf('.')
            val extension = if (dot >= 0 && dot < name.length - 1) name.substring(dot + 1) else null
            return FileInfo(uri, name, uri.path ?: uri.toString(), extension)
        }

        private fun displayName(uri: Uri): String? {
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
            val resolver = appContext?.contentResolver ?: return null
            return try {
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
