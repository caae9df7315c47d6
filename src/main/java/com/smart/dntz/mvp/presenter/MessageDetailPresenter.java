package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.MessageDetailInfo;

import contract.MessageDetailContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * The messages of the message centre (of one category, or all), a page at a time; marking one read.
 */
public class MessageDetailPresenter extends ApiPresenter<MessageDetailContract.Model, MessageDetailContract.View> {

    @Inject
    public MessageDetailPresenter(MessageDetailContract.Model model, MessageDetailContract.View rootView) {
        super(model, rootView);
    }

    /** params: pageNo, pageSize and type ("" for all). */
    public void loadMessages(Map<String, String> params) {
        request(mModel.getApi().getNewMessages(params), page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()),
                () -> mRootView.onPageLoaded(true, null));
    }

    public void markRead(MessageDetailInfo message) {
        request(mModel.getApi().markMessageRead(message.getMsgId()), unread -> mRootView.onMessageRead(message), null);
    }
}
