/*
 * Unchecked error DexReader throws for bad magic, endian tag, counts or indexes.
 */
package com.sydetec.dex;

@SuppressWarnings("serial")
public class DexFormatException extends RuntimeException {

}
