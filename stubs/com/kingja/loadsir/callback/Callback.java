/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by any registry): one state page
 * (loading, error, empty...) laid out from onCreateView(). A tap on the page reloads unless
 * onReloadEvent consumes it.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** A fresh copy, bound to one registered view: each LoadService keeps its own pages. */
    public Callback copy(Context context, OnReloadListener onReloadListener) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            Callback callback = (Callback) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            callback.context = context;
            callback.onReloadListener = onReloadListener;
            return callback;
        } catch (Exception e) {
            // A serialization failure throws here; LoadSir's own copy prints the exception and
            // returns null instead.
            throw new IllegalStateException("Callback " + getClass().getName() + " cannot be copied", e);
        }
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
