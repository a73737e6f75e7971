/*
 * Supplies the about and terms screen through the ViewMetrics interface. The interface's numeric
 * getters carry resource ids: getPaddingTop gives the terms screen layout, getPaddingBottom the
 * terms text view, getMaxZoom the accept control and getDefaultZoom the decline control. getLabel
 * builds the screen's text.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.registry.ViewMetrics;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.R;

public class AboutScreenResources implements ViewMetrics {

    @Override
    public int getPaddingTop(){
        return R.layout.tandc_screen;
    }
    @Override
    public int getPaddingBottom(){
        return R.id.terms_text;
    }
    @Override
    public String getLabel() {
        String sos = 
           FeatureType.Sos.isEnabled()?
               "SOS":
               "antivirus";
        
        // Built on every call, so the app title from AppLabels.Title and the SOS/antivirus choice
        // both follow the state at the time of the call.
        return  
        AppLabels.Title.getText(com.sydetec.droid.util.AppContext.get())+
        " aims to safegaurd your device and mobile experience by providing features such as "+sos+", anti-spam, data backup and remote device management. Data backed up will not be sold and every effort will be made to secure it.\n\n"+
        "While the developers of this application aim to provide best end user experience, it is hereby agreed that software is provided  'as is' without any express or implied warranties or fittment for purpose. In no event shall the copyright owners or contributors be liable for any direct or indirect damages.";
    }
    @Override
    public int getMaxZoom() {
        return R.id.terms_accept;
    }
    @Override
    public int getDefaultZoom() {
        return R.id.terms_decline;
    }

}
