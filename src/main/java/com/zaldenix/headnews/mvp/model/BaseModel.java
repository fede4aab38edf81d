/*
 * Empty marker interface with no members, so implementers provide nothing.
 */
package com.zaldenix.headnews.mvp.model;

public interface BaseModel {
}
