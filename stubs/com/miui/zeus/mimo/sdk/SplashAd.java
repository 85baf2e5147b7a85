// Stand-in for the Xiaomi ad SDK's splash ad: a load puts one solid placeholder view in the
// container and reports loaded then shown; a click on it reports click then dismissed. A blank
// position id fails the load with code 300061.
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SplashAd {
    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int errorCode, String errorMsg);

        void onAdLoaded();

        void onAdRenderFailed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private TextView view;

    /**
     * Shows a local placeholder without requesting an ad, unlike the SDK, which fetches one;
     * onAdRenderFailed is never called here.
     */
    public void loadAndShowAd(ViewGroup container, ADParams params, SplashAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(params.upId == null ? null : params.upId.trim())) {
                listener.onAdLoadFailed(300061, "position id is blank");
                return;
            }
            this.container = container;
            view = new TextView(container.getContext());
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(255, 105, 0));
            view.setContentDescription("splash ad " + params.upId);
            view.setOnClickListener(v -> {
                listener.onAdClick();
                listener.onAdDismissed();
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (container != null) {
            container.removeView(view);
        }
        container = null;
        view = null;
    }
}
