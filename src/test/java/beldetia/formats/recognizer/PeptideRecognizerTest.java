/*
 * Checks both recognizers on lower-case end groups, text after a brace, custom X(...) residues,
 * letter case, a bad character in a custom name, and null.
 */
package beldetia.formats.recognizer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PeptideRecognizerTest {

    @Test
    public void judgesLinesByTheRules() {
        assertTrue(PeptideRecognizer.canBe1LetterPeptide("h-AYG-oh{any text}"));
        assertTrue(PeptideRecognizer.canBe1LetterPeptide("AX(Me-2)G"));
        assertTrue(PeptideRecognizer.canBe3LetterPeptide("HO-Gly-X(Ac)Ala-H"));
        // Lower-case ends are allowed, but lower-case letters are not residues.
        assertFalse(PeptideRecognizer.canBe1LetterPeptide("ayg"));
        assertFalse(PeptideRecognizer.canBe3LetterPeptide("AYG"));
        // '.' is not among the letters, digits and dashes allowed inside X(...).
        assertFalse(PeptideRecognizer.canBe1LetterPeptide("AX(Me.2)G"));
        assertFalse(PeptideRecognizer.canBe1LetterPeptide(null));
        assertFalse(PeptideRecognizer.canBe3LetterPeptide(null));
    }
}
