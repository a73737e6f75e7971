/*
 * Holds one table row's two cells. ItemTableBuilder requires the left cell and treats a null right
 * cell as a row showing only its left cell.
 */
package com.sydetec.droid.common.widgets;

// See {@link ItemTableBuilder}
public class ItemRow {
    
    RowCell left;
    RowCell right;
    
    public RowCell getLeft() {
        return left;
    }
    
    public void setLeft(RowCell left) {
        this.left = left;
    }
    
    public RowCell getRight() {
        return right;
    }
    
    public void setRight(RowCell right) {
        this.right = right;
    }
    
}
