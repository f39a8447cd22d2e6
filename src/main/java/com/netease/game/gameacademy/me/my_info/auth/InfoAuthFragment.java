/*
 * Shows and edits the user's identity verification form. init loads the stored record through the
 * repository and copies it into the views and into the identity, degree and enrollmentYear fields.
 * updateAuthState then picks a mode from authStatus: read-only with a modify action, under review
 * with a disabled button, or edit mode. Edit mode enables the text fields and the role, degree and
 * start-year pickers. Every text change reruns updateSubmitButton, so the submit button tracks
 * which required fields are filled for the chosen identity. Submitting sends the values to the
 * repository and switches the form to under review.
 */
package com.netease.game.gameacademy.me.my_info.auth;

import android.app.Dialog;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.PostDelayHandler;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentAuthInfoBinding;
import com.netease.game.gameacademy.me.interfaces.AuthOnclickListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InfoAuthFragment extends BaseFragment<FragmentAuthInfoBinding> implements AuthOnclickListener {

    public static final String TAG = InfoAuthFragment.class.getSimpleName();

    // 0 not submitted, 1 verified, 2 rejected, 3 under review
    private int authStatus = 0;

    // 1 student, 2 employee
    int identity = 1;
    // 1 bachelor, 2 master, 3 doctor, 4 other
    int degree = 4;
    /**
     * Zero means unset. It is filled from the server record or from the year picker and sent as it
     * is on submit.
     */
    int enrollmentYear;
    /**
     * Gates the three picker handlers and the delayed keyboard. It is written by enterEditMode and
     * setEditable.
     */
    private boolean editable;

    /**
     * Becomes true only after a successful fetch has filled the fields. This way the setText calls
     * made during that fill do not hide the rejection layout through the text watcher.
     */
    private boolean loaded;

    /**
     * Built once in init; onStartYearClick depends on it already existing.
     */
    private TimePickerView timePicker;

    /**
     * Each setEditable call posts to this handler. The callback reads editable when it runs, not
     * when it was posted, so the setEditable(false) after a submit never raises the keyboard.
     */
    private PostDelayHandler postDelayHandler = new PostDelayHandler(false, new PostDelayHandler.IDelayCallback() {
        @Override
        public void onDelayed(Message msg) {
            if (editable) {
                try {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.showKeyboard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_info;
    }

    @Override
    public void init() {

        // Hands this fragment to the layout as its listener, letting the layout call the
        // AuthOnclickListener methods below.
        getDataBinding().setListener(this);

        getDataBinding().titlebar.setLeftListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                }
        );

        // The callback fills the form; until it returns, the fields hold only their layout
        // defaults.
        UInfoRepository.getInstance().fetchUserAuthInfo(new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object data) {

                // A null record opens the form empty in edit mode.
                UserInfoBean.ObjectBean bean = (UserInfoBean.ObjectBean) data;
                if (bean != null) {
                    authStatus = bean.getStatus();
                    // An identity of 0 keeps the default of 1. Degree is copied as it is, and a
                    // value outside 1 to 4 leaves the degree text unchanged in refreshDegree.
                    if (bean.getIdentify() != 0) identity = bean.getIdentify();
                    degree = bean.getDegree();
                    enrollmentYear = bean.getEnrollmentYear();

                    getDataBinding().authInfoTvCompany.setText(bean.getSchool());
                    getDataBinding().authInfoTvPosition.setText(bean.getRealName());
                    getDataBinding().authInfoTvField.setText(bean.getJob());
                    getDataBinding().authInfoTvSchool.setText(bean.getExpertise());
                    getDataBinding().authInfoTvName.setText(bean.getCompany());

                    // Shows the bare number, e.g. "2015", or nothing when unset. The picker writes
                    // "2015年" instead.
                    getDataBinding().authInfoTvStartYear.setText(enrollmentYear != 0 ? String.valueOf(enrollmentYear) : "");

                    // refreshRole and refreshDegree set the role and degree texts. Those changes
                    // also fire the text watcher and so update the submit button.
                    refreshRole(InfoAuthFragment.this);
                    refreshDegree(InfoAuthFragment.this);
                    // Runs after the fields are filled, so enterEditMode's cursor placement and
                    // submit check see the loaded values.
                    updateAuthState(bean.getAuditComment());
                } else {
                    enterEditMode();
                }

                loaded = true;
            }

            @Override
            public void onFailure() {
                // A failed fetch opens the form in edit mode with whatever the fields hold; loaded
                // stays false.
                enterEditMode();
            }
        });

        // One shared watcher covers all eight fields, including the role, degree and start-year
        // texts that are only set from code.
        getDataBinding().authInfoTvPosition.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvRole.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvCompany.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvDegree.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvSchool.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvStartYear.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvName.addTextChangedListener(textWatcher);
        getDataBinding().authInfoTvField.addTextChangedListener(textWatcher);

        Calendar calendar = Calendar.getInstance();
        // 1 February 1978. The range runs from then to now.
        calendar.set(1978, Calendar.FEBRUARY, 1);
        Calendar calendar1 = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For a date in 2015 the format gives "2015年". The substring drops the last
                // character, and "2015" is parsed into enrollmentYear.
                String selectYear = new SimpleDateFormat("yyyy年").format(date);
                getDataBinding().authInfoTvStartYear.setText(selectYear);
                enrollmentYear = Integer.parseInt(selectYear.substring(0, selectYear.length() - 1));
            }
        });
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeChanged(Date date) {
            }
        });

        // Only the first of the six columns, the year, is shown.
        builder.setType(new boolean[]{true, false, false, false, false, false});
        builder.setContentTextSize(20);
        builder.setDividerColor(ContextCompat.getColor(getContext(), R.color.text_colorD8));
        builder.setTextColorOut(ContextCompat.getColor(getContext(), R.color.text_color99));
        builder.setRangeDate(calendar, calendar1);
        // Dialog mode gives the picker a dialog, which is then stretched to full width and
        // anchored to the bottom below.
        builder.setDialog(true);

        timePicker = builder.build();

        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Uses the full display width with zero side margins, so the picker content spans the
            // screen at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getContentContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Chooses the view mode from authStatus. extMessage is shown only for a rejection and only
     * when non-empty. Case 1 replaces the right title action with one that enters edit mode.
     * Values outside 0 to 3 change nothing.
     */
    private void updateAuthState(String extMessage) {
        switch (authStatus) {
            case 1: // verified
                getDataBinding().titlebar.setRightText(getString(R.string.btn_modify));
                getDataBinding().authInfoBtnVerify.setVisibility(View.GONE);
                getDataBinding().titlebar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterEditMode();
                    }
                });
                break;
            case 2: // rejected
                // enterEditMode must run first: it resets the button text to submit, and the
                // resubmit text set below overrides that.
                enterEditMode();
                getDataBinding().authInfoLytFail.setVisibility(View.VISIBLE);
                getDataBinding().authInfoBtnVerify.setText(R.string.btn_resubmit);
                if (!TextUtils.isEmpty(extMessage)) {
                    getDataBinding().authInfoTvFailReason.setText(extMessage);
                }
                break;
            case 3: // under review
                getDataBinding().titlebar.setRightText(null);
                getDataBinding().authInfoBtnVerify.setEnabled(false);
                getDataBinding().authInfoBtnVerify.setText(R.string.btn_verifying);
                getDataBinding().authInfoBtnVerify.setBackgroundResource(R.drawable.bg_btn_rectangle_red_grey);
                getDataBinding().authInfoBtnVerify.setVisibility(View.VISIBLE);
                break;
            case 0: // not submitted
                enterEditMode();
                break;
        }
    }

    /**
     * Reached for a missing or rejected record, from the modify action, and after a failed fetch
     * or submit. Resetting authStatus to 0 makes a later updateAuthState call treat the form as
     * not submitted.
     */
    private void enterEditMode() {
        authStatus = 0;
        editable = true;

        getDataBinding().titlebar.setRightText(null);
        getDataBinding().authInfoBtnVerify.setText(R.string.btn_submit_auth);
        getDataBinding().authInfoBtnVerify.setVisibility(View.VISIBLE);

        setEditable(true);
        // Places the cursor after any existing text in the position field.
        getDataBinding().authInfoTvPosition.setSelection(getDataBinding().authInfoTvPosition.getText().toString().length());
        updateSubmitButton();
    }

    /**
     * Enables submit only when five shared fields are non-empty, plus fields that depend on
     * identity: the start year for 1, and name and field for 2. For example, an identity-2 form
     * with everything but the field filled stays disabled. Any other identity value needs only the
     * five shared fields.
     */
    private void updateSubmitButton() {
        boolean bEnableSubmit;
        bEnableSubmit = !TextUtils.isEmpty(getDataBinding().authInfoTvPosition.getText());
        bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvRole.getText());
        bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvCompany.getText());
        bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvDegree.getText());
        bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvSchool.getText());

        if (identity == 1) {
            bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvStartYear.getText());
        } else if (identity == 2) {
            bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvName.getText());
            bEnableSubmit = bEnableSubmit && !TextUtils.isEmpty(getDataBinding().authInfoTvField.getText());
        }

        getDataBinding().authInfoBtnVerify.setEnabled(bEnableSubmit);
    }

    /**
     * Toggles only the five free-text fields; role, degree and start year are gated instead by the
     * editable flag in their click handlers. It also posts the delayed keyboard callback.
     */
    private void setEditable(boolean editable) {
        this.editable = editable;
        getDataBinding().authInfoTvPosition.setEnabled(editable);
        getDataBinding().authInfoTvCompany.setEnabled(editable);
        getDataBinding().authInfoTvSchool.setEnabled(editable);
        getDataBinding().authInfoTvName.setEnabled(editable);
        getDataBinding().authInfoTvField.setEnabled(editable);
        postDelayHandler.post();
    }


    /**
     * Field initializer, so the watcher exists before init registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
            if (loaded) {
                // Once the record is loaded, any edit hides the rejection reason.
                getDataBinding().authInfoLytFail.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onRoleClick() {

        // Ignored while the form is read-only.
        if (!editable) return;
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.hideKeyboard();

        // Each choice sets identity and calls refreshRole. That swaps the employee and student
        // sections and, through the role text, rechecks the submit button.
        ArrayList<ActionItemBean> items = new ArrayList<>();
        items.add(new ActionItemBean(activity.getString(R.string.info_role_employee),
                new Runnable() {
                    @Override
                    public void run() {
                        identity = 2;
                        refreshRole(InfoAuthFragment.this);
                    }
                }, 0));

        items.add(new ActionItemBean(activity.getString(R.string.info_role_student),
                new Runnable() {
                    @Override
                    public void run() {
                        identity = 1;
                        refreshRole(InfoAuthFragment.this);
                    }
                }, 0));
        ActionSheetUtils.showActionSheet(activity, null, items);
    }

    @Override
    public void onSubmitClick() {

        // The UI switches to under-review right after this call is issued, without waiting for the
        // reply. onSuccess repeats that switch and refetches user info. onFailure returns the form
        // to edit mode.
        UInfoRepository.getInstance().submitAuthInfo(
                getDataBinding().authInfoTvName.getText().toString(),
                degree,
                enrollmentYear,
                getDataBinding().authInfoTvSchool.getText().toString(),
                identity,
                getDataBinding().authInfoTvField.getText().toString(),
                getDataBinding().authInfoTvPosition.getText().toString(),
                getDataBinding().authInfoTvCompany.getText().toString(),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        BaseBean baseBean = (BaseBean) data;
                        authStatus = 3;
                        updateAuthState("");
                        setEditable(false);
                        UInfoRepository.getInstance().fetchUserInfo(0L);
                    }

                    @Override
                    public void onFailure() {
                        // A failed submit drops the under-review state set below and returns to
                        // edit mode with the entered values kept.
                        enterEditMode();
                    }
                }
        );

        authStatus = 3;
        updateAuthState("");
        setEditable(false);
    }

    @Override
    public void onStartYearClick() {
        if (!editable) return;
        // Opens the year picker for the start year; it does nothing when the form is read-only.
        timePicker.show(getDataBinding().authInfoTvStartYear);
    }

    @Override
    public void onDegreeClick() {

        if (!editable) return;
        // The four choices map to degree 1 to 4 in the listed order. refreshDegree writes the
        // matching label, and that change fires the watcher.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.hideKeyboard();

        ArrayList<ActionItemBean> items = new ArrayList<>();
        items.add(new ActionItemBean(activity.getString(R.string.info_degree_bachelor),
                new Runnable() {
                    @Override
                    public void run() {
                        degree = 1;
                        refreshDegree(InfoAuthFragment.this);
                    }
                }, 0));

        items.add(new ActionItemBean(activity.getString(R.string.info_degree_master),
                new Runnable() {
                    @Override
                    public void run() {
                        degree = 2;
                        refreshDegree(InfoAuthFragment.this);
                    }
                }, 0));
        items.add(new ActionItemBean(activity.getString(R.string.info_degree_doctor),
                new Runnable() {
                    @Override
                    public void run() {
                        degree = 3;
                        refreshDegree(InfoAuthFragment.this);
                    }
                }, 0));

        items.add(new ActionItemBean(activity.getString(R.string.info_degree_other),
                new Runnable() {
                    @Override
                    public void run() {
                        degree = 4;
                        refreshDegree(InfoAuthFragment.this);
                    }
                }, 0));
        ActionSheetUtils.showActionSheet(activity, null, items);
    }

    /**
     * Static, but it reads the given fragment's identity field. A value other than 1 or 2 leaves
     * the role text and both sections as they are.
     */
    static void refreshRole(InfoAuthFragment fragment) {
        if (fragment.identity == 1) {
            fragment.getDataBinding().authInfoTvRole.setText(R.string.info_role_student);
            fragment.getDataBinding().authInfoLytEmployee.setVisibility(View.GONE);
            fragment.getDataBinding().authInfoLytResult.setVisibility(View.VISIBLE);
        } else if (fragment.identity == 2) {
            fragment.getDataBinding().authInfoTvRole.setText(R.string.info_role_employee);
            fragment.getDataBinding().authInfoLytEmployee.setVisibility(View.VISIBLE);
            fragment.getDataBinding().authInfoLytResult.setVisibility(View.GONE);
        }
    }

    /**
     * Maps degree 1 to 4 to its label; any other value leaves the text unchanged.
     */
    static void refreshDegree(InfoAuthFragment fragment) {
        if (fragment.degree == 1) {
            fragment.getDataBinding().authInfoTvDegree.setText(R.string.info_degree_bachelor);
        } else if (fragment.degree == 2) {
            fragment.getDataBinding().authInfoTvDegree.setText(R.string.info_degree_master);
        } else if (fragment.degree == 3) {
            fragment.getDataBinding().authInfoTvDegree.setText(R.string.info_degree_doctor);
        } else if (fragment.degree == 4) {
            fragment.getDataBinding().authInfoTvDegree.setText(R.string.info_degree_other);
        }
    }
}
