/*
 * A Gson bean that also travels between screens. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them. Equality and hash both rest on id alone, so a plan
 * parcelled out and back still matches its list entry even when its selected flag or hitWords
 * changed.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A study plan of a batch. Passed back from the search screen as a Parcelable, and found again in
 * the list by equals, which compares the id.
 */
public class StudyPlanBean implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * selected and hitWords carry no SerializedName; they are set through their setters and travel
     * only in the Parcel.
     */
    private boolean selected;
    private String hitWords;

    public StudyPlanBean() {
    }

    /**
     * Reads must mirror writeToParcel's order: int, string, byte, string. Reordering one side
     * shifts every field after it.
     */
    protected StudyPlanBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        selected = in.readByte() != 0;
        hitWords = in.readString();
    }

    public static final Creator<StudyPlanBean> CREATOR = new Creator<StudyPlanBean>() {
        @Override
        public StudyPlanBean createFromParcel(Parcel in) {
            return new StudyPlanBean(in);
        }

        @Override
        public StudyPlanBean[] newArray(int size) {
            return new StudyPlanBean[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * Never returns null: a missing name reads as "".
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getHitWords() {
        return hitWords;
    }

    public void setHitWords(String hitWords) {
        this.hitWords = hitWords;
    }

    @Override
    public boolean equals(Object o) {
        // Two beans with the same id are equal even with different names, so a set keeps only one
        // of them per id.
        return o instanceof StudyPlanBean && ((StudyPlanBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals; for example, id 7 hashes to 7.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // selected travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(hitWords);
    }
}
