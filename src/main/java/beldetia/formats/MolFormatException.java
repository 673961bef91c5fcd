/*
 * Signals input a format rejects, such as an unknown residue. Being an IOException, it reaches
 * callers that catch I/O errors.
 */
package beldetia.formats;

import java.io.IOException;

public class MolFormatException extends IOException {

    public MolFormatException(final String message) {
        super(message);
    }

    public MolFormatException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
