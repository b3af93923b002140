/*
 * Starts picking photos through the TakePhoto library, from the camera or from local storage.
 * Before each pick, baseSet makes a timestamped temporary JPEG Uri and sets compression to at most
 * 100 KB and 800 px, plus the library's own gallery. The public methods then choose a capture,
 * multi-pick, document or gallery call, and the crop variants get fixed 800x800 output options.
 */
package com.sun.basedemo.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * The class has no fields, so each instance is stateless and any two are interchangeable.
 */
public class TakePhotoUtil {

    /**
     * 创建新实例
     *
     * @return TakePhotoUtil
     */
    public static TakePhotoUtil getTakePhotoUtil() {
        // A new object is built on every call; no instance is cached or shared.
        return new TakePhotoUtil();
    }

    /**
     * 私有构造函数，通过getTakePhotoUtil获取实例
     */
    private TakePhotoUtil() {
    }

    /**
     * 从相机获取照片，压缩裁剪
     */
    public void getPhotoFromCamera(TakePhoto takePhoto, boolean isCrop) {
        // baseSet runs first, so compression and gallery options are already on the TakePhoto
        // object when the capture starts.
        Uri imageUri = baseSet(takePhoto);
        if (isCrop) {//裁剪
            // Output is fixed at 800x800 pixels, because isAspect is true and the sizes go to
            // setOutputX and setOutputY rather than to an aspect ratio.
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(isCrop, false, true, 800, 800));
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    /**
     * 从本地获取图片
     *
     * @param isCrop      是否裁剪
     * @param picNum      图片数量
     * @param isFromFile  是否是文件
     */
    public void getPhotoFromLocal(TakePhoto takePhoto, boolean isCrop, int picNum, boolean isFromFile) {
        Uri imageUri = baseSet(takePhoto);
        // Only picNum above 1 selects multi-pick, and those calls take no Uri; picNum of 1, 0 or a
        // negative number falls through to a single pick.
        if (picNum > 1) {//>1代表多选
            if (isCrop) {
                takePhoto.onPickMultipleWithCrop(picNum, getCropOptions(isCrop, false, true, 800, 800));
            } else {
                takePhoto.onPickMultiple(picNum);
            }
        } else {
            // For a single pick, only the crop variants receive imageUri; the plain document and
            // gallery calls are given no Uri.
            if (isFromFile) {
                if (isCrop) {
                    takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions(isCrop, false, true, 800, 800));
                } else {
                    takePhoto.onPickFromDocuments();
                }
            } else {
                if (isCrop) {
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions(isCrop, false, true, 800, 800));
                } else {
                    takePhoto.onPickFromGallery();
                }
            }
        }
    }

    /**
     * 创建临时图片文件Uri，并配置压缩和相册选项
     *
     * @return Uri
     */
    private Uri baseSet(TakePhoto takePhoto) {
        // The name comes from System.currentTimeMillis(), so two calls in the same millisecond
        // produce the same path, for example /temp/1700000000000.jpg both times.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" +
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);

        // 100 * 1024 gives a 102400-byte limit; withWonCompress is true, so the CompressConfig
        // builder branch runs, not the Luban one, and the raw file is kept.
        configCompress(takePhoto, true, 100 * 1024, 800, 800, false, true, true);
        // This turns on the library's own gallery and leaves image correction off, because
        // isUseCorrectYes is false.
        configTakePhotoOption(takePhoto, true, false);
        return imageUri;
    }

    /**
     * 设置是自带相片还是系統相片
     *
     * @param isWithOwn       是否使用自带相册
     * @param isUseCorrectYes 是否使用纠正功能
     */
    private void configTakePhotoOption(TakePhoto takePhoto, boolean isWithOwn, boolean isUseCorrectYes) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (isWithOwn) {
            builder.setWithOwnGallery(true);
        }
        if (isUseCorrectYes) {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 压缩参数配置，是自带还是鲁班
     */
    private void configCompress(TakePhoto takePhoto, boolean isCompress, int maxSize, int
            width, int height, boolean showProgressBar, boolean enableRawFile, boolean
                                        withWonCompress) {
        if (isCompress) {
            CompressConfig config;
            if (withWonCompress) {
                // The builder takes a single pixel limit, the larger side: 800x800 gives 800, and
                // 1024x600 would give 1024.
                config = new CompressConfig.Builder().setMaxSize(maxSize)
                        .setMaxPixel(width >= height ? width : height)
                        .enableReserveRaw(enableRawFile)
                        .create();
            } else {
                // The Luban branch keeps width and height as separate limits and passes the same
                // byte cap.
                LubanOptions option = new LubanOptions.Builder().setMaxHeight(height).setMaxWidth
                        (width).setMaxSize(maxSize).create();
                config = CompressConfig.ofLuban(option);
                config.enableReserveRaw(enableRawFile);
            }
            takePhoto.onEnableCompress(config, showProgressBar);
        } else {
            // A null config with showProgressBar false turns compression off.
            takePhoto.onEnableCompress(null, false);
        }
    }

    /**
     * 裁剪参数配置
     *
     * @param isCrop         是否裁剪，false时返回null
     * @param isWithOwnCrop  是否使用自带的裁剪功能
     * @param isAspect       true 按输出宽高裁剪，false 按宽高比例裁剪
     * @param spectrumWidth  输出宽度或比例的宽度
     * @param spectrumHeight 输出高度或比例的高度
     * @return CropOptions 裁剪参数配置
     */
    private CropOptions getCropOptions(boolean isCrop, boolean isWithOwnCrop, boolean isAspect,
                                       int spectrumWidth, int spectrumHeight) {
        // When isCrop is false the result is null; the shown callers only reach this method inside
        // an isCrop check.
        if (!isCrop) {
            return null;
        }
        CropOptions.Builder builder = new CropOptions.Builder();
        // When isAspect is true the two numbers set the exact output size in pixels; when it is
        // false they set only a width-to-height ratio.
        if (isAspect) {
            builder.setOutputX(spectrumWidth).setOutputY(spectrumHeight);
        } else {
            builder.setAspectX(spectrumWidth).setAspectY(spectrumHeight);
        }
        builder.setWithOwnCrop(isWithOwnCrop);
        return builder.create();
    }
}
