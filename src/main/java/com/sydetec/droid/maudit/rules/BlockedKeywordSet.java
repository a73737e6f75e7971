package com.sydetec.droid.maudit.rules;


import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Gives suggested values for each rule type: the top 25 senders for sender rules, none for content
 * rules.
 */
public class BlockedKeywordSet implements BlockRuleTypeVisitor {
    private Set<String> blkWords ;

    @Override
    public void onCallSenderBlock(){
        LinkedHashMap keywords = (LinkedHashMap) new TopCallSenders().query(0,25);
        // The key set is backed by the map, in the map's insertion order.
        blkWords = keywords.keySet();
    }

    @Override
    public void onSmsSenderBlock(){
        LinkedHashMap keywords = (LinkedHashMap) new TopSmsSenders().query(0,25);
        blkWords = keywords.keySet();
    }

    @Override
    public void onSmsContentBlock(){
        blkWords = new HashSet<String>();

    }

    public Set<String> getKeywords(){
        return blkWords;
    }

}
