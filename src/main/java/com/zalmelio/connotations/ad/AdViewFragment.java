/*
 * A fragment that shows one native express ad from the shared ADItemManager, for hosts that report
 * visibility through setUserVisibleHint, such as a pager. The ad is taken lazily the first time
 * the fragment becomes visible after its view exists, rendered again on later visibility, and
 * destroyed together with the fragment.
 */
package com.zalmelio.connotations.ad;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.qq.e.ads.nativ.NativeExpressADView;

public class AdViewFragment extends Fragment {
    private ViewGroup adContainer;
    private NativeExpressADView adView;
    private ADItemManager adItemManager = ADItemManager.getInstance();
    private int position;
    View rootview;

    /**
     * The position is used only in log output.
     */
    public static AdViewFragment getInstance(int position) {
        // 创建一个新的Fragment
        AdViewFragment fragment = new AdViewFragment();
        fragment.adItemManager = ADItemManager.getInstance();
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        log("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        log("onCreateView");
        // The inflated root view is kept across onDestroyView, so a recreated view reuses it and
        // adContainer still points into it.
        if (null==rootview) {
            rootview = inflater.inflate(R.layout.fragment_adview, container, false);
            adContainer = rootview.findViewById(R.id.adContainer);
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        log("onResume");
    }

    /**
     * Does nothing until onCreateView has set adContainer, so a visibility hint that comes earlier
     * shows no ad until the next hint. Once an ad is attached, later calls only render it again
     * instead of taking another from the cache. If the cache is empty, adView stays null and the
     * next call tries again.
     */
    public void showAdView() {
        try {
            if (adContainer != null) {

                if (adView != null) {
                    adView.render();
                } else {
                    adView = adItemManager.getAdView();
                    if (adView != null) {
                        adContainer.addView(adView);
                        adView.render();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        log("onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
        // The ad lives as long as the fragment, since the cached root view holding it survives
        // onDestroyView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        log("setUserVisibleHint:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showAdView();
        }
    }

    @Override
    public void onDestroyView() {
        log("onDestroyView");
        super.onDestroyView();
    }

    private void log(String msg) {
        Log.d("lhp", "position:" + position + ",hashcode:" + this.hashCode() + ", msg:" + msg);
    }
}
