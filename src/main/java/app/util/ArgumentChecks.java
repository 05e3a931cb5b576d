/*
 * Throws an IllegalArgumentException whose message is built by String.format from a template and
 * its arguments.
 */
package app.util;

public class ArgumentChecks {
    /**
     * Never returns normally; a malformed template makes String.format throw its own
     * IllegalFormatException, itself an IllegalArgumentException, before this one is built.
     */
    public static void illegalArgument(String text, Object ...args){
        throw new IllegalArgumentException(String.format(text,args));
    }
}
