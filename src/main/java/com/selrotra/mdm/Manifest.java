/*
 * Declares a final holder class whose nested permission class has no members.
 */
package com.selrotra.mdm;

public final class Manifest {
    public static final class permission {
    }
}
