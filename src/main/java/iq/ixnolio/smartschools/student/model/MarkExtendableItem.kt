/*
 * Groups one course's marks, with an optional exam type and a mutable card state that starts
 * collapsed.
 */
package iq.ixnolio.smartschools.student.model

import iq.ixnolio.smartschools.utils.model.CardExtendingState

data class MarkExtendableItem(
    val examType: ExamType? = null,
    val course: Course? = null,
    val marks : List<Mark>?,
    var cardState : CardExtendingState = CardExtendingState.COLLAPSE
) {
    /**
     * Only the course id counts, so items that differ in exam type, marks or card state are equal,
     * and two items with a null course are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MarkExtendableItem) other.course?.id == course?.id
        else false
    }

    // examType is left out of the hash
    override fun hashCode(): Int {
        return course?.id?.hashCode() ?: 0
    }
}
