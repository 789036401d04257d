// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (the MSA device-identifier SDK,
// shipped by its vendor as an AAR that no registry reached here serves): receives the device's
// identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
