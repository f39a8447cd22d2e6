/*
 * Binds one TeamMember row of a team list. It parses the member's name string as user info and
 * puts the parsed mName in b and mPhone in a. It shows d only when the member's id equals the
 * cached team's timestamp, and writes a two-digit row index into c. Clicking a row passes its
 * member to the optional EditTeamOnclickListener, so rows from the one-argument constructor ignore
 * clicks.
 */
package com.netease.game.gameacademy.me.my_activity.team_info.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.activity.TeamMemInfo;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemTeamMemBinding;
import com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener;

public class TeamMemberViewBinder extends ItemViewBinder {

    /**
     * Key used to look up this team's TeamModel in ActivityRepository on each bind.
     */
    private long teamId;
    private EditTeamOnclickListener listener;


    public TeamMemberViewBinder(long tid) {
        teamId = tid;
    }

    public TeamMemberViewBinder(long tid, EditTeamOnclickListener listener) {
        this.teamId = tid;
        this.listener = listener;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemTeamMemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_team_mem, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamMember member = (TeamMember)o;
        // Kept on the holder so the click listener, created once per holder, reports whichever
        // member is bound to it now.
        viewHolder.member = member;
        TeamMemInfo.UserInfo uinfo = BitmapUtil.parseUserInfo(member.name);
        viewHolder.binding.b.setText(uinfo.mdata.mName);
        // The team is read fresh on every bind; if the repository has no entry for teamId, d is
        // hidden for every member.
        TeamModel model = ActivityRepository.getInstance().teams.get(teamId);
        boolean isCaptain = model != null && member.id == model.timestamp;
        if (isCaptain) {
            viewHolder.binding.d.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.d.setVisibility(View.GONE);
        }
        // Zero-padded to two digits: position 3 shows 03 and position 12 shows 12. In
        // TeamInfoFragment's list the title String sits at position 0, so the first member shows
        // 01.
        viewHolder.binding.c.setText(String.format("%02d", viewHolder.getAdapterPosition()));
        viewHolder.binding.a.setText(uinfo.mdata.mPhone);

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTeamMemBinding binding;
        private TeamMember member;

        ViewHolder(@NonNull ItemTeamMemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMemberClick(member);
                    }
                }
            });
        }

    }
}
