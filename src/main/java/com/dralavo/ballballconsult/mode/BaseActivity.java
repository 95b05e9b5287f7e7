package com.dralavo.ballballconsult.mode;

import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base screen for the app's activities: sets the content view from getContentViewLayoutId(), then
 * lets the subclass find its views (bindView) and set them up (onViewCreated).
 */
public abstract class BaseActivity extends AppBaseActivity {

    /** The requests the screen started; disposed when it is destroyed, so no late answer reaches it. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        bindView();
        onViewCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutId();

    protected void bindView() {
    }

    protected void onViewCreated(Bundle savedInstanceState) {
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
