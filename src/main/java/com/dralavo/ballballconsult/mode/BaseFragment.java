package com.dralavo.ballballconsult.mode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base fragment: inflates getFragmentLayout(), and runs bindView() in onViewCreated before the
 * subclass's own code; findViewById looks in the fragment's view.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    /** The requests the view started; disposed with the view, so no late answer reaches it. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getFragmentLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        bindView();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    protected void bindView() {
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
