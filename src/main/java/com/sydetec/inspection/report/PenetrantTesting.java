/*
 * A penetrant test record holding PenetrantData's fields and adding none.
 */
package com.sydetec.inspection.report;

public class PenetrantTesting extends PenetrantData{

    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
