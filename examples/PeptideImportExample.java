/*
 * Reads peptide records from standard input the way a host drives an import module, and prints
 * each one as its atom symbols joined by dashes plus its formula. The format comes from the first
 * argument, and any text after its colon is passed on as options. The loop stops only when readMol
 * returns false.
 */
import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.formats.peptide.PeptideImport;
import beldetia.struc.Molecule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Does a host's part: reads peptide lines from standard input and prints each molecule. */
public class PeptideImportExample {

    public static void main(final String[] args) throws IOException {
        final String format = args.length > 0 ? args[0] : "peptide";
        final int colon = format.indexOf(':');
        // For "peptide:1" the options are "1". For plain "peptide" they are empty, and null is
        // passed instead.
        final String options = colon < 0 ? "" : format.substring(colon + 1);
        final PeptideImport importer = new PeptideImport();
        importer.setOptions(options.isEmpty() ? null : options);
        importer.initMolImport(new MolInputStream(System.in, format));
        while (true) {
            final Molecule mol = importer.createMol();
            try {
                if (!importer.readMol(mol)) {
                    break;
                }
                final List<String> symbols = new ArrayList<>();
                for (int i = 0; i < mol.getAtomCount(); i++) {
                    symbols.add(mol.getAtom(i).getSymbol());
                }
                System.out.println(String.join("-", symbols) + " " + mol.getFormula());
            } catch (final MolFormatException e) {
                // A format error only prints its message, and the loop goes on with the next read.
                // Other I/O errors leave main.
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
