package com.huawei.hms.ml.camera;

/**
 * Stand-in for the Huawei ML camera manager: only its listener types are used.
 */
public class CameraManager {
    public interface CameraSizeListener {
        void postPreviewSize(android.graphics.Point size);
    }

    public interface CameraStatusListener {
        void onClosed();

        void onFailed();

        void onOpened();
    }
}
