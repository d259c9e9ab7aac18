/*
 * Holds one student's mark and note for an exam. The isChanged and isItemSelected flags are
 * @Transient, so Gson leaves them out when converting to or from JSON.
 */
package iq.ixnolio.smartschools.staff.model

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.model.BaseModel

data class ExamMark(
        var mark: String? = null,
        val date: Long,
        @SerializedName("spy_id")
        val spyId: Long,
        var note: String? = null,
        val fullName: String,
        @Transient var isChanged: Boolean = false,
        @Transient var isItemSelected: Boolean = false
) : BaseModel()
