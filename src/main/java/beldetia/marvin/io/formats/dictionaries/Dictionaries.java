/*
 * Builds two lookup maps of the twenty amino acids as residue groups, once at class load. One map
 * is keyed by three-letter code and the other by one-letter code. Both maps hold the same group
 * objects, so "A" and "Ala" find one instance.
 */
package beldetia.marvin.io.formats.dictionaries;

import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.HashMap;
import java.util.Map;

public final class Dictionaries {

    // three-letter code, one-letter code, then the definition as SuperatomSgroup reads it
    private static final String[] AMINO_ACIDS = {
        "Ala A NC(C)C=O 2S",
        "Arg R NC(CCCNC(N)=N)C=O 2S",
        "Asn N NC(CC(N)=O)C=O 2S",
        "Asp D NC(CC(O)=O)C=O 2S",
        "Cys C NC(CS)C=O 2R",
        "Gln Q NC(CCC(N)=O)C=O 2S",
        "Glu E NC(CCC(O)=O)C=O 2S",
        "Gly G NCC=O",
        "His H NC(CC1=CN=CN1)C=O 2S",
        "Ile I NC(C(C)CC)C=O 2S 3S",
        "Leu L NC(CC(C)C)C=O 2S",
        "Lys K NC(CCCCN)C=O 2S",
        "Met M NC(CCSC)C=O 2S",
        "Phe F NC(CC1=CC=CC=C1)C=O 2S",
        "Pro P N1C(CCC1)C=O 2S",
        "Ser S NC(CO)C=O 2S",
        "Thr T NC(C(C)O)C=O 2S 3R",
        "Trp W NC(CC1=CNC2=CC=CC=C12)C=O 2S",
        "Tyr Y NC(CC1=CC=C(O)C=C1)C=O 2S",
        "Val V NC(C(C)C)C=O 2S",
    };
    private static final Map<String, SuperatomSgroup> THREE_LETTER = new HashMap<>();
    private static final Map<String, SuperatomSgroup> ONE_LETTER = new HashMap<>();

    static {
        for (final String line : AMINO_ACIDS) {
            // The limit of 3 keeps the definition's spaces. "Ile I NC(C(C)CC)C=O 2S 3S" gives
            // "Ile", "I" and "NC(C(C)CC)C=O 2S 3S".
            final String[] fields = line.split(" ", 3);
            final SuperatomSgroup sg = new SuperatomSgroup(fields[0], fields[2]);
            THREE_LETTER.put(fields[0], sg);
            ONE_LETTER.put(fields[1], sg);
        }
    }

    private Dictionaries() {
    }

    /** @return the amino acids' groups by three-letter or by one-letter code */
    public static Map<String, SuperatomSgroup> getAminoAcidDictionary(final boolean threeLetter) {
        // Returns the shared maps themselves, so a caller's put or remove changes them for every
        // later lookup.
        return threeLetter ? THREE_LETTER : ONE_LETTER;
    }
}
