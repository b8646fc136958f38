/*
 * Lists identity-document choices in a RecyclerView and styles each row by the selection flag on
 * its IdentityList object. Row taps send only the adapter position to CustomCallbacks. setData
 * swaps in a new list, and clearData unsets every flag so that no row shows as selected.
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
import engage.obeya.visitormanagement.apimodel.components.idcards.IdentityList;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.ItemIdCardsBinding;
import engage.obeya.visitormanagement.utils.AppConstants;

import java.util.List;

public class IdCardsAdapter extends RecyclerView.Adapter<IdCardsAdapter.MyViewHolder> implements AppConstants {

    /**
     * Shared with the caller by reference, so selection flags changed on these objects appear
     * after the next notify.
     */
    private List<IdentityList> identityLists;
    private Context context;
    private CustomCallbacks customCallbacks;

    public IdCardsAdapter(Context context, List<IdentityList> identityLists, CustomCallbacks customCallbacks) {
        this.context = context;
        this.identityLists = identityLists;
        this.customCallbacks = customCallbacks;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemIdCardsBinding binding;

        public MyViewHolder(ItemIdCardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(IdentityList identityList) {
            // The item goes to the layout variable with id 16 and is applied by
            // executePendingBindings at the end of bind.
            binding.setVariable(16, identityList);
            // Selected rows get black bold text and the red_eclipse drawable; other rows get gray
            // normal text and red_border. Each branch resets all three properties, so recycled
            // holders show the right state.
            if (identityList.isSelected()) {
                binding.idCardName.setTextColor(context.getResources().getColor(R.color.black));
                binding.imageView6.setImageDrawable(context.getDrawable(R.drawable.red_eclipse));
                binding.idCardName.setTypeface(binding.idCardName.getTypeface(), Typeface.BOLD);
            } else {
                binding.idCardName.setTextColor(context.getResources().getColor(R.color.gray));
                binding.imageView6.setImageDrawable(context.getDrawable(R.drawable.red_border));
                // Typeface.create drops the bold style; setTypeface(face, NORMAL) would leave an
                // existing bold face unchanged.
                binding.idCardName.setTypeface(Typeface.create(binding.idCardName.getTypeface(), Typeface.NORMAL));
            }
            binding.executePendingBindings();
        }


        @Override
        public void onClick(android.view.View view) {
            // Reports NO_POSITION (-1) unchanged if the holder has no adapter position.
            customCallbacks.onCustomClick(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public IdCardsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIdCardsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_id_cards, parent, false);
        return new IdCardsAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IdCardsAdapter.MyViewHolder holder, int position) {
        holder.bind(identityLists.get(position));
    }

    @Override
    public int getItemCount() {
        return identityLists.size();
    }

    public void setData(List<IdentityList> identityLists) {
        // Stores the new list without copying and redraws every row.
        this.identityLists = identityLists;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Unselects in place on the current list's objects, then redraws; lists passed earlier are
        // not touched.
        for (int i = 0; i < identityLists.size(); i++) {
            identityLists.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

}
