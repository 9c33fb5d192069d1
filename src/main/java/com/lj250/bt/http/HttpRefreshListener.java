package com.lj250.bt.http;

/**
 * Marks what owns requests and may refresh itself after them: the application, screens and view models.
 * It is the tag their ApiRequestRepository is made with.
 */
public interface HttpRefreshListener extends ApiResponseTag {
}
