/*
 * Pairs a lecture slide item with a lecture file and a float progress value, all three required.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LectureSlideItem

class LectureSlideItemUploadEvent(
    val item: LectureSlideItem,
    val file: LectureFile,
    val progress: Float
)
