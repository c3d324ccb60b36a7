package com.galmeto.meshow.room.UI.hori.panel;

/**
 * How a gift panel lays out its gifts: the portrait panel shows four gifts a row, the landscape
 * panel eight.
 */
public class PopConfig {

    public static final int MODE_VERT = 0;
    public static final int MODE_HORI = 1;

    private static final PopConfig VERT = new PopConfig(MODE_VERT, 4);
    private static final PopConfig HORI = new PopConfig(MODE_HORI, 8);

    private final int mode;
    private final int columns;

    public PopConfig(int mode, int columns) {
        this.mode = mode;
        this.columns = columns;
    }

    /** The landscape panel's layout. */
    public static PopConfig getConfig() {
        return HORI;
    }

    /** The layout of a mode, MODE_VERT or MODE_HORI. */
    public static PopConfig getConfig(int mode) {
        return mode == MODE_HORI ? HORI : VERT;
    }

    public int getMode() {
        return mode;
    }

    public int getColumns() {
        return columns;
    }
}
