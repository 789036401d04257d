/*
 * Replaces -1 with 5 and returns every other integer unchanged, so 3 stays 3.
 */
package com.galbevio.kbdao.vip

internal object VipStatusDefaultMapper : Function1<Int,Int> {
    override fun invoke(it: Int): Int {
      return  if(it == -1) 5 else it
    }

}
