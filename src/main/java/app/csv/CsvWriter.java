package app.csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of fields as CSV lines with a chosen separator. A field is quoted when asked to, or
 * when it holds the separator, a quote or a line break; quotes inside a field are doubled.
 */
public class CsvWriter {
    public static final char QUOTE = '"';
    public static final String LINE_END = "\n";

    public final Writer writer;
    public final char separator;

    public CsvWriter(Writer writer, char separator) {
        this.writer = writer;
        this.separator = separator;
    }

    /**
     * Builds the line for row in sb, then writes it; a null field is written as an empty one.
     */
    public void writeNext(String[] row, boolean quoteAll, StringBuilder sb) throws IOException {
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            String field = row[i] == null ? "" : row[i];
            boolean quote = quoteAll || field.indexOf(separator) >= 0 || field.indexOf(QUOTE) >= 0
                    || field.indexOf('\n') >= 0 || field.indexOf('\r') >= 0;
            if (quote) {
                sb.append(QUOTE);
            }
            for (int j = 0; j < field.length(); j++) {
                char ch = field.charAt(j);
                if (ch == QUOTE) {
                    sb.append(QUOTE);
                }
                sb.append(ch);
            }
            if (quote) {
                sb.append(QUOTE);
            }
        }
        sb.append(LINE_END);
        writer.write(sb.toString());
    }

    public void close() throws IOException {
        writer.flush();
        writer.close();
    }
}
