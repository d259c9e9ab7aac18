/*
 * Lets a student type a free-text answer to one quiz question and submit it. A text watcher
 * enables the submit view only while the field holds non-whitespace text. saveAnswer trims the
 * text and sends it through the view model only while the quiz end time is still ahead, and
 * observes the result with the shared observer. The enable, disable and setData calls all touch
 * the answer field, so they must come after onViewCreated.
 */
package iq.ixnolio.smartschools.student.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.student.model.QuizQuestion

@AndroidEntryPoint
class QuizQuestionTextFragment : Hilt_QuizQuestionTextFragment() {

    override var layout: Int = R.layout.st_fragment_question_text

    /**
     * Accessing this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var answer: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        answer = view.findViewById(R.id.answer)

        answer.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Null text or whitespace-only text such as "   " disables submit.
                submit.isEnabled = s?.isBlank()?.not() ?: false
            }

        })
    }

    override fun saveAnswer() {
        answer.text?.toString()?.trim()?.also {
            // endDate is compared in whole seconds: with endDate 1000 and a clock of 999500 ms,
            // 999 < 1000, so the answer is sent.
            if (viewModel.quiz.endDate > System.currentTimeMillis() / 1000) {
                viewModel.sendAnswer(viewModel.questionId, it).observe(viewLifecycleOwner,observer)
            } else activity?.also {
                Toasts.error(it, "انتهى وقت الامتحان")
            }
        } ?: Toasts.error(activity as Activity, "اجابة فارغة!")
    }

    override fun enableAnswer() {
        answer.isEnabled = true
    }

    override fun disableAnswer() {
        answer.isEnabled = false
    }

    override fun setData(quizQuestion: QuizQuestion) {
        // A missing saved answer passes null, which leaves the field empty.
        answer.setText(quizQuestion.myAnswer?.answer)
    }

    companion object {
        /**
         * The id is stored under the "questionId" argument key, so any reader of the arguments
         * must use the same key.
         */
        fun getInstance(questionId : Long): QuizQuestionTextFragment {
            val fragment = QuizQuestionTextFragment()
            val bundle = Bundle()
            bundle.putLong("questionId", questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
