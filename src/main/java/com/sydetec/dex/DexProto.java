/*
 * One prototype entry: shorty index, return type index, parameters offset.
 */
package com.sydetec.dex;

class DexProto {
    public int shortyIdx;
    public int returnTypeIdx;
    public int parametersOff;
}
