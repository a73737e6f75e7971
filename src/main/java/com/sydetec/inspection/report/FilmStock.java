/*
 * Describes one film stock entry with a manufacturer, film type, film size and a quantity. It is a
 * plain mutable bean with a one-line text form.
 */
package com.sydetec.inspection.report;

public class FilmStock {
    /**
     * The quantity is a boxed Double that stays null until set, so fractional amounts are accepted
     * and unboxing an unset value throws NullPointerException.
     */
    private Double qty;
    private String manufacturer = "";
    private String filmType = "";
    private String filmSize = "";


    public FilmStock() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Double getQty() {
        return qty;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmSize(String filmSize) {
        this.filmSize = filmSize;
    }

    public String getFilmSize() {
        return filmSize;
    }

    @Override
    public String toString(){
        // Example: qty 25.0 and filmType "T1" with other fields unset give " manufacturer:,
        // qty:25.0, filmType:T1, filmSize:,".
        StringBuffer sb = new StringBuffer();
        sb.append(" manufacturer:"+getManufacturer()+",");
        sb.append(" qty:"+getQty()+",");
        sb.append(" filmType:"+getFilmType()+",");
        sb.append(" filmSize:"+getFilmSize()+",");
        return sb.toString();
    }
}
