package com.galbevio.kbdao.base.bean;

import java.io.Serializable;

/**
 * Base of the Gson models. Serializable, so a model can be kept with SPUtils.setObject (e.g. the
 * app info under "sp_app_info") or put into an Intent.
 */
public class BaseModel implements Serializable {
}
