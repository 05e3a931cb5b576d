package me.yokeyword.fragmentation;

/**
 * Holds named int constants for the hierarchy and isexpand ids.
 */
public final class R$id {
    public static final int hierarchy = 2131297090;
    public static final int isexpand = 2131297189;

    private R$id() {
    }
}
