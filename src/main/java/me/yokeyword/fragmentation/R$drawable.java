package me.yokeyword.fragmentation;

/**
 * Holds named int constants for the help, expandable, right and stack drawables, kept only as
 * static fields.
 */
public final class R$drawable {
    public static final int fragmentation_help = 2131230939;
    public static final int fragmentation_ic_expandable = 2131230940;
    public static final int fragmentation_ic_right = 2131230941;
    public static final int fragmentation_ic_stack = 2131230942;

    /**
     * Private so no instance is ever created.
     */
    private R$drawable() {
    }
}
