/*
 * Shows the user's locally stored favorites, filtered by the shared search keyword and grouped
 * into labelled sections. initData registers one row binder per model type on filterAdapter.
 * initListeners hands the adapter the repository's five collections and starts filtering with the
 * current keyword. showFavorites takes a result list and rebuilds the sectioned items from it.
 * init hides the empty layout until a result arrives, and onClick opens the detail page that
 * matches the clicked model's type.
 */
package com.netease.game.gameacademy.me.favorite_list;

import android.text.TextUtils;
import android.view.View;

import com.netease.game.gameacademy.base.BaseFilterableListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.models.NSHOWModel;
import com.netease.game.gameacademy.base.items.models.NewsModel;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleResNumDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.me.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchFavoriteListFragment extends BaseFilterableListFragment {

    /**
     * Reused across calls: showFavorites clears this list, refills it, and passes this same list
     * object to filterAdapter.setItems each time.
     */
    private ArrayList items = new ArrayList<>();

    /**
     * Regroups the favorites by model type, whatever order they arrive in, and puts a String label
     * before each non-empty group. For example, [course A, news B, course C] becomes [course
     * label, A, C, news label, B]. Elements of any other type are dropped. An empty input leaves
     * items empty.
     */
    public void showFavorites(List favorites) {
        ArrayList<CourseModel> courses = new ArrayList<>();
        ArrayList<SubjectModel> subjects = new ArrayList<>();
        ArrayList<MasterShareModel> masters = new ArrayList<>();
        ArrayList<NewsModel> news = new ArrayList<>();
        ArrayList<NSHOWModel> nshows = new ArrayList<>();
        Iterator iterator = favorites.iterator();
        while(iterator.hasNext()){
            Object o = iterator.next();
            if (o instanceof CourseModel) {
                courses.add((CourseModel) o);
            }else if (o instanceof SubjectModel){
                subjects.add((SubjectModel) o);
            }else if (o instanceof MasterShareModel){
                masters.add((MasterShareModel) o);
            }else if (o instanceof NewsModel){
                news.add((NewsModel) o);
            }else if (o instanceof NSHOWModel){
                nshows.add((NSHOWModel) o);
            }
        }
        // The list is cleared only after the input has been sorted into groups, so items never
        // holds a mix of old and new results.
        items.clear();
        if(courses.size()>0) {
            items.add(getString(R.string.favorite_label_course));
            items.addAll(courses);
        }
        if(subjects.size()>0) {
            items.add(getString(R.string.favorite_label_subject));
            items.addAll(subjects);
        }
        if(masters.size()>0) {
            items.add(getString(R.string.favorite_label_master));
            items.addAll(masters);
        }
        if(news.size()>0) {
            items.add(getString(R.string.favorite_label_news));
            items.addAll(news);
        }
        if(nshows.size()>0){
            items.add(getString(R.string.favorite_label_nshow));
            items.addAll(nshows);
        }
        filterAdapter.setItems(items);
        filterAdapter.notifyDataSetChanged();

        // The empty layout shows only when a keyword is entered and nothing matched. With a null
        // or empty keyword it stays hidden even when items is empty.
        if(!TextUtils.isEmpty(SearchViewModel.getInstance().keyword.getValue()))
        {
            getDataBinding().lytEmpty.setVisibility(items.size()==0?View.VISIBLE:View.INVISIBLE);
        }else{
            getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void init() {
        super.init();
        // Hidden at start, so no empty message appears before showFavorites has judged a result.
        getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(ITitleImg t) {
        if(t instanceof CourseModel){
            RouterUtils.openCourseDetail(((CourseModel) t).getId(),1);
        }else if(t instanceof NewsModel){
            RouterUtils.openNewsDetail(((NewsModel) t).getId(),5);
        }else if(t instanceof SubjectModel){
            RouterUtils.openSubjectDetail(((SubjectModel) t).getId(),2);
        }else if(t instanceof MasterShareModel){
            RouterUtils.openCourseDetail(((MasterShareModel) t).getId(),3);
        }else if (t instanceof NSHOWModel){
            RouterUtils.openNShowDetails(((NSHOWModel)t).getId());
        }
    }

    @Override
    protected void initListeners() {
        // Sources are passed in the order courses, subjects, master shares, news, nshows, and they
        // are set before the current keyword is filtered.
        filterAdapter.setSourceItems(FavoriteRepository.getInstance().courses.values(), FavoriteRepository.getInstance().subjects.values(),
                FavoriteRepository.getInstance().masterShares.values(),
                FavoriteRepository.getInstance().news.values(),FavoriteRepository.getInstance().nshows.values());
        // A null keyword is filtered as an empty string.
        String keyword = SearchViewModel.getInstance().keyword.getValue();
        filterAdapter.getFilter().filter(keyword == null ? "" : keyword);
    }

    @Override
    protected void initData() {
        // Each favorite model type gets its own row binder. The String binder draws the section
        // labels that showFavorites inserts between groups.
        filterAdapter.register(CourseModel.class,new TagTitleCommentItemViewBinder(this));
        filterAdapter.register(MasterShareModel.class,new TagTitleFromDescriptionItemViewBinder(this));
        filterAdapter.register(NewsModel.class,new TitleCommentItemViewBinder(false, this));
        filterAdapter.register(NSHOWModel.class,new TagTitleDescriptionItemViewBinder(this));
        filterAdapter.register(SubjectModel.class,new TagTitleResNumDescriptionItemViewBinder(false,this));
        filterAdapter.register(String.class,new BasicStringSeperatorViewBinder(R.layout.item_string_seperator));
    }
}
