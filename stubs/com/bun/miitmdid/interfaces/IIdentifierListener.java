/*
 * Stand-in for the device-id SDK (com.bun.miitmdid), which is not served here: it reads no device
 * id and reports the device as not supported.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
