/*
 * A supervised class parsed from the JSON keys fullTitle and title and shown as a chip. The chip
 * header is title, or empty when title is null.
 */
package iq.ixnolio.smartschools.staff.model

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.staff.info.InfoFragment

class SupervisedClass : BaseModel(), InfoFragment.ChipInterface {


    @SerializedName("fullTitle")
    var fullTitle: String? = null

    @SerializedName("title")
    var title: String? = null

    var tpyId: Long = 0

    override val headerTitle: String
        get() = title ?: ""

    override val subtitle: String
        get() = ""
    override val subtitlePrefix: String
        get() = ""


}
