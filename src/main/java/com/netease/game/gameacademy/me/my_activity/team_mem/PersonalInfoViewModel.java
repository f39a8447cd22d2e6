/*
 * Holds, as one process-wide instance, the info JSON being shown and the editable field values
 * taken from it. setJsonInfo parses the JSON into fieldDataList, one entry per declared field,
 * with its value read from the "data" object. View binders edit those entries in place, and
 * buildJson writes them back into a copy of "data".
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.activity.TeamMemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalInfoViewModel {

    /**
     * Set to true by the edit-row binder when the text changes; EditTeamMemInfoActivity consumes
     * it and resets it to false.
     */
    public MutableLiveData<Boolean> editEnabled = new MutableLiveData<>();

    public MutableLiveData<String> jsonLiveData = new MutableLiveData<>();

    /**
     * Bound directly as an adapter's item list, so it is cleared and refilled in place and must
     * not be reassigned.
     */
    public List<TeamMemberFieldData> fieldDataList = new ArrayList<>();

    private static PersonalInfoViewModel instance = null;

    /**
     * Static, so it persists across getInstance calls until clearInstance runs; setJsonInfo
     * compares new input against it.
     */
    private static String json;

    private PersonalInfoViewModel() {}

    public static void clearInstance() {
        json = null;
        instance = null;
    }

    public static PersonalInfoViewModel getInstance() {
        if (instance == null) {
            instance = new PersonalInfoViewModel();
        }
        return instance;
    }

    /**
     * For example, with "data" {"name":"A"} and the name field edited to "B", the result carries
     * "data" {"name":"B"}. An empty stored JSON or any parse failure returns an empty string.
     */
    public String buildJson() {
        String newJson = "";
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject newJsonObject = new JSONObject(json);
                JSONObject data = newJsonObject.getJSONObject("data");
                for (TeamMemberFieldData fieldData : fieldDataList) {
                    data.put(fieldData.fieldsBean.mKey, fieldData.fieldValue);
                }
                newJson = newJsonObject.toString();
            } catch (Exception e) {
            }
        }
        return newJson;
    }



    public void setJsonInfo(String info) {
        // An identical string does nothing and keeps the edits already in fieldDataList. A null or
        // empty string is still posted and stored, and the list is left empty.
        if (!TextUtils.equals(json, info)) {
            jsonLiveData.postValue(info);
            PersonalInfoViewModel.json = info;
            fieldDataList.clear();
            if (!TextUtils.isEmpty(PersonalInfoViewModel.json)) {
                TeamMemInfo.UserInfo userInfo = HttpUtils.getGson().fromJson(PersonalInfoViewModel.json, TeamMemInfo.UserInfo.class);
                List<TeamMemInfo.FieldsBean> teamMemberFields = userInfo.mFields;
                try {
                    JSONObject jsonObject = new JSONObject(PersonalInfoViewModel.json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // If a field's key is missing from "data", the field gets an empty value
                    // and the loop goes on with the remaining fields.
                    for (TeamMemInfo.FieldsBean bean : teamMemberFields) {
                        TeamMemberFieldData fieldData = new TeamMemberFieldData();
                        fieldData.fieldValue = data.optString(bean.mKey);
                        fieldData.fieldsBean = bean;
                        fieldDataList.add(fieldData);
                    }
                } catch (Exception e) {

                }
            }
        }

    }

}
