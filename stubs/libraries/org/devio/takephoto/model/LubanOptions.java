/*
 * A small stand-in for the TakePhoto library's LubanOptions (org.devio.takephoto.model), written
 * for this app. TakePhotoUtil builds one only when its withWonCompress is false, which it never
 * passes, and this stand-in has no Luban compression (see CompressConfig.ofLuban), so it keeps
 * no bounds.
 */
package org.devio.takephoto.model;

public class LubanOptions {

    private LubanOptions() {
    }

    public static class Builder {

        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
