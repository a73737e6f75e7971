/*
 * Stores an OrderedProperties dump in a string map, and logs instead of throwing when dumping
 * fails.
 */
package com.sydetec.inspection.util;

import com.sydetec.util.OrderedProperties;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

public class ResultMapper {
    private static void logError(String msg, Throwable t){
        Logger.getLogger(ResultMapper.class).error("logError - " + msg, t);
    }
    
    public static void addToMap(Map<String,String> dispMap, String key, OrderedProperties item){
        // On IOException nothing is put, so any earlier value under the key stays.
        try{dispMap.put(key, item.dumpToString());}catch(IOException ex){logError("addToMap, key:" + key, ex);}
    }
}
