/*
 * Shows finished JobsModal entries in job_raw_layout rows: the package name, a rupee amount, a
 * fixed "Completed" label and an icon loaded with Picasso. No click handler is attached to any
 * row, unlike JobsAdapter, which uses the same layout.
 */
package com.melmeno.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melmeno.R;
import com.melmeno.modals.JobsModal;

import java.util.ArrayList;

public class JobDoneAdapter extends RecyclerView.Adapter<JobDoneAdapter.Holder> {
    private ArrayList<JobsModal> listTodayTask;
    private Context context;

    public JobDoneAdapter(Context mActivity, ArrayList<JobsModal> listTodayJob) {
        this.listTodayTask = listTodayJob;
        this.context = mActivity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_raw_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final JobsModal jobsModal = listTodayTask.get(position);
        // The icon URL is kept on the holder and tested below to choose between the bundled logo
        // and a remote image.
        holder.url_icons = jobsModal.getIcon();
        holder.txtName.setText(jobsModal.getPackage_Name());
        // The amount is shown with a leading rupee sign and a space, e.g. "₹ 10" for an amount of
        // 10.
        holder.txtjobRate.setText("₹ " + jobsModal.getAmount_Credit());
        // Every row in this adapter gets the same label, whatever the job.
        holder.txtJobInstall.setText("Completed");
        // An empty icon string loads the app logo resource directly. Otherwise the remote icon is
        // fetched with the logo shown while loading and kept on failure, so a row never shows a
        // blank image.
        if (holder.url_icons.isEmpty()) {
            Picasso.with(context).load(R.drawable.logo).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.imgTask);
        } else {
            Picasso.with(context).load(listTodayTask.get(position).getIcon()).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.imgTask);
        }
    }

    @Override
    public int getItemCount() {
        return listTodayTask.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView imgTask;
        TextView txtName;
        TextView txtjobRate;
        TextView txtJobInstall;
        LinearLayout lytTask;
        String url_icons;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imgTask = itemView.findViewById(R.id.imgTask);
            txtName = itemView.findViewById(R.id.txtTitle);
            lytTask = itemView.findViewById(R.id.lytTask);
            txtjobRate = itemView.findViewById(R.id.txtjobRate);
            txtJobInstall = itemView.findViewById(R.id.txtJobInstall);


        }


    }
}
