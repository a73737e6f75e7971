/*
 * Type entry holding its descriptor's string index; getMethodMap skips isPrimitive entries.
 */
package com.sydetec.dex;

class DexTypeRef {
    public int descriptorIdx;
    public boolean isPrimitive;
}
