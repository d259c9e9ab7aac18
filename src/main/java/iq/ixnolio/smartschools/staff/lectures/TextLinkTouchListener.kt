/*
 * Makes ClickableSpan links in a text view respond to touch. It maps the touch point to a
 * character offset and looks up the spans at that offset.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

internal class TextLinkTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val widget = v as AppCompatTextView
        val text = widget.text
        val stext = Spannable.Factory.getInstance().newSpannable(text)
        var action = event!!.action
        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x
            var y = event.y
            // Removing the padding and adding the scroll offset turns view coordinates into text
            // layout coordinates.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val link = stext.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                // DOWN on a link is consumed so that the matching UP is delivered. Only UP fires
                // the first span's onClick.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(v)
                }
                return true
            }
        }
        // Touches that miss a link, and all other actions, fall through to normal handling.
        return false
    }
}
