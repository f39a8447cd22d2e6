/*
 * Holds a survey's header fields, which Gson maps from the JSON keys given in each annotation.
 * Three static nested types describe a survey item with its option list, a single option, and an
 * editor record. The outer class declares no field of these types, so each is filled only where a
 * caller deserializes it directly. Items hold their options as a list of
 * FreshInvestigationOptionListBean inside freshInvestigationOptionList.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyDataBean{


    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("position")
    public int position;
    @SerializedName("title")
    public String title;
    @SerializedName("coverUrl")
    public String coverUrl;
    @SerializedName("lastEditId")
    public int lastEditId;
    /**
     * startTime and endTime are longs copied from the JSON unchanged. Nothing here converts their
     * unit or checks their order.
     */
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("createdAt")
    public long createdAt;
    @SerializedName("updatedAt")
    public long updatedAt;
    @SerializedName("num")
    public int num;


    public static class FreshInvestigationItemListBean {

        @SerializedName("id")
        public long id;
        @SerializedName("freshInvestigationId")
        public int freshInvestigationId;
        @SerializedName("type")
        public int type;
        @SerializedName("position")
        public int position;
        /**
         * A boolean left at false when the JSON omits the key, so a missing flag reads the same as
         * an explicit false.
         */
        @SerializedName("required")
        public boolean required;
        /**
         * minOption and maxOption are plain ints. The bean does not check that minOption is at
         * most maxOption, or that the option list size falls between them.
         */
        @SerializedName("minOption")
        public int minOption;
        @SerializedName("maxOption")
        public int maxOption;
        @SerializedName("content")
        public String content;
        @SerializedName("createdAt")
        public long createdAt;
        @SerializedName("updatedAt")
        public long updatedAt;
        @SerializedName("freshInvestigationOptionList")
        public List<FreshInvestigationOptionListBean> freshInvestigationOptionList;

    }

    public static class EditorBean {

        @SerializedName("id")
        public long id;
        @SerializedName("name")
        public String name;
        @SerializedName("mail")
        public String mail;
        @SerializedName("phone")
        public String phone;
        @SerializedName("role")
        public int role;
        @SerializedName("status")
        public int status;
        @SerializedName("comment")
        public String comment;
        @SerializedName("createdAt")
        public long createdAt;
        @SerializedName("updatedAt")
        public long updatedAt;
    }

    public static class FreshInvestigationOptionListBean {

        @SerializedName("id")
        public long id;
        /**
         * Links each option back to its item by this id. It is declared as an int here, while the
         * item's own id field is a long.
         */
        @SerializedName("freshInvestigationItemId")
        public int freshInvestigationItemId;
        @SerializedName("position")
        public int position;
        @SerializedName("content")
        public String content;
        /**
         * canFill is false when the key is absent, because Gson leaves boolean fields at their
         * default.
         */
        @SerializedName("canFill")
        public boolean canFill;
        @SerializedName("createdAt")
        public long createdAt;
        @SerializedName("updatedAt")
        public long updatedAt;
    }
}
