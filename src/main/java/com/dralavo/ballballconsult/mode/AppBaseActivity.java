/*
 * Base activity for the app's screens, built on QpDroidFragmentActivity. On create it registers
 * itself with the ApplicationHelper under its simple class name, which onDestroy removes again.
 * When an action bar exists, it either inflates a custom header layout into the bar or hides the
 * bar, as showTitle decides. The header helpers find the title and buttons inside that custom
 * view. RPC and network failures reported by the base class become log lines and toasts, and an
 * optional full-screen overlay turns a fast rightward swipe into finish(). It also forces default
 * font scaling, reports resume and pause to the analytics agent, and requests runtime permissions
 * on Android 6.0 and later.
 */
package com.dralavo.ballballconsult.mode;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.view.ApplicationHelper;
import com.dralavo.ballballconsult.view.dialog.LoadingProgressDialog;
import com.qipai.android.mvc.AsyncWorker;
import com.qipai.android.mvc.QpDroidFragmentActivity;
import com.qipai.core.android.log.LogUtils;
import com.qipai.core.android.rpc.exception.NetworkException;
import com.qipai.core.android.rpc.exception.RemoteServerException;
import com.qipai.core.android.rpc.exception.RpcException;
import com.qipai.core.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;

public class AppBaseActivity extends QpDroidFragmentActivity implements View.OnTouchListener {

	/**
	 * Swipe thresholds checked in onTouch: 200 is the minimum horizontal speed in pixels per
	 * second, because the velocity is computed with units of 1000. 150 is the minimum rightward
	 * distance in pixels from the down point.
	 */
	private static final int XSPEED_MIN = 200;
	private static final int XDISTANCE_MIN = 150;
	private static final String TAG = BaseActivity.class.getName();
	private float xDown;
	private float xMove;
	/**
	 * Created lazily by the first touch event and released on ACTION_UP, so it is null between
	 * gestures.
	 */
	private VelocityTracker mVelocityTracker;
	
	/**
	 * Request code passed to requestPermissions; results come back to onRequestPermissionsResult
	 * carrying this code.
	 */
	private  final  int SDK_PERMISSION_REQUEST = 127;

	protected ApplicationHelper helper;

	public AppBaseActivity() {
		super();
		// The singleton is read in the constructor, so helper is set before any lifecycle callback
		// runs.
		helper = ApplicationHelper.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key is the simple class name, and onDestroy removes by that same key.
		helper.addActivity(getClass().getSimpleName(), this);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(false);
			getActionBar().setTitle("");
			// Subclasses return false from showTitle to hide the bar, or override
			// getActionBarCustomViewId to use another header layout.
			if (showTitle()) {
				setActionBarLayout(getActionBarCustomViewId());
			} else {
				getActionBar().hide();
			}
		}
	}

	protected int getActionBarCustomViewId() {
		return R.layout.action_bar_header;
	}

	protected View getActionBarCustomView() {
		return getActionBar() != null ? getActionBar().getCustomView() : null;
	}

	protected boolean showTitle() {
		return true;
	}

	public void setActionBarLayout(int layoutId) {
		ActionBar actionBar = getActionBar();
		if (null != actionBar) {
			actionBar.setDisplayShowHomeEnabled(false);// 会影响标题
			actionBar.setDisplayShowCustomEnabled(true);
			LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout root's own params are not applied; the
			// MATCH_PARENT params below make it fill the bar instead.
			View v = inflator.inflate(layoutId, null);
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT);
			actionBar.setCustomView(v, layout);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

	}

	@Override
	protected void onDestroy() {
		helper.remove(getClass().getSimpleName());
		super.onDestroy();
	}

	/**
	 * 头部触发左按钮的事件
	 * 
	 * @param view
	 */
	public void topLeftClick(View view) {
		finish();
	}

	/**
	 * 隐藏头部左边按钮
	 */
	protected void hideTopLeftBtn() {
		View leftView = findViewById(R.id.header_left_back_layout);
		if (leftView != null) {
			// INVISIBLE rather than GONE, so the button keeps its space and the rest of the header
			// does not shift.
			leftView.setVisibility(View.INVISIBLE);
		}
	}

	protected void showTopLeftTextButton(int txtId) {
		TextView button = (TextView) findViewById(R.id.top_left_value);
		if (button != null) {
			button.setVisibility(View.VISIBLE);
			// 设置头部按钮
			if (txtId != 0) {
				button.setText(txtId);
			}

		}
	}

	@Override
	public void setTitle(int resourceId) {
		// Resolves the string and routes to the CharSequence overload, so both overloads only
		// write the header's title_value view.
		setTitle(getString(resourceId));
	}

	@Override
	public void setTitle(CharSequence title) {
		// 设置头部标题
		if(getActionBar() != null && getActionBar().getCustomView() != null) {
			TextView titleView = (TextView) getActionBar().getCustomView()
					.findViewById(R.id.title_value);
			if (titleView != null) {
				titleView.setText(title);
			}
		}
	}

	/**
	 * 头部触发右按钮的事件，子类重写该方法会触发相应事件
	 * 
	 * @param view
	 */
	public void topRightClick(View view) {

	};

	/**
	 * Empty by default, like topRightClick; subclasses override it to handle the second right-hand
	 * button.
	 */
	public void topRightTwoClick(View view){
		
	};
	
	/**
	 * 显示右边按钮
	 * 
	 * @param icon
	 */
	protected void showTopRightButton(String text, int icon) {
		if (getActionBar() != null && getActionBar().getCustomView() != null) {
			Button titleButton = (Button) getActionBar().getCustomView().findViewById(R.id.top_right_btn);

			if (titleButton != null) {
				titleButton.setVisibility(View.VISIBLE);
				// Null or empty text, and an icon of 0, each leave that attribute as it was;
				// showTopRightButton(int) passes no text and showTopRightTextButton passes no
				// icon.
				if(StringUtils.isNotEmpty(text)) {
					titleButton.setText(text);
				}
				if (icon != 0) {
					titleButton.setBackgroundResource(icon);
				}

			}
		}
	}

	protected void showTopRightButton(int icon) {
		showTopRightButton(null,icon);
	}

	protected void showTopRightTextButton(int textId) {
		showTopRightButton(getString(textId),0);
	}

	/**
	 * Same pattern as showTopRightButton, for the second right button and with an icon only.
	 */
	protected void showTopRightTwoButton(int icon) {
		if (getActionBar() != null && getActionBar().getCustomView() != null) {
			Button titleButton = (Button) getActionBar().getCustomView().findViewById(R.id.top_right_two_btn);

			if (titleButton != null) {
				titleButton.setVisibility(View.VISIBLE);
				if (icon != 0) {
					titleButton.setBackgroundResource(icon);
				}

			}
		}
	}

	/**
	 * 统一通用rpc远程异常处理
	 */
	@Override
	protected void handleRpcException(RpcException exception) {
		// Preference order: description, then message, then the generic error_remote string; the
		// first non-empty one is shown, and a text taken from the exception is also logged.
		String msg = exception.getDescription();
		String code = exception.getMessage();

		// 对本地已知异常进行自定义处理
		if (StringUtils.isNotEmpty(msg)) {
			LogUtils.e(TAG, msg);
			makeToast(msg);
		} else if (StringUtils.isNotEmpty(code)) {
			LogUtils.e(TAG, code);
			makeToast(code);
		} else {
			makeToast(R.string.error_remote);
		}
	}

	/**
	 * 统一通用特殊异常处理,主要针对多个异常分支且子类有额外不同处理
	 */
	@Override
	protected void handleUnknownException(Exception exception) {
		super.handleUnknownException(exception);

		// 对本地已知异常进行自定义处理
		if (exception.getCause() instanceof JSONException) {
			makeToast(R.string.error_remote);
		} else {
			String msg = exception.getMessage();
			if (StringUtils.isNotEmpty(msg)) {
				LogUtils.e(TAG, msg);
			} else {
				LogUtils.e(TAG, msg);
				makeToast(R.string.error_unknow);
			}
		}

	}

	/**
	 * 统一通用服务器异常处理,主要针对rpc远程返回时接口异常提示
	 */
	@Override
	protected void handleRemoteServerException(RemoteServerException exception) {
		super.handleRemoteServerException(exception);

		// 对本地已知异常进行自定义处理
		String msg = exception.getMessage();
		// After the base handling, a non-empty message is logged and toasted; otherwise the
		// generic error_remote string is shown.
		if (StringUtils.isNotEmpty(msg)) {
			LogUtils.e(TAG, msg);
			makeToast(msg);
		} else {
			makeToast(R.string.error_remote);
		}
	}

	/**
	 * 处理用户登录超时回调方法
	 */
	@Override
	protected void handleLogonTimeoutException(AsyncWorker<?> asyncWorker) {
		super.handleLogonTimeoutException(asyncWorker);

	}

	/**
	 * 展示异步处理时的等待进度框
	 */
	@Override
	protected Dialog showAsyncProgressDialog() {
		// 在异步执行时弹出进度提示框
		return new LoadingProgressDialog(this);
	}

	/**
	 * 网络不可用且没有缓存时
	 */
	@Override
	protected void showNetworkUnavailableTip(NetworkException exception) {
		// Unavailable network and request timeout both end in showNetworkErrorLayout, which
		// chooses what to show from the exception's cause.
		showNetworkErrorLayout(exception);
	}

	/**
	 * 网络请求超时且没有缓存时
	 */
	@Override
	protected void showRequestTimeoutTip(NetworkException exception) {
		showNetworkErrorLayout(exception);
	}

	protected void showNetworkErrorLayout(NetworkException exception) {
		// Causes are checked in order. A socket timeout or JSON error gets a toast, and an
		// interrupted or nested RpcException is only logged. Any other cause toasts error_network
		// only when the helper reports offline mode.
		if (exception.getCause() instanceof SocketTimeoutException) {
			makeToast(R.string.error_socket_timeout);
		} else if (exception.getCause() instanceof JSONException) {
			makeToast(R.string.error_remote);
		} else if (exception.getCause() instanceof InterruptedException) {
			LogUtils.e(TAG, exception.getMessage());
		} else if (exception.getCause() instanceof RpcException) {
			LogUtils.e(TAG, exception.getMessage());
		} else {
			if (!helper.isOnlineMode()) {
				makeToast(R.string.error_network);
			}
		}
	}

	/**
	 * 跟新UI，统一接口回调
	 */
	protected void refreshData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics calls are paired with the lifecycle: resume here and pause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void reloginSuccessful() {

	}

	@Override
	public void makeToast(int resId) {
		super.makeToast(resId);
	}

	/**
	 * 解决顶部Activity由系统字体设置引起的字体放大问题
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		// setToDefaults gives a fontScale of 1.0, so after the update text ignores the system
		// font-size setting. This runs on every getResources call.
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDown = event.getRawX();
			break;

		case MotionEvent.ACTION_MOVE:
			xMove = event.getRawX();
			// The distance is positive only for rightward movement. For example, down at 100 and
			// move at 300 gives 200, which is over 150, so the activity finishes if the speed also
			// exceeds 200. A leftward swipe gives a negative distance and never finishes.
			int distanceX = (int) (xMove - xDown);
			int xSpeed = getScrollVelocity();
			if (distanceX > XDISTANCE_MIN && xSpeed > XSPEED_MIN) {
				finish();
			}
			break;
		case MotionEvent.ACTION_UP:
			recycleVelocityTracker();
			break;
		}
		// Every event is handed on to the content beneath, so its taps and scrolls still work.
		// Returning true keeps this view receiving MOVE and UP.
		((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		return true;
	}

	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}

	private void recycleVelocityTracker() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}
	private int getScrollVelocity() {
		// The absolute value makes the speed direction-free, leaving the direction to the distance
		// check.
		mVelocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) mVelocityTracker.getXVelocity();
		return Math.abs(velocity);
	}

	/**
	 * Call after setContentView: onTouch forwards events to child 0 of the content frame, and that
	 * child must be the real content, not this overlay.
	 */
	public void addBackGestureToView() {
		// Added last, this full-size layout sits above the content and receives the touches it
		// covers, feeding onTouch, which passes them on to the content.
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ll.setOnTouchListener(this);
		addContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void appWillQuit() {
		super.appWillQuit();
	}

	//SDK 6.0 动态权限设置
	@TargetApi(Build.VERSION_CODES.M)
	protected void getPersimmions() {
		String permessionInfo ="";
		// Before 6.0, permissions are granted at install, so nothing is requested.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ArrayList<String> permissions = new ArrayList<String>();
			/***
			 * 第 1 步: 检查是否有相应的权限
			 */
			if(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
				permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
			}

			if(checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
				permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
			}

			// addPermission adds the permission and returns false only when it is not granted and
			// no rationale is due. It returns true when the permission is granted or a rationale
			// should be shown, and in that case the permission is not requested.
			if (addPermission(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				permessionInfo+="Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
			}

			if (addPermission(permissions, android.Manifest.permission.READ_PHONE_STATE)) {
				permessionInfo+="Manifest.permission.READ_PHONE_STATE Deny \n";
			}

			// All missing permissions go in one batched request; an empty list makes no request.
			if (permissions.size() > 0) {
				requestPermissions(permissions.toArray(new String[permissions.size()]),SDK_PERMISSION_REQUEST);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private boolean addPermission(ArrayList<String> permissionsList, String permission) {
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
			if (shouldShowRequestPermissionRationale(permission)){
				return true;
			}else{
				permissionsList.add(permission);
				return false;
			}

		}else{
			return true;
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only forwards to the base; a subclass can override this to act on results carrying
		// SDK_PERMISSION_REQUEST.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
