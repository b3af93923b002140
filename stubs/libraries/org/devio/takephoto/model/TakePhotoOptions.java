/*
 * A small stand-in for the TakePhoto library's TakePhotoOptions (org.devio.takephoto.model),
 * written for this app.
 */
package org.devio.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    /** Whether an image is turned upright by its EXIF orientation when it is cropped or compressed. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        /** This stand-in always picks through the system's gallery, so the choice changes nothing. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
