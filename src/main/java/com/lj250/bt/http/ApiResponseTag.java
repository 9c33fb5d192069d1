/*
 * Empty interface that declares no members, so implementing it adds no methods.
 */
package com.lj250.bt.http;

public interface ApiResponseTag {
}
