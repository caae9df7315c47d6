package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.constant.NewsType;

import contract.NewsContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads a news tab a page at a time: the trade tabs (gold, futures, global) from the big-news list,
 * the others from the IT-news list.
 */
public class NewsPresenter extends ApiPresenter<NewsContract.Model, NewsContract.View<NewsBean>> {

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View<NewsBean> rootView) {
        super(model, rootView);
    }

    public void loadNews(NewsType newsType, Map<String, String> params) {
        boolean bigNews = newsType == NewsType.GC || newsType == NewsType.FUT || newsType == NewsType.GLOBAL;
        request(bigNews ? mModel.getApi().getBigNews(params) : mModel.getApi().getItNews(params),
                page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
