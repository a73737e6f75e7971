package com.sydetec.inspection.report;

import java.util.ArrayList;

/**
 * The two lists of choices for a radiation survey. Both start empty.
 */
public class SurveyConfig {
    private ArrayList<Category> radioActiveYellowType = new ArrayList<Category>();
    private ArrayList<Category> radiationSurveyType = new ArrayList<Category>();


    public SurveyConfig() {
    }

    public ArrayList<Category> getRadioActiveYellowType() {
        return radioActiveYellowType;
    }

    public void setRadioActiveYellowType(ArrayList<Category> radioActiveYellowType) {
        this.radioActiveYellowType = radioActiveYellowType;
    }

    public ArrayList<Category> getRadiationSurveyType() {
        return radiationSurveyType;
    }

    public void setRadiationSurveyType(ArrayList<Category> radiationSurveyType) {
        this.radiationSurveyType = radiationSurveyType;
    }
}
