/*
 * Two website list kinds, each with a display label. applyTo calls the visitor's matching method
 * and returns the visitor, so callers can chain a getter.
 */
package com.sydetec.droid.maudit.rules;

public enum WebsiteListType   {
    ALLOW_LIST("Allow Website"),
    BLOCK_LIST("Block Website");

    public final String label ;

    WebsiteListType(String label){
        this.label = label ;
    }

    public <X extends ListTypeVisitor> X  applyTo(X x){
        switch(this){
            case ALLOW_LIST:
                x.onAllow();
                break;
            case BLOCK_LIST:
                x.onBlock();
                break;
        }
        return x;
    }
}
