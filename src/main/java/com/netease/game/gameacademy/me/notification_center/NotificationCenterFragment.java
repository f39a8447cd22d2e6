/*
 * Shows the notification categories with their unread counts and routes taps through the binding's
 * click listener. loadUnread fetches the counts once in init and again on each pull-to-refresh or
 * after mark-all-read, then writes each count to its item. A category tap asks the host
 * NotificationCenterActivity to stack that type's list. Clear drops the view model's kept messages
 * for types 1 to 7.
 */
package com.netease.game.gameacademy.me.notification_center;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.UnreadMessageCountBean;
import com.netease.game.gameacademy.base.repositories.NotificationCenterRepository;
import com.netease.game.gameacademy.base.widget.NotificationCenterItem;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentNotificationCenterBinding;
import com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener;

/**
 * The categories of the notification centre with their unread counts: replies, likes, recommendations, activity and
 * system messages open their lists; "mark read" marks every message read and "clear" drops the kept lists.
 */
public class NotificationCenterFragment extends BaseFragment<FragmentNotificationCenterBinding>
        implements INotificationCenterItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_center;
    }

    @Override
    public void init() {
        getDataBinding().setClickListener(this);
        // Pull-to-refresh reloads only the unread counts.
        getDataBinding().refreshLayout.setOnRefreshListener(refreshLayout -> loadUnread());
        loadUnread();
    }

    private void loadUnread() {
        NotificationCenterRepository.getInstance().getUnreadMessageCount().subscribe(bean -> {
            // The refresh indicator is stopped on success and on error alike, so a failed load
            // does not leave it spinning.
            getDataBinding().refreshLayout.finishRefresh();
            UnreadMessageCountBean counts = bean.getData();
            FragmentNotificationCenterBinding b = getDataBinding();
            // items and types are parallel arrays, so each index pairs an item with a message
            // type. For example, index 2 pairs itemB with type 1, and index 1 pairs itemD with
            // type 3.
            NotificationCenterItem[] items = {b.itemA, b.itemD, b.itemB, b.itemC, b.itemF};
            int[] types = {2, 3, 1, 4, 6};
            for (int i = 0; i < items.length; i++) {
                items[i].setUnread(unread(counts, types[i]));
            }
        }, throwable -> getDataBinding().refreshLayout.finishRefresh());
    }

    /**
     * Returns the count of the first entry whose type matches. A null bean, a null array or a type
     * with no entry gives 0.
     */
    private static int unread(UnreadMessageCountBean counts, int type) {
        if (counts != null && counts.getArray() != null && counts.getArray().getDatas() != null) {
            for (UnreadMessageCountBean.ArrayBean.DatasBean d : counts.getArray().getDatas()) {
                if (d.getType() == type) {
                    return d.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * Requires the host to be NotificationCenterActivity, otherwise the cast throws.
     */
    private void open(int type) {
        ((NotificationCenterActivity) getActivity()).showMessages(type);
    }

    @Override
    public void onCommentNoticeClick() {
        open(2);
    }

    @Override
    public void onLikeNoticeClick() {
        open(3);
    }

    @Override
    public void onFollowNoticeClick() {
        open(1);
    }

    @Override
    public void onTaskNoticeClick() {
        open(4);
    }

    @Override
    public void onSystemNoticeClick() {
        open(6);
    }

    @Override
    public void onMarkReadClick() {
        // After the server confirms, the counts are fetched again so the items show zero. Errors
        // are ignored.
        NotificationCenterRepository.getInstance().markAllAsRead().subscribe(bean -> loadUnread(), throwable -> {
        });
    }

    @Override
    public void onClearNoticeClick() {
        // Every type from 1 through 7 is cleared, so the next list opened refetches from offset 0.
        for (int type = 1; type <= 7; type++) {
            NotificationCenterViewModel.clearCache(type);
        }
    }
}
