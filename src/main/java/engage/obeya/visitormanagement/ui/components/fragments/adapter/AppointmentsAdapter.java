/*
 * Lists appointments in a RecyclerView, showing each time in 12-hour form and styling each row by
 * the selection flag kept on its Appointment object. Row clicks report only the adapter position
 * to CustomCallbacks, and the caller owns any change to selection. setData swaps in a new list,
 * and clearData resets every flag in the current list and redraws.
 */
package engage.obeya.visitormanagement.ui.components.fragments.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.appointments.Appointment;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.ItemAppointmentsBinding;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.DateUtils;

import java.util.List;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.MyViewHolder> implements AppConstants {

    /**
     * Held by reference, so setSelected calls made elsewhere on these objects show after the next
     * notify.
     */
    private List<Appointment> appointmentList;
    private Context context;
    private CustomCallbacks customCallbacks;

    public AppointmentsAdapter(Context context, List<Appointment> appointmentList, CustomCallbacks customCallbacks) {
        this.context = context;
        this.appointmentList = appointmentList;
        this.customCallbacks = customCallbacks;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemAppointmentsBinding binding;

        public MyViewHolder(ItemAppointmentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is clickable, and one listener per holder is reused across rebinding.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(Appointment appointment) {
            // Hands the appointment to the layout's data-binding variable with id 3;
            // executePendingBindings at the end applies it immediately instead of on the next
            // frame.
            binding.setVariable(3, appointment);
            String appTime = appointment.getAppointTime();
            // Converts a "yyyy-MM-dd HH:mm:ss" string to "hh:mm a", so a time part of 14:05:00
            // shows as 02:05 PM.
            String convertedTime = DateUtils.convertStringFormatToOtherStringFormat("yyyy-MM-dd HH:mm:ss", appTime, "hh:mm a");
            binding.time.setText(convertedTime);
            // Both branches set text colors, the marker drawable and the typeface, so a recycled
            // holder never keeps the previous row's look.
            if (appointment.isSelected()) {
                binding.idCardName.setTextColor(context.getResources().getColor(R.color.black));
                binding.time.setTextColor(context.getResources().getColor(R.color.black));
                binding.imageView6.setImageDrawable(context.getDrawable(R.drawable.red_eclipse));
                binding.idCardName.setTypeface(binding.idCardName.getTypeface(), Typeface.BOLD);
            } else {
                binding.idCardName.setTextColor(context.getResources().getColor(R.color.gray));
                binding.time.setTextColor(context.getResources().getColor(R.color.gray));
                binding.imageView6.setImageDrawable(context.getDrawable(R.drawable.red_border));
                // Typeface.create derives a non-bold face from the current one; setTypeface(face,
                // NORMAL) would leave a bold face bold.
                binding.idCardName.setTypeface(Typeface.create(binding.idCardName.getTypeface(), Typeface.NORMAL));
            }
            binding.executePendingBindings();
        }


        @Override
        public void onClick(android.view.View view) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no
            // position, and that value reaches the callback as is.
            customCallbacks.onCustomClick(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppointmentsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_appointments, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(appointmentList.get(position));
    }

    @Override
    public int getItemCount() {
        return appointmentList.size();
    }

    public void setData(List<Appointment> appointmentList) {
        this.appointmentList = appointmentList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears every selection flag in place on the shared objects, then redraws all rows; an
        // empty list only triggers a redraw.
        for (int i = 0; i < appointmentList.size(); i++) {
            appointmentList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

}
