/*
 * Ties a quiz question and a question image to a float upload progress value.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.model.QuestionImage
import iq.ixnolio.smartschools.staff.model.QuizQuestion

class QuestionImageUploadEvent(val question: QuizQuestion, val questionImage: QuestionImage, val progress: Float)
