/*
 * Lists available JobsModal offers in job_raw_layout rows: package name, rupee amount, a per-job
 * button label, a description and an icon loaded with Picasso. Each holder's install label opens
 * JobDetailsActivity for the row tapped, passing the model as "job_model".
 */
package com.melmeno.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.melmeno.activities.JobDetailsActivity;
import com.melmeno.modals.JobsModal;

import java.util.ArrayList;

public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.Holder> {
    private ArrayList<JobsModal> listTodayTask;
    private Context context;

    public JobsAdapter(Context mActivity, ArrayList<JobsModal> listTodayJob) {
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
        holder.url_icons = jobsModal.getIcon();
        holder.txtTitle.setText(jobsModal.getPackage_Name());
        holder.txtjobRate.setText("₹ " + jobsModal.getAmount_Credit());
        // The install view's text comes from the model, so each job can word its action
        // differently.
        holder.txtJobInstall.setText(jobsModal.getClickBLabel());
        holder.txtDesc.setText(jobsModal.getAppDesc());
        // Empty icon: use the bundled logo. Otherwise fetch the URL, with the logo as placeholder
        // and error image.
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
        TextView txtTitle;
        TextView txtDesc;
        TextView txtjobRate;
        TextView txtJobInstall;
        LinearLayout lytTask;
        String url_icons;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imgTask = itemView.findViewById(R.id.imgTask);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            lytTask = itemView.findViewById(R.id.lytTask);
            txtjobRate = itemView.findViewById(R.id.txtjobRate);
            txtJobInstall = itemView.findViewById(R.id.txtJobInstall);
            txtDesc = itemView.findViewById(R.id.txtDesc);

            // The listener is attached once per holder. It looks up the position only at click
            // time, so a recycled holder opens the job it is currently showing.
            txtJobInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    // The whole model travels as an intent extra, so JobsModal has to be
                    // Serializable or Parcelable for this putExtra overload.
                    intent.putExtra("job_model", listTodayTask.get(getAdapterPosition()));
                    context.startActivity(intent);

                }
            });
        }


    }
}
