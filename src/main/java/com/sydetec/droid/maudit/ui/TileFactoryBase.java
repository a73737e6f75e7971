/*
 * Empty public base class with no members; DashboardTileFactory extends it.
 */
package com.sydetec.droid.maudit.ui;

public class TileFactoryBase {
}
