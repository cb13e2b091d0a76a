/*
 * Fragment base that a subclass fills by giving a layout id and a setup hook: onCreateView
 * inflates the root, then onViewCreated calls initWidget. Subclasses find views through the stored
 * root and register Rx work on the shared CompositeSubscription, which onDestroyView cancels.
 */
package com.daltedex.smartdialer.framework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;

/** Inflates getLayoutResId(), then initWidget(); subscriptions live as long as the view. */
public abstract class BasicFragment extends Fragment {
    private View rootView;
    /**
     * Replaced in onCreateView once unsubscribed, because an unsubscribed CompositeSubscription
     * can't be reused: anything added to it later is unsubscribed at once.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    protected abstract int getLayoutResId();

    protected abstract void initWidget();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // Matters when the view is created again, for example after returning from the back stack,
        // since onDestroyView unsubscribed the old composite.
        if (subscription.isUnsubscribed()) {
            subscription = new CompositeSubscription();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
    }

    @Override
    public void onDestroyView() {
        // Cancels every subscription added while this view was alive, before the view is torn
        // down.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * rootView is null until onCreateView runs, so calling this earlier throws.
     */
    public <T extends View> T getView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Fetch this each time rather than keep it, since a new instance replaces it whenever the view
     * is created again.
     */
    public CompositeSubscription getSubscription() {
        return subscription;
    }
}
