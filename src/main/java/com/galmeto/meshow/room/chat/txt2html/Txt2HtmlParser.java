package com.galmeto.meshow.room.chat.txt2html;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Turns a server text with HTML markup (line breaks, colours, links) into styled text, in the
 * given default colour (RGB) wherever the markup sets none.
 */
public class Txt2HtmlParser {

    public static CharSequence parse(String text, Html.ImageGetter imageGetter, int defaultColor) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Spanned html = Html.fromHtml(text.replace("\n", "<br>"), imageGetter, null);
        SpannableStringBuilder result = new SpannableStringBuilder(html);
        result.setSpan(new ForegroundColorSpan(0xff000000 | defaultColor), 0, result.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The markup's own colours go after the default one, so they are drawn over it.
        for (ForegroundColorSpan span : html.getSpans(0, html.length(), ForegroundColorSpan.class)) {
            int start = result.getSpanStart(span);
            int end = result.getSpanEnd(span);
            result.removeSpan(span);
            result.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
