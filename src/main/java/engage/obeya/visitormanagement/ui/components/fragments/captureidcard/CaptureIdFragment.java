/*
 * Shows a list of ID card types for the stored location and lets the visitor pick one before an ID
 * photo is taken. On the first view creation it builds the list around an empty adapter and asks
 * the presenter for the cards; the response comes back through onFetchIdCardsList and refills the
 * adapter. When isReturnVisitor is stored as "0" and the stored ID image URL passes validation,
 * the list is swapped for that image and the button becomes an accept button. The button's current
 * text decides what capture does, and a stored flagValue makes onResume move on to VNotifyFragment
 * by itself.
 */
package engage.obeya.visitormanagement.ui.components.fragments.captureidcard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.idcards.IdCardsResponse;
import engage.obeya.visitormanagement.apimodel.components.idcards.IdentityList;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.FragmentCaptureidBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.IdCardsAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View class for capturing the visitor's ID card
 */
public class CaptureIdFragment extends BaseFragment implements CaptureIdContract.View,
        CustomCallbacks, AppConstants {

    /**
     * Built once and then reused, so coming back to this fragment keeps its views and does not
     * fetch the cards again.
     */
    private View rootView;
    private FragmentCaptureidBinding binding;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private SharedPrefsUtils sharedPrefsUtils;
    private CaptureIdPresenter captureIdPresenter;
    private IdCardsAdapter idCardsAdapter;
    /**
     * The adapter starts with this empty list, while identityLists is replaced by the fetched list
     * and is the list onCustomClick indexes.
     */
    private List<IdentityList> identity;
    private List<IdentityList> identityLists;

    public CaptureIdFragment(){

    }

    // Instantiate the presenter
    @Override
    protected void initializePresenter() {
        captureIdPresenter = new CaptureIdPresenter();
        // setView lets the presenter's callbacks reach onFetchIdCardsList and handleException on
        // this fragment.
        captureIdPresenter.setView(this);
        setBasePresenter(captureIdPresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        // A new toolbar is inflated on each call and handed to HomeActivity, and its left icon
        // becomes a back arrow that hides the keyboard before going back.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs only when there is no cached root, so the fetch and the delayed checks
        // happen once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_captureid, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setCaptureidfragment(this);
        identity = new ArrayList<>();
        identityLists = new ArrayList<>();
        binding.cardsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.cardsRecyclerview.setHasFixedSize(true);
        // The fragment is passed as the click callback, so selecting a card lands in onCustomClick
        // with the card's position.
        idCardsAdapter = new IdCardsAdapter(getActivity(), identity, this);
        binding.cardsRecyclerview.setAdapter(idCardsAdapter);

        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        // The location ID is stored as an int and sent as its decimal string; if nothing is
        // stored, the DEFAULT_VALUE constant is sent instead.
        captureIdPresenter.doFetchIdCardsList(String.valueOf(sharedPrefsUtils
        .getIntegerPreference("locationId", DEFAULT_VALUE)));
        // Starts in list mode, with the cards visible and the captured image hidden.
        setViewsVisibility(View.VISIBLE, View.GONE);

        if (sharedPrefsUtils.getStringPreference("isReturnVisitor").equals("0")) {
            // The stored image check is posted 10 ms later on this thread's looper, so it runs
            // after view creation has returned rather than inside it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the stored URL fails urlValidation, the screen stays in list mode.
                    if (AppUtils.urlValidation(sharedPrefsUtils.getStringPreference("visitorIdCardUrl"))) {
                        // Switching the button text to the accept string also switches what
                        // capture does, because capture compares against this text.
                        binding.captureBtn.setText(R.string.accept);
                        binding.textView2.setText("Your National Id");
                        setViewsVisibility(View.GONE, View.VISIBLE);
                        Picasso.get().load(sharedPrefsUtils.getStringPreference("visitorIdCardUrl")).into(binding.capturedIdImage);
                    }
                }
            }, 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // flagValue is reset before the move is posted, so the automatic jump to VNotifyFragment
        // happens once for each time the flag is set, and the replacement runs 10 ms later rather
        // than inside onResume.
        if (sharedPrefsUtils.getBooleanPreference("flagValue", false)){
            sharedPrefsUtils.setBooleanPreference("flagValue", false);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    replaceFragment(new VNotifyFragment(), true, null);
                }
            }, 10);
        }
    }

    // Handlers for responses...

    @Override
    public void onFetchIdCardsList(IdCardsResponse idCardsResponse) {
        // identityLists always takes the response value, but a null or empty list leaves the
        // adapter showing what it already had.
        identityLists = idCardsResponse.getIdentityList();
        if (identityLists != null && identityLists.size() != 0)
            idCardsAdapter.setData(identityLists);
    }

    @Override
    public void onCustomClick(int position) {
        // The adapter holds this same list once it has arrived, so clearing it unsets the earlier
        // selection before this item's flag is set.
        idCardsAdapter.clearData();
        // The position indexes the fetched list, which is the list the adapter was given in
        // onFetchIdCardsList.
        identityLists.get(position).setSelected(true);
        idCardsAdapter.setData(identityLists);
    }

    public void capture() {
        // The check uses contains rather than equals, so any button text that includes the accept
        // string counts as accept mode.
        if (binding.captureBtn.getText().toString().contains(getString(R.string.accept))){
            replaceFragment(new VNotifyFragment(), true, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSelfie", false);
            // Any other button text opens the capture activity through HomeActivity with isSelfie
            // set to false.
            activity.loadCaptureActivity(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter registers every request observer with addDisposable, and this is where the
        // fragment calls disposeAll on them.
        captureIdPresenter.disposeAll();
    }

    /**
     * Toggles between list mode and image mode; both callers pass one VISIBLE and one GONE.
     */
    private void setViewsVisibility(int listVisibility, int imageVisibility) {
        binding.cardsRecyclerview.setVisibility(listVisibility);
        binding.capturedIdImage.setVisibility(imageVisibility);
    }


}
