/*
 * Fills raw_level_details_layout rows with each team member's name, email, mobile and referral
 * amount from UserTeamModel. The holder also finds txt_level and txt_no_of_user, which this
 * adapter does not fill. Tapping the level view opens LevelDetailsActivity with that view's
 * current text as the "level" extra, the same key TeamDetailsAdapter sends.
 */
package com.melmeno.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.activities.LevelDetailsActivity;
import com.melmeno.modals.UserTeamModel;

import java.util.ArrayList;

public class LevelInfoAdapter extends RecyclerView.Adapter<LevelInfoAdapter.Holder> {
    Context context;
    ArrayList<UserTeamModel> userTeamModelArrayList;
    public LevelInfoAdapter(Context context, ArrayList<UserTeamModel> userTeamModelArrayList) {
        this.context=context;
        this.userTeamModelArrayList=userTeamModelArrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_level_details_layout, parent, false);
        return new Holder(view);    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserTeamModel userTeamModel=userTeamModelArrayList.get(position);
        holder.name.setText(userTeamModel.getName());
        holder.email.setText(userTeamModel.getEmail());
        holder.mobile.setText(userTeamModel.getMobile());
        // The referral amount is passed to setText just as the model returns it.
        holder.amount.setText(userTeamModel.getReferralAmount());


    }

    @Override
    public int getItemCount() {
        return userTeamModelArrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView level,numberOfUsers;
        TextView name;
        TextView email;
        TextView amount;
        TextView mobile;

        public Holder(@NonNull View itemView) {
            super(itemView);
            level=itemView.findViewById(R.id.txt_level);
            numberOfUsers=itemView.findViewById(R.id.txt_no_of_user);
            name=itemView.findViewById(R.id.name);
            email=itemView.findViewById(R.id.email);
            amount=itemView.findViewById(R.id.amount);
            mobile=itemView.findViewById(R.id.mobile);
            // Selecting each TextView is what lets a marquee ellipsize setting in the layout
            // scroll text too long to fit.
            level.setSelected(true);
            numberOfUsers.setSelected(true);
            name.setSelected(true);
            email.setSelected(true);
            amount.setSelected(true);
            mobile.setSelected(true);
            level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The level text is read when the tap happens, so it is whatever that view
                    // shows at the time.
                    Intent intent = new Intent(context, LevelDetailsActivity.class)
                    .putExtra("level", level.getText());
                    context.startActivity(intent);
                }
            });
        }
    }
}
