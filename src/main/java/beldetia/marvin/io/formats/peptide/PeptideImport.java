/*
 * Reads peptide sequences, one per input line, into Molecule objects using one-letter or
 * three-letter residue notation. The caller sets options, then calls initMolImport to bind the
 * stream and fix the notation, then calls readMol once per line. Each valid line is cut at its
 * first '{' and handed to PeptideReader.convert. When neither the options nor the stream format
 * decide the notation, the first line read decides it for the rest of the stream.
 */
package beldetia.marvin.io.formats.peptide;

import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.formats.recognizer.PeptideRecognizer;
import beldetia.marvin.io.MolImportModule;
import beldetia.struc.Molecule;

import java.io.IOException;

public class PeptideImport extends MolImportModule {

    private MolInputStream input;
    /**
     * Null or empty means no notation preference; only its first character is ever inspected.
     */
    private String options = null;
    // indicates: 1, 3 or -1 (not recognized)
    private int letterMode;

    public static final String ONE_LETTER_NAME = "1";
    public static final String THREE_LETTER_NAME = "3";

    public PeptideImport() {}

    public void setOptions(final String opt) {
        options = opt;
    }

    public void initMolImport(final MolInputStream in) throws IOException {
        input = in;
        // Without options the letter mode is unknown here,
        // so it is decided later from the first line read
        if (options == null || options.length() == 0) {
            letterMode = -1;
        } else if (ONE_LETTER_NAME.equals(options.substring(0, 1))
                   || input.getFormat().equals("peptide:" + ONE_LETTER_NAME)) {
            // The stream format is consulted only when options is non-empty, so with no options
            // even a "peptide:1" stream leaves the mode undecided.
            letterMode = 1;
        } else if (THREE_LETTER_NAME.equals(options.substring(0, 1))
                   || input.getFormat().equals("peptide:" + THREE_LETTER_NAME)) {
            letterMode = 3;
        } else {
            letterMode = -1;
        }
    }

    public boolean readMol(final Molecule mol) throws IOException {
        String line = input.readLine();

        if (letterMode < 0) { // first call for readMol(), try to recognize the first element
            // The field keeps this value, so every later line of the same stream is read in the
            // same notation.
            letterMode = PeptideRecognizer.canBe3LetterPeptide(line) ? 3 : 1;
        }

        String inFormat = "peptide:" + letterMode;

        // Clearing happens before the end-of-input and blank-line checks, so mol is emptied even
        // when nothing is read.
        mol.clearForImport(inFormat);

        boolean ok = (line != null);
        if (ok && line.trim().equals("")) {
            return true; // empty line: nothing to read
        }

        // Three-letter lines are not checked here; convert validates them and its errors are
        // wrapped below.
        if (ok && letterMode == 1) {
            //structure might not be read
            ok = PeptideRecognizer.canBe1LetterPeptide(line);
        }

        if (!ok && line != null) {
            final int maxlen = 50;
            // For example, an 80-character line is reported as its first 50 characters followed by
            // "...".
            if (line.length() > maxlen) {
                line = line.substring(0, maxlen) + "...";
            }
            throw new MolFormatException(
                "Incorrect peptide format: " + line + "\n Use "
                + "all uppercase for one letter peptides and \"AlaTyrGly\""
                + " format for three-letter notation.");
        }
        if (ok) {
            try {
                final int braceIdx = line.indexOf('{');
                if (braceIdx > -1) {
                    //cut off everything from the first '{'
                    line = line.substring(0, braceIdx);
                }
                new PeptideReader().convert(mol, line, letterMode == 1);
                mol.setInputFormat(inFormat);
            } catch (final Exception e) {
                throw new MolFormatException(line + " : error in molecule file", e);
            }
        }
        // False only at end of input, since every non-null line either returns true earlier,
        // throws, or is converted.
        return ok;
    }

    public Molecule createMol() {
        return new Molecule();
    }

}
