/*
 * A small stand-in for the TakePhoto library's CompressConfig (org.devio.takephoto.compress),
 * written for this app: how the images handed back are compressed, by a longest side and a file
 * size (Builder).
 */
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    /**
     * TakePhotoUtil calls it only when its withWonCompress is false, which it never passes; this
     * stand-in has no Luban compression.
     */
    public static CompressConfig ofLuban(LubanOptions options) {
        throw new UnsupportedOperationException("this stand-in has no Luban compression");
    }

    /**
     * TakePhotoUtil always keeps the uncompressed copy, and this stand-in never deletes it, so
     * the choice changes nothing.
     */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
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

        /** As CompressConfig.enableReserveRaw: the choice changes nothing. */
        public Builder enableReserveRaw(boolean enableReserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
