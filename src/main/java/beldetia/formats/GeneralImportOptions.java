/*
 * Abstract base for import options made by a builder whose self() returns its own subclass type.
 */
package beldetia.formats;

public abstract class GeneralImportOptions {

    public abstract static class Builder<T extends Builder<T>> {

        public abstract T self();

        public abstract GeneralImportOptions build();
    }

    protected GeneralImportOptions(final Builder<?> builder) {
    }
}
