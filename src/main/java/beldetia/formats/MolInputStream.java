package beldetia.formats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Line input of a molecule file in a named format, such as "peptide:1". */
public class MolInputStream {

    private final BufferedReader reader;
    private final String format;

    public MolInputStream(final InputStream in, final String format) {
        // Input is decoded as UTF-8 whatever the platform default is.
        this.reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        this.format = format;
    }

    /** @return the next line, null at the end */
    public String readLine() throws IOException {
        return reader.readLine();
    }

    /**
     * This returns the string as given, options included, for example "peptide:1".
     */
    public String getFormat() {
        return format;
    }
}
