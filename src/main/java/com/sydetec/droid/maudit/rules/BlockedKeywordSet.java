/*
 * Holds a set of strings taken from the keys of a LinkedHashMap query result. start uses
 * TopCallSenders and stop uses TopSmsSenders, both with query(0,25), and reset swaps in an empty
 * set.
 */
package com.sydetec.droid.maudit.rules;


import com.sydetec.guard.model.Lifecycle;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class BlockedKeywordSet implements Lifecycle {
    private Set<String> blkWords ;

    @Override
    public void start(){
        LinkedHashMap keywords = (LinkedHashMap) new TopCallSenders().query(0,25);
        blkWords = keywords.keySet();
    }

    @Override
    public void stop(){
        LinkedHashMap keywords = (LinkedHashMap) new TopSmsSenders().query(0,25);
        blkWords = keywords.keySet();
    }

    @Override
    public void reset(){
        blkWords = new HashSet<String>();

    }

    /**
     * Returns null until one of the three lifecycle methods has run.
     */
    public Set<String> getKeywords(){
        return blkWords;
    }

}
