// Stand-in for the informramiz file picker's FileInfo (com.github.informramiz.androidfilepickerlibrary, unserved): what was picked.
package com.github.informramiz.androidfilepickerlibrary

import android.net.Uri

/** [path] is the uri's path (a real file path for file:// uris); [extension] comes from [name]. */
data class FileInfo(val uri: Uri, val name: String, val path: String, val extension: String?)
