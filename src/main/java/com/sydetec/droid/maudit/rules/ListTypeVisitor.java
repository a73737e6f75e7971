/*
 * Callbacks that WebsiteListType.applyTo calls, one per list constant.
 */
package com.sydetec.droid.maudit.rules;

public interface ListTypeVisitor {

    void onAllow() ;

    void onBlock() ;

}
