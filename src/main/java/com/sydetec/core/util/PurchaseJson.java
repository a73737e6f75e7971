package com.sydetec.core.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchase request sent to the web store in the purchase URL: device, product, country,
 * channel, price and tax as one JSON object.
 */
public class PurchaseJson {
    public static String build(String deviceId, String product, String country, int channel, float amount, double tax) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deviceId", deviceId);
        json.put("product", product);
        json.put("country", country);
        json.put("channel", channel);
        json.put("amount", (double) amount);
        json.put("tax", tax);
        return json.toString();
    }
}
