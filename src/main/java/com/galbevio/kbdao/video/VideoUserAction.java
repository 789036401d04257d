/*
 * A marker interface that VideoVM implements, adding no members to UserAction.
 */
package com.galbevio.kbdao.video;

import com.lib.ui.UserAction;

public interface VideoUserAction extends UserAction {
}
