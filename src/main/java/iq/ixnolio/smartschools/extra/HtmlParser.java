package iq.ixnolio.smartschools.extra;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Builds styled text from HTML with Android's Html, handing each tag, with its attributes, first
 * to the app's TagHandler. A tag the handler takes (handleTag returns true) is not seen by Html;
 * any other tag gets Html's own handling. Android's Html.TagHandler sees neither attributes nor
 * the known tags, which is why the tags are caught at the XML reader here.
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    /**
     * The app's handler of one tag: opening or closing, its name, the text built so far and the
     * tag's attributes (empty for a closing tag). Returns true when it handled the tag.
     */
    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    /** A tag of our own put before the html; the first call for it lets us wrap the reader. */
    private static final String WRAP_TAG = "inject";

    private final TagHandler handler;
    private ContentHandler wrapped;
    private Editable text;

    private HtmlParser(TagHandler handler) {
        this.handler = handler;
    }

    public static Spanned buildSpannedText(String html, TagHandler handler) {
        return Html.fromHtml("<" + WRAP_TAG + "/>" + (html == null ? "" : html),
                Html.FROM_HTML_MODE_LEGACY, null, new HtmlParser(handler));
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (wrapped == null) {
            // Html calls here first for the leading tag: from now on the reader reports to us.
            text = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (!handler.handleTag(true, localName, text, atts)) {
            wrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (!handler.handleTag(false, localName, text, new org.xml.sax.helpers.AttributesImpl())) {
            wrapped.endElement(uri, localName, qName);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
