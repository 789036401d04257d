/*
 * Empty marker type: the list adapter draws its instances with ItemMaterialFooter.
 */
package com.galbevio.kbdao.material;

public class MaterialFooter {
}
