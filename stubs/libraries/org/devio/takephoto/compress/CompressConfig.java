/*
 * A small stand-in for the TakePhoto library's CompressConfig (org.devio.takephoto.compress),
 * written for this app: how the images handed back are compressed, either by a longest side and
 * a file size (Builder) or by the bounds of LubanOptions (ofLuban).
 */
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

import java.io.Serializable;

public class CompressConfig implements Serializable {

    private int maxSize;
    private int maxPixel;
    private LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        return config;
    }

    /** false: the uncompressed copy made for the pick is deleted once compressed. */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    /** Largest file size in bytes; 0 for no bound. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest side in pixels; 0 for no bound. */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** The Luban bounds, which replace maxSize and maxPixel; null when built by the Builder. */
    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
