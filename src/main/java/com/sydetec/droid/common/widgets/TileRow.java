package com.sydetec.droid.common.widgets;

// A row of two dashboard tiles; see {@link TileTableBuilder}
public class TileRow extends ItemRow {
}
