/*
 * Checks three-letter parsing into a parent molecule: residues fuse in as contracted group atoms
 * between the H and O end atoms. Checks that the stereo form sets threonine's two chiral centres
 * to L, D or neither. Also checks that an unknown code throws a MolFormatException.
 */
package beldetia.marvin.io.formats.peptide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import beldetia.formats.MolFormatException;
import beldetia.struc.Molecule;
import beldetia.struc.sgroup.SgroupAtom;

import org.junit.Test;

public class PeptideReaderTest {

    @Test
    public void fusesResidueChainIntoParent() throws MolFormatException {
        final Molecule parent = new Molecule();
        final SgroupAtom[] residues = new PeptideReader().threeLetterStrToSgroup(parent, "H-AlaCys-OH");
        // Four atoms: H, then the Ala and Cys group atoms at 1 and 2, then O.
        assertEquals(4, parent.getAtomCount());
        assertArrayEquals(new Object[] {parent.getAtom(1), parent.getAtom(2)}, residues);
        assertEquals("Ala", residues[0].getSymbol());
        assertEquals("Cys", residues[1].getSymbol());
        // C6H12N2O3S is Ala-Cys with both ends, implicit hydrogens counted.
        assertEquals("C6H12N2O3S", parent.getFormula());
    }

    @Test
    public void setsStereoForm() throws MolFormatException {
        // L gives 16 (S) on the alpha carbon and 8 (R) on the beta carbon, D swaps them, and DL
        // leaves both at 0.
        assertThreonineCentres(PeptideReader.STEREO_L, 16, 8);
        assertThreonineCentres(PeptideReader.STEREO_D, 8, 16);
        assertThreonineCentres(PeptideReader.STEREO_DL, 0, 0);
        assertThrows(MolFormatException.class,
            () -> new PeptideReader().threeLetterStrToSgroup(new Molecule(), "Xyz", PeptideReader.STEREO_L));
    }

    private static void assertThreonineCentres(final int sterType, final int alpha, final int beta)
        throws MolFormatException {
        final Molecule parent = new Molecule();
        assertEquals("Thr", new PeptideReader().threeLetterStrToSgroup(parent, "Thr", sterType).getSymbol());
        assertEquals(1, parent.getAtomCount());
        // Expanding puts Thr's atoms in place of its group atom, in the order N, alpha C, beta C,
        // so indexes 1 and 2 are the two centres.
        parent.expandSgroups();
        assertEquals(alpha, parent.getChirality(1));
        assertEquals(beta, parent.getChirality(2));
    }
}
