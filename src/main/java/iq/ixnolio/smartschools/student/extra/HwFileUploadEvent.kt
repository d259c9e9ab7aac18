/*
 * Pairs a homework file with a float upload progress value.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.model.HomeworkFile

class HwFileUploadEvent(val file: HomeworkFile, val progress: Float)
