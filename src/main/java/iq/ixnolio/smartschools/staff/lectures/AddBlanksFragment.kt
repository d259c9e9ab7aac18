/*
 * Lets staff write a fill-in-the-blank lecture page. The text is shown in an editor, and each
 * blank is an underlined, grey, clickable span that holds its answer. A page from the view model's
 * lecturePage arrives as XML, is turned into spans by HtmlParser with the inner TagHandler, and is
 * shown in the editor. The user adds blanks by selecting text or by typing an answer at the
 * cursor, and can tap a blank to change it. On submit, toXml writes the spans back into the
 * current page, the result of the view model's add is observed, and a saved page replaces
 * lecturePage and is posted on the EventBus.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.extra.HtmlParser
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel
import iq.ixnolio.smartschools.staff.model.LectureBlankItem
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.xml.sax.Attributes

@AndroidEntryPoint
class AddBlanksFragment : Hilt_AddBlanksFragment(), ReInitable {


    /**
     * Bound in onCreateView; being lateinit, none of these may be touched before it runs.
     */
    private lateinit var container: ConstraintLayout
    private lateinit var lengthText: AppCompatTextView
    private lateinit var textEditText: EditText
    private lateinit var list: RecyclerView
    private lateinit var addBlank: Button
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Created and initialised once per fragment instance; the null check in onViewCreated keeps a
     * recreated view from running init again.
     */
    private var viewModel: AddBlanksViewModel? = null

    companion object {
        /**
         * Arguments for a new page. onViewCreated reads every key with a default of 0, so the id
         * key, which this builder never sets, reaches init as 0.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddBlanksFragment {
            return AddBlanksFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putLong("lectureId", lectureId)
                    bundle.putInt("index", index)
                    bundle.putInt("cat", cat)
                }
            }
        }

        /**
         * Arguments for an existing page by id only; lectureId, cat and index then reach init as
         * 0.
         */
        fun newInstance(id: Long): AddBlanksFragment {
            return AddBlanksFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putLong("id", id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, frgamentContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.te_lecture_add_blanks, frgamentContainer, false)
            .also {
                container = it.findViewById(R.id.container)
                lengthText = it.findViewById(R.id.length)
                textEditText = it.findViewById(R.id.text)
                list = it.findViewById(R.id.list)
                addBlank = it.findViewById(R.id.addBlank)
                submit = it.findViewById(R.id.submit)
                progressBar = it.findViewById(R.id.progressBar)

                list.visibility = View.GONE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            val lectureId = requireArguments().getLong("lectureId", 0L)
            val id = requireArguments().getLong("id", 0L)
            val cat = requireArguments().getInt("cat", 0)
            val index = requireArguments().getInt("index", 0)
            viewModel = ViewModelProvider(this)[AddBlanksViewModel::class.java]
            viewModel!!.init(
                lectureId,
                id,
                cat,
                index,
            )
        }

        // Observed on viewLifecycleOwner, so a recreated view registers again. Null content clears
        // the editor; otherwise the XML is parsed with a TagHandler built from this page's items,
        // so each blank shows its item's text.
        viewModel!!.lecturePage.observe(viewLifecycleOwner) {

            if (it.content == null) textEditText.text?.clear()
            else {
                val xml = it.content!!
                val xmlLength = xml.length
                val builder =
                    HtmlParser.buildSpannedText(xml, TagHandler(it.items))
                // This counter shows the length of the raw XML string, not of the text shown; the
                // watcher below writes the shown length on edits.
                lengthText.text = "500 / $xmlLength"
                textEditText.setText(builder)
            }
        }

        addBlank.setOnClickListener { addBlank() }

        submit.setOnClickListener {
            // Empty text only shows a notice, and nothing is sent.
            if (textEditText.text.isNullOrEmpty()) {
                val act = activity ?: return@setOnClickListener
                Toasts.info(act, "يجب كتابة نص السؤال")
            } else {
                // The current page is changed in place before sending; it must be non-null or the
                // !! throws.
                viewModel!!.lecturePage.value!!.also { quiz ->
                    quiz.content = toXml(textEditText.text!!)
                }
                // Each tap starts a new request with its own observer. LOADING disables submit and
                // shows progress, and SUCCESS and ERROR undo both, so the button stays off while a
                // request is loading.
                viewModel!!.add(viewModel!!.lecturePage.value!!)
                    .observe(viewLifecycleOwner) { response ->
                        when (response.state) {

                            RequestState.SUCCESS -> {

                                progressBar.visibility = View.GONE
                                submit.isEnabled = true

                                // Only statusCode 1 counts as saved; any other code, or data that
                                // is not a SingleResponse, takes the error branch.
                                if ((response.data as? SingleResponse)?.status?.statusCode == 1) {
                                    val act = activity ?: return@observe
                                    // Setting the returned item on lecturePage fires the observer
                                    // above, which renders the text again from the saved content;
                                    // the type is then set on that same object.
                                    Toasts.success(act, "تم الحفظ")

                                    (viewModel!!.lecturePage as MediatorLiveData).value =
                                        (response.data as SingleResponse).item
                                    (viewModel!!.lecturePage.value as LecturePageBlanks).type =
                                        "BLANKS"

                                    // The saved item and cat are posted in an ItemAddedEvent
                                    // tagged with LecturePagesFragment's class.
                                    EventBus.getDefault().post(
                                        ItemAddedEvent(
                                            LecturePagesFragment::class.java,
                                            (response.data as SingleResponse).item,
                                            viewModel!!.cat,
                                        )
                                    )
                                } else {
                                    val act = activity ?: return@observe
                                    // The server's message is used before the fixed fallback text.
                                    // An extra map then adds a second toast, a specific one when
                                    // its cause is ext_not_allowed.
                                    Toasts.errorShort(
                                        act,
                                        (response.data as? SingleResponse)?.status?.message
                                            ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                    )
                                    (response.data as? SingleResponse)?.status?.extra?.also {
                                        when (it["cause"]) {
                                            "ext_not_allowed" -> Toasts.error(
                                                act,
                                                "فشل رفع الملف , نوع الملف غير مدعوم"
                                            )

                                            else -> Toasts.error(act, "فشل رفع الملف ")
                                        }
                                    }
                                }
                            }
                            // A failed request shows its message, or the fallback, and turns
                            // submit back on.
                            RequestState.ERROR -> {
                                val act = activity ?: return@observe
                                Toasts.error(
                                    act,
                                    response.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                )

                                progressBar.visibility = View.GONE
                                submit.isEnabled = true

                            }
                            RequestState.LOADING -> {
                                progressBar.visibility = View.VISIBLE
                                submit.isEnabled = false
                            }
                            else -> {}
                        }
                    }
            }
        }


        textEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Counts the current text's length against the fixed 500.
            override fun afterTextChanged(s: Editable?) {
                val l = s?.length ?: 0
                lengthText.text = "500 / $l"
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return


    }

    /**
     * Sets the app bar title from the LECTURES_TE menu item and sets a fixed subtitle. It does
     * nothing without a context, the callbacks or that menu item.
     */
    override fun reInit() {
        if (context != null && mainCallbacks != null) {
            if (baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
                val menuItem = baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]
                mainCallbacks?.appBarManger?.setTitleText(menuItem?.name)
                mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة فراغات")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }
    }

    interface OnSubmitListener {
        fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>)
    }


    /**
     * A selection is marked as a blank just as it is, with no attributes. With no selection, a
     * dialog asks for the answer, which is inserted at the cursor and padded by spaces so it stays
     * a separate word.
     */
    private fun addBlank() {
        val s = textEditText.text ?: return
        val start = textEditText.selectionStart
        val end = textEditText.selectionEnd


        // A selected range becomes a blank directly; otherwise ask for the answer and insert it
        if (end > start) {
            setSpan(s, start, end, null)
            return
        }

        val ctx = context ?: return
        Dialogs.inputDialog(ctx, "ادخل الاجابة الصحيحة للفراغ", "", false) {
            if (it.isEmpty()) return@inputDialog

            // The cursor is read again when the dialog closes, and the answer is written into the
            // editor's own text. start and end must therefore move by each space inserted before
            // the answer.
            val t = (textEditText.text ?: SpannableStringBuilder(""))
            var start = textEditText.selectionEnd
            var end = it.length + start
            if (end <= start) return@inputDialog

            // At or past the end, the answer is appended, with a space before it when the last
            // character is not whitespace. Example: with "abc" and answer "xy" the text becomes
            // "abc xy", and the span moves from 3..5 to 4..6, covering "xy".
            if (t.isEmpty() || start >= t.length) {
                if (t.isNotEmpty() && !t.last().isWhitespace()) {
                    t.append(" $it")
                    start += 1
                    end += 1
                } else
                    t.append(it)
            } else {
                // Inside the text, the answer is inserted and then both sides are padded. Example:
                // "abcd", cursor 2, answer "X" gives "abXcd", then "ab Xcd" with the span at 3..4,
                // then "ab X cd". The space after the answer lies past end, so the span needs no
                // shift.
                t.insert(start, it)

                if (start > 0 && !t[start - 1].isWhitespace()) {
                    t.insert(start, " ")
                    start += 1
                    end += 1
                }

                if (t.length > end && !t[end].isWhitespace()) {
                    t.insert(end, " ")
                }
            }
            setSpan(t, start, end, null)
        }.show()
    }

    /**
     * Opens a dialog prefilled with the text between start and end, and a non-empty answer
     * replaces that range. The offsets are the ones the span was created with, checked against the
     * current length before use.
     */
    fun onBlankClicked(id: Long, start: Int, end: Int) {
        val t = (textEditText.text ?: SpannableStringBuilder(""))
        var value = ""
        // The start must be below the length, and the end may equal it, so a blank ending exactly
        // at the end of the text is still prefilled and replaced.
        if (t.length > start && t.length >= end)
            value = t.subSequence(start, end).toString()
        val ctx = context ?: return
        Dialogs.inputDialog(ctx, "ادخل الاجابة الصحيحة للفراغ", value, false) {
            if (it.isEmpty()) return@inputDialog

            if (t.length > start && t.length >= end)
                t.replace(start, end, it)
        }.show()
    }

    /**
     * Marks start..end as a blank with three spans: an underline, which toXml and TagHandler look
     * for, a light grey background, and a click handler. All use SPAN_MARK_MARK, the flag getLast
     * filters on. A click reads the id from attributes; with null attributes or no id it falls
     * back to "0" and passes 0, while a non-numeric id makes the click do nothing.
     */
    fun setSpan(output: Editable, start: Int, end: Int, attributes: Attributes?) {
        output.setSpan(
            UnderlineSpan(),
            start, end,
            Spannable.SPAN_MARK_MARK
        )

        output.setSpan(
            BackgroundColorSpan(Color.LTGRAY),
            start, end,
            Spannable.SPAN_MARK_MARK
        )


        output.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val id = (attributes?.getValue("id") ?: "0").toLongOrNull()
                if (id != null)
                    onBlankClicked(id, start, end)
            }
        }, start, end, Spannable.SPAN_MARK_MARK)
    }

    /**
     * Plain runs of text are HTML-escaped, each underline span becomes <blank>its text</blank>,
     * and all of it goes inside <xml>. Spans whose offsets fall outside the text are skipped.
     * Example: "ab X cd" with an underline on 3..4 gives <xml>ab <blank>X</blank> cd</xml>. Blanks
     * are written without a uuid attribute.
     */
    fun toXml(text: Spanned): String {
        val xmlBuilder = StringBuilder("<xml>")
        val spans = text.getSpans(0, text.length, UnderlineSpan::class.java)
        var lastIndex = 0
        for (span in spans) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (start < 0 || end <= 0 || text.length <= start || text.length < end) continue
            // Text between the previous blank and this one is written first; lastIndex then moves
            // to this blank's end.
            if (start > lastIndex) {
                val before = text.subSequence(lastIndex, start)
                xmlBuilder.append(TextUtils.htmlEncode(before.toString()))
            }

            if (end > start) {
                val part = text.subSequence(start, end)
                xmlBuilder.append("<blank>").append(TextUtils.htmlEncode(part.toString())).append("</blank>")
            }

            lastIndex = end
        }

        // Writes the text after the last blank, or the whole text when there are no blanks.
        if (lastIndex < text.length) {
            val part = text.subSequence(lastIndex, text.length)
            xmlBuilder.append(TextUtils.htmlEncode(part.toString()))
        }
        xmlBuilder.append("</xml>")
        return xmlBuilder.toString()
    }

    /**
     * HtmlParser uses this while building the editor text. It maps each blank tag's uuid to a page
     * item, whose toString becomes the text shown in the blank.
     */
    private inner class TagHandler(items: List<LectureBlankItem>) : HtmlParser.TagHandler {

        val items: List<LectureBlankItem>
        /**
         * Keyed by item uuid; a later item with the same uuid replaces an earlier one.
         */
        val itemsMap = HashMap<UUID, LectureBlankItem>()

        init {
            this.items = items
            for (item in this.items) {
                itemsMap[item.uuid] = item
            }
        }

        override fun handleTag(
            opening: Boolean,
            tag: String,
            output: Editable?,
            attributes: Attributes?
        ): Boolean {
            // Without output nothing can be marked, so false is returned. Any tag other than blank
            // returns true and leaves output unchanged.
            if (output == null) return false

            when (tag) {
                "blank" -> {
                    if (opening) {
                        // A uuid that fails to parse makes the handler return false. A uuid with
                        // no matching item adds no marker, so its closing tag finds none and sets
                        // no blank spans.
                        val uuidString =
                            attributes?.getValue("uuid") ?: UUID(0, 0).toString()

                        val uuid = try {
                            UUID.fromString(uuidString)
                        } catch (e: Exception) {
                            return false
                        }
                        val item = itemsMap[uuid]?.toString()
                        if (item != null) {
                            val len = output.length
                            // Zero-length marker span, resolved when the closing tag is handled
                            output.setSpan(
                                UnderlineSpan(),
                                len,
                                len,
                                Spannable.SPAN_MARK_MARK
                            )
                            // Replacing the empty range at len inserts the item's text. A
                            // zero-length SPAN_MARK_MARK span stays at its offset when text is
                            // inserted there, so the marker still sits at the blank's start.
                            output.replace(len, output.length, item)
                        }

                    } else {

                        // The closing tag takes the last SPAN_MARK_MARK underline as its opening
                        // marker when it is still zero-length. It swaps that marker for the full
                        // blank spans unless the blank is empty.
                        val last =
                            getLast(output, UnderlineSpan::class.java)
                        // Only a zero-length marker is taken; an earlier, finished blank has
                        // length and is ignored.
                        if (last != null && output.getSpanStart(last) == output.getSpanEnd(last)) {
                            val start = output.getSpanStart(last)
                            output.removeSpan(last)
                            // Example: a marker at 5 and an output length of 9 after the item text
                            // give blank spans on 5..9. If nothing was added since the marker, no
                            // spans are set.
                            if (start != output.length) {
                                setSpan(output, start, output.length, attributes)
                            }
                        }
                    }
                }

                else -> {}
            }
            return true
        }

        /**
         * Walks the array that getSpans returns from its end and returns the first span whose
         * flags are exactly SPAN_MARK_MARK, so underlines set with other flags are skipped.
         * Returns null when none match.
         */
        private fun <T : Any> getLast(text: Editable, kind: Class<T>): T? {
            val spans = text.getSpans(0, text.length, kind)
            if (spans.isEmpty()) return null

            for (i in spans.size downTo 1) {
                if (text.getSpanFlags(spans[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return spans[i - 1]
                }
            }

            return null
        }
    }

}
