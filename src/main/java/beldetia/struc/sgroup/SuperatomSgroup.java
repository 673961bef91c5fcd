package beldetia.struc.sgroup;

import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A residue group built from its definition: a SMILES of one-letter atoms from the backbone N
 * (attachment point 1) to the carbonyl C (point 2) and its O, then chiral atoms such as "2S".
 */
public class SuperatomSgroup {

    private final String name;
    private final String definition;
    private final List<MolAtom> atoms = new ArrayList<>();
    private final MolAtom[] attachAtoms;
    // the H on point 1 and the O on point 2, until removed
    final List<MolAtom> leavingGroups = new ArrayList<>();
    private final SgroupAtom sgroupAtom;

    public SuperatomSgroup(final String name, final String definition) {
        this.name = name;
        this.definition = definition;
        // parts[0] is the SMILES. Each further part is a 1-based atom number with R or S, for
        // example "2S".
        final String[] parts = definition.split(" ");
        final Deque<MolAtom> branches = new ArrayDeque<>();
        final Map<Character, MolAtom> ringOpenings = new HashMap<>();
        MolAtom prev = null;
        // This is the order of the next bond. '=' raises it to 2 for one bond only.
        int order = 1;
        for (final char c : parts[0].toCharArray()) {
            if (c == '(') {
                // The atom is kept so that ')' can return to it as the branch point.
                branches.push(prev);
            } else if (c == ')') {
                prev = branches.pop();
            } else if (c == '=') {
                order = 2;
            } else if (Character.isDigit(c)) {
                // A digit opens a ring at prev the first time and closes it the second time. In
                // "N1C(CCC1)C=O" the last C bonds to the N.
                final MolAtom opening = ringOpenings.remove(c);
                if (opening == null) {
                    // Ring labels are single characters, and a label is free again after it
                    // closes.
                    ringOpenings.put(c, prev);
                } else {
                    prev.bond(opening, order);
                    order = 1;
                }
            } else {
                // Every other character becomes an atom of that one-letter symbol.
                final MolAtom atom = new MolAtom(String.valueOf(c));
                if (prev != null) {
                    atom.bond(prev, order);
                }
                order = 1;
                atoms.add(atom);
                prev = atom;
            }
        }
        for (int i = 1; i < parts.length; i++) {
            final int atomNumber = Integer.parseInt(parts[i].substring(0, parts[i].length() - 1));
            // 'S' gives 16 and anything else gives 8. For Thr, "2S 3R" sets the alpha C to 16 and
            // the beta C to 8.
            atoms.get(atomNumber - 1).setChirality(parts[i].endsWith("S") ? 16 : 8);
        }
        // Point 1 is the first atom and point 2 the second to last, so a definition must start
        // with N and end with "C=O".
        attachAtoms = new MolAtom[] {atoms.get(0), atoms.get(atoms.size() - 2)};
        leavingGroups.add(new MolAtom("H"));
        leavingGroups.add(new MolAtom("O"));
        // Leaving group i sits on point i+1, and removeLeavingGroups depends on this pairing.
        for (int i = 0; i < 2; i++) {
            leavingGroups.get(i).bond(attachAtoms[i], 1);
        }
        // The leaving groups come after the SMILES atoms, so the indexes used above do not shift.
        atoms.addAll(leavingGroups);
        sgroupAtom = new SgroupAtom(this);
    }

    public String getName() {
        return name;
    }

    public List<MolAtom> getAtoms() {
        return atoms;
    }

    /** @param point 1 for the N side, 2 for the C side */
    public MolAtom getAttachAtom(final int point) {
        return attachAtoms[point - 1];
    }

    public SgroupAtom getSgroupAtom() {
        return sgroupAtom;
    }

    /** @return a new molecule holding a fresh copy of this group, contracted */
    public Molecule createMolecule() {
        // Parsing the definition again gives new atoms, so changes to the copy leave this group as
        // it was.
        final SuperatomSgroup copy = new SuperatomSgroup(name, definition);
        final Molecule m = new Molecule();
        // The molecule starts contracted and lists only the SgroupAtom.
        m.add(copy.sgroupAtom);
        m.addSgroup(copy);
        return m;
    }
}
