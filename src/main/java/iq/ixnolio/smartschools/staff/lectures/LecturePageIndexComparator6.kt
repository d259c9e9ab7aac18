/*
 * Compares elements by ascending LecturePage index, casting each first, so a non-LecturePage
 * element throws ClassCastException.
 */
package iq.ixnolio.smartschools.staff.lectures

import iq.ixnolio.smartschools.staff.model.LecturePage

import java.util.Comparator

class LecturePageIndexComparator6 <T>: Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as LecturePage).index,
        (b as LecturePage).index
    )
}
