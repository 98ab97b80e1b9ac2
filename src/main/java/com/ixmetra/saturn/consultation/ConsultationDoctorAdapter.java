/*
 * Shows consultation doctors in a RecyclerView, one row per list entry. Each row gets the doctor's
 * avatar through GlideManage and the doctor's name, and shows a mute icon only for muted doctors.
 * The constructor stores the caller's list as given, so a caller that changes that list must
 * notify the adapter itself.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.request.GlideManage;

import java.util.List;

public class ConsultationDoctorAdapter extends RecyclerView.Adapter<ConsultationDoctorAdapter.ConsultationDoctorHolder> {

    private final Context mContext;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private final List<ConsultationDoctor> mDoctors;

    public ConsultationDoctorAdapter(Context context, List<ConsultationDoctor> doctors) {
        mContext = context;
        mDoctors = doctors;
    }

    @Override
    public ConsultationDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consultation_doctor, parent, false);
        return new ConsultationDoctorHolder(view);
    }

    @Override
    public void onBindViewHolder(ConsultationDoctorHolder holder, int position) {
        ConsultationDoctor doctor = mDoctors.get(position);

        GlideManage.showImageWithoutHolder(mContext, holder.civHead, doctor.getAvatar());
        holder.tvName.setText(doctor.getName());

        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row reused for an unmuted doctor would keep the previous muted doctor's icon.
        if (doctor.isMute()) {
            holder.ivMute.setVisibility(View.VISIBLE);
            holder.ivMute.setImageResource(R.drawable.ic_member_mute);
        } else {
            holder.ivMute.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDoctors == null ? 0 : mDoctors.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not repeat findViewById.
     */
    class ConsultationDoctorHolder extends RecyclerView.ViewHolder {

        ImageView civHead;
        TextView tvName;
        ImageView ivMute;

        public ConsultationDoctorHolder(View itemView) {
            super(itemView);

            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivMute = itemView.findViewById(R.id.iv_mute);
        }
    }
}
