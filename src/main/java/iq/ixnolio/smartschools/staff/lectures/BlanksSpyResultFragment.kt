/*
 * Renders one student's fill-in-the-blank answers as two styled texts built from the same HTML
 * content: the student's answers and the correct answers. Each text view gets its own TagHandler.
 * The handler turns every blank tag into underscore-padded text taken from the matching BlankItem,
 * and in the student view colours it green or red. The content and the items come from the
 * arguments written by newInstance. The app bar subtitle is built from the name argument when
 * reInit is called.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.common.base.Strings
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.extra.HtmlParser
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.staff.model.LectureSpyResult
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import java.util.UUID
import org.xml.sax.Attributes

@AndroidEntryPoint
class BlanksSpyResultFragment : Hilt_BlanksSpyResultFragment(), ReInitable {

    companion object {
        /**
         * The name argument is read only by reInit for the subtitle. The content argument holds
         * the HTML with blank tags, and values holds the items that both text views fill those
         * blanks from.
         */
        fun newInstance(name: String, content: String, values: ArrayList<LectureSpyResult.BlankItem>) =
            BlanksSpyResultFragment().apply {
                arguments = Bundle().also {
                    it.putString("name", name)
                    it.putString("content", content)
                    it.putParcelableArrayList("values", values)
                }
            }
    }

    private lateinit var answerTextView : AppCompatTextView
    private lateinit var correctTextView : AppCompatTextView

    interface OnSubmitListener{
        fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        frgamentContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.te_lecture_blanks_results, frgamentContainer, false)

        answerTextView = root.findViewById(R.id.text);
        correctTextView = root.findViewById(R.id.text2);

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = requireArguments().getString("content")
        // The `!!` means a fragment created without a values list fails here, so instances must
        // come from newInstance.
        val values = requireArguments().getParcelableArrayList<LectureSpyResult.BlankItem>("values")!!

        // The same content is parsed twice, with a student-mode handler and a correct-mode
        // handler, so one HTML source yields both views.
        answerTextView.text = HtmlParser.buildSpannedText(content, TagHandler(values, true))
        correctTextView.text = HtmlParser.buildSpannedText(content, TagHandler(values, false))

    }




    /**
     * Each handler keeps its own lookup map and colours, so the two parses above never share span
     * state.
     */
    private inner class TagHandler (val items: List<LectureSpyResult.BlankItem>, val isStudentAnswer : Boolean) : HtmlParser.TagHandler {

        val itemsMap = HashMap<UUID, LectureSpyResult.BlankItem>()
        val correctAnswerBg = ContextCompat.getColor(requireContext(), R.color.md_green100)
        val wrongAnswerBg = ContextCompat.getColor(requireContext(), R.color.md_red100)

        init {
            // In student mode, blanks are matched by the item's uuid, and items with a null uuid
            // are left out, so their blanks show plain underscores. In correct mode, blanks are
            // matched by correctUUID. In both modes a later item with the same key replaces an
            // earlier one.
            if (isStudentAnswer) {
                items.forEach { item ->
                    if (item.uuid != null)
                        itemsMap[item.uuid] = item
                }
            } else {
                items.forEach { item ->
                    itemsMap[item.correctUUID] = item
                }
            }

            items.lastOrNull()?.also {

            }

        }

        override fun handleTag(
            opening: Boolean,
            tag: String,
            output: Editable?,
            attributes: Attributes?
        ): Boolean {
            // Without an output buffer nothing can be inserted, so the tag is reported as not
            // handled.
            if (output == null) return false

            if (tag == "blank") {
                if (opening) {
                    // A missing uuid attribute is replaced with a fallback string so that parsing
                    // goes ahead. A value that is not a valid UUID makes the handler return false
                    // for this tag.
                    val uuid = attributes?.getValue("uuid") ?: UUID(0, 0).toString()
                    val uid = try {
                        UUID.fromString(uuid)
                    } catch (ex: Exception) {
                        return false
                    }
                    val item = itemsMap[uid]
                    // The insertion point is the current end of the buffer. A zero-length
                    // BlankSpan is placed there so the closing tag can find where this blank
                    // began.
                    val start = output.length
                    val span = BlankSpan(item)
                    output.setSpan(span, start, start, Spannable.SPAN_MARK_MARK)
                    if (item != null) {
                        val c = item.content
                        // Half of the shortfall from 12 characters goes on each side. For example,
                        // "cat" has 3 characters, so (12-3)/2 = 4 and the result is ____cat____
                        // with 11 characters. Content of 12 or more characters gets no padding.
                        // Because start equals the buffer length, the replace acts as an append.
                        val sep = Strings.repeat("_", ((12 - c.length) / 2).coerceAtLeast(0))
                        val ob = sep + c + sep
                        output.replace(start, output.length, ob)
                    } else {
                        // A blank with no matching item is shown as 12 underscores.
                        val ob = Strings.repeat("_", 12)
                        output.replace(start, output.length, ob)
                    }
                } else {
                    // The closing tag uses the most recent marker, so the styled range runs from
                    // the blank's start to the current end. That range includes the inserted text
                    // and anything parsed between the tags.
                    val span = getLast(output, BlankSpan::class.java)
                    if (span != null) {
                        val start = output.getSpanStart(span)
                        output.removeSpan(span)
                        // The marker is removed before styling, and an empty range gets no style
                        // at all.
                        if (start != output.length) {
                            // A blank counts as correct only when its item's correctUUID equals
                            // its uuid. A blank with no item is treated as wrong.
                            setSpan(output, start, output.length, span.blankItem?.let {
                                it.correctUUID == it.uuid
                            } ?: false)
                        }
                    }
                }
            }
            // Every tag is reported as handled except in the two early-return cases above,
            // including tags other than blank.
            return true
        }

        /**
         * Scans the spans of the requested type from the end of the array and returns the first
         * one whose flags are exactly SPAN_MARK_MARK. It returns null when none is found.
         */
        private fun <T> getLast(text: Editable, kind: Class<T>): T? {
            val objs = text.getSpans(0, text.length, kind)
            if (objs.isEmpty()) return null
            for (i in objs.size downTo 1) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1]
                }
            }
            return null
        }

        /**
         * Every finished blank is underlined. The background colour depends on the mode and on the
         * isCorrect result computed at the closing tag.
         */
        fun setSpan(output: Editable, start: Int, end: Int, isCorrect: Boolean) {
            output.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_MARK_MARK)

            // Only the student view is coloured, green for correct and red for wrong. The
            // correct-answer view stays underlined only.
            if (isStudentAnswer) {
                if (isCorrect) {
                    output.setSpan(BackgroundColorSpan(correctAnswerBg), start, end, Spannable.SPAN_MARK_MARK)
                } else {
                    output.setSpan(BackgroundColorSpan(wrongAnswerBg), start, end, Spannable.SPAN_MARK_MARK)
                }
            }
        }

        // Marks where a blank starts until its closing tag is handled.
        inner class BlankSpan(val blankItem: LectureSpyResult.BlankItem?) : UnderlineSpan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * The app bar is changed only when a context and mainCallbacks exist and the lectures menu
     * entry is present. The title comes from that menu entry, and the subtitle is a fixed Arabic
     * label followed by the student's name argument.
     */
    override fun reInit() {
        if(context!=null&&mainCallbacks!=null) {
            if(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]!=null) {
                mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
                mainCallbacks?.appBarManger?.setSubTitleText("اجابة الطالب: "+arguments?.getString("name"))
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }
    }


}
