/*
 * Gson data holder for a response that pairs a teacherId with a list of batch records. Gson fills
 * the annotated private fields straight from JSON keys of the same names, and the getters and
 * setters only read and write those fields. Keys absent from the JSON leave numbers at 0 and the
 * list and name at null, so callers should check freshBatchList for null before iterating it.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchesBean {

    /**
     * Each element is one BatchDetailBean parsed from the freshBatchList array, kept in the order
     * the JSON array gives.
     */
    @SerializedName("freshBatchList")
    private List<BatchDetailBean> freshBatchList;

    @SerializedName("teacherId")
    private int teacherId;

    public List<BatchDetailBean> getFreshBatchList() {
        return freshBatchList;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setFreshBatchList(List<BatchDetailBean> freshBatchList) {
        this.freshBatchList = freshBatchList;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * One batch entry; Gson builds one of these for each object in freshBatchList.
     */
    public static class BatchDetailBean {

        @SerializedName("batchYear")
        private int batchYear;
        /**
         * createdAt and updatedAt are long, so JSON numbers larger than the int range fit here
         * without failing the parse.
         */
        @SerializedName("createdAt")
        private long createdAt;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("studentNum")
        private int studentNum;
        @SerializedName("studyPlanNum")
        private int studyPlanNum;
        @SerializedName("updatedAt")
        private long updatedAt;

        public int getBatchYear() {
            return batchYear;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public int getStudyPlanNum() {
            return studyPlanNum;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setBatchYear(int batchYear) {
            this.batchYear = batchYear;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        public void setStudyPlanNum(int studyPlanNum) {
            this.studyPlanNum = studyPlanNum;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Returns only the name, so any string conversion of a batch, such as concatenation or
         * String.valueOf, shows the batch name; it returns null when the JSON had no name.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
