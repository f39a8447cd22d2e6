/*
 * Holds one video's metadata, read by Gson from the JSON keys highSize, normalSize, originalSize,
 * status, superSize and videoId, plus a videoUrl that callers can set themselves. It also moves
 * between Android components as a Parcelable. writeToParcel writes the seven fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.netease.live.middleground.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveVideoInfo implements Parcelable {

    @SerializedName("highSize")
    private long highSize;

    @SerializedName("normalSize")
    private long normalSize;

    @SerializedName("originalSize")
    private long originalSize;

    @SerializedName("status")
    private int status;

    @SerializedName("superSize")
    private long superSize;

    @SerializedName("videoId")
    private long videoId;

    private String videoUrl;

    public long getHighSize() {
        return highSize;
    }

    public long getNormalSize() {
        return normalSize;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public int getStatus() {
        return status;
    }

    public long getSuperSize() {
        return superSize;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setHighSize(long highSize) {
        this.highSize = highSize;
    }

    public void setNormalSize(long normalSize) {
        this.normalSize = normalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuperSize(long superSize) {
        this.superSize = superSize;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Unlike the other setters this one returns this, so it can be chained right after
     * construction.
     */
    public LiveVideoInfo setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    @Override
    public String toString() {
        return "LiveVideoInfo{" +
                "highSize=" + highSize +
                ", normalSize=" + normalSize +
                ", originalSize=" + originalSize +
                ", status=" + status +
                ", superSize=" + superSize +
                ", videoId=" + videoId +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the reads in LiveVideoInfo(Parcel) exactly. status is an int
     * among longs, so moving or adding one write without the matching read shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.highSize);
        dest.writeLong(this.normalSize);
        dest.writeLong(this.originalSize);
        dest.writeInt(this.status);
        dest.writeLong(this.superSize);
        dest.writeLong(this.videoId);
        // writeString accepts null and readString gives null back, so an unset URL survives the
        // round trip.
        dest.writeString(this.videoUrl);
    }

    /**
     * Builds an instance with every number 0 and a null URL, for Gson or for callers who fill it
     * through the setters.
     */
    public LiveVideoInfo() {
    }

    /**
     * Reads highSize, normalSize, originalSize, status, superSize, videoId and videoUrl in the
     * order writeToParcel wrote them.
     */
    protected LiveVideoInfo(Parcel in) {
        this.highSize = in.readLong();
        this.normalSize = in.readLong();
        this.originalSize = in.readLong();
        this.status = in.readInt();
        this.superSize = in.readLong();
        this.videoId = in.readLong();
        this.videoUrl = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels
     * the class, so its name and modifiers cannot change.
     */
    public static final Parcelable.Creator<LiveVideoInfo> CREATOR = new Parcelable.Creator<LiveVideoInfo>() {
        @Override
        public LiveVideoInfo createFromParcel(Parcel source) {
            return new LiveVideoInfo(source);
        }

        @Override
        public LiveVideoInfo[] newArray(int size) {
            return new LiveVideoInfo[size];
        }
    };
}
