package beldetia.struc;

public final class MoleculeUtil {

    private MoleculeUtil() {
    }

    /** Puts into mol an H on the first residue of m, m's atoms and groups, and an O on its last residue. */
    public static void createTerminalGroups(final Molecule mol, final Molecule m) {
        final MolAtom h = new MolAtom("H");
        final MolAtom o = new MolAtom("O");
        // The H goes on the first residue's N and the O on the last residue's carbonyl C,
        // restoring the ends that the builder removed.
        h.bond(m.getSgroup(0).getAttachAtom(1), 1);
        // m must hold at least one group. With a single group, both ends sit on the same residue.
        o.bond(m.getSgroup(m.getSgroupCount() - 1).getAttachAtom(2), 1);
        // The order is H, then the residues, then O, which gives the atom list "H-Ala-Tyr-Gly-O".
        mol.add(h);
        mol.fuse(m);
        mol.add(o);
    }

    public static void fuse(final Molecule mol, final Molecule m) {
        mol.fuse(m);
    }
}
