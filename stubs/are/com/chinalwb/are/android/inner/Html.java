// Stand-in for the rich text editor's inner Html (com.chinalwb.are.android.inner, unserved): hands on to android.text.Html.
package com.chinalwb.are.android.inner;

import android.text.Spanned;

public class Html {

    public interface ImageGetter extends android.text.Html.ImageGetter {
    }

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags);
    }

    public static Spanned fromHtml(String source, int flags, android.text.Html.ImageGetter imageGetter,
                                   android.text.Html.TagHandler tagHandler) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags, imageGetter, tagHandler);
    }
}
