/*
 * Exercises NShowViewModel directly against a Backend started with port 0, whose URL is published
 * through the Backend.HOST_PROPERTY system property that start sets and stop clears. Each load
 * posts into a MutableLiveData, and await pumps the main looper and polls until that value carries
 * a request code other than -1. One test loads the categories and then one category page, and also
 * checks the items CacheUtils keeps in memory and stores. The other test stops the server first,
 * then checks the failure answer and that nothing was cached for that category.
 */
package com.netease.game.gameacademy.nshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowListBean;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;
import com.netease.game.gameacademy.nshow.cache.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/** The NShow tab's categories and a category's items come from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NShowViewModelTest {
    private Backend backend;
    private NShowViewModel viewModel;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0, Backend.defaultData());
        // The host property and Configuration.init come before the view model is constructed, so
        // they are in place for its first request.
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        Configuration.init(app, new ConfigStrategyFactory.DefaultConfig());
        viewModel = new NShowViewModel(app);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    /** The requests run on the io scheduler and post back to the main looper: wait for the result. */
    private static <T> ApiResponse<T> await(MutableLiveData<ApiResponse<T>> live) throws InterruptedException {
        // 400 rounds with a 10 ms sleep each allow about four seconds of real time before the test
        // fails.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            ApiResponse<T> response = live.getValue();
            // A null value and a request code of -1 both count as not yet answered.
            if (response != null && response.getRequestCode() != -1) {
                return response;
            }
            Thread.sleep(10);
        }
        fail("no response");
        // fail throws an AssertionError, so this return only satisfies the method's return type.
        return null;
    }

    private static List<Long> ids(List<NShowItemBean> items) {
        List<Long> ids = new ArrayList<>();
        for (NShowItemBean item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void categoriesAndACategoryPageLoadAndThePageIsKept() throws Exception {
        viewModel.loadCategories();
        ApiResponse<NShowCategoryBean> categories = await(viewModel.categoryLiveData);
        assertEquals(-2, categories.getRequestCode());
        List<String> names = new ArrayList<>();
        for (NShowCategoryBean.ArrayBean.DatasBean category : categories.getFactory().getData().getArray().getDatas()) {
            names.add(category.getName());
        }
        assertEquals(List.of("Art works", "Demos"), names);

        // The LiveData for category 41 is put into the map before the load, and await polls that
        // same instance read back from the map.
        viewModel.nshowLiveDatas.put(41L, new MutableLiveData<>());
        viewModel.loadNshowList(41L, 0, 10);
        ApiResponse<NShowListBean> page = await(viewModel.nshowLiveDatas.get(41L));
        assertEquals(List.of(501L), ids(page.getFactory().getData().getArray().getDatas()));
        // kept for this run and stored for the next one
        assertEquals(List.of(501L), ids(CacheUtils.getCachedItems(41L)));
        assertEquals(List.of(501L), ids(CacheUtils.loadItems(41L)));
    }

    @Test
    public void anUnreachableServerGivesTheCategoryTheNotLoggedInAnswer() throws Exception {
        // The server is stopped before the request, so the load has to take its failure path; the
        // expected answer is code -3 with status 401 and no cached items for category 42.
        backend.stop();
        viewModel.nshowLiveDatas.put(42L, new MutableLiveData<>());
        viewModel.loadNshowList(42L, 0, 10);
        ApiResponse<NShowListBean> failed = await(viewModel.nshowLiveDatas.get(42L));
        assertEquals(-3, failed.getRequestCode());
        assertEquals(401, failed.getStatus());
        assertTrue(!CacheUtils.hasCachedItems(42L));
    }
}
