/*
 * Callback that receives a chosen date as separate year, month and day ints.
 */
package com.dralavo.ballballconsult.view.dialog;

public interface OnDateSelectedListener {
    void onDateSelected(int yearChose, int monthChose, int dayOfMonthChose);
}
