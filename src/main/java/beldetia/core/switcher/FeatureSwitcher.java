package beldetia.core.switcher;

public final class FeatureSwitcher {

    /** When set, peptide chains are read without terminal groups. */
    public static boolean isLeavingGroupAllowed = false;

    /**
     * There are no instances, because the switches are static fields.
     */
    private FeatureSwitcher() {
    }
}
