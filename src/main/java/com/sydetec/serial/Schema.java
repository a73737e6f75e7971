package com.sydetec.serial;

/** Schema of a value that can be written to and read from a ValueStream. Implementations extend AbstractSchema. */
public interface Schema<X> {}
