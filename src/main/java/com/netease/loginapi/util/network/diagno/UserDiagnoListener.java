/*
 * Adapter that turns a diagnosis result into a JSON string and hands it to the wrapped target's
 * dispatchResult. Null results are ignored.
 */
package com.netease.loginapi.util.network.diagno;

import com.netease.loginapi.util.network.NetworkTraceUtil;
import com.netease.loginapi.util.network.PackUtils;

import org.json.JSONException;

@SuppressWarnings("WeakerAccess")
public class UserDiagnoListener {
    private OnNetDiagnoListener target;

    public UserDiagnoListener(OnNetDiagnoListener target) {
        this.target = target;
    }

    public void onDiagnoResult(NetDiagnoResult result) {
        if (result == null) {
            return;
        }
        // The target is cast to NetworkTraceUtil, so any other OnNetDiagnoListener would throw
        // ClassCastException.
        if (target != null) {
            String resultString;
            try {
                resultString = PackUtils.toJson(result);
            } catch (JSONException e) {
                // A serialization failure still reaches listeners, as error: followed by the
                // exception text.
                resultString = "error: " + e.toString();
            }
            ((NetworkTraceUtil) target).dispatchResult(resultString);
        }
    }
}
