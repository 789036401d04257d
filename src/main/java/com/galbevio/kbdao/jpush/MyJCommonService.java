/*
 * Subclasses JCommonService as is, adding and overriding nothing.
 */
package com.galbevio.kbdao.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
