/*
 * A small stand-in for the TakePhoto library's CropOptions (org.devio.takephoto.model), written
 * for this app: a centred crop to an output size in pixels.
 */
package org.devio.takephoto.model;

public class CropOptions {

    private int outputX;
    private int outputY;

    private CropOptions() {
    }

    /** Output width in pixels. */
    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /**
         * TakePhotoUtil asks for an aspect only when its isAspect is false, which it never passes;
         * this stand-in crops to the output size only, so the aspect changes nothing.
         */
        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        /** This stand-in always crops by itself, on the bitmap, so the choice changes nothing. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
