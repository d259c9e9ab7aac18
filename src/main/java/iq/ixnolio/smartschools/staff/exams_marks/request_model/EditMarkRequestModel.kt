/*
 * Carries an exam id with the student marks to send as one edit.
 */
package iq.ixnolio.smartschools.staff.exams_marks.request_model

import iq.ixnolio.smartschools.staff.model.ExamMark

data class EditMarkRequestModel(
        val examId:Long,val marks:List<ExamMark>
)
