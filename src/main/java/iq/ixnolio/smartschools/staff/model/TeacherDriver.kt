/*
 * A driver record with contact and car details filled from JSON. imageUrl maps the image key, and
 * every field defaults to zero or empty.
 */
package iq.ixnolio.smartschools.staff.model

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.model.BaseModel

class TeacherDriver : BaseModel() {


    var tpyId: Long = 0
    var name: String = ""
    var phone: String = ""

    @SerializedName("image")
    var imageUrl: String = ""

    var carName:String = ""
    var carColor: String = ""
    var carNumber: String = ""

}
