/*
 * Immutable, serializable settings for the selector screen, built only through the nested Builder
 * and sent as the Intent extra "config". Colours default to 0, which is transparent, when their
 * setters are not called. The loader is serialized with the config, so the ImageLoader given must
 * actually be serializable.
 */
package com.bravario.privatecloud.imageselector;

import java.io.Serializable;

/**
 * 选择器的设置：最多选择 9 张减去已选的 selectedNum，是否有拍照格子，是否改为选择视频
 */
public class ImageConfig implements Serializable {
    /**
     * Hard cap on the total number of images, counting earlier picks.
     */
    private static final int MAX_NUM = 9;
    private final ImageLoader loader;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleSubmitTextColor;
    private final int titleTextColor;
    private final int selectedNum;
    private final boolean showCamera;
    private final boolean showVideo;
    private final int requestCode;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        titleSubmitTextColor = builder.titleSubmitTextColor;
        titleTextColor = builder.titleTextColor;
        selectedNum = builder.selectedNum;
        showCamera = builder.showCamera;
        showVideo = builder.showVideo;
        requestCode = builder.requestCode;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public int getSteepToolBarColor() {
        return steepToolBarColor;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleSubmitTextColor() {
        return titleSubmitTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    // 还能选择的数量
    public int getMaxNum() {
        // For example, selectedNum 3 gives 6. A selectedNum above 9 makes the limit negative, and
        // the selector then refuses every pick with a toast.
        return MAX_NUM - selectedNum;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleSubmitTextColor;
        private int titleTextColor;
        private int selectedNum;
        private boolean showCamera;
        private boolean showVideo;
        private int requestCode;

        /**
         * The loader is the only value required; every other field defaults to 0 or false.
         */
        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        // 选择器总是返回原图的路径
        public Builder selectOriginalImage() {
            // Has no effect on the built config; it only returns the builder for chaining.
            return this;
        }

        public Builder selectedNum(int selectedNum) {
            this.selectedNum = selectedNum;
            return this;
        }

        public Builder showCamera() {
            // Camera and video can only be switched on; no call switches them off again.
            showCamera = true;
            return this;
        }

        public Builder showVideo() {
            showVideo = true;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            // Copies the builder's current values, so building, changing the builder and building
            // again gives two independent configs.
            return new ImageConfig(this);
        }
    }
}
