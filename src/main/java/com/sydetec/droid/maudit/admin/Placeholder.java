/*
 * Final class with no members, holding no state or behaviour.
 */
package com.sydetec.droid.maudit.admin;

public final class Placeholder {
}
