/*
 * Holds one picked video or recording as a plain serializable value object, so it can be passed in
 * Intent extras or a Bundle. It has no logic of its own: each field has a getter and a setter, and
 * nothing is checked.
 */
package com.bravario.privatecloud.imageselector;

import java.io.Serializable;

/**
 * 选中的视频或录音，type 为 "video" 或 "audio"，time 为时长（毫秒）
 */
public class VideoBean implements Serializable {
    private String videoPath;
    private String name;
    private String videoThumb;
    /**
     * Raw duration value; Utils.getVideoTime turns it into display text.
     */
    private long time;
    private String mimeType;
    private String type;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
