/*
 * Turns a sequence string into a chain. It splits the string with the given regex, looks each
 * piece up in a code-to-group dictionary, and hands the groups in order to one new builder from
 * the factory. The first unknown code stops the read with a MolFormatException.
 */
package beldetia.struc;

import beldetia.formats.MolFormatException;
import beldetia.struc.sgroup.SuperatomSgroup;

import java.util.Map;

public class SequenceReader {

    private final DefaultSequenceBuilderFactory factory;
    private final Map<String, SuperatomSgroup> dictionary;

    public SequenceReader(final DefaultSequenceBuilderFactory factory, final Map<String, SuperatomSgroup> dictionary) {
        this.factory = factory;
        this.dictionary = dictionary;
    }

    /** Splits the sequence at the separators and hands each residue to a new builder. */
    public DefaultSequenceBuilderFactory.SequenceBuilder read(final String sequence, final String separatorRegex)
        throws MolFormatException {
        final DefaultSequenceBuilderFactory.SequenceBuilder builder = factory.createBuilder();
        // For "Ala-Gly" split on "-", Ala is added before Gly, so Ala's point 2 bonds Gly's point
        // 1.
        for (final String code : sequence.split(separatorRegex)) {
            final SuperatomSgroup residue = dictionary.get(code);
            if (residue == null) {
                throw new MolFormatException("Unknown residue: " + code);
            }
            builder.add(residue);
        }
        return builder;
    }
}
