package beldetia.struc;

import beldetia.struc.sgroup.SgroupAtom;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Molecule {

    /**
     * Each real atom's symbol must be a key here for getFormula to work.
     */
    private static final Map<String, Integer> VALENCES = Map.of("H", 1, "C", 4, "N", 3, "O", 2, "S", 2);

    private final List<MolAtom> atoms = new ArrayList<>();
    private final List<SuperatomSgroup> sgroups = new ArrayList<>();
    private int dim;
    private String inputFormat;

    public int getAtomCount() {
        return atoms.size();
    }

    public MolAtom getAtom(final int i) {
        return atoms.get(i);
    }

    public void add(final MolAtom atom) {
        atoms.add(atom);
    }

    public SuperatomSgroup getSgroup(final int i) {
        return sgroups.get(i);
    }

    public int getSgroupCount() {
        return sgroups.size();
    }

    public void addSgroup(final SuperatomSgroup sg) {
        sgroups.add(sg);
    }

    /** Moves the atoms and groups of m to the end of this molecule. */
    public void fuse(final Molecule m) {
        atoms.addAll(m.atoms);
        sgroups.addAll(m.sgroups);
        // m is left empty, so its atoms belong to this molecule alone.
        m.atoms.clear();
        m.sgroups.clear();
    }

    /** Puts each expanded group's SgroupAtom in place of its atoms. */
    public void contractSgroups() {
        for (final SuperatomSgroup sg : sgroups) {
            // A group counts as expanded when its first atom is listed, and its SgroupAtom takes
            // that index.
            final int i = atoms.indexOf(sg.getAtoms().get(0));
            if (i >= 0) {
                atoms.removeAll(sg.getAtoms());
                atoms.add(i, sg.getSgroupAtom());
            }
        }
    }

    /** Puts each contracted group's atoms in place of its SgroupAtom. */
    public void expandSgroups() {
        for (final SuperatomSgroup sg : sgroups) {
            // Groups already expanded have no SgroupAtom in the list and are skipped.
            final int i = atoms.indexOf(sg.getSgroupAtom());
            if (i >= 0) {
                atoms.remove(i);
                // The atoms keep SMILES order. For Thr at index 0, the N is at 0, the alpha C at 1
                // and the beta C at 2.
                atoms.addAll(i, sg.getAtoms());
            }
        }
    }

    public int getChirality(final int i) {
        return atoms.get(i).getChirality();
    }

    /**
     * 8 means R, 16 means S and 0 means none, as in MolAtom.
     */
    public void setChirality(final int i, final int chirality) {
        atoms.get(i).setChirality(chirality);
    }

    public void setDim(final int dim) {
        this.dim = dim;
    }

    /** Empties the molecule for the next record read in the given format. */
    public void clearForImport(final String format) {
        atoms.clear();
        sgroups.clear();
        // Atoms and groups from the previous record are gone before the next one is read.
        setInputFormat(format);
    }

    public void setInputFormat(final String format) {
        inputFormat = format;
    }

    /** @return the formula in Hill order of all real atoms, implicit hydrogens included */
    public String getFormula() {
        // "0" and "1" sort C and H before all element symbols
        final Map<String, Integer> counts = new TreeMap<>(Comparator.comparing(
            (final String e) -> e.equals("C") ? "0" : e.equals("H") ? "1" : e));
        for (final MolAtom atom : atoms) {
            // An SgroupAtom counts as its group's atoms, so the contracted and expanded forms give
            // the same formula.
            final List<MolAtom> real = atom instanceof SgroupAtom
                ? ((SgroupAtom)atom).getSgroup().getAtoms() : List.of(atom);
            for (final MolAtom a : real) {
                counts.merge(a.getSymbol(), 1, Integer::sum);
                // Implicit H is valence minus the sum of bond orders. A chain N with two single
                // bonds gets 3 - 2 = 1, and a carbonyl C with 1 + 1 + 2 gets 0.
                final int implicitH = VALENCES.get(a.getSymbol())
                    - a.bonds.values().stream().mapToInt(Integer::intValue).sum();
                // A zero or negative difference adds no H.
                if (implicitH > 0) {
                    counts.merge("H", implicitH, Integer::sum);
                }
            }
        }
        final StringBuilder sb = new StringBuilder();
        // A count of 1 is written without a number, as in C6H12N2O3S.
        counts.forEach((e, n) -> sb.append(e).append(n > 1 ? n.toString() : ""));
        return sb.toString();
    }
}
