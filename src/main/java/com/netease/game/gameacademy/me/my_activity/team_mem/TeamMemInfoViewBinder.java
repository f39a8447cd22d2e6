/*
 * Binds one TeamMemberFieldData row: c gets a title built from the field's mTitle, and the value
 * goes into a when editing or into b when read-only. In edit mode each holder's TextWatcher copies
 * typed text back into the bound field object, an entry of PersonalInfoViewModel's fieldDataList,
 * so buildJson sees the edits. The watcher also posts editEnabled when the text changes to a new
 * non-empty value. isEdit is fixed per binder, so holder creation and binding always use the same
 * mode.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemTeamMemInfoBinding;

public class TeamMemInfoViewBinder extends ItemViewBinder {

    private PersonalInfoViewModel viewModel;

    private boolean isEdit;

    public TeamMemInfoViewBinder(boolean isEdit, PersonalInfoViewModel viewModel) {
        this.isEdit = isEdit;
        this.viewModel = viewModel;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemTeamMemInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_team_mem_info, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamMemberFieldData fieldData = (TeamMemberFieldData)o;
        // Must be set before setText below. setText fires the holder's TextWatcher, which has to
        // see this field and not the holder's previous one, or it would write this value into the
        // wrong field. Because the text then equals fieldValue, binding alone does not enable
        // save.
        viewHolder.fieldData = fieldData;
        if (isEdit) {
            viewHolder.binding.b.setVisibility(View.GONE);
            viewHolder.binding.c.setText(App.getAppContext().getString(R.string.mem_field_title, fieldData.fieldsBean.mTitle));
            // Filters apply on setText: a length limit kept from the holder's last field must not cut this value.
            viewHolder.binding.a.setFilters(new InputFilter[]{});
            viewHolder.binding.a.setText(fieldData.fieldValue);
            // Key "name" gets a 20-character limit, and "phone" gets an 11-character limit with
            // numeric input. Any other key gets no limit and plain text input.
            if (fieldData.fieldsBean.mKey.equals("name")) {
                InputFilter[] filters = {new InputFilter.LengthFilter(20)};
                viewHolder.binding.a.setFilters(filters);
                viewHolder.binding.a.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (fieldData.fieldsBean.mKey.equals("phone")) {
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                viewHolder.binding.a.setFilters(filters);
                viewHolder.binding.a.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.binding.a.setFilters(new InputFilter[]{});
                viewHolder.binding.a.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // Puts the cursor at the end of the value. fieldValue comes from optString in
            // setJsonInfo, which gives an empty string for a missing key, so the cursor then lands
            // at 0.
            viewHolder.binding.a.setSelection(fieldData.fieldValue.length());
        } else {
            viewHolder.binding.c.setText(App.getAppContext().getString(R.string.mem_field_title, fieldData.fieldsBean.mTitle));
            viewHolder.binding.b.setText(fieldData.fieldValue);
            viewHolder.binding.a.setVisibility(View.GONE);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TeamMemberFieldData fieldData;
        private ItemTeamMemInfoBinding binding;

        ViewHolder(@NonNull ItemTeamMemInfoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            if (isEdit) {
                binding.a.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Compares with the value before this change, which the next line then
                        // overwrites. For example, "Tom" typed to "Tomm" posts true, while erasing
                        // the field stores an empty string without posting.
                        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.equals(
                                editable.toString(), fieldData.fieldValue)) {
                            viewModel.editEnabled.postValue(true);
                        }
                        fieldData.fieldValue = editable.toString();
                    }
                });
            }

        }

    }
}
