/*
 * Checks that the builder's one-letter and three-letter switches exclude each other.
 */
package beldetia.marvin.io.formats.peptide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PeptideImportOptionsTest {

    @Test
    public void builderSwitchesExcludeEachOther() {
        // The switch set last wins: three-letter set first, then one-letter, leaves only
        // one-letter.
        final PeptideImportOptions one = PeptideImportOptions.builder().threeLetter(true).oneLetter(true).build();
        assertTrue(one.isOneLetter());
        assertFalse(one.isThreeLetter());
        final PeptideImportOptions three = PeptideImportOptions.builder().oneLetter(true).threeLetter(true).build();
        assertFalse(three.isOneLetter());
        assertTrue(three.isThreeLetter());
    }
}
