// Stand-in for Huawei ML Kit's MLBcrCaptureConfig: the scanner's settings (the stand-in camera ignores them).
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureConfig {
    private MLBcrCaptureConfig() {
    }

    public static class Factory {
        public Factory setOrientation(int orientation) {
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig();
        }
    }
}
