/*
 * Pairs an answer file with a float upload progress value.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.student.model.AnswerFile

class AnswerFileUploadEvent(val answerFile: AnswerFile, val progress: Float)
