/*
 * One method id entry: class, prototype and name indexes, read by DexReader.
 */
package com.sydetec.dex;

class DexMethodId {
    public int classIdx;
    public int protoIdx;
    public int nameIdx;
}
