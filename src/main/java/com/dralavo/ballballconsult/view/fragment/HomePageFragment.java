/*
 * Shows a league's summary. It requests getHomePageDetail with the "sid" string from the
 * fragment's arguments, and on success writes the league info, odds statistics and season
 * statistics into twelve text views and loads the logo image. onViewCreated starts the request
 * right after the base setup, so the views from bindView must already be bound. The request runs
 * on an io thread and the result is applied on the main thread.
 */
package com.dralavo.ballballconsult.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.HomePageBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePageFragment extends BaseFragment  {

    private TextView tvCompetitionName;
    private TextView tvLessLossScore;
    private TextView tvMoreLossScore;
    private TextView tvEnglishName;
    private TextView tvVictoryLoss;
    private TextView tvWinTheMost;
    private TextView tvFieldNumber;
    private TextView tvMainVictory;
    private TextView tvMoreScores;
    private TextView tvWinVictory;
    private TextView tvLessScore;
    private TextView tvRanking;
    private ImageView ivTeamLogo;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home_page;
    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        HttpHandler.create(HomeCreateService.class)
                .getHomePageDetail(getArguments().getString("sid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<HomePageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the inherited disposables, beside the
                        // fragment's other subscriptions.
                        disposables.add(d);
                    }


                    @Override public void onSuccess(HomePageBean value) {
                        // Names come from data.info: lname for the competition and lenname for the
                        // English name.
                        tvCompetitionName.setText(value.getData().getInfo().getLname());
                        tvEnglishName.setText(value.getData().getInfo().getLenname());

                        String ranking = getResources().getString(R.string.ranking);
                        // R.string.ranking is used as a format string with the stage name as its
                        // argument; String.format ignores the argument if the format has no
                        // placeholder.
                        tvRanking.setText(String.format(ranking,value.getData().getInfo().getStagename()));

                        // Glide loads info.img into the logo view, with the request tied to the
                        // host activity.
                        Glide.with(getActivity()).load(value.getData().getInfo().getImg()).into(ivTeamLogo);

                        String fieldNumber = getResources().getString(R.string.field_number);
                        // field_number is formatted with oddsstat.total, and the next two views
                        // take oddsstat's win and lost values.
                        tvFieldNumber.setText(String.format(fieldNumber,value.getData().getOddsstat().getTotal()));

                        tvMainVictory.setText(value.getData().getOddsstat().getWin());
                        tvWinVictory.setText(value.getData().getOddsstat().getLost());

                        // Each season line joins a name and its score with no separator, so name
                        // "A" with score "1.2" shows as "A1.2".
                        tvLessScore.setText(value.getData().getSeasonstat().getAvg_min_name()+value.getData().getSeasonstat().getAvg_min_score());
                        tvMoreScores.setText(value.getData().getSeasonstat().getAvg_max_name()+value.getData().getSeasonstat().getAvg_max_score());
                        tvWinTheMost.setText(value.getData().getSeasonstat().getAvg_max_diff_name()+value.getData().getSeasonstat().getAvg_max_diff_score());
                        tvVictoryLoss.setText(value.getData().getSeasonstat().getAvg_min_diff_name()+value.getData().getSeasonstat().getAvg_min_diff_score());

                        tvMoreLossScore .setText(value.getData().getSeasonstat().getAvg_max_lost_name()+value.getData().getSeasonstat().getAvg_max_lost_score());
                        tvLessLossScore.setText(value.getData().getSeasonstat().getAvg_min_lost_name()+value.getData().getSeasonstat().getAvg_min_lost_score());
                    }

                    @Override public void onFailure(FailureMessage e) {

                    }
                });
    }

    /**
     * Binds all thirteen views by id, and onSuccess writes to every one of them, so each id must
     * exist in fragment_home_page or the matching write throws NullPointerException.
     */
    @Override protected void bindView() {
        tvCompetitionName = (TextView) findViewById(R.id.tv_competition_name);
        tvLessLossScore = (TextView) findViewById(R.id.tv_less_loss_score);
        tvMoreLossScore = (TextView) findViewById(R.id.tv_more_loss_score);
        tvEnglishName = (TextView) findViewById(R.id.tv_english_name);
        tvVictoryLoss = (TextView) findViewById(R.id.tv_victory_loss);
        tvWinTheMost = (TextView) findViewById(R.id.tv_win_the_most);
        tvFieldNumber = (TextView) findViewById(R.id.tv_field_number);
        tvMainVictory = (TextView) findViewById(R.id.tv_main_victory);
        tvMoreScores = (TextView) findViewById(R.id.tv_more_scores);
        tvWinVictory = (TextView) findViewById(R.id.tv_win_victory);
        tvLessScore = (TextView) findViewById(R.id.tv_less_score);
        tvRanking = (TextView) findViewById(R.id.tv_ranking);
        ivTeamLogo = (ImageView) findViewById(R.id.iv_team_logo);

    }


}
