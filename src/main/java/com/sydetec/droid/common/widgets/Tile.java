package com.sydetec.droid.common.widgets;

/**
 * A dashboard tile: a RowCell set up under the names the tile factories use.
 */
public class Tile extends RowCell {

    /**
     * An icon of -1 shows none (0, which an ImageView loads nothing for).
     */
    public Tile setIcon(int iconRes) {
        setIconRes(iconRes == -1 ? 0 : iconRes);
        return this;
    }

    public Tile setTitle(String title) {
        setText(title);
        return this;
    }

    /**
     * The span is the tile's background colour.
     */
    public Tile setSpan(int span) {
        setBackgroundColor(span);
        return this;
    }

    /**
     * The style is the tile's text colour.
     */
    public Tile setStyle(int style) {
        setTextColor(style);
        return this;
    }
}
