/*
 * Lists the messages of one type, which comes from the fragment arguments set by newInstance. init
 * registers a single binder for the message bean class, chosen by type, and then observes
 * NotificationCenterViewModel.loadMessages. That call emits the kept messages first and then again
 * with the next page appended. Separately, the type is marked read on the server, and the result
 * is ignored.
 */
package com.netease.game.gameacademy.me.notification_center;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.repositories.NotificationCenterRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentNotificationCenterListBinding;
import com.netease.game.gameacademy.me.notification_center.children.ViewBinderActivityBroadcast;
import com.netease.game.gameacademy.me.notification_center.children.ViewBinderCommentLike;
import com.netease.game.gameacademy.me.notification_center.children.ViewBinderRecommend;
import com.netease.game.gameacademy.me.notification_center.children.ViewBinderRecruitment;

/**
 * The messages of one type, each row drawn by the type's binder; opening the list marks the type read.
 */
public class NotificationCenterListFragment extends BaseFragment<FragmentNotificationCenterListBinding> {
    /**
     * The same key the host activity reads from its intent, so one name carries the type in both
     * places.
     */
    private static final String KEY_TYPE = "fragmentTypeFlag";

    public static NotificationCenterListFragment newInstance(int type) {
        NotificationCenterListFragment fragment = new NotificationCenterListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_center_list;
    }

    @Override
    public void init() {
        // getArguments is non-null only when the fragment was built through newInstance.
        int type = getArguments().getInt(KEY_TYPE);
        // The view model is scoped to this fragment, but its message cache is static, so kept
        // pages outlive the fragment.
        NotificationCenterViewModel viewModel = new ViewModelProvider(this).get(NotificationCenterViewModel.class);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Only one bean class is registered, so all rows of this list use the one binder that
        // binderOf picks.
        adapter.register(MessagesBean.ArrayBean.DatasBean.class, binderOf(type, viewModel));
        getDataBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getDataBinding().recyclerView.setAdapter(adapter);
        // The first emission is the kept list. With 20 kept, the server is asked for 20 more
        // starting at offset 20, and a second emission carries all 40.
        viewModel.loadMessages(type).observe(this, messages -> {
            adapter.setItems(messages);
            adapter.notifyDataSetChanged();
        });
        // Both success and error are ignored, and the list is not reloaded afterwards.
        NotificationCenterRepository.getInstance().markAsRead(type).subscribe(bean -> {
        }, throwable -> {
        });
    }

    private ItemViewBinder binderOf(int type, NotificationCenterViewModel viewModel) {
        // Type 1 gets the recommend binder, 2 and 3 share the comment/like binder, and 7 gets the
        // recruitment binder. Any other type, such as 4, 5 or 6, falls to the activity/broadcast
        // binder.
        switch (type) {
            case 1:
                return new ViewBinderRecommend(viewModel);
            case 2:
            case 3:
                // Types 2 and 3 share one binder class, and passing the type keeps their rows
                // apart.
                return new ViewBinderCommentLike((AppCompatActivity) getActivity(), type);
            case 7:
                return new ViewBinderRecruitment(getContext());
            default:
                return new ViewBinderActivityBroadcast(type);
        }
    }
}
