/*
 * Shows user search results in a RecyclerView, binding each UsersList entry to its row and adding
 * a line with the company name and id. Only the usersSearchLayout view takes clicks, and these
 * send the adapter position to CustomCallbacks. setData swaps in a new result list and redraws.
 */
package engage.obeya.visitormanagement.ui.components.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.ItemUsersSearchBinding;
import engage.obeya.visitormanagement.utils.AppConstants;

import java.util.List;

public class UsersSearchAdapter extends RecyclerView.Adapter<UsersSearchAdapter.MyViewHolder> implements AppConstants {

    private Context context;
    private List<UsersList> usersLists;
    private CustomCallbacks customCallbacks;

    public UsersSearchAdapter(Context context, List<UsersList> usersLists, CustomCallbacks customCallbacks) {
        this.context = context;
        this.usersLists = usersLists;
        this.customCallbacks = customCallbacks;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemUsersSearchBinding binding;

        public MyViewHolder(ItemUsersSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener sits on usersSearchLayout rather than on the row root, unlike the other
            // adapters here.
            this.binding.usersSearchLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(android.view.View v) {
            // The position may be NO_POSITION (-1) while the holder has no position, and it is
            // forwarded as is.
            customCallbacks.onCustomClick(getAdapterPosition());
        }

        public void bind(UsersList userslist) {
            // The item goes to the layout variable with id 23 before the text below is set, and
            // executePendingBindings then applies the binding at once.
            binding.setVariable(23, userslist);
            // Formats "name (id)": the name "Name" with id 7 gives "Name (7)", and a null part
            // prints as "null".
            binding.employeeCompanyDetails.setText(String.format("%1$s (%2$s)", userslist.getCompanyName(), userslist.getCompanyId()));
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public UsersSearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUsersSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_users_search, parent, false);
        return new UsersSearchAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UsersSearchAdapter.MyViewHolder holder, int position) {
        holder.bind(usersLists.get(position));
    }

    public void setData(List<UsersList> usersLists) {
        // Keeps the given list by reference, so later changes to it reach getItemCount.
        this.usersLists = usersLists;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return usersLists.size();
    }

}
