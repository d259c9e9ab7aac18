package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.student.model.QuizQuestion

@AndroidEntryPoint
class QuizQuestionBlankFragment : Hilt_QuizQuestionBlankFragment() {

    lateinit var answer: EditText
    lateinit var blankTextEnteredCount: AppCompatTextView

    override var layout: Int = R.layout.st_fragment_question_blank

    override fun saveAnswer() {
        // Only null text stops here with an error toast. Text that is blank after trimming
        // continues on.
        val answerText = answer.text?.toString()?.trim() ?: run {
            Toasts.error(activity, "اجابة فارغة!")
            return
        }

        // endDate is compared in seconds, so the millisecond clock is divided by 1000. For
        // example, 1,000,000,000 ms becomes 1,000,000 s. Once that time passes, nothing is sent.
        if (viewModel.quiz.endDate > System.currentTimeMillis() / 1000){
            viewModel.sendAnswer(viewModel.questionId, answerText).observe(viewLifecycleOwner,observer)
        }else{
            activity?.let { Toasts.error(it,"انتهى وقت الامتحان") }
        }
    }

    override fun enableAnswer() {
        answer.isEnabled = true
    }

    override fun disableAnswer() {
        answer.isEnabled = false
    }

    override fun setData(quizQuestion: QuizQuestion) {
        answer.setText(quizQuestion.myAnswer?.answer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views are bound here. Calling setData, enableAnswer or disableAnswer
        // before this throws.
        answer = view.findViewById(R.id.answer)
        blankTextEnteredCount = view.findViewById(R.id.blankTextEnteredCount)

        answer.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Submit stays disabled while the field is empty or only whitespace.
                submit.isEnabled = s.isNullOrBlank().not()
                blankTextEnteredCount.text = "طول النص (50 / ${s?.length})"
            }

        })
    }

    companion object{
        fun getInstance(questionId: Long): QuizQuestionBlankFragment{
            val fragment = QuizQuestionBlankFragment()
            val bundle = Bundle()
            bundle.putLong("questionId", questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
