package beldetia.formats.recognizer;

import java.util.regex.Pattern;

/** Tells whether a line, up to its first '{', can be a one- or three-letter peptide. */
public final class PeptideRecognizer {

    private static final Pattern ONE_LETTER = peptide("[A-Z]");
    private static final Pattern THREE_LETTER = peptide("[A-Z][a-z]{2}");

    private PeptideRecognizer() {
    }

    public static boolean canBe1LetterPeptide(final String line) {
        return matches(ONE_LETTER, line);
    }

    public static boolean canBe3LetterPeptide(final String line) {
        return matches(THREE_LETTER, line);
    }

    // optional start, residues (or custom X(...) ones) each with an optional '-', optional end
    private static Pattern peptide(final String residue) {
        // Custom X(...) names allow only letters, digits and '-'. Lowercase codes fail, so "ayg"
        // is not a one-letter peptide.
        return Pattern.compile("(H-|HO-|OH-|h-|ho-|oh-)?((" + residue + "|X\\([A-Za-z0-9-]+\\))-?)+"
                               + "(-OH|-HO|-H|-oh|-ho|-h)?");
    }

    private static boolean matches(final Pattern pattern, final String line) {
        // A null line is never a peptide.
        if (line == null) {
            return false;
        }
        final int braceIdx = line.indexOf('{');
        // Text from the first '{' on is ignored, so "AYG{note}" is judged as "AYG".
        return pattern.matcher(braceIdx < 0 ? line : line.substring(0, braceIdx)).matches();
    }
}
