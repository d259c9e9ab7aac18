/*
 * Pairs a lecture file with a float upload progress value.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.staff.model.LectureFile

class LectureFileUploadEvent(val file: LectureFile, val progress: Float)
