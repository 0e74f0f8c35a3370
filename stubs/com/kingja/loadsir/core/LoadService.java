/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served by any registry): puts a
 * FrameLayout (the load layout) in the registered view's place and shows either that view
 * (showSuccess) or one callback's page over it (showCallback).
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadService {
    private final Context context;
    private final FrameLayout loadLayout;
    private final View successView;
    private final Map<Class<?>, Callback> callbacks = new LinkedHashMap<>();
    private Callback current;

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            successView = parent.getChildAt(0);
        } else {
            successView = (View) target;
            parent = (ViewGroup) successView.getParent();
        }
        context = successView.getContext();
        loadLayout = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(successView);
            ViewGroup.LayoutParams params = successView.getLayoutParams();
            parent.removeView(successView);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : loadSir.callbacks) {
            callbacks.put(callback.getClass(), callback.copy(context, onReloadListener));
        }
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public void showSuccess() {
        show(null);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " is not added to LoadSir");
        }
        show(callback);
    }

    private void show(final Callback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadLayout.post(new Runnable() {
                @Override
                public void run() {
                    show(callback);
                }
            });
            return;
        }
        if (callback == current) {
            return;
        }
        if (current != null) {
            current.getRootView().setVisibility(View.GONE);
            current.onDetach();
        }
        current = callback;
        successView.setVisibility(callback == null ? View.VISIBLE : View.INVISIBLE);
        if (callback != null) {
            View view = callback.getRootView();
            if (view.getParent() == null) {
                loadLayout.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(View.VISIBLE);
            callback.onAttach(context, view);
        }
    }
}
