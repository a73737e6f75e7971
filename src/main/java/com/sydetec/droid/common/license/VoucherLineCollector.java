package com.sydetec.droid.common.license;

import java.util.List;

import com.sydetec.util.Callback;

/**
 * A line callback that appends each line it receives to the given list, unchanged, and returns
 * null.
 */
class VoucherLineCollector implements Callback<String, Object> {
	final VoucherFetchTask parent;
	final List vouchers;
	VoucherLineCollector(final VoucherFetchTask parent, final List vouchers){
		this.parent = parent;
		this.vouchers = vouchers;
	}
	
    @Override
    public Object apply(final String line){
        // Lines are kept in the order the reader delivers them, so a repeated voucher code
        // resolves to its later line.
        vouchers.add(line);
        return null;
    }
}
