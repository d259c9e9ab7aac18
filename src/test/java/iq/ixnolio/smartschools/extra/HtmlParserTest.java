/*
 * Checks how HtmlParser.buildSpannedText hands tags to a tag handler. With the app's TagHandler,
 * an empty link must still get its href as text and a clickable span. With an inline handler that
 * claims only a custom blank tag, that handler must see the tag's attributes, and every tag it
 * declines must keep the parser's own HTML rendering.
 */
package iq.ixnolio.smartschools.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import com.ixnolio.alhaj.extra.TagHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.Attributes;

@RunWith(RobolectricTestRunner.class)
public class HtmlParserTest {

  @Test
  public void aLinkTagReachesTheAppsHandlerWithItsHref() {
    // The app's TagHandler writes the href itself when the link has no text: it can do so only if
    // the tag's attributes reach it.
    Spanned text = HtmlParser.buildSpannedText("see <a href=\"https://school.example/hw/7\"></a>", new TagHandler());
    // The link has no inner text, so the href after "see " can only come from the handler reading
    // the tag's href attribute.
    assertEquals("see https://school.example/hw/7", text.toString());
    // The search starts at 4, the length of "see ", which is where the inserted href begins; the
    // first clickable span must start exactly there.
    ClickableSpan[] links = text.getSpans(4, text.length(), ClickableSpan.class);
    assertTrue(links.length > 0);
    assertEquals(4, text.getSpanStart(links[0]));
  }

  @Test
  public void aTagTheHandlerTakesIsNotHandledAgainAndTheOthersKeepHtmlsMeaning() {
    List<String> seen = new ArrayList<>();
    // Records every opening and closing tag it is offered, with the id attribute added on
    // openings, and returns true only for blank. So b goes back to the parser, and blank's own
    // attributes must reach the handler.
    HtmlParser.TagHandler blanks = (boolean opening, String tag, Editable output, Attributes attributes) -> {
      seen.add((opening ? "<" : "</") + tag + (opening && attributes.getValue("id") != null ? "#" + attributes.getValue("id") : "") + ">");
      if (!tag.equals("blank")) return false;
      // Only the opening tag writes the four underscores; the closing tag is still claimed, so
      // nothing else is added for it.
      if (opening) output.append("____");
      return true;
    };
    Spanned text = HtmlParser.buildSpannedText("<b>2+2</b> = <blank id=\"a1\"></blank>", blanks);
    assertEquals("2+2 = ____", text.toString());
    assertTrue(seen.contains("<blank#a1>"));
    assertTrue(seen.contains("</blank>"));
    StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
    // Exactly one bold span ending at 3, right after "2+2", shows b was rendered once by the
    // parser and not doubled or dropped.
    assertEquals(1, bold.length);
    assertEquals(Typeface.BOLD, bold[0].getStyle());
    assertEquals(3, text.getSpanEnd(bold[0]));
  }
}
