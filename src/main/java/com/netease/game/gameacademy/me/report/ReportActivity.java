/*
 * Shows a report screen where the user picks one reason from a string-array resource, may type a
 * description of up to 200 characters, and submits. ReportActivity$$ARouter$$Autowired fills
 * reportId, reportType and the two comment times from the intent. init builds the reason list, the
 * back and commit listeners and the length cap. ReportItemBinder reports row clicks to a callback
 * that keeps exactly one reason checked, records its index and enables the commit button.
 * submitReport then picks one of three server calls by reportType.
 */
package com.netease.game.gameacademy.me.report;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityReportBinding;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    /**
     * A reportId equal to this value makes submitReport return at once without sending anything.
     */
    public static final int DEFAULT_VALUE = 0;
    long reportId;

    int reportType;

    String commentCreatTime;

    String commentUpdateTime;

    /**
     * Index into reportBeans of the chosen reason, -1 until a row is clicked. submitReport sends
     * it plus one, so the first reason goes to the server as 1.
     */
    int selectedPosition = -1;

    /**
     * Holds one bean per string in R.array.report_item, in resource order, so adapter positions,
     * list indices and the reason number sent to the server all line up.
     */
    ArrayList<ReportBean> reportBeans;

        @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.this.finish();
            }
        });

        getDataBinding().tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.submitReport(ReportActivity.this);
            }
        });

        String[] texts = getResources().getStringArray(R.array.report_item);
        reportBeans = new ArrayList<>(texts.length);
        for (int i = 0; i < texts.length; i++) {
            ReportBean reportBean = new ReportBean();
            reportBean.setText(texts[i]);
            reportBeans.add(reportBean);
        }

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        ReportItemBinder itemBinder = new ReportItemBinder();
        // Checks only the clicked row and clears every other one. For example, a click on row 2 of
        // 5 leaves rows 0, 1, 3 and 4 unchecked. Clicking the same row again keeps it selected.
        itemBinder.setCallBack(position -> {
            for (int i = 0; i < reportBeans.size(); i++) {
                reportBeans.get(i).setChecked(i == position);
                adapter.notifyDataSetChanged();
            }
            selectedPosition = position;
            getDataBinding().tvCommit.setEnabled(true);
        });
        adapter.register(ReportBean.class, itemBinder);
        adapter.setItems(reportBeans);

        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        getDataBinding().recyclerView.setAdapter(adapter);

        getDataBinding().etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts text longer than 200 characters back to its first 200 and restores the
                // cursor, moving it to the end if it now lies past the text. For example, a paste
                // that reaches 230 characters with the cursor at 230 leaves 200 characters with
                // the cursor at 200. setText fires this watcher again, but the length is then 200,
                // so the branch does not run a second time.
                Editable editable = getDataBinding().etDesc.getText();
                int len = editable.length();
                if (len > 200) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    getDataBinding().etDesc.setText(newStr);
                    editable = getDataBinding().etDesc.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });

    }

    /**
     * Reads all its inputs from the activity's fields and the description box. An empty
     * description is sent as an empty string.
     */
    static void submitReport(ReportActivity reportActivity) {
        if (reportActivity.reportId == DEFAULT_VALUE) {
            return;
        }
        String desc = reportActivity.getDataBinding().etDesc.getText().toString();
        Observable<BaseBean> submitCall;
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        // reportType 1 reports a comment and also sends its creation and update times. 2 calls
        // reportQuestion. Any other value, 0 included, calls reportLiveQuestion.
        if (reportActivity.reportType == 1) {
            submitCall = HttpUtils.getRetrofit().create(CommentService.class).
                    reportComment(reportActivity.reportId, reportActivity.commentCreatTime, desc, reportActivity.selectedPosition + 1, reportActivity.commentUpdateTime);
        } else if (reportActivity.reportType == 2) {
            submitCall = HttpUtils.getRetrofit().create(LiveService.class).reportQuestion(reportActivity.reportId, desc, reportActivity.selectedPosition + 1);
        } else {
            submitCall = HttpUtils.getRetrofit().create(LiveService.class).reportLiveQuestion(reportActivity.reportId, desc, reportActivity.selectedPosition + 1);
        }
        // On success it shows a toast and closes the screen. On a refusal the server message is
        // shown only if it is non-empty. On an error the error message is shown and the screen
        // stays open.
        FTPReply.subscribe(submitCall, o -> {
            BaseBean bean = o;
            if (bean.isSuccess()) {
                ToastUtils.showShort(R.string.comment_report_success);
                reportActivity.finish();
            } else if (!TextUtils.isEmpty(bean.getMessage())) {
                ToastUtils.showShort(bean.getMessage());
            }
        }, throwable -> {
            // Uses the throwable's toString when its message is null or empty, so the toast is
            // never blank.
            ToastUtils.showShort(TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
        });
    }

}
