package beldetia.struc.sgroup;

public final class SuperatomSgroupUtil {

    private SuperatomSgroupUtil() {
    }

    /** Removes the group's leaving groups with their bonds, freeing both attachment points. */
    public static void removeLeavingGroups(final SuperatomSgroup sg) {
        for (int i = 0; i < sg.leavingGroups.size(); i++) {
            // Leaving group i is bonded to point i+1: the H to the N and the O to the C.
            sg.getAttachAtom(i + 1).unbond(sg.leavingGroups.get(i));
        }
        sg.getAtoms().removeAll(sg.leavingGroups);
        // With the list empty, a second call does nothing.
        sg.leavingGroups.clear();
    }
}
