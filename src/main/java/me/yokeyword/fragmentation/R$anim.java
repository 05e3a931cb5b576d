/*
 * Holds named int constants for animations so code can refer to them by name. They form enter,
 * exit, pop enter and pop exit sets for h and v fragments, plus no_anim and pop_exit_no_anim. The
 * class serves only as a holder of static constants.
 */
package me.yokeyword.fragmentation;

public final class R$anim {
    public static final int h_fragment_enter = 2130771997;
    public static final int h_fragment_exit = 2130771998;
    public static final int h_fragment_pop_enter = 2130771999;
    public static final int h_fragment_pop_exit = 2130772000;
    public static final int no_anim = 2130772025;
    public static final int pop_exit_no_anim = 2130772040;
    public static final int v_fragment_enter = 2130772044;
    public static final int v_fragment_exit = 2130772045;
    public static final int v_fragment_pop_enter = 2130772046;
    public static final int v_fragment_pop_exit = 2130772047;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$anim() {
    }
}
