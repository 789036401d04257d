// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (the MSA device-identifier SDK, shipped by
// its vendor as an AAR that no registry reached here serves): the identifiers of the device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    /** The open anonymous device id; all zeros when the user turned it off. */
    String getOAID();
}
