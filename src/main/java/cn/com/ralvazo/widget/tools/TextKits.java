/*
 * Rebuilds text line by line, trimming each line and prefixing n ideographic spaces to every
 * non-empty one; blank lines stay empty.
 */
package cn.com.ralvazo.widget.tools;

public class TextKits {
    /** 每段首行缩进 n 个全角空格 */
    public static CharSequence indent(String text, int n) {
        StringBuilder pad = new StringBuilder();
        for (int i = 0; i < n; i++) {
            pad.append('\u3000');
        }
        StringBuilder sb = new StringBuilder();
        // The -1 limit keeps trailing empty strings, so "a\n\n" keeps both of its line breaks.
        for (String line : text.split("\n", -1)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            String trimmed = line.trim();
            sb.append(trimmed.isEmpty() ? "" : pad + trimmed);
        }
        return sb.toString();
    }
}
