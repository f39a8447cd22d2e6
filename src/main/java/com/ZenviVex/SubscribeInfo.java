/*
 * Holds the subscribed group names and the last subscribe context; toJsonArray copies the names,
 * in list order, into a new JSON array for sub and unsub requests.
 */
package com.ZenviVex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SubscribeInfo {
    public List<String> groups = new ArrayList<String>();
    public int context = 0;

    public SubscribeInfo () {}

    public JSONArray toJsonArray(){
        try {
            JSONArray array = new JSONArray();
            for(String group:this.groups){
                array.put(group);
            }
            return array;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
