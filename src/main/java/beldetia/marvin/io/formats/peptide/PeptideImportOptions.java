/*
 * Holds the two notation flags for peptide import as immutable fields, filled from a self-typed
 * builder so that subclass builders keep chaining. Each builder setter also sets the other flag to
 * its negation, so the last call wins and the flags end up complementary. A builder with no setter
 * called, including the one the no-argument constructor uses, yields both flags false.
 */
package beldetia.marvin.io.formats.peptide;

import beldetia.formats.GeneralImportOptions;
import beldetia.formats.ImportFormat;
import beldetia.formats.ImportOption;

@ImportFormat(name = "peptide")
public class PeptideImportOptions extends GeneralImportOptions {

    @ImportOption(name = "oneLetter", description = "One letter peptide format.", string = "1", order = 1)
    private final boolean oneLetter;

    @ImportOption(name = "threeLetter", description = "Three letter peptide format.", string = "3", order = 2)
    private final boolean threeLetter;

    public static abstract class Builder<T extends PeptideImportOptions.Builder<T>> extends GeneralImportOptions.Builder<T> {

        private boolean oneLetter;
        private boolean threeLetter;

        /**
         * For example, oneLetter(false) leaves threeLetter true.
         */
        public T oneLetter(final boolean oneLetter) {
            this.oneLetter = oneLetter;
            this.threeLetter = !oneLetter;
            return self();
        }

        public T threeLetter(final boolean threeLetter) {
            this.threeLetter = threeLetter;
            this.oneLetter = !threeLetter;
            return self();
        }

        @Override
        public PeptideImportOptions build() {
            return new PeptideImportOptions(this);
        }
    }

    private static class ConcreteBuilder extends PeptideImportOptions.Builder<ConcreteBuilder> {
        @Override
        public ConcreteBuilder self() {
            return this;
        }
    }

    public static PeptideImportOptions.Builder<?> builder() {
        return new PeptideImportOptions.ConcreteBuilder();
    }

    /**
     * Copies the builder's flags as they are; nothing here rejects both being false.
     */
    protected PeptideImportOptions(final PeptideImportOptions.Builder builder) {
        super(builder);
        this.oneLetter = builder.oneLetter;
        this.threeLetter = builder.threeLetter;
    }

    public PeptideImportOptions() {
        this(builder());
    }

    public boolean isOneLetter() {
        return oneLetter;
    }

    public boolean isThreeLetter() {
        return threeLetter;
    }
}
