package beldetia.struc.sgroup;

import beldetia.struc.MolAtom;

/** The atom that stands for a contracted group. */
public class SgroupAtom extends MolAtom {

    private final SuperatomSgroup sgroup;

    /**
     * Only SuperatomSgroup creates these. The symbol is the group name, so "Ala" reads as an atom
     * symbol.
     */
    SgroupAtom(final SuperatomSgroup sgroup) {
        super(sgroup.getName());
        this.sgroup = sgroup;
    }

    public SuperatomSgroup getSgroup() {
        return sgroup;
    }
}
