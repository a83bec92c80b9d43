package com.toupin.lib.screening.listener;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Stand-in DLNA library: the answer to one command sent to the renderer.
 */
public interface DLNAControlCallback {
    int ERROR_CODE_NOT_READY = 1;

    void onSuccess(ActionInvocation invocation);

    void onReceived(ActionInvocation invocation, Object... extra);

    void onFailure(ActionInvocation invocation, int errorCode, String errorMsg);
}
