package com.sydetec.droid.common.startup;

import java.util.List;

/**
 * What the features screen shows: the feature rows, the logo and the product and company names.
 */
public class ScreenLayoutFactory {
  private final List<IdLabel> features;
  private final int logoRes;
  private final String companyName;
  private final String productName;
  public ScreenLayoutFactory(List<IdLabel> features, int logoRes, String companyName, String productName){
    this.features=features;
    this.logoRes=logoRes;
    this.companyName=companyName;
    this.productName=productName;
  }
  public List<IdLabel> getFeatures() { return features; }
  public int getLogoRes() { return logoRes; }
  public String getCompanyName() { return companyName; }
  public String getProductName() { return productName; }
}
