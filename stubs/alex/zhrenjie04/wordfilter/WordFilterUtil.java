// Stands in for the word filter library: loads a word list (one word a line, UTF-8) and finds and masks those words in a text.
package alex.zhrenjie04.wordfilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WordFilterUtil {
    private static List<String> words;

    public static synchronized boolean isInited() {
        return words != null;
    }

    public static synchronized void init(InputStream in) throws IOException {
        List<String> list = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    list.add(line);
                }
            }
        } finally {
            reader.close();
        }
        words = list;
    }

    /** Masks each listed word found in the text with the replacement character. */
    public static synchronized FilteredResult filterText(String text, char replacement) {
        char[] masked = text.toCharArray();
        Set<String> found = new LinkedHashSet<>();
        if (words != null) {
            for (String word : words) {
                for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) {
                    found.add(word);
                    Arrays.fill(masked, i, i + word.length(), replacement);
                }
            }
        }
        StringBuilder badWords = new StringBuilder();
        for (String word : found) {
            badWords.append(badWords.length() > 0 ? "," : "").append(word);
        }
        return new FilteredResult(new String(masked), badWords.toString());
    }

    public static class FilteredResult {
        private final String filteredContent;
        private final String badWords;

        FilteredResult(String filteredContent, String badWords) {
            this.filteredContent = filteredContent;
            this.badWords = badWords;
        }

        public String getFilteredContent() {
            return filteredContent;
        }

        /** The listed words found, comma separated; empty when none. */
        public String getBadWords() {
            return badWords;
        }
    }
}
