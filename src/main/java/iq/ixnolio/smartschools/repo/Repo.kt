/*
 * Base for repositories, with a static helper and an inherited helper that each build a plain-text
 * multipart form field from a name and a value.
 */
package iq.ixnolio.smartschools.repo

import okhttp3.MultipartBody

@Suppress("unused")
abstract class Repo {
    companion object {
        @JvmStatic fun getPart(name: String, body: String) = MultipartBody.Part.createFormData(name, body)
    }

    protected fun toPart(name: String, body: String) = MultipartBody.Part.createFormData(name, body)
}
