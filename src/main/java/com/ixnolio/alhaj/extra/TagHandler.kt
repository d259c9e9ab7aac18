/*
 * Turns custom markup tags met during HTML parsing into Android text spans on the growing
 * Editable. Each tag follows a two-step pattern. The opening tag drops a zero-length span flagged
 * SPAN_MARK_MARK at the current end. The closing tag uses getLast to find the newest still-marked
 * span of the same class, reads its start, removes it, and lays a finished
 * SPAN_EXCLUSIVE_EXCLUSIVE span from that start to the current end. Links go through processLink,
 * which also supplies visible text when the link has none.
 */
package com.ixnolio.alhaj.extra

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import iq.ixnolio.smartschools.extra.HtmlParser
import org.xml.sax.Attributes

/**
 * Handles tags that represent logic blocks, where
 * tag can handle link itself, or work with some text as single logic entity
 */
class TagHandler : HtmlParser.TagHandler {
    /**
     * Colour literals with an ff alpha byte are Long in Kotlin, so toInt() is needed to get the
     * packed ARGB Int that ForegroundColorSpan takes.
     */
    val grey900 = 0xff212121.toInt()

    val grey700 = 0x616161
    val red700 = 0xe64a19
    val red400 = 0xffef5350.toInt()
    val blue700 = 0xff1976d2.toInt()

    override fun handleTag(
        opening: Boolean,
        tag: String, output: Editable,
        attributes: Attributes
    ): Boolean {

        // Length is read once before any append, so the offsets below are relative to the text as
        // it stood when the tag was met.
        val len = output.length

        when (tag) {
            "margin" -> {
                // Indents the first and following lines of the covered paragraph by 8 pixels.
                val leadingSpan = LeadingMarginSpan.Standard(8)
                if (opening) {
                    output.append('\n')
                    // len was taken before the newline was appended, so len + 1 is the new end and
                    // the mark starts after the line break.
                    output.setSpan(leadingSpan, len + 1, len + 1, Spanned.SPAN_MARK_MARK)


                } else {
                    var obj = getLast(output, LeadingMarginSpan.Standard::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    // Only wraps non-empty content. Example: with "ab", opening a margin gives
                    // "ab\n" with the mark at 3; after "xy" len is 5, a newline is appended and
                    // the indent covers 3..6. With nothing between the tags the mark is simply
                    // dropped.
                    if (where != len) {
                        output.append('\n')
                        output.setSpan(
                            leadingSpan,
                            where,
                            len + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
            }
            "a" -> {
                processLink(opening, output, attributes)

            }
            "c" -> {
                val colorSpan = ForegroundColorSpan(blue700)
                if (opening) {
                    output.append('\n')
                    output.setSpan(colorSpan, len, len, Spanned.SPAN_MARK_MARK)

                } else {
                    // Closing looks up any ForegroundColorSpan, so the c, n, r and n2 tags share
                    // one pool of open marks. A closing tag pairs with the most recent unclosed
                    // colour mark whatever tag opened it, and the colour applied is that of the
                    // closing tag.
                    var obj = getLast(output, ForegroundColorSpan::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    output.setSpan(colorSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            "n" -> {
                val colorSpan = ForegroundColorSpan(Color.RED)
                if (opening) {
                    output.setSpan(colorSpan, len, len, Spanned.SPAN_MARK_MARK)
                } else {
                    var obj = getLast(output, ForegroundColorSpan::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    output.setSpan(colorSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            "r" -> {
                val colorSpan = ForegroundColorSpan(grey900)
                if (opening) {
                    output.setSpan(colorSpan, len, len, Spanned.SPAN_MARK_MARK)
                } else {
                    var obj = getLast(output, ForegroundColorSpan::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    output.setSpan(colorSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            "n2" -> {
                val colorSpan = ForegroundColorSpan(red400)
                if (opening) {
                    output.setSpan(colorSpan, len, len, Spanned.SPAN_MARK_MARK)
                } else {
                    var obj = getLast(output, ForegroundColorSpan::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    output.setSpan(colorSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            "title" -> {
                val boldSpan = StyleSpan(Typeface.BOLD)
                if (opening) {
                    output.setSpan(boldSpan, len, len, Spanned.SPAN_MARK_MARK)
                } else {
                    // Closing a title applies both bold and grey900 over the same range; only the
                    // bold span was marked on opening, so the lookup is by StyleSpan.
                    val colorSpan = ForegroundColorSpan(grey900)
                    var obj = getLast(output, StyleSpan::class.java)
                    val where = output.getSpanStart(obj)
                    output.removeSpan(obj)
                    output.setSpan(boldSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    output.setSpan(colorSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Returns false for every tag, handled or not.
        return false
    }

    /**
     * Marks an anchor on opening and finishes it on closing, reusing the same URLSpan object so
     * its href carries over between the two calls.
     */
    private fun processLink(
        opening: Boolean, output: Editable,
        attributes: Attributes
    ) {
        val len = output.length
        if (opening) {
            // getValue gives null when the attribute is absent, and that null is passed straight
            // to the URLSpan.
            val href = attributes.getValue("href")
            val spanURL = object : URLSpan(href) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                }
            }
            output.setSpan(spanURL, len, len, Spanned.SPAN_MARK_MARK)

        } else {
            val spanUrl = getLast(output, URLSpan::class.java)
            val where = output.getSpanStart(spanUrl)
            output.removeSpan(spanUrl)
            val blueSpan = ForegroundColorSpan(Color.BLUE)
            if (where != len) {
                // Non-empty link text: the original URLSpan is reattached over the text it
                // wrapped, together with a blue colour span.
                output.setSpan(spanUrl, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                output.setSpan(blueSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Empty link text: show the URL itself as the link text
                val start = output.length

                val span2 = spanUrl as URLSpan
                // Link with no text: the url itself is appended as visible text, and copyURL is
                // its length. A null url gives 0, so nothing visible is added and no span is set.
                // Example: url "a/b.html" (8 chars) appended at length 10 gets spans over 10..18.
                val copyURL = spanUrl.url?.length ?: 0
                output.append(spanUrl.url ?: "")


                // A separate ClickableSpan covers the appended url; it logs the url and forwards
                // the click to the original URLSpan, which is no longer attached to the text.
                val span3 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Log.e("onClick", span2.url)
                        span2.onClick(widget)
                    }
                }

                if (copyURL != 0) {
                    output.setSpan(
                        span3,
                        start,
                        start + copyURL,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    output.setSpan(
                        blueSpan,
                        start,
                        start + copyURL,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
    }


    // Returns the last span of the given kind that is still marked as open (SPAN_MARK_MARK)
    private fun getLast(text: Editable, kind: Class<*>): Any? {
        val objs = text.getSpans(0, text.length, kind)
        if (objs.isEmpty()) {
            return null
        } else {
            var count = objs.size
            while (count > 0) {
                // Exact flag equality means spans already closed with SPAN_EXCLUSIVE_EXCLUSIVE
                // never match. Finished spans are skipped, and among several open marks of one
                // kind the later element in the array wins.
                if (text.getSpanFlags(objs[count - 1]) == Spanned.SPAN_MARK_MARK) {
                    return objs[count - 1]
                }
                count--
            }
            // Null when every span of that kind is already closed.
            return null
        }
    }


}
