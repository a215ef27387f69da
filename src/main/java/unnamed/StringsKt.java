/*
 * Splits text at literal delimiters scanning left to right, cutting at the first place any
 * delimiter matches; a limit caps how many parts are made and the last part always keeps the rest
 * of the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringsKt {

    /**
     * Kotlin's split(delimiters, ignoreCase, limit): bit 2 of mask takes ignoreCase = false, bit 4 takes limit = 0.
     * At each place the first delimiter that matches there cuts; with no delimiters the whole text is the one part.
     */
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        // The check runs after defaults are applied, so only an explicit negative limit is
        // rejected.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        String string = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int search = 0;
        while (true) {
            int at = -1;
            int length = 0;
            // With limit 2 and one part cut, parts.size() + 1 is 2, so no more searching: "a,b,c"
            // gives "a" and "b,c".
            if ((limit == 0 || parts.size() + 1 < limit) && search <= string.length()) {
                for (int i = search; i <= string.length() && at < 0; i++) {
                    for (String delimiter : delimiters) {
                        // At one place the delimiters are tried in array order, not by length: "a,
                        // b" with {",", ", "} cuts at "," and gives "a" and " b".
                        if (string.regionMatches(ignoreCase, i, delimiter, 0, delimiter.length())) {
                            at = i;
                            length = delimiter.length();
                            break;
                        }
                    }
                }
            }
            // When no cut is found, text with no delimiters yields a single part holding all of
            // it.
            if (at < 0) {
                parts.add(string.substring(start));
                return parts;
            }
            parts.add(string.substring(start, at));
            start = at + length;
            // After a match of length 0 the search moves one place on; without that it would match
            // the same index forever.
            search = start + (length == 0 ? 1 : 0);
        }
    }
}
