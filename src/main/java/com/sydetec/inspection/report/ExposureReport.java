/*
 * Holds the numeric, yes/no and text values of an exposure report as a mutable bean. Numeric
 * values are boxed Double and flags are boxed Boolean, so each starts as null until set. Every
 * String field starts as an empty string. Callers fill the report through setters in any order,
 * since no setter checks or derives anything, and getters return the same values unchanged.
 * toString lists all fields on one line for logging.
 */
package com.sydetec.inspection.report;

public class ExposureReport {
    /**
     * Boxed types let an unset value stay null rather than 0 or false. Code that unboxes these
     * getters throws NullPointerException when the value was never set, for example in arithmetic
     * or in an if on getPerDiem().
     */
    private Double sod;
    private Double curies;
    private Double ug;
    private Double focalSize;
    private Double weldsInspected;
    private Double filmsInCasette;
    private Double filmStorageBox;
    private Double exposuresPerWeld;
    private Double hoursWorked;
    private Double travelTime;
    private Double mileage;
    private Boolean perDiem;
    /**
     * generator and darkroom each sit next to a Double companion, generatorFuelGal and
     * darkroomVal, but the class never links them. Setting generator to false leaves
     * generatorFuelGal as it was, and a fuel value can be set while generator is null.
     */
    private Boolean generator;
    private Double generatorFuelGal;
    private Boolean darkroom;
    private Double darkroomVal;
    /**
     * Text fields default to empty strings, so toString shows " dweSwe:," rather than "
     * dweSwe:null," for an unset value. Passing null to a setter brings back the null form.
     */
    private String dweSwe = "";
    private String dweDwe = "";
    private String panoramic = "";
    private String sweSwv = "";
    /**
     * thickness, requiredWire and achievedWire are stored as text, so nothing here compares them
     * or checks their format.
     */
    private String thickness = "";
    private String exposureMethod = "";
    private String pentrameter = "";
    private String requiredWire = "";
    private String achievedWire = "";
    private String filmDelivered = "";
    /**
     * comments has no length limit or trimming and is printed last by toString, after all other
     * values.
     */
    private String comments = "";


    public ExposureReport() {
    }

    public String getComments() {
        return comments;
    }

    public String getDweSwe() {
        return dweSwe;
    }

    public void setPerDiem(Boolean perDiem) {
        this.perDiem = perDiem;
    }

    public void setSod(Double sod) {
        this.sod = sod;
    }

    public void setDweSwe(String dweSwe) {
        this.dweSwe = dweSwe;
    }

    public String getDweDwe() {
        return dweDwe;
    }

    public void setGenerator(Boolean generator) {
        this.generator = generator;
    }

    public void setCuries(Double curies) {
        this.curies = curies;
    }

    public void setDweDwe(String dweDwe) {
        this.dweDwe = dweDwe;
    }

    public String getPanoramic() {
        return panoramic;
    }

    public void setDarkroom(Boolean darkroom) {
        this.darkroom = darkroom;
    }

    public void setUg(Double ug) {
        this.ug = ug;
    }

    public void setPanoramic(String panoramic) {
        this.panoramic = panoramic;
    }

    public String getSweSwv() {
        return sweSwv;
    }

    public void setFocalSize(Double focalSize) {
        this.focalSize = focalSize;
    }

    public void setSweSwv(String sweSwv) {
        this.sweSwv = sweSwv;
    }

    public Double getSod() {
        return sod;
    }

    public void setWeldsInspected(Double weldsInspected) {
        this.weldsInspected = weldsInspected;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public String getThickness() {
        return thickness;
    }

    public void setFilmsInCasette(Double filmsInCasette) {
        this.filmsInCasette = filmsInCasette;
    }

    public void setExposureMethod(String exposureMethod) {
        this.exposureMethod = exposureMethod;
    }

    public String getExposureMethod() {
        return exposureMethod;
    }

    public void setFilmStorageBox(Double filmStorageBox) {
        this.filmStorageBox = filmStorageBox;
    }

    public void setPentrameter(String pentrameter) {
        this.pentrameter = pentrameter;
    }

    public Double getCuries() {
        return curies;
    }

    public void setExposuresPerWeld(Double exposuresPerWeld) {
        this.exposuresPerWeld = exposuresPerWeld;
    }

    public void setRequiredWire(String requiredWire) {
        this.requiredWire = requiredWire;
    }

    public Double getUg() {
        return ug;
    }

    public void setHoursWorked(Double hoursWorked) {
        this.hoursWorked = hoursWorked;
    }

    public void setAchievedWire(String achievedWire) {
        this.achievedWire = achievedWire;
    }

    public Double getFocalSize() {
        return focalSize;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public void setFilmDelivered(String filmDelivered) {
        this.filmDelivered = filmDelivered;
    }

    public Double getWeldsInspected() {
        return weldsInspected;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPentrameter() {
        return pentrameter;
    }

    public void setGeneratorFuelGal(Double generatorFuelGal) {
        this.generatorFuelGal = generatorFuelGal;
    }

    public String getRequiredWire() {
        return requiredWire;
    }

    public String getAchievedWire() {
        return achievedWire;
    }

    public Double getFilmsInCasette() {
        return filmsInCasette;
    }

    public Double getFilmStorageBox() {
        return filmStorageBox;
    }

    public Double getExposuresPerWeld() {
        return exposuresPerWeld;
    }

    public String getFilmDelivered() {
        return filmDelivered;
    }

    public Double getHoursWorked() {
        return hoursWorked;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public Double getMileage() {
        return mileage;
    }

    public Boolean getPerDiem() {
        return perDiem;
    }

    public Boolean getGenerator() {
        return generator;
    }

    public Double getGeneratorFuelGal() {
        return generatorFuelGal;
    }

    public Boolean getDarkroom() {
        return darkroom;
    }

    public Double getDarkroomVal() {
        return darkroomVal;
    }

    public void setDarkroomVal(Double darkroomVal) {
        this.darkroomVal = darkroomVal;
    }

    @Override
    public String toString(){
        // Entries appear in this method's order, not in declaration order: dweSwe first, sod
        // fifth, comments last. A report with only sod set to 12.5 prints " dweSwe:, dweDwe:,
        // panoramic:, sweSwv:, sod:12.5, thickness:," and continues, with every other boxed number
        // and flag shown as null.
        StringBuffer sb = new StringBuffer();
        sb.append(" dweSwe:"+getDweSwe()+",");
        sb.append(" dweDwe:"+getDweDwe()+",");
        sb.append(" panoramic:"+getPanoramic()+",");
        sb.append(" sweSwv:"+getSweSwv()+",");
        sb.append(" sod:"+getSod()+",");
        sb.append(" thickness:"+getThickness()+",");
        sb.append(" exposureMethod:"+getExposureMethod()+",");
        sb.append(" curies:"+getCuries()+",");
        sb.append(" ug:"+getUg()+",");
        sb.append(" focalSize:"+getFocalSize()+",");
        sb.append(" weldsInspected:"+getWeldsInspected()+",");
        sb.append(" pentrameter:"+getPentrameter()+",");
        sb.append(" requiredWire:"+getRequiredWire()+",");
        sb.append(" achievedWire:"+getAchievedWire()+",");
        sb.append(" filmsInCasette:"+getFilmsInCasette()+",");
        sb.append(" filmStorageBox:"+getFilmStorageBox()+",");
        sb.append(" exposuresPerWeld:"+getExposuresPerWeld()+",");
        sb.append(" filmDelivered:"+getFilmDelivered()+",");
        sb.append(" hoursWorked:"+getHoursWorked()+",");
        sb.append(" travelTime:"+getTravelTime()+",");
        sb.append(" mileage:"+getMileage()+",");
        // Flags print true, false or null, so the text tells an unset flag apart from one set to
        // false.
        sb.append(" perDiem:"+getPerDiem()+",");
        sb.append(" generator:"+getGenerator()+",");
        sb.append(" generatorFuelGal:"+getGeneratorFuelGal()+",");
        sb.append(" darkroom:"+getDarkroom()+",");
        sb.append(" darkroomVal:"+getDarkroomVal()+",");
        sb.append(" comments:"+getComments()+",");
        return sb.toString();
    }
}
