/*
 * Stand-in for LemonBubble (net.lemonsoft.lemonbubble): LemonBubbleInfo, what a bubble shows: a
 * title and the colour of its spinning icon.
 */
package net.lemonsoft.lemonbubble;

public class LemonBubbleInfo {
    private String title = "";
    private int iconColor = 0xFF888888;

    public LemonBubbleInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LemonBubbleInfo setIconColor(int iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public int getIconColor() {
        return iconColor;
    }
}
