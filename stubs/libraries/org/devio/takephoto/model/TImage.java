/*
 * A small stand-in for the TakePhoto library's TImage (org.devio.takephoto.model), written for
 * this app: one image handed back.
 */
package org.devio.takephoto.model;

public class TImage {

    private final String compressPath;

    /**
     * @param compressPath the compressed copy's file path
     */
    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
