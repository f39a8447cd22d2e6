/*
 * Shows a survey detail page as a list built entirely in code: a title header, nine questions
 * sharing one set of answer options, and a submit button at the end. initData maps each entry
 * class to a binder, and QuestionModel rows go to a radio, checkbox or text-entry binder according
 * to their type. initListeners gives the items field to the adapter. init refills that field,
 * redraws, and turns off refresh and load-more.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.BaseListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.items.interfaces.ITitle;
import com.netease.game.gameacademy.base.items.interfaces.ITitleComment;
import com.netease.game.gameacademy.base.items.models.ItemModel;
import com.netease.game.gameacademy.base.multitype.ClassLinker;
import com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder.CheckboxQuestionViewBinder;
import com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder.EditQuestionViewBinder;
import com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder.RadioQuestionViewBinder;
import com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder.SubmitBtnViewBinder;
import com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder.SurveyTitleDateViewBinder;

import java.util.ArrayList;

public class SurveyDetailFragment extends BaseListFragment<FragmentBaseListBinding> {

    public static final String TAG = SurveyDetailFragment.class.getSimpleName();

    private ArrayList<Object> items = new ArrayList<>();

    @Override
    protected void initData() {
        // Integer entries render as the submit button; init adds one as the last row.
        adapter.register(Integer.class, new SubmitBtnViewBinder());
        adapter.register(ITitleComment.class, new SurveyTitleDateViewBinder());
        adapter.registerOneToMany(QuestionModel.class)
                .to(
                        new RadioQuestionViewBinder(getActivity()),
                        new CheckboxQuestionViewBinder(getActivity()),
                        new EditQuestionViewBinder(getActivity()))
                .withClassLinker(new ClassLinker() {
                    @NonNull
                    @Override
                    public Class index(int position, @NonNull Object o) {
                        QuestionModel questionModel = (QuestionModel) o;
                        if (questionModel.type == 2) {
                            return RadioQuestionViewBinder.class;
                        } else if (questionModel.type == 3) {
                            return CheckboxQuestionViewBinder.class;
                        } else return EditQuestionViewBinder.class;
                    }
                });
    }

    @Override
    protected void initListeners() {
        // init fills this same list in place and then calls notifyDataSetChanged.
        adapter.setItems(items);
    }

    @Override
    public void init() {
        super.init();
        // Clearing first keeps a repeated init from appending a second set of rows.
        items.clear();
        // Header row with id 0, title type 0, no subtitle, and highlighting off.
        items.add(new ITitleComment() {
            @Override
            public String getComment() {
                return "截止时间：9999-41-22";
            }

            @Override
            public long getId() {
                return 0;
            }

            @Override
            public int getTitleType() {
                return 0;
            }

            @Override
            public String getTitle() {
                return "test titletest titletest titletest titletest titletest titletest titletest titletest title";
            }

            @Override
            public String getSubTitle() {
                return null;
            }

            @Override
            public boolean isHighlighted() {
                return false;
            }
        });
        // One list of four answers is shared by every question, so a change to it shows in all of
        // them.
        ArrayList<ITitle> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            answers.add(new ItemModel() {
                @Override
                public String getTitle() {
                    // A new random number is built on every call, so the text can change each time
                    // a row is bound.
                    return new StringBuilder("answer ").append(Math.random() * 100).toString();
                }
            });
        }

        for (int i = 0; i < 9; i++) {
            QuestionModel model = new QuestionModel();
            model.title = "question " + i;
            model.items = answers;

            // For i from 0 to 8, the even values 0, 2, 4, 6 and 8 give radio and odd 3 gives
            // checkbox. The values 1, 5 and 7 get type 1, which falls to the text-entry binder.
            if (i % 2 == 0) {
                model.type = 2;
            } else if (i % 3 == 0) {
                model.type = 3;
            } else {
                model.type = 1;
            }
            items.add(model);
        }

        items.add(1);
        adapter.notifyDataSetChanged();
        // The list is fixed, so both refresh and load-more are disabled.
        getDataBinding().refreshLayout.setEnableLoadMore(false);
        getDataBinding().refreshLayout.setEnableRefresh(false);
    }
}
