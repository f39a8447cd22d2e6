/*
 * Shows a bottom share sheet with up to two horizontal rows of ShareItemBean icons, hosted by an
 * activity or a fragment, and dims the host window while it is open. The static show methods
 * create an instance and call showPopup, which builds both rows, wires the dismiss paths and shows
 * the popup. The returned instance keeps the second row's adapter so replaceFirstItem can swap its
 * first entry later. The window field is shared with the dismiss listener, which uses
 * ActionSheetUtils to fade the alpha back.
 */
package com.netease.game.gameacademy.base.utils.actionsheet;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShareActionSheet {
    /**
     * Adapter of the second row only; it stays null when no action items were passed.
     */
    private MultiTypeAdapter adapter;
    PopupWindow popupWindow;
    Window window;

    private ShareActionSheet() {}

    /**
     * Builds the four standard share targets in a fixed order, taking their labels by index 0 to 3
     * from R.array.web_share_option, so that array needs at least four entries. Any callback may
     * be null; ShareItemBinder then only dismisses the popup on click.
     */
    public static List<ShareItemBean> createShareItems(@Nullable Runnable onWx, @Nullable Runnable onMoment, @Nullable Runnable onQQ, @Nullable Runnable onWeibo) {
        String[] strings = App.getAppContext().getResources().getStringArray(R.array.web_share_option);
        ArrayList<ShareItemBean> shareItems = new ArrayList<>();
        shareItems.add(new ShareItemBean(strings[0], R.drawable.base_icon_wechat, onWx));//微信好友
        shareItems.add(new ShareItemBean(strings[1], R.drawable.base_icon_video_wechat_friend, onMoment));//朋友圈
        shareItems.add(new ShareItemBean(strings[2], R.drawable.base_icon_qq, onQQ));//QQ
        shareItems.add(new ShareItemBean(strings[3], R.drawable.base_icon_weibo, onWeibo));//微博
        return shareItems;
    }

    private void showPopup(@Nullable Window window, View parent, @NonNull List<ShareItemBean> items, @Nullable List<ShareItemBean> actionItems) {
        this.window = window;
        View contentView = LayoutInflater.from(App.getAppContext()).inflate(R.layout.base_popup_share, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_share);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(App.getAppContext(), RecyclerView.HORIZONTAL, false));
        // The first row uses a local adapter because nothing changes it after the popup is shown.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ShareItemBean.class, new ShareItemBinder(popupWindow));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // The second row is filled only for a non-empty list; otherwise rv_action gets no adapter
        // and this.adapter stays null.
        if(actionItems != null && !actionItems.isEmpty()) {
            RecyclerView recyclerView2 = contentView.findViewById(R.id.rv_action);
            recyclerView2.setLayoutManager(new WrapLinearLayoutManager(App.getAppContext(), RecyclerView.HORIZONTAL, false));
            this.adapter = new MultiTypeAdapter();
            // Both rows bind through ShareItemBinder with the same popup, so a tap in either row
            // closes the sheet before running its action.
            this.adapter.register(ShareItemBean.class, new ShareItemBinder(popupWindow));
            this.adapter.setItems(actionItems);
            recyclerView2.setAdapter(this.adapter);
        }

        // 设置触屏点击消失
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        };
        View cancelText = contentView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(dismissListener);
        View spaceView = contentView.findViewById(R.id.placeholder);
        spaceView.setOnClickListener(dismissListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ActionSheetUtils.animateWindowAlpha(ShareActionSheet.this.window, false);
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ActionSheetAnimation);

        // Unlike ActionSheetUtils.showActionSheet, the popup sits flush with the bottom of the
        // parent, with no extra offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ActionSheetUtils.animateWindowAlpha(window, true);
    }

    public static ShareActionSheet showFromActivity(BaseActivity<?> activity, @NonNull List<ShareItemBean> items, @Nullable List<ShareItemBean> actionItems) {
        ShareActionSheet shareActionSheet = new ShareActionSheet();
        shareActionSheet.showPopup(activity.getWindow(), activity.getDataBinding().getRoot(), items, actionItems);
        return shareActionSheet;
    }

    public static ShareActionSheet showFromFragment(BaseFragment<?> fragment, @NonNull List<ShareItemBean> items, @Nullable List<ShareItemBean> actionItems) {
        ShareActionSheet shareActionSheet = new ShareActionSheet();
        // Needs an attached fragment with a created view: getActivity() supplies the window to dim
        // and getView() supplies the anchor.
        shareActionSheet.showPopup(fragment.getActivity().getWindow(), fragment.getView(), items, actionItems);
        return shareActionSheet;
    }

    /**
     * Swaps position 0 of the second row and redraws only that cell; with no second row it does
     * nothing. The list returned by getItems must be non-empty and must support remove and add at
     * index 0.
     */
    public void replaceFirstItem(ShareItemBean item) {
        if(adapter != null) {
            List items = adapter.getItems();
            items.remove(0);
            items.add(0, item);
            adapter.notifyItemChanged(0);
        }
    }
}
