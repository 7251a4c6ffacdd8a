package app.encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Picks the codec that encodes the session video. */
public final class CodecSelector {
    private CodecSelector() {
    }

    /** The first encoder that takes video/avc, or null when the device has none. */
    public static MediaCodecInfo findEncoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase("video/avc")) {
                    return info;
                }
            }
        }
        return null;
    }
}
