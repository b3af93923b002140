/*
 * A small stand-in for the TakePhoto library's LubanOptions (org.devio.takephoto.model), written
 * for this app: the bounds of the Luban-style compression (see CompressConfig.ofLuban).
 */
package org.devio.takephoto.model;

import java.io.Serializable;

public class LubanOptions implements Serializable {

    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    private LubanOptions() {
    }

    /** Largest width in pixels; 0 for no bound. */
    public int getMaxWidth() {
        return maxWidth;
    }

    /** Largest height in pixels; 0 for no bound. */
    public int getMaxHeight() {
        return maxHeight;
    }

    /** Largest file size in bytes; 0 for no bound. */
    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
