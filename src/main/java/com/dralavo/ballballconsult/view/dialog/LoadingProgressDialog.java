/*
 * Builds a loading dialog. It applies the LoadingDialogProgress theme to its context, adds the
 * inflated loading_progress_dialog layout to fill the window, and turns off dismissal on outside
 * touches.
 */
package com.dralavo.ballballconsult.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralavo.ballballconsult.R;

//加载弹窗
public class LoadingProgressDialog extends Dialog {
    public LoadingProgressDialog(Context context) {
        super(context);
        //设置主题
        getContext().setTheme(R.style.LoadingDialogProgress);
        // The view is inflated with a null parent, so the MATCH_PARENT params passed on the next
        // line decide its size.
        View mView = LayoutInflater.from(context).inflate(R.layout.loading_progress_dialog, null);
        addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(false);
    }
}
