package beldetia.marvin.io;

import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;

/** An import module that a host drives: options, then the input, then one molecule a call. */
public abstract class MolImportModule {

    /**
     * The hosts shown pass null here when there are no options.
     */
    public abstract void setOptions(String opt);

    /**
     * Call this after setOptions and before any readMol.
     */
    public abstract void initMolImport(MolInputStream in) throws IOException;

    /** @return false at the end of the input */
    public abstract boolean readMol(Molecule mol) throws IOException;

    public abstract Molecule createMol();
}
