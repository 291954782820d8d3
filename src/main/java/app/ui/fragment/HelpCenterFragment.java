/*
 * Shows a help-center screen with six clickable rows. onActivityCreated finds each row in the
 * inflated layout and sets this fragment as their shared click listener. onClick then branches on
 * the clicked view's id. Five rows open information activities, and two of these get empty "key"
 * and "title" extras. The log-off row clears the AccountStore fetched from Koin and the AppUtils
 * state, then opens LoginActivity. The rows are looked up in onActivityCreated, after onCreateView
 * has returned the layout, so getView returns that layout there.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.ui.activity.AboutActivity;
import com.example.sj.aobo.beginnerappasversion.ui.activity.ContractActivity;
import com.example.sj.aobo.beginnerappasversion.ui.activity.LoginActivity;
import com.example.sj.aobo.beginnerappasversion.ui.activity.LoginKonwActivity;
import com.example.sj.aobo.beginnerappasversion.ui.activity.PrivacyActivity;
import com.example.sj.aobo.beginnerappasversion.ui.activity.VideoKonwActivity;

import app.util.AppUtils;

import api.AccountStore;

import timber.log.Timber;

import org.koin.java.KoinJavaComponent;

public final class HelpCenterFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // If the layout lacks any of these ids, findViewById returns null and the matching
        // setOnClickListener call throws a NullPointerException.
        View view_video_know = getView().findViewById(R.id.video_know);
        View view_login_know = getView().findViewById(R.id.login_know);
        View view_rl_contract = getView().findViewById(R.id.rl_contract);
        View view_rl_privacy = getView().findViewById(R.id.rl_privacy);
        View view_about_know = getView().findViewById(R.id.about_know);
        View view_log_off = getView().findViewById(R.id.log_off);
        view_video_know.setOnClickListener(this);
        view_login_know.setOnClickListener(this);
        view_rl_contract.setOnClickListener(this);
        view_rl_privacy.setOnClickListener(this);
        view_about_know.setOnClickListener(this);
        view_log_off.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that match no case reach default and do nothing.
        switch (view.getId()) {
            case R.id.video_know: {
                Intent intent = new Intent(requireActivity(), VideoKonwActivity.class);
                intent.putExtra("key", "");
                intent.putExtra("title", "");
                startActivity(intent);
                return;
            }
            case R.id.rl_privacy: {
                startActivity(new Intent(requireActivity(), PrivacyActivity.class));
                return;
            }
            case R.id.rl_contract: {
                startActivity(new Intent(requireActivity(), ContractActivity.class));
                return;
            }
            case R.id.log_off: {
                ((AccountStore) KoinJavaComponent.get(AccountStore.class)).clear();
                AppUtils.clearAll();
                // The intent has no flags and nothing is finished here, so the current activity
                // stays on the back stack under the login screen.
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                return;
            }
            case R.id.about_know: {
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return;
            }
            case R.id.login_know: {
                Intent intent = new Intent(getActivity(), LoginKonwActivity.class);
                intent.putExtra("key", "");
                intent.putExtra("title", "");
                // This case has no return, so control falls through to default, which returns. The
                // result is the same as returning here.
                startActivity(intent);
            }

            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Timber.d("onCreateView: ");
        return layoutInflater.inflate(R.layout.fragment_help_center, viewGroup, false);
    }
}
