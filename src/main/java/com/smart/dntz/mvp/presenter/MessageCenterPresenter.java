package com.smart.dntz.mvp.presenter;

import contract.MessageCenterContract;

import javax.inject.Inject;

/**
 * The message centre's categories with their unread counts; marking everything read.
 */
public class MessageCenterPresenter extends ApiPresenter<MessageCenterContract.Model, MessageCenterContract.MessageCenterView> {

    @Inject
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.MessageCenterView rootView) {
        super(model, rootView);
    }

    public void loadMessageTypes() {
        request(mModel.getApi().getUnreadMessageCounts(), mRootView::showMessageTypes, null);
    }

    /** Clears every unread message, then shows the counts and the list again. */
    public void markAllAsRead() {
        request(mModel.getApi().clearUnreadMessages(), count -> mRootView.onRefresh(), null);
    }
}
