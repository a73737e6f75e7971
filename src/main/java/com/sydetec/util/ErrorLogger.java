/*
 * Replaces null wrapper and string values with defaults and prints stack traces of non-null
 * throwables. The later group of methods only delegates to the first, so changing a base helper
 * changes every alias that calls it.
 */
package com.sydetec.util;

/*
 * Null-default helpers and error printing.
 */
public class ErrorLogger {

	/*********************************************************************************************
	 *                                       BOOLEAN                                             *
	 *********************************************************************************************/

    public static Boolean booleanOrFalse(Boolean val){ return booleanOr(val, false); }
    /**
     * The conditional unboxes val only on the non-null branch, so a null input returns the default
     * instead of throwing; booleanOr(null, true) gives true.
     */
    public static Boolean booleanOr(Boolean val,boolean defVal) { return (val==null)?defVal:val; }

	/*********************************************************************************************
	 *                                     DOUBLE                                                *
	 *********************************************************************************************/

    public static Double doubleOrZero(Double val){ return doubleOr(val,0D); }
    /**
     * doubleOrZero(null) gives 0.0; a non-null value, NaN included, is returned unchanged.
     */
    public static Double doubleOr(Double val,double defVal) { return (val==null)?defVal:val; }

	/*********************************************************************************************
	 *                                      INTEGER                                              *
	 *********************************************************************************************/
    public static Integer integerOrOne(Integer val)    { return integerOr(val,1); }
    /**
     * The default here is 1, unlike nonNull(Integer), which defaults to 0: integerOrOne(null) is
     * 1, nonNull((Integer) null) is 0.
     */
    public static Integer integerOr(Integer val,int defVal){ return (val==null)?defVal:val; }
	
	/*********************************************************************************************
	 *                                       LONG                                                *
	 *********************************************************************************************/
    public static Long longOrZero(Long val){ return longOr(val,0L); }
    /**
     * longOrZero(null) gives 0L; any non-null value passes through.
     */
    public static Long longOr(Long val,long defVal) { return (val==null)?defVal:val; }

	/*********************************************************************************************
	 *                                   STRING                                                  *
	 *********************************************************************************************/
    public static String stringOrEmpty(String val){ return stringOr(val,""); }
    /**
     * If defaultVal is itself null, a null val still yields null.
     */
    public static String stringOr(String val,String defaultVal){ return val!=null ? val : defaultVal; }
    
	/*********************************************************************************************
	 *                                     PRINT ERRORS                                          *
	 *********************************************************************************************/
	public static void printIfPresent(Throwable thr){
		if(thr!=null){
			// printStackTrace writes to standard error; nothing is rethrown, so callers continue
			// after the call.
			thr.printStackTrace();
		}
	}	

	/*********************************************************************************************
	 *                       THE SAME HELPERS UNDER THE NAMES CALLERS USE                        *
	 *********************************************************************************************/
	public static void log(Throwable thr){ printIfPresent(thr); }
	/**
	 * log and logError behave identically, both printing through printIfPresent.
	 */
	public static void logError(Throwable thr){ printIfPresent(thr); }
	/**
	 * sanitize, toSafeString, nullToEmpty and nonNull(String) all only map null to the empty
	 * string; any other text, whitespace included, is returned unchanged.
	 */
	public static String sanitize(String val){ return stringOrEmpty(val); }
	public static String toSafeString(String val){ return stringOrEmpty(val); }
	public static String nullToEmpty(String val){ return stringOrEmpty(val); }
	public static String nonNull(String val){ return stringOrEmpty(val); }
	public static Integer nonNull(Integer val){ return integerOr(val,0); }
	public static String valueOrDefault(String val,String defaultVal){ return stringOr(val,defaultVal); }
	public static Integer orDefault(Integer val,int defVal){ return integerOr(val,defVal); }
	public static Double toNumber(Double val){ return doubleOrZero(val); }
	/**
	 * Treats a missing Boolean as false, so isSuccess(null) is false.
	 */
	public static Boolean isSuccess(Boolean val){ return booleanOrFalse(val); }
}
