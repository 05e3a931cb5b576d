package me.yokeyword.fragmentation;

/**
 * Holds named int constants for the stack help and stack view strings.
 */
public final class R$string {
    public static final int fragmentation_stack_help = 2131886284;
    public static final int fragmentation_stack_view = 2131886285;

    private R$string() {
    }
}
