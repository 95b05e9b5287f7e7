/*
 * Shows one basketball match. The intent's "id" extra drives two requests, one for the score and
 * one for the full detail; each runs on an I/O thread, delivers results on the main thread and
 * hands its subscription to the inherited disposables. The detail result feeds the prediction
 * list, the history and two team adapters, the rank table and the win/loss and goal lines. A
 * scroll listener fades the title bar in and slides the header up. onViewCreated reads the view
 * fields that bindView assigns, so bindView must have run first.
 */
package com.dralavo.ballballconsult.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.mode.bean.BasketBallScoreBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.ObservableScrollView;
import com.dralavo.ballballconsult.view.adapter.HistorySituationAdapter;
import com.dralavo.ballballconsult.view.adapter.HistoryWarAdapter;
import com.dralavo.ballballconsult.view.adapter.WarTeamOneAdapter;
import com.dralavo.ballballconsult.view.adapter.WarTeamTwoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BasketBallDetailActivity extends BaseActivity implements HistorySituationAdapter.OnItemClickListener,HistoryWarAdapter.OnItemClickListener,WarTeamOneAdapter.OnItemClickListener,WarTeamTwoAdapter.OnItemClickListener{

	private ImageView ivHeaderLeft;
	private TextView tvHeaderTitle;
	private ObservableScrollView osScrollView;
	private LinearLayout llheaderTitle;
	private LinearLayout llAdvanceOfWar;
	private LinearLayout llGroupRace;
	private LinearLayout lvHeader;
	private TextView tvTeamA;
	private TextView tvTeamB;
	private TextView tvMatchTime;
	private TextView tvTeamScoreA;
	private TextView tvTeamScoreB;
	private TextView tvGainAndLoss;// 净胜球
	private TextView tvHistoricalRecord;// 历史胜负
	private RecyclerView mHistoryRecyclerView;
	private TextView tvHomeWarTeam; //主场战队
	private TextView tvHomeHistorical;// 历史胜负
	private RecyclerView mHomeRecyclerView; //主场
	private TextView tvHomeGainAndLoss;
	private TextView tvAwayWarTeam; //客场战队
	private RecyclerView mAwayRecyclerView; //客场
	private TextView tvAwayHistorical;// 历史胜负
	private TextView tvAwayGainAndLoss;
	private HistoryWarAdapter mAdapter;
	private WarTeamOneAdapter wAdapter; //主场
	private WarTeamTwoAdapter tAdapter; //客场
	@Override
	protected int getContentViewLayoutId() {
		return R.layout.activity_basketball_detail;
	}

	@Override
	protected void onViewCreated(Bundle bundle) {
		// Both requests start before the adapters exist. This works because results are posted to
		// the main thread and cannot run until this method has returned.
		setOnBackClickListener();
		setOnScrollListener();
		setBasketBallScore();

		initView();
		mAdapter = new HistoryWarAdapter(this);
		mAdapter.setOnItemClickListener(this);
		mHistoryRecyclerView.setAdapter(mAdapter);
		mHistoryRecyclerView.setNestedScrollingEnabled(false);


		wAdapter = new WarTeamOneAdapter(this);
		wAdapter.setOnItemClickListener(this);
		mHomeRecyclerView.setAdapter(wAdapter);

		tAdapter = new WarTeamTwoAdapter(this);
		// Nested scrolling is off on all three lists so the outer scroll view does the scrolling
		// and reports the offsets used by the header effect.
		mHomeRecyclerView.setNestedScrollingEnabled(false);
		tAdapter.setOnItemClickListener(this);
		mAwayRecyclerView.setAdapter(tAdapter);
		mAwayRecyclerView.setNestedScrollingEnabled(false);

	}

	private void setBasketBallScore() {
		HttpHandler.create(HomeCreateService.class).getBasketBallScore(getIntent().getStringExtra("id"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TaskObserver<BasketBallScoreBean>() {
					@Override
					public void onSuccess(BasketBallScoreBean value) {
						// Both requests write tvTeamA with the away team and tvTeamB with the home
						// team, so each name stands beside its own score whichever arrives later.
						tvTeamScoreA.setText(value.getData().getAscore());
						tvTeamScoreB.setText(value.getData().getHscore());
						tvTeamA.setText(value.getData().getAname());
						tvTeamB.setText(value.getData().getHname());
						tvMatchTime.setText(value.getData().getVsdate());
					}

					@Override
					public void onFailure(FailureMessage e) {
						mAdapter.notifyFailure();
					}

					@Override
					public void onSubscribe(Disposable d) {
						disposables.add(d);
					}
				});
	}

	private void initView() {

		// Same id as the score request; everything on screen except the scores and match time
		// comes from this result.
		HttpHandler.create(HomeCreateService.class).getBasketBallDetail(getIntent().getStringExtra("id"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TaskObserver<BasketBallDetailBean>() {
					@Override
					public void onSuccess(BasketBallDetailBean value) {
						//战况预判
						setAdvanceOfWar(value.getData());
						//历史战况
						mAdapter.updateSource(value.getData());
						//主场·战队数据、
						wAdapter.updateSource(value.getData());
						//客场·战队数据
						tAdapter.updateSource(value.getData());

						// The title puts the home team first, then the away team.
						tvHeaderTitle.setText(value.getData().getHname() + " - " + value.getData().getAname());

						// The rank and prediction tables are built only on an empty container, so
						// they fill once.
						setGroupRace(value.getData().getRanks());//分组联赛
						tvTeamA.setText(value.getData().getAname());
						tvTeamB.setText(value.getData().getHname());

						setGoalDifference(value.getData());
					}

					@Override
					public void onFailure(FailureMessage e) {
						// Reported through the history adapter, like a failure of the score request.
						mAdapter.notifyFailure();
					}

					@Override
					public void onSubscribe(Disposable d) {
						disposables.add(d);
					}
				});

	}

	/**
	 * One empty method serves all four listener interfaces, so taps on list items do nothing.
	 */
	@Override
	public void onAdapterItemClick(int position) {

	}

	private void setGoalDifference(BasketBallDetailBean.DataBean dataBean) {

		// victory_or_defeat is formatted with win then lost, and goal_difference with a team name
		// followed by innum and lostnum.
		String historical_record = this.getResources().getString(R.string.victory_or_defeat);
		tvHistoricalRecord.setText(String.format(historical_record,dataBean.getHistorystat().getWin(),dataBean.getHistorystat().getLost()));

		String goal_difference = this.getResources().getString(R.string.goal_difference);
		tvGainAndLoss.setText(String.format(goal_difference,dataBean.getHname(),dataBean.getHistorystat().getInnum(),dataBean.getHistorystat().getLostnum()));

		// The block named home is filled with the away team and awaystat, and the away block below
		// with the home team and homestat.
		tvHomeWarTeam.setText(dataBean.getAname());
		String home_victory = this.getResources().getString(R.string.victory_or_defeat);
		tvHomeHistorical.setText(String.format(home_victory,dataBean.getAwaystat().getWin(),dataBean.getAwaystat().getLost()));
		String goal = this.getResources().getString(R.string.goal_difference);
		tvHomeGainAndLoss.setText(String.format(goal,dataBean.getAname(),dataBean.getAwaystat().getInnum(),dataBean.getAwaystat().getLostnum()));

		tvAwayWarTeam.setText(dataBean.getHname());
		String away_victory = this.getResources().getString(R.string.victory_or_defeat);
		tvAwayHistorical.setText(String.format(away_victory,dataBean.getHomestat().getWin(),dataBean.getHomestat().getLost()));
		String away_goal = this.getResources().getString(R.string.goal_difference);
		tvAwayGainAndLoss.setText(String.format(away_goal,dataBean.getHname(),dataBean.getHomestat().getInnum(),dataBean.getHomestat().getLostnum()));
	}

	/**
	 * 分组联赛
	 */
	private void setGroupRace(List<BasketBallDetailBean.DataBean.RanksBean> bean) {

		// Rows are added only while the table is empty, so a second successful result does not
		// append a duplicate set.
		if (llGroupRace.getChildCount() == 0) {
			for (int i = 0; i < bean.size(); i++) {
				BasketBallDetailBean.DataBean.RanksBean value = bean.get(i);
				// Each rank becomes one row inflated with no parent and added in list order.
				View view = View.inflate(getApplicationContext(), R.layout.item_group_race_item, null);
				TextView tvTeam = (TextView) view.findViewById(R.id.tv_team);//队名
				TextView tvWin = (TextView) view.findViewById(R.id.tv_win);//胜
				TextView tvLose = (TextView) view.findViewById(R.id.tv_lose);
				TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
				TextView tvHaveTo = (TextView) view.findViewById(R.id.tv_have_to);
				TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
				TextView tvWinningProbability = (TextView) view.findViewById(R.id.tv_winning_probability);//胜率
				// A null entry still adds a row, left with the layout's default texts.
				if (value != null) {
					tvTeam.setText(value.getName());
					tvWin.setText(value.getWin());
					tvNegative.setText(value.getLost());
					tvHaveTo.setText(value.getInnum());
					tvLose.setText(value.getLostnum());
					tvEmpty.setText(value.getJsnum());
					tvWinningProbability.setText(value.getWinrate());
				}
				llGroupRace.addView(view);
			}
		}
	}
	private void setAdvanceOfWar(BasketBallDetailBean.DataBean dataBean) {
		// Same empty-container guard as the rank table; each tip becomes one row, and a null tip
		// leaves its row's default text.
		if (llAdvanceOfWar.getChildCount() == 0) {
			for (int i = 0; i < dataBean.getTidian().size(); i++) {
				String content = dataBean.getTidian().get(i);
				View view = View.inflate(getApplicationContext(), R.layout.list_item_advance_of_war, null);
				TextView tvRemindContent = (TextView) view.findViewById(R.id.tv_remind_content);
				if(content!=null){
					tvRemindContent.setText(content);
				}
				llAdvanceOfWar.addView(view);
			}
		}
	}

	private void setOnScrollListener() {
		// Both dimensions are read once, in pixels, when the listener is set up.
		final float title_height = getResources().getDimension(R.dimen.title_height);
		final float head_height = getResources().getDimension(R.dimen.head_height);
		osScrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
			@Override
			public void onScroll(int oldy, int dy, boolean isUp) {
				// Example: head 200px and title 50px give 150. Scrolling down within 150 fades the
				// title in and moves the header by dy. Beyond 150 the title is fully opaque and
				// the header stays moved by 150, so it does not jump and the title bar stays
				// pinned. Scrolling up past 150 leaves both unchanged.
				float move_distance = head_height - title_height;
				// 仅导航栏悬浮
				if (!isUp && dy <= move_distance) {
					// An offset from 0 to move_distance maps linearly onto alpha 0 to 255 and an
					// equal upward shift of the header.
					TitleAlphaChange(dy, move_distance);
					HeaderTranslate(dy);
				} else if (!isUp && dy > move_distance) {
					// 1 over 1 makes the title fully opaque, alpha 255.
					TitleAlphaChange(1, 1);
					HeaderTranslate(move_distance);
				} else if (isUp && dy > move_distance) {

				} else if (isUp && dy <= move_distance) {
					TitleAlphaChange(dy, move_distance);
					HeaderTranslate(dy);
				}
			}
		});

	}

	// 改变Title的透明度
	private void TitleAlphaChange(int dy, float mHeaderHeight_px) {
		// Example: dy 75 over 150 gives 0.5, so alpha is 127 after truncation; the absolute values
		// keep the percentage from going negative.
		float percent = Math.abs(dy) / Math.abs(mHeaderHeight_px);
		int alpha = (int) (255 * percent);
		llheaderTitle.getBackground().setAlpha(alpha);
	}

	// Title跟随滑动
	private void HeaderTranslate(float sy) {
		// Negative so the header moves up by sy pixels; 0 puts it back in place.
		lvHeader.setTranslationY(-sy);
	}

	/**
	 * 返回按钮
	 */
	public void setOnBackClickListener() {
		ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	protected void bindView() {
		// Assigns each view field that onViewCreated, the listeners and the request callbacks use.
		ivHeaderLeft = (ImageView)findViewById(R.id.iv_header_left);
		tvHeaderTitle = (TextView)findViewById(R.id.tv_header_title);
		osScrollView = (ObservableScrollView)findViewById(R.id.os_scrollView);
		llheaderTitle = (LinearLayout)findViewById(R.id.ll_header_content);
		llAdvanceOfWar = (LinearLayout)findViewById(R.id.ll_advance_of_war);
		llGroupRace = (LinearLayout)findViewById(R.id.ll_group_race);
		lvHeader = (LinearLayout)findViewById(R.id.lv_header);

		tvTeamA = (TextView)findViewById(R.id.tv_team_A);
		tvTeamB = (TextView)findViewById(R.id.tv_team_B);
		tvMatchTime = (TextView)findViewById(R.id.tv_match_time);
		tvTeamScoreA = (TextView)findViewById(R.id.tv_team_score_A);
		tvTeamScoreB = (TextView)findViewById(R.id.tv_team_score_B);
		tvGainAndLoss = (TextView)findViewById(R.id.tv_gain_and_loss);
		tvHistoricalRecord  = (TextView)findViewById(R.id.tv_historical_record);
		mHistoryRecyclerView = (RecyclerView)findViewById(R.id.mHistoryRecyclerView);
		tvHomeWarTeam = (TextView)findViewById(R.id.tv_home_war_team);
		tvHomeHistorical = (TextView)findViewById(R.id.tv_home_historical);
		mHomeRecyclerView = (RecyclerView)findViewById(R.id.mHomeRecyclerView);
		tvHomeGainAndLoss = (TextView)findViewById(R.id.tv_home_gain_and_loss);
		tvAwayWarTeam = (TextView)findViewById(R.id.tv_away_war_team);
		mAwayRecyclerView = (RecyclerView)findViewById(R.id.mAwayRecyclerView);
		tvAwayHistorical = (TextView)findViewById(R.id.tv_away_historical);
		tvAwayGainAndLoss = (TextView)findViewById(R.id.tv_away_gain_and_loss);

	}

}
