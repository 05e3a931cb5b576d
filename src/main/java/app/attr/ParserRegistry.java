/*
 * Holds attribute parsers in name only: addParser takes an AttrParser and its body is empty, so
 * calls change nothing.
 */
package app.attr;

public final class ParserRegistry {
    public void addParser(AttrParser p) {}
}
