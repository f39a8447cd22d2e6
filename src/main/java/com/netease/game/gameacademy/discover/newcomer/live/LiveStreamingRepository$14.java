package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Posts the list only on success. On failure nothing is posted, so observers keep whatever value
 * they held.
 */
class LiveStreamingRepository$14 implements Consumer {
    final MutableLiveData liveData;

    LiveStreamingRepository$14(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }


    @Override
    public void accept(Object obj) throws Exception {
        ArrayDataBean arrayDataBean = (ArrayDataBean)obj;
        if (arrayDataBean.isSuccess()) {
            List dataList = arrayDataBean.getDataList();
            liveData.postValue(dataList);
        }
    }
}
