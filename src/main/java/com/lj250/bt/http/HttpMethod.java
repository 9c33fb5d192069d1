/*
 * Four HTTP verbs as enum constants: GET, POST, PUT and DELETE.
 */
package com.lj250.bt.http;

public enum HttpMethod {
    HttpMethodGet,
    HttpMethodPost,
    HttpMethodPut,
    HttpMethodDelete,
}
