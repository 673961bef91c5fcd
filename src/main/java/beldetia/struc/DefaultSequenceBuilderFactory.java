/*
 * Makes builders that join residue groups into one chain. Each add copies the residue and strips
 * the copy's leaving groups. It then bonds the previous residue's point 2 to the new point 1 with
 * a single bond and moves the copy into the structure.
 */
package beldetia.struc;

import beldetia.struc.sgroup.SuperatomSgroup;
import beldetia.struc.sgroup.SuperatomSgroupUtil;

public class DefaultSequenceBuilderFactory {

    public SequenceBuilder createBuilder() {
        return new SequenceBuilder();
    }

    /** Joins residues in order, each one's point 1 to the previous one's point 2. */
    public static class SequenceBuilder {

        private final Molecule structure = new Molecule();
        private SuperatomSgroup last;

        public void add(final SuperatomSgroup residue) {
            // createMolecule builds a fresh group from the definition, so leaving groups are
            // removed from the copy and never from the dictionary's group.
            final Molecule m = residue.createMolecule();
            final SuperatomSgroup sg = m.getSgroup(0);
            SuperatomSgroupUtil.removeLeavingGroups(sg);
            if (last != null) {
                last.getAttachAtom(2).bond(sg.getAttachAtom(1), 1);
            }
            last = sg;
            structure.fuse(m);
        }

        public Molecule getStructure() {
            return structure;
        }
    }
}
