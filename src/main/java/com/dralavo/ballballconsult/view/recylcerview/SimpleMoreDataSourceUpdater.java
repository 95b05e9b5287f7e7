package com.dralavo.ballballconsult.view.recylcerview;

/**
 * Takes a first page of data (updateSource) and further pages (updateMore).
 */
public interface SimpleMoreDataSourceUpdater<T> {

    void updateSource(T source);

    void updateMore(T moreSource);
}
