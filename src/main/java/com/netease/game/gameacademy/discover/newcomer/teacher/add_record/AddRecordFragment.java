/*
 * Edits one teaching record for the student given by the host intent's "sid" extra, made of a
 * comment text and a level picked in a WishView. Typing updates a character counter and toggles
 * the activity's publish button. submitRecord sends both values through StuManagementViewModel,
 * and its recordResultData either closes the screen with RESULT_OK or shows the returned message.
 * Unsent input is kept as a per-student draft in the "record_draft" preferences: it is written in
 * onDestroyView, read back at the end of init and cleared after a successful submit.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.add_record;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementViewModel;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentAddRecordBinding;

import java.util.Locale;

public class AddRecordFragment extends BaseFragment<FragmentAddRecordBinding> {

    public static final int DEFAULT_VALUE = 0;
    private int studentId;
    /**
     * Set to false only after a successful submit, so that onDestroyView does not write the text
     * just sent back as a draft.
     */
    private boolean shouldSaveDraft = true;

    private StuManagementViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_record;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(StuManagementViewModel.class);
        studentId = getActivity().getIntent().getIntExtra("sid", -1);

        // finish() does not leave init, so the rest of the setup still runs with -1 as the student
        // id.
        if(studentId == -1){
            getActivity().finish();
        }

        getDataBinding().wordCountText.setText(FTPReply.getString(R.string.record_word_count, DEFAULT_VALUE));
        getDataBinding().commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole input, not words; for example "ab c" gives 4.
                int wordCount = getDataBinding().commentInput.getText().toString().length();
                getDataBinding().wordCountText.setText(FTPReply.getString(R.string.record_word_count, wordCount));
                ((AddRecordActivity)getActivity()).getDataBinding().titlebar.setRightTextEnable(wordCount!= 0);
            }
        });

        getDataBinding().wishView.setOnClickListener(new WishView.OnClickListener() {
            @Override
            public void onLevelSelected(int level) {
                setWordLevel(level);
            }
        });

        viewModel.recordResultData.observe(this, new Observer<BeanFactory>() {
            @Override
            public void onChanged(BeanFactory result) {
                if(result.isSuccess()){
                    shouldSaveDraft = false;
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    // Runs after finish() has been requested, which is asynchronous, and resets
                    // the stored values so the next visit for this student starts empty.
                    resetDraft();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });

        getDataBinding().inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.showSoftInput(getDataBinding().commentInput); }
        });

        // Runs after the WishView listener is set, so restoring the level also triggers
        // setWordLevel.
        resumeDraft();
    }

    /**
     * Uses level directly as an index into the wish_level and wish_level_color arrays, so both
     * need an entry for every level WishView can report, from 1 to 5.
     */
    private void setWordLevel(int level){
        CharSequence[] wishLevel = getContext().getResources().getTextArray(R.array.wish_level);
        CharSequence[] wishLevelColor = getContext().getResources().getTextArray(R.array.wish_level_color);

        getDataBinding().wishLevelText.setText(wishLevel[level]);
        getDataBinding().wishLevelText.setTextColor(Color.parseColor(String.valueOf(wishLevelColor[level])));
    }

    public void submitRecord(){
        // Called from the activity's publish button; the outcome comes back through the
        // recordResultData observer set up in init.
        viewModel.addRecord(studentId,getDataBinding().commentInput.getText().toString(), getDataBinding().wishView.getLevel());
    }

    @Override
    public void onDestroyView() {
        // Must run before super.onDestroyView, while the binding is still usable. Keys are
        // prefixed with the student id, so student 42 uses "42_level" and "42_content".
        if(shouldSaveDraft){
            String content = getDataBinding().commentInput.getText().toString();
            int level = getDataBinding().wishView.getLevel();

            SharedPreferences preferences = App.getAppContext().getSharedPreferences("record_draft", Context.MODE_PRIVATE);

            preferences.edit().putInt(String.format(Locale.getDefault(), "%d_level", studentId), level).apply();
            preferences.edit().putString(String.format(Locale.getDefault(), "%d_content", studentId), content).apply();
        }
        super.onDestroyView();
    }

    private void resumeDraft(){
        SharedPreferences preferences = App.getAppContext().getSharedPreferences("record_draft", Context.MODE_PRIVATE);
        // With no saved draft the level defaults to 5, which WishView treats as nothing selected.
        int level = preferences.getInt(String.format(Locale.getDefault(), "%d_level", studentId), 5);
        getDataBinding().wishView.setLevel(level);

        String content = preferences.getString(String.format(Locale.getDefault(), "%d_content", studentId), "");

        CharSequence[] wishLevel = App.getAppContext().getResources().getTextArray(R.array.wish_level);
        getDataBinding().wishLevelText.setText(wishLevel[level]);

        getDataBinding().commentInput.setText(content);
    }

    // Clears the stored draft once the record has been submitted
    private void resetDraft(){
        SharedPreferences preferences = App.getAppContext().getSharedPreferences("record_draft", Context.MODE_PRIVATE);
        String content = preferences.getString(String.format(Locale.getDefault(), "%d_content", studentId), "");
        // Writes only when something is stored; in the same way, 5 is the empty-draft value for
        // the level.
        if(!FTPReply.isBlank(content)){
            preferences.edit().putString(String.format(Locale.getDefault(), "%d_content", studentId), "").apply();
        }

        int level = preferences.getInt(String.format(Locale.getDefault(), "%d_level", studentId), 5);
        if(level != 5){
            preferences.edit().putInt(String.format(Locale.getDefault(), "%d_level", studentId), 5).apply();
        }
    }

}
