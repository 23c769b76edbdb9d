/*
 * Shows one row per team level from UserTeamModel: the level label and its user count. Tapping the
 * level label opens LevelDetailsActivity with that label's text as the "level" extra, the same key
 * LevelInfoAdapter uses, so the details screen is driven by the visible text.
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

public class TeamDetailsAdapter extends RecyclerView.Adapter<TeamDetailsAdapter.Holder> {
    Context context;
    ArrayList<UserTeamModel> userTeamModelArrayList;
    public TeamDetailsAdapter(Context context, ArrayList<UserTeamModel> userTeamModelArrayList) {
        this.context=context;
        this.userTeamModelArrayList=userTeamModelArrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowuserdetailslayout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserTeamModel userTeamModel=userTeamModelArrayList.get(position);
        // Both the level and the user count go straight to setText as the model returns them.
        holder.level.setText(userTeamModel.getLevel());
        holder.numberOfUsers.setText(userTeamModel.getNoOfuser());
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
            // Only the level and count views are looked up here; the other TextView fields of this
            // holder are left unassigned.
            level=itemView.findViewById(R.id.txt_level);
            numberOfUsers=itemView.findViewById(R.id.txt_no_of_user);
            level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra is taken from the bound TextView, so it names the level of the row
                    // actually tapped, even after the holder is recycled.
                    Intent intent = new Intent(context, LevelDetailsActivity.class);
                    intent.putExtra("level", level.getText());
                    context. startActivity(intent);
                }
            });
        }
    }
}
