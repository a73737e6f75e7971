package com.sydetec.droid.common.messaging;

import android.content.Context;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.gcm.GcmApi;
import com.sydetec.droid.common.config.CommonConfig;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.DeviceInfoHolder;
import com.sydetec.droid.util.CursorUtils;
import com.sydetec.droid.util.HttpUtils;
import com.sydetec.util.AppBrand;
import com.sydetec.util.Instances;
import com.sydetec.util.IpResolver;
import com.sydetec.util.LoggingBase;
import com.sydetec.util.StatTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Base for fetchers that pull a message list over HTTP and report timing and message count to the
 * HTTP_GCM metric tracker.
 */
public abstract class MessageFetcher extends LoggingBase {
    /**
     * Returns null when canSync refuses or the body is empty. Other failures are reported to the
     * tracker and not thrown, and whatever list was parsed by then is returned.
     */
    protected ArrayList<Map<String,String>> fetchMessages(CommonConfig config, String url, String lastMsgUrl, Class<? extends GcmApi> gcmApi) {
        if ( !canSync(config, gcmApi) )
            return null;

        TimedTracker tracker = EventSource.HTTP_GCM.getTracker();
        StatTimer timer = tracker.start();
        ArrayList<Map<String,String>> messages = null;
        try {
            byte[] data = null;
            tracker.start();
            data = HttpUtils.fetchBytesOf(url);

            // The finally block still runs on this early return and records a count of 0.
            if ( data.length == 0 ) 
                return null;

                @SuppressWarnings("unchecked")
                ArrayList<Map<String, String>> obj = (ArrayList<Map<String,String>>)Instances.cast(new org.json.simple.parser.JSONParser().parse(new String(data)));
                messages = obj;

            // Acknowledges the highest "num" so later syncs can start after it, e.g. nums 3, 7 and
            // 5 send lastmsg=7. Every item needs a numeric "num", or nothing is acknowledged or
            // stored.
            if ( messages != null && messages.size() > 0 ) {
                int maxNum = 0;
                for ( Map<String,String> item : messages ) {
                    final int num = Integer.parseInt(item.get("num"));
                    maxNum = Math.max(num, maxNum);
                }
                HttpUtils.fetchBytesOf(lastMsgUrl + "&lastmsg=" + maxNum);
                config.updateLastMsgNum(maxNum);
            }
        
        } catch(Throwable th) {
            tracker.report(th);
        }finally {
            // Counts 0 when no list was parsed.
            tracker.finish(timer.record(messages == null ? 0 : messages.size()));
        }
        return messages;     
    }
    
    /**
     * Sync is allowed only when the number resolved from the configured host is positive and
     * config reports it newer than the stored one.
     */
    protected boolean canSync(CommonConfig config, Class<? extends GcmApi> gcmApi) {
        final Context context = AppContext.getContext();
        AppBrand brand = AppBrand.fromPackage(context.getPackageName());
        final String ip = DeviceInfoHolder.getInstance(context, gcmApi).payload.getConfig().getHost();
        final int newMsgNum = IpResolver.resolveIp(ip, brand);
        if ( newMsgNum > 0 )
            return config.isMsgNumNewer(newMsgNum);
        else 
            return false;
    }
    
    /**
     * The account file is deleted only after a successful upload. On failure it is kept and its
     * name is logged.
     */
    protected boolean finishUpload(boolean success, File accountFile) {
        if ( success )
            CursorUtils.deleteRecursively(accountFile);
        else 
            getLogger().error("FAILED to upload : "+accountFile.getName());
        return success;
    }
}
