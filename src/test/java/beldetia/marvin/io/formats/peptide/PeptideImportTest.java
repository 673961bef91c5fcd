/*
 * Drives the peptide importer as a host does, from the option string through the input stream to
 * one readMol per line, and checks each molecule's atoms and formula. It covers one- and
 * three-letter lines with end groups in either orientation, and mode guessing without options. It
 * also covers all twenty residues, bad lines, an empty line and the end of input.
 */
package beldetia.marvin.io.formats.peptide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PeptideImportTest {

    /**
     * A contracted chain shows as H, one atom per residue, then O. C14H19N3O5 is Ala-Tyr-Gly with
     * both ends, implicit hydrogens counted.
     */
    private static final String AYG = "H-Ala-Tyr-Gly-O C14H19N3O5";

    private static PeptideImport start(final String options, final String lines) throws IOException {
        final PeptideImport importer = new PeptideImport();
        importer.setOptions(options);
        importer.initMolImport(new MolInputStream(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)),
                                                  options == null ? "peptide" : "peptide:" + options));
        return importer;
    }

    // the next molecule's atoms as they stand, and its formula
    private static String next(final PeptideImport importer) throws IOException {
        // A fresh molecule for each read, as the example host does.
        final Molecule mol = importer.createMol();
        assertTrue(importer.readMol(mol));
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mol.getAtomCount(); i++) {
            sb.append(i > 0 ? "-" : "").append(mol.getAtom(i).getSymbol());
        }
        return sb + " " + mol.getFormula();
    }

    @Test
    public void readsOneLetterLines() throws IOException {
        // The second line runs from HO- to -H, yet must give the same Ala-first chain as the
        // first.
        final PeptideImport importer = start("1", "AYG\nHO-GYA-H\n");
        assertEquals(AYG, next(importer));
        assertEquals(AYG, next(importer));
    }

    @Test
    public void readsThreeLetterLines() throws IOException {
        // The brace and its text are ignored, and TyrAla shows that residues need no dash between
        // them.
        final PeptideImport importer = start("3", "H-Ala-Tyr-Gly-OH\nHO-Gly-TyrAla-H{tail}\n");
        assertEquals(AYG, next(importer));
        assertEquals(AYG, next(importer));
    }

    @Test
    public void guessesModeFromFirstLine() throws IOException {
        // With null options the mode comes from the first line. AlaGly reads as three-letter and
        // AG as one-letter, and both give Ala-Gly with formula C5H10N2O3.
        assertEquals("H-Ala-Gly-O C5H10N2O3", next(start(null, "AlaGly\n")));
        assertEquals("H-Ala-Gly-O C5H10N2O3", next(start(null, "AG\n")));
    }

    @Test
    public void readsAllTwentyAminoAcids() throws IOException {
        // The two S atoms come from Cys and Met.
        assertEquals("H-Ala-Arg-Asn-Asp-Cys-Gln-Glu-Gly-His-Ile-Leu-Lys-Met-Phe-Pro-Ser-Thr-Trp-Tyr-Val-O"
                     + " C107H159N29O30S2", next(start("1", "ARNDCQEGHILKMFPSTWYV\n")));
    }

    @Test
    public void refusesBadLinesAndReadsEmptyOnesAndTheEnd() throws IOException {
        // The lower-case line and the unknown Z each throw, yet reading goes on to the next line.
        // The empty line gives an empty molecule, and the end gives false.
        final PeptideImport importer = start("1", "agy\nAZG\n\n");
        assertThrows(MolFormatException.class, () -> importer.readMol(importer.createMol()));
        assertThrows(MolFormatException.class, () -> importer.readMol(importer.createMol()));
        final Molecule empty = importer.createMol();
        assertTrue(importer.readMol(empty));
        assertEquals(0, empty.getAtomCount());
        assertFalse(importer.readMol(importer.createMol()));
    }
}
