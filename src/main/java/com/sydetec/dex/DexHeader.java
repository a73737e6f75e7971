package com.sydetec.dex;

/**
 * The fixed fields of a DEX file header that DexReader reads, in file order.
 */
class DexHeader {
    static final byte[] DEX_MAGIC = { 0x64, 0x65, 0x78, 0x0a, 0x30, 0x33, 0x35, 0x00 };
    static final byte[] DEX_MAGIC_ALT = { 0x64, 0x65, 0x78, 0x0a, 0x30, 0x33, 0x37, 0x00 };

    int endianTag;
    int fileSize;
    int headerSize;
    int stringIdsSize;
    int stringIdsOff;
    int typeIdsSize;
    int typeIdsOff;
    int protoIdsSize;
    int protoIdsOff;
    int fieldIdsSize;
    int fieldIdsOff;
    int methodIdsSize;
    int methodIdsOff;
    int classDefsSize;
    int classDefsOff;
}
