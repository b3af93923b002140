/*
 * A small stand-in for the TakePhoto library's TResult (org.devio.takephoto.model), written for
 * this app: the images of one pick or capture.
 */
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
