/*
 * Lists ViralModel news items in viral_raw rows, each showing its slug as the title. Tapping a row
 * opens ViralNewsFullDescription with the whole model as the "viral_model" extra. That screen
 * reads the link from the model and runs its 30-second view counter.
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

import com.melmeno.R;
import com.melmeno.activities.ViralNewsFullDescription;
import com.melmeno.modals.ViralModel;

import java.util.ArrayList;

public class ViralAdapter extends RecyclerView.Adapter<ViralAdapter.Holder> {
    private ArrayList<ViralModel> viralModelArrayList;
    private Context context;

    public ViralAdapter(Context mActivity, ArrayList<ViralModel> viralModelArrayList) {
        this.viralModelArrayList = viralModelArrayList;
        this.context = mActivity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viral_raw, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ViralModel viralModel = viralModelArrayList.get(position);
        // The link is stored on the holder, but clicks take the model from the list by position
        // instead.
        holder.url_icons = viralModel.getLink();
        // The row title is the slug, not a separate headline field.
        holder.txtName.setText(viralModel.getSlug());
    }

    @Override
    public int getItemCount() {
        return viralModelArrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView imgTask;
        TextView txtName;
        LinearLayout lytTask;
        String url_icons;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imgTask = itemView.findViewById(R.id.imgTask);
            txtName = itemView.findViewById(R.id.txtnewsTitle);
            lytTask = itemView.findViewById(R.id.lytTask);
            // The whole row container is clickable. The position is resolved at click time, so
            // recycled holders open their current item.
            lytTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViralNewsFullDescription.class);
                    // The key has to match the "viral_model" that ViralNewsFullDescription reads
                    // with getSerializableExtra and casts to ViralModel, so the model must stay
                    // Serializable.
                    intent.putExtra("viral_model", viralModelArrayList.get(getAdapterPosition()));
                    context.startActivity(intent);
                }
            });
        }


    }
}
