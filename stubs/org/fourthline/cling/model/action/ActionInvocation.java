package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

/**
 * Plain stand-in for Cling's record of one UPnP action sent to a renderer (Cling's DLNA stack is
 * not used here): the callbacks only pass it on.
 */
public class ActionInvocation<S extends Service> {
}
