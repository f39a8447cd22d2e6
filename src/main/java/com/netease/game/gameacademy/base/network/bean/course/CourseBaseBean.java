/*
 * Gson model for one course entry, reused by the course list and recommend responses and by
 * CourseContextBean. Most fields map one-to-one to JSON keys. The two flags isLoadError and
 * isSuccess carry no annotation and are set by callers through their setters. getCourseCount turns
 * the course count into a text label through the app's string resources. Instances are
 * Serializable and compare by position for sorting.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes freshCourseAttachmentList, which succeeds only when that list and
 * every FreshCourseAttachment in it are serializable.
 */
public class CourseBaseBean implements Serializable, Comparable<CourseBaseBean>{
    /**
     * Kept as a raw String rather than an AuthorInfo, so the JSON value must be a string or a
     * scalar. An object under "authorInfo" makes Gson fail to parse.
     */
    @SerializedName("authorInfo")
    private String mAuthorInfo;
    @SerializedName("catalogId")
    private long mCatalogId;
    @SerializedName("categoryId")
    private long mCategoryId;
    @SerializedName("content")
    private String mContent;
    /**
     * Raw count behind getCourseCount; an absent key gives 0.
     */
    @SerializedName("courseNum")
    private int mCourseNum;
    @SerializedName("coverUrl")
    private String mCoverUrl;
    /**
     * createdAt, publishAt and updatedAt are longs, so values beyond the int range fit. Their unit
     * is not fixed here, and absent keys give 0.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("favCount")
    private int mFavCount;
    @SerializedName("history")
    private String mHistory;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("level")
    private int mLevel;
    @SerializedName("likeCount")
    private int mLikeCount;
    /**
     * The only key compareTo uses. An absent key gives 0, which sorts before every positive
     * position.
     */
    @SerializedName("position")
    private int mPosition;
    @SerializedName("publishAt")
    private long mPublishAt;
    /**
     * An absent key reads as false.
     */
    @SerializedName("recommend")
    private boolean mRecommend;
    @SerializedName("replyCount")
    private int mReplyCount;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("type")
    private int mType;
    @SerializedName("updatedAt")
    private long updatedAt;
    @SerializedName("viewCount")
    private int mViewCount;
    /**
     * Null when the JSON has no "attachmentList", so check it before iterating.
     */
    @SerializedName("attachmentList")
    private List<FreshCourseAttachment> freshCourseAttachmentList;
    private boolean isLoadError;
    private boolean isSuccess;

    public String getAuthorInfo(){
        return mAuthorInfo;
    }

    public long getCatalogId(){
        return mCatalogId;
    }

    public long getCategoryId(){
        return mCategoryId;
    }

    public String getContent(){
        return mContent;
    }

    public String getCourseCount(){
        // Fills R.string.res_count with mCourseNum as its only format argument: a count of 12
        // yields that resource's pattern with 12 in place. It reads through App.getAppContext(),
        // so the text follows the resources of the current configuration.
        return App.getAppContext().getString(R.string.res_count, mCourseNum);
    }

    public int getCourseNum(){
        return mCourseNum;
    }

    public String getCoverUrl(){
        return mCoverUrl;
    }

    public long getCreatedAt(){
        return createdAt;
    }

    public int getFavCount(){
        return mFavCount;
    }

    public List<FreshCourseAttachment> getFreshCourseAttachmentList() {
        return freshCourseAttachmentList;
    }

    public String getHistory(){
        return mHistory;
    }

    public long getId(){
        return mId;
    }

    public String getIntro(){
        return mIntro;
    }

    public int getLevel(){
        return mLevel;
    }

    public int getLikeCount(){
        return mLikeCount;
    }

    public int getPosition(){
        return mPosition;
    }

    public long getPublishAt(){
        return mPublishAt;
    }

    public int getReplyCount(){
        return mReplyCount;
    }

    public int getStatus(){
        return mStatus;
    }

    public String getTitle(){
        return mTitle;
    }

    public int getType(){
        return mType;
    }

    public long getUpdatedAt(){
        return updatedAt;
    }

    public int getViewCount(){
        return mViewCount;
    }

    /**
     * Returns the flag set by setLoadError; it is false until a caller sets it.
     */
    public boolean isLoadError() {
        return isLoadError;
    }

    public boolean isRecommend(){
        return mRecommend;
    }

    /**
     * Returns the flag set by setSuccess; it is false until a caller sets it.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAuthorInfo(String authorInfo){
        this.mAuthorInfo = authorInfo;
    }

    public void setCatalogId(long catalogId){
        this.mCatalogId = catalogId;
    }

    public void setCategoryId(long categoryId){
        this.mCategoryId = categoryId;
    }

    public void setContent(String content){
        this.mContent = content;
    }

    public void setCourseNum(int courseNum){
        this.mCourseNum = courseNum;
    }

    public void setCoverUrl(String coverUrl){
        this.mCoverUrl = coverUrl;
    }

    public void setCreatedAt(long createdAt){
        this.createdAt = createdAt;
    }

    public void setFavCount(int favCount){
        this.mFavCount = favCount;
    }

    public void setFreshCourseAttachmentList(List<FreshCourseAttachment> freshCourseAttachmentList) {
        this.freshCourseAttachmentList = freshCourseAttachmentList;
    }

    public void setHistory(String history){
        this.mHistory = history;
    }

    public void setId(long id){
        this.mId = id;
    }

    public void setIntro(String intro){
        this.mIntro = intro;
    }

    public void setLevel(int level){
        this.mLevel = level;
    }

    public void setLikeCount(int likeCount){
        this.mLikeCount = likeCount;
    }

    public void setLoadError(boolean loadError) {
        isLoadError = loadError;
    }

    public void setPosition(int position){
        this.mPosition = position;
    }

    public void setPublishAt(long publishAt){
        this.mPublishAt = publishAt;
    }

    public void setRecommend(boolean recommend){
        this.mRecommend = recommend;
    }
    public void setReplyCount(int replyCount){
        this.mReplyCount = replyCount;
    }

    public void setStatus(int status){
        this.mStatus = status;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setTitle(String title){
        this.mTitle = title;
    }

    public void setType(int type){
        this.mType = type;
    }

    public void setUpdatedAt(long updatedAt){
        this.updatedAt = updatedAt;
    }

    public void setViewCount(int viewCount){
        this.mViewCount = viewCount;
    }

    @Override
    public int compareTo(@NonNull CourseBaseBean o) {
        // Sign of the position difference as -1, 0 or 1: positions 7 and 3 give 4, so 1, and this
        // course sorts after the other. Equal positions return 0, and Collections.sort keeps those
        // courses in their list order.
        return mPosition - o.getPosition() > 0 ? 1 : mPosition - o.getPosition() < 0 ? -1 : 0;
    }
}
