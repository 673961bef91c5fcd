package beldetia.struc;

import java.util.HashMap;
import java.util.Map;

public class MolAtom {

    // bonded atoms with the bond orders
    final Map<MolAtom, Integer> bonds = new HashMap<>();
    private final String symbol;
    // 8 = R, 16 = S, 0 = none
    private int chirality;

    public MolAtom(final String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getChirality() {
        return chirality;
    }

    public void setChirality(final int chirality) {
        this.chirality = chirality;
    }

    /**
     * Both atoms record the bond. Bonding the same pair again replaces the order instead of adding
     * a second bond.
     */
    public void bond(final MolAtom other, final int order) {
        bonds.put(other, order);
        other.bonds.put(this, order);
    }

    public void unbond(final MolAtom other) {
        // Unbonding atoms that are not bonded changes nothing.
        bonds.remove(other);
        other.bonds.remove(this);
    }

    public void clearQProps() {
        // atoms built from plain SMILES hold no query properties: nothing to clear
    }
}
