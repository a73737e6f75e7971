package com.sydetec.inspection.report;

/**
 * Closing figures of an inspection: readings, shift times, sign-off and three signers.
 */
public class SurveySummary {
    private double startReading;
    private double endReading;
    private double total;
    private String shiftStart = "";
    private String shiftEnd = "";
    private boolean signedOff;
    private Inspector amountA = new Inspector();
    private Inspector amountB = new Inspector();
    private Inspector amountC = new Inspector();


    public SurveySummary() {
    }

    public double getStartReading() {
        return startReading;
    }

    public void setStartReading(double startReading) {
        this.startReading = startReading;
    }

    public double getEndReading() {
        return endReading;
    }

    public void setEndReading(double endReading) {
        this.endReading = endReading;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getShiftStart() {
        return shiftStart;
    }

    public void setShiftStart(String shiftStart) {
        this.shiftStart = shiftStart;
    }

    public String getShiftEnd() {
        return shiftEnd;
    }

    public void setShiftEnd(String shiftEnd) {
        this.shiftEnd = shiftEnd;
    }

    public boolean getSignedOff() {
        return signedOff;
    }

    public void setSignedOff(boolean signedOff) {
        this.signedOff = signedOff;
    }

    public Inspector getAmountA() {
        return amountA;
    }

    public void setAmountA(Inspector amountA) {
        this.amountA = amountA;
    }

    public Inspector getAmountB() {
        return amountB;
    }

    public void setAmountB(Inspector amountB) {
        this.amountB = amountB;
    }

    public Inspector getAmountC() {
        return amountC;
    }

    public void setAmountC(Inspector amountC) {
        this.amountC = amountC;
    }
}
