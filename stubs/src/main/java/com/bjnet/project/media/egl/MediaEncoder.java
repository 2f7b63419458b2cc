package com.bjnet.project.media.egl;

/**
 * Stand-in for the BJCast sender SDK's media encoder: only its listener type is used.
 */
public class MediaEncoder {
    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }
}
