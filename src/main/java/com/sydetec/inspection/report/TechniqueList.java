/*
 * Wraps a list of Category entries that starts empty. The setter stores the caller's list by
 * reference, and toString prints it inside extra brackets.
 */
package com.sydetec.inspection.report;

import java.util.ArrayList;

public class TechniqueList {
    private ArrayList<Category> techniques;
    
    public TechniqueList(){
        this.techniques = new ArrayList<Category>();
    }
    
    public ArrayList<Category> getTechniques() {
        return techniques;
    }

    public void setTechniques(ArrayList<Category> techniques) {
        this.techniques = techniques;
    }

    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" techniques:[" + getTechniques() + "],");
        return buff.toString();
    }

}
