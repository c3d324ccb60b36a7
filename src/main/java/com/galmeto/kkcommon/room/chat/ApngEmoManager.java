/*
 * Turns chat text into styled text in which emoticon tokens of the form "[x_name]" become image
 * spans. On construction it lists the asset folder "kktv/new_emo" and compiles one alternation
 * regex from every file name found. buildSpannable attaches an animated or a static span to each
 * match, depending on which of the two lazily created instances is used. buildEditText instead
 * decodes and rescales each matched PNG into a plain ImageSpan. Two further helpers rewrite tokens
 * using the string-array resources emoOriginal and emoNew, either deleting them or mapping each
 * one to its replacement.
 */
package com.galmeto.kkcommon.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApngEmoManager {
    private final String TAG = "APNGEmoManager";
    private Pattern pattern;
    private Context context;
    private String emoDir;
    private boolean animated;
    private static ApngEmoManager animatedInstance;
    private static ApngEmoManager staticInstance;

    /**
     * Keeps only the application context, so the long-lived static instances do not hold an
     * Activity.
     */
    private ApngEmoManager(Context ctx, final boolean animated) {
        context = ctx.getApplicationContext();
        this.emoDir = "kktv/new_emo";
        this.animated = animated;
        loadPattern();
    }

    /**
     * The two instances differ only in the animated flag, which selects the span type in
     * buildSpannable.
     */
    public static ApngEmoManager getAnimated(Context context) {
        if (animatedInstance == null)
            animatedInstance = new ApngEmoManager(context, true);
        return animatedInstance;
    }

    public static ApngEmoManager getStatic(Context context) {
        if (staticInstance == null)
            staticInstance = new ApngEmoManager(context, false);
        return staticInstance;
    }

    /**
     * If listing the folder fails or returns null, the method returns early and pattern stays
     * null.
     */
    private void loadPattern() {
        Logger.debug(TAG, "init");
        String[] flist = null;
        try {
            flist = context.getResources().getAssets().list(emoDir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (flist == null)
            return;
        StringBuilder regex = new StringBuilder();
        regex.append("(");
        for (String f : flist) {
            regex.append(toRegex(f) + "|");
        }
        // Swaps the trailing "|" for ")", so files "a.png" and "b.png" produce
        // "(\[x_a\]|\[x_b\])".
        regex.replace(regex.length() - 1, regex.length(), ")");
        pattern = Pattern.compile(regex.toString());
    }

    /**
     * 聊天字符串 ---> 富文本
     */

    public CharSequence buildSpannable(String text, int textColor) {
        if (text == null)
            return "";

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The colour span covers the whole text, so emoticon spans added later sit on top of it.
        builder.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Only non-empty matches that lie inside the text get a span.
            if (start >= 0 && start <= text.length()
                    && end >= 0 && end <= text.length()
                    && end > start) {
                // The name keeps its "[x_" and "]" wrapper; both span constructors strip it when
                // they build the asset file name.
                String emoName = text.substring(start, end);
                if (animated)
                    builder.setSpan(new ApngEmoSpan(context, emoName), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    builder.setSpan(new StaticEmoSpan(context, emoName), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * EditText 聊天字符串 ---> 富文本
     */
    public CharSequence buildEditText(int height, String str) {
        Logger.verbose(TAG, "getEditString,height=" + height + "," + str);

        if (null == str)
            return "";

        // Retries the folder listing here in case it produced no pattern at construction.
        if (pattern == null) {
            loadPattern();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        Matcher m = pattern.matcher(str);
        String s;
        while (m.find()) {
            s = str.substring(m.start(), m.end());
            Logger.debug(TAG, "find txt->" + s);

            // Removes the wrapper so that "[x_smile]" loads the asset "smile.png".
            Bitmap bmp = loadBitmap(stripName(s));

            if (bmp != null) {
                // Leaves 20 dp of the field height for padding. For example, height 100 at density
                // 2 gives 60 px, and then w = 42 * 60 / 30 = 84 and h = 60, a fixed 42:30 aspect
                // ratio.
                int resetHeight = (int) (height - StoragePaths.density * 20.0F);
                // If the field is too short, the token gets no span and stays as plain text.
                if (resetHeight > 0) {
                    float w = 42.0f * resetHeight / 30f;
                    float h = resetHeight;
                    bmp = zoomBitmap(bmp, w, h);
                    ssb.setSpan(new ImageSpan(context, bmp), m.start(), m.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    Logger.error(TAG, "editText only height = " + height);
                }
            } else {
                Logger.error(TAG, "emo bmp == null");
            }
        }
        return ssb;
    }

    /**
     * Scales each axis on its own, so the source aspect ratio is not kept. A 42x30 bitmap asked
     * for 84x60 gets scale factors 2 and 2.
     */
    private Bitmap zoomBitmap(Bitmap bm, float newWidth, float newHeight) {
        Logger.verbose(TAG, "zoomBitmap->w=" + newWidth + ",h=" + newHeight);

        Bitmap newbmp = null;
        int width = bm.getWidth();
        int height = bm.getHeight();

        Logger.verbose(TAG, "before bitmap->width=" + width + ",h=" + height);

        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        try {
            newbmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            // When memory runs out, the unscaled source bitmap is returned, so callers always get
            // a bitmap back.
            return bm;
        }
        Logger.verbose(TAG, "newbmp w=" + newbmp.getWidth() + ",h=" + newbmp.getHeight());
        return newbmp;
    }

    /**
     * Reads emoDir/name.png from assets. Any exception or out-of-memory error yields null, and the
     * stream is closed in every case.
     */
    public Bitmap loadBitmap(String emoName) {
        Logger.verbose(TAG, "getEmoBmp->" + emoName);
        if (emoName != null) {
            InputStream in = null;
            try {
                in = context.getAssets().open(emoDir + "/" + emoName + ".png");
                return BitmapFactory.decodeStream(in);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public String wrapName(String nameWithFormat) {
        if (nameWithFormat == null)
            return null;
        // Removes every ".png" in the name, so "smile.png" becomes "[x_smile]".
        return "[x_" + nameWithFormat.replace(".png", "") + "]";
    }

    public String toRegex(String nameWithFormat) {
        if (nameWithFormat == null)
            return null;
        // Same result as wrapName, with the brackets escaped for use inside the combined regex.
        return "\\[x_" + nameWithFormat.replace(".png", "") + "\\]";
    }

    private String stripName(String emoName) {
        if (emoName == null)
            return null;
        return emoName.replace("[x_", "").replace("]", "");
    }

    static class EmoReplaceTable {
        String[] originals;
        String[] replacements;
    }

    /**
     * The soft reference lets the collector drop the table under memory pressure; replaceEmo then
     * reloads it from resources.
     */
    static SoftReference<EmoReplaceTable> cacheRef;

    /**
     * Deletes every emoOriginal entry from the text, treating each entry as a regex; the
     * replacements array is loaded but not used on this path.
     */
    public String replaceEmo(String text) {
        if (text == null)
            return "";
        if (cacheRef != null) {
            EmoReplaceTable table = cacheRef.get();
            if (table != null) {
                String[] originals = table.originals;
                for (int i = 0; i < originals.length; i++) {
                    text = text.replaceAll(originals[i], "");
                }
                return text;
            }
        }
        EmoReplaceTable tmpTable = new EmoReplaceTable();
        tmpTable.originals = ActivityStack.getContext().getResources().getStringArray(R.array.emoOriginal);
        tmpTable.replacements = ActivityStack.getContext().getResources().getStringArray(R.array.emoNew);
        cacheRef = new SoftReference<>(tmpTable);
        // Recurses once, so the deletion loop runs against the table that was just cached.
        return replaceEmo(text);
    }


    private static String[] originals;
    private static String[] replacements;

    /**
     * Maps each emoOriginal entry to the emoNew entry at the same index, treating originals as
     * regexes. The arrays are applied in order, so later patterns see the output of earlier ones.
     */
    public static String replaceOriginals(String text) {
        if (TextUtils.isEmpty(text))
            return text;
        // Text without "[" is returned unchanged before any resources are touched.
        if (text.indexOf("[") < 0) {
            return text;
        }
        if (originals == null) {
            originals = ActivityStack.getContext().getResources().getStringArray(R.array.emoOriginal);
        }
        if (replacements == null) {
            replacements = ActivityStack.getContext().getResources().getStringArray(R.array.emoNew);
        }
        // If the array lengths differ, the text is returned as is, because the index pairing would
        // be undefined.
        if (originals == null || replacements == null || originals.length != replacements.length)
            return text;

        for (int i = 0; i < originals.length; i++)
            text = text.replaceAll(originals[i], replacements[i]);

        return text;
    }

}
