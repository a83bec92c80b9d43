package org.litepal.crud;

/**
 * Stand-in for LitePal's base of stored models (no registry here serves LitePal): a model's
 * table is named after its class, its columns after its public fields.
 */
public abstract class LitePalSupport {
}
