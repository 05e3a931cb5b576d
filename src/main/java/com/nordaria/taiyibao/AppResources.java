package com.nordaria.taiyibao;

/**
 * Resource tables that the code reads by name: the attribute set of the custom views.
 */
public final class AppResources {

    private AppResources() {
    }

    /** Attribute sets of the custom views, in the order their readers index them. */
    public static final class Styleable {

        /** util/MoreLogin: 0 its text, 1 its background colour. */
        public static final int[] moreLogin = R.styleable.moreLogin;

        private Styleable() {
        }
    }
}
