/*
 * Fills the live detail's info section from liveObject: title, a formatted time range, a teacher
 * list and the intro text. liveObject must be set before init runs, because every step reads it
 * without a null check.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.AuthorView;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailAuthorBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingDetailAuthorFragment extends LiveStreamingBaseFragment<FragmentLiveStreamingDetailAuthorBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_streaming_detail_author;
    }

    @Override
    public void init() {

        getDataBinding().detailTitle.setText(liveObject.getTitle());

        // Same-day ranges show the end as a time only; otherwise the end carries its full date and
        // time. Either way the two parts are joined with " 至 " and put into the
        // live_streaming_time string.
        String startTime = BlurBitmapUtil.formatDateTime(liveObject.getStartTime());
        if(BlurBitmapUtil.isSameDay(liveObject.getStartTime(),liveObject.getEndTime())){
            String endTime = BlurBitmapUtil.formatTime(liveObject.getEndTime());
            String allTime = App.getAppContext().getString(R.string.live_streaming_time, startTime + " 至 " + endTime);
            getDataBinding().liveStreamingTime.setText(allTime);
        }else{
            String endTime = BlurBitmapUtil.formatDateTime(liveObject.getEndTime());
            String allTime = App.getAppContext().getString(R.string.live_streaming_time, startTime + " 至 " + endTime);
            getDataBinding().liveStreamingTime.setText(allTime);
        }

        List<LiveBean.ObjectBean.TeachersBean> teachers = liveObject.getTeachers();
        // A null or empty teacher list leaves authorView untouched. Otherwise each teacher maps,
        // in list order, to one AuthorInfo whose description is the teacher's intro.
        if (teachers != null && teachers.size() > 0) {
            ArrayList<AuthorView.AuthorInfo> authors = new ArrayList<>();
            for (LiveBean.ObjectBean.TeachersBean bean : teachers) {
                AuthorView.AuthorInfo info = new AuthorView.AuthorInfo();
                info.setName(bean.getName());
                info.setDescription(bean.getIntro());
                info.setAvatarUrl(bean.getHeadPicUrl());
                authors.add(info);
            }
            getDataBinding().authorView.setAuthors(authors);
        }

        getDataBinding().courseIntro.setText(liveObject.getIntro());
    }
}
