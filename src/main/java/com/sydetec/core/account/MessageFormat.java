package com.sydetec.core.account;

import com.sydetec.account.model.GcmMessageCodec;
import com.sydetec.guard.model.GeoSampleRowMapper;
import com.sydetec.serial.AbstractSchema;

import java.io.File;

/**
 * Registry of the binary message formats: each constant names one message kind and version and
 * gives the codec that reads and writes it. The stream itself carries no version.
 */
public enum MessageFormat {
    MOBILE_MESSAGE_V1(new GcmMessageCodec()),
    SOS_BUILDING_V1(new GeoSampleRowMapper());

    private final AbstractSchema codec;

    private MessageFormat(AbstractSchema codec) {
        this.codec = codec;
    }

    public AbstractSchema getCodec() {
        return codec;
    }

    /**
     * The file that holds message name at the given version in this format, e.g. "gcm_0.mobile_message_v1".
     */
    public static File resolveFile(File root, String name, MessageFormat format, int version) {
        return new File(root, name + "_" + version + "." + format.name().toLowerCase());
    }
}
