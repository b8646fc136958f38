/*
 * Shows a fixed list of Home entries in a RecyclerView, binding each row to its Home object and
 * showing the drawable resource from getImage. Taps anywhere on a row send its adapter position to
 * CustomCallbacks. The list is set once in the constructor and has no replace method.
 */
package engage.obeya.visitormanagement.ui.components.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.ItemHomeBinding;
import engage.obeya.visitormanagement.dto.home.Home;
import engage.obeya.visitormanagement.utils.AppConstants;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> implements AppConstants {

    private List<Home> homeList;
    private CustomCallbacks customCallbacks;

    public HomeAdapter(List<Home> homeList, CustomCallbacks customCallbacks) {
        this.homeList = homeList;
        this.customCallbacks = customCallbacks;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemHomeBinding binding;

        public MyViewHolder(ItemHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row root takes the click, and one listener per holder serves every item bound to
            // it.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(Home home) {
            // Passes the item to the layout variable with id 13, sets the image straight from the
            // resource id, then executePendingBindings applies the binding at once.
            binding.setVariable(13, home);
            binding.homeImage.setImageResource(home.getImage());
            binding.executePendingBindings();
        }


        @Override
        public void onClick(android.view.View view) {
            // The position can be RecyclerView.NO_POSITION (-1) when the holder is detached from
            // the data, and it is passed on unchanged.
            customCallbacks.onCustomClick(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(homeList.get(position));
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

}
