/*
 * Turns peptide strings in one-letter or three-letter notation into molecule structures built from
 * amino acid dictionary superatoms. convert checks the string with PeptideRecognizer and
 * normalizes it with reorderPeptide and createEndings into a hyphen-separated form with "H-" and
 * "-OH" ends. It then parses the inner residues with SequenceReader and merges the result into the
 * target molecule. The threeLetterStrToSgroup variants build into a scratch molecule, fuse it into
 * a parent and return its superatoms, one of them first adjusting stereo through setStereoType.
 */
package beldetia.marvin.io.formats.peptide;

import beldetia.core.switcher.FeatureSwitcher;
import beldetia.formats.MolFormatException;
import beldetia.formats.recognizer.PeptideRecognizer;
import beldetia.marvin.io.formats.dictionaries.Dictionaries;
import beldetia.struc.DefaultSequenceBuilderFactory;
import beldetia.struc.Molecule;
import beldetia.struc.MoleculeUtil;
import beldetia.struc.SequenceReader;
import beldetia.struc.sgroup.SgroupAtom;
import beldetia.struc.sgroup.SuperatomSgroup;
import beldetia.struc.sgroup.SuperatomSgroupUtil;

public class PeptideReader {

    /**
     * Stereo codes used as the from and to arguments of setStereoType.
     */
    public static final int STEREO_DL = 0;
    public static final int STEREO_L  = 1;
    public static final int STEREO_D  = 2;

    /**
     * Returns every atom except the first and last of the converted molecule, collected before the
     * fuse, so a converted molecule of 5 atoms yields atoms 1 to 3; each must be an SgroupAtom or
     * the cast fails.
     */
    public SgroupAtom[] threeLetterStrToSgroup(final Molecule parent, final String seq) throws MolFormatException {
        final Molecule mol = new Molecule();
        convert(mol, seq, false);
        final SgroupAtom[] atoms = new SgroupAtom[mol.getAtomCount() - 2];
        for (int i = 1; i < mol.getAtomCount() - 1; i++) {
            atoms[i - 1] = (SgroupAtom)mol.getAtom(i);
        }
        parent.fuse(mol);
        return atoms;
    }

    /*
    Returns the first atom only
    */
    public SgroupAtom threeLetterStrToSgroup(final Molecule parent, final String seq, final int sterType) throws MolFormatException {
        final Molecule mol = createResidue(seq, false);
        // Groups are expanded so the stereo change reaches the atoms inside the residue, and
        // contracted again before atom 0 is cast to SgroupAtom; the dictionary residue is treated
        // as STEREO_L.
        mol.expandSgroups();
        setStereoType(mol, STEREO_L, sterType);
        mol.contractSgroups();
        final SgroupAtom a = (SgroupAtom)mol.getAtom(0);
        parent.fuse(mol);
        return a;
    }

    /**
     * @param oneLetter true for one letter, false for three letter notation
     * @throws MolFormatException if input is not valid peptide string
     */
    private Molecule createResidue(final String seq, final boolean oneLetter) throws MolFormatException {
        // The whole of seq is a single dictionary key, and the flag is inverted the same way
        // convert inverts it.
        final SuperatomSgroup sg = Dictionaries.getAminoAcidDictionary(!oneLetter).get(seq);
        if (sg == null) {
            throw new MolFormatException("Incorrect peptide format: "
                                       + seq + "\n Use "
                                       + "all uppercase for one letter peptides and \"AlaTyrGly\""
                                       + " format for three-letter notation.");
        }
        final Molecule m = sg.createMolecule();
        // Leaving groups are removed only from the first sgroup, and query properties are then
        // cleared on every atom.
        SuperatomSgroupUtil.removeLeavingGroups(m.getSgroup(0));

        for (int i = 0; i < m.getAtomCount(); i++) {
            m.getAtom(i).clearQProps();
        }
        return m;
    }

    public void convert(final Molecule mol, final String str, final boolean oneLetter) throws MolFormatException {
        // Null, empty, or rejected strings all end in the format exception at the bottom; a null
        // str is reported as "null".
        boolean valid = (str != null && !str.equals(""));
        if (valid) {
            if (oneLetter) {
                valid = PeptideRecognizer.canBe1LetterPeptide(str);
            } else {
                valid = PeptideRecognizer.canBe3LetterPeptide(str);
            }
        }
        if (valid) {
            final String seq = reorderPeptide(str, oneLetter);
            // reorderPeptide returns null only when reversing runs past the string start, for
            // example a reversed three-letter string whose length is not a multiple of three.
            if (seq != null) {
                // The separator regex splits on runs of hyphens, except those followed by word
                // characters or hyphens and then ')', so a hyphen inside a parenthesized
                // modification stays within its residue.
                final SequenceReader reader = new SequenceReader(new DefaultSequenceBuilderFactory(), Dictionaries.getAminoAcidDictionary(!oneLetter));
                // read the sequence without the "H-" and "-OH" endings
                final Molecule m = reader.read(seq.substring(2, seq.length() - 3), "-+(?![-\\w]*\\))").getStructure();
                m.setDim(0);
                mol.setDim(0);
                // The feature switch chooses between MoleculeUtil.fuse and
                // MoleculeUtil.createTerminalGroups for merging the parsed chain into mol.
                if (FeatureSwitcher.isLeavingGroupAllowed) {
                    MoleculeUtil.fuse(mol, m);
                } else {
                    MoleculeUtil.createTerminalGroups(mol, m);
                }
            } else {
                throw new MolFormatException("Could not reorder peptide string " + str);
            }
        } else {
            final int maxlen = 50;
            String shortstr = str;
            if (str != null && str.length() > maxlen) {
                shortstr = str.substring(0, maxlen) + "...";
            }

            throw new MolFormatException("Incorrect peptide format: "
                                       + shortstr + "\n Use "
                                       + "all uppercase for one letter peptides and \"AlaTyrGly\""
                                       + " format for three-letter notation.");
        }
    }


    /**
     * Worked one-letter example: "H-ACD-OH" loses both ends to become "ACD", createEndings gives
     * "H-ACD-OH", and the hyphen step gives "H-A-C-D-OH". A leading "OH-"/"HO-" or a trailing "-H"
     * sets reverse.
     */
    private String reorderPeptide(String seq, final boolean oneLetter) {
        final int step = oneLetter ? 1 : 3;
        boolean reverse = false;

        //remove terminal endings if necessary
        if (seq.startsWith("H-") || seq.startsWith("h-")) {
            seq = seq.substring(2);
        }
        if (seq.startsWith("OH-") || seq.startsWith("oh-") ||
            seq.startsWith("HO-") ||
            seq.startsWith("ho-")) {
            seq = seq.substring(3);
            reverse = true;
        }
        if (seq.endsWith("-H") || seq.endsWith("-h")) {
            seq = seq.substring(0, seq.length() - 2);
            reverse = true;
        }
        if (seq.endsWith("-OH") || seq.endsWith("-oh") ||
            seq.endsWith("-HO") || seq.endsWith("-ho")) {
            seq = seq.substring(0, seq.length() - 3);
        }

        String res;

        //reverse peptide order if necessary (C -> N)
        if (reverse) {
            res = "";
            //watch out for modifications!
            try {
                // Walks backwards step characters at a time, keeping a single hyphen between
                // residues; one-letter "DCA" yields "ACD", and "Gly-Ala" yields "Ala-Gly".
                int i = seq.length();
                while (i > 0) {
                    res += seq.substring(i - step, i);
                    i -= step;
                    if (i > 0) {
                        if (seq.charAt(i - 1) == '-') {
                            res += "-";
                            i--;
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            res = seq;
        }

        //add endings if necessary
        res = createEndings(res);

        //add '-' after every amino acid
        if (step == 1) {
            final int startidx = res.indexOf('-') + 1;
            final int endidx = res.lastIndexOf('-');
            final StringBuilder sb = new StringBuilder();
            sb.append(res.substring(0, startidx));
            char c = 0;
            boolean modblock = false;
            for (int i = startidx; i < endidx; i++) {
                c = res.charAt(i);
                // An X followed by '(' is copied through its closing ')' as one residue, then
                // followed by a hyphen.
                if ((c == 'X') & (res.charAt(i + 1) == '(')) {
                    modblock = true;
                }

                if (modblock) {
                    while (true) {
                        sb.append(c);
                        if (c == ')') {
                            break;
                        } else {
                            i++;
                            c = res.charAt(i);
                        }
                        if (!(i < endidx)) {
                            break;
                        }
                    }
                    sb.append("-");
                    modblock = false;
                } else if (c != '-') {
                    sb.append(c);
                    sb.append("-");
                } else {
                    // A hyphen already present is copied as is, so "H-A-C-OH" becomes "H-A--C-OH";
                    // the reader's regex treats the run as one break.
                    sb.append(c);
                }
            }
            sb.append(res.substring(endidx + 1));
            res = sb.toString();
        } else {
            final int startidx = res.indexOf('-') + 1;
            final int endidx = res.lastIndexOf('-');
            final StringBuilder sb = new StringBuilder(res.substring(0, startidx));
            char c = 0;
            for (int i = startidx; i < endidx; i++) {
                c = res.charAt(i);
                if (c == 'X' && i < endidx - 1 && res.charAt(i + 1) == '(') {
                    sb.append(c);
                    do {
                        c = res.charAt(++i);
                        sb.append(c);
                    } while ((c != ')') && i < endidx);
                    sb.append("-");
                } else if (c != '-') {
                    // Any other character starts a three-character residue, so i advances two more
                    // here; "H-AlaGly-OH" becomes "H-Ala-Gly-OH".
                    sb.append(c);
                    c = res.charAt(++i);
                    sb.append(c);
                    c = res.charAt(++i);
                    sb.append(c);
                    sb.append("-");
                } else {
                    sb.append(c);
                }
            }
            sb.append(res.substring(endidx + 1));
            res = sb.toString();
        }
        return res;
    }

    /**
     * Only upper case is matched, so "AC" becomes "H-AC-OH".
     */
    private static String createEndings(final String str) {
        String res = str;
        if (str.length() < 3 || !str.substring(str.length() - 3).equals("-OH")) {
            res += "-OH";
        }
        if (str.length() < 2 || !str.substring(0, 2).equals("H-")) {
            res = "H-" + res;
        }
        return res;
    }

    /**
     * Once to differs from from, atoms with chirality 8 and 16 swap values, or both become 0 for
     * STEREO_DL; an unknown to value leaves mol unchanged.
     */
    private void setStereoType(final Molecule mol, final int from, final int to) {
        if (from == to) {
            return;
        }
        if (!(to == STEREO_L || to == STEREO_D || to == STEREO_DL)) {
            return; //error: undefined stereo type
        }
        for (int i = 0; i < mol.getAtomCount(); i++) {
            if (mol.getChirality(i) == 8) {
                mol.setChirality(i, to == STEREO_DL ? 0 : 16);
            } else if (mol.getChirality(i) == 16) {
                mol.setChirality(i, to == STEREO_DL ? 0 : 8);
            }
        }
    }
}
