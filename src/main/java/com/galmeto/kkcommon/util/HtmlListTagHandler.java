/*
 * Numbers custom list tags while Android's Html parser renders HTML. handleTag receives kkol, kkli
 * and kklabel, and ListCounter keeps one counter per nesting depth. An opening kkol enters a
 * level, and each kkli or kklabel appends a newline followed by a tab-indented number prefix. A
 * closing kkol appends a newline and drops that level's counter.
 */
package com.galmeto.kkcommon.util;

import android.text.Editable;
import android.text.Html;
import android.util.SparseArray;

import org.xml.sax.XMLReader;

public class HtmlListTagHandler implements Html.TagHandler {

    /**
     * Holds the nesting state that carries across handleTag calls for this handler.
     */
    ListCounter counter = new ListCounter();

    static class ListCounter {
        int depth = 0;
        SparseArray<Integer> countsByDepth = new SparseArray<Integer>();

        /**
         * Entering a depth with no counter starts it at 1; otherwise its stored count is
         * incremented.
         */
        public void enter() {
            ++depth;
            if(countsByDepth.get(depth) == null) {
                countsByDepth.put(depth, 1);
            } else {
                Integer count = countsByDepth.get(depth);
                countsByDepth.put(depth, ++count);
            }
        }
        
        /**
         * Removing the counter makes the next list at this depth start again at 1.
         */
        public void exit() {
            countsByDepth.remove(depth);
            --depth;
        }

        /**
         * Outer levels have already moved past the item that holds this list, so their count is
         * reduced by one. For kkol, two kkli, then a nested kkol and kkli: the outer count is 3,
         * which shows as 2, and the inner count is 1. The prefix is "\t\t2.1.", and the inner
         * count then becomes 2.
         */
        public String nextItemPrefix() {
            String prefix = "";
            for (int i = 1; i <= depth; i++) {
                Integer count = countsByDepth.get(i);
                if (i < depth) {
                    --count;
                }
                prefix = "\t" + prefix + count + ".";
            }
            Integer count = countsByDepth.get(depth);
            countsByDepth.put(depth, ++count);
            return prefix;
        }

        /**
         * Shares the counter with items, so labels and items at one depth form one sequence. Only
         * the current depth's number is shown, in parentheses; at depth 2 with count 1, the prefix
         * is two tabs followed by "(1)".
         */
        public String nextLabelPrefix() {
            String prefix = "";
            for (int i = 1; i <= depth; i++) {
                Integer count = countsByDepth.get(i);
                if (i < depth) {
                    --count;
                }
                prefix = "\t" + prefix;
                if(i == depth) {
                    prefix = prefix + "(" + count +")";
                }
            }
            Integer count = countsByDepth.get(depth);
            countsByDepth.put(depth, ++count);
            return prefix;
        }

    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("kkol")) {
            if (opening) {
                counter.enter();
                Logger.log("hsw", "ol opening");
            } else {
                Logger.log("hsw", "ol close");
                output.append("\n");
                counter.exit();
            }
        }
        if (tag.equalsIgnoreCase("kkli")) {
            if (opening) {
                Logger.log("hsw", "li opening");
                // kkli needs an enclosing kkol. At depth 0 the count lookup returns null, and
                // unboxing it throws.
                output.append("\n" + counter.nextItemPrefix());
            }
        }
        if (tag.equalsIgnoreCase("kklabel")) {
            if (opening) {
                Logger.log("hsw", "li opening");
                output.append("\n" + counter.nextLabelPrefix());
            }
        }
    }
}
