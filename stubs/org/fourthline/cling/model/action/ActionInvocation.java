package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

/**
 * Plain stand-in for Cling's record of one UPnP action sent to a renderer (Cling's DLNA stack is
 * not used here): only the action's name.
 */
public class ActionInvocation<S extends Service> {
    private final String actionName;

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
