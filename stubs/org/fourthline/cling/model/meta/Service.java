package org.fourthline.cling.model.meta;

/**
 * Plain stand-in for Cling's UPnP service type, named in the DLNA callbacks' signatures.
 */
public abstract class Service<D, S extends Service> {
}
