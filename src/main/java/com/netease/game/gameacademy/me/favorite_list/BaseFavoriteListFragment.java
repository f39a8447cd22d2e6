/*
 * Shared behaviour for the favorites tabs. Each subclass supplies a type number, a label, and a
 * getFavoriteItems that copies its category from FavoriteRepository into dataList. init turns off
 * load-more, schedules a reload, and observes FavoriteRepository.favoriteState, reloading only
 * when the posted value equals this fragment's type. Loads go through
 * FavoriteRepository.loadFavorites with this fragment as the callback, and onSuccess and onFailure
 * update offset and the paging controls. A long click opens an action sheet whose delete entry
 * shows a confirm dialog, and confirming calls FavoriteRepository.updateFavorite.
 */
package com.netease.game.gameacademy.me.favorite_list;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ILongClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.me.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFavoriteListFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding>
        implements HttpUtils.Callback , ILongClickCallback , IClickCallback {

    /**
     * This is the paging offset sent to loadFavorites. It grows by 10 after each success, is set
     * to 0 in onLoadMore, and onFailure reads it to pick the failure message.
     */
    private int offset;

    protected abstract  String getLabelText();
    /**
     * Subclasses clear dataList, refill it from their repository map and return dataList itself,
     * so one call both refreshes and returns the adapter's backing list.
     */
    protected abstract List getFavoriteItems();
    protected abstract  int    getFavoriteType();
    public static final int DEFAULT_TYPE = 0;


    @Override
    protected void initListeners(){
        // The adapter keeps the dataList object, so later in-place refills show up once
        // notifyDataSetChanged is called.
        adapter.setItems(getFavoriteItems());
    }

    @Override
    public void onLongClick(ITitleImg item) {
        BaseActivity context = (BaseActivity) getActivity();
        // The delete entry does not delete right away. Its ConfirmDeleteAction first shows a
        // confirmation dialog for the same item.
        ActionItemBean deleteItem = new ActionItemBean(context.getString(R.string.btn_delete),
                new ConfirmDeleteAction(this, item), HighlightUtil.getColor(R.color.action_sheet_highlight));
        ArrayList<ActionItemBean> actionItemBeanList = new ArrayList<>();
        actionItemBeanList.add(deleteItem);

        ActionSheetUtils.showActionSheet(context, null, actionItemBeanList);
    }

    @Override
    protected  void loadInitialData(){
        // The empty-state hint is formatted with the subclass label, so each tab names its own
        // category.
        getDataBinding().tvEmpty.setText(App.getAppContext().getString(R.string.empty_list_hint_favorite,getLabelText()));
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_favorite_empty);
    }

    @Override
    protected void onRefresh(){
        FavoriteRepository.getInstance().loadFavorites(getFavoriteType(), offset,this);
    }

    @Override
    protected void onLoadMore(){
        offset = 0;
        FavoriteRepository.getInstance().loadFavorites(getFavoriteType(), offset,this);
    }
    @Override
    protected void reloadData(){
        // The return value is ignored because the call refills dataList in place. For example, if
        // the repository map holds 0 items, dataList is empty and the empty layout becomes
        // visible.
        getFavoriteItems();
        adapter.notifyDataSetChanged();
        getDataBinding().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
    @Override
    public void onFailure() {
        // An offset of 0 means no load has succeeded since the last reset, so the refresh message
        // is shown. Otherwise the load-more message is shown.
        int stringId = offset == 0 ? R.string.refresh_failure : R.string.load_more_failure;
        com.blankj.utilcode.util.ToastUtils.showShort(stringId);
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public void init(){
        super.init();
        setLoadMoreEnabled(false);
        setUserVisibleHint(false);
        scheduleReload();
        // The observer follows this fragment's lifecycle. A null value or another type's number is
        // ignored, so a posted 3 reloads only the tab whose getFavoriteType returns 3.
        FavoriteRepository.getInstance().favoriteState.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Integer refresh = (Integer) o;
                if(refresh == null || refresh != getFavoriteType()){
                    return;
                }
                scheduleReload();
            }
        });
    }

    @Override
    public void onSuccess(Object obj) {
        // obj is cast to Integer and used as a count. For example, 10 moves offset from 0 to 10
        // and keeps refresh enabled, while 7 moves it to 10 and turns refresh off.
        Integer count = (Integer) obj;
        scheduleReload();
        offset += 10;
        setRefreshEnabled(count >= 10);
        finishLoadMoreWithNoMoreData();
    }

    /**
     * This Runnable backs the action sheet's delete entry. It shows a dialog with a null title and
     * a null cancel action, whose confirm action is a DeleteFavoriteAction for the same fragment
     * and item.
     */
    static class ConfirmDeleteAction implements Runnable {
        final BaseFavoriteListFragment fragment;
        final ITitleImg item;

        ConfirmDeleteAction(BaseFavoriteListFragment fragment, ITitleImg item) {
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public void run() {
            String content = this.fragment.getString(R.string.dialog_remove_favorite);
            BaseFavoriteListFragment fragment = this.fragment;
            ITitleImg item = this.item;
            DialogUtils.createCommonDialog( (String)null, content ,false, new DeleteFavoriteAction( fragment, item), (Runnable)null).show(this.fragment.getChildFragmentManager(), "comfirmDeleteDialog");
        }
    }

    static class DeleteFavoriteAction implements Runnable {
        final BaseFavoriteListFragment fragment;
        final ITitleImg item;

        DeleteFavoriteAction(BaseFavoriteListFragment fragment, ITitleImg item) {
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public void run() {
            // The list is not edited here. It changes only through a later reload, such as the
            // favoriteState observer firing for this type.
            FavoriteRepository.getInstance().updateFavorite(false, this.item.getId(), this.fragment.getFavoriteType());
        }
    }
}
