/*
 * A monthly timetable entry filled from JSON. Only courseName uses a different key, course_name,
 * and every field defaults to zero or empty.
 */
package iq.ixnolio.smartschools.staff.model

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.model.BaseModel

class TeMonthlyTimeTableItem : BaseModel() {

    var date : Long = 0
    var tpyId : Long = 0
    var classId : Long = 0
    var type : String = ""
    var state : Int = 0

    @SerializedName("course_name")
    var courseName : String = ""

    var title : String = ""


}
