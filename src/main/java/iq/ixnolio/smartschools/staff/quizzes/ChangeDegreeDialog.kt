/*
 * Shows a dialog for changing the degree one student got on one quiz question. show stores the
 * question, the student name and a listener, and onViewCreated then fills the title, name and
 * degree fields from them. On submit the typed degree is checked, passed to the listener, and the
 * LiveData the listener returns is observed. While the request is loading the submit button is
 * disabled and a progress bar is shown. A status code of 1 writes the new degree into the question
 * object and closes the dialog; any other reply shows an error and allows another attempt.
 */
package iq.ixnolio.smartschools.staff.quizzes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.utils.Tools
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion

import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Must be opened through the show overload below, because question and student are lateinit and
 * are read in onViewCreated. A copy the system re-creates (e.g. on rotation) has neither, so it
 * closes.
 */
@AndroidEntryPoint
class ChangeDegreeDialog : Hilt_ChangeDegreeDialog() {

    /**
     * Bound in onCreateView, which runs before onViewCreated reads them.
     */
    private lateinit var questionTitle: androidx.appcompat.widget.AppCompatTextView
    private lateinit var studentName: androidx.appcompat.widget.AppCompatTextView
    private lateinit var degree: com.google.android.material.textfield.TextInputEditText
    private lateinit var progressBar: ProgressBar
    private lateinit var submit: Button

    private lateinit var question:QuizSpyQuestion
    private lateinit var student:String

    /**
     * When null, a valid submit sends nothing and the dialog stays open.
     */
    private var onSubmitListener:OnSubmitListener? = null

    interface OnSubmitListener{
        /**
         * A null result means there is no request to follow, so no state changes appear.
         */
        fun onSubmit(degree:Float): LiveData<StateFulResponse<ChangeDegreeResponse>>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.te_dialog_change_degree, container, false)

        questionTitle = v.findViewById(R.id.questionTitle)
        studentName = v.findViewById(R.id.studentName)
        degree = v.findViewById(R.id.degree)
        progressBar = v.findViewById(R.id.progressBar)
        submit = v.findViewById(R.id.submit)

        // Enter only hides the keyboard and consumes the key; every other key is passed on.
        degree.setOnKeyListener{ _, keyCode, event->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)){
                Tools.hideKeyboard(activity)
                true
            }else false
        }

        return v
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::question.isInitialized){
            dismiss()
            return
        }

        // Pans the window so the keyboard does not cover the degree field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        questionTitle.text = question.question
        studentName.text = student

        // A negative degree leaves the field empty. Whole values drop the decimal, so 7.0 shows as
        // "7" while 7.5 stays "7.5".
        if (question.degree >= 0){
            if (floor(question.degree.toDouble()) == question.degree.toDouble()){
                degree.setText("${question.degree.roundToInt()}")
            }else{
                degree.setText("${question.degree}")
            }
        }

        submit.setOnClickListener{
            // An empty field submits -1f, the same negative value that leaves the field empty when
            // the dialog opens.
            var newDegree:Float? = -1f
            if ((degree.text?.length ?: 0) > 0){
                // Text that is not a number, such as "abc", gives null, which shows an error and
                // stops the submit.
                newDegree = degree.text.toString().toFloatOrNull()
                if (newDegree == null){
                    Toasts.error(activity,"\u064a\u0631\u062c\u0649 \u0627\u062f\u062e\u0627\u0644 \u062f\u0631\u062c\u0629 \u0635\u062d\u064a\u062d\u0629")
                    return@setOnClickListener
                }
            }
            if (newDegree == null){
                Toasts.error(activity,"\u064a\u0631\u062c\u0649 \u0627\u062f\u062e\u0627\u0644 \u062f\u0631\u062c\u0629 \u0635\u062d\u064a\u062d\u0629")
            }else{
                // Only values above the question weight are refused; with a weight of 5, 5 passes
                // and 6 is rejected.
                if (newDegree > question.weight){
                    Toasts.error(activity,"\u0627\u0644\u062f\u0631\u062c\u0629 \u0627\u0643\u0628\u0631 \u0645\u0646 \u062f\u0631\u062c\u0629 \u0627\u0644\u0633\u0624\u0627\u0644!")
                }else{
                    // Observed with the view's lifecycle, so updates stop once the dialog's view
                    // is destroyed.
                    onSubmitListener?.onSubmit(newDegree)
                        ?.observe(viewLifecycleOwner){resp->
                            when(resp.state){
                                RequestState.SUCCESS->{
                                    // Only status code 1 counts as accepted; any other code
                                    // restores the button and shows the server's message.
                                    if (resp.data.status.statusCode == 1){
                                        // Writes to the caller's own question object, so the
                                        // caller sees the new degree after the dialog closes.
                                        question.degree = newDegree
                                        dismiss()
                                    }else{
                                        submit.isEnabled = true
                                        progressBar.visibility = View.GONE
                                        Toasts.error(
                                            activity,resp.data.status.message)
                                    }
                                }
                                RequestState.LOADING->{
                                    // Disabling submit while loading stops a second request from
                                    // being sent before the first one finishes.
                                    submit.isEnabled = false
                                    progressBar.visibility = View.VISIBLE
                                }
                                RequestState.ERROR->{
                                    submit.isEnabled = true
                                    progressBar.visibility = View.GONE
                                    // Falls back to Texts.RESPONSE_FAILED when the response
                                    // carries no status message.
                                    Toasts.error(activity,
                                        resp.data?.status?.message ?: Texts.RESPONSE_FAILED
                                    )
                                }
                                else->{}
                            }
                        }
                }
            }
        }

    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        question: QuizSpyQuestion,
        student:String,
        onSubmitListener: OnSubmitListener
    ) {
        // DialogFragment.show commits its transaction asynchronously, so the fields set below are
        // in place before onViewCreated runs.
        super.show(manager, tag)
        this.question = question
        this.student = student
        this.onSubmitListener = onSubmitListener
    }



}
