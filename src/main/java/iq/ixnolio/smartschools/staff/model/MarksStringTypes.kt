/*
 * Data class of id, title and deleted; the toString override replaces the generated one and gives
 * the title alone.
 */
package iq.ixnolio.smartschools.staff.model

data class MarksStringTypes(
    var id: Long = 0,
    var title: String = "",
    var deleted: Int = 0
) {

    override fun toString(): String =
        title
}
