/*
 * Fills raw_earning_history rows of a RecyclerView from EarningHistoryModel entries, one row per
 * list element. The adapter keeps the list it is given, so the row count and contents follow
 * whatever that list holds when RecyclerView asks.
 */
package com.melmeno.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.modals.EarningHistoryModel;

import java.util.ArrayList;

public class EarningHistoryAdapter extends RecyclerView.Adapter<EarningHistoryAdapter.Holder> {
    Context context;
    ArrayList<EarningHistoryModel> earningHistoryModelArrayList;
    public EarningHistoryAdapter(Context context,ArrayList<EarningHistoryModel> earningHistoryModelArrayList) {
        this.context=context;
        this.earningHistoryModelArrayList=earningHistoryModelArrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_earning_history, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EarningHistoryModel earningHistoryModel=earningHistoryModelArrayList.get(position);
        // The entry date goes into the view with id txtTransferName, and on the next line the TDS
        // value goes into txtdate; changing the layout ids means keeping this pairing.
        holder.txtTransferName.setText(earningHistoryModel.getEntryDate());
        holder.txtdate.setText(earningHistoryModel.getTds());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor has to be non-null, since its size is read directly.
        return earningHistoryModelArrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView txtTransferName,txtdate;
        public Holder(@NonNull View itemView) {
            super(itemView);
            txtTransferName=itemView.findViewById(R.id.txtTransferName);
            txtdate=itemView.findViewById(R.id.txtdate);

        }
    }
}
