package app.im;

import java.nio.charset.Charset;

/**
 * Charset constants used in this project.
 */
public class CharsetConstants {

    /**
     * UTF-8 character encoding.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
