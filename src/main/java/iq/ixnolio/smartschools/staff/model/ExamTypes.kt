/*
 * Plain exam type record whose toString returns only its title, so string conversion shows just
 * that title.
 */
package iq.ixnolio.smartschools.staff.model

class ExamTypes(
        var id: Long = 0,
        var title: String = "",
        var type: Int = 0,
        var childs: Int = 0) {

    override fun toString(): String {
        return title

    }


}
