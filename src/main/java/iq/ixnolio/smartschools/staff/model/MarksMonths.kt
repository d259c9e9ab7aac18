/*
 * Month entry with an id and title; toString gives only the title.
 */
package iq.ixnolio.smartschools.staff.model

class MarksMonths(
    var id: Long = 0,
    var title: String = ""
) {

    override fun toString(): String =
        title
}
