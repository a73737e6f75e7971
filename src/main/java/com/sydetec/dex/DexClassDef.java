/*
 * Record DexReader fills per class entry: type, flags, data offset, interfaces.
 */
package com.sydetec.dex;

class DexClassDef {
    public int typeIdx;
    public int accessFlags;
    public int dataOff;
    
    public int[] interfaces;
}
