/*
 * Static slot for one DataSource; null until set, and a later set replaces it everywhere.
 */
package com.sydetec.droid.common.registry;

public class DataSourceHolder{

	private static DataSource dataSource;

	public static DataSource getDataSource(){return dataSource;}

	public static void setDataSource(DataSource dataSource){ DataSourceHolder.dataSource=dataSource;}

}
