package com.sydetec.serial;

/** 
 * Internal implementation class. This is separated out from Schema, so that operations on streams can use Schema for their client contract and internally access those as AbstractSchema */
public abstract class AbstractSchema<X> implements Schema<X>{
    /**
     * With no stream given, a new one is sized from the hint. A hint of 0 or less gets 4096 bytes.
     */
    final ValueStream write(Object value, ValueStream outIn) {
        if (outIn == null) {
            int sh0 = getSizeHint();
            int sh = sh0 > 0 ? sh0 : 0x1000; // default in case we do not have a hint from the implementation
            outIn = Streams.createWithCapacity(sh);
        }
        @SuppressWarnings("unchecked")
        final ValueStream out = outIn;
        @SuppressWarnings("unchecked")
        final X valueImpl = (X) value;
        writeValue(valueImpl, out);
        return out;
    }
    final X read(ValueStream in) {
    	X retValue;
        // An exhausted stream reads as null. For nullable schemas, fewer bytes left than the size
        // hint also reads as null without consuming anything.
        if(in.remaining() == 0) {
        	retValue = null;
        } else if(isNullable() && in.remaining() < getSizeHint()) {
        	retValue = null;
        } else {
        	retValue = readValue(in);
        }
       	return retValue;
    }
    protected AbstractSchema(boolean nullable, int sizeHint) {
        this.nullable = nullable;
        this.sizeHint = sizeHint;
    }
    
    private final boolean nullable;
    private final int sizeHint;
    public final boolean isNullable() { return nullable; }
    public final int getSizeHint() { return sizeHint; }

    protected abstract X readValue(ValueStream in);
    protected abstract void writeValue(X value, ValueStream out);
}
