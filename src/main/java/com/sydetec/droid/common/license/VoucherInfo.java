package com.sydetec.droid.common.license;

/**
 * Holds one voucher line's product id, validity flag and expiry time in milliseconds.
 */
class VoucherInfo {
    String productId;
    boolean valid;
    long expiryMillis;
    public VoucherInfo(final String productId, final boolean valid, final long expiryMillis){
        this.productId = productId;  
        this.valid = valid;
        this.expiryMillis = expiryMillis;
    }
}
