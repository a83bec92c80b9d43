package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getLayoutId, then calls initKotlinWidget once the view
 * exists. A video ad goes through AdActivity's path and ends in fragmentAdClose.
 */
public abstract class AdFragment extends Fragment {
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected void initKotlinWidget() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initKotlinWidget();
    }

    public void showVideoAd() {
        AdActivity.loadAd(AdConfig.Videoshow, this::fragmentAdClose);
    }

    /**
     * Runs once the video ad is closed, or at once when there is none.
     */
    protected void fragmentAdClose() {
    }
}
